/*
 * A single process-wide Observable that any code can post to and observe.
 */
package bus;

import java.util.Observable;

public class Notifier extends Observable {

    private static final Notifier instance = new Notifier();

    public static Notifier get() {
        return instance;
    }

    public void post(Object e) {
        // Observable skips notifyObservers unless setChanged was called first, so every post marks
        // a change before notifying; stop removes every observer.
        setChanged();
        notifyObservers(e);
    }

    public void stop() {
        deleteObservers();
    }
}
