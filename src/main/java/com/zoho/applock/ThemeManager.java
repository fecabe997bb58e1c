/*
 * Holds the app-lock theme in one shared instance. Each field starts at a built-in value, and each
 * getter replaces that value from the AppLockThemeManager given to setThemeManager, when one is
 * set. Overrides are written back into the fields, so a value read once stays after
 * setThemeManager(null). Several getters reach colors and the typeface through the manager cast to
 * AppThemeManager and its context, so a manager set here must be an AppThemeManager or they throw
 * ClassCastException.
 */
package com.zoho.applock;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import theme.AppThemeManager;

import app.common.ExpenseUtil;

public class ThemeManager {
    /**
     * Created when the class loads and returned by getInstance, so users of getInstance share
     * these fields.
     */
    public static ThemeManager theme = new ThemeManager();
    public int textColor = R.color.Black;
    public int hintColor = R.color.hint_color;
    public int settingsBackground = R.color.White;
    public int settingsCellBackground = R.color.White;
    public int themeAccentColor = R.color.actionbar_blue;
    public int themeId = R.style.blueTheme;
    public int actionbarBlue = R.color.actionbar_blue;
    public int statusBarColor = R.color.statusbar_blue;
    public int defaultLabelColor = R.color.primaryColor;
    public int errorLabelColor = R.color.Red;
    public int alertDialogColor = R.color.primaryColor;
    public int actionBarTitleColor = Color.WHITE;
    /**
     * When null, every getter returns its field as last stored and getLockScreenBackground returns
     * -1.
     */
    public AppLockThemeManager themeManager = null;
    public Typeface textTypeFace = null;

    public static ThemeManager getInstance() {
        return theme;
    }


    public int getTextColor() {
        if (themeManager != null) {
            textColor = themeManager.getTextColor();
        }
        return textColor;
    }

    public int getHintColor() {
        if (themeManager != null) {
            hintColor = themeManager.getHintTextColor();
        }
        return hintColor;
    }

    public int getSettingsBackground() {
        if (themeManager != null) {
            settingsBackground = themeManager.getSettingsBackground();
        }
        return settingsBackground;
    }

    public int getSettingsCellBackground() {
        if (themeManager != null) {
            settingsCellBackground = themeManager.getSettingsCellBackground();
        }
        return settingsCellBackground;
    }

    public int getThemeAccentColor() {
        if (themeManager != null) {
            this.themeAccentColor = themeManager.getThemeAccentColor();
        }
        return themeAccentColor;
    }


    public int getThemeId() {
        if (themeManager != null) {
            // With a manager set, a fixed style replaces both the manager's values and whatever
            // setThemeId stored.
            themeId = com.zoho.expense.R.style.GreenTheme_no_drawer;
        }
        return themeId;
    }

    public int getPrimaryColor() {
        if (themeManager != null) {
            // Resolved through the manager's context, so that context must be usable when this is
            // called.
            actionbarBlue = ContextCompat.getColor(((AppThemeManager) themeManager).context, com.zoho.expense.R.color.colorPrimaryWhite);
        }
        return actionbarBlue;
    }

    public int getSecondaryColor() {
        if (themeManager != null) {
            // Resolves the same colorPrimaryWhite resource as getPrimaryColor, so both return one
            // color once a manager is set.
            statusBarColor = ContextCompat.getColor(((AppThemeManager) themeManager).context, com.zoho.expense.R.color.colorPrimaryWhite);
        }
        return statusBarColor;
    }

    public int getDefaultLabelColor() {
        // A resolved color of 0, fully transparent in ARGB, is treated as unset and keeps the
        // current value; getErrorLabelColor, getAlertDialogButtonColor and getActionBarTitleColor
        // use the same rule.
        if (themeManager != null && ContextCompat.getColor(((AppThemeManager) themeManager).context, com.zoho.expense.R.color.black_semi_transparent) != 0) {
            defaultLabelColor = ContextCompat.getColor(((AppThemeManager) themeManager).context, com.zoho.expense.R.color.black_semi_transparent);
        }
        return defaultLabelColor;
    }

    public int getErrorLabelColor() {
        if (themeManager != null && ContextCompat.getColor(((AppThemeManager) themeManager).context, com.zoho.expense.R.color.mandatory_color) != 0) {
            errorLabelColor = ContextCompat.getColor(((AppThemeManager) themeManager).context, com.zoho.expense.R.color.mandatory_color);
        }
        return errorLabelColor;
    }

    public void setThemeId(int themeId) {
        // Lasts only while no manager is set, because getThemeId overwrites it otherwise.
        this.themeId = themeId;
    }

    public void setThemeManager(AppLockThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    public int getAlertDialogButtonColor() {
        if (themeManager != null && ContextCompat.getColor(((AppThemeManager) themeManager).context, com.zoho.expense.R.color.colorPrimary) != 0) {
            alertDialogColor = ContextCompat.getColor(((AppThemeManager) themeManager).context, com.zoho.expense.R.color.colorPrimary);
        }
        return alertDialogColor;
    }

    public Typeface getTextTypeFace() {
        // A null typeface from ExpenseUtil keeps the current one, which may still be null.
        if (themeManager != null && ExpenseUtil.getTypeface(((AppThemeManager) themeManager).context) != null) {
            textTypeFace = ExpenseUtil.getTypeface(((AppThemeManager) themeManager).context);
        }
        return textTypeFace;
    }

    public void setTextTypeFace(Typeface typeFace) {
        textTypeFace = typeFace;
    }

    public int getActionBarTitleColor() {
        // Uses the same resource as getDefaultLabelColor, so both give one color once a manager
        // supplies it.
        if (themeManager != null && ContextCompat.getColor(((AppThemeManager) themeManager).context, com.zoho.expense.R.color.black_semi_transparent) != 0) {
            this.actionBarTitleColor = ContextCompat.getColor(((AppThemeManager) themeManager).context, com.zoho.expense.R.color.black_semi_transparent);
        }
        return actionBarTitleColor;
    }

    public int getLockScreenBackground() {
        // Unlike the other getters, nothing is stored here; -1 comes back both when no manager is
        // set and when the manager itself reports -1.
        if (themeManager != null && themeManager.getPasscodeLockBackground() != -1) {
            return themeManager.getPasscodeLockBackground();
        }
        return -1;
    }
}
