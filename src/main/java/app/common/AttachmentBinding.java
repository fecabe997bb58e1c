package app.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import java.util.ArrayList;

/**
 * The app's push notifications: the messages kept for the notification shown, which sign-out and a
 * message without a record empty, and the notifications on screen. The messages not opened yet
 * are shown as one notification (a list when several wait) that opens the main screen with the
 * message's rfid and action.
 */
public final class AttachmentBinding {

    private static final String CHANNEL_ID = "ze_push_notifications";
    private static final int NOTIFICATION_ID = 1001;

    public static final ArrayList<String> notificationMessages = new ArrayList<>();

    public static void showNotification(String message, String rfid, String action) {
        Context context = BaseAppDelegate.getInstance();
        notificationMessages.add(message);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.notifications), NotificationManager.IMPORTANCE_HIGH));
        }
        boolean single = notificationMessages.size() == 1;
        // The main screen reads these extras: a single message opens its record by its rfid.
        Intent intent = new Intent().setClassName(context, "main.MainNavigationActivity")
                .putExtra("external_action", "ga_category_push_notification")
                .putExtra("is_single_notification", single)
                .putExtra("push_notification_rfid", rfid)
                .putExtra("push_notification_action", action)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_icon_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        if (!single) {
            NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
            for (String line : notificationMessages) {
                style.addLine(line);
            }
            builder.setStyle(style).setNumber(notificationMessages.size());
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Opens what a push for the current organisation points at: an expense push ("exp") opens the
     * expense's details by its id; a push for a module the main screen's own module switch names (the names its
     * links use: reports, approvals, trips, advances, purchase requests) goes to that switch, which opens the
     * item's details as a link would; a push for another module leaves the main screen showing.
     */
    public static void openNotificationTarget(Context context, String module, String entityId, String action) {
        if ("exp".equals(module) && entityId != null && !entityId.isEmpty()) {
            context.startActivity(new Intent().setClassName(context, "activities.expense.expensedetails.ExpenseDetailsActivity")
                    .putExtra("entity_id", entityId)
                    .putExtra("src", "ga_category_push_notification")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (MAIN_SCREEN_MODULES.contains(module) && entityId != null && !entityId.isEmpty()) {
            context.startActivity(new Intent().setClassName(context, "main.MainNavigationActivity")
                    .putExtra("url_redirection", true)
                    .putExtra("module", module)
                    .putExtra("entity_id", entityId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The modules MainNavigationActivity.handleDeepLink opens an item of. */
    private static final java.util.List<String> MAIN_SCREEN_MODULES = java.util.Arrays.asList("expenses", "approvals",
            "expensereports", "trips", "tripsapproval", "advancepayments", "advanceapprovals", "purchaserequests",
            "purchaserequestapprovals");

    public static void clearNotifications() {
        notificationMessages.clear();
        BaseAppDelegate app = BaseAppDelegate.getInstanceOrNull();
        if (app != null) {
            ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        }
    }

    /** Whether the device has the push service (Google Play services) that delivers the notifications. */
    public static boolean isPushServiceAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(BaseAppDelegate.getInstance()) == ConnectionResult.SUCCESS;
    }

    /** Whether the user lets the app post notifications. */
    public static boolean isPushEnabled() {
        return NotificationManagerCompat.from(BaseAppDelegate.getInstance()).areNotificationsEnabled();
    }
}
