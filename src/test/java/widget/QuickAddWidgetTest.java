package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.zoho.expense.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home-screen widget: added to the launcher, each button opens the main screen with its own
 * widget action.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickAddWidgetTest {

    @Test
    public void theWidgetIsDeclaredAndEachButtonStartsItsAction() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo receiver = app.getPackageManager().getReceiverInfo(
                new ComponentName(app, QuickAddWidgetProvider.class), 0);
        assertNotNull(receiver);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(QuickAddWidgetProvider.class, R.layout.quick_add_widget);
        View view = widgets.getViewFor(widgetId);

        assertEquals(app.getString(R.string.static_expense), clickAndTakeAction(app, view, R.id.add_expense));
        assertEquals(app.getString(R.string.static_capture), clickAndTakeAction(app, view, R.id.capture_receipt));
        assertEquals(app.getString(R.string.static_mileage), clickAndTakeAction(app, view, R.id.record_gps));
        assertEquals(app.getString(R.string.static_app), clickAndTakeAction(app, view, R.id.app_icon));
        assertEquals("ziaFragment", clickAndTakeAction(app, view, R.id.zia_widget));
    }

    private static String clickAndTakeAction(Application app, View widget, int buttonId) {
        widget.findViewById(buttonId).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("main.MainNavigationActivity", started.getComponent().getClassName());
        return started.getStringExtra("widget_action");
    }
}
