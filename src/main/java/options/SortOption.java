/*
 * Declares an empty class with no fields or methods.
 */
package options;

public class SortOption {
}
