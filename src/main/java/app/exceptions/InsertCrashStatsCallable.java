/*
 * Inserts one CrashStatsEntity through the DAO's insert adapter inside a transaction and returns
 * the id that insertAndReturnId reports.
 */
package app.exceptions;

import java.util.concurrent.Callable;

public final class InsertCrashStatsCallable implements Callable<Long> {
    public final CrashStatsDaoImpl daoImpl;
    public final CrashStatsEntity entity;

    public InsertCrashStatsCallable(CrashStatsDaoImpl daoImpl, CrashStatsEntity entity) {
        this.daoImpl = daoImpl;
        this.entity = entity;
    }

    @Override
    public final Long call() {
        daoImpl.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back.
            final long result = daoImpl.crashStatsInsertAdapter.insertAndReturnId(entity);
            daoImpl.database.setTransactionSuccessful();
            return result;
        } finally {
            daoImpl.database.endTransaction();
        }
    }
}
