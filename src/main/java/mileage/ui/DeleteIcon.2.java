/*
 * Draws the delete icon. Given a y2.j_2 composer and change flags, it either calls composer.v() or
 * shows the mt_ic_delete_2 drawable through ImageComposables.ResourceImage, sized from
 * mt_dimen_18dp and described by the R.string.delete text.
 */
package mileage.ui;

import androidx.compose.ui.Modifier;
import com.zoho.expense.R;
import app.ui.components.ImageComposables;

public final class DeleteIcon implements st.p_2 {
    public static final DeleteIcon INSTANCE = new DeleteIcon();

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Only flag values whose bits 0, 1 and 3 read exactly 2, such as 2 or 6, can take the
        // composer.v() path, and then only when composer.r() is true.
        if ((intValue & 0xB) == 2 && composer.r()) {
            composer.v();
        } else {
            String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.delete, composer, 0);
            ImageComposables.ResourceImage(R.drawable.mt_ic_delete_2,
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
