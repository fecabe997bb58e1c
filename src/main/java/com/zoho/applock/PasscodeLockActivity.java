/*
 * Shows a four-digit PIN pad that either sets a new PIN, with a strength check and a second
 * confirming entry, or checks the stored PIN, counting failures in PasscodePrefs and locking out
 * at six. The keypad listener does most of the work: each tap updates enteredPin, digitCount and
 * the four dot indicators, and the fourth digit runs the branch picked by the INTENT_STARTED_FROM
 * extra. Stored PINs pass through EncryptionManager and fall back to plain text when the key store
 * fails. For startedFrom 149, resume and focus prepare an AndroidKeyStore key and a biometric
 * prompt, and an overlay covers the pad until it fades out. Back handling and pausing return
 * results to the caller and set the static flags in LockActivityCallbacks.
 */
package com.zoho.applock;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.lock.AppLifecycleObserver;
import app.lock.BiometricCallback;
import app.lock.DelayedTask;
import app.lock.DismissClickListener;
import app.lock.EnterPinPrompt;
import app.lock.ForceLogoutClickListener;
import app.lock.LineFitter;
import app.lock.LockActivityCallbacks;
import app.lock.PasscodePrefs;
import app.lock.ResetPinTask;
import app.lock.ShowForgotKeyTask;
import app.lock.SwitchTask;
import app.lock.ThemeConfig;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import androidx.biometric.BiometricPrompt;

import app.ui3.ZennonixTracker;

import androidx.core.content.ContextCompat;

import com.zoho.expense.R;

public class PasscodeLockActivity extends AppCompatActivity implements ForgotPasscodeDialog.ForgotPasscodeListener {

    public static final int DEFAULT_STATE = 0;

    /**
     * Alias of the key that onResume generates and onWindowFocusChanged loads to initialise the
     * cipher.
     */
    public final String keyAlias = "defaultKey";

    /**
     * Each key's array index becomes its view tag, and the keypad listener decodes taps by that
     * tag: 0 to 8 are digits one to nine, 9 is zero, 10 opens the forgot dialog and 11 is
     * backspace.
     */
    public final Integer[] keyButtonIds = {R.id.keyOne, R.id.keyTwo, R.id.keyThree, R.id.keyFour, R.id.keyFive, R.id.keySix, R.id.keySeven, R.id.keyEight, R.id.keyNine, R.id.keyZero, R.id.forgotKey, R.id.backSpace};
    public final Integer[] numberIds = {R.id.numOne, R.id.numTwo, R.id.numThree, R.id.numFour, R.id.numFive, R.id.numSix, R.id.numSeven, R.id.numEight, R.id.numNine, R.id.numZero};
    public final Integer[] textIds = {R.id.textOne, R.id.textTwo, R.id.textThree, R.id.textFour, R.id.textFive, R.id.textSix, R.id.textSeven, R.id.textEight, R.id.textNine};

    public int startedFrom;
    public TextView messageView;
    /**
     * Number of digits entered so far, kept equal to enteredPin.length(). It selects which dot
     * updateCodeDots changes, and 4 triggers evaluation.
     */
    public int digitCount = 0;
    /**
     * 0 while the first new PIN is typed, 1 while it is being confirmed against savedPin.
     */
    public int confirmStage = 0;
    public int changingPasscode = 0;
    public String enteredPin = "";
    /**
     * During setup this holds the first entry copied by startConfirmStep. The stored PIN is read
     * separately through getSavedPin.
     */
    public String savedPin = "";
    public ThemeConfig theme;
    /**
     * Set to 1 by onPause, except when changingPasscode is 1. onBackPressed then sets
     * LockActivityCallbacks.shouldLock to true instead of false.
     */
    public int pausedFlag=0;
    /**
     * While true the keypad ignores every tap. It is set during error shakes and delayed
     * transitions, and the "choose new PIN" button of the weak-PIN dialog clears it.
     */
    public boolean inputLocked = false;
    public View overlayView;
    public Typeface typeface = null;
    /**
     * Set only in onResume when key generation succeeded. It makes each focus gain show the
     * biometric prompt instead of fading out the overlay.
     */
    public boolean useBiometric = false;
    public BiometricPrompt biometricPrompt;
    /**
     * Set by createKey when either key fails to generate. onResume then turns the fingerprint
     * preference off.
     */
    public boolean keyGenFailed;
    public Cipher cipher;
    public KeyGenerator keyGenerator;
    public KeyStore keyStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Persisted by the limit branch of the keypad listener. When it is set, the app wrapper is
        // told again, and the activity asks to finish while the rest of setup still runs.
        boolean isAttemptsLimitReached = PasscodePrefs.getBoolean2("ATTEMPTS_LIMIT_REACHED", false);
        if (isAttemptsLimitReached) {
            LineFitter.appWrapper.onMaxAttemptsReached();
            finish();
        }

        // ThemeConfig.DEFAULT is a shared instance, so the themeStyle and actionBarColor
        // assignments below change it for every other user of DEFAULT too.
        theme = ThemeConfig.DEFAULT;
        if (theme.overrides != null) {
            theme.themeStyle = R.style.GreenTheme_no_drawer;
        }
        // The theme must be applied before super.onCreate and setContentView so the inflated views
        // and the windowBackground lookup below use it.
        setTheme(theme.themeStyle);

        typeface = theme.getTypeface();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.passcode_lock_screen_activity);

        findViewById(R.id.lockScreenRootLayout);

        overlayView = findViewById(R.id.applock_overlay);
        TypedValue typedValue = new TypedValue();
        // When the window background resolves to a plain color, the overlay takes that color so it
        // blends with the screen. Drawables and other types leave the overlay's own background.
        getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true);
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            overlayView.setBackgroundColor(typedValue.data);
        }

        digitCount = 0;

        ImageView keyBackspace = (ImageView) findViewById(R.id.keyBackspace);

        if (theme.overrides != null) {
            theme.actionBarColor = ContextCompat.getColor(PasscodePrefs.appDelegate, R.color.Black);
        }

        keyBackspace.setColorFilter(theme.actionBarColor);

        messageView = (TextView) findViewById(R.id.passcodeMessageString);

        if (typeface != null) {
            messageView.setTypeface(typeface);
        }
        setCodeIndicators(0); // Empty grid

        Intent intent = getIntent();
        startedFrom = intent.getIntExtra("INTENT_STARTED_FROM", -1);

        // The verification starts (102, 401, 149) get the "enter your PIN" prompt, and every other
        // value gets the setup prompt.
        if (startedFrom == 102 || startedFrom == 401 || startedFrom == 149) {
            messageView.setText(getResources().getString(R.string.generalsettings_applock_enter_your_pin));
        } else {
            messageView.setText(getResources().getString(R.string.generalsettings_applock_enter_pin));
        }

        messageView.setTextColor(theme.getPrimaryColor());

        LinearLayout forgotPasscode = (LinearLayout) findViewById(R.id.forgotKey);
        // Hidden until a wrong entry. ShowForgotKeyTask is scheduled after the first failure or
        // when a stored attempt count is already at least one.
        forgotPasscode.setVisibility(View.INVISIBLE);

        ImageView appLogo = (ImageView) findViewById(R.id.crmapp_icon);
        ImageView overlayLogo = (ImageView) findViewById(R.id.appicon_overlay);
        // -1 means no header icon was configured, so the layout's default images stay.
        int headerIcon = LineFitter.index;
        if (headerIcon != -1) {
            appLogo.setImageResource(headerIcon);
            overlayLogo.setImageResource(headerIcon);
        }

        // The bound 12 matches keyButtonIds.length, and the tag assigned here is the index the
        // keypad listener switches on.
        for (int i = 0; i < 12; i++) {
            LinearLayout keyButton = (LinearLayout) findViewById(keyButtonIds[i]);
            keyButton.setTag(i);
            keyButton.setOnClickListener(keypadListener);
        }

        for (Integer numberId : numberIds) {
            ((TextView) findViewById(numberId)).setTextColor(ThemeConfig.DEFAULT.getTextColor());
        }
        
        for (Integer textId : textIds) {
            ((TextView) findViewById(textId)).setTextColor(ThemeConfig.DEFAULT.getHintColor());
        }
    }

    public final View.OnClickListener keypadListener = v -> {
        if (inputLocked) return;

        // Tags come from the loop in onCreate. For a digit key the tag plus one is the digit, e.g.
        // tag 4 appends "5".
        int tag = (int) v.getTag();

        if (tag <= 8) {
            digitCount++;
            // The count is incremented first, so updateCodeDots fills the dot at the new position:
            // the third digit fills code3.
            updateCodeDots(this, 1);
            enteredPin += String.valueOf(tag + 1);
        } else if (v.getTag().equals(9)) {
            digitCount++;
            updateCodeDots(this, 1);
            enteredPin += "0";
        } else if (v.getTag().equals(10)) {
            ForgotPasscodeDialog forgotPasscodeDialog = new ForgotPasscodeDialog();
            forgotPasscodeDialog.host = this;
            FragmentManager fragmentManager = getSupportFragmentManager();
            forgotPasscodeDialog.setCancelable(false);
            forgotPasscodeDialog.show(fragmentManager, "ForgotPasscodeDialog");
        } else if (v.getTag().equals(11)) {
            // Backspace on an empty entry only resets state, so digitCount cannot go negative.
            if (digitCount == 0) {
                digitCount = 0;
                enteredPin = "";
            } else {
                // The dot is cleared before the decrement, because updateCodeDots picks the dot
                // from digitCount and it must be the last filled one.
                updateCodeDots(this, 0);
                enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
                digitCount--;
            }
        }

        // Exactly 4 is checked, and every branch below either resets digitCount to 0, moves to
        // confirmation (which also resets it) or finishes, so a fifth digit is not normally
        // reached.
        if (digitCount == 4) {
            // Setup path. The first entry is checked, then confirmed by a second entry against
            // savedPin.
            if (startedFrom == 101 || 
                startedFrom == 155) {
                
                if (confirmStage == 0) {
                    // When changing an existing PIN, a new PIN equal to the current stored one is
                    // rejected with a shake and an error message. After 1400 ms, SwitchTask runs
                    // with DEFAULT_STATE.
                    if (changingPasscode == 1) {
                        String currentSavedPin = getSavedPin();
                        if (enteredPin.equalsIgnoreCase(currentSavedPin)) {
                            setCodeIndicators(1);
                            LinearLayout codeLayout = (LinearLayout) findViewById(R.id.codeLayout);
                            codeLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_right_left));
                            messageView.setText(getResources().getString(R.string.generalsettings_applock_same_pin_error_message));
                            messageView.setTextColor(theme.getErrorColor());
                            digitCount = 0;
                            enteredPin = "";
                            inputLocked = true;
                            new Handler().postDelayed(new SwitchTask(DEFAULT_STATE, this), 1400);
                        } else {
                            // Weak PINs such as 1111, 1234 or 4321 open a dialog where the user
                            // may still continue to confirmation.
                            if (isStrongPin(enteredPin)) {
                                startConfirmStep();
                            } else {
                                showWeakPinDialog();
                            }
                        }
                    } else {
                        if (isStrongPin(enteredPin)) {
                            startConfirmStep();
                        } else {
                            showWeakPinDialog();
                        }
                    }
                } else {
                    // Second entry matches the first. If encryption fails with either key-store
                    // exception, the PIN is stored unencrypted, and getSavedPin's fallback then
                    // returns that raw value unchanged.
                    if (savedPin.equalsIgnoreCase(enteredPin)) {
                        String encryptedPin;
                        try {
                            encryptedPin = EncryptionManager.encrypt(this, null, savedPin);
                        } catch (KeyStoreKeyCorruptedException e) {
                            encryptedPin = savedPin;
                            Log.e("PasscodeLockActivity", "KeyStoreKeyCorruptedException");
                        } catch (DefaultKeyIsNullException dke) {
                            encryptedPin = savedPin;
                            Log.e("PasscodeLockActivity", "DefaultKeyIsNullException");
                        }
                        PasscodePrefs.putValue("PIN", 3, encryptedPin);
                        PasscodePrefs.putInt(1, "PASSCODE_STATUS");
                        
                        // A change returns result code 402 with PASSCODE_STATUS 1. A first-time
                        // setup also records INITIAL_SET and sets lockLaunchPending before
                        // finishing.
                        if (changingPasscode == 1) {
                            LineFitter.appWrapper.getClass();
                            ZennonixTracker.trackEvent("passcode change", "passcode");
                            Intent intent = new Intent();
                            intent.putExtra("PASSCODE_STATUS", 1);
                            setResult(402, intent);
                            finish();
                        } else {
                            PasscodePrefs.putInt(1, "INITIAL_SET");
                            LockActivityCallbacks.lockLaunchPending = true;
                            PasscodePrefs.putInt(0, "WHICH_LOCK_STATUS");
                            
                            // 155 finishes with only a success toast and no result, while 101
                            // returns result code 201 to the caller.
                            if (startedFrom == 155) {
                                LineFitter.appWrapper.getClass();
                                ZennonixTracker.trackEvent("passcode board on", "passcode");
                                Toast.makeText(this, getResources().getString(R.string.generalsettings_applock_pin_set_success_message), Toast.LENGTH_LONG).show();
                            } else {
                                LineFitter.appWrapper.getClass();
                                ZennonixTracker.trackEvent("passcode on", "passcode");
                                Intent intent = new Intent();
                                intent.putExtra("PASSCODE_STATUS", 1);
                                setResult(201, intent);
                            }
                            finish();
                        }
                    } else {
                        // A mismatched confirmation resets confirmStage to 0, so the user must
                        // type a new first entry as well, not just retry the confirmation.
                        setCodeIndicators(1);
                        LinearLayout codeLayout = (LinearLayout) findViewById(R.id.codeLayout);
                        codeLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_right_left));
                        messageView.setText(getResources().getString(R.string.generalsettings_applock_confirm_pin_error_message));
                        messageView.setTextColor(theme.getErrorColor());
                        inputLocked = true;
                        new Handler().postDelayed(new EnterPinPrompt(this), 1300);
                        digitCount = 0;
                        enteredPin = "";
                        confirmStage = 0;
                    }
                }
            } else if (startedFrom == 102 ||
                       startedFrom == 401 ||
                       startedFrom == 149) {
                
                // Verification path. ATTEMPTS persists across launches, so failures keep counting
                // until a correct PIN resets them to 0.
                int attempt = PasscodePrefs.getInt2("ATTEMPTS", 0);
                LinearLayout forgotLayout = (LinearLayout) findViewById(R.id.forgotKey);

                // A stored count of at least one shows the forgot link on any later check, even
                // after a restart, unless it is already visible.
                if (attempt >= 1 && forgotLayout.getVisibility() != View.VISIBLE) {
                    new Handler().postDelayed(new ShowForgotKeyTask(this), 1500);
                }
                
                // getSavedPin decrypts the stored value. The comparison ignores case, which for
                // digit strings behaves like plain equality.
                String currentPin = getSavedPin();
                if (enteredPin.equalsIgnoreCase(currentPin)) {
                    LineFitter.appWrapper.getClass();
                    ZennonixTracker.trackEvent("success attempt : " + attempt, "passcode");
                    PasscodePrefs.putInt(0, "ATTEMPTS");
                    
                    // 102 returns code 202 and sets PASSCODE_STATUS to 0. 401 locks input and runs
                    // ResetPinTask after 300 ms. 149 clears the lock flags in
                    // LockActivityCallbacks and AppLifecycleObserver, then finishes with no
                    // result.
                    if (startedFrom == 102) {
                        Intent intent = new Intent();
                        intent.putExtra("PASSCODE_STATUS", 0);
                        intent.putExtra("FORGOTPASSCODE_STATUS_MESSAGE", -1);
                        setResult(202, intent);
                        PasscodePrefs.putInt(0, "PASSCODE_STATUS");
                        finish();
                    } else if (startedFrom == 401) {
                        inputLocked = true;
                        new Handler().postDelayed(new ResetPinTask(this), 300);
                    } else if (startedFrom == 149) {
                        LockActivityCallbacks.lockLaunchPending = true;
                        LockActivityCallbacks.shouldLock = false;
                        AppLifecycleObserver.resumed = false;
                        PasscodePrefs.putValue("TIME_STATS", 4, -1L);
                        finish();
                    }
                } else {
                    // The count is written and then read back, so attemptCount is the stored value
                    // after this failure. Example: a third failure stores 3.
                    PasscodePrefs.putInt(attempt + 1, "ATTEMPTS");
                    int attemptCount = PasscodePrefs.getInt2("ATTEMPTS", -1);
                    // The sixth failure persists ATTEMPTS_LIMIT_REACHED, which onCreate and
                    // onDestroy check later. It shows a dialog that cannot be dismissed by back or
                    // an outside touch, and its OK runs ForceLogoutClickListener.
                    if (attemptCount >= 6) {
                        setCodeIndicators(1);
                        PasscodePrefs.putBoolean("ATTEMPTS_LIMIT_REACHED", true);
                        
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(R.string.generalsettings_applock_max_attempts_dialog_title);
                        builder.setMessage(R.string.generalsettings_applock_max_attempts_dialog_message);
                        builder.setPositiveButton(R.string.generalsettings_applock_ok, new ForceLogoutClickListener(this));

                        // A custom title view is used so the title takes the theme's text color
                        // and typeface, with padding from PasscodePrefs.dpToPx.
                        TextView title = new TextView(this);
                        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        title.setText(R.string.generalsettings_applock_max_attempts_dialog_title);
                        title.setTextColor(ThemeConfig.DEFAULT.getTextColor());
                        title.setTypeface(ThemeConfig.DEFAULT.getTypeface());
                        title.setGravity(Gravity.START);
                        DisplayMetrics metrics = getResources().getDisplayMetrics();
                        title.setPadding(PasscodePrefs.dpToPx(metrics), PasscodePrefs.dpToPx(metrics), PasscodePrefs.dpToPx(metrics), 0);
                        title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        builder.setCustomTitle(title);
                        builder.setCancelable(false);
                        
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        
                        // The message and button views exist only after show(), so they are looked
                        // up and styled afterwards and null-checked.
                        TextView msg = dialog.findViewById(android.R.id.message);
                        if(msg != null) {
                            msg.setTypeface(ThemeConfig.DEFAULT.getTypeface());
                            msg.setTextColor(ThemeConfig.DEFAULT.getTextColor());
                        }
                        Button btn = dialog.findViewById(android.R.id.button1);
                        if(btn != null) {
                            btn.setTypeface(ThemeConfig.DEFAULT.getTypeface());
                        }
                    } else {
                        // Remaining tries before the limit. Failures 3, 4 and 5 give left 3, 2 and
                        // 1: a warning dialog for 3 and a toast for 2 and 1. Failures 1 and 2 only
                        // shake.
                        int left = 6 - attemptCount;
                        if (left == 3) {
                            String warning = getResources().getString(R.string.generalsettings_applock_attempts_warning_message, "3");
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setMessage(warning);
                            builder.setPositiveButton(R.string.generalsettings_applock_ok, new DismissClickListener());

                            TextView title = new TextView(this);
                            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                            title.setText(R.string.generalsettings_applock_notification_title_alert);
                            title.setTextColor(ThemeConfig.DEFAULT.getTextColor());
                            title.setTypeface(ThemeConfig.DEFAULT.getTypeface());
                            title.setGravity(Gravity.START);
                            DisplayMetrics metrics = getResources().getDisplayMetrics();
                            title.setPadding(PasscodePrefs.dpToPx(metrics), PasscodePrefs.dpToPx(metrics), PasscodePrefs.dpToPx(metrics), 0);
                            title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            builder.setCustomTitle(title);
                            builder.setCancelable(false);
                            
                            AlertDialog dialog = builder.create();
                            dialog.show();
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            
                            TextView msg = dialog.findViewById(android.R.id.message);
                            if(msg != null) {
                                msg.setTypeface(ThemeConfig.DEFAULT.getTypeface());
                                msg.setTextColor(ThemeConfig.DEFAULT.getTextColor());
                            }
                            Button btn = dialog.findViewById(android.R.id.button1);
                            if(btn != null) {
                                btn.setTypeface(ThemeConfig.DEFAULT.getTypeface());
                            }
                        }
                        
                        if (left == 2) {
                            Toast.makeText(this, getResources().getString(R.string.applock_pin_attempts_remaining, String.valueOf(left)), Toast.LENGTH_LONG).show();
                        }
                        if (left == 1) {
                            Toast.makeText(this, getResources().getString(R.string.applock_pin_attempt_remaining, String.valueOf(left)), Toast.LENGTH_LONG).show();
                        }
                        
                        setCodeIndicators(1);
                        LinearLayout codeLayout = (LinearLayout) findViewById(R.id.codeLayout);
                        codeLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_right_left));
                        messageView.setText(getResources().getString(R.string.generalsettings_applock_lockscreen_wrong_pin_message));
                        messageView.setTextColor(theme.getErrorColor());
                        inputLocked = true;
                        // Input stays locked until DelayedTask runs after 1300 ms.
                        new Handler().postDelayed(new DelayedTask(this, 0), 1300);
                        // After the first failure the forgot link appears 200 ms after the entry
                        // is reset.
                        if (attemptCount == 1) {
                            new Handler().postDelayed(new ShowForgotKeyTask(this), 1500);
                        }
                        digitCount = 0;
                        enteredPin = "";
                    }
                }
            }
        }
    };

    @Override
    public final void onDestroy() {
        // Runs on every destroy, so the wrapper hears about the limit again each time this screen
        // closes while the flag is set.
        boolean isAttemptsLimitReached = PasscodePrefs.getBoolean2("ATTEMPTS_LIMIT_REACHED", false);
        if (isAttemptsLimitReached) {
            LineFitter.appWrapper.onMaxAttemptsReached();
        }
        super.onDestroy();
    }

    // A PIN is strong unless all digits are equal or it is a fully ascending or descending run
    public static boolean isStrongPin(String pin) {
        // At least four characters are assumed, because indices 0 to 3 are read directly. Shorter
        // input throws.
        int pinLen = pin.length();
        char[] pinChar = new char[pinLen];
        pin.getChars(0, pin.length(), pinChar, 0);
        // Example 1357: 1+1 is not 3, so the descending scan runs. Its first pair, 1−1 is not 3,
        // returns true. For 4321 the ascending test fails at once, but every pair descends by one,
        // so the result is false.
        if (pinChar[0] != pinChar[1] || pinChar[0] != pinChar[2] || pinChar[0] != pinChar[3]) {
            for (int i = 0; i < pinLen; i++) {
                int j = i + 1;
                if (j < pinLen) {
                    String initialPin = Character.toString(pinChar[i]);
                    String nextPin = Character.toString(pinChar[j]);
                    // Only the first break in the ascending run starts the descending scan. A PIN
                    // whose pairs all ascend, such as 1234, ends the loop and falls through to
                    // false. Digits are compared as numbers, so 8901 counts as strong.
                    if (Integer.parseInt(initialPin) + 1 != Integer.parseInt(nextPin)) {
                        for (int k = 0; k < pinLen; k++) {
                            int l = k + 1;
                            if (l < pinLen) {
                                initialPin = Character.toString(pinChar[k]);
                                nextPin = Character.toString(pinChar[l]);
                                if (Integer.parseInt(initialPin) - 1 != Integer.parseInt(nextPin))
                                    return true;
                            }
                        }
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shown when a new first entry fails isStrongPin. "Use anyway" proceeds to confirmation with
     * the weak PIN, and "choose new" resets to an empty first entry.
     */
    public final void showWeakPinDialog() {
        DialogInterface.OnClickListener dialogClickListenerAnyway =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startConfirmStep();
                        dialog.dismiss();
                    }
                };
        DialogInterface.OnClickListener dialogClickListenerNew =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setCodeIndicators(0);
                        messageView.setText(getResources().getString(R.string.generalsettings_applock_enter_pin));
                        messageView.setTextColor(theme.getPrimaryColor());
                        inputLocked = false;
                        digitCount = 0;
                        enteredPin = "";
                        confirmStage = 0;
                        dialog.dismiss();
                    }
                };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();
        dialog.setTitle(getResources().getString(R.string.generalsettings_applock_notification_title_alert));
        dialog.setMessage(getResources().getString(R.string.generalsettings_applock_pin_strength_alert_message));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.generalsettings_applock_pin_strength_use_anyway), dialogClickListenerAnyway);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.generalsettings_applock_pin_strength_choose_newpin), dialogClickListenerNew);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The listener colors the buttons once the dialog has created them on show.
        dialog.setOnShowListener(new ButtonColorOnShowListener(dialog));
        dialog.show();
    }

    @Override
    public final void onBackPressed() {
        // For 149, back finishes and records BACK_PRESSED only outside lock-task mode, or when
        // ActivityManager is unavailable. In lock-task mode the press is ignored.
        if (startedFrom == 149) {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null || am.getLockTaskModeState() == ActivityManager.LOCK_TASK_MODE_NONE) {
                PasscodePrefs.putInt(1, "BACK_PRESSED");
                finish();
            }
        } else {
            // Other starts return RESULT_OK with FORGOTPASSCODE_STATUS_MESSAGE 0. The pausedFlag
            // set by onPause decides whether the app locks again.
            Intent forgotPasscodeIntent = new Intent();
            forgotPasscodeIntent.putExtra("FORGOTPASSCODE_STATUS_MESSAGE", 0);
            setResult(Activity.RESULT_OK, forgotPasscodeIntent);
            if (pausedFlag == 1) {
                LockActivityCallbacks.shouldLock = true;
                LockActivityCallbacks.lockedFromActivity = null;
            } else {
                LockActivityCallbacks.shouldLock = false;
            }
            // Setting 149 before super.onBackPressed makes the onPause that follows skip calling
            // onBackPressed again, which would otherwise repeat this branch.
            startedFrom = 149;
            super.onBackPressed();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the screen in any start other than 149 is handled as a back press, so the
        // activity finishes instead of staying paused.
        if (startedFrom != 149) {
            if (changingPasscode != 1) {
                pausedFlag = 1;
            }
            onBackPressed();
        }
    }

    /**
     * Pattern 1 paints all four dots as red error circles and 0 empties them. Any other value only
     * replays the fade-in.
     */
    public final void setCodeIndicators(int pattern) {
        Integer[] imageIds = {R.id.code1, R.id.code2, R.id.code3, R.id.code4};
        for (Integer i : imageIds) {
            ImageView keyImage = (ImageView) findViewById(i);
            if (pattern == 1) {
                keyImage.setImageResource(R.drawable.redcircle);
                keyImage.setColorFilter(theme.getErrorColor());
            } else if (pattern == 0) {
                keyImage.setImageResource(R.drawable.circled_unfilled);
                keyImage.setColorFilter(theme.getPrimaryColor());
            }
            keyImage.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        }
    }

    public static void updateCodeDots(PasscodeLockActivity activity, int pattern) {
        ImageView keyImage = null;
        // Only counts 1 to 4 select a dot. At 0 nothing changes.
        switch (activity.digitCount) {
            case 1:
                keyImage = (ImageView) activity.findViewById(R.id.code1);
                break;
            case 2:
                keyImage = (ImageView) activity.findViewById(R.id.code2);
                break;
            case 3:
                keyImage = (ImageView) activity.findViewById(R.id.code3);
                break;
            case 4:
                keyImage = (ImageView) activity.findViewById(R.id.code4);
                break;
        }
        if (keyImage != null) {
            if (pattern == 1) {
                keyImage.setImageResource(R.drawable.circle_filled);
                keyImage.setColorFilter(activity.theme.getPrimaryColor());
            } else if (pattern == 0) {
                keyImage.setImageResource(R.drawable.circled_unfilled);
                keyImage.setColorFilter(activity.theme.getPrimaryColor());
            }
            keyImage.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Biometrics are prepared only for 149, when BiometricSupport reports status 0 and the
        // FINGERPRINT_ENABLED preference is 1. Failures to get the key store, generator or cipher
        // are rethrown unchecked.
        if (startedFrom == 149) {
            int status = PasscodePrefs.getInt2("FINGERPRINT_ENABLED", -1);
            List<Integer> supportedTypes = BiometricSupport.allowedStatuses;
            if (BiometricSupport.BiometricStatusChecker.getBiometricStatus(this) == 0 && status == 1) {
                try {
                    keyStore = KeyStore.getInstance("AndroidKeyStore");
                } catch (KeyStoreException e) {
                    throw new RuntimeException("Failed to get Key Store", e);
                }
                try {
                    keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
                    throw new RuntimeException("Failed to get Key Generator", e);
                }
                try {
                    cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
                    Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
                } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                    throw new RuntimeException("Failed to get Cipher", e);
                }
                KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
                // Both aliases are regenerated on every such resume, and a failure on either sets
                // keyGenFailed.
                createKey(this.keyAlias);
                createKey("keynotInvalidated");
                // Failed generation switches the fingerprint preference off, so later resumes skip
                // this block, and the PIN pad stays in use.
                if (keyGenFailed) {
                    PasscodePrefs.putInt(0, "FINGERPRINT_ENABLED");
                    Toast.makeText(this, getResources().getString(R.string.applock_biometric_oem_error_message), Toast.LENGTH_LONG).show();
                } else {
                    useBiometric = true;
                }
            }
        }
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // This runs on every focus gain while useBiometric is true, so the cipher is
            // re-initialised and a new prompt is built each time. The overlay is made fully opaque
            // to cover the pad behind the prompt.
            if (useBiometric) {
                Cipher cipher1 = cipher;
                String keyAlias = this.keyAlias;
                try {
                    keyStore.load(null);
                    // Loads the key generated under keyAlias in onResume. Initialisation failures
                    // are rethrown unchecked.
                    SecretKey secretKey = (SecretKey) keyStore.getKey(keyAlias, null);
                    cipher1.init(Cipher.ENCRYPT_MODE, secretKey);
                } catch (KeyStoreException | CertificateException | UnrecoverableKeyException
                        | IOException | NoSuchAlgorithmException | InvalidKeyException e) {
                    throw new RuntimeException("Failed to init Cipher", e);
                }
                biometricPrompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(this), new BiometricCallback(this));
                BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
                promptInfoBuilder.setTitle(getString(R.string.generalsettings_applock_biometric_diaog_title));
                // Device credentials are disallowed, so the negative button ("use PIN") is
                // required by BiometricPrompt and lets the user fall back to the pad.
                promptInfoBuilder.setDeviceCredentialAllowed(false);
                promptInfoBuilder.setNegativeButtonText(getString(R.string.generalsettings_applock_fingerprint_diaog_usePin));
                BiometricPrompt.PromptInfo promptInfo = promptInfoBuilder.build();
                biometricPrompt.authenticate(promptInfo);
                overlayView.setAlpha(1.0f);
                overlayView.setVisibility(View.VISIBLE);
            } else {
                fadeOutOverlay();
            }
        }
    }

    /**
     * Moves from the first entry to confirmation. The first entry is kept in savedPin for the
     * comparison in the keypad listener.
     */
    public final void startConfirmStep() {
        setCodeIndicators(0);
        messageView.setText(getResources().getString(R.string.generalsettings_applock_confirm_pin));
        messageView.setTextColor(theme.getPrimaryColor());
        digitCount = 0;
        confirmStage = 1;
        savedPin = enteredPin;
        enteredPin = "";
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final void createKey(String val) {
        try {
            // AndroidKeyStore must be loaded before use, and generating under an existing alias
            // replaces that key.
            keyStore.load(null);
            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder
            KeyGenParameterSpec.Builder keygenprops = new
                    KeyGenParameterSpec.Builder(val, KeyProperties.PURPOSE_ENCRYPT |
                    KeyProperties.PURPOSE_DECRYPT).
                    setBlockModes(KeyProperties.BLOCK_MODE_CBC).
                    setUserAuthenticationRequired(true).
                    setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);


            keyGenerator.init(keygenprops.build());
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException
                | IOException | RuntimeException exc) {
            keyGenFailed = true;
        }
    }

    public final String getSavedPin() {
        // An unset PIN yields an empty string. If decryption throws any of the caught exceptions,
        // the raw stored string is returned, which covers PINs saved unencrypted by the setup
        // fallback.
        String savedPin = PasscodePrefs.getPrefs().getString("PIN", "");
        try {
            savedPin = EncryptionManager.decrypt(this, null, savedPin, PasscodePrefs.getBoolean2("ENCRYPTED_WITH_DEF_KEY", false));
        } catch (KeyStoreKeyCorruptedException e) {
            Log.e("PasscodeLockActivity", "KeyStoreKeyCorruptedException");
        } catch (KeyMismatchOrTextNotEncrypted kcdme) {
            Log.e("PasscodeLockActivity", "KeyMismatchOrTextNotEncrypted");
        } catch (DefaultKeyIsNullException dke) {
            Log.e("PasscodeLockActivity", "DefaultKeyIsNullException");
        }
        return savedPin;
    }

    /**
     * Fades the overlay to transparent over 300 ms and sets it to GONE at the end, so it no longer
     * takes space or touches.
     */
    public final void fadeOutOverlay() {
        overlayView.animate()
                .alpha(0.0f)
                .setDuration(300)
                .setListener(new android.animation.Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(android.animation.Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        overlayView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(android.animation.Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(android.animation.Animator animation) {
                    }
                })
                .start();
    }


}
