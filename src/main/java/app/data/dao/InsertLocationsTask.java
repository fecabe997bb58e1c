/*
 * Inserts a list of location entities through the DAO's location insert adapter inside one
 * transaction and returns Unit.
 */
package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertLocationsTask implements Callable {
   public final MileageDaoImpl dao;
   public final List locations;

   public InsertLocationsTask(MileageDaoImpl dao, List locations) {
      this.dao = dao;
      this.locations = locations;
   }

   @Override
   public final Object call() {
      androidx.room.RoomDatabase _db = this.dao.database;
      _db.beginTransaction();

      Unit result;
      try {
         // All rows go in one transaction, so if the adapter throws partway, none of the list is
         // committed.
         this.dao.locationInsertAdapter.insert(this.locations);
         _db.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         _db.endTransaction();
      }

      return result;
   }
}
