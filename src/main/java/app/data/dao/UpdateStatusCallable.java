package app.data.dao;

import java.util.concurrent.Callable;

/**
 * Executes the DAO's update statement with an org id and status in one transaction.
 */
public final class UpdateStatusCallable implements Callable {
    public final RalnoNiaDao dao;
    public final String status;
    public final String orgId;

    public UpdateStatusCallable(RalnoNiaDao ralnoNiaDao, String str, String str2) {
        this.dao = ralnoNiaDao;
        this.orgId = str;
        this.status = str2;
    }

    @Override
    public final Object call() {
        k7.y_2 sharedStatement = this.dao.updateStatement;
        k7.p_2 database = this.dao.database;
        r7.f_2 statement = sharedStatement.acquire();
        // The org id is bound with no null check, so it must be non-null; only the status may be
        // null.
        statement.q(1, this.orgId);
        String str = this.status;
        if (str == null) {
            statement.i0(2);
        } else {
            statement.q(2, str);
        }
        // Binding happens before the try, so a binding failure skips release of the statement.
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
