package engine;

/**
 * Lists five disk cache strategies; their ordinals follow the order of declaration.
 */
public enum DiskCacheStrategy {
    ALL, NONE, DATA, RESOURCE, AUTOMATIC
}
