/*
 * Shows the R.string.mt_sync_failed heading through TextComponents.TitleText, supplying only the
 * string and composer. If bits 0, 1 and 3 of the flags read 2 (as for 2 or 6) and getSkipping() is
 * true, skipToGroupEnd runs instead.
 */
package mileage.ui;

import com.zoho.expense.R;
import app.ui.components.TextComponents;

public final class SyncFailedText implements kotlin.jvm.functions.Function2 {
    public static final SyncFailedText INSTANCE = new SyncFailedText();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextComponents.TitleText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_sync_failed, composer, 0),
                    null,
                    0L,
                    null,
                    null,
                    composer,
                    0,
                    30);
        }
        return kotlin.Unit.INSTANCE;
    }
}
