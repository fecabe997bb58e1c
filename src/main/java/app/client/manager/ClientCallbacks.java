/*
 * Routes connection callbacks into ApiClientImpl. Suspension moves the client to its disconnected
 * state and then notifies its listener. execute queues a request and runs it against the
 * Api.Client registered for the request's key. disconnect forces the disconnected state. The
 * begin, connect, connection and failure callbacks do nothing here.
 */
package app.client.manager;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.a_2;
import com.google.android.gms.common.internal.Preconditions;

public final class ClientCallbacks implements ConnectionCallbacks {
    public final ApiClientImpl client;

    public ClientCallbacks(ApiClientImpl client) {
        this.client = client;
    }
	
	@Override
    public final void handleSuspended(int i) {
        ApiClientImpl client = this.client;
        // The state changes before the listener hears of the suspension, so the listener already
        // sees the client disconnected.
        client.enterDisconnectedState();
        client.listener.notifySuspended(i);
    }

    @Override
    public final void handleConnected(Bundle bundle) {
    }

    @Override
    public final void begin() {
    }

    @Override
    public final void connect() {
    }
    
    @Override
    public final a_2 execute(a_2 connectionRequest) {
    	ApiClientImpl client = this.client;
    	try {
            // The request is added to the shared queue and gets the queue's resultCallback before
            // it runs, so the early-return paths below still leave it tracked.
            RequestQueue requestQueue = client.state.requestQueue;
            requestQueue.requests.add(connectionRequest);
            connectionRequest.e.set(requestQueue.resultCallback);
            ClientState clientState = client.state;
            Api.ClientKey clientKey = connectionRequest.m;
            Api.Client apiClient = (Api.Client) clientState.clients.get(clientKey);
            // Fails fast if no client was registered under the request's key.
            Preconditions.checkNotNull(apiClient, "Appropriate Api was not requested.");
            // A disconnected client whose key is in failedKeys is never called. The request gets
            // status code 17 and is returned at once.
            if (!apiClient.isConnected() && client.failedKeys.containsKey(clientKey)) {
                connectionRequest.k(new Status(17, null, null, null));
                return connectionRequest;
            }
            try {
                connectionRequest.j(apiClient);
                return connectionRequest;
            } catch (DeadObjectException e) {
                connectionRequest.k(new Status(8, e.getLocalizedMessage(), null, null));
                throw e;
            } catch (RemoteException e) {
                connectionRequest.k(new Status(8, e.getLocalizedMessage(), null, null));
                return connectionRequest;
            }
        } catch (DeadObjectException e) {
	        // The remote side died; hand the state change over to the client's handler.
	        StateMessage message = new StateMessage(this, this);
	        // The StateMessage is sent as message code 1 and is handled later on the client's
	        // handler thread, not inside this call.
	        Handler handler = client.handler;
	        handler.sendMessage(handler.obtainMessage(1, message));
	    }
        // Reached only after a DeadObjectException was caught. The request is still returned to
        // the caller.
        return connectionRequest;
    }
    
    @Override
	public final boolean disconnect() {
        ApiClientImpl client = this.client;
        // getClass() here only forces a null check on state before the transition.
        client.state.getClass();
        client.enterDisconnectedState();
        return true;
    }

	@Override
	public final void handleConnectionFailure(ConnectionResult result, Api api, boolean reportFailures) {
	}
}
