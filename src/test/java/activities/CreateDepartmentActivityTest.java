package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerStandIn;
import com.zoho.expense.R;

/**
 * A new department saved from its form to the server stand-in; the form's rule that a name is
 * needed.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateDepartmentActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = new AppServerStandIn(0);
        server.start();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CreateDepartmentActivity open() {
        return Robolectric.buildActivity(CreateDepartmentActivity.class, new Intent(app, CreateDepartmentActivity.class)).setup().get();
    }

    /** The toolbar's save action, as a tap on it runs it. */
    private static void save(CreateDepartmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
    }

    @Test
    public void aNewDepartmentIsSavedToTheServerAndHandedBack() throws Exception {
        CreateDepartmentActivity activity = open();
        activity.nameInput.setText("Sales");
        activity.deptCodeInput.setText("S1");

        save(activity);

        long end = System.currentTimeMillis() + 15000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        String sent = server.stored("/api/v3/97");
        assertTrue(sent, sent.contains("\"department_name\":\"Sales\"") && sent.contains("\"department_code\":\"S1\""));
        // the empty description goes as "" so an edit can clear it
        assertTrue(sent, sent.contains("\"description\":\"\""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** Settings' users row, then User settings' departments row, lists the server's departments; a row opens its form, which saves it. */
    @Test
    public void aDepartmentRowOfTheSettingsDepartmentsListOpensItsFormWhichSavesIt() throws Exception {
        server.keep("/api/v1/departments", "{\"departments\":[{\"department_id\":\"D1\",\"department_name\":\"Sales\",\"department_code\":\"S1\"}]}");
        settings.Settings settings = main.MainScreenLaunch.openSettings();
        settings.mBinding.usersListLayout.performClick();
        UserSettingsActivity users = Robolectric.buildActivity(UserSettingsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        while (shadowOf(app).getNextStartedService() != null) { } // the main screen's own syncs
        users.findViewById(R.id.departments_row).performClick();
        ListActivity list = Robolectric.buildActivity(ListActivity.class, shadowOf(users).getNextStartedActivity()).setup().get();
        testsupport.SyncServiceRun.runNext(app, 93);
        android.widget.ListView rows = list.findViewById(R.id.list_view);
        rows.performItemClick(rows, 0, 0);
        CreateDepartmentActivity activity = Robolectric.buildActivity(CreateDepartmentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Sales", activity.nameInput.getText().toString());
        assertEquals("S1", activity.deptCodeInput.getText().toString());

        activity.nameInput.setText("Field Sales");
        save(activity);
        long end = System.currentTimeMillis() + 15000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        String sent = server.stored("/api/v3/97/D1/D1");
        assertTrue(sent, sent.contains("\"department_name\":\"Field Sales\""));
    }

    @Test
    public void withoutANameNothingIsSentAndTheNameAsksForOne() {
        CreateDepartmentActivity activity = open();

        save(activity);

        assertEquals(activity.getString(R.string.ze_department_name_empty), activity.nameInput.getError().toString());
        assertNull(server.stored("/api/v3/97"));
        assertTrue(!activity.isFinishing());
    }
}
