// Stands in for Glide's com.bumptech.glide.RequestManager, with its R8-renamed members.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Creates request builders bound to this manager; unlike Glide, the constructor only stores its
 * arguments and sets default options, registering no lifecycle listener or connectivity
 * monitoring.
 */
public class RequestManager {
    public final Glide OoOoO0O0o0oOoO0O;
    public final Context OoOo0oO0o0o0oOo0;
    public final Lifecycle lifecycle;
    public final RequestManagerTreeNode treeNode;
    public request.BaseRequestOptions requestOptions;

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.OoOoO0O0o0oOoO0O = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.OoOo0oO0o0o0oOo0 = context;
        oOoOoO0oOo0oO0O0(new request.RequestOptions());
    }

    public RequestBuilder as(Class c) {
        return new RequestBuilder(OoOoO0O0o0oOoO0O, this, c, OoOo0oO0o0o0oOo0);
    }

    /** asDrawable */
    public RequestBuilder OoOoOo0O0o0oO0o0() {
        return as(Drawable.class);
    }

    /** asBitmap */
    public RequestBuilder oOoOoOo0O0O0oO0o() {
        return as(Bitmap.class);
    }

    public RequestBuilder load(String s) {
        return OoOoOo0O0o0oO0o0().load(s);
    }

    /** setRequestOptions: keeps an auto-cloning copy, so the caller's options stay its own. */
    public void oOoOoO0oOo0oO0O0(request.RequestOptions o) {
        requestOptions = o.copy().autoClone();
    }
}
