package mileage.ui;

import androidx.compose.ui.Modifier;
import com.zoho.expense.R;
import app.ui.components.ImageComposables;

public final class FromIcon implements st.p_2 {
    public static final FromIcon INSTANCE = new FromIcon();

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        int intValue = ((Number) obj2).intValue();
        // The same edit drawable as the notes and to icons. Only the description and the 12dp size
        // set this one apart.
        if ((intValue & 0xB) == 2 && composer.r()) {
            composer.v();
        } else {
            // The "from" string is the content description that tells this icon apart from ToIcon.
            ImageComposables.ResourceImage(R.drawable.mt_ic_outlined_edit,
                    androidx.compose.foundation.layout.f_2.m(Modifier.Companion,
                            androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_12dp, composer, 0)),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_from, composer, 0),
                    null,
                    null,
                    composer,
                    0,
                    24);
        }
        return kotlin.Unit.INSTANCE;
    }
}
