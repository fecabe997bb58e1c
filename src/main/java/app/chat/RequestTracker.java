package app.chat;

import app.callbacks.ProgressListener;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

// Keeps track of started upload tasks so that each key is only started once.
public final class RequestTracker {
    // Lazily created singleton instance.
    public static RequestTracker instance;
    // Registered listeners keyed by a unique identifier.
    public Map<String, ProgressListener> cache;
    // Keys of tasks that have already been started.
    public ArrayList<String> pendingKeys;

    // Returns the singleton instance, creating it on first use.
    public static RequestTracker getInstance() {
        // The check and the assignment are not synchronized, so two threads calling this at the
        // same time can each build a separate instance.
        if (instance == null) {
            RequestTracker tracker = new RequestTracker();
            // Listeners are held weakly, so an entry disappears once nothing else references its
            // listener.
            tracker.cache = Collections.synchronizedMap(new WeakHashMap<>());
            tracker.pendingKeys = new ArrayList<>();
            instance = tracker;
        }
        return instance;
    }

    // Starts an upload task for the given key unless one was already started for it.
    public final void startTaskOnce(String key, ChatSession chatSession, ChatRecord chatRecord, boolean flag) {
        ArrayList<String> keys = this.pendingKeys;
        // Keys are never removed, so a key that has been started once is skipped for the life of
        // the instance, even after its task ends.
        if (keys.contains(key)) {
            return;
        }
        keys.add(key);
        // A new thread is started per key and is not tracked after it starts.
        AttachmentUploader mobileSendTrackerThread = new AttachmentUploader(key, chatSession, chatRecord, flag);
        mobileSendTrackerThread.start();
    }
}
