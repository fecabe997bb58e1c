package app.composables;

import advancepayment4.AdvancePaymentViewModel;

import androidx.compose.ui.node.e_2$a;

import callbacks.ValueCallback;

import d2.y0_2;

import f4.e_2$a_2$a;

import n2.p1_2;
import n2.q1_2;

import errors.ComposerError;

import u2.sh_2;
import u2.th_2;

import app.ui2.FormFieldsKt;

import y2.l1_2;
import y2.p2_2;
import y2.r1_2;

/**
 * Body of the rounded search box: a search icon, the text field and a hint drawn over the field
 * while empty.
 */
public final class SearchFieldContent implements st.q_2 {
    public final l1_2<String> searchQuery;
    public final String hint;
    public final l1_2<Boolean> searchInitiated;
    public final AdvancePaymentViewModel onAction;

    public SearchFieldContent(l1_2 searchQuery, String hint, l1_2 searchInitiated, AdvancePaymentViewModel onAction) {
        this.searchQuery = searchQuery;
        this.hint = hint;
        this.searchInitiated = searchInitiated;
        this.onAction = onAction;
    }

    @Override
    public final Object l(Object o, Object o1, Object o2) {
        h2.i_2 scope = (h2.i_2) o;
        y2.j_2 composer = (y2.j_2) o1;
        int changed = ((Number) o2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$BoxWithRoundedCorners");
        // Skips when the changed bits show nothing new and skipping is allowed.
        if ((changed & 0x51) == 16 && composer.r()) {
            composer.v();
            return kotlin.Unit.INSTANCE;
        }
        t3.b_2 searchIcon = k4.d_2.a(com.zoho.expense.R.drawable.ic_search, composer);
        androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
        float topPadding = a4.s_2.f(com.zoho.expense.R.dimen.zf_size_14dp, composer);
        y0_2.a(
                searchIcon, "Search",
                androidx.compose.foundation.layout.e_2.j(modifier, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer), topPadding,
                0.0F, 0.0F, 12),
                null, null, 0.0F, null,
                composer, 56, 120);
        k3.d_2 alignment = k3.b_2.a_2.d;
        androidx.compose.ui.g_2 boxModifier = androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.c,
                a4.s_2.f(com.zoho.expense.R.dimen.zf_size_30dp, composer), 0.0F, 0.0F, 0.0F, 14);
        // The group keys and start calls from here to the closing calls at the end must stay
        // balanced; removing either side breaks the composer's slot table.
        composer.e(733328855);
        d4.f0_2 measurePolicy = h2.g_2.c(alignment, false, composer);
        composer.e(-1323940314);
        int compoundKeyHash = composer.C();
        r1_2 localMap = composer.x();
        f4.e_2.c_4.getClass();
        e_2$a factory = f4.e_2.a_2.b_4;
        g3.a_2 materializer = d4.w_2.a(boxModifier);
        // A Box node needs an applier; without one composition cannot continue and the call does
        // not return.
        if (composer.s() == null) {
            ComposerError.invalidApplier();
            throw null;
        }
        composer.q();
        // While inserting, a new layout node is created; otherwise the existing one is reused.
        if (composer.l()) {
            composer.K(factory);
        } else {
            composer.z();
        }
        iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer);
        iu.v_2.e(localMap, f4.e_2.a_2.e_4, composer);
        e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
        // The composite key hash is written only for new nodes or when it changed, so a stable
        // node is not rewritten on each pass.
        if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), compoundKeyHash)) {
            j.a_2.c(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
        }
        androidx.recyclerview.widget.f_2.b(0, materializer, new p2_2<>(composer), composer, 2058660585);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        l1_2<String> searchQuery = this.searchQuery;
        String value = searchQuery.getValue();
        n4.c0_2 textStyle = n4.c0_2.a(((sh_2) composer.y(th_2.a_5)).k, 0L,
                ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_18sp, composer), 4294967296L), null, null, null, 0L, 0,
                0L, null, null, 16777213);
        androidx.compose.ui.g_2 fieldModifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.d(modifier,
                1.0F), a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer));
        Object defaultActions = p1_2.g;
        AdvancePaymentViewModel onAction = this.onAction;
        l1_2<Boolean> searchInitiated = this.searchInitiated;
        SearchKeyboardActions keyboardActionHandler = new SearchKeyboardActions(searchQuery, searchInitiated, onAction);
        p1_2 keyboardActions = new p1_2(47, keyboardActionHandler);
        q1_2 keyboardOptions = q1_2.a(0, 3, 23);
        // The value-change callback is stored in the composition once, so the same instance
        // survives recompositions and the field is not treated as changed.
        composer.J(1886242424);
        Object onValueChange = composer.f();
        if (onValueChange == y2.j_2.a_2.a) {
            onValueChange = new ValueCallback(3, searchQuery);
            composer.B(onValueChange);
        }
        st.l_2 onValueChangeCallback = (st.l_2) onValueChange;
        composer.A();
        // The text field gets the trimmed-query search keyboard action defined in
        // SearchKeyboardActions.
        n2.i_2.a(value, onValueChangeCallback, fieldModifier, false, false, textStyle, keyboardOptions, keyboardActions, false, 1, 0, null, null, null, null, null, composer,
                805306416, 0, 64792);
        composer.J(1886277426);
        // The hint is drawn over the field only while it is empty
        if (((CharSequence) searchQuery.getValue()).length() == 0) {
            androidx.compose.ui.g_2 hintModifier = androidx.compose.foundation.layout.e_2.j(boxScope.g(androidx.compose.foundation.layout.f_2.d(modifier,
                    1.0F), alignment), a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer), 0.0F, 0.0F, 0.0F, 14);
            long fontSize = ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_18sp, composer), 4294967296L);
            FormFieldsKt.plainText(hint, hintModifier, null, 0L, fontSize, 0L, 0L, 1,
                    0, 0, composer, 12582912, 876);
        }
        // Closes the hint group, then the Box node and the groups opened above, in reverse order
        // of opening.
        composer.A();
        composer.F();
        composer.H();
        composer.F();
        composer.F();
        return kotlin.Unit.INSTANCE;
    }
}
