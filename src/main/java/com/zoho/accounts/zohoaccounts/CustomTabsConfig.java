package com.zoho.accounts.zohoaccounts;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.RemoteException;

import com.zoho.expense.R;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

/**
 * Configuration helper for Chrome Custom Tabs session/intent setup.
 *
 * <p>Holds the activity, callbacks, toolbar color and launch mode, then builds Custom Tabs sessions/intents with the required extras and the DC switch action button.</p>
 */
public final class CustomTabsConfig {
    public String url;
    public ChromeTabActivity activity;
    public String redirectUrl;
    public CustomTabsSession session;
    public CustomTabsClient client;
    public Object activityListener;
    public ChromeTabCallback tabCallback;
    public TabServiceConnection connection;
    public String browserPackage;
    public int toolbarColor;
    public int launchMode;

    /**
     * Builds the custom tab intent.
     *
     * @return constructed intent.
     */
    public final CustomTabsIntent buildCustomTabIntent() {

        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(getSession());
        // Toolbar color is always fully opaque
        CustomTabsIntent tabIntent = builder.setToolbarColor(this.toolbarColor | 0xff000000).build();
        Intent intent = tabIntent.intent;
        // Value 1 asks the browser to show the page title in the toolbar.
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        IAMConfig config = IAMConfig.instance;
        // The DC switch button is added only for launch modes 0 and 1 and only when the switch is
        // enabled in the app config.
        if ((launchMode == 0 || launchMode == 1) && config.shouldShowDCTag) {
            // The icon shows the data center currently in use.
            final int dcIndicatorDrawable = config.isCNSetup ? R.drawable.cn : R.drawable.com;

            Intent actionIntent = new Intent(activity, CustomTabReceiver.class);
            actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent for this receiver;
            // FLAG_IMMUTABLE is required from Android 12 on.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0, actionIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), dcIndicatorDrawable);
            Bundle bundle = new Bundle();
            bundle.putInt("android.support.customtabs.customaction.ID", 0);
            bundle.putParcelable("android.support.customtabs.customaction.ICON", icon);
            bundle.putString("android.support.customtabs.customaction.DESCRIPTION", "DC SWITCH");
            bundle.putParcelable("android.support.customtabs.customaction.PENDING_INTENT", pendingIntent);
            intent.putExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE", bundle);
            // Lets the browser tint the icon to match the toolbar.
            intent.putExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON", true);
        }

        return tabIntent;
    }

    /**
     * Returns the session, creating it when a client is connected.
     *
     * @return resolved session, or null.
     */
    public final CustomTabsSession getSession() {
        CustomTabsClient connection = this.client;
        CustomTabsSession newSession = null;
        // Without a connected client any old session is dropped and null is returned, so the
        // intent is built without a session.
        if (connection == null) {
            this.session = null;
        } else if (this.session == null) {
            // A binder failure is treated the same as the service refusing the session: null.
            newSession = connection.newSession(this.tabCallback);
            // Set even when the session could not be started, so the next call tries again.
            this.session = newSession;
        }
        return this.session;
    }
}
