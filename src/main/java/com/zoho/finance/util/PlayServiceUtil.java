/*
 * Helpers for Google Play services. checkPlayServices returns the raw availability status code,
 * checked against the version constant of the client library the app links. ZFMileageGPSUtil
 * interprets that code. createGoogleAPIClient assembles a client for one API plus its connection
 * listeners.
 */
package com.zoho.finance.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class PlayServiceUtil {

	public static int checkPlayServices(Activity activity) {
		GoogleApiAvailability util = GoogleApiAvailability.getInstance();
		int int_google_play_services = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
		// The returned code is passed through unchanged; callers switch on it.
		return util.isGooglePlayServicesAvailable(activity, int_google_play_services);
	}

	public static GoogleApiClient createGoogleAPIClient(Context context,
			Api api,
			GoogleApiClient.ConnectionCallbacks connectionCallBacks,
			GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
		GoogleApiClient.Builder apiClient = new GoogleApiClient.Builder(context);
		apiClient.addApi(api);
		apiClient.addConnectionCallbacks(connectionCallBacks);
		apiClient.addOnConnectionFailedListener(connectionFailedListener);
		// build() returns an unconnected client; callers connect it themselves.
		return apiClient.build();
	}
}
