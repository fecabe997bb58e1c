/*
 * Renders the create-expense button label. Invoked with the RowScope it runs in, a composer and
 * change flags, it either skips or shows the R.string.mt_str_create_expense text in the
 * mt_button_text_blue_color color through TextComponents.AnnotatedLabelText.
 */
package mileage.ui;

import com.zoho.expense.R;
import app.ui.components.TextComponents;

public final class CreateExpenseButton implements kotlin.jvm.functions.Function3 {
    public static final CreateExpenseButton INSTANCE = new CreateExpenseButton();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj2);
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$CommonButton");
        // 81 keeps bits 0, 4 and 6, so skipping needs them to read exactly 16 (flags 16 or 18
        // pass, 17 or 80 do not) and composer.r() to return true; otherwise AnnotatedLabelText is
        // called.
        if ((intValue & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            TextComponents.AnnotatedLabelText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_str_create_expense, composer, 0), null, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.mt_button_text_blue_color, composer, 0),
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
