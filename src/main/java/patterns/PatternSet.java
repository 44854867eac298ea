/*
 * Declares an empty class with no fields or methods.
 */
package patterns;

public class PatternSet {
}
