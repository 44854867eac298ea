/*
 * Declares an empty class with no fields or methods.
 */
package manager;

public class Manager {
}
