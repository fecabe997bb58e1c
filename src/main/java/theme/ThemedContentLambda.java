/*
 * Serves as the restart callback for AppTheme.ThemedContent. It keeps the darkTheme, content and
 * flag arguments of one call and, when invoked with a Composer, calls ThemedContent again with
 * them.
 */
package theme;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ThemedContentLambda implements Function2 {
    public final boolean $darkTheme;
    public final int $$dirty;
    public final kotlin.jvm.functions.Function2 $content;

    public ThemedContentLambda(boolean darkTheme, kotlin.jvm.functions.Function2 content, int dirty) {
        this.$darkTheme = darkTheme;
        this.$content = content;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing 1 into the flags makes the re-run take ThemedContent's branch that skips
        // re-reading the configuration, unless the defaults are invalid.
        AppTheme.ThemedContent(this.$darkTheme, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
        return Unit.INSTANCE;
    }
}
