/*
 * Reacts to the result of an IAM token request and to logout on behalf of a screen. Paths that
 * treat the session as ended clear user data through ExpenseUtil and open the login screen on the
 * RootActivity. Other outcomes show a retry message dialog. For the token and logout paths the
 * target must be a Context that is also a RootActivity; for onResponse it must be a
 * TravelDetailsViewModel.
 */
package traveldetails.view;

import activities.base.RootActivity;

import android.content.Context;

import app.common.ErrorDialogKt;
import app.common.ExpenseUtil;

import app.di2.ResponseCallback;

import auth.TokenListener;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import java.util.HashMap;

import org.json.JSONObject;

import zennonix.analytics.EventTracker;

import response.ResponseHolder;

/**
 * Shared callback: the token and logout methods treat the target as a
 * {@link Context}, while {@code onResponse} treats it as a
 * {@link TravelDetailsViewModel}.
 *
 * <p>A token whose status is an invalid mobile code or an unknown user is
 * handled like a logout; any other status, or none, shows a retry message.
 */
public final class LogoutListener implements ResponseCallback, TokenListener {

    public final Object target;

    public LogoutListener(Object target) {
        this.target = target;
    }

    @Override
    public void onTokenReceived(IAMToken token) {
        Context context = (Context) this.target;
        IAMErrorCodes status = token.status;
        // A null status skips both branches below and lands in the else at the end, which only
        // tracks an event when diagnostics allow it and shows the retry message.
        if (status != null) {
            if (status != IAMErrorCodes.invalid_mobile_code && status != IAMErrorCodes.no_user) {
                // Statuses other than the two logout codes keep the user signed in. The status
                // name and trace are sent as a retain_user event before the retry message is
                // shown.
                HashMap map = new HashMap<>();
                map.put("error", status.getName());
                map.put("error_trace", status.trace.toString());
                EventTracker.trackEvent("retain_user-IAM_LOGOUT_CASE", null, new JSONObject(map));
                String message = context.getString(R.string.zf_common_error_try_again_message);
                ErrorDialogKt.showMessageDialog(context, message);
            } else {
                // invalid_mobile_code and no_user end the session: after a logout_success event
                // with the same name and trace, local user data is cleared and the login screen is
                // opened.
                HashMap map = new HashMap<>();
                map.put("error", status.getName());
                map.put("error_trace", status.trace.toString());
                EventTracker.trackEvent("logout_success-IAM_LOGOUT_CASE", null, new JSONObject(map));
                ExpenseUtil.clearUserData(context);
                ((RootActivity) context).openLoginScreen();
            }
        } else {
            try {
                BaseAppDelegate delegate = BaseAppDelegate.getInstanceOrNull();
                // The event is sent only when an app delegate exists and diagnostics are enabled.
                // Exceptions from this check are caught, so the retry message is still shown.
                if (delegate != null && delegate.isDiagnosticsEnabled()) {
                    EventTracker.trackEventWithGroup("retain_user_empty_error-IAM_LOGOUT_CASE", null);
                }
            } catch (Exception e) {
                e.getMessage();
                BaseAppDelegate.getInstanceOrNull();
            }
            String message = context.getString(R.string.zf_common_error_try_again_message);
            ErrorDialogKt.showMessageDialog(context, message);
        }
    }

    @Override
    public void onResponse(ResponseHolder response) {
        ((TravelDetailsViewModel) target).response.setValue(response);
    }

    @Override
    public void onLogout() {
        // Tracking failures are caught here, so clearing user data and opening the login screen
        // still run.
        try {
            BaseAppDelegate delegate = BaseAppDelegate.getInstanceOrNull();
            if (delegate != null && delegate.isDiagnosticsEnabled()) {
                EventTracker.trackEventWithGroup("logout_success-IAM_LOGOUT_CASE", null);
            }
        } catch (Exception e) {
            e.getMessage();
            BaseAppDelegate.getInstanceOrNull();
        }
        Context context = (Context) this.target;
        ExpenseUtil.clearUserData(context);
        ((RootActivity) context).openLoginScreen();
    }
}
