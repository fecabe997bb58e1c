package activities.expense.record;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Recording a mileage expense: the amount is the distance times the rate. The form starts the
 * served Places 6.0.2, which needs a Java 21+ runtime (java.lang.MatchException): on Java 17 run
 * it with -Djvm=/usr/lib/jvm/temurin-25-jdk-amd64/bin/java.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordMileageTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("org_id", "10").commit();
    }

    @Test
    public void theAmountIsTheDistanceTimesTheRate() {
        Application app = RuntimeEnvironment.getApplication();
        // as the home screen's quick-create opens it
        Intent intent = new Intent(app, RecordMileage.class).putExtra("src", "home");
        RecordMileage activity = Robolectric.buildActivity(RecordMileage.class, intent).setup().get();
        activity.mBinding.taxForm.inputC.setText("0.5");
        activity.mBinding.taxForm.inputA.setText("12");
        assertEquals("6.00", activity.mBinding.amountField.amountView.getText().toString());
    }
}
