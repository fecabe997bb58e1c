package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.components.ComposeValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The menu button's icon: the vector in the given tint (a packed colour), else the content colour. */
public final class ToggleSwitchIcon implements Function2<Composer, Integer, Unit> {
    private final String contentDescription;
    private final Object tint;
    private final Modifier modifier;
    private final ImageVector icon;

    public ToggleSwitchIcon(String contentDescription, Object tint, Modifier modifier, ImageVector icon) {
        this.contentDescription = contentDescription;
        this.tint = tint;
        this.modifier = modifier;
        this.icon = icon;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeValues.icon(icon, contentDescription, modifier, tint instanceof Long ? (Long) tint : 0L, tint instanceof Long ? 0 : 8, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
