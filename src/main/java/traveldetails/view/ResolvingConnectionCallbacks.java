/*
 * Relays connection events into a shared FlagHolder while holding its lock. Success and failure
 * record primaryResult and then call tryComplete, and connection hint bundles are merged into
 * connectionHint. Suspensions are coordinated with ConnectionCallbacks through the suspending
 * flag. onResponse instead casts the target to TravelDetailsViewModel and posts the response.
 */
package traveldetails.view;

import android.os.Bundle;

import app.client.manager.ConnectionCallbacksListener;
import app.client.manager.FlagHolder;

import app.di2.ResponseCallback;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.ReentrantLock;

import response.ResponseHolder;

/**
 * Shared callback: the connection methods treat the target as a
 * {@link FlagHolder} and track its primary result, while {@code onResponse}
 * treats it as a {@link TravelDetailsViewModel} and posts the response.
 */
public final class ResolvingConnectionCallbacks implements ResponseCallback, ConnectionCallbacksListener {

    public final Object target;

    public ResolvingConnectionCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onConnectionSuspended(int cause) {
        FlagHolder holder = (FlagHolder) this.target;
        ReentrantLock lock = holder.lock;
        lock.lock();
        try {
            // A first suspension is passed on to the secondary client only when secondaryResult
            // already reports success. Otherwise, or when a suspension is already in progress, the
            // flag is cleared and notifySuspended reports it.
            if (!holder.suspending) {
                ConnectionResult result = holder.secondaryResult;
                if (result != null && result.isSuccess()) {
                    holder.suspending = true;
                    holder.secondaryClient.onConnectionSuspended(cause);
                    // Returning inside try still runs the finally block, so the lock is released
                    // on this path too.
                    return;
                }
            }
            holder.suspending = false;
            FlagHolder.notifySuspended(holder, cause);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        FlagHolder holder = (FlagHolder) this.target;
        ReentrantLock lock = holder.lock;
        lock.lock();
        try {
            Bundle hint = holder.connectionHint;
            // The first hint is stored as is, and later non-null bundles are merged into it with
            // putAll. Keys from a later bundle therefore overwrite earlier values with the same
            // key.
            if (hint == null) {
                holder.connectionHint = bundle;
            } else if (bundle != null) {
                hint.putAll(bundle);
            }
            // Only after the hint is merged is success recorded, so tryComplete sees the combined
            // bundle.
            holder.primaryResult = ConnectionResult.RESULT_SUCCESS;
            FlagHolder.tryComplete(holder);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onResponse(ResponseHolder response) {
        ((TravelDetailsViewModel) target).response.setValue(response);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        FlagHolder holder = (FlagHolder) this.target;
        ReentrantLock lock = holder.lock;
        lock.lock();
        try {
            holder.primaryResult = result;
            FlagHolder.tryComplete(holder);
        } finally {
            lock.unlock();
        }
    }
}
