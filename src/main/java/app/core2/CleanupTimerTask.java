package app.core2;

import app.task.TaskRunner;

import com.fongmi.android.tv.App;

import java.util.TimerTask;

import app.player.speed.SpeedMeter;

public final class CleanupTimerTask extends TimerTask {

    public final SpeedMeter owner;

    public CleanupTimerTask(SpeedMeter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Work is handed to App.post instead of being done on the timer thread.
        App.post(new TaskRunner(this, 26));
    }
}
