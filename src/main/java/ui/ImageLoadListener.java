/*
 * Callback contract told when an image load is cleared or when a bitmap arrives for a request.
 */
package ui;

import android.graphics.Bitmap;

import image.ImageRequest;

public interface ImageLoadListener {
    void onLoadCleared();

    void onBitmapLoaded(ImageRequest request, Bitmap bitmap);
}
