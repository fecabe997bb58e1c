package app.datefilter;

import androidx.compose.foundation.lazy.layout.n0_2;

import com.zoho.expense.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;

import app.composables.InputModeIcon;

/**
 * Icon that switches the date picker to text input mode, with a localized description.
 */
public final class SwitchToInputModeIcon implements Function2 {
    public static final SwitchToInputModeIcon INSTANCE = new SwitchToInputModeIcon();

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
            IconKt.Icon(InputModeIcon.switchToInputMode(), n0_2.f(R.string.mt_switch_to_input_mode, composer), null, 0L, composer, 0, 12);
        }
    }
}
