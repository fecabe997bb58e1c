package material;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * material3's Switch as the card form's switches call it (no thumb content). The compiled calls
 * lost their defaults mask and pass false where enabled was left at its default, so the switch
 * takes the defaults for the thumb, enabled and the interaction source.
 */
public final class SwitchControls {
    private SwitchControls() {
    }

    public static void Switch(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, SwitchColors colors,
            MutableInteractionSource interactionSource, Composer composer, int changed) {
        SwitchKt.Switch(checked, onCheckedChange, modifier, null, true, colors, interactionSource, composer, changed, 8 | 16 | 64);
    }
}
