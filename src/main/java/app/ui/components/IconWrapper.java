/*
 * A restart entry for an action-bar section. It stores a modifier, a content lambda and flags, and
 * on each invoke passes them with the given composer to ContainerSection.showActionBar.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class IconWrapper implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final ComposableLambda content;
    public final int flags;

    public IconWrapper(androidx.compose.ui.Modifier modifier, ComposableLambda content, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        ((Integer) num).getClass();
        // The stored flags get bit 0 and pass through updateChangedFlags. The int the runtime
        // passes in is only cast and then dropped.
        ContainerSection.showActionBar(this.modifier, (Function2) this.content, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
