/*
 * Settings screen for the app lock: turning the passcode on or off, changing it, biometric unlock,
 * how soon the passcode is required again, and hiding from recents. Passcode actions are handed to
 * PasscodeLockActivity through startActivityForResult with request codes 101 (set), 102 (turn off)
 * and 401 (change). onActivityResult then reads the returned status extras, updates PasscodePrefs
 * and redraws the rows. passcodeState mirrors whether the lock is on and gates the change row. The
 * interval dialog reports back through onIntervalSelected, which indexes lockMessages, so that
 * list's order must match the dialog's indices.
 */
package com.zoho.applock;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zoho.expense.R;

import app.lock.AlertButtonColorListener;
import app.lock.DialogButtonColorListener;
import app.lock.FingerprintEnableListener;
import app.lock.LineFitter;
import app.lock.LockActivityCallbacks;
import app.lock.PasscodePrefs;
import app.lock.RecentsToggleListener;
import app.lock.RecentsUncheckListener;
import app.lock.ThemeConfig;
import app.lock.UncheckFingerprintListener;

import zennonix.analytics.EventTracker;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PasscodeSettingsActivity extends AppCompatActivity implements RequirePasscodeDialog.IntervalListener {
    public static final int DEFAULT_STATE;
    /**
     * Filled in onCreate with four entries: index 0 is "immediately", 1 is one minute, 2 is five
     * minutes and 3 is ten minutes. A stored WHICH_LOCK_STATUS is used directly as an index, so
     * stored values must stay within 0..3.
     */
    public final ArrayList<String> lockMessages = new ArrayList<>();
    /**
     * Taken from ThemeConfig in onCreate. When it is null, applyTypeface leaves each view's
     * default font.
     */
    public Typeface typeface = null;
    /**
     * 1 after showPasscodeEnabledState and 0 after a turn-off. Only the change-passcode click
     * reads it.
     */
    public int passcodeState = 0;

    /**
     * Redraws the rows for the lock-on state: disable text on the toggle row, the change row in
     * full text color, lock information shown, the biometric row shown only for an allowed status,
     * and the hide-from-recents rows hidden. Called from onCreate when PASSCODE_STATUS is 1 and
     * after a successful set in onActivityResult.
     */
    public final void showPasscodeEnabledState() {
        TextView textView = (TextView) findViewById(R.id.turnOnPasscode);
        textView.setText(getResources().getString(R.string.generalsettings_applock_disable_button));
        applyTypeface(textView);
        ThemeConfig themeConfig = ThemeConfig.DEFAULT;
        textView.setTextColor(themeConfig.getTextColor());
        // Setting this to 1 is what lets the change-passcode row respond to taps.
        this.passcodeState = 1;
        ((TextView) findViewById(R.id.changePasscode)).setTextColor(themeConfig.getTextColor());
        View findViewById = findViewById(R.id.fingerprintaboveView);
        View findViewById2 = findViewById(R.id.fingerprintbelowView);
        View findViewById3 = findViewById(R.id.lockinformatioBelowView);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.fingerprintsettingView);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.lockInformation);
        TextView textView2 = (TextView) findViewById(R.id.fingerPrintUnlockText);
        TextView textView3 = (TextView) findViewById(R.id.lockInformationText);
        textView2.setTextColor(themeConfig.getTextColor());
        textView3.setTextColor(themeConfig.getTextColor());
        // For a status outside {11, 0}, the divider above stays visible while the row and its
        // lower divider are hidden. Status 11 keeps the row, so tapping it can route to the
        // security settings.
        if (!BiometricSupport.allowedStatuses.contains(Integer.valueOf(BiometricSupport.BiometricStatusChecker.getBiometricStatus(this)))) {
            findViewById.setVisibility(View.VISIBLE);
            findViewById2.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
        } else {
            findViewById.setVisibility(View.VISIBLE);
            findViewById2.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            ((CheckBox) findViewById(R.id.fingerprintcheckBox)).setClickable(true);
        }
        findViewById3.setVisibility(View.VISIBLE);
        linearLayout2.setVisibility(View.VISIBLE);
        // Both hide-from-recents rows are hidden in the enabled state.
        findViewById(R.id.hideFromRecentsLayout).setVisibility(View.GONE);
        findViewById(R.id.hideFromRecentsBelow).setVisibility(View.GONE);
        // Only status 0 restores the stored choice. FINGERPRINT_ENABLED must be exactly 1 to check
        // the box, and a missing value (-1) or 0 leaves it unchecked. Any other status, such as
        // 11, forces it unchecked.
        if (BiometricSupport.BiometricStatusChecker.getBiometricStatus(this) == 0) {
            CheckBox checkBox = (CheckBox) findViewById(R.id.fingerprintcheckBox);
            checkBox.setClickable(true);
            if (1 == PasscodePrefs.getInt2("FINGERPRINT_ENABLED", -1)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            ((CheckBox) findViewById(R.id.fingerprintcheckBox)).setChecked(false);
        }
        TextView textView4 = (TextView) findViewById(R.id.lockInformationMessage);
        // -1 means no interval was ever chosen, so the "immediately" text set in onCreate stays. A
        // stored 2, for example, shows lockMessages[2], the five-minute message.
        int i = PasscodePrefs.getInt2("WHICH_LOCK_STATUS", -1);
        if (i != -1) {
            textView4.setText(lockMessages.get(i));
            applyTypeface(textView4);
            textView4.setTextColor(themeConfig.getHintColor());
        }
    }

    // Status 11 sends the user to the system security settings; status 0 asks for consent before enabling
    public static void onFingerprintToggled(PasscodeSettingsActivity passcodeSettingsActivity, boolean isChecked) {
        List<Integer> list = BiometricSupport.allowedStatuses;
        // The status is queried again for each branch, so one tap can call canAuthenticate twice.
        if (BiometricSupport.BiometricStatusChecker.getBiometricStatus(passcodeSettingsActivity) == 11) {
            // Request code 301 comes back to onActivityResult, which unchecks the box whatever the
            // outcome, so the user must tap again after enrolling.
            passcodeSettingsActivity.startActivityForResult(new Intent("android.settings.SECURITY_SETTINGS"), 301);
        } else if (BiometricSupport.BiometricStatusChecker.getBiometricStatus(passcodeSettingsActivity) == 0) {
            // Checking the box opens a consent dialog that cannot be cancelled. Button -1
            // (positive) runs FingerprintEnableListener and -2 (negative) runs
            // UncheckFingerprintListener bound to this activity.
            if (isChecked) {
                FingerprintEnableListener fingerprintEnableListener = new FingerprintEnableListener();
                UncheckFingerprintListener uncheckFingerprintListener = new UncheckFingerprintListener(passcodeSettingsActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(passcodeSettingsActivity);
                builder.setCancelable(false);
                AlertDialog create = builder.create();
                create.setTitle(passcodeSettingsActivity.getResources().getString(R.string.generalsettings_applock_notification_title_alert));
                create.setMessage(passcodeSettingsActivity.getResources().getString(R.string.applock_biometric_consent_message));
                create.setButton(-1, passcodeSettingsActivity.getResources().getString(R.string.applock_fingerprint_consent_yes), fingerprintEnableListener);
                create.setButton(-2, passcodeSettingsActivity.getResources().getString(R.string.applock_fingerprint_consent_no), uncheckFingerprintListener);
                create.setCancelable(false);
                create.setCanceledOnTouchOutside(false);
                create.setOnShowListener(new DialogButtonColorListener(create));
                create.show();
                return;
            }
            // Unchecking needs no dialog: it stores 0 at once. putInt takes the value first and
            // then the key.
            PasscodePrefs.putInt(0, "FINGERPRINT_ENABLED");
            // getClass() only dereferences appWrapper, which throws if it is null, before the
            // event is logged.
            LineFitter.appWrapper.getClass();
            EventTracker.trackEvent("fingerprint off", "passcode");
        }
    }

    static {
        // The only assignment of DEFAULT_STATE.
        DEFAULT_STATE = 0;
    }

    /**
     * Dispatches on the request code: 101 set, 301 return from security settings, 102 turn off,
     * 401 change, 149 forgot-passcode check. Branches 101, 102 and 401 read extras from the
     * returned intent, so those results must carry one.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // A new passcode counts only when the result code is 201 and PASSCODE_STATUS is 1. Any
        // other result leaves the screen as it was.
        if (i == 101 && i2 == 201) {
            if (intent.getIntExtra("PASSCODE_STATUS", -1) == 1) {
                PasscodePrefs.putValue("TIME_STATS", 4, -1L);
                Toast.makeText(this, getResources().getString(R.string.generalsettings_applock_pin_set_success_message), 1).show();
                // A newly set passcode resets HIDE_FROM_RECENTS to the API default: true on 26 and
                // above, false below.
                PasscodePrefs.putBoolean("HIDE_FROM_RECENTS", Build.VERSION.SDK_INT >= 26);
                // The app-level hook runs before the rows are redrawn.
                LineFitter.appWrapper.onPasscodeSet();
                showPasscodeEnabledState();
            }
        } else if (i == 301) {
            // Returning from the security settings always leaves the box clickable and unchecked.
            // It reflects nothing until the user toggles it again.
            CheckBox checkBox = (CheckBox) findViewById(R.id.fingerprintcheckBox);
            checkBox.setClickable(true);
            checkBox.setChecked(false);
        } else if (i == 102) {
            // The forgot-passcode flag is checked first and closes the settings screen before
            // PASSCODE_STATUS is looked at.
            if (intent.getIntExtra("FORGOTPASSCODE_STATUS_MESSAGE", -1) == 1) {
                finish();
            } else if (intent.getIntExtra("PASSCODE_STATUS", -1) == 0) {
                LineFitter.appWrapper.getClass();
                EventTracker.trackEvent("passcode off", "passcode");
                PasscodePrefs.putInt(0, "WHICH_LOCK_STATUS");
                PasscodePrefs.putInt(0, "FINGERPRINT_ENABLED");
                Toast.makeText(this, getResources().getString(R.string.generalsettings_applock_turned_off_message), 1).show();
                int i3 = Build.VERSION.SDK_INT;
                PasscodePrefs.putBoolean("HIDE_FROM_RECENTS", i3 >= 26);
                TextView textView = (TextView) findViewById(R.id.turnOnPasscode);
                textView.setText(getString(R.string.turn_applock_on));
                applyTypeface(textView);
                ThemeConfig themeConfig = ThemeConfig.DEFAULT;
                textView.setTextColor(themeConfig.getTextColor());
                // With 0, taps on the change row are ignored, and its text is drawn in the hint
                // color so it looks disabled.
                this.passcodeState = 0;
                ((TextView) findViewById(R.id.changePasscode)).setTextColor(themeConfig.getHintColor());
                View findViewById = findViewById(R.id.fingerprintaboveView);
                View findViewById2 = findViewById(R.id.fingerprintbelowView);
                View findViewById3 = findViewById(R.id.lockinformatioBelowView);
                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.fingerprintsettingView);
                LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.lockInformation);
                TextView textView2 = (TextView) findViewById(R.id.fingerPrintUnlockText);
                TextView textView3 = (TextView) findViewById(R.id.lockInformationText);
                textView2.setTextColor(themeConfig.getHintColor());
                textView3.setTextColor(themeConfig.getHintColor());
                // All biometric and lock-information rows and dividers are hidden, whatever the
                // biometric status.
                findViewById.setVisibility(View.GONE);
                findViewById2.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                findViewById3.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.GONE);
                findViewById(R.id.hideFromRecentsLayout).setVisibility(View.GONE);
                findViewById(R.id.hideFromRecentsBelow).setVisibility(View.GONE);
                ((CheckBox) findViewById(R.id.hideRecentsCheckBox)).setChecked(PasscodePrefs.getBoolean2("HIDE_FROM_RECENTS", i3 >= 26));
            }
        } else if (i == 401) {
            if (intent.getIntExtra("FORGOTPASSCODE_STATUS_MESSAGE", -1) == 1) {
                finish();
            } else if (intent.getIntExtra("PASSCODE_STATUS", -1) == 1) {
                // A change keeps the lock on, so only a toast is needed and nothing is redrawn.
                Toast.makeText(this, getResources().getString(R.string.generalsettings_applock_pin_changes_success_message), 1).show();
            }
        } else if (i == 149 && PasscodePrefs.getInt2("FORGOTPASSCODE_STATUS_MESSAGE", -1) == 1) {
            finish();
        }
        // Every request code, handled or not, is passed on to the superclass after the branches
        // above.
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Builds the screen in its lock-off appearance, applies theme colors and wires all click
     * listeners. It switches to the enabled state when PASSCODE_STATUS is stored as 1.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        boolean z;
        ThemeConfig themeConfig = ThemeConfig.DEFAULT;
        // When overrides exist, the theme style is replaced before setTheme. The theme has to be
        // set before super.onCreate and setContentView so the layout inflates with it.
        if (themeConfig.overrides != null) {
            themeConfig.themeStyle = R.style.GreenTheme_no_drawer;
        }
        int i3 = themeConfig.themeStyle;
        setTheme(i3);
        // The typeface is captured before the first applyTypeface call further down.
        this.typeface = themeConfig.getTypeface();
        super.onCreate(bundle);
        setContentView(R.layout.passcode_settings_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The order of these four adds fixes the index mapping used by WHICH_LOCK_STATUS and
        // onIntervalSelected. The one-minute string is formatted with "1", and the plural string
        // with "5" and then "10".
        this.lockMessages.add(getResources().getString(R.string.generalsettings_applock_requirepasscode_immediately));
        this.lockMessages.add(getResources().getString(R.string.generalsettings_applock_requirepasscode_afteroneMinute, new Object[]{"1"}));
        ArrayList<String> arrayList = this.lockMessages;
        arrayList.add(getResources().getString(R.string.generalsettings_applock_requirepasscode_afterMoreMinutes, new Object[]{"5"}));
        arrayList.add(getResources().getString(R.string.generalsettings_applock_requirepasscode_afterMoreMinutes, new Object[]{"10"}));
        ActionBar supportActionBar = getSupportActionBar();
        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp);
        // A nonzero override color replaces unsetValue, which then tints the back arrow. The same
        // check repeats before the title color is set and gives the same value.
        if (themeConfig.overrides != null && themeConfig.overrides.getColor() != 0) {
            themeConfig.unsetValue = themeConfig.overrides.getColor();
        }
        drawable.setColorFilter(themeConfig.unsetValue, PorterDuff.Mode.SRC_ATOP);
        supportActionBar.setHomeAsUpIndicator(drawable);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        if (themeConfig.overrides != null && themeConfig.overrides.getColor() != 0) {
            themeConfig.unsetValue = themeConfig.overrides.getColor();
        }
        toolbar.setTitleTextColor(themeConfig.unsetValue);
        supportActionBar.setTitle(getResources().getString(R.string.generalsettings_applock_title));
        if (themeConfig.overrides != null) {
            // With overrides, the toolbar and status bar both use colorPrimaryWhite, resolved
            // through the overrides' context. The scroll background uses White, resolved through
            // PasscodePrefs.appDelegate.
            themeConfig.toolbarColor = ContextCompat.getColor((Context) themeConfig.overrides.context, R.color.colorPrimaryWhite);
        }
        supportActionBar.setBackgroundDrawable(new ColorDrawable(themeConfig.toolbarColor));
        if (themeConfig.overrides != null) {
            themeConfig.statusBarColor = ContextCompat.getColor((Context) themeConfig.overrides.context, R.color.colorPrimaryWhite);
        }
        getWindow().setStatusBarColor(themeConfig.statusBarColor);
        ScrollView scrollView = (ScrollView) findViewById(R.id.settingsScrollview);
        if (themeConfig.overrides != null) {
            themeConfig.backgroundColor = ContextCompat.getColor(PasscodePrefs.appDelegate, R.color.White);
        }
        scrollView.setBackgroundColor(themeConfig.backgroundColor);
        int i5 = R.id.content_card;
        LinearLayout linearLayout = (LinearLayout) findViewById(i5);
        TextView textView = (TextView) findViewById(R.id.warningMessage);
        // The max-attempts warning is formatted with the number 6 as a string.
        textView.setText(getResources().getString(R.string.generalsettings_applock_max_attempts_message, new Object[]{Integer.toString(6)}));
        applyTypeface(textView);
        textView.setTextColor(themeConfig.getHintColor());
        TextView textView2 = (TextView) findViewById(R.id.unlockUsingFPMessage);
        textView2.setText(getResources().getString(R.string.generalsettings_applock_biometric_label_unlockText));
        textView2.setTextColor(themeConfig.getHintColor());
        applyTypeface(textView2);
        TextView textView3 = (TextView) findViewById(R.id.turnOnPasscode);
        TextView textView4 = (TextView) findViewById(R.id.changePasscode);
        TextView textView5 = (TextView) findViewById(R.id.fingerPrintUnlockText);
        TextView textView6 = (TextView) findViewById(R.id.lockInformationText);
        TextView textView7 = (TextView) findViewById(R.id.lockInformationMessage);
        // These texts and colors are the lock-off defaults. The change row uses the hint color to
        // look inactive until showPasscodeEnabledState recolors it.
        textView3.setText(getResources().getString(R.string.generalsettings_applock_enable_button));
        applyTypeface(textView3);
        textView3.setTextColor(themeConfig.getTextColor());
        textView4.setText(getResources().getString(R.string.generalsettings_applock_changePin_button));
        applyTypeface(textView4);
        textView4.setTextColor(themeConfig.getHintColor());
        textView5.setText(getResources().getString(R.string.generalsettings_applock_biometric_unlock_button));
        applyTypeface(textView5);
        textView5.setTextColor(themeConfig.getTextColor());
        textView6.setText(getResources().getString(R.string.generalsettings_applock_lock_information));
        applyTypeface(textView6);
        textView6.setTextColor(themeConfig.getTextColor());
        // Defaults to the "immediately" text. showPasscodeEnabledState replaces it when an
        // interval was stored.
        textView7.setText(getResources().getString(R.string.generalsettings_applock_requirepasscode_immediately));
        applyTypeface(textView7);
        textView7.setTextColor(themeConfig.getHintColor());
        // For any other stored status, the lock-off drawing stays and passcodeState remains 0.
        if (PasscodePrefs.getInt2("PASSCODE_STATUS", -1) == 1) {
            showPasscodeEnabledState();
        }
        ((LinearLayout) findViewById(R.id.lockInformation)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // An unset interval (-1) is passed to the dialog as 0. The dialog's choice returns
                // through onIntervalSelected.
                int i = PasscodePrefs.getInt2("WHICH_LOCK_STATUS", -1);
                if (i == -1) {
                    i = 0;
                }
                RequirePasscodeDialog requirePasscodeDialog = new RequirePasscodeDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("checkMessageData", i);
                requirePasscodeDialog.setArguments(bundle);
                requirePasscodeDialog.show(PasscodeSettingsActivity.this.getSupportFragmentManager(), "LockInformationDialog");
            }
        });
        ((LinearLayout) findViewById(R.id.trunOnPasscodeLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This row decides from the stored PASSCODE_STATUS, not from passcodeState. 1
                // starts the turn-off flow (102) and anything else starts the set flow (101), with
                // the same code also sent as the INTENT_STARTED_FROM extra.
                if (PasscodePrefs.getInt2("PASSCODE_STATUS", -1) == 1) {
                    Intent intent = new Intent(PasscodeSettingsActivity.this, PasscodeLockActivity.class);
                    intent.putExtra("INTENT_STARTED_FROM", 102);
                    PasscodeSettingsActivity.this.startActivityForResult(intent, 102);
                    return;
                }
                Intent intent2 = new Intent(PasscodeSettingsActivity.this, PasscodeLockActivity.class);
                intent2.putExtra("INTENT_STARTED_FROM", 101);
                PasscodeSettingsActivity.this.startActivityForResult(intent2, 101);
            }
        });
        ((LinearLayout) findViewById(R.id.changePasscodeLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Taps are ignored unless the lock is on. When it is, the change flow starts with
                // code 401.
                if (PasscodeSettingsActivity.this.passcodeState == 1) {
                    Intent intent = new Intent(PasscodeSettingsActivity.this, PasscodeLockActivity.class);
                    intent.putExtra("INTENT_STARTED_FROM", 401);
                    PasscodeSettingsActivity.this.startActivityForResult(intent, 401);
                }
            }
        });
        CheckBox checkBox = (CheckBox) findViewById(R.id.fingerprintcheckBox);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // By the time OnClickListener runs, the box has already toggled itself, so
                // isChecked is the new state.
                boolean isChecked = checkBox.isChecked();
                PasscodeSettingsActivity.onFingerprintToggled(PasscodeSettingsActivity.this, isChecked);
            }
        });
        ((LinearLayout) findViewById(R.id.fingerprintsettingView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The surrounding rows toggle the box themselves. toggle() does not fire the box's
                // OnClickListener, so each tap is handled once.
                checkBox.toggle();
                PasscodeSettingsActivity.onFingerprintToggled(PasscodeSettingsActivity.this, checkBox.isChecked());
            }
        });
        ((RelativeLayout) findViewById(R.id.fingerprint_checkbox_container)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                checkBox.toggle();
                PasscodeSettingsActivity.onFingerprintToggled(PasscodeSettingsActivity.this, checkBox.isChecked());
            }
        });
        CheckBox checkBox2 = (CheckBox) findViewById(R.id.hideRecentsCheckBox);
        // The listener is attached before the setChecked below. If that call changes the box from
        // its inflated state, the value is written back to HIDE_FROM_RECENTS.
        checkBox2.setOnCheckedChangeListener(new HideRecentsListener());
        int i6 = Build.VERSION.SDK_INT;
        // The default for HIDE_FROM_RECENTS is true on API 26 and above, false below.
        if (i6 >= 26) {
            z = true;
        } else {
            z = false;
        }
        checkBox2.setChecked(PasscodePrefs.getBoolean2("HIDE_FROM_RECENTS", z));
        findViewById(R.id.hideFromRecentsLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // On API 26 and above, the box flips directly and HideRecentsListener stores it.
                // Below 26, a dialog asks about relaunching: the positive button runs
                // RecentsToggleListener, and the negative runs RecentsUncheckListener, both given
                // the box and its current state.
                if (Build.VERSION.SDK_INT >= 26) {
                    checkBox2.setChecked(!checkBox2.isChecked());
                    return;
                }
                boolean isChecked = checkBox2.isChecked();
                int i = PasscodeSettingsActivity.DEFAULT_STATE;
                PasscodeSettingsActivity passcodeSettingsActivity = PasscodeSettingsActivity.this;
                RecentsToggleListener recentsToggleListener = new RecentsToggleListener(passcodeSettingsActivity, checkBox2, isChecked);
                RecentsUncheckListener recentsUncheckListener = new RecentsUncheckListener(checkBox2, isChecked);
                AlertDialog create = new AlertDialog.Builder(passcodeSettingsActivity).create();
                create.setMessage(passcodeSettingsActivity.getString(R.string.generalsettings_relaunch_message));
                create.setButton(-1, passcodeSettingsActivity.getString(R.string.generalsettings_relaunch_now), recentsToggleListener);
                create.setButton(-2, passcodeSettingsActivity.getString(R.string.generalsettings_relaunch_later), recentsUncheckListener);
                create.setCancelable(false);
                create.setCanceledOnTouchOutside(false);
                create.setOnShowListener(new AlertButtonColorListener(create));
                create.show();
            }
        });
        ((TextView) findViewById(R.id.hideRecentsLabel)).setTextColor(themeConfig.getTextColor());
        ((TextView) findViewById(R.id.hideRecentsWarningMessage)).setTextColor(themeConfig.getHintColor());
        ((TextView) findViewById(R.id.hideRecentsLabel)).setText(getString(R.string.generalsettings_hide_title));
        ((TextView) findViewById(R.id.hideRecentsWarningMessage)).setText(getString(R.string.generalsettings_hide_warning));
        // The hide-from-recents warning is shown only below API 26.
        if (i6 < 26) {
            findViewById(R.id.hideRecentsWarningMessage).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the up arrow enabled on the action bar. It is handled
        // like the back button.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onPause() {
        CheckBox checkBox = (CheckBox) findViewById(R.id.fingerprintcheckBox);
        // Syncs the box back to the stored value, where a missing value reads as 0. A box checked
        // without a stored 1, for example before consent, is unchecked when the activity is
        // paused.
        if ((PasscodePrefs.getInt2("FINGERPRINT_ENABLED", 0) == 1 ? (char) 1 : 0) != 0) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // FLAG_SECURE: keeps the screen out of screenshots and the recents preview
        getWindow().addFlags(8192);
    }

    /**
     * Does nothing when no typeface was supplied by the theme.
     */
    public final void applyTypeface(TextView textView) {
        Typeface typeface2 = this.typeface;
        if (typeface2 != null) {
            textView.setTypeface(typeface2);
        }
    }

    /**
     * Callback from RequirePasscodeDialog. i indexes lockMessages, so 0..3 are valid. For example,
     * 3 stores 3, shows the ten-minute message and logs "duration : 3".
     */
    @Override
    public final void onIntervalSelected(int i) {
        LineFitter.appWrapper.getClass();
        EventTracker.trackEvent("duration : " + i, "passcode");
        TextView textView = (TextView) findViewById(R.id.lockInformationMessage);
        // shouldLock is cleared before the new interval is stored.
        LockActivityCallbacks.shouldLock = false;
        // Arguments are ordered value then key, so this stores i under WHICH_LOCK_STATUS.
        PasscodePrefs.putInt(i, "WHICH_LOCK_STATUS");
        textView.setText(this.lockMessages.get(i));
        applyTypeface(textView);
    }
}
