package util;

import java.io.File;

public class Progress {

    /**
     * Static, so one value is shared by the whole process.
     */
    public static int value;

    public static void update(int progress) {
        value = progress;
    }

    /** A file's length, or the sum over a folder's tree; 0 if missing. */
    public static long getSize(File f) {
        if (f == null || !f.exists()) return 0;
        // Folders are summed recursively; a folder holding files of 10 and 20 bytes gives 30.
        if (f.isFile()) return f.length();
        long size = 0;
        for (File c : f.listFiles()) size += getSize(c);
        return size;
    }
}
