package app.exceptions;

/**
 * One stored non-fatal (a row of NonFatalStats): the exception JSON with the device, user and
 * session it happened in.
 */
public final class NonFatalRecord {
    public final int deviceRowId;
    public final int userRowId;
    public final long sessionStartTime;

    /** 0 means not yet stored; the insert adapter turns 0 into NULL so SQLite assigns the key. */
    public int rowId;

    public int sessionId;

    public String nonFatalJson;

    public int syncFailedCounter;

    public NonFatalRecord(int deviceRowId, int userRowId, long sessionStartTime) {
        this.deviceRowId = deviceRowId;
        this.userRowId = userRowId;
        this.sessionStartTime = sessionStartTime;
        this.nonFatalJson = "";
    }
}
