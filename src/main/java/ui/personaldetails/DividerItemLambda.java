/*
 * Stateless lazy-list item content, shared through INSTANCE, that emits a vertical spacer with
 * FieldComponents' default arguments.
 */
package ui.personaldetails;

import app.ui2.FieldComponents;

public final class DividerItemLambda implements kotlin.jvm.functions.Function3 {
    public static final DividerItemLambda INSTANCE = new DividerItemLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(lazyItemScope, "$this$item");
        // The spacer is emitted unless Compose's changed flags mark nothing changed and the
        // composer allows skipping, in which case the group is skipped.
        if ((intValue & 81) != 16 || !composer.getSkipping()) {
            FieldComponents.verticalSpacer(0.0f, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
