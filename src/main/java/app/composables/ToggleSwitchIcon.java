package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.components.ComposeValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import resources.PainterResources;

/** The menu button's icon: the drawable (its resource id) in the content colour, with its description. */
public final class ToggleSwitchIcon implements Function2<Composer, Integer, Unit> {
    private final String contentDescription;
    private final Long tint;
    private final Modifier modifier;
    private final Integer iconRes;

    public ToggleSwitchIcon(String contentDescription, Long tint, Modifier modifier, Integer iconRes) {
        this.contentDescription = contentDescription;
        this.tint = tint;
        this.modifier = modifier;
        this.iconRes = iconRes;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (iconRes != null) {
            long color = tint != null ? tint : ComposeValues.themeOnSurface(composer, 0);
            ComposeValues.icon(PainterResources.painter(iconRes, composer), contentDescription, modifier, color, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
