/*
 * Runs the DAO's shared status-update statement inside one transaction, as a Callable that returns
 * Unit.
 */
package app.card.db;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClearCardsCallable implements Callable {
    public final CardDaoImpl repository;

    public ClearCardsCallable(CardDaoImpl cardDaoImpl) {
        this.repository = cardDaoImpl;
    }

    @Override
    public final Object call() {
        CardDaoImpl cardDaoImpl = this.repository;
        // The statement is borrowed from the shared holder and must be released in the outer
        // finally, even when the update throws.
        SharedSQLiteStatement sharedStatement = cardDaoImpl.updateStatusStatement;
        RoomDatabase database = cardDaoImpl.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        Unit unit;
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without setTransactionSuccessful, endTransaction would roll the update back.
                database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        // Unit only signals completion; the affected-row count is discarded.
        return unit;
    }
}
