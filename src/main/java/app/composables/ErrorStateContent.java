package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart lambda of PlaceholderViews.ErrorStateView: recomposes it with the same arguments. */
public final class ErrorStateContent implements Function2<Composer, Integer, Unit> {
    private final String title;
    private final String message;
    private final boolean showRetry;
    private final Function0 onRetry;
    private final int changed;

    public ErrorStateContent(String title, String message, boolean showRetry, Function0 onRetry, int changed) {
        this.title = title;
        this.message = message;
        this.showRetry = showRetry;
        this.onRetry = onRetry;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        PlaceholderViews.ErrorStateView(title, message, showRetry, onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
