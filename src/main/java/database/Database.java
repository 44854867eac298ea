/*
 * Wraps one SQLiteDatabase connection and adds the checks its callers use: a main-thread guard,
 * whether a transaction is open, and a per-thread slot for a suspending transaction id.
 */
package database;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

public class Database {
    /**
     * Each thread sees its own value, and a thread that has never set it reads null.
     */
    public final ThreadLocal<Integer> suspendingTransactionId = new ThreadLocal<>();
    public final SQLiteDatabase sqlite;

    public Database(SQLiteDatabase sqlite) {
        this.sqlite = sqlite;
    }

    public void assertNotMainThread() {
        // Throws only when called on the main looper's thread; calls from worker threads pass.
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** The framework SQLiteDatabase is the only path, so it is always the compatibility mode. */
    public boolean inCompatibilityMode() {
        return true;
    }

    public boolean inTransaction() {
        return sqlite.inTransaction();
    }
}
