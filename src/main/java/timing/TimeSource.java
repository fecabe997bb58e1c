/*
 * Abstract source that reports a start time, an end time and a duration as longs.
 */
package timing;

public abstract class TimeSource {

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract long getDuration();
}
