/*
 * Executes the DAO's shared delete-all statement in one transaction, returning Unit once it
 * commits.
 */
package app.card.db;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteCardsCallable implements Callable {
    public final CardDaoImpl repository;

    public DeleteCardsCallable(CardDaoImpl cardDaoImpl) {
        this.repository = cardDaoImpl;
    }

    @Override
    public final Object call() {
        CardDaoImpl cardDaoImpl = this.repository;
        SharedSQLiteStatement sharedStatement = cardDaoImpl.deleteAllStatement;
        RoomDatabase database = cardDaoImpl.database;
        // acquire hands out the shared compiled statement; the outer finally releases it whether
        // or not the delete succeeds.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        Unit unit;
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction is what commits; an exception skips this
                // step and the delete is rolled back.
                database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return unit;
    }
}
