package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Broadcasts that stay inside the app process (chat refreshes, article lists ...), on the one
 * LocalBroadcastManager of the application.
 */
public final class LocalBroadcast {

    private static LocalBroadcast instance;

    private final LocalBroadcastManager manager;

    private LocalBroadcast(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static synchronized LocalBroadcast getInstance(Context context) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        if (instance == null || instance.manager != manager) {
            instance = new LocalBroadcast(manager);
        }
        return instance;
    }

    public static LocalBroadcast get(Context context) {
        return getInstance(context);
    }

    /** Delivers the intent to the receivers registered for it; false when none matched. */
    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    public boolean send(Intent intent) {
        return sendBroadcast(intent);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public void unregister(BroadcastReceiver receiver) {
        unregisterReceiver(receiver);
    }
}
