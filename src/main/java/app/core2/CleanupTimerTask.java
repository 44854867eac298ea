/*
 * Timer task that, on each run, posts a TaskRunner built from its ClockRunner with code 26 through
 * App.post.
 */
package app.core2;

import task.TaskRunner;

import com.fongmi.android.tv.App;

import java.util.TimerTask;

import util.ClockRunner;

public final class CleanupTimerTask extends TimerTask {

    public final ClockRunner owner;

    public CleanupTimerTask(ClockRunner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The work is handed to App.post, so it does not run on the Timer's own thread.
        App.post(new TaskRunner(owner, 26));
    }
}
