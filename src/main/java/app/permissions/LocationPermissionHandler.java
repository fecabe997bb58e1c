/*
 * Handles the Boolean result of a location permission request. A grant stores, through
 * setPermissionGranted, a fresh check of background location on API 29 and up, or of fine location
 * below that. A refusal shows a location PermissionData dialog in one of two forms, depending on
 * whether Android would show a rationale for background location. Unlike the handlers that take
 * askNextPermission, it holds no shared state, so nothing here moves on to another request.
 */
package app.permissions;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zoho.expense.R;

import app.expense.callbacks.MarkerClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import permissions.ResultCallback;

import mileage.tracking.TrackingUtilKt;

public final class LocationPermissionHandler implements Function1 {
    public final ResultCallback permissionController;
    public final Context context;

    public LocationPermissionHandler(Context context, ResultCallback permissionController) {
        this.permissionController = permissionController;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing the cast result means a null argument throws rather than being read as a
        // refusal.
        boolean isGranted = (Boolean) obj;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        ResultCallback permissionController = this.permissionController;
        if (isGranted) {
            // Background location only exists from API 29; older versions rely on fine location
            boolean hasPermission = Build.VERSION.SDK_INT >= 29
                    ? ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0
                    : ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
            // Passes the checked state instead of isGranted, so the stored value follows what the
            // permission check reports.
            permissionController.setPermissionGranted(hasPermission);
        } else {
            AppCompatActivity activity = TrackingUtilKt.findActivity(context);
            // Asking about a rationale needs an activity. When findActivity returns null, the
            // second dialog form is chosen.
            if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                String string = context.getString(R.string.loc_permission);
                String localizedString = MarkerClickListener.getLocalizedString(string, "getString(...)", context, R.string.loc_permission_desc, "getString(...)");
                String string2 = context.getString(R.string.location_permission_dialog_steps);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The dialog data carries false for the asked flag, and only after it is shown is
                // the permission recorded as asked for later refusals.
                permissionController.showPermissionDialog(new PermissionData(string, localizedString, null, R.drawable.ic_accuracy, string2, "android.permission.ACCESS_BACKGROUND_LOCATION", false, 196));
                permissionController.markPermissionAsked("android.permission.ACCESS_BACKGROUND_LOCATION");
            } else {
                String string3 = context.getString(R.string.loc_permission);
                String localizedString2 = MarkerClickListener.getLocalizedString(string3, "getString(...)", context, R.string.loc_permission_desc, "getString(...)");
                String string4 = context.getString(R.string.location_permission_dialog_steps);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                // The value the rationale branch may have stored earlier is read here and placed
                // into the dialog data.
                boolean isPermissionAsked = permissionController.isPermissionAsked("android.permission.ACCESS_BACKGROUND_LOCATION");
                permissionController.showPermissionDialog(new PermissionData(string3, localizedString2, null, R.drawable.ic_accuracy, string4, "android.permission.ACCESS_BACKGROUND_LOCATION", isPermissionAsked, 68));
            }
        }
        return Unit.INSTANCE;
    }
}
