package app.client.manager;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Hears both how a client's connection goes and how it fails.
 */
public interface ConnectionCallbacksListener extends GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
}
