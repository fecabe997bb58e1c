package app.device.sync;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The write DeviceInfoDao.submitRequest runs through CoroutinesRoom: inserts one report-details row
 * (INSERT OR REPLACE by report id) in a transaction. kind 0 was the device-info half's row query,
 * which stays out with ZennonixDeviceInfoDao.
 */
public final class AmountLayoutBinding implements Callable<Unit> {
   public final int kind;
   public final DeviceInfoDao dao;
   public final Object entity;

   public AmountLayoutBinding(int kind, DeviceInfoDao dao, Object entity) {
      this.kind = kind;
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public Unit call() {
      RoomDatabase database = this.dao.database;
      EntityInsertionAdapter insertionAdapter = this.dao.insertionAdapter;
      database.beginTransaction();
      try {
         insertionAdapter.insert(this.entity);
         database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         database.endTransaction();
      }
   }
}
