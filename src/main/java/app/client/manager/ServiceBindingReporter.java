/*
 * Receives service binding reports for one Api during a ConnectionManager's connect sequence,
 * holding the manager only weakly. Under the manager's lock, and only at stage 0, it hands
 * failures to the manager. Once every binding has reported, the manager continues connecting.
 */
package app.client.manager;

import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.ref.WeakReference;

public final class ServiceBindingReporter implements BaseGmsClient.ConnectionProgressReportCallbacks {
	public final boolean reportFailures;
	public final WeakReference managerRef;
	public final Api api;

    public ServiceBindingReporter(ConnectionManager connectionManager, Api api, boolean reportFailures) {
        this.managerRef = new WeakReference<>(connectionManager);
        this.api = api;
        this.reportFailures = reportFailures;
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult connectionResult) {
    	ConnectionManager connectionManager = (ConnectionManager) this.managerRef.get();
        // If the manager has already been collected, the report is dropped.
        if (connectionManager == null) return;
        // Must run on the client's looper thread; any other thread throws IllegalStateException.
        Preconditions.checkState(Looper.myLooper() == connectionManager.client.state.looper, "onReportServiceBinding must be called on the GoogleApiClient handler thread");
        connectionManager.lock.lock();
        try {
            // Reports arriving at any stage other than 0 are ignored.
            if (connectionManager.isAtStage(0)) {
                if (!connectionResult.isSuccess()) {
                    connectionManager.handleBindingFailure(connectionResult, this.api, this.reportFailures);
                }
                // Checked after successes too, so the last report triggers continuation whether it
                // failed or not.
                if (connectionManager.allBindingsReported()) {
                	connectionManager.continueConnecting();
                }
            }
        } finally {
        	connectionManager.lock.unlock();
        }
    }
}
