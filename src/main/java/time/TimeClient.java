package time;

public class TimeClient {
    /**
     * Static, so this one lock is shared by every caller in the process.
     */
    public static final Object lock = new Object();
    // Guarded by lock.
    public static boolean initialized;
}
