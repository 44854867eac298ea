/*
 * Keeps the last Surface passed to attach in a public field.
 */
package video;

import android.view.Surface;

public class SurfaceRenderer {
    public Surface output;

    public void attach(Surface surface) {
        output = surface;
    }
}
