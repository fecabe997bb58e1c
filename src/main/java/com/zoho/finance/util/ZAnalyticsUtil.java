/*
 * Thin wrappers over the ZAnalytics library. Event, screen and non-fatal-exception calls are
 * dropped unless BaseAppDelegate reports user tracking enabled. Setup and consent calls (enable or
 * disable, crash reporting, anonymity, user details, user removal, crash dialog) run regardless.
 * Overloads that take a map or extra JSON swallow every exception, including one from the
 * BaseAppDelegate lookup. The plain overloads let exceptions propagate to the caller.
 */
package com.zoho.finance.util;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.zanalytics.ZAEventProtocol;
import com.zoho.zanalytics.ZAnalytics;
import com.zoho.zanalytics.ZAnalyticsEvents;
import com.zoho.zanalytics.ZAnalyticsNonFatal;
import com.zoho.zanalytics.ZAnalyticsScreenTracker;

import java.util.HashMap;

import org.json.JSONObject;

public class ZAnalyticsUtil {
    public static final String ANALYTICS_LOG = "analyticsLog";

    public static void initZanalytics(Application application) {
        ZAnalytics.init(application);
    }

    /**
     * Failures are printed, never rethrown, so a settings toggle cannot crash the caller.
     */
    public static void enableOrDisableZAnalyticsTracking(boolean enable, Application application) {
        try {
            if (enable) {
                ZAnalytics.enable(application);
            } else {
                ZAnalytics.disable(application);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void enableOrDisableCrashReporting(boolean enable) {
        try {
            if (enable) {
                ZAnalytics.reportCrashForCurrentUser();
            } else {
                ZAnalytics.dontReportCrashForCurrentUser();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * True switches to anonymous tracking; false switches back to tracking by email id.
     */
    public static void enableOrDisableAnonymousTracking(boolean enable) {
        try {
            if (enable) {
                ZAnalytics.getUserInstance().trackAnonymously();
            } else {
                ZAnalytics.getUserInstance().trackWithEmailId();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Attaches userId as the email id and registers the user without consent, defaulting to
     * anonymous; any exception reaches the caller.
     */
    public static void setUserDetailsWithNonConsent(String userId) {
        ZAnalytics.getUserInstance().setEmailId(userId).setUserWithNoConsent(ZAnalytics.User.DefaultType.ANONYMOUS);
    }

    public static void removeUserFromTracking(String userId) {
        // Null or empty ids do nothing; removal failures are swallowed silently.
        if (!TextUtils.isEmpty(userId)) {
            try {
                ZAnalytics.getUserInstance().setEmailId(userId).removeUser();
            } catch (Exception ignored) {
            }
        }
    }

    public static void showLastSessionCrashDialog(Activity activity) {
        ZAnalytics.showLastSessionCrashedDialog(activity, 0, null);
    }

    public static void trackNonFatalException(Exception e) {
        if (BaseAppDelegate.Companion.getInstance().isUserTrackingEnabled()) {
            ZAnalyticsNonFatal.setNonFatalException(e);
        }
    }

    public static void trackNonFatalException(Exception e, JSONObject extraInfo) {
        try {
            if (BaseAppDelegate.Companion.getInstance().isUserTrackingEnabled()) {
                ZAnalyticsNonFatal.setNonFatalException(e, extraInfo);
            }
        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }

    public static void trackEvent(String category, String action) {
        if (BaseAppDelegate.Companion.getInstance().isUserTrackingEnabled()) {
            ZAnalyticsEvents.addEvent(category, action);
        }
    }

    public static void trackEvent(String category, String action, HashMap<String, String> map) {
        try {
            if (BaseAppDelegate.Companion.getInstance().isUserTrackingEnabled()) {
                // A null map makes this throw, which the catch absorbs, so the event is silently
                // dropped.
                map.toString();
                ZAnalyticsEvents.addEvent(category, action, map);
            }
        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }

    public static void trackEvent(ZAEventProtocol event) {
        if (BaseAppDelegate.Companion.getInstance().isUserTrackingEnabled()) {
            ZAnalyticsEvents.addEvent(event);
        }
    }

    public static void trackEvent(ZAEventProtocol event, HashMap<String, String> map) {
        try {
            if (BaseAppDelegate.Companion.getInstance().isUserTrackingEnabled()) {
                ZAnalyticsEvents.addEvent(event, map);
            }
        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }

    /**
     * Paired with trackInScreen; if tracking is toggled between the two calls, only one side is
     * recorded.
     */
    public static void trackOutScreen(String screen) {
        if (BaseAppDelegate.Companion.getInstance().isUserTrackingEnabled()) {
            ZAnalyticsScreenTracker.outScreen(screen);
        }
    }

    public static void trackInScreen(String screen) {
        if (BaseAppDelegate.Companion.getInstance().isUserTrackingEnabled()) {
            ZAnalyticsScreenTracker.inScreen(screen);
        }
    }
}
