package app.common;

import android.app.NotificationManager;
import android.content.Context;

import com.zoho.finance.common.BaseAppDelegate;

import java.util.ArrayList;

/**
 * The app's push notifications: the messages kept for the notification shown, which sign-out and a
 * message without a record empty, and the notifications on screen.
 */
public final class AttachmentBinding {

    public static final ArrayList<String> notificationMessages = new ArrayList<>();

    public static void clearNotifications() {
        BaseAppDelegate app = BaseAppDelegate.getInstanceOrNull();
        if (app != null) {
            ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        }
    }
}
