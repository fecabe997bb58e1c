/*
 * Content lambda for a common button that writes the localized merge label in the blue button text
 * color. This matches the tint used by the convert-to-expense action.
 */
package mileage.ui;

import colors.ColorResources;
import app.ui.components.TextComponents;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

public final class MergeButtonText implements Function3 {
    public static final MergeButtonText INSTANCE = new MergeButtonText();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope buttonScope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        // Throws if the row scope is null, before any label is composed.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$CommonButton");
        // Masking with 81 yields 16 only for unchanged input. For example, 16 may skip while the
        // composer is skipping, but 17 masks to 17 and redraws.
        if ((intValue & 81) == 16 && composer.getSkipping()){
            composer.skipToGroupEnd();
        } else {
            String s = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_merge, composer, 0);
            TextComponents.AnnotatedLabelText(s, null, null, ColorResources.colorResource(com.zoho.expense.R.color.mt_button_text_blue_color, composer), null, null, null, 0, 0, composer, 0, 502);
        }
        return Unit.INSTANCE;
    }
}
