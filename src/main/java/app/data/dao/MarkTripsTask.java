package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs deleteStatement, which has no parameters, as its own transaction and returns Unit.
 */
public final class MarkTripsTask implements Callable {
   public final RalnoNiaDao database;

   public MarkTripsTask(RalnoNiaDao database) {
      this.database = database;
   }

   @Override
   public final Object call() {
      k7.y_2 dao = this.database.deleteStatement;
      k7.p_2 _db = this.database.database;
      r7.f_2 _stmt = dao.acquire();

      try {
         // If s throws, p is skipped and l ends the transaction without keeping its changes.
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
