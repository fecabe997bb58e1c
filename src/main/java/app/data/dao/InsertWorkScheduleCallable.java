/*
 * Inserts one work schedule entity through the DAO's insert adapter inside a transaction and
 * returns Unit for Room's coroutine executor; WorkScheduleDao.insertSchedule builds one per call.
 */
package app.data.dao;

import com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity;

import java.util.concurrent.Callable;

public final class InsertWorkScheduleCallable implements Callable {
    public final WorkScheduleDao dao;
    public final WorkScheduleEntity entity;

    /**
     * The DAO is kept only to reach its database and insertAdapter; the entity is stored as given
     * and is written only when call runs, not at construction.
     */
    public InsertWorkScheduleCallable(WorkScheduleDao workScheduleDao, WorkScheduleEntity workScheduleEntity) {
        this.dao = workScheduleDao;
        this.entity = workScheduleEntity;
    }

    @Override
    public final Object call() {
        androidx.room.RoomDatabase database = this.dao.database;
        // Without setTransactionSuccessful before endTransaction the insert would roll back.
        database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.entity);
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
