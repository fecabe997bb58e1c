/*
 * Handles the Boolean result of a notification permission request. On a grant it writes to the
 * controller's notificationGranted state whether notifications are allowed, then sets
 * askNextPermission to true so the next request can follow. On a refusal it shows a PermissionData
 * dialog built from the notification strings and icon. The dialog takes one of two forms,
 * depending on whether Android would show a rationale. The rationale form records the permission
 * as asked, and the other form reads that record.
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

public final class NotificationPermissionHandler implements Function1 {
    public final ResultCallback permissionController;
    public final Context context;
    /**
     * State held by the caller and written only in the granted path, so a refused notification
     * request does not advance the sequence.
     */
    public final MutableState askNextPermission;

    public NotificationPermissionHandler(Context context, ResultCallback permissionController, MutableState askNextPermission) {
        this.permissionController = permissionController;
        this.context = context;
        this.askNextPermission = askNextPermission;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Boolean cast is unboxed, so passing null throws rather than counting as false.
        boolean isGranted = (Boolean) obj;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        MutableState askNextPermission = this.askNextPermission;
        Intrinsics.checkNotNullParameter(askNextPermission, "$askNextPermission$delegate");
        ResultCallback permissionController = this.permissionController;
        if (isGranted) {
            // Notifications are a runtime permission only from API 33
            permissionController.notificationGranted.setValue(Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0);
            Boolean valueOf = Boolean.TRUE;
            askNextPermission.setValue(valueOf);
        } else {
            AppCompatActivity activity = TrackingUtilKt.findActivity(context);
            // With no activity found from the context there is nothing to ask about a rationale,
            // and the second dialog form is used.
            if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
                String string = context.getString(R.string.notification_permission);
                String localizedString = MarkerClickListener.getLocalizedString(string, "getString(...)", context, R.string.notification_permission_desc, "getString(...)");
                String string2 = context.getString(R.string.notification_permission_steps);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // Shown with the asked flag false, after which the permission is marked as asked.
                // A later refusal through the other branch then reads that mark.
                permissionController.showPermissionDialog(new PermissionData(string, localizedString, null, R.drawable.ic_noifications, string2, "android.permission.POST_NOTIFICATIONS", false, 196));
                permissionController.markPermissionAsked("android.permission.POST_NOTIFICATIONS");
            } else {
                String string3 = context.getString(R.string.notification_permission);
                String localizedString2 = MarkerClickListener.getLocalizedString(string3, "getString(...)", context, R.string.notification_permission_desc, "getString(...)");
                String string4 = context.getString(R.string.notification_permission_steps);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                // Reads the controller's stored asked value for POST_NOTIFICATIONS and hands it to
                // the dialog.
                boolean isPermissionAsked = permissionController.isPermissionAsked("android.permission.POST_NOTIFICATIONS");
                permissionController.showPermissionDialog(new PermissionData(string3, localizedString2, null, R.drawable.ic_noifications, string4, "android.permission.POST_NOTIFICATIONS", isPermissionAsked, 68));
            }
        }
        return Unit.INSTANCE;
    }
}
