/*
 * Holds an input content URI, its description and an optional link URI in plain public fields and
 * returns them through the InputContentImpl getters. No platform object is wrapped, so getInfo
 * yields null and requestPermission does nothing.
 */
package compat;

import android.content.ClipDescription;
import android.net.Uri;

import ime.InputContentImpl;

public class ContentInfoCompat implements InputContentImpl {
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    public ContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri, int n) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public Uri getContentUri() {
        return contentUri;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }

    @Override
    public Uri getLinkUri() {
        return linkUri;
    }

    @Override
    public Object getInfo() {
        return null;
    }

    @Override
    public void requestPermission() {
    }
}
