/*
 * Adapts a ComposableLambda to a two-argument function taking a composer and change flags. The
 * lambda skips when the flags allow it, and otherwise runs the content with flags of 0.
 */
package app.ui2;

public final class ContentWrapper implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public ContentWrapper(androidx.compose.runtime.internal.ComposableLambda content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Masking with 11 keeps bit 0 plus two bits of slot 0. A result of 2 means nothing
        // changed, so the group is skipped if the composer is skipping.
        if ((((Number) obj2).intValue() & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
        Integer changed = 0;
        this.content.invoke(composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
