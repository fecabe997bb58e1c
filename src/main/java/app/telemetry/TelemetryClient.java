/*
 * Service-connection client for telemetry that gives its base class the values needed to bind: the
 * service interface descriptor, the start action string, a fixed integer from m(), the feature
 * list f_2.b and an empty Bundle of extras. v turns the bound IBinder into a TelemetryClientProxy,
 * and clientSettings keeps the options object passed in by TelemetryClientBuilder.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import se.f_2;

import zd.k_2;

public final class TelemetryClient extends zd.c_2 {
    public final k_2 clientSettings;

    public TelemetryClient(Context context, Looper looper, zd.b_2 settings, k_2 clientSettings, wd.e_2.b_2 connectionCallbacks, wd.e_2.c_2 failedListener) {
        super(context, looper, 270, settings, connectionCallbacks, failedListener);
        this.clientSettings = clientSettings;
    }

    @Override
    public final String A() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String B() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean C() {
        return true;
    }

    @Override
    public final int m() {
        return 203400000;
    }

    @Override
    public final IInterface v(IBinder iBinder) {
        // A null binder gives null. A local interface that is already a TelemetryClientProxy is
        // reused; otherwise the binder is wrapped in a new proxy under the same descriptor that
        // A() returns.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof TelemetryClientProxy) {
            return (TelemetryClientProxy) queryLocalInterface;
        }
        return new TelemetryClientProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    @Override
    public final Feature[] x() {
        return f_2.b;
    }

    @Override
    public final Bundle y() {
        return new Bundle();
    }
}
