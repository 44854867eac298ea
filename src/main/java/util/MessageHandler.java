/*
 * A Handler bound to a given looper and callback, adding no behaviour.
 */
package util;

import android.os.Handler;
import android.os.Looper;

public class MessageHandler extends Handler {
    public MessageHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
