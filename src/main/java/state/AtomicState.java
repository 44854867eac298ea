/*
 * Holds one value that is never stored as null: null becomes Symbols.NULL both at construction and
 * on update.
 */
package state;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import symbol.Symbols;

public class AtomicState {
    public static final AtomicReferenceFieldUpdater UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(AtomicState.class, Object.class, "value");
    private volatile Object value;

    public AtomicState(Object value) {
        this.value = value == null ? Symbols.NULL : value;
    }

    /**
     * Synchronized and compared by identity; a null expect matches any current value, so matching
     * a stored null needs Symbols.NULL itself.
     */
    public synchronized boolean compareAndSet(Object expect, Object update) {
        if (expect != null && expect != value) {
            return false;
        }
        value = update == null ? Symbols.NULL : update;
        return true;
    }
}
