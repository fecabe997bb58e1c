package com.zoho.applock;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;

import com.zoho.applock.AppLockUtil.ActivityRequestCode;
import com.zoho.applock.AppLockUtil.AppLockConstants;
import com.zoho.applock.AppLockUtil.StatusCode;

import java.util.List;

import r0.r.s;

/**
 * Static facade; every instance method forwards to shared static state, so one instance behaves
 * the same as any other.
 */
public class AppLock 
{
	public static AppLock appLock = new AppLock();

	private static boolean callbacksRegistered = false;

	public static SettingsViewType settingType = SettingsViewType.LineSeparated;
	
	/**
	 * Initializes AppLock without a theme manager
	 * 
	 * @param application the application instance
	 * @param listener required to perform certain actions on start
	 * @param appIconResource the app icon resource id
	 * @return returns an initialized AppLock instance
	 */
	
	public static AppLock getInstance(Application application, AppLockListener listener, int appIconResource) 
	{
		return getInstance(application, listener, null, appIconResource);
	}

	/**
	 * Initializes AppLock
	 * 
	 * @param application the application instance
	 * @param listener    required to perform certain actions on start
	 * @param appLockThemeManager the theme manager instance
	 * @param appIconResource the app icon resource id
	 * @return returns an initialized AppLock instance
	 */
	
	public static AppLock getInstance(Application application, AppLockListener listener,
			AppLockThemeManager appLockThemeManager, int appIconResource)
	{
		// Must run before any activity starts, or the first screens are not checked for the lock.
		if (!callbacksRegistered)
		{
			application.registerActivityLifecycleCallbacks(new RegisteredActvityCallback());
		}

		// The context has to be set before anything touches preferences, since every read goes
		// through AppLockUtil.context.
		AppLockUtil.setAppContext(application);

		ActionListener.setListener(listener);

		ActionListener.setAppIconResource(appIconResource);

		// Each call to getInstance turns hide-from-recents back on, undoing an earlier
		// disableHideFromRecents call.
		AppLockUtil.disableHideFromRecents = true;

		ThemeManager.getInstance().setThemeManager(appLockThemeManager);

		// Observe the process lifecycle
		if (!callbacksRegistered)
		{
			s.n.getLifecycle().a(new AppLifeCycleObserver());
			callbacksRegistered = true;
		}
		
		// Always the same shared instance, whatever arguments are passed.
		return appLock;
	}

	/**
	 * Change the ZUID for the current user
	 * 
	 * @param zuid current ZUID of the user
	 */
	
	public void setCurrentUserZUID(String zuid) 
	{
		ActionListener.setCurrentUserZUID(zuid);
	}
	
	/**
	 * Get the existing app lock status
	 * 
	 * @return 1 if Passcode lock is set, 0 if unlocked or not set at all, -1 if the prefs aren't initialized yet
	 */
	
	public int getStatus()
	{
		// Returns -1 when PASSCODE_STATUS has never been written for the current preferences file.
		return AppLockUtil.getStatus(StatusCode.LOCK_STATUS);
	}

	/**
	 * Gets the lock duration
	 * 
	 * @return the stored lock duration status, -1 if not set
	 */

	public int getLockDuration()
	{
		return AppLockUtil.getStatus(StatusCode.DURATION_STATUS);
	}

	/**
	 * Returns the max attempts allowed by the user
	 * 
	 * @return max attempts
	 */
	
	public int getMaxAttempts()
	{
		// This is the in-memory setting, six by default, not a persisted value.
		return AppLockUtil.getStatus(StatusCode.MAX_ATTEMPTS_STATUS);
	}
	
	/**
	 * Turns the hide from recents flag off; the passed value is not used
	 * 
	 * @param disable unused
	 */
	
	public void disableHideFromRecents(boolean disable)
	{
		// This always sets the flag to false, whatever value is passed.
		AppLockUtil.disableHideFromRecents = false;
	}
	
	
	/**
	 * Clears the app lock data of the current user, keeping the pin
	 */
	public void clearAppLockForUserSignOut()
	{
		// Unlike clearAllAppLockData, the stored pin is kept.
		AppLockUtil.clearAppLockData();
	}
	
	/**
	 * Sets the default pin
	 * 
	 * @param pin the default pin
	 */
	public void setDefaultPin(String pin)
	{
		ActionListener.setDefaultPin(pin);
	}

	/**
	 * Turns lock checks back on after pauseAppLock.
	 */
	public void resumeAppLock()
	{
		RegisteredActvityCallback.setResumeFlag();
	}

	public void pauseAppLock()
	{
		// Suspends lock checks, for example while the app opens its own external screens.
		RegisteredActvityCallback.resetToDefault();
	}

	/**
	 * Sets the Typeface of the whole app 
	 * 
	 * @param typeface the custom typeface
	 */
	public void setTypeface(Typeface typeface)
	{
		ThemeManager.getInstance().setTextTypeFace(typeface);
	}
	
	/**
	 * Sets the theme Id to the whole app 
	 * 
	 * @param themeId the custom theme id
	 */
	public void setThemeStyle(int themeId)
	{
		ThemeManager.getInstance().setThemeId(themeId);
	}


	/**
	 * Sets whether the screen should capture content or not
	 *  
	 * @param isAllowed the value depicting if screen capture is allowed
	 */	
	
	public void setIsScreenCaptureAllowed(boolean isAllowed)
	{
		ActionListener.setScreenCapture(isAllowed);
	}
	
	/**
	 * Sets the ignore activity List
	 *  
	 * @param ignoreActivitiesList the ignore activity list
	 */	
	
	public void setIgnoreActivitiesList(List<Class> ignoreActivitiesList)
	{
		ActionListener.setIgnoreActivitiesList(ignoreActivitiesList);
	}


	/**
	 * Sets the max attempts for the user
	 * 
	 * @param attempts the maximum number of attempts to be set. Default is 6.
	 */
	
	public void setMaxAttempts(int attempts)
	{
		ActionListener.setMaxAttempts(attempts);
	}


	/**
	 * Clears all the app lock related settings 
	 */
	
	public void clearAllAppLockData() 
	{
		// Also removes the pin, so a new one has to be set afterwards.
		AppLockUtil.clearAllAppLockSettings();
	}
	
	/**
	 * Sets the View type for settings screen
	 * 
	 * @param type the view type
	 */
	
	public void setViewType(SettingsViewType type) 
	{
		settingType = type;
		
	}

	
	/**
	 * Starts the Settings Activity
	 * 
	 * @param activity The Activity object from which the method has been called
	 */
	
	public void startSettingsActivity(Activity activity)
	{
		Intent intent = new Intent(activity, PasscodeSettingsActivity.class);
		// The lock screens use this extra to tell how they were opened.
		intent.putExtra(AppLockConstants.INTENT_STARTED_FROM, ActivityRequestCode.SETTINGS_DEFAULT_REQUEST_CODE);
		activity.startActivity(intent);
	}

	/**
	 * Starts the Passcode Lock Activity for Onboarding
	 * 
	 * @param activity The Activity object from which the method has been called
	 */
	
	public void startAppLockActivityForOnboarding(Activity activity)
	{
		Intent intent = new Intent(activity, PasscodeLockActivity.class);
		intent.putExtra(AppLockConstants.INTENT_STARTED_FROM, ActivityRequestCode.ONBOARD_REQUEST_CODE);
		activity.startActivity(intent);
	}
}
