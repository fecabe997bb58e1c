/*
 * Builder registered with ClientTelemetry.API that makes a TelemetryClient. c casts the options
 * object to k_2, so an options object of any other type throws ClassCastException.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import zd.k_2;

public final class TelemetryClientBuilder extends wd.a_2.a_3 {

    @Override
    public final wd.a_2.f_2 c(Context context, Looper looper, zd.b_2 settings, Object options, wd.e_2.b_2 connectionCallbacks, wd.e_2.c_2 failedListener) {
        k_2 clientSettings = (k_2) options;
        return new TelemetryClient(context, looper, settings, clientSettings, connectionCallbacks, failedListener);
    }
}
