/*
 * Declares two callbacks: a start notice and ticks carrying an int count of seconds remaining.
 */
package app.callbacks;

public interface CountdownListener {
    void onTick(int secondsRemaining);
    void onStart();
}
