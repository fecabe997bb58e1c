/*
 * Composable body with no content: besides returning Unit, its only action is skipToGroupEnd when
 * skipping is allowed.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda4 implements Function2 {
    public static final ComposableLambda4 INSTANCE = new ComposableLambda4();

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags 10 mask to 10, so that call never skips.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
