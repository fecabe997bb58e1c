/*
 * Defers one of three actions until invoke, chosen by kind. Kind 0 returns a
 * FusedLocationProviderClient for the GeofenceManager in arg. Kind 1 calls the Function1 in arg
 * with an empty string. Any other kind invokes the RalnoNiaActionCallback in arg.
 */
package app.geofence;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.google.android.gms.location.LocationServices;

import mileage.ui.RalnoNiaActionCallback;

import kotlin.jvm.internal.Intrinsics;

public final class FenceSupplier implements Function0 {
    public final int kind;
    public final Object arg;

    public FenceSupplier(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                GeofenceManager manager = (GeofenceManager) arg;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                // GeofenceManager wraps this case in a lazy value, so the client is created once
                // per manager, on first use.
                return LocationServices.getFusedLocationProviderClient(manager.context);
            case 1:
                ((Function1) arg).invoke("");
                return Unit.INSTANCE;
            default:
                ((RalnoNiaActionCallback) arg).invoke();
                return Unit.INSTANCE;
        }
    }
}
