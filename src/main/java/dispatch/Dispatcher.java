/*
 * Stamps each new DispatchState with SystemClock.elapsedRealtime and posts events to its own
 * Notifier through sendMessage.
 */
package dispatch;

import android.os.SystemClock;

import bus.Notifier;

import event.ListenerEvent;

public class Dispatcher {

    public final Notifier controller = new Notifier();

    public DispatchState getState() {
        // elapsedRealtime counts from boot, including deep sleep, so wall-clock changes don't
        // affect it.
        return new DispatchState(SystemClock.elapsedRealtime());
    }

    public void sendMessage(DispatchState state, int flag, ListenerEvent e) {
        controller.post(e);
    }
}
