/*
 * Label content for a text button: run in the button's row scope, it draws the captured label with
 * SubtitleText in the default color.
 */
package mileage.ui;

import kotlin.Unit;
import app.ui.components.TextComponents;
import kotlin.jvm.functions.Function3;
import graphics.ColorValues;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

public final class TextButtonLabel implements Function3 {
    public final String label;

    public TextButtonLabel(String str) {
        this.label = str;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope TextButton = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The row-scope receiver must be non-null even though the body never uses it.
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Skips when the flags masked by 81 equal 16 and the composer can skip, so the text
        // already drawn stays in place.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long j = ColorValues.defaultColor;
            TextComponents.SubtitleText(this.label, null, j, null, null, null, composer, 384, 58);
        }
        return Unit.INSTANCE;
    }
}
