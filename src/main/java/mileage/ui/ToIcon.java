/*
 * Draws the to marker: the mt_ic_outlined_edit drawable at mt_dimen_12dp, described by the
 * R.string.mt_to text. It matches FromIcon except for that string, and neither class refers to the
 * other, so changing the drawable or size in one leaves the other as it is.
 */
package mileage.ui;

import androidx.compose.ui.Modifier;
import com.zoho.expense.R;
import app.ui.components.ImageComposables;

public final class ToIcon implements kotlin.jvm.functions.Function2 {
    public static final ToIcon INSTANCE = new ToIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj);
        int intValue = ((Number) obj2).intValue();
        // Flags of 2 or 6 with composer.r() true take the composer.v() path; 0, 3 or 8 always
        // draw.
        if ((intValue & 0xB) == 2 && composer.r()) {
            composer.v();
        } else {
            ImageComposables.ResourceImage(R.drawable.mt_ic_outlined_edit,
                    app.ui.components.ComposeValues.size(Modifier.Companion,
                            androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_12dp, composer, 0)),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_to, composer, 0),
                    null,
                    null,
                    composer,
                    0,
                    24);
        }
        return kotlin.Unit.INSTANCE;
    }
}
