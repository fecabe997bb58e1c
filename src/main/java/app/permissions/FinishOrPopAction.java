package app.permissions;

import android.app.Activity;
import android.content.Context;

import mileage.tracking.TrackingUtilKt;

/**
 * Back action that either finishes the hosting activity or pops the navigation back stack.
 */
public final class FinishOrPopAction implements st.a_2 {
    public final boolean finishActivity;
    public final Context context;
    public final androidx.navigation.e_2 navController;

    public FinishOrPopAction(Context context, androidx.navigation.e_2 navController, boolean finishActivity) {
        this.finishActivity = finishActivity;
        this.context = context;
        this.navController = navController;
    }

    @Override
    public final Object a() {
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        if (finishActivity) {
            Activity findActivity = TrackingUtilKt.findActivity(context);
            // When no activity is found from the context, or there is no nav controller, back does
            // nothing.
            if (findActivity != null) {
                findActivity.finish();
            }
        } else {
            androidx.navigation.e_2 navController = this.navController;
            if (navController != null) {
                navController.p();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
