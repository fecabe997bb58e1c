/*
 * Lazy-list item that shows the request-directly label, sized from R.dimen.text_size_16sp. Its
 * modifier is built from Modifier.Companion with fraction 1.0f and then given the 6dp dimension.
 */
package app.card.ui;

import app.ui2.FormFieldsKt;

import com.zoho.expense.R;

public final class RequestDirectlyItem implements kotlin.jvm.functions.Function3 {
    public static final RequestDirectlyItem INSTANCE = new RequestDirectlyItem();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj2);
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(item, "$this$item");
        // Uses the same skip test as the other three-argument list items: flags masked with 81
        // must equal 16 and composer.r() must return true.
        if ((intValue & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            String text = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_request_directly, composer);
            long unit = ev.b_2.l(a4.s_2.f(R.dimen.text_size_16sp, composer), 4294967296L);
            // Unlike RequestCardPolicyItem, this label gets a modifier: the 6dp value is the
            // second of the four floats passed to e_2.j, and the other three are zero.
            FormFieldsKt.LabelText(text, androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.d(androidx.compose.ui.Modifier.Companion, 1.0f), 0.0f, a4.s_2.f(R.dimen.zf_size_6dp, composer), 0.0f, 0.0f, 13), null, 0L, unit, 0L, 0L, 0, 0, 0, composer, 0, 1004);
        }
        return kotlin.Unit.INSTANCE;
    }
}
