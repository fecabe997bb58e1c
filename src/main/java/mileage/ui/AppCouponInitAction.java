/*
 * Deferred no-argument callback that, when invoked, initializes the held AppCoupler with the held
 * Context and returns Unit.
 */
package mileage.ui;

import android.content.Context;

import coupler.AppCoupler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AppCouponInitAction implements Function0 {
    public final AppCoupler appCoupler;

    public final Context context;

    public AppCouponInitAction(Context context, AppCoupler appCoupler) {
        this.appCoupler = appCoupler;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        AppCoupler appCoupler = this.appCoupler;
        // A null coupler makes this check throw, so init is never reached with a missing coupler.
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        appCoupler.init(this.context);
        return Unit.INSTANCE;
    }
}
