/*
 * Request listener for one ImageView. On failure it puts in a placeholder made from the key and
 * crop flag and adds the tag to ImageFallback.failedTags. On success it only sets the scale type.
 */
package app.core2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import drawable.PlaceholderDrawable;

public final class ImageTarget implements request.RequestListener {

    public final ImageView view;
    public final String key;
    public final String tag;
    public final boolean centerCrop;

    public ImageTarget(ImageView view, String key, String tag, boolean centerCrop) {
        this.view = view;
        this.key = key;
        this.centerCrop = centerCrop;
        this.tag = tag;
    }

    // On failure show a placeholder for the key and remember the tag.
    @Override
    public boolean onLoadFailed(load.LoadException e) {
        PlaceholderDrawable placeholder = ImageFallback.create(key, centerCrop);
        view.setImageDrawable(placeholder);
        // failedTags is a shared static collection, so failures from every ImageTarget end up in
        // the same place.
        ImageFallback.failedTags.add(tag);
        return true;
    }

    @Override
    public void onResourceReady(Object resource) {
        // The resource must be a Bitmap, or this throws ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        // The image itself is not set here, only how it is scaled: CENTER_CROP when centerCrop is
        // true, FIT_CENTER otherwise.
        ImageView.ScaleType scaleType = centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER;
        view.setScaleType(scaleType);
    }
}
