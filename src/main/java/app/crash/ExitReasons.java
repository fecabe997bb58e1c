package app.crash;

import android.app.ActivityManager;

import java.util.List;

/**
 * Utility class for accessing historical process exit reasons from the {@link ActivityManager}.
 */
public final class ExitReasons {

    /**
     * Retrieves a list of historical process exit reasons.
     * This method uses the {@link ActivityManager#getHistoricalProcessExitReasons(String, int, int)}
     * to fetch up to 10 historical exit reasons for the specified package, with no pid filter.
     *
     * <p>Each entry in the returned list will be an {@link android.app.ApplicationExitInfo}
     * object, which contains details about why a process terminated.</p>
     *
     * @param activityManager The {@link ActivityManager} instance used to query the exit reasons.
     * @param processName The package name passed to the query.
     * @return A {@link List} of {@link android.app.ApplicationExitInfo} containing the historical exit reasons.
     * @see ActivityManager#getHistoricalProcessExitReasons(String, int, int)
     */
    public static List getExitReasons(ActivityManager activityManager, String processName) {
        // The 0 is the pid filter, meaning all processes of the package; 10 caps the entries
        // returned. This API exists only from Android 11 (API 30) on.
        return activityManager.getHistoricalProcessExitReasons(processName, 0, 10);
    }
}
