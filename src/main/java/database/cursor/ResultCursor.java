/*
 * Declares a closeable cursor over query rows, with row movement, typed column reads, null checks,
 * column metadata, row skipping, reset and parameter binding.
 */
package database.cursor;

public interface ResultCursor extends AutoCloseable {
    String getText(int columnIndex);

    double getDouble(int columnIndex);

    boolean moveToNext();

    long getLong(int columnIndex);

    boolean isNull(int columnIndex);

    int getColumnCount();

    String getColumnName(int columnIndex);

    void skipRows(int count);

    void bindText(int index, String value);

    boolean moveToFirst();

    void bindDouble(double value);

    void bindLong(int index, long value);

    void reset();

}
