package com.zoho.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import app.lock.AppLifecycleObserver;
import app.lock.LockActivityCallbacks;
import app.lock.PasscodePrefs;
import applock.ApplockForceLogoutActivity;
import settings.Settings;

/**
 * The app lock as the app joins it: the Application registers the lock's activity callbacks; the
 * passcode is set and cleared in its settings screen (opened from Settings' sign-out prompt, as
 * the app opens it) and asked for by the lock screen when the user comes back to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PasscodeLockTest {

    private Application app;

    @Before
    public void resetLockState() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The lock keeps its state in static fields, which outlive one test's Application.
        LockActivityCallbacks.currentActivityName = null;
        LockActivityCallbacks.lockedFromActivity = null;
        LockActivityCallbacks.lockLaunchPending = false;
        LockActivityCallbacks.shouldLock = false;
        LockActivityCallbacks.activityChanged = false;
        LockActivityCallbacks.onLockActivity = false;
        AppLifecycleObserver.resumed = false;
        // So is the process lifecycle: back to "in the background, no activity started", and
        // watching this test's Application, as the manifest's start-up provider has it watch the
        // app's on a device (Robolectric creates providers only when asked for, and keeps the
        // start-up library's process-wide state from the first test).
        ProcessLifecycleOwner.init$lifecycle_process_release(app);
        ProcessLifecycleOwner process = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        LifecycleRegistry registry = (LifecycleRegistry) process.getLifecycle();
        if (registry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        for (String counter : new String[]{"startedCounter", "resumedCounter"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(counter);
            field.setAccessible(true);
            field.setInt(process, 0);
        }
        for (String sent : new String[]{"pauseSent", "stopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(sent);
            field.setAccessible(true);
            field.setBoolean(process, true);
        }
    }

    @Test
    public void setPasscodeLocksOnReturnChecksItAndClearsIt() {
        ActivityController<PasscodeSettingsActivity> settingsController = openSettings();
        PasscodeSettingsActivity settings = settingsController.get();

        setPasscode(settings, "1357");
        assertEquals(1, PasscodePrefs.getInt2("PASSCODE_STATUS", -1));
        assertEquals(app.getString(R.string.generalsettings_applock_disable_button),
                ((TextView) settings.findViewById(R.id.turnOnPasscode)).getText().toString());

        // Leaving the app and coming back brings up the lock screen.
        Intent lockIntent = leaveAndReturn(settingsController);
        assertNotNull(lockIntent);
        assertEquals(PasscodeLockActivity.class.getName(), lockIntent.getComponent().getClassName());
        assertEquals(149, lockIntent.getIntExtra("INTENT_STARTED_FROM", -1));

        PasscodeLockActivity lock = Robolectric.buildActivity(PasscodeLockActivity.class, lockIntent).setup().get();
        enter(lock, "2468");
        assertEquals(app.getString(R.string.generalsettings_applock_lockscreen_wrong_pin_message), lock.messageView.getText().toString());
        assertFalse(lock.isFinishing());
        assertEquals(1, PasscodePrefs.getInt2("ATTEMPTS", -1));
        idle(1600);
        enter(lock, "1357");
        assertTrue(lock.isFinishing());
        assertEquals(0, PasscodePrefs.getInt2("ATTEMPTS", -1));

        // Turning the passcode off asks for it, then the app no longer locks.
        settings.findViewById(R.id.trunOnPasscodeLayout).performClick();
        ShadowActivity.IntentForResult off = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(102, off.requestCode);
        PasscodeLockActivity offLock = Robolectric.buildActivity(PasscodeLockActivity.class, off.intent).setup().get();
        enter(offLock, "1357");
        assertTrue(offLock.isFinishing());
        shadowOf(settings).receiveResult(off.intent, shadowOf(offLock).getResultCode(), shadowOf(offLock).getResultIntent());
        assertEquals(0, PasscodePrefs.getInt2("PASSCODE_STATUS", -1));
        assertEquals(app.getString(R.string.turn_applock_on),
                ((TextView) settings.findViewById(R.id.turnOnPasscode)).getText().toString());
        assertNull(leaveAndReturn(settingsController));
    }

    @Test
    public void withAPasscodeSettingsSignOutWarnsOfTheLockInsteadOfOfferingOne() {
        setPasscode(openSettings().get(), "1357");
        Settings settings = Robolectric.buildActivity(Settings.class, new Intent(app, Settings.class)).setup().get();
        shadowOf(settings).clickMenuItem(1);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        assertEquals(android.text.Html.fromHtml(app.getString(R.string.zohoexpense_android_settings_signout_with_applock_prompt), 63).toString(),
                message.getText().toString());
    }

    @Test
    public void sixWrongAttemptsForceLogout() {
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("501", "token-501"));
        ActivityController<PasscodeSettingsActivity> settingsController = openSettings();
        setPasscode(settingsController.get(), "1357");
        Intent lockIntent = leaveAndReturn(settingsController);
        PasscodeLockActivity lock = Robolectric.buildActivity(PasscodeLockActivity.class, lockIntent).setup().get();

        for (int attempt = 1; attempt <= 5; attempt++) {
            enter(lock, "0000");
            assertEquals(attempt, PasscodePrefs.getInt2("ATTEMPTS", -1));
            if (attempt == 3) {
                // Three attempts left: a warning.
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
                ShadowDialog.getLatestDialog().dismiss();
            }
            idle(1600);
        }
        assertFalse(PasscodePrefs.getBoolean2("ATTEMPTS_LIMIT_REACHED", false));
        enter(lock, "0000");
        assertTrue(PasscodePrefs.getBoolean2("ATTEMPTS_LIMIT_REACHED", false));

        // The limit dialog's OK signs the user out.
        AlertDialog limit = (AlertDialog) ShadowDialog.getLatestDialog();
        limit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(lock.isFinishing());
        Intent logout = shadowOf(app).getNextStartedActivity();
        assertEquals(ApplockForceLogoutActivity.class.getName(), logout.getComponent().getClassName());
        Robolectric.buildActivity(ApplockForceLogoutActivity.class, logout).setup();
        assertFalse(IAMOAuth2SDK.getInstance(app).isUserSignedIn());
        assertEquals(0, PasscodePrefs.getInt2("PASSCODE_STATUS", -1));
        assertFalse(PasscodePrefs.getPrefs().contains("PIN"));
    }

    @Test
    public void forgottenPasscodeSignsOut() {
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("502", "token-502"));
        ActivityController<PasscodeSettingsActivity> settingsController = openSettings();
        setPasscode(settingsController.get(), "1357");
        PasscodeLockActivity lock = Robolectric.buildActivity(PasscodeLockActivity.class, leaveAndReturn(settingsController)).setup().get();

        // "Forgot PIN?" shows after a wrong attempt; confirming it signs the user out.
        assertFalse(lock.findViewById(R.id.forgotKey).isShown());
        enter(lock, "2468");
        idle(1600);
        assertTrue(lock.findViewById(R.id.forgotKey).isShown());
        lock.findViewById(R.id.forgotKey).performClick();
        idle(0);
        ForgotPasscodeDialog forgot = (ForgotPasscodeDialog) lock.getSupportFragmentManager().findFragmentByTag("ForgotPasscodeDialog");
        forgot.requireView().findViewById(R.id.okBtn).performClick();
        assertTrue(lock.isFinishing());
        assertEquals(1, shadowOf(lock).getResultIntent().getIntExtra("FORGOTPASSCODE_STATUS_MESSAGE", -1));
        Intent logout = shadowOf(app).getNextStartedActivity();
        assertEquals(ApplockForceLogoutActivity.class.getName(), logout.getComponent().getClassName());
        Robolectric.buildActivity(ApplockForceLogoutActivity.class, logout).setup();
        assertFalse(IAMOAuth2SDK.getInstance(app).isUserSignedIn());
        assertFalse(PasscodePrefs.getPrefs().contains("PIN"));
    }

    @Test
    public void changingThePasscodeRefusesTheSamePin() {
        PasscodeSettingsActivity settings = openSettings().get();
        setPasscode(settings, "1357");
        settings.findViewById(R.id.changePasscodeLayout).performClick();
        ShadowActivity.IntentForResult change = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(401, change.requestCode);
        PasscodeLockActivity lock = Robolectric.buildActivity(PasscodeLockActivity.class, change.intent).setup().get();

        enter(lock, "1357");
        idle(400);
        assertEquals(app.getString(R.string.generalsettings_applock_enter_new_pin), lock.messageView.getText().toString());
        enter(lock, "1357");
        assertEquals(app.getString(R.string.generalsettings_applock_same_pin_error_message), lock.messageView.getText().toString());
        idle(1500);
        enter(lock, "2580");
        enter(lock, "2580");
        assertTrue(lock.isFinishing());
        assertEquals(402, shadowOf(lock).getResultCode());
        assertEquals("2580", lock.getSavedPin());
    }

    @Test
    public void weakOrMismatchedPinIsNotStored() {
        assertFalse(PasscodeLockActivity.isStrongPin("1234"));
        assertFalse(PasscodeLockActivity.isStrongPin("4321"));
        assertFalse(PasscodeLockActivity.isStrongPin("7777"));
        assertTrue(PasscodeLockActivity.isStrongPin("1357"));

        PasscodeSettingsActivity settings = openSettings().get();
        settings.findViewById(R.id.trunOnPasscodeLayout).performClick();
        Intent on = shadowOf(settings).getNextStartedActivityForResult().intent;
        PasscodeLockActivity lock = Robolectric.buildActivity(PasscodeLockActivity.class, on).setup().get();

        // A weak PIN asks first; "choose a new PIN" starts over.
        enter(lock, "1234");
        AlertDialog weak = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(weak.isShowing());
        weak.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(0, lock.confirmStage);

        // A confirmation that differs goes back to the first entry.
        enter(lock, "1357");
        assertEquals(1, lock.confirmStage);
        enter(lock, "1358");
        assertEquals(0, lock.confirmStage);
        assertEquals(app.getString(R.string.generalsettings_applock_confirm_pin_error_message), lock.messageView.getText().toString());
        assertFalse(lock.isFinishing());
        assertEquals(-1, PasscodePrefs.getInt2("PASSCODE_STATUS", -1));
        assertFalse(PasscodePrefs.getPrefs().contains("PIN"));
    }

    @Test
    public void timedLockWaitsForItsIntervalAndARebootLocksAtOnce() {
        ActivityController<PasscodeSettingsActivity> settingsController = openSettings();
        PasscodeSettingsActivity settings = settingsController.get();
        setPasscode(settings, "1357");

        // "Require passcode after 1 minute", picked in the interval dialog.
        settings.findViewById(R.id.lockInformation).performClick();
        idle(0);
        AlertDialog intervals = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(intervals.getListView()).performItemClick(1);
        assertEquals(1, PasscodePrefs.getInt2("WHICH_LOCK_STATUS", -1));

        // Back within the minute: no lock; after it: the lock screen.
        settingsController.pause().stop();
        idle(30_000);
        settingsController.restart().resume();
        assertNull(shadowOf(settings).getNextStartedActivityForResult());
        settingsController.pause().stop();
        idle(61_000);
        settingsController.restart().resume();
        assertEquals(149, shadowOf(settings).getNextStartedActivityForResult().requestCode);

        // A reboot while the app is in the background locks on the next return, however short.
        settingsController.pause().stop();
        idle(1_000);
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(PasscodePrefs.getBoolean2("DEVICE_REBOOTED", false));
        settingsController.restart().resume();
        assertEquals(149, shadowOf(settings).getNextStartedActivityForResult().requestCode);
        assertFalse(PasscodePrefs.getBoolean2("DEVICE_REBOOTED", false));
    }

    @Test
    public void withoutTheKeystoreTheSamePinEncryptsDifferentlyAndOldEntriesStillDecrypt() throws Exception {
        // Written by the earlier form (the zero salt in ECB): still read.
        assertEquals("1234", EncryptionManager.decryptWithoutKeyStore("zuid", "6sByzDLgja5gWEOqec3czA==\n"));
        String first = EncryptionManager.encryptWithoutKeyStore("zuid", "1234");
        String second = EncryptionManager.encryptWithoutKeyStore("zuid", "1234");
        assertNotEquals(first, second);
        assertEquals("1234", EncryptionManager.decryptWithoutKeyStore("zuid", first));
        assertEquals("1234", EncryptionManager.decryptWithoutKeyStore("zuid", second));
    }

    /**
     * The passcode settings, opened the way the app opens them: Settings' sign-out, with no
     * passcode set, offers to set one up first (its primary button); Settings then stops behind it.
     */
    private ActivityController<PasscodeSettingsActivity> openSettings() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        app.getSharedPreferences("ServicePrefs", Application.MODE_PRIVATE).edit().putString("org_id", "10").commit();
        ((common.AppDelegate) app).loadPreferences();
        ActivityController<Settings> settings = Robolectric.buildActivity(Settings.class, new Intent(app, Settings.class)).setup();
        shadowOf(settings.get()).clickMenuItem(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.primary_button).performClick();
        Intent intent = shadowOf(settings.get()).getNextStartedActivityForResult().intent;
        assertEquals(PasscodeSettingsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(108, intent.getIntExtra("INTENT_STARTED_FROM", -1));
        settings.pause();
        ActivityController<PasscodeSettingsActivity> passcode = Robolectric.buildActivity(PasscodeSettingsActivity.class, intent).setup();
        settings.stop();
        return passcode;
    }

    /** "Turn passcode on", then the PIN twice on the lock screen; its result goes back to settings. */
    private void setPasscode(PasscodeSettingsActivity settings, String pin) {
        settings.findViewById(R.id.trunOnPasscodeLayout).performClick();
        ShadowActivity.IntentForResult on = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(101, on.requestCode);
        ActivityController<PasscodeLockActivity> lockController = Robolectric.buildActivity(PasscodeLockActivity.class, on.intent).setup();
        PasscodeLockActivity lock = lockController.get();
        enter(lock, pin);
        enter(lock, pin);
        assertTrue(lock.isFinishing());
        assertEquals(201, shadowOf(lock).getResultCode());
        shadowOf(settings).receiveResult(on.intent, shadowOf(lock).getResultCode(), shadowOf(lock).getResultIntent());
        lockController.pause().stop().destroy();
    }

    /** Stops the screen (the user leaves the app) and brings it back; answers the lock screen it starts, if any. */
    private Intent leaveAndReturn(ActivityController<? extends Activity> controller) {
        controller.pause().stop();
        idle(1_000);
        controller.restart().resume();
        ShadowActivity.IntentForResult started = shadowOf(controller.get()).getNextStartedActivityForResult();
        return started == null ? null : started.intent;
    }

    private static void enter(PasscodeLockActivity lock, String pin) {
        for (char digit : pin.toCharArray()) {
            int key = digit == '0' ? 9 : digit - '1';
            lock.findViewById(lock.keyButtonIds[key]).performClick();
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
