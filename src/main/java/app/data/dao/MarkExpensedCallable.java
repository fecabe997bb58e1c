package app.data.dao;

import java.util.concurrent.Callable;

/**
 * Marks trips as expensed through the DAO's shared prepared statement.
 */
public final class MarkExpensedCallable implements Callable {
    public final RalnoNiaDao dao;
    public final String note;
    public final String fromTripId;
    public final String orgId;
    public final String toTripId;

    /**
     * The argument order differs from the field order: org id, from trip, to trip, then note.
     */
    public MarkExpensedCallable(RalnoNiaDao ralnoNiaDao, String str, String str2, String str3, String str4) {
        this.dao = ralnoNiaDao;
        this.orgId = str;
        this.fromTripId = str2;
        this.toTripId = str3;
        this.note = str4;
    }

    @Override
    public final Object call() {
        k7.y_2 sharedStatement = this.dao.markExpensedStatement;
        k7.p_2 database = this.dao.database;
        // The statement is shared, so it must always go back through release; the outer finally
        // does that even if binding or execution fails.
        r7.f_2 statement = sharedStatement.acquire();
        // Binds all five parameters without null checks, so each string is expected to be
        // non-null.
        statement.q(1, "expensed");
        statement.q(2, this.orgId);
        statement.q(3, this.fromTripId);
        statement.q(4, this.toTripId);
        statement.q(5, this.note);
        try {
            database.c();
            try {
                statement.s();
                database.p();
                return dt.u_2.a;
            } finally {
                database.l();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
