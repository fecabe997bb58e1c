/*
 * Shared singleton composable that draws the unfilled settings drawable at a size from the 18dp
 * dimension. It passes the localized settings string with the drawable, the same string that
 * SettingsTitle shows as text.
 */
package mileage.ui;

import androidx.compose.ui.Modifier;

import app.ui.components.ImageComposables;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.ui.components.ComposeValues;

public final class SettingsIcon implements Function2 {
    public static final SettingsIcon INSTANCE = new SettingsIcon();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Flags masked with 11 give 2 only when no input changed. Only then, and only with the
        // composer skipping, is this image left untouched.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String s = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_settings, composer, 0);
            int iconRes = com.zoho.expense.R.drawable.mt_ic_settings_unfilled;
            Modifier sizedModifier = ComposeValues.size(Modifier.Companion, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_18dp, composer));
            
            ImageComposables.ResourceImage(iconRes, sizedModifier, s, null, null, composer, 0, 24);
        }
        return Unit.INSTANCE;
    }
}
