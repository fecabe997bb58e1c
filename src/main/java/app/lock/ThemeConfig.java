/*
 * Holds the colors, style and typeface for the passcode screen. Each getter refreshes its cached
 * field only when overrides is set: accent, primary and error take the override's value unless it
 * is 0, while hint, text and typeface are read again from resources or ExpenseUtil. With overrides
 * null, the getters return the stored fields unchanged.
 */
package app.lock;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import c2.PasscodeTheme;

import com.zoho.expense.R;

/**
 * Stores and exposes themed color and typography values.
 * <p>
 * When a {@link PasscodeTheme} is set, the getters refresh their values from it or from the color resources.
 */
public final class ThemeConfig {
    public PasscodeTheme overrides;
    public int primaryColor;
    public int accentColor;
    public int textColor;
    public int hintColor;
    public int backgroundColor;
    public int toolbarColor;
    public int actionBarColor;
    public int errorColor;
    public int statusBarColor;
    public int themeStyle;
    public int unsetValue;
    public Typeface typeface;

    /**
     * An override of 0 counts as unset, so the previous field value is kept.
     */
    public final int getAccentColor() {
        if (overrides != null && overrides.getAccentColor() != 0) {
            accentColor = overrides.getAccentColor();
        }
        return accentColor;
    }

    public final int getPrimaryColor() {
        if (overrides != null && overrides.getPrimaryColor() != 0) {
            primaryColor = overrides.getPrimaryColor();
        }
        return primaryColor;
    }

    public final int getErrorColor() {
        if (overrides != null && overrides.getErrorColor() != 0) {
            errorColor = overrides.getErrorColor();
        }
        return errorColor;
    }

    /**
     * These getters resolve the color resource through ContextCompat, so they return a color
     * value, unlike the resource IDs stored in DEFAULT.
     */
    public final int getHintColor() {
        if (overrides != null) {
            hintColor = ContextCompat.getColor(PasscodePrefs.appDelegate, R.color.hint_color);
        }
        return hintColor;
    }

    public final int getTextColor() {
        if (overrides != null) {
            textColor = ContextCompat.getColor(PasscodePrefs.appDelegate, R.color.Black);
        }
        return textColor;
    }

    public final Typeface getTypeface() {
        if (overrides != null) {
            // overrides.context is cast to Context, so it must hold one when overrides is set.
            app.common.ExpenseUtil.getBarlowMediumTypeface((Context) overrides.context);
            typeface = app.common.ExpenseUtil.getBarlowMediumTypeface((Context) overrides.context);
        }
        return typeface;
    }

    /**
     * Default passcode screen theme values.
     */
    public static final ThemeConfig DEFAULT = new ThemeConfig();

    static {
        // DEFAULT stores resource IDs, not resolved colors, and sets unsetValue to -1. With no
        // overrides, its getters return these IDs as they are.
        DEFAULT.textColor = R.color.Black;
        DEFAULT.hintColor = R.color.hint_color;
        DEFAULT.backgroundColor = R.color.White;
        DEFAULT.actionBarColor = R.color.actionbar_blue;
        DEFAULT.themeStyle = R.style.blueTheme;
        DEFAULT.toolbarColor = R.color.actionbar_blue;
        DEFAULT.statusBarColor = R.color.statusbar_blue;
        DEFAULT.primaryColor = R.color.primaryColor;
        DEFAULT.errorColor = R.color.Red;
        DEFAULT.accentColor = R.color.primaryColor;
        DEFAULT.unsetValue = -1;
        DEFAULT.overrides = null;
        DEFAULT.typeface = null;
    }
}
