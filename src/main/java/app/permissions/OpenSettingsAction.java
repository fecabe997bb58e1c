package app.permissions;

import android.content.Context;

import coupler.AppCoupler;

/**
 * Click action that opens settings through the app coupler, passing a null second argument.
 */
public final class OpenSettingsAction implements st.a_2 {
    public final AppCoupler appCoupler;
    public final Context context;

    public OpenSettingsAction(Context context, AppCoupler appCoupler) {
        this.appCoupler = appCoupler;
        this.context = context;
    }

    @Override
    public final Object a() {
        this.appCoupler.openSettings(this.context, null);
        return kotlin.Unit.INSTANCE;
    }
}
