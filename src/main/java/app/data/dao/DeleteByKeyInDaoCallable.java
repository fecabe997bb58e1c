/*
 * Runs the remote-keys DAO's shared single-placeholder statement for one key inside a transaction
 * and returns Unit.INSTANCE. The order is acquire, bind, begin, execute, mark successful, end,
 * release. Release sits in the outer finally, after endTransaction, so a failing execute still
 * frees the shared statement for reuse.
 */
package app.data.dao;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByKeyInDaoCallable implements Callable {
    public final RemoteKeysDaoImpl dao;
    public final String key;

    public DeleteByKeyInDaoCallable(RemoteKeysDaoImpl dao, String key) {
        this.dao = dao;
        this.key = key;
    }

    @Override
    public final Object call() {
        RemoteKeysDaoImpl remoteKeysDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = remoteKeysDaoImpl.updateAdapter;
        RoomDatabase database = remoteKeysDaoImpl.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        String key = this.key;
        // Index 1 is the statement's only parameter, and a null key is bound as SQL NULL.
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        try {
            // endTransaction in finally ends the transaction, which commits only when
            // setTransactionSuccessful ran after the statement.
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
