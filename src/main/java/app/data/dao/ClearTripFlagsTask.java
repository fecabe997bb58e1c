package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs resetStatement, which has no parameters, in a transaction; a failure leaves nothing
 * changed.
 */
public final class ClearTripFlagsTask implements Callable {
   public final RalnoNiaDao database;

   public ClearTripFlagsTask(RalnoNiaDao database) {
      this.database = database;
   }

   @Override
   public final Object call() {
      k7.y_2 dao = this.database.resetStatement;
      k7.p_2 _db = this.database.database;
      r7.f_2 _stmt = dao.acquire();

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
