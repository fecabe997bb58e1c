/*
 * Lets the runtime restart a snackbar-style row. On each call, invoke replays the captured
 * composable, start and end content, color and flags into SnackbarLayout.renderSnackbarContent
 * with the composer it is given. All state is set in the constructor and never changes, so every
 * restart draws with the same arguments.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ButtonRowWrapper implements Function2 {
    public final ComposableLambda composable;
    public final Function2 endContent;
    public final long color;
    public final int flags;
    public final Function2 startContent;

    public ButtonRowWrapper(ComposableLambda composable, Function2 startContent, Function2 endContent, long color, int flags) {
        this.composable = composable;
        this.startContent = startContent;
        this.endContent = endContent;
        this.color = color;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        ((Integer) num).getClass();
        // The incoming int is only cast, and its value is not used. The stored flags, with bit 0
        // OR-ed in, go through updateChangedFlags instead.
        SnackbarLayout.renderSnackbarContent(this.composable, this.startContent, this.endContent, this.color, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
