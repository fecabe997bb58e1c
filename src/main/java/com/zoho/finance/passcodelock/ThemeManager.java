/*
 * Holds passcode-screen styling in a static instance returned by getInstance, with an optional
 * AppLockThemeManager delegate set through setThemeManager. When a delegate is present, each
 * getter fetches the value from it, stores it in a field and returns it. Without a delegate, a
 * getter returns the stored value, which is 0 or null until something is stored. setThemeId and
 * setTextTypeFace write fields directly, but a present delegate overwrites them on the next get.
 */
package com.zoho.finance.passcodelock;

import android.graphics.Typeface;

public class ThemeManager {
    /**
     * Created when the class loads; getInstance returns whatever this public field holds.
     */
    public static ThemeManager theme = new ThemeManager();
    public AppLockThemeManager themeManager = null;
    public int themeId = 0;
    public int actionbarColor = 0;
    public int statusBarColor = 0;
    public int defaultLabelColor = 0;
    public int errorLabelColor = 0;
    public Typeface textTypeFace = null;

    public static ThemeManager getInstance() {
        return theme;
    }

    public int getDefaultLabelColor() {
        if (this.themeManager != null) {
            this.defaultLabelColor = this.themeManager.getDefaultLabelColor();
            return this.defaultLabelColor;
        }
        return this.defaultLabelColor;
    }

    public int getErrorLabelColor() {
        if (this.themeManager != null) {
            this.errorLabelColor = this.themeManager.getErrorLabelColor();
            return this.errorLabelColor;
        }
        return this.errorLabelColor;
    }

    /**
     * Caches the delegate's accent color in statusBarColor.
     */
    public int getSecondaryColor() {
        if (this.themeManager != null) {
            this.statusBarColor = this.themeManager.getAccentColor();
            return this.statusBarColor;
        }
        return this.statusBarColor;
    }

    public Typeface getTextTypeFace() {
        if (this.themeManager != null) {
            this.textTypeFace = this.themeManager.getTextTypeface();
            return this.textTypeFace;
        }
        return this.textTypeFace;
    }

    public int getThemeStyle() {
        if (this.themeManager != null) {
            this.themeId = this.themeManager.getThemeStyle();
            return this.themeId;
        }
        return this.themeId;
    }

    public int getToolbarBackgroundColor() {
        if (this.themeManager != null) {
            this.actionbarColor = this.themeManager.getToolbarBackgroundColor();
            return this.actionbarColor;
        }
        return this.actionbarColor;
    }

    /**
     * Shares the actionbarColor field with getToolbarBackgroundColor and getToolbarTitleColor, so
     * without a delegate all three return the last value any of them stored.
     */
    public int getToolbarTheme() {
        if (this.themeManager != null) {
            this.actionbarColor = this.themeManager.getToolbarTheme();
            return this.actionbarColor;
        }
        return this.actionbarColor;
    }

    public int getToolbarTitleColor() {
        if (this.themeManager != null) {
            this.actionbarColor = this.themeManager.getToolbarTitleColor();
            return this.actionbarColor;
        }
        return this.actionbarColor;
    }

    public void setTextTypeFace(Typeface typeface) {
        this.textTypeFace = typeface;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setThemeManager(AppLockThemeManager appLockThemeManager) {
        this.themeManager = appLockThemeManager;
    }
}
