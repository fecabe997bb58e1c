/*
 * Wraps a ComposableLambda as a two-argument function. It skips when the composer allows it and
 * otherwise calls the lambda with a changed value of 0.
 */
package app.composables;

public final class ContentHost implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public ContentHost(androidx.compose.runtime.internal.ComposableLambda content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // The body is skipped only when the masked changed bits equal 2 and the composer reports
        // skipping. The incoming int is never forwarded to the content.
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        Integer it = 0;
        this.content.invoke(composer, it);
        return kotlin.Unit.INSTANCE;
    }
}
