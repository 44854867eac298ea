package image;

/**
 * Declares an empty interface with no methods.
 */
public interface ImageRequest {
}
