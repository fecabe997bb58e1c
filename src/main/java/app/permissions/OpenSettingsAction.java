package app.permissions;

import android.content.Context;

import coupler.AppCoupler;

/**
 * Click action that sends the GPS tracking feedback mail through the app coupler, with no feedback text.
 */
public final class OpenSettingsAction implements kotlin.jvm.functions.Function0 {
    public final AppCoupler appCoupler;
    public final Context context;

    public OpenSettingsAction(Context context, AppCoupler appCoupler) {
        this.appCoupler = appCoupler;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        this.appCoupler.showGpsTrackingNotice(this.context, null);
        return kotlin.Unit.INSTANCE;
    }
}
