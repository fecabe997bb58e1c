/*
 * Builds two reusable Compose content lambdas once, when the class loads: one draws a filled add
 * icon, and the other draws a progress spinner as an item of a lazy list. Each is a stateless
 * singleton wrapped by composableLambdaInstance with a fixed key and tracking turned off, so every
 * caller shares the same two instances across recompositions.
 */
package zalvoZa;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import app.status.StatusComposables;

public final class AdvancePaymentComposables {
    public static final ComposableLambda addItemContent;
    public static final ComposableLambda dividerItemContent;

    static {
        AddItemContent addItem = AddItemContent.INSTANCE;
        addItemContent = ComposableLambdaKt.composableLambdaInstance(1531367403, false, addItem);
        DividerItemContent dividerItem = DividerItemContent.INSTANCE;
        dividerItemContent = ComposableLambdaKt.composableLambdaInstance(1132335359, false, dividerItem);
    }

    public static final class AddItemContent implements Function2 {
        public static final AddItemContent INSTANCE = new AddItemContent();

        public AddItemContent() {
        }

        @Override
        public final Object invoke(Object composerObject, Object changedObject) {
            Composer composer = (Composer) composerObject;
            // The group is skipped only when the changed flags masked with 0xb equal 2 and the
            // composer reports it is skipping; otherwise the icon is emitted again.
            if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Passes "Add Item" as the icon's content description.
                app.ui.components.ComposeValues.icon(AddKt.getAdd(Icons.Filled.INSTANCE), "Add Item", composer, 48);
            }
            return Unit.INSTANCE;
        }
    }

    public static final class DividerItemContent implements Function3 {
        public static final DividerItemContent INSTANCE = new DividerItemContent();

        public DividerItemContent() {
        }

        @Override
        public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
            // Receives the LazyItemScope receiver first, then the composer and the changed flags,
            // which is why this lambda takes three arguments.
            LazyItemScope itemScope = (LazyItemScope) scopeObject;
            Composer composer = (Composer) composerObject;
            int changed = ((Number) changedObject).intValue();
            Intrinsics.checkNotNullParameter(itemScope, "$this$item");
            // Uses the same skip test as the add icon, but with mask 0x51 and expected value 16,
            // the form used for this three-argument lambda with a LazyItemScope receiver.
            if ((changed & 0x51) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Despite the lambda's name, the content drawn is a progress spinner.
                StatusComposables.ProgressSpinner(0, 3, 0L, null, composer);
            }
            return Unit.INSTANCE;
        }
    }
}
