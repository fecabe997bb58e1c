/*
 * Draws a red close icon, sized from the 25dp dimension resource, whose click runs
 * NavigateBackAction on the held nav controller.
 */
package app.card.ui;

import com.zoho.expense.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseButtonContent implements Function2 {
    public final androidx.navigation.NavController navController;

    public CloseButtonContent(androidx.navigation.NavController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) o;
        // When the masked flags equal 2 and the composer allows skipping, drawing is skipped and
        // the previous icon is kept.
        if ((((Number) o2).intValue() & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            app.ui2.ImagesKt.ClickableIcon(R.drawable.ic_zf_close, null, colors.ColorResources.colorResource(R.color.red, $composer), null, 0.0f, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_25dp, $composer), new NavigateBackAction(this.navController), $composer, 0, 26);
        }
        return Unit.INSTANCE;
    }
}
