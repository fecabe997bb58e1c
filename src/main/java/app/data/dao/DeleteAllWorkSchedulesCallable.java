package app.data.dao;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's delete statement inside a transaction, returning the unit value when committed.
 */
public final class DeleteAllWorkSchedulesCallable implements Callable {
    public final WorkScheduleDao dao;

    public DeleteAllWorkSchedulesCallable(WorkScheduleDao workScheduleDao) {
        this.dao = workScheduleDao;
    }

    @Override
    public final Object call() {
        k7.y_2 sharedStatement = this.dao.deleteAdapter;
        k7.p_2 database = this.dao.database;
        // Acquired statements must be released to the shared holder; the outer finally ensures it
        // on every path.
        r7.f_2 statement = sharedStatement.acquire();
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
