/*
 * Holds app-lock settings in static fields shared by the whole process, so each setter changes the
 * value for every reader. Only setCurrentUserZUID and setDefaultPin write to shared preferences,
 * through AppLockUtil.
 */
package com.zoho.applock;

import com.zoho.applock.AppLockUtil.AppLockConstants;

import java.util.List;

public class ActionListener 
{
    public static AppLockListener listener;
    public static int appIconResource = -1;
    public static boolean screenCapture;
    /**
     * Read by AppLockUtil.getStatus for MAX_ATTEMPTS_STATUS; it is held only in memory, so it
     * returns to 6 on each process start.
     */
    public static int maxAttempts = 6;
    public static List<Class> ignoreActivitiesList = null;

    /**
     * Stores the ID in the base preferences file, after which AppLockUtil reads and writes that
     * user's own file.
     */
    public static void setCurrentUserZUID(String ZUID) 
    {
        AppLockUtil.putZUIDInPrefs(AppLockConstants.CURRENT_USER_ZUID, ZUID);
    }

    
    public static int getAppIconResource() 
    {
        return appIconResource;
    }

    public static void setAppIconResource(int appIconResource) 
    {
        ActionListener.appIconResource = appIconResource;
    }

    public static int getMaxAttempts() 
    {
        return maxAttempts;
    }

    public static void setMaxAttempts(int maxAttempts) 
    {
        ActionListener.maxAttempts = maxAttempts;
    }
    
    public static boolean getIsScreenCaptureAllowed()
    {
        return screenCapture;
    }

    public static void setScreenCapture(boolean screenCapture) 
    {
        ActionListener.screenCapture = screenCapture;
    }

    public static void setListener(AppLockListener listener) 
    {
        ActionListener.listener = listener;
    }

    public static List<Class> getIgnoreActivitiesList() 
    {
        return ignoreActivitiesList;
    }

    public static void setIgnoreActivitiesList(List<Class> ignoreActivitiesList) 
    {
        ActionListener.ignoreActivitiesList = ignoreActivitiesList;
    }

    /**
     * Call after setCurrentUserZUID, since each put lands in whichever user file is current; the
     * last write makes getStatus(DURATION_STATUS) return 0.
     */
    public static void setDefaultPin(String defaultPin) 
    {
        /**
         * Store the default pin in prefs
         */
        AppLockUtil.put(AppLockConstants.PIN, defaultPin);
        /**
         * Mark the passcode as set
         */
        AppLockUtil.put(AppLockConstants.PASSCODE_STATUS, AppLockConstants.STATUS_TRUE);

        AppLockUtil.put(AppLockConstants.INITIAL_SET, AppLockConstants.STATUS_TRUE);

        RegisteredActvityCallback.resetAppUnlockedFlag();
        /**
         * Clean the Lock Type status
         */
        AppLockUtil.put(AppLockConstants.WHICH_LOCK_STATUS, AppLockConstants.OTHER_CASE);
    }
}
