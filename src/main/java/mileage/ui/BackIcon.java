package mileage.ui;

import com.zoho.expense.R;
import u2.v8;

public final class BackIcon implements kotlin.jvm.functions.Function2 {
    public static final BackIcon INSTANCE = new BackIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skip is allowed only when no relevant changed flag is set.
        if ((intValue & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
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
