package mileage.ui;

import com.zoho.expense.R;
import u2.v8;

public final class BackIcon implements st.p_2 {
    public static final BackIcon INSTANCE = new BackIcon();

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Skip is allowed only when no relevant changed flag is set.
        if ((intValue & 0xB) == 2 && composer.r()) {
            composer.v();
        } else {
            // The back string gives this icon its accessibility label.
            v8.b(r2.a_2.a(),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.back, composer, 0),
                    null,
                    0L,
                    composer,
                    0,
                    12);
        }
        return kotlin.Unit.INSTANCE;
    }
}
