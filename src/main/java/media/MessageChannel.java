/*
 * Pairs a fixed MessageListener with a closed flag that starts false.
 */
package media;

import message.MessageListener;

public class MessageChannel {
    public final MessageListener listener;
    public boolean closed;

    public MessageChannel(MessageListener listener) {
        this.listener = listener;
    }
}
