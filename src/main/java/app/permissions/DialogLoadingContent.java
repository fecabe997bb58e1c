/*
 * Composable body that shows a LoadingIndicator with its default arguments. Its single INSTANCE is
 * wrapped by DialogButtonsHolder.dialogLoadingContent.
 */
package app.permissions;

import androidx.compose.runtime.Composer;

import components.LoadingIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogLoadingContent implements Function2 {
    public static final DialogLoadingContent INSTANCE = new DialogLoadingContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int num = ((Number) obj2).intValue();
        // If recomposition can be skipped, no new indicator call is made and the previous one
        // stays.
        if ((num & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LoadingIndicatorKt.LoadingIndicator(null, 0.0f, 0L, composer, 0, 7);
        }
        return Unit.INSTANCE;
    }
}
