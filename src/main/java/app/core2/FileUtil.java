package app.core2;

import java.io.File;

public final class FileUtil {

    /** Deletes a file, or a directory with all it holds; null does nothing. */
    public static void delete(File f) {
        if (f == null) return;
        // listFiles gives null for a plain file or an unreadable directory, which ends the
        // recursion.
        File[] children = f.listFiles();
        if (children != null) for (File child : children) delete(child);
        // Children go first because a directory that still holds files cannot be deleted; a failed
        // delete is ignored.
        f.delete();
    }
}
