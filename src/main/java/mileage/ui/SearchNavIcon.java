/*
 * Shared singleton composable that draws the toolbar search icon, sized from the 22dp dimension
 * and tinted with Colors.Tint, with the localized search label passed alongside. Unlike the back
 * and menu icons, it sets an explicit size and tint.
 */
package mileage.ui;

import androidx.compose.ui.Modifier;

import dimens.DimensionResources;
import kotlin.jvm.functions.Function2;
import graphics.Colors;
import icons.SearchIcon;
import kotlin.Unit;
import material.ToolbarIcons;
import androidx.compose.runtime.Composer;
import app.ui.components.ComposeValues;

public final class SearchNavIcon implements Function2 {
    public static final SearchNavIcon INSTANCE = new SearchNavIcon();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Masking with 11 yields 2 only for unchanged input. Only then, with the composer
        // skipping, is the icon reused.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ToolbarIcons.ToolbarIcon(SearchIcon.get(), 
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_search, composer, 0), 
                    ComposeValues.size(Modifier.Companion, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_22dp, composer)), 
                    Colors.Tint, 
                    composer, 3072, 0);
        }
        return Unit.INSTANCE;
    }
}
