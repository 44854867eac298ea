/*
 * PlaybackException subclass built from a message, with null as the second argument.
 */
package media;

public class TransportException extends exception.PlaybackException {
    public TransportException(String message) {
        super(message, null);
    }
}
