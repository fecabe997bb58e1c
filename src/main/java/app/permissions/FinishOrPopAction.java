/*
 * A back action that either finishes the activity reached from the stored context or pops the
 * navigation back stack. The choice is made once, by the finishActivity flag given at
 * construction. TroubleshootBar creates one as the back handler of its top bar.
 */
package app.permissions;

import android.app.Activity;
import android.content.Context;

import mileage.tracking.TrackingUtilKt;

public final class FinishOrPopAction implements kotlin.jvm.functions.Function0 {
    public final boolean finishActivity;
    public final Context context;
    public final androidx.navigation.NavController navController;

    public FinishOrPopAction(Context context, androidx.navigation.NavController navController, boolean finishActivity) {
        this.finishActivity = finishActivity;
        this.context = context;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        if (finishActivity) {
            Activity findActivity = TrackingUtilKt.findActivity(context);
            // If no activity can be reached from the context, the action does nothing.
            if (findActivity != null) {
                findActivity.finish();
            }
        } else {
            androidx.navigation.NavController navController = this.navController;
            // A null controller is accepted; with finishActivity false the action then does
            // nothing.
            if (navController != null) {
                navController.popBackStack();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
