package app.data.dao;

import dt.u_2;
import k7.p_2;
import k7.y_2;
import r7.f_2;

import java.util.concurrent.Callable;

/**
 * Executes the DAO's shared statement for one key inside a transaction.
 */
public final class DeleteByKeyInDaoCallable implements Callable {
    public final RemoteKeysDaoImpl dao;
    public final String key;

    public DeleteByKeyInDaoCallable(RemoteKeysDaoImpl dao, String key) {
        this.dao = dao;
        this.key = key;
    }

    @Override
    public final Object call() {
        RemoteKeysDaoImpl remoteKeysDaoImpl = this.dao;
        y_2 sharedStatement = remoteKeysDaoImpl.updateAdapter;
        p_2 database = remoteKeysDaoImpl.database;
        // The statement is shared; it is acquired here and released in the outer finally on every
        // path.
        f_2 statement = sharedStatement.acquire();
        String key = this.key;
        // A null key binds SQL NULL.
        if (key == null) {
            statement.i0(1);
        } else {
            statement.q(1, key);
        }
        try {
            // l in finally ends the transaction, which commits only when p ran after the
            // statement.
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
