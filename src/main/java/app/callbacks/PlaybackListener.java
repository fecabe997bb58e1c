/*
 * Declares callbacks for playback: an int state code, plus separate pause and stop notices.
 */
package app.callbacks;

public interface PlaybackListener {
    void onStateChanged(int state);
    void onPause();
    void onStop();
}
