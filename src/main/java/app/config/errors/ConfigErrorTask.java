/*
 * Runnable that builds a config error message from the stored Throwable, picking the fetch or
 * parse string resource by kind, and passes it to the helper's onUrlReceived.
 */
package app.config.errors;

import android.support.v4.media.session.ErrorMessages;

import com.kxsj.android.tv.R;

import video.download.DownloadHelper;

public final class ConfigErrorTask implements Runnable {
    // 0 and 1 report a failed config fetch, anything else a failed config parse
    public final int kind;
    public final DownloadHelper helper;
    public final Throwable error;

    public ConfigErrorTask(DownloadHelper helper, Throwable error, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.error = error;
    }

    @Override
    public final void run() {
        String str;
        // Kinds 0 and 1 get the fetch message; 2 and every other value, such as 5 or -1, fall
        // through to the parse message.
        switch (this.kind) {
            case 0:
                str = ErrorMessages.describe(R.string.error_config_get, this.error);
                // Each branch makes exactly one onUrlReceived call and then returns, so each run
                // reports once.
                this.helper.onUrlReceived(str);
                return;
            case 1:
                str = ErrorMessages.describe(R.string.error_config_get, this.error);
                this.helper.onUrlReceived(str);
                return;
            case 2:
                str = ErrorMessages.describe(R.string.error_config_parse, this.error);
                this.helper.onUrlReceived(str);
                return;
            default:
                str = ErrorMessages.describe(R.string.error_config_parse, this.error);
                this.helper.onUrlReceived(str);
                return;
        }
    }
}
