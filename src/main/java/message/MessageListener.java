/*
 * Declares an empty interface with no methods.
 */
package message;

public interface MessageListener {
}
