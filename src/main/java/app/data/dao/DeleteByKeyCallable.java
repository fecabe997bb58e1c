package app.data.dao;

import dt.u_2;
import k7.p_2;
import k7.y_2;
import r7.f_2;

import java.util.concurrent.Callable;

/**
 * Executes the DAO's shared delete statement for one key inside a transaction.
 */
public final class DeleteByKeyCallable implements Callable {
    public final MileageDaoImpl database;
    public final String key;

    public DeleteByKeyCallable(MileageDaoImpl database, String key) {
        this.database = database;
        this.key = key;
    }

    @Override
    public final Object call() {
        MileageDaoImpl mileageDaoImpl = this.database;
        y_2 sharedStatement = mileageDaoImpl.deleteLogsQuery;
        p_2 database = mileageDaoImpl.database;
        // The statement is shared; it is acquired here and always released in the outer finally,
        // even when the delete fails.
        f_2 statement = sharedStatement.acquire();
        String key = this.key;
        // A null key binds SQL NULL.
        if (key == null) {
            statement.i0(1);
        } else {
            statement.q(1, key);
        }
        try {
            // l in finally ends the transaction, and it commits only if p was reached.
            database.c();
            try {
                statement.s();
                database.p();
                return u_2.a;
            } finally {
                database.l();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
