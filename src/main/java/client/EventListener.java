/*
 * Callback contract with a single release notification.
 */
package client;

public interface EventListener {
    void onRelease();
}
