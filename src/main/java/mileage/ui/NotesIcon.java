/*
 * Draws the notes marker: the mt_ic_outlined_edit drawable sized from mt_dimen_14dp, with the
 * R.string.mt_notes text as its description. FromIcon and ToIcon use the same drawable at
 * mt_dimen_12dp.
 */
package mileage.ui;

import androidx.compose.ui.Modifier;
import com.zoho.expense.R;
import app.ui.components.ImageComposables;

public final class NotesIcon implements kotlin.jvm.functions.Function2 {
    public static final NotesIcon INSTANCE = new NotesIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj);
        int intValue = ((Number) obj2).intValue();
        // The drawing is left out only when bits 0, 1 and 3 of the flags read 2 (as for 2 or 6)
        // and composer.r() returns true; every other case draws.
        if ((intValue & 0xB) == 2 && composer.r()) {
            composer.v();
        } else {
            ImageComposables.ResourceImage(R.drawable.mt_ic_outlined_edit,
                    app.ui.components.ComposeValues.size(Modifier.Companion,
                            androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_14dp, composer, 0)),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_notes, composer, 0),
                    null,
                    null,
                    composer,
                    0,
                    24);
        }
        return kotlin.Unit.INSTANCE;
    }
}
