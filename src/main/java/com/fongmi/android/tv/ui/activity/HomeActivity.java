/*
 * Home screen activity. onCreate inflates the layout, wraps the bottom navigation and the page
 * flipper, fills the navigation menu and registers itself for item selection. onPause sets a flag,
 * and onResume posts a task runner to the main thread with this activity and the code 17.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewFlipper;

import com.fongmi.android.tv.App;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kxsj.android.tv.R;

import navigation.ItemSelectedListener;
import task.TaskRunner;

public class HomeActivity extends Activity implements ItemSelectedListener {

    /** Set on pause; a task posted on resume clears it. */
    public boolean paused;
    public Binding binding;
    public PageManager pageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        BottomNavigationView nav = findViewById(R.id.navigation);
        binding = new Binding(nav);
        pageManager = new PageManager(findViewById(R.id.pages));
        nav.inflateMenu(R.menu.navigation);
        // Hands this activity, which implements ItemSelectedListener, to the navigation view
        // through its oOoOoO0oOoO0OoOo field, after the menu has been inflated.
        nav.oOoOoO0oOoO0OoOo = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted rather than run inline, so the runner executes only after onResume has returned.
        App.post(new TaskRunner(this, 17));
    }

    public static final class Binding {

        public final View navigation;

        public Binding(View navigation) {
            this.navigation = navigation;
        }
    }

    public static final class PageManager {

        public final ViewFlipper pages;

        public PageManager(ViewFlipper pages) {
            this.pages = pages;
        }

        /** 0 shows the vod page, 1 the setting page. */
        public void change(int i) {
            // ViewFlipper wraps an out-of-range index instead of throwing: an index past the end
            // shows child 0, and a negative index shows the last child.
            pages.setDisplayedChild(i);
        }
    }
}
