package theme;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.common.ExpenseUtil;

import app.coroutine.threading.y_2;

import y2.j_2;

public final class AppColors {

    public static final int defaultIndex = 0;
    /**
     * Each value is a packed ARGB integer; 4294967295L is 0xFFFFFFFF, which is opaque white.
     */
    public static final long primary = y_2.c(4279732981L);
    public static final long surface = y_2.c(4293522687L);
    public static final long background = y_2.c(4279710019L);
    public static final long secondary = y_2.c(4282538606L);
    public static final long onSurface = y_2.c(4294243834L);
    public static final long white = y_2.c(4294967295L);
    public static final long divider = y_2.c(4292731375L);

    public static final long getSecondaryColor() {
        return secondary;
    }

    /**
     * Reads the theme color through the current Android Context, so it must be called inside a
     * composition.
     */
    public static final long resolveContentColor(j_2 composer) {
        // This group must be closed by the matching A() call below, or the composer's group
        // nesting breaks.
        composer.J(1099778683);
        Context context = (Context) composer.y(AndroidCompositionLocals_androidKt.b_4);
        long color = y_2.b(ExpenseUtil.getThemeColor(context));
        composer.A();
        return color;
    }
}
