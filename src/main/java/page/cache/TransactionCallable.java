/*
 * Callable that empties one table inside a Room transaction, with the owner cast according to
 * taskType. Type 0 expects a PageDaoImpl and runs its deleteAllQuery on page_details, and any
 * other type expects a CustomModuleDao_Impl and runs its deletionAdapter. An owner of the wrong
 * class for its type fails with a ClassCastException at the cast. Both branches follow the same
 * order: acquire the compiled statement, run it inside a transaction, then release it.
 */
package page.cache;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

import expense.custommodule.db.CustomModuleDao_Impl;

public final class TransactionCallable implements Callable<Object> {
    // 0 clears the page details table, anything else the custom module list
    public final int taskType;
    public final Object owner;

    public TransactionCallable(int i, Object obj) {
        this.taskType = i;
        this.owner = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.taskType) {
            case 0: {
                PageDaoImpl pageDaoImpl = (PageDaoImpl) this.owner;
                SharedSQLiteStatement deleteStatement = pageDaoImpl.deleteAllQuery;
                RoomDatabase database = pageDaoImpl.database;
                // The statement is acquired outside the transaction and released in the outer
                // finally, so the compiled statement goes back to the shared statement even when
                // the delete or the commit throws.
                SupportSQLiteStatement compiledStatement = deleteStatement.acquire();
                Unit unit;
                try {
                    database.beginTransaction();
                    try {
                        // The number of deleted rows is discarded, so deleting from an empty table
                        // succeeds the same way.
                        compiledStatement.executeUpdateDelete();
                        // The commit is marked only after the delete returns; if it throws,
                        // endTransaction rolls back and the exception propagates.
                        database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(compiledStatement);
                }
                return unit;
            }
            default: {
                CustomModuleDao_Impl customModuleDao_Impl = (CustomModuleDao_Impl) this.owner;
                SharedSQLiteStatement deleteStatement = customModuleDao_Impl.deletionAdapter;
                RoomDatabase database = customModuleDao_Impl.database;
                // Same order as the page branch, but the statement and database come from the
                // custom module DAO.
                SupportSQLiteStatement compiledStatement = deleteStatement.acquire();
                Unit unit;
                try {
                    database.beginTransaction();
                    try {
                        compiledStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(compiledStatement);
                }
                return unit;
            }
        }
    }
}
