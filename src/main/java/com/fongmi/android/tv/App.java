/*
 * An Application that records itself in a static field at construction and tracks the current
 * activity through lifecycle callbacks registered in onCreate. Static helpers send work either to
 * a Handler on the main thread or to a shared thread pool.
 */
package com.fongmi.android.tv;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.core2.PausableThreadPool;

public class App extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in the constructor, which runs before onCreate, so it is available as soon as the
     * process creates the application.
     */
    public static App instance;
    /**
     * Bound to the main looper, so every runnable posted through it runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final PausableThreadPool executor = new PausableThreadPool();

    /** The activity last created or resumed; null once it is destroyed. */
    public Activity activity;

    public App() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without this registration the activity field would never be updated.
        registerActivityLifecycleCallbacks(this);
    }

    public static void post(Runnable r) {
        handler.post(r);
    }

    /** A pending run of the same runnable is replaced, so repeats keep one. */
    public static void delay(Runnable r, long ms) {
        handler.removeCallbacks(r);
        handler.postDelayed(r, ms);
    }

    public static void schedule(Runnable r) {
        // A zero delay still goes through delay, so repeated calls made before the handler runs
        // collapse into one run.
        delay(r, 0);
    }

    public static void execute(Runnable r) {
        executor.execute(r);
    }

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
        activity = a;
    }

    @Override
    public void onActivityResumed(Activity a) {
        activity = a;
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        // Clears the field only when the destroyed activity is the one tracked. If A is resumed, B
        // is then created and A is then destroyed, B is kept.
        if (activity == a) activity = null;
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }
}
