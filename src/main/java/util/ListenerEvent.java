/*
 * Contract for an action applied to one listener object.
 */
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}
