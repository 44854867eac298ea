/*
 * Declares an interface that adds no methods to load.Key.
 */
package keys;

public interface CacheKey extends load.Key {
}
