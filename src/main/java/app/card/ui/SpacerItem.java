/*
 * Lazy-list item content that emits nothing. It null-checks its item scope and, when the composer
 * allows, skips its group; otherwise it simply returns.
 */
package app.card.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class SpacerItem implements Function3 {
    /**
     * Stateless singleton, wrapped once as MatchTypeHeaders.spacerItem.
     */
    public static final SpacerItem INSTANCE = new SpacerItem();

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LazyItemScope item = (LazyItemScope) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
