/*
 * Draws the localized change-user caption inside a box receiver. The caption is centered in the
 * whole box, padded by the zf_size_12dp dimension, and sized from the zf_size_17sp dimension.
 */
package app.card.ui;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.Alignment;
import com.zoho.expense.R;
import kotlin.Unit;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import app.ui2.FormFieldsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.ui.components.ComposeValues;

public final class ChangeUserLabel implements Function3 {
    public static final ChangeUserLabel INSTANCE = new ChangeUserLabel();

    @Override
    public final Object invoke(Object obj, Object obj2, Object p2) {
        BoxScope $this$BoxWithRoundedCorners = (BoxScope) obj;
        int $dirty = ((Number) p2).intValue();
        Composer $composer = (Composer) obj2;
        Intrinsics.checkNotNullParameter($this$BoxWithRoundedCorners, "$this$BoxWithRoundedCorners");
        // Skips when the change flags report no change and the composer can skip.
        if (($dirty & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.ze_change_user, $composer, 0);
            // TextUnitKt.pack combines the fixed unit-type constant with the resource value into a
            // single packed text size.
            long textSize = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_17sp, $composer));
            // The modifier is built in this order: fillMaxSize, then wrapContentSize to the
            // center, then padding. Reordering these steps changes where the caption sits inside
            // the box.
            FormFieldsKt.captionText(label, ComposeValues.padding(SizeKt.wrapContentSize(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), Alignment.Companion.getCenter(), false), DimensionResources.dimensionResource(R.dimen.zf_size_12dp, $composer)), null, 0L, textSize, 0L, 0L, 1, null, $composer, 12582912, 364);
        }
        return Unit.INSTANCE;
    }
}
