/*
 * Handles the outcome of an accounts-SDK token request started from the privacy settings screen,
 * switching that screen's progress indicator through the wrapped LogoutHandler. Success notifies
 * the screen's listener, clears stored session data and restarts at GSFragmentActivity marked as a
 * login; failure reports the error to the listener unless the user cancelled.
 */
package app.auth;

import activities.GSFragmentActivity;
import activities.PrivacySecurityActivity;

import android.content.Intent;

import app.common.ExpenseUtil;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;
import com.zoho.finance.activities.PrivacySettingsActivity;

public final class LoginCallback extends IAMTokenCallback {

    public final PrivacySettingsActivity.LogoutHandler host;

    public LoginCallback(final PrivacySettingsActivity.LogoutHandler host) {
        super();
        this.host = host;
    }

    @Override
    public final void onTokenFetchComplete(final IAMToken iamToken) {
        final PrivacySettingsActivity activity = host.activity;
        final PrivacySettingsActivity.Listener listener = activity.getListener();
        PrivacySettingsActivity.Listener.DefaultImpls.handle(listener, 1);
        activity.showProgress(false);
        // The listener must be a PrivacySecurityActivity, otherwise this cast throws
        // ClassCastException; it serves as the Context for clearing data and launching the next
        // screen.
        final PrivacySecurityActivity activity2 = (PrivacySecurityActivity) activity.getListener();
        ExpenseUtil.clearSessionData(activity2);
        final Intent intent = new Intent(activity2, GSFragmentActivity.class);
        intent.putExtra("isLogin", true);
        intent.addFlags(268435456);
        activity2.startActivity(intent);
        // finishAffinity closes this activity and those below it with the same affinity, so back
        // navigation cannot return to the old screens.
        activity2.finishAffinity();
    }

    @Override
    public final void onTokenFetchFailed(final IAMErrorCodes iamErrorCodes) {
        final PrivacySettingsActivity.LogoutHandler host = this.host;
        host.getClass();
        final PrivacySettingsActivity activity = host.activity;
        activity.showProgress(false);
        final IAMErrorCodes accountsErrorCode = iamErrorCodes;
        // A cancellation ends quietly with progress hidden; any other error name goes to
        // handleCloseAccountEvent with event 2.
        if (!"user_cancelled".equals(accountsErrorCode.name())) {
            final PrivacySettingsActivity activity2 = activity;
            final PrivacySettingsActivity.Listener listener = activity2.getListener();
            ((PrivacySecurityActivity) listener).handleCloseAccountEvent(2, accountsErrorCode.name());
        }
    }

    /**
     * Shows the progress indicator while the token fetch runs; the completion and error
     * callbacks hide it.
     */
    @Override
    public final void onTokenFetchInitiated() {
        host.activity.showProgress(true);
    }

}
