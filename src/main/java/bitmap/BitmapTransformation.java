/*
 * Defines four shared transformation constants, each identified by a string id. Instances do not
 * override equals, so two objects built with the same id are not equal; compare against the
 * constants by reference.
 */
package bitmap;

public final class BitmapTransformation {
    public static final BitmapTransformation CENTER_CROP = new BitmapTransformation("CenterCrop");
    public static final BitmapTransformation CENTER_INSIDE = new BitmapTransformation("CenterInside");
    public static final BitmapTransformation FIT_CENTER = new BitmapTransformation("FitCenter");
    public static final BitmapTransformation CIRCLE_CROP = new BitmapTransformation("CircleCrop");

    public final String id;

    public BitmapTransformation(String id) {
        this.id = id;
    }
}
