package engine;

import media.MediaHandle;

/**
 * Holds one MediaHandle, which reset clears to null.
 */
public class EngineBinder {

    public MediaHandle handle;

    public void reset() {
        handle = null;
    }
}
