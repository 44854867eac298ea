// Stands in for androidx.lifecycle's Observer (R8-renamed onChanged).
package androidx.lifecycle;

public interface OoOoOo0oO0oOoO0O_2 {
    void oOoO0OoO0oOo0oOo(Object value);
}
