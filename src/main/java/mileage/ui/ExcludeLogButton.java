/*
 * Renders the exclude-log button label: inside the RowScope it runs in, it shows the
 * R.string.exclude_log text in the red_label color through AnnotatedLabelText. The trailing
 * arguments match the create, view and unexclude labels; only the string and the color differ.
 */
package mileage.ui;

import com.zoho.expense.R;
import app.ui.components.TextComponents;

public final class ExcludeLogButton implements kotlin.jvm.functions.Function3 {
    public static final ExcludeLogButton INSTANCE = new ExcludeLogButton();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue;
        androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj2);
        intValue = ((Number) obj3).intValue();
        // A null RowScope fails this check before the flags are tested or anything is drawn.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$CommonButton");
        // Skipping needs bits 0, 4 and 6 of the flags to read exactly 16, as with 16 or 48, and
        // composer.r() to return true.
        if ((intValue & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            TextComponents.AnnotatedLabelText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.exclude_log, composer, 0), null, null,
                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.red_label, composer, 0),
                    null, null, null, 1, 2, composer, 113246208, 118);
        }
        return kotlin.Unit.INSTANCE;
    }
}
