/*
 * Plays, pauses or seeks one audio item per thread, using the player, the current item key and the
 * progress timer kept in the shared static PlaybackState. A request for the item already loaded
 * acts on the existing player: seekPosition -1 pauses it, and any other value seeks and resumes. A
 * request for another item releases the old player and prepares a new one asynchronously. Each
 * path that starts playback also starts a one-second ProgressTimerTask, and each path that stops
 * it cancels that timer first.
 */
package app.chat;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.util.Timer;
import java.util.concurrent.ThreadPoolExecutor;

import app.chat2.ChatApp;

public final class MediaPlaybackThread extends Thread {
    public final String mediaKey;
    public final Uri mediaUri;
    public final int seekPosition;

    public MediaPlaybackThread(int seekPosition, Uri mediaUri, String mediaKey) {
        this.mediaKey = mediaKey;
        this.seekPosition = seekPosition;
        this.mediaUri = mediaUri;
    }

    @Override
    public final void run() {
        // Acts on the existing player only when it exists and was loaded for this same key.
        if (mediaKey.equals(PlaybackState.currentKey) && PlaybackState.player != null) {
            int pos = seekPosition;
            if (pos == -1) {
                PlaybackState.player.pause();
                // Cancelling the timer stops progress ticks while paused; it is recreated on the
                // next resume.
                if (PlaybackState.progressTimer != null) {
                    PlaybackState.progressTimer.cancel();
                    PlaybackState.progressTimer = null;
                }
            } else {
                PlaybackState.player.seekTo(pos);
                PlaybackState.player.start();
                // Any old timer is cancelled before a new one is made, so only one task ticks at a
                // time.
                if (PlaybackState.progressTimer != null) {
                    PlaybackState.progressTimer.cancel();
                    PlaybackState.progressTimer = null;
                }
                PlaybackState.progressTimer = new Timer();
                // The first tick runs at once, then one runs every 1000 ms.
                PlaybackState.progressTimer.schedule(new ProgressTimerTask(), 0L, 1000L);
            }
            return;
        }
        // A different key tears down the old player, its timer and its key before a new player is
        // built.
        if (PlaybackState.player != null) {
            if (PlaybackState.progressTimer != null) {
                PlaybackState.progressTimer.cancel();
                PlaybackState.progressTimer = null;
            }
            PlaybackState.player.release();
            PlaybackState.player = null;
            PlaybackState.currentKey = null;
        }
        try {
            PlaybackState.player = new MediaPlayer();
            PlaybackState.player.setAudioStreamType(3);
            PlaybackState.player.setDataSource(ChatApp.LiveChatSdkHolder.context, mediaUri);
            PlaybackState.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public final void onPrepared(MediaPlayer player) {
                    MediaPlaybackThread thread = MediaPlaybackThread.this;
                    // For a new item, -1 means start from the beginning.
                    int pos = thread.seekPosition == -1 ? 0 : thread.seekPosition;
                    player.seekTo(pos);
                    player.start();
                    // The key is recorded only once preparation finishes, so a request for this
                    // item that arrives before then builds another player.
                    PlaybackState.currentKey = thread.mediaKey;
                    PlaybackState.progressTimer = new Timer();
                    PlaybackState.progressTimer.schedule(new ProgressTimerTask(), 0L, 1000L);
                }
            });
            // Returns at once; playback begins later in onPrepared.
            PlaybackState.player.prepareAsync();
        } catch (Exception e) {
            Log.e("MediaPlaybackThread", "Could not prepare media", e);
            // Releases a player that failed part way through setup; currentKey stays null, so the
            // next request builds a fresh one.
            if (PlaybackState.player != null) {
                PlaybackState.player.release();
                PlaybackState.player = null;
            }
            ThreadPoolExecutor executor = ChatUtils.executor;
            boolean debug = AppState.isRunning;
        }
    }
}
