/*
 * Composable body that draws the filled date-range icon with the localized switch-to-calendar
 * description; ComposableSingletons shares it as the toggle content in input mode.
 */
package app.datefilter;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.expense.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.components.ComposeValues;

import androidx.compose.runtime.Composer;

import androidx.compose.material.icons.filled.DateRangeKt;

public final class SwitchToCalendarModeIcon implements Function2 {
    public static final SwitchToCalendarModeIcon INSTANCE = new SwitchToCalendarModeIcon();

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // (i & 11) == 2 means no change and no forced run, so the previous output is kept when
        // skipping is allowed.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeValues.icon(DateRangeKt.getDateRange(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.mt_switch_to_calendar_mode, composer, 0), null, 0L, 12, composer, 0);
        }
    }
}
