package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import activities.expense.expensedetails.ExpenseDetailsActivity;
import app.expense.list.ExpenseListFragment;
import database.ContractUris;
import main.MainNavigationActivity;
import main.MainScreenLaunch;

/** A followed link to the app: the observer hands it to the main screen, which opens what it names. */
@RunWith(RobolectricTestRunner.class)
public class ZEURLObserverActivityTest {

    /** Follows a link as the browser hands it over, with organisations 10 (Acme) and 11 (Beta) stored; returns the main screen the observer opens. */
    private static MainNavigationActivity follow(String link) {
        MainNavigationActivity launched = MainScreenLaunch.open();
        ContentValues org = new ContentValues();
        org.put("companyID", "10");
        org.put("name", "Acme");
        launched.getContentResolver().insert(ContractUris.OrganisationContract.contentUri, org);
        org.put("companyID", "11");
        org.put("name", "Beta");
        launched.getContentResolver().insert(ContractUris.OrganisationContract.contentUri, org);
        ZEURLObserverActivity observer = Robolectric.buildActivity(ZEURLObserverActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        assertTrue(observer.isFinishing());
        Intent next = shadowOf(observer).getNextStartedActivity();
        assertEquals(MainNavigationActivity.class.getName(), next.getComponent().getClassName());
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void aLinkToAnExpenseOpensItsDetails() {
        MainNavigationActivity main = follow("https://expense.zoho.com/app/10#/expenses/9001");
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ExpenseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("9001", details.getStringExtra("entity_id"));
        assertEquals(1, details.getIntExtra("entity", 0));
    }

    @Test
    public void aLinkToTheExpensesOpensTheirList() {
        MainNavigationActivity main = follow("https://expense.zoho.com/app/10#/expenses");
        ExpenseListFragment list = (ExpenseListFragment) main.getSupportFragmentManager().findFragmentByTag("listFragment");
        assertEquals(1, list.listType);
    }

    @Test
    public void aLinkToAnotherStoredOrganisationAsksToSwitchToIt() {
        follow("https://expense.zoho.com/app/11#/expenses/9001");
        String asked = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            TextView message = shown.findViewById(android.R.id.message);
            if (shown.isShowing() && message != null && message.getText().toString().contains("Beta")) {
                asked = message.getText().toString();
            }
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(
                com.zoho.expense.R.string.ze_switch_organizations_with_orgname_to_view_data, "Beta"), asked);
    }

    @Test
    public void signedOutALinkOpensSignIn() {
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        // The sign-in stand-in keeps its user for the whole run: an earlier test's user leaves.
        IAMOAuth2SDK.getInstance(RuntimeEnvironment.getApplication()).logout(new IAMOAuth2SDK.OnLogoutListener() {
            @Override
            public void onLogoutSuccess() {
            }

            @Override
            public void onLogoutFailed() {
            }
        });
        ZEURLObserverActivity observer = Robolectric.buildActivity(ZEURLObserverActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://expense.zoho.com/app/10#/expenses/9001"))).setup().get();
        Intent next = shadowOf(observer).getNextStartedActivity();
        assertEquals(GSFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLogin", false));
    }
}
