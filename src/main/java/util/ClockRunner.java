package util;

import android.widget.TextView;

import app.core2.CleanupTimerTask;

import dialog.SpeedRange;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

/** Ticks once a second; each tick shows the time in the clock's views on the main thread. */
public class ClockRunner {

    public final SpeedRange clock = new SpeedRange();
    private Timer timer;

    public ClockRunner(String pattern) {
        clock.value = new Date();
        clock.views = new ArrayList<TextView>();
        // Takes the default locale at creation; a later locale change is not picked up.
        clock.format = new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public void start() {
        // Stops the old timer first, so repeated starts never leave two timers ticking.
        stop();
        timer = new Timer();
        // Delay 0 shows the time at once, then every 1000 ms.
        timer.schedule(new CleanupTimerTask(this), 0, 1000);
    }

    public void stop() {
        // A cancelled Timer cannot be rescheduled, which is why start always creates a new one.
        if (timer != null) timer.cancel();
    }
}
