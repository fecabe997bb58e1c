package theme;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.common.ExpenseUtil;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.runtime.Composer;

public final class AppColors {

    public static final int defaultIndex = 0;
    /**
     * Each value is a packed ARGB integer; 4294967295L is 0xFFFFFFFF, which is opaque white.
     */
    public static final long primary = ColorKt.Color(4279732981L);
    public static final long surface = ColorKt.Color(4293522687L);
    public static final long background = ColorKt.Color(4279710019L);
    public static final long secondary = ColorKt.Color(4282538606L);
    public static final long onSurface = ColorKt.Color(4294243834L);
    public static final long white = ColorKt.Color(4294967295L);
    public static final long divider = ColorKt.Color(4292731375L);
    /** Secondary text (a form field's label, captions): the secondary colour. */
    public static final long secondaryText = secondary;

    public static final long getSecondaryColor() {
        return secondary;
    }

    /**
     * Reads the theme color through the current Android Context, so it must be called inside a
     * composition.
     */
    public static final long resolveContentColor(Composer composer) {
        // This group must be closed by the matching endReplaceableGroup call below, or the composer's group
        // nesting breaks.
        composer.startReplaceableGroup(1099778683);
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        long color = ColorKt.Color(ExpenseUtil.getThemeColor(context));
        composer.endReplaceableGroup();
        return color;
    }

    /** A top bar's navigation icon colour: the app's theme colour. */
    public static final long iconColor(Composer composer) {
        return resolveContentColor(composer);
    }

    /** A filled button's default container colour: the app's theme colour. */
    public static final long buttonColor(Composer composer) {
        return resolveContentColor(composer);
    }
}
