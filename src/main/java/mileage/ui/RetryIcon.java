/*
 * Draws the retry icon: the mt_ic_retry_sync drawable, sized from mt_dimen_18dp through
 * ComposeValues.size and described by the same R.string.mt_retry text that RetryText shows. It
 * follows DeleteIcon's layout, except that it sizes through ComposeValues.size and checks the
 * composer with getSkipping and skipToGroupEnd.
 */
package mileage.ui;

import app.ui.components.ComposeValues;

import androidx.compose.ui.Modifier;
import com.zoho.expense.R;
import app.ui.components.ImageComposables;

public final class RetryIcon implements kotlin.jvm.functions.Function2 {
    public static final RetryIcon INSTANCE = new RetryIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skipping happens only when bits 0, 1 and 3 read exactly 2 (flags 2 or 6) and
        // getSkipping() is true; flags 0 or 3 always draw.
        if ((intValue & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_retry, composer, 0);
            ImageComposables.ResourceImage(R.drawable.mt_ic_retry_sync,
                    ComposeValues.size(Modifier.Companion,
                            androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_18dp, composer, 0)),
                    stringResource,
                    null,
                    null,
                    composer,
                    0,
                    24);
        }
        return kotlin.Unit.INSTANCE;
    }
}
