package com.zoho.expense.activities.attendeesSplit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;

import org.json.JSONArray;
import org.json.JSONObject;
import com.zoho.expense.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;

import activities.expense.record.RecordExpense;
import appserver.AppServerStandIn;
import testsupport.SignedInServer;

/** Splitting an expense between the user and a picked attendee: the shares per attendee, and what goes back to the form and its save. */
@RunWith(RobolectricTestRunner.class)
public class AttendeesSplitSaveTest {

    private AppServerStandIn server;
    private RecordExpense form;
    private ShadowActivity.IntentForResult split;
    private AttendeesSplit screen;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("user_id", "701").putString("login_id", "me@example.com").putString("name_of_current_user", "Me").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordExpense.class);
        intent.putExtra("mileage_type", "non_mileage");
        intent.putExtra("src", "home");
        form = Robolectric.buildActivity(RecordExpense.class, intent).setup().get();
        form.getBinding().summarySection.contentLayout.setText("60");
        form.onCategorySelected("c1");
        form.getBinding().headerSection.root.performClick();
        split = shadowOf(form).getNextStartedActivityForResult();
        screen = Robolectric.buildActivity(AttendeesSplit.class, split.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The attendee picker hands back its selection: the user and one colleague.
        UserAutoCompleteObj ann = new UserAutoCompleteObj();
        ann.setId("702");
        ann.setText("Ann");
        ann.setEmail("ann@example.com");
        ArrayList<Object> users = new ArrayList<>();
        users.add(screen.getCurrentUser());
        users.add(ann);
        HashMap<String, Object> selected = new HashMap<>();
        selected.put("user_autocomplete", users);
        screen.onMultiSelectChanged(1027, selected);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private EditText annAmount() {
        return screen.getAutocompleteInputs().get("user_autocomplete").get(0);
    }

    /** An equal split gives each 30.00; saving the split hands both back, and the expense's save sends them with their amounts. */
    @Test
    public void theSplitsSharesGoWithTheSavedExpense() throws Exception {
        assertEquals("30.00", annAmount().getText().toString());
        screen.mBinding.saveButton.performClick();
        assertTrue(screen.isFinishing());
        shadowOf(form).receiveResult(split.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        shadowOf(form).getOptionsMenu().findItem(R.id.save).getActionView().performClick();

        String sent = awaitStored("/api/v3/8");
        assertNotNull(sent);
        JSONObject expense = new JSONObject(sent);
        assertEquals("equal", expense.getString("attendee_allocation_type"));
        JSONArray attendees = expense.getJSONArray("attendees");
        assertEquals(2, attendees.length());
        assertEquals("701", attendees.getJSONObject(0).getString("user_id"));
        assertEquals("702", attendees.getJSONObject(1).getString("user_id"));
        assertEquals("30.00", attendees.getJSONObject(1).getString("amount"));
    }

    /** Shares that fall short of the total show what is missing, and the split is not handed back. */
    @Test
    public void sharesShortOfTheTotalAreRefused() {
        annAmount().setText("20");
        screen.mBinding.saveButton.performClick();

        assertEquals(View.VISIBLE, screen.mBinding.errorLayoutView.getVisibility());
        assertTrue(screen.mBinding.errorLayoutView.getText().toString(), screen.mBinding.errorLayoutView.getText().toString().contains("10.00"));
        assertFalse(screen.isFinishing());
    }

    /** An equal split that does not divide evenly (100 among three) still adds up to the total, so it is handed back. */
    @Test
    public void anUnevenEqualSplitIsHandedBack() {
        AttendeesSplit split = reopenSplit("100", "Ann", "Bob");
        split.mBinding.saveButton.performClick();
        assertEquals(View.GONE, split.mBinding.errorLayoutView.getVisibility());
        assertTrue(split.isFinishing());
    }

    /** In an organisation whose language writes decimal commas (Brazilian Portuguese), the equal shares are still read back and the split is handed back. */
    @Test
    public void aSplitIsHandedBackWhereNumbersUseDecimalCommas() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("org_lang", "pt_br").commit();
        AttendeesSplit split = reopenSplit("60", "Ann");
        split.mBinding.saveButton.performClick();
        assertTrue(split.isFinishing());
    }

    /** Opens the split again from the form on this amount; the picker hands back the user and these colleagues. */
    private AttendeesSplit reopenSplit(String amount, String... colleagues) {
        form.getBinding().summarySection.contentLayout.setText(amount);
        form.getBinding().headerSection.root.performClick();
        AttendeesSplit split = Robolectric.buildActivity(AttendeesSplit.class, shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<Object> users = new ArrayList<>();
        users.add(split.getCurrentUser());
        for (String name : colleagues) {
            UserAutoCompleteObj colleague = new UserAutoCompleteObj();
            colleague.setId("7" + users.size());
            colleague.setText(name);
            colleague.setEmail(name + "@example.com");
            users.add(colleague);
        }
        HashMap<String, Object> selected = new HashMap<>();
        selected.put("user_autocomplete", users);
        split.onMultiSelectChanged(1027, selected);
        return split;
    }

    private String awaitStored(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (server.stored(path) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return server.stored(path);
    }
}
