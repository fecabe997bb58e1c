/*
 * Draws the expand indicator: the ic_expand drawable, sized from mt_dimen_30dp through
 * ComposeValues.size and given no content description, unless the flags and composer.r() select
 * the skip path.
 */
package mileage.ui;

import androidx.compose.ui.Modifier;
import com.zoho.expense.R;
import app.ui.components.ImageComposables;

public final class ExpandIcon implements kotlin.jvm.functions.Function2 {
    public static final ExpandIcon INSTANCE = new ExpandIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj);
        int intValue = ((Number) obj2).intValue();
        // A flag value of 2 or 6 can skip; 0, 3 or 8 always draw, because bits 0, 1 and 3 must
        // read exactly 2.
        if ((intValue & 0xB) == 2 && composer.r()) {
            composer.v();
        } else {
            ImageComposables.ResourceImage(R.drawable.ic_expand,
                    app.ui.components.ComposeValues.size(Modifier.Companion,
                            androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_30dp, composer, 0)),
                    null,
                    null,
                    null,
                    composer,
                    0,
                    28);
        }
        return kotlin.Unit.INSTANCE;
    }
}
