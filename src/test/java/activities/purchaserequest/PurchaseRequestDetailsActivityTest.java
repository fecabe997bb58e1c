package activities.purchaserequest;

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

/** A purchase request opened as the main screen's "purchaserequests" link opens it (entity 133) is loaded and shown. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRequestDetailsActivityTest {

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
    public void aPurchaseRequestIsLoadedAndShown() throws Exception {
        server.keep("/api/v3/181/PR1", "{\"purchase_request\":{\"purchase_request_id\":\"PR1\","
                + "\"purchase_request_number\":\"PR-00007\",\"rcy_total_formatted\":\"EUR 90.00\","
                + "\"status\":\"submitted\",\"status_formatted\":\"Submitted\",\"line_items\":[]}}");
        Intent intent = new Intent(app, PurchaseRequestDetailsActivity.class).putExtra("entity", 133).putExtra("entity_id", "PR1");
        PurchaseRequestDetailsActivity activity = Robolectric.buildActivity(PurchaseRequestDetailsActivity.class, intent).setup().get();
        TextView amount = activity.findViewById(R.id.purchase_request_amount);
        long end = System.currentTimeMillis() + 15000;
        while (!"EUR 90.00".contentEquals(amount.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("EUR 90.00", amount.getText().toString());
        assertEquals("Submitted", ((TextView) activity.findViewById(R.id.purchase_request_status)).getText().toString());
    }
}
