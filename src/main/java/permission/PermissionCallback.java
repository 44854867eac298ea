/*
 * Declares one callback that receives whether a permission was granted.
 */
package permission;

public interface PermissionCallback {
    void onPermissionResult(boolean granted);
}
