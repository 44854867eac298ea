/*
 * Holds three untyped slots. When second is a JsonLexer, nextToken peeks at the next character
 * without consuming it and records a printable form in token, and readValue parses the next value.
 */
package core;

import json.JsonException;
import json.JsonLexer;

public class Holder {
    public Object first;
    public Object second;
    public Object token;

    public int nextToken(boolean b, boolean b2) throws JsonException {
        int c = ((JsonLexer) second).peek();
        // A code of 0 means the input is exhausted; any other code is shown as that single
        // character.
        token = c == 0 ? "end of input" : String.valueOf((char) c);
        return c;
    }

    public Object readValue() throws JsonException {
        return ((JsonLexer) second).readValue();
    }
}
