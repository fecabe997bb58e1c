package activities.advancepayment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerStandIn;

/** An advance opened from the advances list (entity 116) is loaded from the server and shown. */
@RunWith(RobolectricTestRunner.class)
public class AdvancePaymentsDetailsActivityTest {

    private AppServerStandIn server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        server = new AppServerStandIn(0);
        server.start();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aListedAdvanceIsLoadedAndShown() throws Exception {
        server.keep("/api/v3/140/A1", "{\"employee_advance\":{\"advance_payment_id\":\"A1\",\"user_photo_url\":\"\","
                + "\"amount\":\"250\",\"amount_formatted\":\"EUR 250.00\",\"date\":\"2026-12-01\","
                + "\"date_formatted\":\"01/12/2026\",\"status\":\"recorded\",\"status_formatted\":\"Recorded\",\"expense_reports\":[],\"comments\":[]}}");
        Intent intent = new Intent(app, AdvancePaymentsDetailsActivity.class)
                .putExtra("entity_id", "A1").putExtra("entity", 116).putExtra("src", "from_page_advance_payment_list");
        AdvancePaymentsDetailsActivity activity = Robolectric.buildActivity(AdvancePaymentsDetailsActivity.class, intent).setup().get();
        TextView amount = activity.findViewById(R.id.advance_amount);
        long end = System.currentTimeMillis() + 15000;
        while (!"EUR 250.00".contentEquals(amount.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("EUR 250.00", amount.getText().toString());
    }
}
