package app.ui.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The row itself in ActionComposables.bottomSheet: the caller's content. */
public final class SheetContentLambda implements Function3<RowScope, Composer, Integer, Unit> {
    private final Function2 content;

    public SheetContentLambda(Function2 content) {
        this.content = content;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
