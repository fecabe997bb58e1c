/*
 * Client API subclass for telemetry. Its static descriptor, named "ClientTelemetry.API", is built
 * once at class load from a new key and a TelemetryClientBuilder. The constructor passes every
 * argument to wd.d_2 unchanged.
 */
package app.telemetry;

import android.app.Activity;
import android.content.Context;

public final class ClientTelemetry extends wd.d_2 {
    public static final wd.a_2 API;

    static {
        wd.a_2.g_2 key = new wd.a_2.g_2<>();
        TelemetryClientBuilder telemetryClientBuilder = new TelemetryClientBuilder();
        API = new wd.a_2<>("ClientTelemetry.API", telemetryClientBuilder, key);
    }

    public ClientTelemetry(Context context, Activity activity, wd.a_2 api, wd.a_2.d_2 settings, wd.d_2.a_2 policy) {
        super(context, activity, api, settings, policy);
    }
}
