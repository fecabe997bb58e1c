package app.datefilter;

import androidx.compose.foundation.lazy.layout.n0_2;

import com.zoho.expense.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;

import app.composables.CalendarModeIcon;

/**
 * Icon that switches the date picker back to calendar mode, with a localized description.
 */
public final class SwitchToCalendarModeIcon implements Function2 {
    public static final SwitchToCalendarModeIcon INSTANCE = new SwitchToCalendarModeIcon();

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips rendering when nothing changed and skipping is allowed.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon(CalendarModeIcon.switchToCalendarMode(), n0_2.f(R.string.mt_switch_to_calendar_mode, composer), null, 0L, composer, 0, 12);
        }
    }
}
