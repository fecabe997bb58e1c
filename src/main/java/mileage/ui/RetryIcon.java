package mileage.ui;

import androidx.compose.ui.Modifier;
import com.zoho.expense.R;
import app.ui.components.ImageComposables;

public final class RetryIcon implements st.p_2 {
    public static final RetryIcon INSTANCE = new RetryIcon();

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Standard skip check for a two-argument composable lambda.
        if ((intValue & 0xB) == 2 && composer.r()) {
            composer.v();
        } else {
            // The retry text is read first so the icon shares the same localized description as
            // the RetryText label.
            String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_retry, composer, 0);
            // The sync retry drawable at 18dp, matching the delete icon size so the two actions
            // line up.
            ImageComposables.ResourceImage(R.drawable.mt_ic_retry_sync,
                    androidx.compose.foundation.layout.f_2.m(Modifier.Companion,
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
