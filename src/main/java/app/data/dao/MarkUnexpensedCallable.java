package app.data.dao;

import java.util.concurrent.Callable;

/**
 * Marks logs unexpensed with the shared prepared statement in one transaction.
 */
public final class MarkUnexpensedCallable implements Callable {
    public final RalnoNiaDao dao;
    public final String filterValue;
    public final String orgId;

    public MarkUnexpensedCallable(RalnoNiaDao ralnoNiaDao, String str, String str2) {
        this.dao = ralnoNiaDao;
        this.orgId = str;
        this.filterValue = str2;
    }

    @Override
    public final Object call() {
        k7.y_2 sharedStatement = this.dao.markUnexpensedStatement;
        k7.p_2 database = this.dao.database;
        r7.f_2 statement = sharedStatement.acquire();
        // The first parameter is a fixed status string; only the third may be null.
        statement.q(1, "unexpensed");
        statement.q(2, this.orgId);
        String str = this.filterValue;
        if (str == null) {
            statement.i0(3);
        } else {
            statement.q(3, str);
        }
        // Binding precedes the try, so a binding failure skips release.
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
