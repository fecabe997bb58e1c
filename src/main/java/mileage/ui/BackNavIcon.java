/*
 * Shared singleton composable that draws the toolbar back icon, passing the localized back string
 * with it. It redraws unless the changed flags report no change and the composer allows skipping.
 */
package mileage.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import material.ToolbarIcons;
import mileage.ui.BackIcon;
import androidx.compose.runtime.Composer;

public final class BackNavIcon implements Function2 {
    public static final BackNavIcon INSTANCE = new BackNavIcon();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Flags masked with 11 give 2 only when nothing changed, so 2 may skip. Flags of 1 give 1
        // and always redraw.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ToolbarIcons.ToolbarIcon(BackIcon.get(), 
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.back, composer, 0), 
                    null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
