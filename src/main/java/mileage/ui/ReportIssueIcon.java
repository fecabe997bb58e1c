/*
 * Draws the report-issue drawable, sized from the shared dimension resource, with the report-issue
 * string passed alongside. A single shared instance is reused.
 */
package mileage.ui;

import app.ui.components.ComposeValues;
import app.ui.components.ImageComposables;
import com.zoho.expense.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import dimens.DimensionResources;
import androidx.compose.ui.Modifier;

public final class ReportIssueIcon implements Function2 {

    public static final ReportIssueIcon INSTANCE = new ReportIssueIcon();

    @Override
    public Object invoke(Object o, Object o2) {

        final var changed = ((Number) o2).intValue();
        final var composer = (Composer) o;

        // Skips only for masked flags of 2 with a skipping composer. Changed 11 gives 11 & 11 =
        // 11, so the icon is drawn.
        if ((changed & 0b1011) == 0b0010 && composer.getSkipping()) {

            composer.skipToGroupEnd();
        } else {

            final var text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_report_issue, composer, 0);

            // This sizes the image by the same dimension resource as the delete icon and the other
            // menu icons.
            final var modifier = ComposeValues.size(androidx.compose.ui.Modifier.Companion,
                    DimensionResources.dimensionResource(R.dimen.mt_dimen_18dp, composer));

            ImageComposables.ResourceImage(R.drawable.mt_ic_raise_an_issue, modifier,
                    text, null, null, composer, 0, 24);
        }

        return Unit.INSTANCE;
    }
}
