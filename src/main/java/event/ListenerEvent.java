package event;

import dispatch.DispatchState;

/**
 * Pairs a DispatchState with an event type code; both are fixed at construction.
 */
public class ListenerEvent {

    public final DispatchState state;
    /** 14: released. */
    public final int type;

    public ListenerEvent(DispatchState state, int type) {
        this.state = state;
        this.type = type;
    }
}
