package json;

/**
 * A checked exception for JSON failures that carries a message and a cause.
 */
public class JsonException extends Exception {
    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
