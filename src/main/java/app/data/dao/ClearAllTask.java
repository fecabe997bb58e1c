/*
 * Runs the delete statement held in RemoteKeysDaoImpl's deletionAdapter inside one transaction and
 * returns Unit. The pooled statement is acquired first and released in the outer finally, even
 * when the delete throws.
 */
package app.data.dao;

import java.util.concurrent.Callable;

public final class ClearAllTask implements Callable {
    public final RemoteKeysDaoImpl dao;

    public ClearAllTask(RemoteKeysDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.deletionAdapter.acquire();
        try {
            dao.database.beginTransaction();
            try {
                // If the delete throws, endTransaction runs without setTransactionSuccessful, so
                // the transaction is rolled back.
                _stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.deletionAdapter.release(_stmt);
        }
    }
}
