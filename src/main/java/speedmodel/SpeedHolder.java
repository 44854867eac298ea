package speedmodel;

import com.google.android.material.slider.Slider;

/** State of the speed dialog: its slider. */
public final class SpeedHolder {
    /**
     * Set once at construction and never replaced.
     */
    public final Slider speed;

    public SpeedHolder(Slider speed) {
        this.speed = speed;
    }
}
