// Stands in for the app's R8-merged error text helper: a string resource plus the error's message.
package android.support.v4.media.session;

import com.fongmi.android.tv.App;

public class ErrorMessages {

    public static String describe(int resId, Throwable e) {
        String text = App.instance.getString(resId);
        String detail = e == null ? null : e.getMessage();
        return detail == null || detail.isEmpty() ? text : text + "\n" + detail;
    }
}
