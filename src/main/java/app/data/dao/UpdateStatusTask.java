package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds value to slot 1 and value2 to slot 2, then runs the offlineLogInsertAdapter statement in a
 * transaction.
 */
public final class UpdateStatusTask implements Callable {
   public final MileageDaoImpl dao;
   public final String value;
   public final String value2;

   public UpdateStatusTask(MileageDaoImpl dao, String value, String value2) {
      this.dao = dao;
      this.value = value;
      this.value2 = value2;
   }

   @Override
   public final Object call() {
      k7.y_2 dao = this.dao.offlineLogInsertAdapter;
      k7.p_2 _db = this.dao.database;
      r7.f_2 _stmt = dao.acquire();
      // Slot 1 has no null check, so value must be non-null.
      _stmt.q(1, this.value);
      String value2 = this.value2;
      if (value2 == null) {
         _stmt.i0(2);
      } else {
         _stmt.q(2, value2);
      }

      try {
         _db.c();

         Unit result;
         try {
            _stmt.s();
            _db.p();
            result = Unit.INSTANCE;
         } finally {
            _db.l();
         }

         return result;
      } finally {
         dao.release(_stmt);
      }
   }
}
