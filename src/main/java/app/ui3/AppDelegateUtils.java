/*
 * Returns the app delegate's dcBaseDomain, or an empty string when no delegate instance exists or
 * that field is null.
 */
package app.ui3;

import com.zoho.finance.common.BaseAppDelegate;

public final class AppDelegateUtils {
    public static String getDelegateValue() {
        String str;
        BaseAppDelegate baseAppDelegate = BaseAppDelegate.Companion.getInstanceOrNull();
        return (baseAppDelegate == null || (str = baseAppDelegate.dcBaseDomain) == null) ? "" : str;
    }
}
