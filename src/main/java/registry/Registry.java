/*
 * Declares an empty final class with no fields or methods.
 */
package registry;

public final class Registry {
}
