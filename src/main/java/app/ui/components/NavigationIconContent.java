package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The top app bar's navigation button content: its icon, tinted with the content colour. */
public final class NavigationIconContent implements Function2<Composer, Integer, Unit> {
    private final ImageVector icon;
    private final String contentDescription;

    public NavigationIconContent(ImageVector icon, String contentDescription) {
        this.icon = icon;
        this.contentDescription = contentDescription;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeValues.icon(icon, contentDescription, null, 0L, 12, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
