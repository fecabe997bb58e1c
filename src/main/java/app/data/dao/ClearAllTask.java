package app.data.dao;

import java.util.concurrent.Callable;

/**
 * Runs the pooled delete statement of the remote keys table in one transaction.
 */
public final class ClearAllTask implements Callable {
    public final RemoteKeysDaoImpl dao;

    public ClearAllTask(RemoteKeysDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        final r7.f_2 _stmt = dao.deletionAdapter.acquire();
        // The statement goes back to its pool on every path, including a failed delete.
        try {
            dao.database.c();
            try {
                _stmt.s();
                dao.database.p();
                return dt.u_2.a;
            } finally {
                dao.database.l();
            }
        } finally {
            dao.deletionAdapter.release(_stmt);
        }
    }
}
