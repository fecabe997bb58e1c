/*
 * Adapts the shared privacy settings screen by supplying its listener callbacks: push registration
 * results, close-account events and progress dialog visibility. onCreate registers this activity
 * as the listener and builds its own progress dialog. Registration failures roll the settings
 * switch back and warn the user. Close-account events are turned into analytics events, some gated
 * on diagnostics.
 */
package activities;

import zennonix.analytics.EventTracker;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.ui.binding.FormLayoutBinding;
import com.zoho.expense.R;
import com.zoho.finance.activities.PrivacySettingsActivity;
import com.zoho.finance.common.BaseAppDelegate;
import app.common.DialogHelper;
import app.common.PushRegistrar;
import json.AppLogger;
import app.ui3.ZennonixTracker;

import java.util.HashMap;

public final class PrivacySecurityActivity extends PrivacySettingsActivity implements PrivacySettingsActivity.Listener,
        PushRegistrar.RegistrationListener {
    public static final int DEFAULT_CODE = 0;

    public final FooterClickListener dialogListener = new FooterClickListener(0, this);

    /**
     * Non-cancelable dialog holding only a spinner, created in onCreate and shown or hidden
     * through setProgressDialogVisible.
     */
    public AlertDialog mProgressDialog;

    public AlertDialog mSecondaryDialog;

    @Override
    public final void onRegistrationResult(String errorMessage, int actionCode, boolean setDefaultSettings) {
        if (!TextUtils.isEmpty(errorMessage)) {
            updateSettingsState(false);

            DialogHelper.INSTANCE.showSingleButtonWarning(this, errorMessage, null).show();

            try {
                // This is the inherited progressDialog, not mProgressDialog; dismiss failures are
                // swallowed so the rollback below still runs.
                Dialog dialog = this.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception exception) {
            }
            FormLayoutBinding formLayoutBinding = this.binding;
            // Flips the switch to the opposite of its current state, undoing the toggle that
            // triggered registration. Without a binding nothing is reverted.
            boolean isChecked = formLayoutBinding != null ? formLayoutBinding.enableSwitch.isChecked() : false;

            FormLayoutBinding formLayoutBinding2 = this.binding;
            if (formLayoutBinding2 != null) {
                formLayoutBinding2.enableSwitch.setChecked(!isChecked);
                return;
            }
            return;
        }

        updateSettingsState(setDefaultSettings);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme must be set before super.onCreate inflates any views, or it will not apply to
        // them.
        setTheme(R.style.GreenTheme_NoActionBar);
        // Assigned before super.onCreate so the listener is already in place while the superclass
        // creates itself.
        listener = this;
        super.onCreate(bundle);
        this.mProgressDialog = new AlertDialog.Builder(this).setView(new ProgressBar(this)).setCancelable(false).create();
        FormLayoutBinding formLayoutBinding = this.binding;
        if (formLayoutBinding != null) {
            formLayoutBinding.headerLayout.setOnClickListener(new BackClickListener(0, this));
        }
    }

    @Override
    public final void handleCloseAccountEvent(int actionCode, String message) {
        if (actionCode == 1) {
            try {
                AppLogger logger = BaseAppDelegate.logger;
                BaseAppDelegate instanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                if (instanceOrNull != null && instanceOrNull.diagnosticsEnabled) {
                    EventTracker.trackEventWithGroup("close_account_succeed-CLOSE_ACCOUNT", null);
                }
                return;
            } catch (Exception exception) {
                // Tracking failures are dropped so an analytics problem never interrupts the
                // close-account flow.
                exception.getMessage();
                AppLogger logger = BaseAppDelegate.logger;
                BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                return;
            }
        }
        if (actionCode == 2) {
            // The failure message goes in as the error_message property.
            HashMap <String , String> map = new HashMap <> ();
            map.put("error_message", message);
            ZennonixTracker.trackScreenWithProperties("close_account_failed-CLOSE_ACCOUNT", map);
        } else if (actionCode == 3) {
            try {
                AppLogger logger = BaseAppDelegate.logger;
                BaseAppDelegate instanceOrNull2 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                if (instanceOrNull2 != null && instanceOrNull2.diagnosticsEnabled) {
                    EventTracker.trackEventWithGroup("close_account_dialog_shown-CLOSE_ACCOUNT", null);
                }
            } catch (Exception exception2) {
                exception2.getMessage();
                AppLogger logger = BaseAppDelegate.logger;
                BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            }
        } else if (actionCode == 4) {
            try {
                AppLogger logger = BaseAppDelegate.logger;
                BaseAppDelegate instanceOrNull3 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                if (instanceOrNull3 != null && instanceOrNull3.diagnosticsEnabled) {
                    EventTracker.trackEventWithGroup("proceed_button_tapped-CLOSE_ACCOUNT", null);
                }
            } catch (Exception exception3) {
                exception3.getMessage();
                AppLogger logger = BaseAppDelegate.logger;
                BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            }
        }
    }

    @Override
    public final void setProgressDialogVisible(boolean visible) {
        try {
            if (visible) {
                Dialog dialog = this.mProgressDialog;
                dialog.show();
            } else {
                Dialog dialog = this.mProgressDialog;
                Window window = dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    // Only dismiss while the dialog is still attached to a window
                    if (decorView != null && decorView.isAttachedToWindow()) {
                        AppCompatDialog attachedDialog = this.mProgressDialog;
                        attachedDialog.dismiss();
                    }
                }
            }
        } catch (Exception exception) {
            // Failures are reported as an analytics event tagged with this activity's name and the
            // exception text instead of being rethrown.
            HashMap map = WrapperFactory.createMap("entity", "PrivacySecurityActivity");
            map.put("exception", exception.toString());
            ZennonixTracker.trackScreenWithProperties("exception-ALERT_DIALOG", map);
        }
    }
}
