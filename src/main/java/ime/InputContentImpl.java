package ime;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Declares the accessors for committed input content (content URI, description, link URI and the
 * wrapped object) and a permission request.
 */
public interface InputContentImpl {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInfo();

    void requestPermission();
}
