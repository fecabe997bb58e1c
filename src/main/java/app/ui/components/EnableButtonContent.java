/*
 * Supplies the row content of a TextButton. It resolves the enable label, the white color and a
 * 5dp padding value from resources, then renders them through TextComponents.SubtitleText at the
 * 17sp size resource. Lookups run on every pass that is not skipped.
 */
package app.ui.components;

import androidx.compose.ui.res.PrimitiveResources_androidKt;
import kotlin.jvm.internal.Intrinsics;
import com.zoho.expense.R;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.res.ColorResources_androidKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class EnableButtonContent implements Function3 {
    public static final EnableButtonContent INSTANCE = new EnableButtonContent();

    public EnableButtonContent() {
    }

    @Override
    public final Object invoke(Object buttonScope, Object composerArg, Object num) {
        RowScope TextButton = (RowScope) buttonScope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Masking with 81 keeps bits 64, 16 and 1. Only a result of exactly 16 lets a skipping
        // composer jump past the group. A value of 17 fails because bit 0 is set, so the label is
        // drawn again.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_enable, composer, 0);
            long white = ColorResources_androidKt.colorResource(R.color.white, composer, 0);
            // The padding dimension is read inside the same composition, so a change to the
            // resource or configuration flows into the modifier on the next pass.
            TextComponents.SubtitleText(label, ComposeValues.horizontalPadding(androidx.compose.ui.Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_5dp, composer, 0)), white, R.dimen.mt_size_17sp, null, null, composer, 0, 48);
        }
        return Unit.INSTANCE;
    }
}
