/*
 * Shows the R.string.delete text as the delete label, passing AnnotatedLabelText only the string
 * and composer and leaving every other argument null or zero.
 */
package mileage.ui;

import com.zoho.expense.R;
import app.ui.components.TextComponents;

public final class DeleteText implements st.p_2 {
    public static final DeleteText INSTANCE = new DeleteText();

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Flags such as 2 or 6 allow the composer.v() path when composer.r() is true; any value
        // with bit 0 or bit 3 set, such as 3 or 8, draws.
        if ((intValue & 0xB) == 2 && composer.r()) {
            composer.v();
        } else {
            TextComponents.AnnotatedLabelText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.delete, composer, 0),
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    composer,
                    0,
                    510);
        }
        return kotlin.Unit.INSTANCE;
    }
}
