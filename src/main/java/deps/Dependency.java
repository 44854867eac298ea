/*
 * Declares an empty type with no fields or methods.
 */
package deps;

public class Dependency {
}
