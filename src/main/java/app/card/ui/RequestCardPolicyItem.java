/*
 * Lazy-list item that shows the request-card-policy heading as a single label, sized from
 * R.dimen.text_size_16sp, with no modifier of its own.
 */
package app.card.ui;

import app.ui2.FormFieldsKt;

import com.zoho.expense.R;

public final class RequestCardPolicyItem implements kotlin.jvm.functions.Function3 {
    public static final RequestCardPolicyItem INSTANCE = new RequestCardPolicyItem();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj2);
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(item, "$this$item");
        // Nothing new is drawn when the masked flags equal 16 and composer.r() returns true;
        // composer.v() is called instead.
        if ((intValue & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            FormFieldsKt.LabelText(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_request_card_policy, composer), null, null, 0L, ev.b_2.l(a4.s_2.f(R.dimen.text_size_16sp, composer), 4294967296L), 0L, 0L, 0, 0, 0, composer, 0, 1006);
        }
        return kotlin.Unit.INSTANCE;
    }
}
