/*
 * Binds entity fields to an INSERT OR REPLACE statement for one of two tables, chosen by kind.
 * Kind 0 writes a RalnoNiaEntity into MileageLogs, and any other value writes a PageDetails into
 * page_details. Room's EntityInsertionAdapter compiles createQuery once and calls bind for each
 * entity, so the positional indexes in bind must match the column order in createQuery exactly;
 * adding a column means editing both. Nullable fields bind SQL NULL, and booleans are stored as 1
 * or 0.
 */
package app.data.dao;

import com.zoho.expense.expenseV2.common.model.PageDetails;
import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity;

public final class MileageEntityInsertAdapter extends androidx.room.EntityInsertionAdapter {
   // 0 binds mileage logs, any other value binds page details
   public final int kind;

   /**
    * kind is fixed for the adapter's lifetime, so one instance binds only one entity type, and
    * handing it the other type makes the cast in bind throw ClassCastException.
    */
   public MileageEntityInsertAdapter(androidx.room.RoomDatabase _db, int kind) {
      super(_db);
      this.kind = kind;
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
      switch (this.kind) {
         case 0 -> {
            final RalnoNiaEntity mileageEntity = (RalnoNiaEntity) entity;
            // The query wraps this value in nullif(?, 0). An id of 0 is therefore inserted as NULL
            // so SQLite picks the key, while a nonzero id such as 42 replaces any row already
            // holding 42.
            statement.bindLong(1, mileageEntity.getId());
            if (mileageEntity.getOrgId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, mileageEntity.getOrgId());
            }

            if (mileageEntity.getRalnoNiaId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, mileageEntity.getRalnoNiaId());
            }

            if (mileageEntity.getOfflineRalnoNiaId() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, mileageEntity.getOfflineRalnoNiaId());
            }

            if (mileageEntity.getStartAddress() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, mileageEntity.getStartAddress());
            }

            if (mileageEntity.getEndAddress() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, mileageEntity.getEndAddress());
            }

            if (mileageEntity.getStartWaypointId() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, mileageEntity.getStartWaypointId());
            }

            if (mileageEntity.getEndWaypointId() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, mileageEntity.getEndWaypointId());
            }

            if (mileageEntity.getStartTime() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, mileageEntity.getStartTime());
            }

            if (mileageEntity.getEndTime() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, mileageEntity.getEndTime());
            }

            // Distance is a primitive and is always bound, as a double, at index 11.
            statement.bindDouble(11, mileageEntity.getDistance());
            if (mileageEntity.getMileageUnitFormatted() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, mileageEntity.getMileageUnitFormatted());
            }

            if (mileageEntity.getGpsCoordinates() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, mileageEntity.getGpsCoordinates());
            }

            if (mileageEntity.getRouteMapUrl() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, mileageEntity.getRouteMapUrl());
            }

            if (mileageEntity.getClassificationType() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, mileageEntity.getClassificationType());
            }

            if (mileageEntity.getDescription() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, mileageEntity.getDescription());
            }

            // true binds 1 and false binds 0, so column 17 holds an integer flag.
            statement.bindLong(17, (long) (mileageEntity.isAutoClassified() ? 1 : 0));
            if (mileageEntity.getAmountFormatted() == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, mileageEntity.getAmountFormatted());
            }

            if (mileageEntity.getMileageUnit() == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, mileageEntity.getMileageUnit());
            }

            if (mileageEntity.getStartDateFormatted() == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, mileageEntity.getStartDateFormatted());
            }

            if (mileageEntity.getStatus() == null) {
               statement.bindNull(21);
            } else {
               statement.bindString(21, mileageEntity.getStatus());
            }

            // The three filter flags fill columns 22 to 24 in the order isAllFilter, isDateFilter,
            // isSearchFilter. Reordering these lines would silently store one flag in another's
            // column.
            statement.bindLong(22, (long) (mileageEntity.isAllFilter() ? 1 : 0));
            statement.bindLong(23, (long) (mileageEntity.isDateFilter() ? 1 : 0));
            statement.bindLong(24, (long) (mileageEntity.isSearchFilter() ? 1 : 0));
            if (mileageEntity.getStatusFormatted() == null) {
               statement.bindNull(25);
            } else {
               statement.bindString(25, mileageEntity.getStatusFormatted());
            }

            if (mileageEntity.getExpenseId() == null) {
               statement.bindNull(26);
            } else {
               statement.bindString(26, mileageEntity.getExpenseId());
            }

            if (mileageEntity.getStartDate() == null) {
               statement.bindNull(27);
            } else {
               statement.bindString(27, mileageEntity.getStartDate());
            }

            statement.bindLong(28, (long) (mileageEntity.isMerged() ? 1 : 0));
            // The four coordinates are boxed Doubles. Null binds NULL and any other value is
            // unboxed to a double, so a missing coordinate stays distinct from 0.0.
            if (mileageEntity.getStartLatitude() == null) {
               statement.bindNull(29);
            } else {
               statement.bindDouble(29, mileageEntity.getStartLatitude());
            }

            if (mileageEntity.getStartLongitude() == null) {
               statement.bindNull(30);
            } else {
               statement.bindDouble(30, mileageEntity.getStartLongitude());
            }

            if (mileageEntity.getEndLatitude() == null) {
               statement.bindNull(31);
            } else {
               statement.bindDouble(31, mileageEntity.getEndLatitude());
            }

            if (mileageEntity.getEndLongitude() == null) {
               statement.bindNull(32);
            } else {
               statement.bindDouble(32, mileageEntity.getEndLongitude());
            }
         }
         default -> {
            final PageDetails pageDetails = (PageDetails) entity;

            // entity is bound with no null branch, while page, perPage and hasMorePage each bind
            // NULL when absent.
            statement.bindString(1, pageDetails.getEntity());
            if (pageDetails.getPage() == null) {
               statement.bindNull(2);
            } else {
               // page is a boxed integer widened to long; e.g. page 3 binds 3L.
               statement.bindLong(2, pageDetails.getPage().intValue());
            }

            if (pageDetails.getPerPage() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, pageDetails.getPerPage());
            }

            if (pageDetails.getHasMorePage() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, pageDetails.getHasMorePage());
            }
         }
      }

   }

   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 0 -> {
            // There are 32 columns and 32 placeholders, and the first is wrapped in nullif. The
            // column list order is the index order used in bind.
            return "INSERT OR REPLACE INTO `MileageLogs` (`_id`,`orgId`,`ralnoNiaId`,`offlineRalnoNiaId`,`startAddress`,`endAddress`,`startWaypointId`,`endWaypointId`,`startTime`,`endTime`,`distance`,`mileageUnitFormatted`,`gpsCoordinates`,`routeMapUrl`,`classificationType`,`description`,`isAutoClassified`,`amountFormatted`,`mileageUnit`,`startDateFormatted`,`status`,`isAllFilter`,`isDateFilter`,`isSearchFilter`,`statusFormatted`,`expenseId`,`startDate`,`isMerged`,`startLatitude`,`startLongitude`,`endLatitude`,`endLongitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
         default -> {
            // OR REPLACE means a row that conflicts on a unique key is overwritten rather than
            // rejected.
            return "INSERT OR REPLACE INTO `page_details` (`entity`,`page`,`perPage`,`hasMorePage`) VALUES (?,?,?,?)";
         }
      }
   }

}
