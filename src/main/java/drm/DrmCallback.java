package drm;

import java.util.UUID;

/**
 * Declares how to get license bytes for a scheme UUID and key bytes for a provisioning request.
 */
public interface DrmCallback {
    byte[] getLicense(UUID uuid, KeyRequest request);

    byte[] getKeyBytes(ProvisionRequest request);
}
