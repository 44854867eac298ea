/*
 * Glide RequestManager whose as() creates ImageRequest builders, so the builders it returns are
 * ImageRequest instances. Options handed to oOoOoO0oOo0oO0O0 always reach the superclass as a
 * RequestBuilder, which keeps this package's option subclass in use for requests.
 */
package app.core2;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ImageRequestManager extends com.bumptech.glide.RequestManager {

    public ImageRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder OoOoOo0O0o0oO0o0() {
        // Goes through the overridden as() below, so the result is an ImageRequest for Drawable.
        return (ImageRequest) this.as(Drawable.class);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(String s) {
        // The cast holds only if the superclass builds its builder through the overridden as();
        // otherwise it throws ClassCastException.
        return (ImageRequest) super.load(s);
    }

    // Options that are not already a RequestBuilder are copied into one first.
    @Override
    public final void oOoOoO0oOo0oO0O0(request.RequestOptions baseRequestOptions) {
        if (baseRequestOptions instanceof RequestBuilder) {
            super.oOoOoO0oOo0oO0O0(baseRequestOptions);
        }else{
            // wrap applies the given options onto a new RequestBuilder, so the stored options keep
            // the RequestBuilder overrides.
            super.oOoOoO0oOo0oO0O0(new RequestBuilder().wrap(baseRequestOptions));
        }
    }

    @Override
    public final com.bumptech.glide.RequestBuilder oOoOoOo0O0O0oO0o() {
        return (ImageRequest) super.oOoOoOo0O0O0oO0o();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder as(Class aClass) {
        // Every builder made by this manager goes through here, taking the superclass fields
        // OoOoO0O0o0oOoO0O and OoOo0oO0o0o0oOo0.
        return new ImageRequest(this.OoOoO0O0o0oOoO0O, this, aClass, this.OoOo0oO0o0o0oOo0);
    }

}
