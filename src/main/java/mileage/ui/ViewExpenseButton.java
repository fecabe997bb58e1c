/*
 * Renders the view-expense button label. Within the RowScope it runs in, it checks that the scope
 * is non-null, then either skips or shows the R.string.mt_view_expense text in
 * mt_button_text_blue_color through AnnotatedLabelText. The trailing arguments are the same as in
 * CreateExpenseButton and UnexcludeButton.
 */
package mileage.ui;

import com.zoho.expense.R;
import app.ui.components.TextComponents;

public final class ViewExpenseButton implements kotlin.jvm.functions.Function3 {
    public static final ViewExpenseButton INSTANCE = new ViewExpenseButton();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue;
        androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj2);
        intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$CommonButton");
        // Mask 81 keeps bits 0, 4 and 6: flags of 16 or 18 read 16 and may skip when composer.r()
        // is true, while 17 reads 17 and always draws.
        if ((intValue & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            TextComponents.AnnotatedLabelText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_view_expense, composer, 0),
                    null,
                    null,
                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.mt_button_text_blue_color, composer, 0),
                    null,
                    null,
                    null,
                    1,
                    2,
                    composer,
                    113246208,
                    118);
        }
        return kotlin.Unit.INSTANCE;
    }
}
