/*
 * Parses JSON text with org.json and turns the results into plain Java maps and lists. The
 * constructor reads the whole Reader into memory first. After that, peek looks at the next
 * non-space character without consuming it, and readValue parses the next value. Errors from
 * either method come back as JsonException with the tokener's position text appended.
 */
package json;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonLexer {
    private final JSONTokener tokener;

    public JsonLexer(Reader reader) throws JsonException {
        StringBuilder text = new StringBuilder();
        char[] buf = new char[1024];
        try {
            // Reads in chunks of 1024 chars until -1, appending only n chars so that a shorter
            // last chunk adds no stale data.
            for (int n; (n = reader.read(buf)) != -1; ) {
                text.append(buf, 0, n);
            }
        } catch (IOException e) {
            // A read failure keeps the IOException as the cause; no tokener exists yet, so the
            // message carries no position.
            throw new JsonException(e.getMessage(), e);
        }
        tokener = new JSONTokener(text.toString());
    }

    public int peek() throws JsonException {
        try {
            char c = tokener.nextClean();
            // nextClean returns 0 at the end of input, and only a real character is pushed back so
            // the next read sees it again.
            if (c != 0) {
                tokener.back();
            }
            return c;
        } catch (JSONException e) {
            throw error(e.getMessage(), true, e);
        }
    }

    public Object readValue() throws JsonException {
        try {
            return convert(tokener.nextValue());
        } catch (JSONException e) {
            throw error(e.getMessage(), true, e);
        }
    }

    private static Object convert(Object value) throws JSONException {
        // JSONObject.NULL becomes Java null, so callers never see the org.json sentinel.
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            // A LinkedHashMap keeps the keys in the order that keys() yields them.
            Map map = new LinkedHashMap();
            for (Iterator it = object.keys(); it.hasNext(); ) {
                String key = (String) it.next();
                // Nested values are converted recursively; for example, {"a":[1,null]} becomes a
                // map from a to the list [1, null].
                map.put(key, convert(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i)));
            }
            return list;
        }
        // Strings, numbers and booleans pass through as org.json returns them.
        return value;
    }

    public JsonException error(String message, boolean withPosition, Throwable cause) {
        // JSONTokener's toString describes the current character position, so the message tells
        // where parsing stopped.
        return new JsonException(withPosition ? message + tokener : message, cause);
    }
}
