/*
 * Binder wrapper for the telemetry service interface; all of its behavior comes from se.a_2.
 */
package app.telemetry;

import android.os.IBinder;

public final class TelemetryClientProxy extends se.a_2 {
    public TelemetryClientProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
