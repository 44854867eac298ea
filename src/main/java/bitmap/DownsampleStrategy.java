/*
 * Three downsampling choices, plus the option key, named by the string DownsampleStrategy, under
 * which one of them is passed.
 */
package bitmap;

import options.Option;

public enum DownsampleStrategy {
    CENTER_OUTSIDE, CENTER_INSIDE, FIT_CENTER;

    public static final Option<DownsampleStrategy> OPTION = new Option<>("DownsampleStrategy");
}
