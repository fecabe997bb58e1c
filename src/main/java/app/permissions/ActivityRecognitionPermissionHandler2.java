/*
 * Handles the boolean result of an activity-recognition permission request and passes the outcome
 * to the shared ResultCallback. On a grant it checks the permission again and stores the result in
 * activityRecognitionGranted. On a denial it builds a PermissionData for the physical-activity
 * permission, with a localized title, description, steps text and icon, and hands it to
 * showPermission. The denial path splits on p5.a_2.f for the activity found from the context: one
 * branch records the permission as asked, and the other reads back whether it was asked before.
 */
package app.permissions;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.expense.R;

import app.expense.callbacks.MarkerClickListener;
import mileage.tracking.TrackingUtilKt;
import up.ResultCallback;

public final class ActivityRecognitionPermissionHandler2 implements st.l_2 {
    public final ResultCallback viewModel;
    public final Context context;

    public ActivityRecognitionPermissionHandler2(Context context, ResultCallback viewModel) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object q(Object obj) {
        // The argument is cast straight to Boolean and unboxed, so a caller must pass a non-null
        // Boolean.
        boolean granted = ((Boolean) obj).booleanValue();
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        ResultCallback viewModel = this.viewModel;
        if (granted) {
            // Example: on API 28 the flag stays true. On API 29 or later it turns false only when
            // r5.a_2.a returns non-zero for the permission.
            boolean flag = true;
            // Below API 29 the permission is implicitly granted
            if (Build.VERSION.SDK_INT >= 29 && r5.a_2.a(context, "android.permission.ACTIVITY_RECOGNITION") != 0) {
                flag = false;
            }
            viewModel.activityRecognitionGranted.setValue(flag);
        } else {
            // If no activity can be reached from the context, findActivity is null and the else
            // branch runs.
            AppCompatActivity findActivity = TrackingUtilKt.findActivity(context);
            if (findActivity != null && p5.a_2.f(findActivity, "android.permission.ACTIVITY_RECOGNITION")) {
                String string = context.getString(R.string.physical_activity);
                String localStr1 = MarkerClickListener.getLocalizedString(string, "getString(...)", context, R.string.physical_activity_desc, "getString(...)");
                String string2 = context.getString(R.string.physical_activity_steps);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The seventh argument is fixed to false here. markPermissionAsked runs only after
                // showPermission, so a later denial that reaches the else branch reads this record
                // through hasAskedPermission.
                viewModel.showPermission(new PermissionData(string, localStr1, null, R.drawable.ic_physical_activity, string2, "android.permission.ACTIVITY_RECOGNITION", false, 196));
                viewModel.markPermissionAsked("android.permission.ACTIVITY_RECOGNITION");
            } else {
                String string3 = context.getString(R.string.physical_activity);
                String localStr12 = MarkerClickListener.getLocalizedString(string3, "getString(...)", context, R.string.physical_activity_desc, "getString(...)");
                String string4 = context.getString(R.string.physical_activity_steps);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                // What an earlier denial recorded through markPermissionAsked is passed as the
                // seventh argument instead of a fixed false.
                boolean asked = viewModel.hasAskedPermission("android.permission.ACTIVITY_RECOGNITION");
                viewModel.showPermission(new PermissionData(string3, localStr12, null, R.drawable.ic_physical_activity, string4, "android.permission.ACTIVITY_RECOGNITION", asked, 68));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
