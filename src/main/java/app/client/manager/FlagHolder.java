package app.client.manager;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Two client connections followed as one: each side records its result here under the lock, and
 * once both are in, the pair's outcome goes to the listener (connected only when both succeeded).
 */
public final class FlagHolder {
    public final ReentrantLock lock = new ReentrantLock();
    /** Set while a suspension is being relayed from one side to the other. */
    public boolean suspending;
    public GoogleApiClient.ConnectionCallbacks primaryClient;
    public GoogleApiClient.ConnectionCallbacks secondaryClient;
    public ConnectionResult primaryResult;
    public ConnectionResult secondaryResult;
    public Bundle connectionHint;
    public ConnectionCallbacksListener listener;

    public static void notifySuspended(FlagHolder holder, int cause) {
        if (holder.listener != null) {
            holder.listener.onConnectionSuspended(cause);
        }
    }

    public static void tryComplete(FlagHolder holder) {
        ConnectionResult primary = holder.primaryResult;
        ConnectionResult secondary = holder.secondaryResult;
        if (primary == null || secondary == null || holder.listener == null) {
            return;
        }
        if (primary.isSuccess() && secondary.isSuccess()) {
            holder.listener.onConnected(holder.connectionHint);
        } else {
            holder.listener.onConnectionFailed(primary.isSuccess() ? secondary : primary);
        }
    }
}
