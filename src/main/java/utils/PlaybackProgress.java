package utils;

import java.util.Hashtable;

/**
 * Where each voice message stopped (milliseconds, by clip key) and the row listening for its
 * progress; one listener per key, the row that shows the clip now.
 */
public final class PlaybackProgress {
    public static final Hashtable<String, SeekListener> listeners = new Hashtable<>();
    public static final Hashtable<String, Integer> progressMap = new Hashtable<>();

    /** The stored position of the clip, 0 when it has none. */
    public static int getProgress(String key) {
        Integer progress = key != null ? progressMap.get(key) : null;
        return progress != null ? progress : 0;
    }

    /** Told the clip's position and whether playback has stopped. */
    public interface SeekListener {
        void onUpdate(int progress, boolean isStopped);
    }
}
