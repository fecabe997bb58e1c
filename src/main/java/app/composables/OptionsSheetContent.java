package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** An options sheet's body: the caller's content, composed with no change flags of its own. */
public final class OptionsSheetContent implements Function2<Composer, Integer, Unit> {
    private final ComposableLambda content;

    public OptionsSheetContent(ComposableLambda content) {
        this.content = content;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
