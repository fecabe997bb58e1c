package com.zoho.expense.activities.attendeesSplit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import activities.expense.record.RecordExpense;
import appserver.AppServerStandIn;
import com.zoho.expense.R;
import testsupport.SignedInServer;

/** Splitting an expense among attendees: the expense form's attendee-split row opens AttendeesSplit on the typed amount. */
@RunWith(RobolectricTestRunner.class)
public class AttendeesSplitTest {

    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theFormsSplitRowOpensTheSplitOnTheTypedAmount() throws Exception {
        // The organisation's currency, as choosing the organisation keeps it.
        RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("currency_code", "GBP").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordExpense.class);
        intent.putExtra("mileage_type", "non_mileage");
        intent.putExtra("src", "home");
        RecordExpense form = Robolectric.buildActivity(RecordExpense.class, intent).setup().get();
        form.getBinding().summarySection.contentLayout.setText("60");
        form.getBinding().headerSection.root.performClick();

        ShadowActivity.IntentForResult split = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(AttendeesSplit.class.getName(), split.intent.getComponent().getClassName());
        assertEquals(form.requestCodeAttendees, split.requestCode);
        assertEquals("60", split.intent.getStringExtra("amount"));
        AttendeesSplit screen = Robolectric.buildActivity(AttendeesSplit.class, split.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertEquals("60", screen.getTotalAmount());
        assertEquals("GBP", screen.getCurrency());
    }

    /** An amount that is not a number yet, such as a lone point, asks for the amount instead of opening the split. */
    @Test
    public void aLonePointAsksForTheAmount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordExpense.class);
        intent.putExtra("mileage_type", "non_mileage");
        intent.putExtra("src", "home");
        RecordExpense form = Robolectric.buildActivity(RecordExpense.class, intent).setup().get();
        form.getBinding().summarySection.contentLayout.setText(".");
        form.getBinding().headerSection.root.performClick();

        assertNull(shadowOf(form).getNextStartedActivityForResult());
        assertEquals(form.getString(R.string.ze_allocate_enter_amount_to_allocate), ShadowToast.getTextOfLatestToast());
    }
}
