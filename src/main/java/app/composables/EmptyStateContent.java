package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart lambda of PlaceholderViews.EmptyStateView: recomposes it with the same arguments and defaults. */
public final class EmptyStateContent implements Function2<Composer, Integer, Unit> {
    private final int image;
    private final String title;
    private final long titleColor;
    private final String subtitle;
    private final Function0<Unit> onRetry;
    private final int changed;
    private final int defaults;

    public EmptyStateContent(int image, String title, long titleColor, String subtitle, Function0<Unit> onRetry, int changed, int defaults) {
        this.image = image;
        this.title = title;
        this.titleColor = titleColor;
        this.subtitle = subtitle;
        this.onRetry = onRetry;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        PlaceholderViews.EmptyStateView(image, title, titleColor, subtitle, onRetry, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
