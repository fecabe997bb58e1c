/*
 * Renders the unexclude button label: inside the RowScope it runs in, it shows the
 * R.string.mt_unexclude text in mt_button_text_blue_color through AnnotatedLabelText. It uses the
 * same fixed arguments as the create-expense and view-expense labels.
 */
package mileage.ui;

import com.zoho.expense.R;
import app.ui.components.TextComponents;

public final class UnexcludeButton implements kotlin.jvm.functions.Function3 {
    public static final UnexcludeButton INSTANCE = new UnexcludeButton();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj2);
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$CommonButton");
        // Only flags whose bits 0, 4 and 6 read 16, such as 16 or 48, can skip, and then only if
        // composer.r() is true.
        if ((intValue & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            TextComponents.AnnotatedLabelText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_unexclude, composer, 0), null,
                    null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.mt_button_text_blue_color, composer, 0),
                    null, null, null, 1, 2, composer, 113246208, 118);
        }
        return kotlin.Unit.INSTANCE;
    }
}
