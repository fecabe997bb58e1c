/*
 * Draws the view-expense drawable, sized from the shared dimension resource, with the view-expense
 * string passed alongside. A single shared instance is reused.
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

public final class ViewExpenseIcon implements Function2 {

    public static final ViewExpenseIcon INSTANCE = new ViewExpenseIcon();

    @Override
    public Object invoke(Object o, Object o2) {

        final var changed = ((Number) o2).intValue();
        final var composer = (Composer) o;

        // Masked flags of 2 with a skipping composer skip drawing. Changed 3 gives 3 & 11 = 3, so
        // the icon is drawn.
        if ((changed & 0b1011) == 0b0010 && composer.getSkipping()) {

            composer.skipToGroupEnd();
        } else {

            // This is the same string the view-expense text item shows, so the icon and the text
            // stay consistent.
            final var text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_view_expense, composer, 0);

            final var modifier = f_2.m(g_2.a_2.r,
                    DimensionResources.dimensionResource(R.dimen.mt_dimen_18dp, composer));

            ImageComposables.ResourceImage(R.drawable.mt_ic_view_expense, modifier,
                    text, null, null, composer, 0, 24);
        }

        return Unit.INSTANCE;
    }
}
