package app.data.dao;

import java.util.concurrent.Callable;

/**
 * Binds a status and its formatted text to the shared update statement and runs it inside one
 * transaction.
 */
public final class StringPairUpdateTask implements Callable {
    public final MileageDaoImpl dao;
    public final String newStatus;
    public final String statusFormatted;

    public StringPairUpdateTask(MileageDaoImpl dao, String newStatus, String statusFormatted) {
        this.dao = dao;
        this.newStatus = newStatus;
        this.statusFormatted = statusFormatted;
    }

    @Override
    public Object call() {
        // The statement is borrowed from a pool and always returned in the outer finally, even if
        // the update throws.
        final r7.f_2 _stmt = dao.updateStatusStatement2.acquire();
        // A null argument is bound as SQL NULL rather than passed to the string binder.
        if (this.newStatus == null) {
            _stmt.i0(1);
        } else {
            _stmt.q(1, this.newStatus);
        }
        if (this.statusFormatted == null) {
            _stmt.i0(2);
        } else {
            _stmt.q(2, this.statusFormatted);
        }
        try {
            dao.database.c();
            try {
                _stmt.s();
                // The transaction is marked successful only after the statement runs; if it
                // throws, ending the transaction rolls the update back.
                dao.database.p();
                return dt.u_2.a;
            } finally {
                dao.database.l();
            }
        } finally {
            dao.updateStatusStatement2.release(_stmt);
        }
    }
}
