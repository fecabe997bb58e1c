package ui.personaldetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerStandIn;
import com.zoho.expense.R;
import datasource.DataSourceImpl;
import settings.Settings;
import settings.traveldocuments.view.BaseSettingsActivity;
import testsupport.ComposeScreen;
import testsupport.SignedInServer;

/** Settings' personal details row opens the page (entity 236), which shows the user's details from request 236. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDetailsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
        // The data source is made once per app run: each test's app gets its own.
        DataSourceImpl.instance = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePersonalDetailsRowShowsTheSignedInUser() throws Exception {
        server.keep("/api/v3/236", "{\"user\":{\"user_id\":\"701\",\"name\":\"John Smith\",\"email\":\"john@example.com\"}}");
        Settings settings = main.MainScreenLaunch.openSettings();
        settings.mBinding.personalDetailsLayout.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(BaseSettingsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(236, next.getIntExtra("entity", 0));
        BaseSettingsActivity page = Robolectric.buildActivity(BaseSettingsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PersonalDetailsFragment details = (PersonalDetailsFragment) page.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        for (int i = 0; i < 1500 && details.vm.getUser() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("John Smith", details.vm.getUser().getName());
        assertEquals(View.GONE, details.mBinding.loadingLayout.getVisibility());
        // The page lists the user's details, each under its label.
        List<String> texts = ComposeScreen.await(((ViewGroup) details.mBinding.composeView).getChildAt(0), "John Smith");
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.ze_name)));
    }
}
