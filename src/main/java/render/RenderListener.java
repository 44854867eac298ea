/*
 * Declares one callback, notifyStopped, that takes no arguments.
 */
package render;

public interface RenderListener {
    void notifyStopped();
}
