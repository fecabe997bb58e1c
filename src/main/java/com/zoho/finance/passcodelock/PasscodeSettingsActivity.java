/*
 * Shows a settings screen with a switch that turns the app passcode lock on or off and a row for
 * changing the passcode. Each action hands off to PasscodeManagePasswordActivity with a type extra
 * and a matching request code (0 enable, 1 disable, 2 change). onCreate applies the theme from the
 * shared ThemeManager, inflates the layout and reads the launch extra. It then sets up the
 * toolbar, listeners, typefaces and the switch state. When the manage screen returns,
 * onActivityResult logs an analytics event, may show a success toast, and calls updateUI, which
 * rereads the lock state from AppLockManager so the switch, its label and the change-passcode row
 * follow the real state.
 */
package com.zoho.finance.passcodelock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.zoho.finance.R;
import com.zoho.finance.constants.ZFStringConstants;
import com.zoho.finance.util.ZAnalyticsUtil;

import f1.n.c.f_2;
import f1.n.c.h;

import java.util.HashMap;

public final class PasscodeSettingsActivity extends AppCompatActivity {

    /**
     * These values equal the request codes and type extras that the listeners pass as literals: 0
     * enables, 1 disables and 2 changes the passcode.
     */
    public static final int ENABLE_PASSLOCK = 0;
    public static final int DISABLE_PASSLOCK = 1;
    public static final int CHANGE_PASSWORD = 2;

    /**
     * Holds no state and exists only as this static instance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set from the launch extra "isFromPrompt", which defaults to false. When true, a returned
     * enable request is logged under the promotion category instead of settings.
     */
    public boolean isFromLogoutPrompt;
    /**
     * Both flags are written only in updateUI, from AppLockManager, each time it runs.
     */
    public boolean isPassCodeEnabled;
    public boolean isFingerPrintEnabled;

    /**
     * Read from ThemeManager before the layout is inflated and applied in setUpTypeFace. It can be
     * null when ThemeManager has neither a delegate nor a stored typeface.
     */
    public Typeface typeface;

    /**
     * Opens the manage screen in change mode (type 2) with a prompt for the old passcode. Request
     * code 2 routes its result to the change branch of onActivityResult.
     */
    public View.OnClickListener changePassCodeClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            Intent intent = new Intent(PasscodeSettingsActivity.this, PasscodeManagePasswordActivity.class);
            intent.putExtra(ZFStringConstants.type, 2);
            intent.putExtra(ZFStringConstants.message, PasscodeSettingsActivity.this.getString(R.string.passcode_enter_old_passcode));
            PasscodeSettingsActivity.this.startActivityForResult(intent, 2);
        }
    };

    private final void getIntentValue() {
        this.isFromLogoutPrompt = getIntent().getBooleanExtra("isFromPrompt", false);
    }

    /**
     * Deletes the "is_passcode_lock_screen_visible" key from the private "ServicePrefs" file.
     * Because commit writes synchronously, the key is gone before this method returns.
     */
    private final void removeLastFocusTime() {
        SharedPreferences.Editor editor = getSharedPreferences("ServicePrefs", 0).edit();
        editor.remove("is_passcode_lock_screen_visible");
        editor.commit();
    }

    /**
     * Fires on user toggles and also on any programmatic setChecked while it is attached, which is
     * why updateUI detaches it before changing the checked state.
     */
    public CompoundButton.OnCheckedChangeListener passCodeSwitchCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Checking starts the enable flow (type and request 0). The switch stays checked until
            // onActivityResult calls updateUI, which unchecks it again if no lock ended up set.
            if (isChecked) {
                Intent intent = new Intent(PasscodeSettingsActivity.this,
                        PasscodeManagePasswordActivity.class);
                intent.putExtra(ZFStringConstants.type, 0);
                PasscodeSettingsActivity.this.startActivityForResult(intent, 0);
                return;
            }
            Intent intent2 = new Intent(PasscodeSettingsActivity.this, PasscodeManagePasswordActivity.class);
            intent2.putExtra(ZFStringConstants.type, 1);
            PasscodeSettingsActivity.this.startActivityForResult(intent2, 1);
            // startActivityForResult returns at once, so the preference key is removed as soon as
            // the disable flow starts, before its result is known.
            PasscodeSettingsActivity.this.removeLastFocusTime();
        }
    };

    /**
     * Each listener is attached inside a posted Runnable that runs later on the UI thread, not
     * during this call. The views are looked up again inside the Runnable and skipped if absent.
     */
    private final void setUpListener() {
        Switch passCodeSwitch = (Switch) findViewById(R.id.passCode_switch);
        if (passCodeSwitch != null) {
            passCodeSwitch.post(new Runnable() {
                @Override
                public final void run() {
                    Switch passCodeSwitch = (Switch) PasscodeSettingsActivity.this.findViewById(R.id.passCode_switch);
                    if (passCodeSwitch != null) {
                        passCodeSwitch.setOnCheckedChangeListener(PasscodeSettingsActivity.this.passCodeSwitchCheckListener);
                    }
                }
            });
        }
        AppCompatTextView changePasswordView = (AppCompatTextView) findViewById(R.id.change_password);
        if (changePasswordView != null) {
            changePasswordView.post(new Runnable() {
                @Override
                public final void run() {
                    TextView changePasswordView = (AppCompatTextView) PasscodeSettingsActivity.this.findViewById(R.id.change_password);
                    if (changePasswordView != null) {
                        changePasswordView.setOnClickListener(PasscodeSettingsActivity.this.changePassCodeClickListener);
                    }
                }
            });
        }
    }

    /**
     * Must run before setContentView, because a theme set after inflation does not restyle views
     * that already exist.
     */
    private final void setUpThemeAndTypeface() {
        ThemeManager themeManager = ThemeManager.getInstance();

        h.b(themeManager, "themeManager");
        setTheme(themeManager.getThemeStyle());
        this.typeface = themeManager.getTextTypeFace();
    }

    /**
     * The toolbar's own context gets the toolbar theme before the toolbar becomes the support
     * action bar. Every lookup is null-checked, so a layout without these ids does not crash here.
     */
    private final void setUpToolBar() {
        Toolbar toolbarView = (Toolbar) findViewById(R.id.toolbar);
        if (toolbarView != null) {
            ThemeManager themeManager = ThemeManager.getInstance();
            h.b(themeManager, "ThemeManager.getInstance()");
            toolbarView.setBackgroundColor(themeManager.getToolbarBackgroundColor());
        }
        Toolbar toolbarView2 = (Toolbar) findViewById(R.id.toolbar);
        if (toolbarView2 != null) {
            Context context = toolbarView2.getContext();
            if (context != null) {
                ThemeManager themeManager = ThemeManager.getInstance();
                h.b(themeManager, "ThemeManager.getInstance()");
                context.setTheme(themeManager.getToolbarTheme());
            }
        }
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            toolbarTitle.setText(getString(R.string.passcode_manage));
        }
        TextView toolbarTitle2 = (TextView) findViewById(R.id.toolbar_title);
        if (toolbarTitle2 != null) {
            ThemeManager themeManager = ThemeManager.getInstance();
            h.b(themeManager, "ThemeManager.getInstance()");
            toolbarTitle2.setTextColor(themeManager.getToolbarTitleColor());
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.e(false);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.c(true);
        }
    }

    private void setUpTypeFace() {
        Switch passCodeSwitch = (Switch) findViewById(R.id.passCode_switch);
        if (passCodeSwitch != null) {
            passCodeSwitch.setTypeface(typeface);
        }
        TextView changePasswordView = (AppCompatTextView) findViewById(R.id.change_password);
        if (changePasswordView != null) {
            changePasswordView.setTypeface(typeface);
        }
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            toolbarTitle.setTypeface(typeface);
        }
    }

    /**
     * Only resultCode -1 (RESULT_OK) shows a toast, and only for enable (0) or change (2). A
     * disable result or a cancelled flow shows nothing, and duration 0 is Toast.LENGTH_SHORT.
     */
    private final void showSuccessToast(int resultCode, int requestCode) {
        if (resultCode == -1) {
            if (requestCode == 0) {
                Toast.makeText(this, getString(R.string.passcode_set_successfully), 0).show();
            } else if (requestCode == 2) {
                Toast.makeText(this, getString(R.string.passcode_changed_successfully), 0).show();
            }
        }
    }

    /**
     * Listeners are posted before updateUI runs. updateUI detaches and reattaches the switch
     * listener itself, so setting the initial checked state does not open the manage screen.
     */
    private final void updateDefaultDisplay() {
        setUpToolBar();
        setUpListener();
        setUpTypeFace();
        updateUI();
    }

    private final void updateUI() {
        AppLockManager appLockManager = AppLockManager.getInstance();
        h.b(appLockManager, "AppLockManager.getInstance()");
        // The switch state and the row visibility below come only from this stored lock state,
        // never from what the user last toggled.
        this.isPassCodeEnabled = appLockManager.getCurrentAppLock().isPasswordLocked();
        // Only chooses between fingerprint and passcode wording for the switch label.
        this.isFingerPrintEnabled = AppLockManager.getInstance().isFingerPrintAvailable(this);
        if (this.isPassCodeEnabled) {
            Switch passCodeSwitch = (Switch) findViewById(R.id.passCode_switch);
            if (passCodeSwitch != null) {
                passCodeSwitch.setText(this.isFingerPrintEnabled ? R.string.finger_print_turn_off : R.string.passcode_turn_off);
            }
            Switch passCodeSwitch2 = (Switch) findViewById(R.id.passCode_switch);
            if (passCodeSwitch2 != null) {
                // Detach, set, then reattach. Otherwise setChecked would invoke
                // passCodeSwitchCheckListener and launch the enable or disable screen; the else
                // branch repeats this for the unchecked state.
                passCodeSwitch2.setOnCheckedChangeListener(null);
            }
            Switch passCodeSwitch3 = (Switch) findViewById(R.id.passCode_switch);
            if (passCodeSwitch3 != null) {
                passCodeSwitch3.setChecked(true);
            }
            Switch passCodeSwitch4 = (Switch) findViewById(R.id.passCode_switch);
            if (passCodeSwitch4 != null) {
                passCodeSwitch4.setOnCheckedChangeListener(this.passCodeSwitchCheckListener);
            }
        } else {
            Switch passCodeSwitch5 = (Switch) findViewById(R.id.passCode_switch);
            if (passCodeSwitch5 != null) {
                passCodeSwitch5.setText(this.isFingerPrintEnabled ? R.string.finger_print_turn_on : R.string.passcode_turn_on);
            }
            Switch passCodeSwitch6 = (Switch) findViewById(R.id.passCode_switch);
            if (passCodeSwitch6 != null) {
                passCodeSwitch6.setOnCheckedChangeListener(null);
            }
            Switch passCodeSwitch7 = (Switch) findViewById(R.id.passCode_switch);
            if (passCodeSwitch7 != null) {
                passCodeSwitch7.setChecked(false);
            }
            Switch passCodeSwitch8 = (Switch) findViewById(R.id.passCode_switch);
            if (passCodeSwitch8 != null) {
                passCodeSwitch8.setOnCheckedChangeListener(this.passCodeSwitchCheckListener);
            }
        }
        AppCompatTextView changePasswordView = (AppCompatTextView) findViewById(R.id.change_password);
        if (changePasswordView != null) {
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the change-passcode row and its
            // divider appear only while a lock is enabled.
            changePasswordView.setVisibility(!this.isPassCodeEnabled ? 8 : 0);
        }
        View passCodeDivider = findViewById(R.id.passCode_divider);
        if (passCodeDivider != null) {
            passCodeDivider.setVisibility(!this.isPassCodeEnabled ? 8 : 0);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Ignores its argument and delegates to the no-argument constructor.
         */
        public Companion(f_2 marker) {
            this();
        }
    }

    /**
     * Dispatches on requestCode. Code 2 logs a change event and may toast, 1 logs a disable event
     * and hides the change row, and 0 logs an enable event, may toast and shows the row; other
     * codes only refresh. The event is sent whatever resultCode is, and the final updateUI resets
     * the views from AppLockManager, overriding each branch's visibility when the lock state did
     * not change.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The event payload is a single pair: the action constant mapped to the changed, disabled
        // or enabled label.
        HashMap<String, String> map = new HashMap<>();
        if (requestCode != 0) {
            if (requestCode != 1) {
                if (requestCode == 2) {
                    String action = ZFStringConstants.action;
                    h.b(action, "ZFStringConstants.action");
                    String str = ZFStringConstants.za_label_changed;
                    h.b(str, "ZFStringConstants.za_label_changed");
                    map.put(action, str);
                    ZAnalyticsUtil.trackEvent(ZFStringConstants.za_category_settings, ZFStringConstants.za_action_passcode, map);
                    showSuccessToast(resultCode, requestCode);
                }
            } else {
                String action2 = ZFStringConstants.action;
                h.b(action2, "ZFStringConstants.action");
                String str2 = ZFStringConstants.za_label_disabled;
                h.b(str2, "ZFStringConstants.za_label_disabled");
                map.put(action2, str2);
                ZAnalyticsUtil.trackEvent(ZFStringConstants.za_category_settings, ZFStringConstants.za_action_passcode, map);
                AppCompatTextView changePasswordView = (AppCompatTextView) findViewById(R.id.change_password);
                if (changePasswordView != null) {
                    changePasswordView.setVisibility(8);
                }
                View passCodeDivider2 = findViewById(R.id.passCode_divider);
                if (passCodeDivider2 != null) {
                    passCodeDivider2.setVisibility(8);
                }
            }
        } else {
            // Example: when launched with isFromPrompt=true, enabling logs under category
            // promotion. When opened normally, it logs under category settings.
            if (this.isFromLogoutPrompt) {
                String action = ZFStringConstants.action;
                h.b(action, "ZFStringConstants.action");
                String str = ZFStringConstants.za_label_enabled;
                h.b(str, "ZFStringConstants.za_label_enabled");
                map.put(action, str);
                ZAnalyticsUtil.trackEvent(ZFStringConstants.za_category_promotion, ZFStringConstants.za_action_passcode, map);
            } else {
                String action2 = ZFStringConstants.action;
                h.b(action2, "ZFStringConstants.action");
                String str2 = ZFStringConstants.za_label_enabled;
                h.b(str2, "ZFStringConstants.za_label_enabled");
                map.put(action2, str2);
                ZAnalyticsUtil.trackEvent(ZFStringConstants.za_category_settings, ZFStringConstants.za_action_passcode, map);
            }
            showSuccessToast(resultCode, requestCode);
            AppCompatTextView changePasswordView2 = (AppCompatTextView) findViewById(R.id.change_password);
            if (changePasswordView2 != null) {
                changePasswordView2.setVisibility(0);
            }
            View passCodeDivider3 = findViewById(R.id.passCode_divider);
            if (passCodeDivider3 != null) {
                passCodeDivider3.setVisibility(0);
            }
        }
        updateUI();
    }

    /**
     * Order: entry animation, theme before inflation, layout, launch extra, then view setup that
     * needs the inflated views.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(R.anim.slide_up, R.anim.do_nothing);
        setUpThemeAndTypeface();
        setContentView(R.layout.passlock_setting_layout);
        getIntentValue();
        updateDefaultDisplay();
    }

    /**
     * The toolbar's home/up item closes this screen, and every other item goes to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        h.c(menuItem, "item");
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            finish();
            return true;
        }
    }
}
