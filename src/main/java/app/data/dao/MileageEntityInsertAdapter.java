package app.data.dao;

import com.zoho.expense.expenseV2.common.model.PageDetails;
import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity;

/**
 * Binds rows for two tables depending on kind. Kind 0 fills the 32 MileageLogs columns and any
 * other kind fills the 4 page_details columns. Each index must match the column order in
 * createQuery.
 */
public final class MileageEntityInsertAdapter extends k7.i_2 {
   // 0 binds mileage logs, any other value binds page details
   public final int kind;

   public MileageEntityInsertAdapter(k7.p_2 _db, int kind) {
      super(_db);
      this.kind = kind;
   }

   @Override
   public final void bind(r7.f_2 statement, Object entity) {
      switch (this.kind) {
         case 0 -> {
            final RalnoNiaEntity mileageEntity = (RalnoNiaEntity) entity;
            // Index 1 goes through nullif(?, 0), so an id of 0 becomes NULL and SQLite assigns a
            // new rowid. An id of 5 replaces row 5.
            statement.F(1, mileageEntity.getId());
            if (mileageEntity.getOrgId() == null) {
               statement.i0(2);
            } else {
               statement.q(2, mileageEntity.getOrgId());
            }

            if (mileageEntity.getRalnoNiaId() == null) {
               statement.i0(3);
            } else {
               statement.q(3, mileageEntity.getRalnoNiaId());
            }

            if (mileageEntity.getOfflineRalnoNiaId() == null) {
               statement.i0(4);
            } else {
               statement.q(4, mileageEntity.getOfflineRalnoNiaId());
            }

            if (mileageEntity.getStartAddress() == null) {
               statement.i0(5);
            } else {
               statement.q(5, mileageEntity.getStartAddress());
            }

            if (mileageEntity.getEndAddress() == null) {
               statement.i0(6);
            } else {
               statement.q(6, mileageEntity.getEndAddress());
            }

            if (mileageEntity.getStartWaypointId() == null) {
               statement.i0(7);
            } else {
               statement.q(7, mileageEntity.getStartWaypointId());
            }

            if (mileageEntity.getEndWaypointId() == null) {
               statement.i0(8);
            } else {
               statement.q(8, mileageEntity.getEndWaypointId());
            }

            if (mileageEntity.getStartTime() == null) {
               statement.i0(9);
            } else {
               statement.q(9, mileageEntity.getStartTime());
            }

            if (mileageEntity.getEndTime() == null) {
               statement.i0(10);
            } else {
               statement.q(10, mileageEntity.getEndTime());
            }

            // Distance is a primitive and is always bound, as a double, at index 11; note e0 takes
            // the value first and the index second.
            statement.e0(mileageEntity.getDistance(), 11);
            if (mileageEntity.getMileageUnitFormatted() == null) {
               statement.i0(12);
            } else {
               statement.q(12, mileageEntity.getMileageUnitFormatted());
            }

            if (mileageEntity.getGpsCoordinates() == null) {
               statement.i0(13);
            } else {
               statement.q(13, mileageEntity.getGpsCoordinates());
            }

            if (mileageEntity.getRouteMapUrl() == null) {
               statement.i0(14);
            } else {
               statement.q(14, mileageEntity.getRouteMapUrl());
            }

            if (mileageEntity.getClassificationType() == null) {
               statement.i0(15);
            } else {
               statement.q(15, mileageEntity.getClassificationType());
            }

            if (mileageEntity.getDescription() == null) {
               statement.i0(16);
            } else {
               statement.q(16, mileageEntity.getDescription());
            }

            // Booleans are stored as integers: true becomes 1 and false becomes 0.
            statement.F(17, (long) (mileageEntity.isAutoClassified() ? 1 : 0));
            if (mileageEntity.getAmountFormatted() == null) {
               statement.i0(18);
            } else {
               statement.q(18, mileageEntity.getAmountFormatted());
            }

            if (mileageEntity.getMileageUnit() == null) {
               statement.i0(19);
            } else {
               statement.q(19, mileageEntity.getMileageUnit());
            }

            if (mileageEntity.getStartDateFormatted() == null) {
               statement.i0(20);
            } else {
               statement.q(20, mileageEntity.getStartDateFormatted());
            }

            if (mileageEntity.getStatus() == null) {
               statement.i0(21);
            } else {
               statement.q(21, mileageEntity.getStatus());
            }

            statement.F(22, (long) (mileageEntity.isAllFilter() ? 1 : 0));
            statement.F(23, (long) (mileageEntity.isDateFilter() ? 1 : 0));
            statement.F(24, (long) (mileageEntity.isSearchFilter() ? 1 : 0));
            if (mileageEntity.getStatusFormatted() == null) {
               statement.i0(25);
            } else {
               statement.q(25, mileageEntity.getStatusFormatted());
            }

            if (mileageEntity.getExpenseId() == null) {
               statement.i0(26);
            } else {
               statement.q(26, mileageEntity.getExpenseId());
            }

            if (mileageEntity.getStartDate() == null) {
               statement.i0(27);
            } else {
               statement.q(27, mileageEntity.getStartDate());
            }

            statement.F(28, (long) (mileageEntity.isMerged() ? 1 : 0));
            // The coordinates are boxed, so each one may be null and is then stored as NULL.
            if (mileageEntity.getStartLatitude() == null) {
               statement.i0(29);
            } else {
               statement.e0(mileageEntity.getStartLatitude(), 29);
            }

            if (mileageEntity.getStartLongitude() == null) {
               statement.i0(30);
            } else {
               statement.e0(mileageEntity.getStartLongitude(), 30);
            }

            if (mileageEntity.getEndLatitude() == null) {
               statement.i0(31);
            } else {
               statement.e0(mileageEntity.getEndLatitude(), 31);
            }

            if (mileageEntity.getEndLongitude() == null) {
               statement.i0(32);
            } else {
               statement.e0(mileageEntity.getEndLongitude(), 32);
            }
         }
         default -> {
            final PageDetails pageDetails = (PageDetails) entity;

            // The entity name is bound without a null check, so it must be non-null.
            statement.q(1, pageDetails.getEntity());
            if (pageDetails.getPage() == null) {
               statement.i0(2);
            } else {
               // Page is bound as an integer taken from the boxed value's intValue.
               statement.F(2, pageDetails.getPage().intValue());
            }

            if (pageDetails.getPerPage() == null) {
               statement.i0(3);
            } else {
               statement.q(3, pageDetails.getPerPage());
            }

            if (pageDetails.getHasMorePage() == null) {
               statement.i0(4);
            } else {
               statement.q(4, pageDetails.getHasMorePage());
            }
         }
      }

   }

   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 0 -> {
            // OR REPLACE overwrites an existing row with the same key instead of failing. There
            // are 32 placeholders, matching the 32 columns.
            return "INSERT OR REPLACE INTO `MileageLogs` (`_id`,`orgId`,`ralnoNiaId`,`offlineRalnoNiaId`,`startAddress`,`endAddress`,`startWaypointId`,`endWaypointId`,`startTime`,`endTime`,`distance`,`mileageUnitFormatted`,`gpsCoordinates`,`routeMapUrl`,`classificationType`,`description`,`isAutoClassified`,`amountFormatted`,`mileageUnit`,`startDateFormatted`,`status`,`isAllFilter`,`isDateFilter`,`isSearchFilter`,`statusFormatted`,`expenseId`,`startDate`,`isMerged`,`startLatitude`,`startLongitude`,`endLatitude`,`endLongitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
         default -> {
            return "INSERT OR REPLACE INTO `page_details` (`entity`,`page`,`perPage`,`hasMorePage`) VALUES (?,?,?,?)";
         }
      }
   }

}
