package com.zoho.finance.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import app.auth.LoginCallback;
import app.common.PushRegistrar;
import app.listeners.ActivityClickListener;
import app.listeners.ButtonClickListener;
import app.listeners.ClickHandler4;
import app.listeners.DateFieldBinding;
import app.listeners.SwitchClickListener2;
import app.ui.binding.FormLayoutBinding;
import app.ui3.PreferencesKt;
import app.ui3.ZennonixTracker;

import boofcv.alg.distort.CallbackAdapter;

import com.zoho.accounts.zohoaccounts.ActionClickListener3;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.expense.R;

import ui.privacy.PrivacyCheckListener;
import ui.privacy.PrivacyLaterListener;

/**
 * The privacy settings: crash reports, diagnostics, anonymous sending and notifications, the privacy
 * policy and terms, and closing the account. Written from its listeners (ui.privacy, the shared
 * click listeners that act on it, app.auth.LoginCallback) and its subclass
 * activities.PrivacySecurityActivity, which hears of the close-account flow as its {@link Listener}.
 */
public class PrivacySettingsActivity extends ZFBaseActivity {
    // Read by the decompiled listeners before they use the class.
    public static final int CLASS_INIT = 0;
    public static final int classInitMarker = 0;

    public FormLayoutBinding binding;
    /** The user's preferences ("UserPrefs") and the signed-in user's id their keys end with. */
    public SharedPreferences prefs;
    public String zuid;
    public Listener listener;
    public Dialog progressDialog;
    public ActivityResultLauncher<Intent> notificationSettingsLauncher;

    /** Proceed on the close-account confirmation: the sign-in service closes the account. */
    public final DialogInterface.OnClickListener closeAccountListener = (dialog, which) -> {
        Actions.INSTANCE.perform(getActionHandler(), 4);
        showProgress(true);
        IAMOAuth2SDK.getInstance(this).closeAccount(this, new LoginCallback(new LogoutHandler(this)));
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = FormLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.toolbar.getRootView());
        prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE);
        zuid = ZennonixTracker.INSTANCE.getZuid(this);
        notificationSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter(0, this));
        binding.primarySwitch.setChecked(prefs.getBoolean("user_crash_details_permission" + zuid, false));
        binding.secondarySwitch.setChecked(prefs.getBoolean("user_diagnostic_details_permission" + zuid, false));
        binding.checkBox.setChecked(prefs.getBoolean("user_send_anonymous_permission" + zuid, false));
        binding.enableSwitch.setChecked(NotificationManagerCompat.from(this).areNotificationsEnabled()
                && prefs.getBoolean("notification_enabled" + zuid, true));
        binding.primarySwitch.setOnClickListener(new ClickHandler4(5, this));
        binding.secondarySwitch.setOnClickListener(new ActivityClickListener(5, this));
        binding.checkBox.setOnClickListener(new ActionClickListener3(3, this));
        binding.enableSwitch.setOnCheckedChangeListener(new PrivacyCheckListener(this));
        binding.amountLayout.setOnClickListener(new DateFieldBinding(5, this));
        binding.dateLayout.setOnClickListener(new SwitchClickListener2(5, this));
        binding.footerLayout.setOnClickListener(new ButtonClickListener(2, this));
        // Notifications blocked on the device and no answer kept yet: ask once.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled() && PermissionStatus.Companion.read(getPermissionStore()) == 0) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.notification_permission)
                    .setMessage(R.string.notification_permission_desc)
                    .setPositiveButton(R.string.proceed, (dialog, which) -> {
                        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                        notificationSettingsLauncher.launch(intent);
                    })
                    .setNegativeButton(R.string.maybe_later, new PrivacyLaterListener(this))
                    .show();
        }
    }

    public final Listener getListener() {
        return listener;
    }

    /** The screen told of the steps of closing the account. */
    public final Listener getActionHandler() {
        return listener;
    }

    /** Where the answer to the notification permission question is kept. */
    public final SharedPreferences getPermissionStore() {
        return prefs;
    }

    /** After "later" the notification switch stays off. */
    public final void onPermissionDialogClosed() {
        if (PermissionStatus.Companion.read(getPermissionStore()) == PermissionStatus.LATER && binding != null) {
            binding.enableSwitch.setChecked(false);
        }
    }

    /**
     * Turns the app's notifications on or off. Turning them off drops the device's push token; the
     * answer comes to the screen as a PushRegistrar.RegistrationListener when it is one.
     */
    public final void updateNotificationPreference(boolean enabled) {
        PreferencesKt.putPreference(prefs, "notification_enabled" + zuid, enabled);
        if (enabled) {
            updateSettingsState(true);
            return;
        }
        setProgressDialogVisible(true);
        PushRegistrar pushRegistrar = new PushRegistrar(this);
        if (this instanceof PushRegistrar.RegistrationListener) {
            pushRegistrar.hostActivity = (PushRegistrar.RegistrationListener) this;
        }
        pushRegistrar.unregisterDevice();
    }

    /** Shows the notification setting as it now stands and hides the progress. */
    public void updateSettingsState(boolean enabled) {
        setProgressDialogVisible(false);
        if (binding != null && binding.enableSwitch.isChecked() != enabled) {
            binding.enableSwitch.setChecked(enabled);
        }
    }

    /** Crash reports and diagnostics both off: sending anonymously has nothing left to apply to. */
    public final void onPermissionsDisabled() {
        if (binding != null) {
            binding.checkBox.setEnabled(false);
        }
    }

    /** Crash reports or diagnostics on: sending them anonymously can be chosen again. */
    public final void onPermissionsEnabled() {
        if (binding != null) {
            binding.checkBox.setEnabled(true);
        }
    }

    public void setProgressDialogVisible(boolean visible) {
        showProgress(visible);
    }

    public final void showProgress(boolean visible) {
        if (binding != null) {
            binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void onPrivacyPolicyClicked() {
        ZennonixTracker.INSTANCE.trackEvent("privacy_policy_clicked", "privacy_settings");
    }

    public final void onTermsOfServiceSelected() {
        ZennonixTracker.INSTANCE.trackEvent("terms_of_service_clicked", "privacy_settings");
    }

    public final Resources requireResources() {
        return getResources();
    }

    public final void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * The screen that hears of closing the account: 1 closed, 2 failed (with the error), 3 the
     * confirmation shown, 4 proceed tapped.
     */
    public interface Listener {
        void handleCloseAccountEvent(int actionCode, String message);

        void setProgressDialogVisible(boolean visible);

        final class DefaultImpls {
            public static void handle(Listener listener, int actionCode) {
                if (listener != null) {
                    listener.handleCloseAccountEvent(actionCode, "");
                }
            }
        }
    }

    /** Tells the screen's listener of a step of closing the account. */
    public static final class Actions {
        public static final Actions INSTANCE = new Actions();

        public void perform(Listener listener, int actionCode) {
            Listener.DefaultImpls.handle(listener, actionCode);
        }
    }

    /** Holds the screen for the sign-in service's answer to closing the account. */
    public static final class LogoutHandler {
        public final PrivacySettingsActivity activity;

        public LogoutHandler(PrivacySettingsActivity activity) {
            this.activity = activity;
        }
    }

    /** The answer to the notification permission question: 0 none yet, 4 later. */
    public static final class PermissionStatus {
        public static final int LATER = 4;
        public static final Companion Companion = new Companion();

        public static final class Companion {
            public void save(SharedPreferences store, int status) {
                store.edit().putInt("notification_permission_status", status).apply();
            }

            public int read(SharedPreferences store) {
                return store.getInt("notification_permission_status", 0);
            }
        }
    }
}
