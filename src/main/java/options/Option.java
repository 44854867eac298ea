/*
 * A typed option that holds only its string key.
 */
package options;

public final class Option<T> {
    public final String key;

    public Option(String key) {
        this.key = key;
    }
}
