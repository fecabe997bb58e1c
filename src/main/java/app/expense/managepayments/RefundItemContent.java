/*
 * Stateless lazy-list item body, shared through INSTANCE, that emits one Spacer padded on one side
 * by the zf_size_350dp dimension.
 */
package app.expense.managepayments;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.components.ComposeValues;
import dimens.DimensionResources;

import com.zoho.expense.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class RefundItemContent implements Function3 {
    public static final RefundItemContent INSTANCE = new RefundItemContent();

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        LazyItemScope item = (LazyItemScope) receiver;
        Composer composer = (Composer) composerObject;
        int changedFlags = ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skips emitting when the flags masked with 81 equal 16 and the composer allows skipping.
        // Flags of 16 or 18 both mask to 16 and may skip; 17 masks to 17 and always emits.
        if ((changedFlags & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        SpacerKt.Spacer(ComposeValues.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_350dp, composer)), composer, 0);
        return Unit.INSTANCE;
    }
}
