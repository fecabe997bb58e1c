/*
 * Relays connection events into a shared FlagHolder while holding its lock. Connect and fail both
 * record secondaryResult and then call tryComplete, and suspensions alternate through the
 * suspending flag shared with ResolvingConnectionCallbacks. onResponse instead casts the same
 * target to TravelDetailsViewModel, so an instance only works for the role its target actually
 * matches.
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
 * {@link FlagHolder} and track its secondary result, while {@code onResponse}
 * treats it as a {@link TravelDetailsViewModel} and posts the response.
 */
public final class ConnectionCallbacks implements ResponseCallback, ConnectionCallbacksListener {

    public final Object target;

    public ConnectionCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onConnectionSuspended(int cause) {
        FlagHolder holder = (FlagHolder) this.target;
        ReentrantLock lock = holder.lock;
        // Taking the shared lock makes the read-then-toggle of suspending atomic against
        // ResolvingConnectionCallbacks, which locks the same holder.
        lock.lock();
        try {
            // A first suspension is marked and passed on to the primary client. If the flag is
            // already set, it is cleared and FlagHolder.notifySuspended reports the suspension
            // instead.
            if (holder.suspending) {
                holder.suspending = false;
                FlagHolder.notifySuspended(holder, cause);
            } else {
                holder.suspending = true;
                holder.primaryClient.onConnectionSuspended(cause);
            }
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
            // Success and failure both land in secondaryResult under the lock, so tryComplete
            // always sees a consistent pair of results.
            holder.secondaryResult = ConnectionResult.RESULT_SUCCESS;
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
    public void onConnectionFailed(ConnectionResult connectionResult) {
        FlagHolder holder = (FlagHolder) this.target;
        ReentrantLock lock = holder.lock;
        lock.lock();
        try {
            holder.secondaryResult = connectionResult;
            FlagHolder.tryComplete(holder);
        } finally {
            lock.unlock();
        }
    }
}
