package activities.errorhandler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.TextView;

import com.zoho.expense.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import activities.ListActivity;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import service.ZExpenseService;

/** The sync failure screen as the expenses list opens it when the server says the user is inactive. */
@RunWith(RobolectricTestRunner.class)
public class AppSyncFailureActivityTest {

    @Test
    public void anInactiveUserSeesTheMessageWithoutRetryAndSwitchingOrganisationListsTheOrganisations() {
        MainNavigationActivity activity = MainScreenLaunch.open();
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_expense, 0);
        ShadowLooper.idleMainLooper();
        Intent request = null;
        for (Intent next = shadowOf(activity.getApplication()).getNextStartedService(); next != null;
                next = shadowOf(activity.getApplication()).getNextStartedService()) {
            if (ZExpenseService.class.getName().equals(next.getComponent().getClassName())) {
                request = next;
            }
        }
        ResultReceiver receiver = request.getParcelableExtra("com.zoho.expense.extra.STATUS_RECEIVER");
        Bundle failure = new Bundle();
        failure.putInt("errorCode", 6018);
        failure.putString("errormessage", "Your account is inactive");
        receiver.send(2, failure);
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        AppSyncFailureActivity screen = Robolectric.buildActivity(AppSyncFailureActivity.class, next).setup().get();
        View root = screen.findViewById(android.R.id.content);
        assertEquals("Your account is inactive", ((TextView) root.findViewById(R.id.error_msg)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.try_again).getVisibility());

        root.findViewById(R.id.switch_org).performClick();
        Intent organisations = shadowOf(screen).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), organisations.getComponent().getClassName());
        assertEquals(6, organisations.getIntExtra("entity", 0));
    }
}
