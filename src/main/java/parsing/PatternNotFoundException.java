/*
 * Checked exception that carries only a message.
 */
package parsing;

public class PatternNotFoundException extends Exception {
    public PatternNotFoundException(String message) {
        super(message);
    }
}
