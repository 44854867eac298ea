// Stands in for the R8-merged androidx.lifecycle helper class (string concatenation).
package androidx.lifecycle;

public final class oOoOoO0Oo0oOo0oO_2 {

    public static String oOoOo0O0Oo0O0o0o(String first, String second) {
        return first + second;
    }
}
