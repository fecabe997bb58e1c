package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u2.v8;

/**
 * Draws the captured icon with its content description and the default tint.
 */
public final class LabelledIconContent implements Function2 {
    public final u3.d_2 icon;
    public final String contentDescription;

    public LabelledIconContent(u3.d_2 icon, String str) {
        this.icon = icon;
        this.contentDescription = str;
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passing 0L as the color leaves the tint choice to the callee's defaults, as flag 12
            // indicates.
            v8.b(this.icon, this.contentDescription, null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
