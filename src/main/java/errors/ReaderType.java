package errors;

/**
 * A checked exception that carries only a message.
 */
public class ReaderType extends Exception {
    public ReaderType(String message) {
        super(message);
    }
}
