/*
 * Starts the live activity from the given activity with an explicit intent.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

public class LiveActivity extends Activity {

    public static void start(Activity a) {
        a.startActivity(new Intent(a, LiveActivity.class));
    }
}
