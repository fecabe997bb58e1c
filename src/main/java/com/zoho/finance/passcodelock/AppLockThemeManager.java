/*
 * Theme values for the lock screens: typeface, theme style, accent, label and error colours, and
 * toolbar colours and theme. DefaultImpls.getTextTypeface returns null for any manager passed in.
 */
package com.zoho.finance.passcodelock;

import android.graphics.Typeface;

public interface AppLockThemeManager {

    final class DefaultImpls {
        public static Typeface getTextTypeface(AppLockThemeManager appLockThemeManager) {
            return null;
        }
    }

    Typeface getTextTypeface();

    int getThemeStyle();

    int getAccentColor();

    int getDefaultLabelColor();

    int getErrorLabelColor();

    int getToolbarBackgroundColor();

    int getToolbarTitleColor();

    int getToolbarTheme();

}
