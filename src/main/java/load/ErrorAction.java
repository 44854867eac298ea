/*
 * Empty final class, so each instance equals only itself.
 */
package load;

public final class ErrorAction {
}
