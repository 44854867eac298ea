/*
 * A Glide RequestBuilder subclass that adds no behaviour; its constructor passes all four
 * arguments straight to the base builder.
 */
package app.core2;

import android.content.Context;

/**
 * The Glide request that ImageRequestManager hands out.
 */
public final class ImageRequest extends com.bumptech.glide.RequestBuilder {

    public ImageRequest(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
