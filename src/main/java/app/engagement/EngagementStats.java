/*
 * Row model for the EngagementStats table. The find callables read it and the insert and update
 * adapters write it. rowId, sessionStartTime, statsJson and syncFailedCounter are mutable and are
 * filled in after construction.
 */
package app.engagement;

import app.listeners.StringFormatUtil;

public final class EngagementStats {
   public final int deviceRowId;
   public final int userRowId;
   public int rowId;
   public long sessionStartTime;
   public String statsJson;
   public int syncFailedCounter;

   public EngagementStats(int deviceRowId, int userRowId) {
      this.deviceRowId = deviceRowId;
      this.userRowId = userRowId;
      this.statsJson = "";
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EngagementStats)) {
         return false;
      } else {
         EngagementStats stats = (EngagementStats)other;
         if (this.deviceRowId != stats.deviceRowId) {
            return false;
         } else {
            return this.userRowId == stats.userRowId;
         }
      }
   }

   @Override
   public final int hashCode() {
      // For deviceRowId 2 and userRowId 5 the hash is 2*31+5 = 67. It uses the same two fields as
      // equals, so equal objects share a hash.
      int result = Integer.hashCode(this.deviceRowId) * 31;
      return Integer.hashCode(this.userRowId) + result;
   }

   @Override
   public final String toString() {
      return StringFormatUtil.appendIntAndString(new StringBuilder("EngagementStats(deviceRowId=").append(this.deviceRowId).append(", userRowId="), this.userRowId, ")");
   }
}
