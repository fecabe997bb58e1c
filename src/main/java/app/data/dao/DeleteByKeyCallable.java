/*
 * Deletes the rows matched by the mileage DAO's shared single-placeholder delete statement for one
 * key, inside a database transaction, and returns Unit.INSTANCE. The shared statement is acquired
 * before the transaction begins. It is released in the outer finally, after endTransaction, so it
 * is handed back whether or not the delete throws.
 */
package app.data.dao;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByKeyCallable implements Callable {
    public final MileageDaoImpl database;
    public final String key;

    public DeleteByKeyCallable(MileageDaoImpl database, String key) {
        this.database = database;
        this.key = key;
    }

    @Override
    public final Object call() {
        MileageDaoImpl mileageDaoImpl = this.database;
        SharedSQLiteStatement sharedStatement = mileageDaoImpl.deleteLogsQuery;
        RoomDatabase database = mileageDaoImpl.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        String key = this.key;
        // A null key is bound as SQL NULL through bindNull instead of being passed to bindString.
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        try {
            // endTransaction in finally ends the transaction, and it commits only if
            // setTransactionSuccessful was reached.
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
