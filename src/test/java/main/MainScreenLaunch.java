package main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import activities.MainActivity;
import database.ContractUris;

/**
 * Signed in with organisation 10, whose expense and report permissions are stored, the launcher
 * starts and the main screen opens with the intent the launcher sends.
 */
public final class MainScreenLaunch {
    private MainScreenLaunch() {
    }

    public static MainNavigationActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("org_id", "10").commit();
        ContentValues permissions = new ContentValues();
        permissions.put("companyID", "10");
        permissions.put("entity", "expense_report");
        for (String flag : new String[] {"can_create", "can_view", "can_submit", "can_approve", "can_edit", "can_delete"}) {
            permissions.put(flag, 1);
        }
        app.getContentResolver().insert(ContractUris.UserPermissionsContract.contentUri, permissions);
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainNavigationActivity.class.getName(), next.getComponent().getClassName());
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The main screen's drawer item Settings, followed to the screen it opens. */
    public static settings.Settings openSettings() {
        MainNavigationActivity main = open();
        main.binding.navigationView.getMenu().performIdentifierAction(com.zoho.expense.R.id.nav_settings, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(settings.Settings.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(settings.Settings.class, next).setup().get();
    }
}
