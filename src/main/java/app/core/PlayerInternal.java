/*
 * Holds the message handler it is built with, which stays fixed for its lifetime.
 */
package app.core;

public class PlayerInternal {
    public final util.MessageHandler handler;

    public PlayerInternal(util.MessageHandler handler) {
        this.handler = handler;
    }
}
