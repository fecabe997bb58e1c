/*
 * Content lambda for a common button that writes the localized exclude label. Every other label
 * argument is left null or zero.
 */
package mileage.ui;

import app.ui.components.TextComponents;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

public final class ExcludeButtonText implements Function3 {
    public static final ExcludeButtonText INSTANCE = new ExcludeButtonText();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope buttonScope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        // Throws if the row scope is null.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$CommonButton");
        // Masking with 81 gives 16 only when nothing changed. Incoming 16 may skip if the composer
        // allows it, while 17 gives 17 and redraws.
        if ((intValue & 81) == 16 && composer.getSkipping()){
            composer.skipToGroupEnd();
        } else {
            String s = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_exclude, composer, 0);
            TextComponents.AnnotatedLabelText(s, null, null, 0L, null, null, null, 0, 0, composer, 0, 510);
        }
        return Unit.INSTANCE;
    }
}
