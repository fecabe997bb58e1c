/*
 * Draws a sheet divider with top and bottom padding when its flag is true and draws nothing
 * otherwise. The whole body is skipped when the flags and composer allow it.
 */
package app.ui2;

import com.zoho.expense.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import dimens.DimensionResources;

import androidx.compose.runtime.Composer;

public final class DividerLambda implements Function2 {
    public final boolean $divider;

    public DividerLambda(boolean $divider) {
        this.$divider = $divider;
    }

    public final void invoke(Composer $composer, int $changed) {
        // For example, $changed = 2 gives 2 & 11 = 2, so a skipping composer jumps to the group
        // end. $changed = 3 gives 3, and the body runs.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else if (this.$divider) {
            // Mask 5 leaves the start and end values at their defaults
            SheetComposablesKt.SheetDivider(SheetParts.paddingValues(0.0f,
                            DimensionResources.dimensionResource(R.dimen.size_6dp, $composer), 0.0f,
                            DimensionResources.dimensionResource(R.dimen.zf_size_10dp, $composer)),
                    $composer, 0);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
