/*
 * Declares an empty class with no fields or methods.
 */
package outcomes;

public class ImmediateResult {
}
