/*
 * Shows the R.string.mt_retry label through AnnotatedLabelText, supplying only the string and
 * composer and leaving every other argument null or zero. The layout matches DeleteText apart from
 * the string.
 */
package mileage.ui;

import com.zoho.expense.R;
import app.ui.components.TextComponents;

public final class RetryText implements kotlin.jvm.functions.Function2 {
    public static final RetryText INSTANCE = new RetryText();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // With flags 2 or 6 and a skipping composer, the text is not drawn again; any value with
        // bit 0 or bit 3 set draws.
        if ((intValue & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextComponents.AnnotatedLabelText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_retry, composer, 0),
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
