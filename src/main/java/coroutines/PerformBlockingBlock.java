/*
 * Runs a caller's function against the SQLiteDatabase of a Database, either directly or inside a
 * transaction. The transaction commits when the function returns normally and rolls back when it
 * throws, and the function's return value becomes the result of invoke.
 */
package coroutines;

import android.database.sqlite.SQLiteDatabase;

import database.Database;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Runs a database block, inside a transaction when asked. */
public final class PerformBlockingBlock implements Function0 {
    public final Object completion;
    public final Function1 block;
    public final Database db;
    public final boolean inTransaction;
    public final boolean isReadOnly;

    public PerformBlockingBlock(Object completion, Function1 block, Database db, boolean inTransaction,
            boolean isReadOnly) {
        this.completion = completion;
        this.block = block;
        this.db = db;
        this.inTransaction = inTransaction;
        this.isReadOnly = isReadOnly;
    }

    @Override
    public Object invoke() {
        SQLiteDatabase sqlite = db.sqlite;
        if (!inTransaction) {
            // Without a transaction, the block runs straight against the connection and its result
            // is returned as is.
            return block.invoke(sqlite);
        }
        if (isReadOnly) {
            // Read-only work opens an IMMEDIATE-mode transaction instead of the exclusive one that
            // beginTransaction takes.
            sqlite.beginTransactionNonExclusive();
        } else {
            sqlite.beginTransaction();
        }
        try {
            Object result = block.invoke(sqlite);
            // The transaction is marked successful only after the block returns; if the block
            // throws, this is skipped and endTransaction rolls the work back.
            sqlite.setTransactionSuccessful();
            return result;
        } finally {
            // Runs in finally so the transaction is closed on both the normal and the exception
            // path.
            sqlite.endTransaction();
        }
    }
}
