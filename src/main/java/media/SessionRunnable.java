/*
 * Runnable bound to a StreamSession. Running it releases the session when type is 1 and does
 * nothing for any other type.
 */
package media;

public class SessionRunnable implements Runnable {
    public final StreamSession session;
    public final int type;

    public SessionRunnable(StreamSession session, int type) {
        this.session = session;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1) session.release();
    }
}
