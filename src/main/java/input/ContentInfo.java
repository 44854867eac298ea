/*
 * Implements InputContentImpl by passing each call to a platform InputContentInfo, built from the
 * content URI, the description and the optional link URI. getInfo exposes that object itself.
 */
package input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import ime.InputContentImpl;

public class ContentInfo implements InputContentImpl {
    public final InputContentInfo info;

    public ContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public Object getInfo() {
        return info;
    }

    @Override
    public void requestPermission() {
        // Asks the platform to grant temporary read access to the content URI.
        info.requestPermission();
    }
}
