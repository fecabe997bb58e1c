package main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import activities.MainActivity;
import appserver.AppServerStandIn;
import common.AppDelegate;

/**
 * Signed in with organisation 10, the launcher starts against the server stand-in (the test's own when the
 * app has its address, else one of its own), which answers the organisation list and keeps the organisation's
 * meta (request 135; {@link #meta()} unless the test kept its own): once the launcher has stored it, the main
 * screen opens with the intent the launcher sends.
 */
public final class MainScreenLaunch {
    private static AppServerStandIn own;

    private MainScreenLaunch() {
    }

    /** The organisation's meta: no flag on, the user may create, view, submit, approve, edit and delete reports. */
    public static JSONObject meta() {
        try {
            JSONObject reports = new JSONObject();
            for (String flag : new String[] {"can_create", "can_view", "can_submit", "can_approve", "can_edit", "can_delete"}) {
                reports.put(flag, true);
            }
            return new JSONObject().put("organization", new JSONObject()).put("features", new JSONObject())
                    .put("lab_features", new JSONObject()).put("is_zohoone", false)
                    .put("user", new JSONObject().put("permissions", new JSONObject().put("expense_report", reports)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {@link #meta()} with these flags of one of its sections ("organization", "features", "user") on, as the server sends it. */
    public static String metaWith(String section, String... flags) {
        try {
            JSONObject meta = meta();
            for (String flag : flags) {
                meta.getJSONObject(section).put(flag, true);
            }
            return meta.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MainNavigationActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        SharedPreferences prefs = app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
        prefs.edit().putString("org_id", "10").commit();
        if (prefs.getString("zf_service_url", "").isEmpty()) {
            try {
                if (own != null) {
                    own.stop();
                }
                own = new AppServerStandIn(0);
                own.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            prefs.edit().putString("zf_service_url", own.baseUrl()).commit();
        }
        // Kept on the server as the app would post it, unless the test kept its own (or no server listens there).
        String server = prefs.getString("zf_service_url", "");
        boolean listening = keepUnlessKept(server + "/api/v3/6", "{\"organizations\":[]}")
                && keepUnlessKept(server + "/api/v3/135", meta().toString());
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainNavigationActivity.class.getName(), next.getComponent().getClassName());
        // The organisation list in, the launcher asks for the meta; its reply stored, the permissions are read again.
        long end = System.currentTimeMillis() + 15000;
        while (listening && AppDelegate.Companion.getInstance().getExpenseReportPermissions().isEmpty() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper();
        }
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** False when no server listens at the url. */
    private static boolean keepUnlessKept(String url, String json) {
        try {
            HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
            int status;
            try {
                status = get.getResponseCode();
            } catch (java.net.ConnectException e) {
                return false;
            }
            get.disconnect();
            if (status != 404) {
                return true;
            }
            HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = post.getOutputStream()) {
                out.write(("JSONString=" + URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            post.getResponseCode();
            post.disconnect();
            return true;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The main screen's drawer item Settings, followed to the screen it opens. */
    public static settings.Settings openSettings() {
        MainNavigationActivity main = open();
        main.binding.navigationView.getMenu().performIdentifierAction(com.zoho.expense.R.id.nav_settings, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(settings.Settings.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(settings.Settings.class, next).setup().get();
    }
}
