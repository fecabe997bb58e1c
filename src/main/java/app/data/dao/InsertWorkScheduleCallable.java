package app.data.dao;

import com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity;

import java.util.concurrent.Callable;

/**
 * Inserts one work schedule inside its own transaction and returns the shared unit value on
 * success.
 */
public final class InsertWorkScheduleCallable implements Callable {
    public final WorkScheduleDao dao;
    public final WorkScheduleEntity entity;

    public InsertWorkScheduleCallable(WorkScheduleDao workScheduleDao, WorkScheduleEntity workScheduleEntity) {
        this.dao = workScheduleDao;
        this.entity = workScheduleEntity;
    }

    @Override
    public final Object call() {
        k7.p_2 database = this.dao.database;
        // Without p before l the transaction would roll back the insert.
        database.c();
        try {
            this.dao.insertAdapter.insert(this.entity);
            database.p();
            return dt.u_2.a;
        } finally {
            database.l();
        }
    }
}
