/*
 * Immutable record of one schedule entry: id, name, description, start time and end time.
 */
package app.chat4;

public final class Schedule
{
    public final long startTime;
    public final String name;
    public final int id;
    public final String description;
    public final long endTime;
    
    /**
     * Arguments come in the order id, name, start, end, description.
     */
    public Schedule(final int id, final String n, final long sTime, final long eTime, final String desc) {
        this.startTime = sTime;
        this.name = n;
        this.id = id;
        this.description = desc;
        this.endTime = eTime;
    }
}
