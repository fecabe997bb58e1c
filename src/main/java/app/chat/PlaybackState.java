package app.chat;

import android.media.MediaPlayer;

import java.util.Timer;

/**
 * The one audio player the chat's voice messages share (MediaPlaybackThread drives it): the
 * player, the key of the clip it holds and the timer that reports its progress each second.
 */
public final class PlaybackState {
    public static MediaPlayer player;
    public static String currentKey;
    public static Timer progressTimer;

    /** Whether the clip with this key is the one playing now. */
    public static boolean isCurrentKey(String key) {
        return key != null && key.equals(currentKey) && player != null && player.isPlaying();
    }
}
