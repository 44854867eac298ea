/*
 * Two static helpers: one parses an HTML string into a Spanned, the other makes a new StampedLock.
 */
package app.core2;

import android.text.Html;
import android.text.Spanned;

import java.util.concurrent.locks.StampedLock;

public abstract class HtmlUtils {

    public static Spanned toSpanned(String source) {
        // This overload needs API 24 or later.
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Each call returns a separate lock, and StampedLock is not reentrant.
     */
    public static StampedLock newStampedLock() {
        return new StampedLock();
    }
}
