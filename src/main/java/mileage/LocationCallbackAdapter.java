/*
 * Adapter with two callback roles over one untyped target. onSuccess passes a task result
 * unchanged to a LocationAccuracyHandler target. d stores the completer in an AtomicReference
 * target and returns a fixed label.
 */
package mileage;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zoho.finance.gps.activity.ZFMileageGPS;

import e5.b_2;

import java.util.concurrent.atomic.AtomicReference;

// Forwards a location to a handler target; stores a completer for an AtomicReference target
public final class LocationCallbackAdapter implements OnSuccessListener, b_2.c_2 {
    public final Object target;

    public LocationCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The target must be a LocationAccuracyHandler here, or the cast throws.
        int token = ZFMileageGPS.classToken;
        ((LocationAccuracyHandler) this.target).invoke(obj);
    }

    @Override
    public final Object d(b_2.a_2 completer) {
        ((AtomicReference) this.target).set(completer);
        // A fixed descriptive label, not a value derived from the completer.
        return "mReleasedFuture";
    }
}
