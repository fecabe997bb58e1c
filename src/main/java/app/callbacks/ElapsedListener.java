/*
 * Declares callbacks that report an elapsed time as a long, plus a reset notice with no data.
 */
package app.callbacks;

public interface ElapsedListener {
    void onElapsed(long elapsedTime);
    void onReset();
}
