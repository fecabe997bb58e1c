package activities.expense.expensedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerStandIn;
import testsupport.SignedInServer;

/** An expense's details, opened from the expense list. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseDetailsActivityTest {

    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * An expense of the list opens its details the way ExpenseListFragment opens them; the screen
     * asks the server (module 77) for it and, when the server doesn't know it, stays open.
     * (Showing a found expense needs ApiController to parse module 77's reply: see the note.)
     */
    @Test
    public void anExpenseOfTheListOpensItsDetailsAndSurvivesAnUnknownExpense() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpenseDetailsActivity.class);
        intent.putExtra("entity", 1);
        intent.putExtra("entity_id", "e1");
        intent.putExtra("isOffline", false);
        intent.putExtra("src", "list");
        ExpenseDetailsActivity activity = Robolectric.buildActivity(ExpenseDetailsActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("e1", activity.mPstr.getEntityId());
        assertFalse(activity.isFinishing());
    }
}
