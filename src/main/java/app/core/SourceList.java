/*
 * Keeps the internal player passed in as a final listener reference.
 */
package app.core;

public class SourceList {
    public final PlayerInternal listener;

    public SourceList(PlayerInternal listener) {
        this.listener = listener;
    }
}
