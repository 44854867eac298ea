/*
 * Mutable holder for a surface, its renderer, an attach flag and a listener. update overwrites
 * frameState, which starts at 1, and reason together.
 */
package video;

import android.view.Surface;

import render.RenderListener;

public class VideoOutput {
    public Surface surface;
    public final SurfaceRenderer renderer = new SurfaceRenderer();
    public boolean attached;
    public RenderListener listener;
    public int frameState = 1;
    public int reason;

    public void update(int frameState, int reason) {
        this.frameState = frameState;
        this.reason = reason;
    }
}
