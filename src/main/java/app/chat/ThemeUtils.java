package app.chat;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import com.zoho.expense.R;

// Helpers to resolve theme colors and names and to build simple drawables.
public final class ThemeUtils {

    // Resolves the `colorAccent` attribute from the current theme.
    // If it's a resource reference, it fetches the actual color; otherwise, it returns the direct color data.
    // Returns 0 if an exception occurs.
    public static int getAccentColor(Context context) {
        int i;

        try {
            TypedValue typedValue = new TypedValue();
            // With false, references are not resolved, which is why the type check below is
            // needed.
            context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, false);
            i = typedValue.type;
            // Type 1 is a resource reference, so data holds a color resource id rather than a
            // color.
            if (i == 1) {
                return context.getResources().getColor(typedValue.data);
            }
            return typedValue.data;
        } catch (Exception e) {
            return 0;
        }
    }

    // Creates a new GradientDrawable with an OVAL shape and the specified color.
    public static GradientDrawable createOvalDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    // Creates a new rectangular GradientDrawable with rounded corners and a stroke.
    // Note: Applies the same radius for all four corners.
    public static GradientDrawable createRoundedDrawable(int bg_color, int stroke_thickness, int stroke_color, float rounded_corner) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(bg_color);
        gradientDrawable.setCornerRadius(rounded_corner);
        gradientDrawable.setStroke(stroke_thickness, stroke_color);
        return gradientDrawable;
    }

    // Resolves a color attribute ID from the current theme.
    public static int resolveThemeColor(Context context, int attrId) {
        TypedValue typedValue = new TypedValue();
        // Unlike getAccentColor, exceptions here are not caught.
        context.getTheme().resolveAttribute(attrId, typedValue, false);
        if (typedValue.type == 1) {
            return context.getResources().getColor(typedValue.data);
        }
        return typedValue.data;
    }

    // Applies a transparency value (percentage) to a base color.
    // If percentage is out of bounds (0-100), it returns the color unchanged.
    public static int applyAlpha(int color, int percentage) {
        if (percentage < 0 || percentage > 100) {
            return color;
        }
        // The alpha is truncated, for example 50 gives 127 (0.5 * 255 = 127.5), and 100 gives 255.
        int alpha = (int) ((percentage / 100.0f) * 255.0f);
        // Keeps the RGB bits of the color and replaces its alpha byte.
        return (16777215 & color) | (alpha << 24);
    }

    // Extracts the `siq_themename` attribute from the current theme.
    public static String getThemeName(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.siq_themename, typedValue, true);
        // A missing attribute gives the string "null" rather than null.
        return String.valueOf(typedValue.string);
    }
}
