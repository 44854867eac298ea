package extraction;

/**
 * A checked exception that carries only a message.
 */
public class LinkParsingException extends Exception {
    public LinkParsingException(String message) {
        super(message);
    }
}
