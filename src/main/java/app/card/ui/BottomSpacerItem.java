/*
 * Draws one empty spacer as a lazy-list item, adding blank space to the list. The first three
 * padding values are zero, and the fourth is resolved from R.dimen.zf_size_100dp through the
 * composer.
 */
package app.card.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import app.ui.components.ComposeValues;
import dimens.DimensionResources;

import com.zoho.expense.R;

public final class BottomSpacerItem implements Function3 {
    public static final BottomSpacerItem INSTANCE = new BottomSpacerItem();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the masked flags equal 16 and the composer reports it may skip, the body is skipped
        // and control jumps to the group end, so nothing is redrawn.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The spacer has no size modifier of its own, so its height comes only from the fourth
            // padding value built from Modifier.Companion.
            SpacerKt.Spacer(ComposeValues.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_100dp, composer), 7), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
