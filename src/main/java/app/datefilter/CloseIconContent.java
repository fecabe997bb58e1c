/*
 * Composable body that draws the filled close icon with a localized content description;
 * ComposableSingletons wraps one shared instance.
 */
package app.datefilter;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.expense.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.components.ComposeValues;

import androidx.compose.runtime.Composer;

import androidx.compose.material.icons.filled.CloseKt;

public final class CloseIconContent implements Function2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // (i & 11) == 2 means the caller reported no change and did not force a run, so when the
        // composer allows skipping, the previous output stays.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeValues.icon(CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.mt_close, composer, 0), null, 0L, 12, composer, 0);
        }
    }
}
