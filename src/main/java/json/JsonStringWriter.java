/*
 * Turns a tree of plain Java values into JSON text in an in-memory StringWriter. writeValue
 * recurses: a JsonValue is unwrapped, a Map becomes an object with quoted keys, a Collection
 * becomes an array, a String is quoted, and anything else goes through String.valueOf. depth rises
 * and falls around each nested container, nothingWritten turns false on the first call, and close
 * only flushes the buffer.
 */
package json;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import java.io.StringWriter;

public final class JsonStringWriter {
    public final StringWriter out = new StringWriter();
    public int depth;
    public boolean nothingWritten = true;

    public void writeValue(Object value) {
        nothingWritten = false;
        if (value instanceof JsonValue) {
            writeValue(((JsonValue) value).value);
        } else if (value instanceof Map) {
            depth++;
            out.write('{');
            Iterator<Map.Entry> it = ((Map) value).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = it.next();
                // Keys of any type are turned into strings and quoted, so key 1 becomes "1" and a
                // null key becomes "null".
                out.write(JSONObject.quote(String.valueOf(entry.getKey())));
                out.write(':');
                writeValue(entry.getValue());
                if (it.hasNext()) {
                    out.write(',');
                }
            }
            out.write('}');
            depth--;
        } else if (value instanceof Collection) {
            depth++;
            out.write('[');
            Iterator it = ((Collection) value).iterator();
            while (it.hasNext()) {
                writeValue(it.next());
                if (it.hasNext()) {
                    out.write(',');
                }
            }
            out.write(']');
            depth--;
        } else if (value instanceof String) {
            out.write(JSONObject.quote((String) value));
        } else {
            // Numbers, booleans and null end up here, and a null value prints the bare literal
            // null.
            out.write(String.valueOf(value));
        }
    }

    public void close() {
        out.flush();
    }
}
