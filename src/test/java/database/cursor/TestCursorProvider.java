/*
 * Backs the ResultCursor interface with one in-memory SQLite database. Each openCursor call
 * records a new Statement, bind calls collect 1-based arguments, moveToFirst executes non-SELECT
 * text with those arguments or opens a cursor for a SELECT, and close marks the statement so tests
 * can check that every cursor they opened was closed.
 */
package database.cursor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.*;

/** One-connection CursorProvider for the CompatUtils and AppUtils tests. */
public class TestCursorProvider implements CursorProvider {
    /**
     * A null path gives an in-memory database whose data is gone once close is called.
     */
    public final SQLiteDatabase db = SQLiteDatabase.create(null);
    public final List<Statement> opened = new ArrayList<>();

    public ResultCursor openCursor(String sql) {
        Statement s = new Statement(sql);
        opened.add(s);
        return s;
    }

    public boolean allClosed() { return opened.stream().allMatch(s -> s.closed); }

    public void close() { db.close(); }

    public final class Statement implements ResultCursor {
        final String sql;
        Object[] args = {};
        Cursor rows;
        public boolean closed;
        public RuntimeException closeError;

        Statement(String sql) { this.sql = sql; }

        void put(int i, Object v) {
            // args grows to hold index i, so binds may arrive in any order; slots skipped in
            // between stay null, and index 0 throws.
            if (i > args.length) args = Arrays.copyOf(args, i);
            args[i - 1] = v;
        }

        public void bindText(int i, String v) { put(i, v); }
        public void bindLong(int i, long v) { put(i, v); }

        public boolean moveToFirst() {
            reset();
            // Non-SELECT text returns false because it produces no row; a SELECT ignores the bound
            // arguments.
            if (!sql.startsWith("SELECT")) {
                db.execSQL(sql, args);
                return false;
            }
            rows = db.rawQuery(sql, null);
            return rows.moveToFirst();
        }

        public long getLong(int i) { return rows.getLong(i); }

        public void reset() {
            // Any earlier cursor is closed first, so running the statement again does not leave
            // cursors open.
            if (rows != null) rows.close();
            rows = null;
        }

        public void close() {
            reset();
            closed = true;
            // closed is set before closeError is thrown, so allClosed still counts a statement
            // whose close failed.
            if (closeError != null) throw closeError;
        }

        RuntimeException no() { return new UnsupportedOperationException(); } // no test calls these
        public String getText(int i) { throw no(); }
        public double getDouble(int i) { throw no(); }
        public boolean moveToNext() { throw no(); }
        public boolean isNull(int i) { throw no(); }
        public int getColumnCount() { throw no(); }
        public String getColumnName(int i) { throw no(); }
        public void skipRows(int n) { throw no(); }
        public void bindDouble(double v) { throw no(); }
    }
}
