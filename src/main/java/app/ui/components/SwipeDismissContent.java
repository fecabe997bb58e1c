/*
 * Function3 used as the content slot of a SwipeToDismissBox, forwarding to a wrapped
 * ComposableLambda unless Compose is able to skip the group.
 */
package app.ui.components;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class SwipeDismissContent implements Function3 {
    public final ComposableLambda content;

    public SwipeDismissContent(ComposableLambda content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object changedValue) {
        RowScope swipeBox = (RowScope) boxScope;
        Composer composerValue = (Composer) composer;
        int changed = ((Number) changedValue).intValue();
        Intrinsics.checkNotNullParameter(swipeBox, "$this$SwipeToDismissBox");
        // Skips only when the masked flags equal 16 and the composer allows skipping: a changed
        // value of 16 masks to 16 and may skip, while 17 masks to 17 and always runs content.
        if ((changed & 0x51) == 16 && composerValue.getSkipping()) {
            composerValue.skipToGroupEnd();
        } else {
            Integer zero = 0;
            content.invoke(composerValue, zero);
        }
        return Unit.INSTANCE;
    }
}
