/*
 * Renders the same loading view as DialogLoadingContent, a LoadingIndicator with default
 * arguments, exposed through LoadingIndicatorHolder.loadingIndicator.
 */
package app.permissions;

import androidx.compose.runtime.Composer;

import components.LoadingIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicatorContent implements Function2 {
    public static final LoadingIndicatorContent INSTANCE = new LoadingIndicatorContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int num = ((Number) obj2).intValue();
        // When the composer can skip this group, the indicator already shown is left as it is and
        // nothing new is emitted.
        if ((num & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LoadingIndicatorKt.LoadingIndicator(null, 0.0f, 0L, composer, 0, 7);
        }
        return Unit.INSTANCE;
    }
}
