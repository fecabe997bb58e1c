package c2;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.zoho.expense.R;

/**
 * The app's colours for the passcode screens (app.lock.ThemeConfig.overrides); a colour of 0
 * would leave the lock's own default in place.
 */
public final class PasscodeTheme {
    public final Context context;

    public PasscodeTheme(Context context) {
        this.context = context;
    }

    public final int getPrimaryColor() {
        return ContextCompat.getColor(context, R.color.primaryColor);
    }

    public final int getAccentColor() {
        return ContextCompat.getColor(context, R.color.colorPrimary);
    }

    public final int getErrorColor() {
        return ContextCompat.getColor(context, R.color.mandatory_color);
    }

    /**
     * The colour of the settings screen's title and up arrow, on its white toolbar.
     */
    public final int getColor() {
        return ContextCompat.getColor(context, R.color.Black);
    }
}
