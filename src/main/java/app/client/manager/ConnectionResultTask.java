/*
 * Runs on the manager's handler to act on a service binding result. It finds the ApiRecord for the
 * binding's key. On success it marks the binding bound and requests the remote service; on failure
 * it passes the result to the record.
 */
package app.client.manager;

import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.b_2;

public final class ConnectionResultTask implements Runnable {
    public final ServiceBindingHandler binding;
	public final ConnectionResult result;

    public ConnectionResultTask(ServiceBindingHandler serviceBindingHandler, ConnectionResult connectionResult) {
        this.binding = serviceBindingHandler;
        this.result = connectionResult;
    }

	@Override
    public final void run() {
		ServiceBindingHandler binding = this.binding;
		ApiRecord record = (ApiRecord) binding.manager.records.get(binding.key);
		// Stops silently if no record exists for the key when the task runs.
		if (record == null) {
            return;
        }
		ConnectionResult result = this.result;
		if (result.isSuccess()) {
			binding.bound = true;
            Api.Client client = binding.client;
            // Clients needing no sign-in fetch the service at once, with no broker and their
            // connectionless scopes. A SecurityException terminates the client and fails the
            // record with ConnectionResult code 10.
            if (!client.requiresSignIn()) {
                try {
                    client.getRemoteService((b_2) null, client.getScopesForConnectionlessNonSignIn());
                    return;
                } catch (SecurityException e) {
                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                    client.terminate("Failed to get service from broker.");
                    record.failConnection(new ConnectionResult(10), null);
                    return;
                }
            }
            if (binding.bound) {
            	b_2 broker = binding.broker;
                // Sign-in clients request the service only once a broker has been stored on the
                // binding; with no broker, nothing is requested here.
                if (broker != null) {
                	client.getRemoteService(broker, binding.scopes);
                }
            }
            return;
		} else {
        	record.failConnection(result, null);
		}
    }
}
