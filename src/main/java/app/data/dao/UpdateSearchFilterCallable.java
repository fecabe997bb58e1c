package app.data.dao;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's search filter statement for one org inside a transaction.
 */
public final class UpdateSearchFilterCallable implements Callable {
    public final RalnoNiaDao dao;
    public final String orgId;

    public UpdateSearchFilterCallable(RalnoNiaDao ralnoNiaDao, String str) {
        this.dao = ralnoNiaDao;
        this.orgId = str;
    }

    @Override
    public final Object call() {
        k7.y_2 sharedStatement = this.dao.clearSearchFilterStatement;
        k7.p_2 database = this.dao.database;
        r7.f_2 statement = sharedStatement.acquire();
        String str = this.orgId;
        // A null org id binds SQL NULL, which matches no rows in an equality test.
        if (str == null) {
            statement.i0(1);
        } else {
            statement.q(1, str);
        }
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
            // The shared statement must always be released, even when the transaction throws.
            sharedStatement.release(statement);
        }
    }
}
