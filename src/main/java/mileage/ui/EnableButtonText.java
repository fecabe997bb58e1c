/*
 * Button content lambda that writes the localized enable label in white at the 15sp size. It uses
 * the button's RowScope to centre the text vertically in the row.
 */
package mileage.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.Alignment;
import colors.ColorResources;
import app.ui.components.TextComponents;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

public final class EnableButtonText implements Function3 {
    public static final EnableButtonText INSTANCE = new EnableButtonText();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope buttonScope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        // Throws if the row scope is null, before the composer is touched.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // If the caller has not recorded whether the scope changed (bits in 14 clear), the
        // composer is asked and the result adds 4 if the scope changed or 2 if not. Masking with
        // 91 then gives 18 only when nothing changed. Incoming 16 with an unchanged scope becomes
        // 18 and may skip. Incoming 0 becomes 2 and always redraws.
        if ((((intValue & 14) == 0 ? intValue | (composer.changed(buttonScope) ? 4 : 2) : intValue) 
                & 91) == 18 && composer.getSkipping()){
            composer.skipToGroupEnd();
        } else {
            String s = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_enable, composer, 0);
            long colorResource = ColorResources.colorResource(com.zoho.expense.R.color.white, composer);
            
            // align is only reachable through the RowScope receiver, which is why the scope itself
            // is a parameter here.
            Modifier centerModifier = buttonScope.align(Modifier.Companion, Alignment.Companion.getCenterVertically());
            TextComponents.AnnotatedLabelText(s, null, centerModifier, colorResource, com.zoho.expense.R.dimen.mt_size_15sp, null, null, 0, 0, composer, 0, 482);
        }
        return Unit.INSTANCE;
    }
}
