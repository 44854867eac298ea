/*
 * An unchecked exception that carries only a message, so code can throw it without a throws
 * clause.
 */
package app.compat;

public class PreconditionException extends RuntimeException {
    public PreconditionException(String message) {
        super(message);
    }
}
