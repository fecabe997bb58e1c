package app.chat;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

import utils.PlaybackProgress;

/**
 * Runs each second while a voice message plays: stores the player's position for the clip and
 * tells the clip's row on the main thread. Once the player has stopped on its own (the clip ended)
 * the position goes back to 0, the row shows it stopped and the timer ends.
 */
public final class ProgressTimerTask extends TimerTask {
    @Override
    public final void run() {
        final String key = PlaybackState.currentKey;
        if (PlaybackState.player == null || key == null) {
            return;
        }
        final boolean stopped = !PlaybackState.player.isPlaying();
        final int progress = stopped ? 0 : PlaybackState.player.getCurrentPosition();
        PlaybackProgress.progressMap.put(key, progress);
        if (stopped) {
            cancel();
            PlaybackState.currentKey = null;
        }
        final PlaybackProgress.SeekListener listener = PlaybackProgress.listeners.get(key);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onUpdate(progress, stopped);
                }
            });
        }
    }
}
