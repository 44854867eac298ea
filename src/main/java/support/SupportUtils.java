package support;

import app.compat.CompatUtils;

import database.cursor.CursorProvider;
import database.cursor.ResultCursor;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function0;

public final class SupportUtils {

    /**
     * template is formatted only when ok is false, so a passing check builds no string.
     */
    public static void checkArgument(long value, String template, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(format(template, value));
        }
    }

    public static void addSuppressed(Throwable cause, Throwable e) {
        // Throwable.addSuppressed throws when an exception would suppress itself, hence the check.
        if (cause != e) {
            cause.addSuppressed(e);
        }
    }

    /** Nothing in the project suspends, so the block runs on the calling thread. */
    public static Object runBlocking(Function0 block) {
        return block.invoke();
    }

    /** The row id of the last insert on this connection, or -1 when it changed no row. */
    public static long getLastInsertedRowId(CursorProvider connection) {
        // last_insert_rowid keeps the id of an earlier insert. changes() stops that stale id being
        // reported after a statement that changed no row.
        if (queryLong(connection, "SELECT changes()") == 0) {
            return -1;
        }
        return queryLong(connection, "SELECT last_insert_rowid()");
    }

    private static long queryLong(CursorProvider connection, String sql) {
        ResultCursor cursor = connection.openCursor(sql);
        // cause is handed to closeFinally so it knows whether the body failed.
        Throwable cause = null;
        try {
            cursor.moveToFirst();
            return cursor.getLong(0);
        } catch (Throwable e) {
            cause = e;
            throw e;
        } finally {
            CompatUtils.closeFinally(cursor, cause);
        }
    }

    /**
     * Lenient format: each {@code %s} takes the next argument, and arguments left over are appended
     * as " [a, b]".
     */
    public static String format(String template, Object... args) {
        // A null template becomes the text "null".
        template = String.valueOf(template);
        // The 16 characters per argument only size the buffer; longer output still fits.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        int at;
        // Stops at the last %s or when arguments run out. Example: ("a %s b %s", 1) gives "a 1 b
        // %s". Example: ("x %s", 1, 2, 3) gives "x 1 [2, 3]".
        while (i < args.length && (at = template.indexOf("%s", start)) != -1) {
            builder.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        builder.append(template, start, template.length());
        if (i < args.length) {
            builder.append(" [").append(args[i++]);
            while (i < args.length) {
                builder.append(", ").append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /** Waits for the future, ignoring interrupts until it is done and restoring the flag after. */
    public static Object getDone(Future future) throws ExecutionException {
        // An interrupt is remembered instead of ending the wait, which lasts until get returns or
        // throws.
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            // In finally, so the flag is restored even when get throws ExecutionException.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
