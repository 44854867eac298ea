package exception;

import java.io.IOException;

/**
 * An IOException for playback failures that carries a message and a cause.
 */
public class PlaybackException extends IOException {
    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
