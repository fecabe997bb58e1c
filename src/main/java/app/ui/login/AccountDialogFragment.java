/*
 * Bottom sheet asking which login region to use. setupDialog inflates the two choice rows and
 * routes their clicks to onClick. For either row, onClick records an analytics event when
 * diagnostics are on and sets IAMConfig.instance.isCNSetup (false for the US row, true for the
 * China row). It then starts login through AccountsProvider with the host activity's login
 * callback and the parameters carried by loginCallback. Every click dismisses the sheet, even when
 * loginCallback is null and no login starts.
 */
package app.ui.login;

import activities.GSFragmentActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.accounts.zohoaccounts.AccountsProvider;
import com.zoho.accounts.zohoaccounts.IAMConfig;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import zennonix.analytics.EventTracker;

import json.AppLogger;

public final class AccountDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {


    /**
     * Must be set before a row is tapped; it supplies the host activity and the login parameters.
     */
    public GSFragmentActivity.LoginRegionCallback loginCallback;

    @Override
    @SuppressLint("RestrictedApi")
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        Context context = getContext();
        // Inflated with no parent, then set as the dialog's whole content.
        View view = View.inflate(context, R.layout.cn_login_preference_bottom_sheet, (ViewGroup) null);
        View usView = view.findViewById(R.id.us_login_layout);
        usView.setOnClickListener(this);
        View chinaView = view.findViewById(R.id.china_login_layout);
        chinaView.setOnClickListener(this);
        dialog.setContentView(view);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.us_login_layout) {
            GSFragmentActivity.LoginRegionCallback callback = loginCallback;
            if (callback != null) {
                // Exceptions from tracking are caught and dropped so they don't stop the login
                // below.
                try {
                    AppLogger instanceAccessor = BaseAppDelegate.logger;
                    BaseAppDelegate baseAppDelegate = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                    if (baseAppDelegate != null && baseAppDelegate.diagnosticsEnabled) {
                        EventTracker.trackEventWithGroup("selected_us_login-CN_DC_PREFERENCE", null);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    AppLogger instanceAccessor2 = BaseAppDelegate.logger;
                    BaseAppDelegate baseAppDelegate2 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                }
                // The region flag is set before startLogin so it is already in place when login
                // begins.
                IAMConfig.instance.isCNSetup = false;
                GSFragmentActivity activity = callback.host;
                AccountsProvider.getInstance(activity).startLogin(activity, activity.loginCallback, callback.loginParams);
            }
        } else if (view.getId() == R.id.china_login_layout) {
            GSFragmentActivity.LoginRegionCallback callback2 = loginCallback;
            if (callback2 != null) {
                try {
                    AppLogger instanceAccessor = BaseAppDelegate.logger;
                    BaseAppDelegate baseAppDelegate = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                    if (baseAppDelegate != null && baseAppDelegate.diagnosticsEnabled) {
                        EventTracker.trackEventWithGroup("selected_cn_login-CN_DC_PREFERENCE", null);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    AppLogger instanceAccessor2 = BaseAppDelegate.logger;
                    BaseAppDelegate baseAppDelegate2 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                }
                // Same steps as the US branch, with the China event name and the flag set to true.
                IAMConfig.instance.isCNSetup = true;
                GSFragmentActivity activity2 = callback2.host;
                AccountsProvider.getInstance(activity2).startLogin(activity2, activity2.loginCallback, callback2.loginParams);
            }
        }
        dismiss();
    }
}
