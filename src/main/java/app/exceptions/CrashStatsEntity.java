/*
 * Row model for one stored crash report, tied to a device and user pair, with a row id, JSON
 * payload, failed-sync count and session start time.
 */
package app.exceptions;

/**
 * Crash stat model
 */
public final class CrashStatsEntity {
    public final int deviceRowId;
    public final int userRowId;

    public int rowId;

    public String crashJson;

    public int syncFailedCounter;
    public long sessionStartTime;

    public CrashStatsEntity(final int deviceRowId, final int userRowId) {
        this.deviceRowId = deviceRowId;
        this.userRowId = userRowId;
        this.crashJson = "";
    }

    /**
     * Equality and the hash use only deviceRowId and userRowId, so two entities for the same pair
     * but with a different rowId or crashJson are equal. The hash for (2, 3) is 2 * 31 + 3 = 65.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CrashStatsEntity)) return false;
        CrashStatsEntity that = (CrashStatsEntity) other;
        return this.deviceRowId == that.deviceRowId &&
                this.userRowId == that.userRowId;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(deviceRowId);
        result = result * 31 + Integer.hashCode(userRowId);
        return result;
    }

    @Override
    public final String toString() {
        return "CrashStats(deviceRowId=" + deviceRowId + ", userRowId=" + userRowId + ")";
    }

}
