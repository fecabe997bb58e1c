package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The restart lambda of PlaceholderViews.ToggleSwitchSection: recomposes it with the same arguments. */
public final class ToggleSwitchContent implements Function2<Composer, Integer, Unit> {
    private final ImageVector icon;
    private final ImageVector subtitle;
    private final String buttonText;
    private final Modifier modifier;
    private final Modifier modifier1;
    private final Function3 content;
    private final int changed;

    public ToggleSwitchContent(ImageVector icon, ImageVector subtitle, String buttonText, Modifier modifier, Modifier modifier1,
            Function3 content, int changed) {
        this.icon = icon;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.modifier = modifier;
        this.modifier1 = modifier1;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        PlaceholderViews.ToggleSwitchSection(icon, subtitle, buttonText, modifier, modifier1, content, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
