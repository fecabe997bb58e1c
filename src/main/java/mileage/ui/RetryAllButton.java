/*
 * Renders the retry-all button text. Inside the RowScope it runs in, it passes the
 * R.string.mt_retry_all string to TextComponents.SubtitleText with all optional arguments null or
 * zero, unless the flags and composer.getSkipping() select skipToGroupEnd.
 */
package mileage.ui;

import com.zoho.expense.R;
import app.ui.components.TextComponents;

public final class RetryAllButton implements kotlin.jvm.functions.Function3 {
    public static final RetryAllButton INSTANCE = new RetryAllButton();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
        // 81 masks bits 0, 4 and 6: a value like 16 or 18 reads 16 and may skip, while 17 or 80
        // always renders.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextComponents.SubtitleText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_retry_all, composer, 0),
                    null,
                    0L,
                    null,
                    null,
                    null,
                    composer,
                    0,
                    62);
        }
        return kotlin.Unit.INSTANCE;
    }
}
