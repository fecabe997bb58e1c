/*
 * Stateless lazy-list item content, shared through INSTANCE, that emits a vertical spacer with
 * default arguments; its body matches DividerItemLambda.
 */
package ui.personaldetails;

import app.ui2.FieldComponents;

public final class SpacerItemLambda implements kotlin.jvm.functions.Function3 {
    public static final SpacerItemLambda INSTANCE = new SpacerItemLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(lazyItemScope, "$this$item");
        // Compose's changed flags decide: the spacer is skipped only when nothing changed and the
        // composer allows skipping.
        if ((intValue & 81) != 16 || !composer.getSkipping()) {
            FieldComponents.verticalSpacer(0.0f, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
