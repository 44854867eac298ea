package drm;

/**
 * Declares an empty request type with no fields or methods.
 */
public class ProvisionRequest {
}
