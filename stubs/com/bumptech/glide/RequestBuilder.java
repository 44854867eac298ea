// Stands in for Glide's com.bumptech.glide.RequestBuilder: a request for one model and resource class.
package com.bumptech.glide;

import android.content.Context;

/**
 * Holds a request's model and resource class; load stores the string and returns this same
 * builder, with no options or cloning.
 */
public class RequestBuilder {
    public final Glide glide;
    public final RequestManager requestManager;
    public final Class transcodeClass;
    public final Context context;
    public Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public RequestBuilder load(String s) {
        this.model = s;
        return this;
    }
}
