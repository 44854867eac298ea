/*
 * Builds the path of a backup folder inside the app's external files directory; making a File only
 * forms the path and does not create the folder.
 */
package errors;

import com.fongmi.android.tv.App;

import java.io.File;

public class ErrorReporter {

    /** The backup folder. */
    public static File get() {
        return new File(App.instance.getExternalFilesDir(null), "backup");
    }
}
