/*
 * Draws the stored icon with its content description through ComposeValues.icon, and draws nothing
 * when Compose allows the body to skip.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.components.ComposeValues;

public final class LabelledIconContent implements Function2 {
    public final ImageVector icon;
    public final String contentDescription;

    public LabelledIconContent(ImageVector icon, String str) {
        this.icon = icon;
        this.contentDescription = str;
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the icon and description come from this object; the other arguments are fixed,
            // so no colour is chosen here.
            ComposeValues.icon(this.icon, this.contentDescription, null, 0L, 12, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
