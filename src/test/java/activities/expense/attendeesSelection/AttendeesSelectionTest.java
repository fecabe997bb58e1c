package activities.expense.attendeesSelection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;
import com.zoho.finance.model.autocomplete.AutocompleteObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.expense.record.RecordExpense;
import appserver.AppServerStandIn;
import database.ContractUris;
import testsupport.SignedInServer;
import model.trips.tripDetails.AttendeesDetails;

/** Attendees of an expense: the form's attendees row opens the selection; a picked user comes back as an attendee. */
@RunWith(RobolectricTestRunner.class)
public class AttendeesSelectionTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("org_id", "10").putString("org_version", "uk").commit();
    }

    /** A user picked in the autocomplete is an attendee; Done hands the attendees back to the form. */
    @Test
    public void aPickedUserComesBackAsAnAttendee() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordExpense.class);
        intent.putExtra("mileage_type", "non_mileage");
        intent.putExtra("src", "home");
        RecordExpense form = Robolectric.buildActivity(RecordExpense.class, intent).setup().get();
        form.getBinding().attendeesSection.addAttendeesLayout.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(AttendeesSelection.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(form.getRequestCode(), opened.requestCode);

        AttendeesSelection screen = Robolectric.buildActivity(AttendeesSelection.class, opened.intent).setup().get();
        AutocompleteObject user = new AutocompleteObject();
        user.setId("u7");
        user.setText("Ann Lee");
        user.setEmail("ann@example.com");
        ListView suggestions = new ListView(screen);
        suggestions.setAdapter(new ArrayAdapter<>(screen, android.R.layout.simple_list_item_1, Collections.singletonList(user)));
        screen.getContactAutoComplete().getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        screen.onOptionsItemSelected(new RoboMenuItem(R.string.zohoinvoice_android_common_done).setTitle(screen.getString(R.string.zohoinvoice_android_common_done)));

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ArrayList<AttendeesDetails> attendees = (ArrayList<AttendeesDetails>) shadowOf(screen).getResultIntent().getSerializableExtra("attendees");
        assertEquals(1, attendees.size());
        assertEquals("Ann Lee", attendees.get(0).getUserName());
    }

    /** A second picked user is an attendee too: users have no customer or physician id to match on. */
    @Test
    public void aSecondPickedUserIsAnAttendeeToo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendeesSelection.class);
        intent.putExtra("attendees", new ArrayList<AttendeesDetails>());
        AttendeesSelection screen = Robolectric.buildActivity(AttendeesSelection.class, intent).setup().get();
        ArrayList<AutocompleteObject> users = new ArrayList<>();
        for (String name : new String[] {"Ann Lee", "Bob Day"}) {
            AutocompleteObject user = new AutocompleteObject();
            user.setId("u" + users.size());
            user.setText(name);
            user.setEmail(name.replace(" ", ".") + "@example.com");
            users.add(user);
        }
        ListView suggestions = new ListView(screen);
        suggestions.setAdapter(new ArrayAdapter<>(screen, android.R.layout.simple_list_item_1, users));
        screen.getContactAutoComplete().getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        screen.getContactAutoComplete().getOnItemClickListener().onItemClick(suggestions, null, 1, 1);
        screen.onOptionsItemSelected(new RoboMenuItem(R.string.zohoinvoice_android_common_done).setTitle(screen.getString(R.string.zohoinvoice_android_common_done)));

        ArrayList<AttendeesDetails> attendees = (ArrayList<AttendeesDetails>) shadowOf(screen).getResultIntent().getSerializableExtra("attendees");
        assertEquals(2, attendees.size());
        assertEquals("Bob Day", attendees.get(1).getUserName());
    }

    /** Mandatory attendees: Done with none keeps the screen open and gives no result. */
    @Test
    public void mandatoryAttendeesBlockDoneWithoutAny() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendeesSelection.class);
        intent.putExtra("attendees", new ArrayList<AttendeesDetails>());
        intent.putExtra("is_mandatory", true);
        AttendeesSelection screen = Robolectric.buildActivity(AttendeesSelection.class, intent).setup().get();
        screen.onOptionsItemSelected(new RoboMenuItem(R.string.zohoinvoice_android_common_done).setTitle(screen.getString(R.string.zohoinvoice_android_common_done)));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertNull(shadowOf(screen).getResultIntent());
    }

    /** An edited expense's attendees: the selection reads the expense from the server, then offers the users' autocomplete. */
    @Test
    public void anEditedExpensesSelectionReadsItFromTheServer() throws Exception {
        AppServerStandIn server = SignedInServer.start();
        try (InputStream in = ExpenseDetailsActivity.class.getResourceAsStream("expense_e1.json")) {
            server.keep("/api/v3/77/e1", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        ContentValues row = new ContentValues();
        row.put("companyID", "10");
        row.put("expense_id", "e1");
        row.put("amount", "90.00");
        row.put("mileage_type", "non_mileage");
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContractUris.ExpensesContract.contentUri, row);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordExpense.class);
        intent.putExtra("entity_id", "e1");
        intent.putExtra("isOffline", false);
        intent.putExtra("src", "list");
        RecordExpense form = Robolectric.buildActivity(RecordExpense.class, intent).setup().get();
        form.getBinding().attendeesSection.addAttendeesLayout.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();
        assertEquals("e1", opened.intent.getStringExtra("expense_id"));

        AttendeesSelection screen = Robolectric.buildActivity(AttendeesSelection.class, opened.intent).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (screen.getContactAutoComplete().getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(screen.getContactAutoComplete().getAdapter());
        server.stop();
    }

    /** An expense changed offline (its row keeps its offline reference, so the server's copy is not stored over it) with no attendees column: the selection opens with no attendees and offers the users' autocomplete. */
    @Test
    public void anOfflineChangedExpenseWithoutAttendeesOpensEmpty() throws Exception {
        AppServerStandIn server = SignedInServer.start();
        try (InputStream in = ExpenseDetailsActivity.class.getResourceAsStream("expense_e1.json")) {
            server.keep("/api/v3/77/e1", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        ContentValues row = new ContentValues();
        row.put("companyID", "10");
        row.put("expense_id", "e1");
        row.put("unique_offline_ref_id", "AN_1");
        row.put("amount", "90.00");
        row.put("mileage_type", "non_mileage");
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContractUris.ExpensesContract.contentUri, row);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordExpense.class);
        intent.putExtra("entity_id", "e1");
        intent.putExtra("isOffline", false);
        intent.putExtra("src", "list");
        RecordExpense form = Robolectric.buildActivity(RecordExpense.class, intent).setup().get();
        form.getBinding().attendeesSection.addAttendeesLayout.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();

        AttendeesSelection screen = Robolectric.buildActivity(AttendeesSelection.class, opened.intent).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (screen.getContactAutoComplete().getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(screen.getContactAutoComplete().getAdapter());
        assertEquals(0, screen.getAttendees().size());
        server.stop();
    }
}
