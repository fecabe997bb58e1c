/*
 * Adapts a ComposableLambda into a three-argument Function3. It unpacks a Function0, wraps the
 * Composer in ComposerAliases and reads an int of flags, then forwards the Function0 to content
 * unless the flag test bypasses it.
 */
package mileage.ui;

public final class ActionContentSlot implements kotlin.jvm.functions.Function3 {
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public ActionContentSlot(androidx.compose.runtime.internal.ComposableLambda composableLambda) {
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlin.jvm.functions.Function0 it = (kotlin.jvm.functions.Function0) obj;
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj2);
        int changed = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= composer.k(it) ? 4 : 2;
        }
        // Mask 91 keeps the values 1, 2, 8, 16 and 64, and the bypass through composer.v() needs
        // exactly 18 there with composer.r() true. Example: changed 16 with k false gives dirty
        // 18.
        if ((dirty & 91) == 18 && composer.r()) {
            composer.v();
        } else {
            content.invoke(it, composer, dirty & 14);
        }
        return kotlin.Unit.INSTANCE;
    }
}
