package com.fongmi.android.tv.ui.activity;

import android.app.Activity;

import java.util.List;

public class DownloadActivity extends Activity {

    /** The listener handed to the transfer manager. */
    public Object player;
    public List infos;

    public void onDownloadInfos(List items) {
        // Keeps the list given, not a copy.
        infos = items;
    }
}
