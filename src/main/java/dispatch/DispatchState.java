package dispatch;

/**
 * Holds one timestamp, fixed at creation, which Dispatcher takes from the elapsed-realtime clock.
 */
public class DispatchState {

    public final long time;

    public DispatchState(long time) {
        this.time = time;
    }
}
