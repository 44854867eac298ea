package json;

/** A JSON value: null, String, Number, Boolean, Map, Collection or another JsonValue. */
public final class JsonValue {
    public final Object value;

    /**
     * JsonStringWriter writes the wrapped value as if it were passed in directly.
     */
    public JsonValue(Object value) {
        this.value = value;
    }
}
