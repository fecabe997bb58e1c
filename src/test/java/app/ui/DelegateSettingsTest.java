package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import appserver.AppServerStandIn;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;
import delegates.api.DelegateRepository;
import settings.Settings;
import settings.traveldocuments.view.BaseSettingsActivity;

/**
 * Settings' "my delegate" and "out-of-office approver" rows open their pages (238, 239), which load
 * the user's details (request 236) from the server stand-in; with none set yet, the page's add
 * button opens the form, whose save sends the chosen user and dates (request 240) and closes it.
 * The user is picked as the autocomplete's item click picks one (its list comes from the server's
 * user search), the dates through the form's own date pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class DelegateSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        server = new AppServerStandIn(0);
        server.start();
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("501", "token-501"));
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
        ((common.AppDelegate) app).loadPreferences();
        // The repository is made once per app; each test's app gets its own.
        DelegateRepository.instance = null;
        server.keep("/api/v3/236", "{\"user\":{\"user_id\":\"501\"},\"delegates\":[]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Settings' row, then the page it opens, once the user's details are in. */
    private FragmentManager openPage(boolean delegate, int entity) throws InterruptedException {
        Settings settings = main.MainScreenLaunch.openSettings();
        (delegate ? settings.mBinding.myDelegateLayout : settings.mBinding.outOfOfficeApproverLayout).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(BaseSettingsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(entity, next.getIntExtra("entity", 0));
        BaseSettingsActivity page = Robolectric.buildActivity(BaseSettingsActivity.class, next).setup().get();
        FragmentManager fragments = page.getSupportFragmentManager();
        shadowOf(Looper.getMainLooper()).idle();
        return fragments;
    }

    /** The date picker a tap opened, set to a day and confirmed. */
    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDelegateAddedFromSettingsIsSavedToTheServer() throws Exception {
        FragmentManager fragments = openPage(true, 238);
        DelegateDetailsFragment details = (DelegateDetailsFragment) fragments.findFragmentById(R.id.settings_container);
        waitFor(() -> details.mBinding.emptyLayout.getVisibility() == View.VISIBLE);
        details.mBinding.getAddDelegateButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddDelegateFragment form = (AddDelegateFragment) fragments.findFragmentByTag("addDelegateDetails");
        // A new delegate gets the first access type.
        assertEquals(form.getString(R.string.submit), form.mBinding.accessTypeValue.getText().toString());

        form.selectDelegate("502", "Jane Doe");
        pickDate(form.mBinding.endDate, 2027, 0, 15);
        form.mBinding.saveButton.performClick();

        waitFor(() -> fragments.findFragmentByTag("addDelegateDetails") == null);
        assertEquals("{\"delegate_user_id\":\"502\",\"access_type\":\"submit\",\"end_date\":\"2027-01-15\"}", server.stored("/api/v3/240"));
    }

    @Test
    public void anEditedDelegateIsSavedOverTheExistingOne() throws Exception {
        server.keep("/api/v3/236", "{\"user\":{\"user_id\":\"501\"},\"delegates\":[{\"type\":\"delegate\",\"delegate_access_id\":\"DA1\","
                + "\"delegate_user_id\":\"502\",\"delegate_user_name\":\"Jane Doe\",\"access_type\":\"submit\",\"access_type_formatted\":\"Submit\","
                + "\"end_date\":\"2027-01-15\",\"end_date_formatted\":\"15 Jan 2027\"}]}");
        FragmentManager fragments = openPage(true, 238);
        DelegateDetailsFragment details = (DelegateDetailsFragment) fragments.findFragmentById(R.id.settings_container);
        waitFor(() -> details.mBinding.delegateLayout.getVisibility() == View.VISIBLE);
        details.mBinding.getEditDelegateButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddDelegateFragment form = (AddDelegateFragment) fragments.findFragmentByTag("addDelegateDetails");

        pickDate(form.mBinding.endDate, 2027, 1, 20);
        form.mBinding.saveButton.performClick();

        waitFor(() -> fragments.findFragmentByTag("addDelegateDetails") == null);
        assertEquals("{\"delegate_user_id\":\"502\",\"access_type\":\"submit\",\"end_date\":\"2027-02-20\"}", server.stored("/api/v3/240/DA1"));
        assertNull(server.stored("/api/v3/240"));
    }

    @Test
    public void aDelegateIsNotSavedWithoutAUserOrAnEndDate() throws Exception {
        FragmentManager fragments = openPage(true, 238);
        DelegateDetailsFragment details = (DelegateDetailsFragment) fragments.findFragmentById(R.id.settings_container);
        waitFor(() -> details.mBinding.emptyLayout.getVisibility() == View.VISIBLE);
        details.mBinding.getAddDelegateButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddDelegateFragment form = (AddDelegateFragment) fragments.findFragmentByTag("addDelegateDetails");

        form.mBinding.saveButton.performClick();
        assertEquals(form.getString(R.string.select_a_value), String.valueOf(form.userInputLayout.getError()));
        form.selectDelegate("502", "Jane Doe");
        form.mBinding.saveButton.performClick();
        assertEquals(form.getString(R.string.ze_message_leave_end_date_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertNull(server.stored("/api/v3/240"));
    }

    @Test
    public void anOutOfOfficeApproverIsSavedWithItsDays() throws Exception {
        FragmentManager fragments = openPage(false, 239);
        ApproverDetailsFragment details = (ApproverDetailsFragment) fragments.findFragmentById(R.id.settings_container);
        waitFor(() -> details.binding.emptyLayout.getVisibility() == View.VISIBLE);
        details.binding.addDelegateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddOutOfOfficeApproverFragment form = (AddOutOfOfficeApproverFragment) fragments.findFragmentByTag("addOutOfOfficeApproverDetails");

        // Robolectric filters on the main thread, where the field's blocking user search would wait on
        // itself; the search is off, as the delegate form turns it off before it shows a pick.
        form.userAutoComp.isFilterEnabled = false;
        form.setDelegate("503", "Sam Roe");
        pickDate(form.mBinding.emptyText, 2027, 2, 1);
        pickDate(form.mBinding.headerText, 2027, 2, 9);
        form.mBinding.statusText.performClick();

        waitFor(() -> fragments.findFragmentByTag("addOutOfOfficeApproverDetails") == null);
        assertEquals("{\"type\":\"out_of_office\",\"delegate_user_id\":\"503\",\"start_date\":\"2027-03-01\",\"end_date\":\"2027-03-09\"}",
                server.stored("/api/v3/240"));
    }
}
