/*
 * loadDirectory replaces the listing on each call: it records the directory, clears the list, then
 * refills it in sorted order.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the files of a directory; started for a result with REQUEST_CODE.
 */
public class FileActivity extends Activity {
    public static final int REQUEST_CODE = 9999;
    public final List<File> files = new ArrayList<>();
    public File dir;

    public void loadDirectory(File dir) {
        this.dir = dir;
        files.clear();
        File[] list = dir.listFiles();
        // listFiles returns null for a path that is not a readable directory, which leaves the
        // list empty.
        if (list != null) {
            // File compares by path name, so entries come in lexicographic path order.
            Arrays.sort(list);
            files.addAll(Arrays.asList(list));
        }
    }
}
