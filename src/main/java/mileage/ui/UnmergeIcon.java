/*
 * Draws the unmerge drawable, sized from the shared dimension resource, with the unmerge string
 * passed alongside. One shared instance serves every menu.
 */
package mileage.ui;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.ui.g_2;
import app.ui.components.ImageComposables;
import com.zoho.expense.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import dimens.DimensionResources;

public final class UnmergeIcon implements Function2 {

    public static final UnmergeIcon INSTANCE = new UnmergeIcon();

    @Override
    public Object invoke(Object o, Object o2) {

        final var changed = ((Number) o2).intValue();
        final var composer = (Composer) o;

        // Masked flags of 2 with a skipping composer skip drawing. Changed 10 gives 10 & 11 = 10,
        // so the icon is drawn.
        if ((changed & 0b1011) == 0b0010 && composer.getSkipping()) {

            composer.skipToGroupEnd();
        } else {

            // This is the same string the unmerge text item shows.
            final var text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_unmerge, composer, 0);

            final var modifier = f_2.m(g_2.a_2.r,
                    DimensionResources.dimensionResource(R.dimen.mt_dimen_18dp, composer));

            ImageComposables.ResourceImage(R.drawable.mt_ic_unmerge, modifier,
                    text, null, null, composer, 0, 24);
        }

        return Unit.INSTANCE;
    }
}
