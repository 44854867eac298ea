package tasks;

/**
 * A call posted to a handler; type 1 pauses the player of an AudioNoisyReceiver.
 */
public class DeferredCall implements Runnable {
    public final Object target;
    public final int type;

    public DeferredCall(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        // Any type other than 1 does nothing.
        if (type == 1) {
            ((app.core.AudioNoisyReceiver) target).player.setPlayWhenReady(false);
        }
    }
}
