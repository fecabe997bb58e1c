/*
 * Shared singleton composable for the exclude-log swipe action. It shows the exclude drawable with
 * the localized exclude-log label, takes 30% of the offered width and is tinted with the red label
 * color. It is skipped only when the flags show no change and the composer is skipping.
 */
package mileage.ui;

import androidx.compose.ui.Modifier;

import colors.ColorResources;
import app.ui.components.ActionComposables;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;

public final class ExcludeLogAction implements Function2 {
    public static final ExcludeLogAction INSTANCE = new ExcludeLogAction();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ActionComposables.iconLabel(com.zoho.expense.R.drawable.mt_swipe_thick_exclude_expense, 
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.exclude_log, composer, 0), 
                    SizeKt.fillMaxWidth(Modifier.Companion, 0.3F), 
                    ColorResources.colorResource(com.zoho.expense.R.color.red_label, composer), 
                    null, composer, 384);
        }
        return Unit.INSTANCE;
    }
}
