/*
 * Shows the localized okay text as the content of a text button, sized from the zf_size_17sp
 * dimension. CardDialogComposables wraps this singleton as the confirm slot; it differs from
 * CancelButtonLabel only in its string resource.
 */
package app.card.ui;

import com.zoho.expense.R;
import kotlin.Unit;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import filesystem.TextUnits;
import app.ui2.FormFieldsKt;

public final class OkButtonLabel implements Function3 {
    public static final OkButtonLabel INSTANCE = new OkButtonLabel();

    @Override
    public final Object invoke(Object obj, Object obj2, Object p2) {
        RowScope $this$TextButton = (RowScope) obj;
        int $dirty = ((Number) p2).intValue();
        Composer $composer = (Composer) obj2;
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // The body is skipped only when the change flags report no change and the composer can
        // skip.
        if (($dirty & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Only the text size is set, converted from the resource dimension to a text unit.
            // Every other styling argument is null, zero or false.
            FormFieldsKt.richText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.ze_common_okay, $composer, 0), null, null, 0L, TextUnits.textUnit(DimensionResources.dimensionResource(R.dimen.zf_size_17sp, $composer), 4294967296L), 0L, 0L, 0, null, 0, false, null, $composer, 0, 0, 4078);
        }
        return Unit.INSTANCE;
    }
}
