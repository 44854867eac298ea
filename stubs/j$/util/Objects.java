// Stands in for the desugared JDK's j$.util.Objects; delegates to java.util.Objects.
package j$.util;

public final class Objects {

    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static <T> T requireNonNull(T obj, String message) {
        return java.util.Objects.requireNonNull(obj, message);
    }
}
