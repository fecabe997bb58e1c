/*
 * Per-key binding callback for ApiManager. Binding reports are posted as a ConnectionResultTask
 * onto the manager's handler, which reads and updates this object's broker, scopes and bound
 * fields. Failures handed to deliverFailure go straight to the key's ApiRecord.
 */
package app.client.manager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

import java.util.Set;

public final class ServiceBindingHandler implements BaseGmsClient.ConnectionProgressReportCallbacks {
	public final Api.Client client;
	public final ApiKey key;
	public final ApiManager manager;
	public com.google.android.gms.common.internal.b_2 broker;
	/**
	 * Raw set of scopes, null until assigned; it is passed along with broker when the remote
	 * service is requested.
	 */
	public Set scopes;
    public boolean bound;

    public ServiceBindingHandler(ApiManager apiManager, Api.Client client, ApiKey apiKey) {
        this.manager = apiManager;
        this.broker = null;
        this.scopes = null;
        this.bound = false;
        this.client = client;
        this.key = apiKey;
    }

    /**
     * Does nothing if no record exists for this key.
     */
    public final void deliverFailure(ConnectionResult connectionResult) {
    	ApiRecord record = (ApiRecord) this.manager.records.get(this.key);
    	if (record != null) {
    		record.onConnectionFailed(connectionResult);
        }
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult connectionResult) {
    	// Posting moves the handling onto the manager's handler rather than running it in the
    	// callback.
    	this.manager.handler.post(new ConnectionResultTask(this, connectionResult));
    }
}
