// Stands in for the desugared JDK's j$.util.concurrent.ConcurrentHashMap; delegates to java.util.concurrent.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
