/*
 * Declares an empty interface with no methods.
 */
package layout;

public interface LayoutElement {
}
