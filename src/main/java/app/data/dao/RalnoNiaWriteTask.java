/*
 * Performs one of two transactional writes chosen by kind, with source and value held as Object
 * and cast only when call runs. Kind 0 inserts an OfflineRalnoNiaEntity through a MileageDaoImpl's
 * insert adapter. Any other value runs a CardDaoImpl's clearStatement with value bound as its only
 * argument. Both paths return Unit after committing, and an exception ends the transaction
 * uncommitted.
 */
package app.data.dao;

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;

import app.card.db.CardDaoImpl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RalnoNiaWriteTask implements Callable {

   /**
    * Selects the branch in call and must agree with the runtime types of source and value.
    */
   public final int kind;
   public final Object source;
   public final Object value;

   public RalnoNiaWriteTask(int kind, Object source, Object value) {
      this.kind = kind;
      this.source = source;
      this.value = value;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0 -> {
            final MileageDaoImpl dao = (MileageDaoImpl) this.source;
            final androidx.room.RoomDatabase _db = dao.database;
            _db.beginTransaction();
            try {
               // The cast fails unless kind 0 is paired with an OfflineRalnoNiaEntity value.
               dao.ralnoNiaInsertAdapter.insert((OfflineRalnoNiaEntity) this.value);
               _db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               _db.endTransaction();
            }
         }
         default -> {
            var __db = ((CardDaoImpl) source).clearStatement;
            var _db = ((CardDaoImpl) source).database;
            var _stmt = __db.acquire();
            // bindString is used with no null check, so value must not be null for this kind.
            _stmt.bindString(1, (String) value);
            try {
               _db.beginTransaction();
               try {
                  _stmt.executeUpdateDelete();
                  _db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  _db.endTransaction();
               }
            } finally {
               // The release runs after endTransaction and even when executeUpdateDelete throws,
               // returning the statement to the pool.
               __db.release(_stmt);
            }
         }
      }
   }
}
