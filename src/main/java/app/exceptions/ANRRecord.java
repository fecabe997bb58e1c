package app.exceptions;

/**
 * One row of the ANRStats table: an ANR report with the device and user rows it belongs to.
 */
public final class ANRRecord {
    public long deviceRowId;
    public long userRowId;
    public long timeStamp;
    public long rowId;
    public String anrJson;
    public long sessionStartTime;
}
