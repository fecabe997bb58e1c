/*
 * Executes the RalnoNiaDao's shared deleteAllStatement with repoId, moduleConstant and orgId bound
 * to placeholders 1 to 3, in one transaction, and returns Unit.INSTANCE once it commits. The
 * statement is acquired before binding and released after the transaction ends, whether or not the
 * run succeeded.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateRemoteKeysCallable implements Callable<Unit> {
    public final RalnoNiaDao dao;
    public final String moduleConstant;
    public final String orgId;
    public final String repoId;

    public UpdateRemoteKeysCallable(RalnoNiaDao ralnoNiaDao, String repoId, String moduleConstant, String orgId) {
        this.dao = ralnoNiaDao;
        this.repoId = repoId;
        this.moduleConstant = moduleConstant;
        this.orgId = orgId;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SharedSQLiteStatement tmp = this.dao.deleteAllStatement;
        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement stmt = tmp.acquire();
        // Each of the three values is null-checked separately, and a null binds SQL NULL at its
        // own position without shifting the others.
        String repoId = this.repoId;
        if (repoId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, repoId);
        }
        String moduleConstant = this.moduleConstant;
        if (moduleConstant == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, moduleConstant);
        }
        String orgId = this.orgId;
        if (orgId == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, orgId);
        }
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // Reached only after executeUpdateDelete returns, so an exception leaves the
                // transaction unmarked and endTransaction rolls it back.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The outer finally returns the statement to its shared holder on every path,
            // including a failed transaction.
            tmp.release(stmt);
        }
    }
}
