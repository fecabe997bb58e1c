/*
 * Shared singleton composable that writes the localized settings text, leaving all other label
 * arguments null or zero. MileageComposables pairs it with SettingsIcon.
 */
package mileage.ui;

import app.ui.components.TextComponents;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class SettingsTitle implements Function2 {
    public static final SettingsTitle INSTANCE = new SettingsTitle();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Skips only when the flags masked with 11 equal 2 and the composer is skipping.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String s = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_settings, composer, 0);
            TextComponents.AnnotatedLabelText(s, null, null, 0L, null, null, null, 0, 0, composer, 0, 510);
        }
        return Unit.INSTANCE;
    }
}
