/*
 * Handles the Boolean result of a background location permission request. On a grant it stores,
 * through setPermissionGranted, a fresh check of the relevant location permission, then sets
 * askNextPermission to true so the next request can follow. On a refusal it shows a location
 * PermissionData dialog using the loc_permission strings and the ic_accuracy icon. The dialog has
 * one of two forms, chosen by whether Android would show a rationale for background location. The
 * rationale form records the permission as asked, and the other form reads that record back into
 * its dialog data.
 */
package app.permissions;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.MutableState;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zoho.expense.R;

import app.expense.callbacks.MarkerClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import permissions.ResultCallback;

import mileage.tracking.TrackingUtilKt;

public final class BackgroundLocationPermissionHandler implements Function1 {
    public final ResultCallback permissionController;
    public final Context context;
    /**
     * Caller-owned Compose state. It is written only when the result is granted, so a refusal does
     * not move on to another request.
     */
    public final MutableState askNextPermission;

    public BackgroundLocationPermissionHandler(Context context, ResultCallback permissionController, MutableState askNextPermission) {
        this.permissionController = permissionController;
        this.context = context;
        this.askNextPermission = askNextPermission;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing the cast result means a null argument throws instead of counting as a refusal.
        boolean isGranted = (Boolean) obj;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        MutableState askNextPermission = this.askNextPermission;
        Intrinsics.checkNotNullParameter(askNextPermission, "$askNextPermission$delegate");
        ResultCallback permissionController = this.permissionController;
        if (isGranted) {
            // Background location only exists from API 29; older versions rely on fine location
            boolean hasPermission = Build.VERSION.SDK_INT >= 29
                    ? ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0
                    : ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
            // The controller gets the checked state, not isGranted. A granted callback can
            // therefore still store false if the checked permission is not held.
            permissionController.setPermissionGranted(hasPermission);
            Boolean valueOf = Boolean.TRUE;
            askNextPermission.setValue(valueOf);
        } else {
            AppCompatActivity activity = TrackingUtilKt.findActivity(context);
            // Without an activity from the context no rationale can be asked about, and the
            // non-rationale dialog is shown instead.
            if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                String string = context.getString(R.string.loc_permission);
                String localizedString = MarkerClickListener.getLocalizedString(string, "getString(...)", context, R.string.loc_permission_desc, "getString(...)");
                String string2 = context.getString(R.string.location_permission_dialog_steps);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The dialog is built with the asked flag false, and the permission is marked as
                // asked only afterwards. The other branch can then pick up that mark on a later
                // refusal.
                permissionController.showPermissionDialog(new PermissionData(string, localizedString, null, R.drawable.ic_accuracy, string2, "android.permission.ACCESS_BACKGROUND_LOCATION", false, 196));
                permissionController.markPermissionAsked("android.permission.ACCESS_BACKGROUND_LOCATION");
            } else {
                String string3 = context.getString(R.string.loc_permission);
                String localizedString2 = MarkerClickListener.getLocalizedString(string3, "getString(...)", context, R.string.loc_permission_desc, "getString(...)");
                String string4 = context.getString(R.string.location_permission_dialog_steps);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                // Takes the controller's stored value for background location and passes it into
                // the dialog data.
                boolean isPermissionAsked = permissionController.isPermissionAsked("android.permission.ACCESS_BACKGROUND_LOCATION");
                permissionController.showPermissionDialog(new PermissionData(string3, localizedString2, null, R.drawable.ic_accuracy, string4, "android.permission.ACCESS_BACKGROUND_LOCATION", isPermissionAsked, 68));
            }
        }
        return Unit.INSTANCE;
    }
}
