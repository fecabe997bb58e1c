/*
 * Shared singleton composable that draws the raise-an-issue drawable with a modifier built from
 * the 18dp dimension. It passes the localized report-issue string alongside the drawable.
 */
package mileage.ui;

import androidx.compose.ui.Modifier;

import app.ui.components.ImageComposables;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ReportIssueIcon implements Function2 {
    public static final ReportIssueIcon INSTANCE = new ReportIssueIcon();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Flags masked with 11 equal 2 only when nothing changed. Only then, with the composer
        // skipping, is the image kept as it was.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String s = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_report_issue, composer, 0);
            int iconRes = com.zoho.expense.R.drawable.mt_ic_raise_an_issue;
            Modifier sizedModifier = androidx.compose.foundation.layout.f_2.m(Modifier.Companion.r, 
                    DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_18dp, composer));
            
            // The string is passed as the third argument, where SyncFailedIcon passes null.
            ImageComposables.ResourceImage(iconRes, sizedModifier, s, null, null, composer, 0, 24);
        }
        return Unit.INSTANCE;
    }
}
