/*
 * Resolves names inside the app cache folder and copies a stream into a file.
 */
package util;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    public static File getFile(String name) {
        return new File(App.instance.getCacheDir(), name);
    }

    public static void copy(File file, InputStream input) throws IOException {
        // Creates missing parent folders first; getParentFile must not be null, so the file needs
        // a parent path.
        file.getParentFile().mkdirs();
        // The input stream is closed along with the output, even when copying fails.
        try (InputStream in = input; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
    }
}
