/*
 * Declares timer callbacks: updates carrying the time left as a long, then a finish notice.
 */
package app.callbacks;

public interface TimeUpdateListener {
    void onTimeUpdate(long timeRemaining);
    void onFinished();
}
