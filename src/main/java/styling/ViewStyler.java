package styling;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.chat.ThemeUtils;

/** The chat's chips (suggestions, picked dropdown values): a rounded fill with a themed outline. */
public final class ViewStyler {
    private ViewStyler() {
    }

    /**
     * Gives the view a background of the fill colour, rounded by the radius, outlined in the colour
     * the theme attribute names.
     */
    public static void applyChipStyle(View view, int strokeColorAttr, int fillColor, float radius, float strokeWidth) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(fillColor);
        background.setCornerRadius(radius);
        background.setStroke(Math.round(strokeWidth), ThemeUtils.resolveThemeColor(view.getContext(), strokeColorAttr));
        view.setBackground(background);
    }

    public static void applyStyle(View view, int strokeColorAttr, int fillColor, float radius, float strokeWidth) {
        applyChipStyle(view, strokeColorAttr, fillColor, radius, strokeWidth);
    }
}
