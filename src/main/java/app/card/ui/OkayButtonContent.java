/*
 * Provides the content block for a text button. It draws a single richText label that shows the
 * okay string resource, with its font size taken from the zf_size_16sp dimension.
 */
package app.card.ui;

import a4.s_2;
import androidx.compose.foundation.lazy.layout.n0_2;
import app.ui2.FormFieldsKt;
import com.zoho.expense.R;
import h2.b2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.compose.ComposerAliases;

public final class OkayButtonContent implements Function3 {
    /**
     * The class holds no state, so one instance is shared; DialogComposables wraps it as
     * OKAY_BUTTON.
     */
    public static final OkayButtonContent INSTANCE = new OkayButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        b2_2 buttonScope = (b2_2) obj;
        ComposerAliases composer = new ComposerAliases((androidx.compose.runtime.Composer) obj2);
        int intValue = ((Number) obj3).intValue();
        // The button scope is only checked for null; the label does not use it.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
        // Render unless the composer can skip this group
        if ((intValue & 81) != 16 || !composer.r()) {
            FormFieldsKt.richText(n0_2.f(R.string.ze_common_okay, composer), null, null, 0L, ev.b_2.l(s_2.f(R.dimen.zf_size_16sp, composer), 4294967296L), 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4078);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
