/*
 * An AccessibilityNodeProvider that only stores the helper it is given in a final field and
 * overrides no platform callbacks.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

import media.PictureInPictureHelper;

public class NodeProviderBase extends AccessibilityNodeProvider {
    public final PictureInPictureHelper compat;

    public NodeProviderBase(PictureInPictureHelper compat) {
        this.compat = compat;
    }
}
