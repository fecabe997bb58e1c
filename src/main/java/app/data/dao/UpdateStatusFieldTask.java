package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds a non-null first value and a nullable second value to offlineInsertAdapter's statement,
 * then runs it in a transaction.
 */
public final class UpdateStatusFieldTask implements Callable {
   public final RalnoNiaDao database;
   public final String firstValue;
   public final String secondValue;

   public UpdateStatusFieldTask(RalnoNiaDao database, String firstValue, String secondValue) {
      this.database = database;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   @Override
   public final Object call() {
      k7.y_2 dao = this.database.offlineInsertAdapter;
      k7.p_2 _db = this.database.database;
      r7.f_2 _stmt = dao.acquire();
      // firstValue is bound with no null check, so callers must not pass null.
      _stmt.q(1, this.firstValue);
      String secondValue = this.secondValue;
      if (secondValue == null) {
         _stmt.i0(2);
      } else {
         _stmt.q(2, secondValue);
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
         // The statement is returned to its owner in every case, including failures.
         dao.release(_stmt);
      }
   }
}
