/*
 * Room database holding four DAO accessors, with Room providing their implementations. The public
 * static instance field holds one shared database object.
 */
package com.zoho.mileage_tracker_library.database;

import app.data.dao.MileageDao;
import app.data.dao.RalnoNiaDao2;
import app.data.dao.OfflineMileageLogsDao;
import app.data.dao.WorkScheduleDao2;

import androidx.room.RoomDatabase;

public abstract class MileageTrackingDatabase extends RoomDatabase {
    public static MileageTrackingDatabase instance;

    public abstract MileageDao trackingDao();
    public abstract WorkScheduleDao2 settingsDao();
    public abstract RalnoNiaDao2 vehicleDao();
    public abstract OfflineMileageLogsDao locationDao();
}
