package com.zoho.mileage_tracker_library.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The automatic-tracking preferences, opened the way the settings list opens them. */
@RunWith(RobolectricTestRunner.class)
public class MileagePreferenceActivityTest {

    @Before
    public void setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theSettingsScreenShowsWithItsInjectedCoupler() {
        Application app = RuntimeEnvironment.getApplication();
        MileagePreferenceActivity activity = Robolectric.buildActivity(MileagePreferenceActivity.class,
                new Intent(app, MileagePreferenceActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.coupler);
        List<String> texts = texts(activity);
        assertTrue(texts.contains(activity.getString(R.string.mt_mileage_preferences)));
        assertTrue(texts.contains(activity.getString(R.string.mt_automatic_mileage)));
    }

    @Test
    public void withTrackingOnTheRuleRowOpensTheClassificationRulesOnlyOnANetwork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        appserver.AppServerStandIn server = new appserver.AppServerStandIn(0);
        server.start();
        // the rules come from the server for a signed-in user
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("zf_service_url", server.baseUrl()).commit();
        server.keep("/api/v1/users/preferences/mileage/schedules", "{\"work_schedules\":[{\"rule_id\":\"R1\",\"start_time\":\"09:00\",\"end_time\":\"18:00\","
                + "\"work_days\":\"monday,tuesday,wednesday,thursday,friday\",\"can_track_outside_work_hours\":false}]}");
        app.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE).edit().putBoolean("enable_auto_mileage_tracking", true)
                .putString("organization_id", ((com.zoho.finance.common.BaseAppDelegate) app).orgId).commit();
        MileagePreferenceActivity activity = Robolectric.buildActivity(MileagePreferenceActivity.class,
                new Intent(app, MileagePreferenceActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String rule = activity.getString(R.string.ride_classification_rule);

        // no network: a toast, and the screen stays
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(activity, rule);
        assertEquals(activity.getString(R.string.need_internet_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(texts(activity).contains(rule));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        tap(activity, rule);
        List<String> texts = texts(activity);
        // the rules screen lists the server's work schedules
        for (int frame = 0; frame < 100 && !texts.contains("09:00 - 18:00"); frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            texts = texts(activity);
        }
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.mt_classification_rules)));
        assertFalse(texts.contains(rule));
        assertTrue(texts.toString(), texts.contains("09:00 - 18:00"));
        assertTrue(texts.contains(activity.getString(R.string.weekdays)));
        server.stop();
        IAMOAuth2SDK.userData = null;
    }

    private static void tap(android.app.Activity activity, String text) {
        SemanticsNode node = find(root(activity).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            node = node.getParent();
        }
        assertTrue(text + " not clickable", node != null);
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        List<String> own = new ArrayList<>();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                own.add(s.getText());
            }
        }
        if (own.contains(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static RootForTest root(android.app.Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (RootForTest) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private static List<String> texts(android.app.Activity activity) {
        RootForTest root = root(activity);
        List<String> out = new ArrayList<>();
        collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                out.add(s.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
