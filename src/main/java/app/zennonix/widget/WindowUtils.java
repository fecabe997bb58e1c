/*
 * Stops the system enforcing navigation-bar contrast; that Window method exists from API 29
 * onwards.
 */
package app.zennonix.widget;

import android.view.Window;

public final class WindowUtils {
    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
