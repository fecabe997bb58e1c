package com.zoho.accounts.zohoaccounts;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.RemoteException;

import com.zoho.expense.R;

import tabs.TabClient;
import tabs.TabLaunchIntent;
import tabs.TabServiceConnection;
import tabs.TabSession;
import tabs.TabSessionCallback;
import tabservice.TabService;

/**
 * Configuration helper for Chrome Custom Tabs session/intent setup.
 *
 * <p>Holds the activity, callbacks, toolbar color and launch mode, then builds Custom Tabs sessions/intents with the required extras and the DC switch action button.</p>
 */
public final class CustomTabsConfig {
    public String url;
    public ChromeTabActivity activity;
    public String redirectUrl;
    public TabSession session;
    public CustomTabsCallbackHandler callbackHandler;
    public TabServiceConnection.Client client;
    public ChromeTabActivity.ChromeTabActivityListener activityListener;
    public ChromeTabActivity.ChromeTabCallback tabCallback;
    public int toolbarColor;
    public int launchMode;

    /**
     * Builds the custom tab intent.
     *
     * @return constructed intent.
     */
    public final TabLaunchIntent buildCustomTabIntent() {

        final TabLaunchIntent.Builder builder = new TabLaunchIntent.Builder(getSession());
        Intent intent = builder.intent;
        // Value 1 asks the browser to show the page title in the toolbar.
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // Toolbar color is always fully opaque
        Integer color = this.toolbarColor | 0xff000000;
        builder.colorParams.toolbarColor = color;
        AppConfig config = AppConfig.instance;
        // The DC switch button is added only for launch modes 0 and 1 and only when the switch is
        // enabled in the app config.
        if ((launchMode == 0 || launchMode == 1) && config.dcSwitchEnabled) {
            // The icon shows the data center currently in use.
            final int dcIndicatorDrawable = !config.isComDc ? R.drawable.cn : R.drawable.com;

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

        return builder.build();
    }

    /**
     * Returns the session, creating it when a client is connected.
     *
     * @return resolved session, or null.
     */
    public final TabSession getSession() {
        TabClient connection = this.client;
        TabSession newSession = null;
        // Without a connected client any old session is dropped and null is returned, so the
        // intent is built without a session.
        if (connection == null) {
            this.session = null;
        } else if (this.session == null) {
            TabSessionCallback callback = new TabSessionCallback(this.tabCallback);
            TabService service = connection.service;
            boolean started;
            try {
                // A binder failure is treated the same as the service refusing the session.
                started = service.newSession(callback);
            } catch (RemoteException e) {
                started = false;
            }
            if (started) {
                newSession = new TabSession(service, callback, connection.component);
            }
            // Set even when the session could not be started, so the next call tries again.
            this.session = newSession;
        }
        return this.session;
    }
}
