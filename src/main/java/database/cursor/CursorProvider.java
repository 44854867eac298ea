/*
 * Declares a closeable source that opens a result cursor for an SQL string.
 */
package database.cursor;

public interface CursorProvider extends AutoCloseable {

    ResultCursor openCursor(String sql);

}
