/*
 * Wraps one object and uses it in two ways. apply treats it as an n0.a_2 and passes that result to
 * f_2.d, while c treats it as TelemetryData and sends it over the telemetry binder. fromRootView
 * covers the view case and requires a non-null LinearLayout. Each method casts data to the type it
 * needs, so a holder built with an object of another type throws ClassCastException there.
 */
package app.telemetry;

import android.os.Parcel;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.common.internal.TelemetryData;

import e1.f_2;

import app.location.listener.m_2;

import app.client.manager.n_2;

public final class TelemetryHolder implements n_2, e1.a_2 {
    public final Object data;

    public TelemetryHolder(Object rootView) {
        this.data = rootView;
    }

    public static TelemetryHolder fromRootView(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException unless the view is a LinearLayout.
        return new TelemetryHolder((LinearLayout) rootView);
    }

    @Override
    public og.a_2 apply(Object vm) {
        return f_2.d(((n0.a_2) this.data).apply(vm));
    }

    @Override
    public void c(Object obj, Object obj2) {
        try {
            zd.a_2 bridge = (TelemetryClient) obj;
            m_2 completionSource = (m_2) obj2;
            wd.a_2 api = ClientTelemetry.API;
            TelemetryClientProxy telemetryClientProxy = (TelemetryClientProxy) bridge.z();
            Parcel parcel = Parcel.obtain();
            // The parcel holds the interface token first. Then comes a 0 when the data is null, or
            // a 1 followed by the data written through its own writeToParcel.
            parcel.writeInterfaceToken(telemetryClientProxy.s);
            int i = se.c_2.a;
            TelemetryData telemetryData = (TelemetryData) this.data;
            if (telemetryData == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                telemetryData.writeToParcel(parcel, 0);
            }
            try {
                // Uses transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY, so no reply
                // parcel is passed. The finally block recycles the request parcel even when
                // transact throws.
                telemetryClientProxy.r.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // b(null) runs only after the transaction is sent; any failure skips it and is
            // rethrown unchanged through sneakyThrow.
            completionSource.b(null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions from the binder call without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
