package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;

import com.zoho.expense.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import activities.MileageGPSActivity;
import activities.expense.record.RecordExpense;
import activities.receipt.ReceiptPhotoUploadActivity;
import main.MainNavigationActivity;
import main.MainScreenLaunch;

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

    /** Signed in, a widget button's intent opens the main screen, which starts the button's screen (or null). */
    private static Intent startFromWidget(int buttonId) {
        Application app = RuntimeEnvironment.getApplication();
        MainScreenLaunch.open();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View view = widgets.getViewFor(widgets.createWidget(QuickAddWidgetProvider.class, R.layout.quick_add_widget));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the sign-in's own screens
        }
        view.findViewById(buttonId).performClick();
        Intent fromWidget = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(MainNavigationActivity.class, fromWidget).setup();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theQuickExpenseButtonOpensANewExpense() {
        Intent started = startFromWidget(R.id.add_expense);
        assertEquals(RecordExpense.class.getName(), started.getComponent().getClassName());
        assertEquals("non_mileage", started.getStringExtra("mileage_type"));
    }

    @Test
    public void theReceiptScanButtonOpensTheReceiptCamera() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent started = startFromWidget(R.id.capture_receipt);
        assertEquals(ReceiptPhotoUploadActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theMileageButtonStartsAGpsMileageOnceMileageIsSetUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        testsupport.SignedInServer.start().keep("/api/v3/135", MainScreenLaunch.metaWith("user", "is_mileage_configured"));
        LocationManager location = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent started = startFromWidget(R.id.record_gps);
        assertEquals(MileageGPSActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("is_mileage", false));
    }

    @Test
    public void withoutMileageSetUpTheMileageButtonOnlySaysItIsUnavailable() {
        assertNull(startFromWidget(R.id.record_gps));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mileage_exp_unavailable),
                ShadowToast.getTextOfLatestToast());
    }

    private static String clickAndTakeAction(Application app, View widget, int buttonId) {
        widget.findViewById(buttonId).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("main.MainNavigationActivity", started.getComponent().getClassName());
        return started.getStringExtra("widget_action");
    }
}
