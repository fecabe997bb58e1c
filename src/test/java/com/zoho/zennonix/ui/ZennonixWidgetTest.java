package com.zoho.zennonix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.AnalyticsManager;
import com.zoho.expense.R;
import tracking.TrackingMode;

/**
 * The analytics consent widget: the three controls pick the tracking mode it stores as the device
 * tracking status, and the user id option shows only while some tracking is on.
 */
@RunWith(RobolectricTestRunner.class)
public class ZennonixWidgetTest {

    private ZennonixWidget widget(Application app) {
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return new ZennonixWidget(app, null);
    }

    @Test
    public void theControlsPickTheStoredTrackingMode() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("zuid", "77").commit();
        AnalyticsManager.INSTANCE.deviceState().setStatus(TrackingMode.USAGE_AND_CRASH_TRACKING_WITH_PII.code);
        ZennonixWidget widget = widget(app);
        SwitchCompat crash = widget.findViewById(R.id.crashSwitch);
        SwitchCompat usage = widget.findViewById(R.id.expenseTrackingSwitch);
        CheckBox userId = widget.findViewById(R.id.anonymous_checkBox);
        assertTrue(crash.isChecked());
        assertTrue(usage.isChecked());
        assertTrue(userId.isChecked());

        usage.setChecked(false);
        assertEquals(TrackingMode.ONLY_CRASH_TRACKING_WITH_PII.code, AnalyticsManager.INSTANCE.deviceState().getStatus());
        userId.setChecked(false);
        assertEquals(TrackingMode.ONLY_CRASH_TRACKING_WITHOUT_PII.code, AnalyticsManager.INSTANCE.deviceState().getStatus());

        // Tapping a title toggles its switch, which saves the mode.
        widget.findViewById(R.id.text_view_expense_title).performClick();
        assertEquals(TrackingMode.USAGE_AND_CRASH_TRACKING_WITHOUT_PII.code, AnalyticsManager.INSTANCE.deviceState().getStatus());
    }

    @Test
    public void noTrackingHidesTheUserIdOption() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("zuid", "77").commit();
        AnalyticsManager.INSTANCE.deviceState().setStatus(TrackingMode.ONLY_USAGE_TRACKING_WITH_PII.code);
        ZennonixWidget widget = widget(app);
        View userGroup = widget.findViewById(R.id.userIdGroup);
        assertEquals(View.VISIBLE, userGroup.getVisibility());

        ((SwitchCompat) widget.findViewById(R.id.expenseTrackingSwitch)).setChecked(false);
        assertEquals(TrackingMode.NO_TRACKING.code, AnalyticsManager.INSTANCE.deviceState().getStatus());
        assertEquals(View.GONE, userGroup.getVisibility());
        assertFalse(((SwitchCompat) widget.findViewById(R.id.crashSwitch)).isChecked());
    }

    @Test
    public void withoutASignedInUserTheUserIdOptionStaysHidden() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().remove("zuid").commit();
        AnalyticsManager.INSTANCE.deviceState().setStatus(TrackingMode.USAGE_AND_CRASH_TRACKING_WITH_PII.code);
        ZennonixWidget widget = widget(app);
        assertEquals(View.GONE, widget.findViewById(R.id.userIdGroup).getVisibility());
        assertFalse(((CheckBox) widget.findViewById(R.id.anonymous_checkBox)).isChecked());
    }

    @Test
    public void signedOutTurningTrackingOnKeepsTheUserIdOptionHidden() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().remove("zuid").commit();
        AnalyticsManager.INSTANCE.deviceState().setStatus(TrackingMode.NO_TRACKING.code);
        ZennonixWidget widget = widget(app);
        widget.findViewById(R.id.crashSwitch).performClick();
        assertEquals(TrackingMode.ONLY_CRASH_TRACKING_WITHOUT_PII.code, AnalyticsManager.INSTANCE.deviceState().getStatus());
        assertEquals(View.GONE, widget.findViewById(R.id.userIdGroup).getVisibility());
    }
}
