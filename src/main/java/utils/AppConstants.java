/*
 * Computes the identifier once, when the class is first initialized, from the delegate's user
 * agent. If no delegate exists at that moment, String.valueOf stores the text null, and the value
 * does not change afterwards.
 */
package utils;

import com.zoho.finance.common.BaseAppDelegate;

public final class AppConstants {
    public static final String appIdentifier;

    static {
        BaseAppDelegate baseAppDelegateInstanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
        appIdentifier = String.valueOf(baseAppDelegateInstanceOrNull != null ? baseAppDelegateInstanceOrNull.getUserAgent() : null);
    }
}
