package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds the float distance to slot 1 and the nullable string to slot 2 of locationDeleteAdapter's
 * statement.
 */
public final class UpdateDistanceTask implements Callable {
   public final MileageDaoImpl dao;
   public final float distance;
   public final String value;

   public UpdateDistanceTask(MileageDaoImpl dao, float distance, String value) {
      this.dao = dao;
      this.distance = distance;
      this.value = value;
   }

   @Override
   public final Object call() {
      k7.y_2 dao = this.dao.locationDeleteAdapter;
      k7.p_2 _db = this.dao.database;
      r7.f_2 _stmt = dao.acquire();
      // e0 takes the value first and the slot index second.
      _stmt.e0(this.distance, 1);
      String value = this.value;
      if (value == null) {
         _stmt.i0(2);
      } else {
         _stmt.q(2, value);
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
