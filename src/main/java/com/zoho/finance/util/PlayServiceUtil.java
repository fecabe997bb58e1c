package com.zoho.finance.util;

import android.app.Activity;
import android.content.Context;

import x0.e.a.b.c.b;
import x0.e.a.b.c.c;
import x0.e.a.b.c.k.a;
import x0.e.a.b.c.k.d;

public class PlayServiceUtil {

	/**
	 * Returns the Play Services status code. ZFMileageGPSUtil treats 0 as available and 1 to 3 as
	 * missing, needing an update, or disabled.
	 */
	public static int checkPlayServices(Activity activity) {
		b util = b.d;
		int int_google_play_services = c.a_4;
		return util.a(activity, int_google_play_services);
	}

	public static d createGoogleAPIClient(Context context,
			a api,
			d.b connectionCallBacks,
			d.c connectionFailedListener) {
		// The API and both listeners are added before building, so the client is returned fully
		// configured.
		d.a apiClient = new d.a(context);
		apiClient.a(api);
		apiClient.a(connectionCallBacks);
		apiClient.a(connectionFailedListener);
		return apiClient.a();
	}
}
