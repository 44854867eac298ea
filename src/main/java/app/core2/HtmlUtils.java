package app.core2;

import android.text.Html;
import android.text.Spanned;

import java.util.concurrent.locks.StampedLock;

public abstract class HtmlUtils {

    public static Spanned toSpanned(String source) {
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY; this overload needs API 24 or later.
        return Html.fromHtml(source, 0);
    }

    public static StampedLock newStampedLock() {
        return new StampedLock();
    }
}
