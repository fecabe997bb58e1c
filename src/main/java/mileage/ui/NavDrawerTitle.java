/*
 * Shared singleton composable that draws the toolbar menu icon, passing the localized
 * navigation-drawer string with it. It is skipped when the flags show no change and the composer
 * allows it.
 */
package mileage.ui;

import kotlin.jvm.functions.Function2;
import icons.MenuIcon;
import kotlin.Unit;
import material.ToolbarIcons;
import androidx.compose.runtime.Composer;

public final class NavDrawerTitle implements Function2 {
    public static final NavDrawerTitle INSTANCE = new NavDrawerTitle();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Masking with 11 yields 2 only for unchanged input. Flags of 1, for example, mask to 1
        // and redraw.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ToolbarIcons.ToolbarIcon(MenuIcon.get(),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.common_nav_drawer, composer, 0),
                    null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
