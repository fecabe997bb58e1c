/*
 * Draws the Material filled menu icon labelled "Nav Drawer Icon", tinted with the colour
 * AppColors.resolveContentColor returns for the current composer; skips when allowed.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.AppColors;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MenuKt;
import app.ui.components.ComposeValues;

public final class NavDrawerIconContent implements Function2 {
    /**
     * One shared instance serves every caller, since the class keeps no fields.
     */
    public static final NavDrawerIconContent INSTANCE = new NavDrawerIconContent();

    public NavDrawerIconContent() {
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The colour is read anew on each run that is not skipped.
            ComposeValues.icon(MenuKt.getMenu(Icons.Filled.INSTANCE), "Nav Drawer Icon", null, AppColors.resolveContentColor(composer), 4, composer, 48);
        }
        return Unit.INSTANCE;
    }
}
