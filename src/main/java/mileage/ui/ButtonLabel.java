/*
 * Shows one fixed label string as subtitle text inside a text button's row. It is used as the
 * button's content lambda, so the button draws the label on each recomposition.
 */
package mileage.ui;

import kotlin.jvm.internal.Intrinsics;
import app.ui.components.TextComponents;
import kotlin.Unit;
import graphics.ColorDefaults;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class ButtonLabel implements Function3 {

    /**
     * Set once in the constructor and shown unchanged on every recomposition.
     */
    public final String label;

    public ButtonLabel(String label) {

        this.label = label;
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {

        final var $this$TextButton = (RowScope) o;
        final var $composer = (Composer) o2;
        final var $changed = ((Number) o3).intValue();

        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");

        // Skips only when the masked flags equal 16 and the composer allows skipping. For example,
        // changed 16 gives 16 & 81 = 16, so the composer jumps to the group end, while changed 17
        // gives 17 and the text is drawn.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {

            TextComponents.SubtitleText(label, null, ColorDefaults.unspecified,
                    null, null, null, $composer, 384, 58);
        } else {

            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
