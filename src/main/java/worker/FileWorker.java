/*
 * perform streams source into file through an 8192-byte buffer. try-with-resources closes both
 * streams, so perform owns and closes the stream it was given. On an IOException it passes itself
 * to CleanupTask with kind 1 and returns before the dialog is touched.
 */
package worker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.core2.CleanupTask;
import ui.DialogHost;

/**
 * Copies a stream into a file, then closes its host's dialog; on failure the file is deleted.
 */
public final class FileWorker {
    public final DialogHost target;
    public final File file;
    public final InputStream source;

    public FileWorker(DialogHost target, File file, InputStream source) {
        this.target = target;
        this.file = file;
        this.source = source;
    }

    public void perform() {
        try (InputStream in = source; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        } catch (IOException e) {
            new CleanupTask(this, 1).run();
            return;
        }
        // Reached only after a complete copy; a null host, or a host without a dialog, is
        // tolerated.
        if (target != null && target.dialog != null) target.dialog.dismiss();
    }
}
