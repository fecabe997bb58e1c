/*
 * Holds shared flags and the analytics module singleton. The flags are set in a static block, so
 * they are not compile-time constants.
 */
package zennonix.analytics;

import com.zoho.zennonix.analytics.AnalyticsModuleImpl;

public final class ZennonixConstants {

    public static final boolean isEnabled;

    public static final boolean isLoggingEnabled;

    public static final AnalyticsModuleImpl analyticsModule = AnalyticsModuleImpl.INSTANCE;

    static {
        isEnabled = true;
        isLoggingEnabled = true;
    }
}
