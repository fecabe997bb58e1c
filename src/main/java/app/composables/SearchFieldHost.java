package app.composables;

import advancepayment4.AdvancePaymentViewModel;

import y2.l1_2;

/**
 * Hosts the search field inside a fixed-height container, passing SearchFieldContent as its body.
 */
public final class SearchFieldHost implements st.p_2 {
    public final l1_2<String> searchQuery;
    public final String hint;
    public final l1_2<Boolean> searchInitiated;
    public final AdvancePaymentViewModel onAction;

    public SearchFieldHost(l1_2 searchQuery, String hint, l1_2 searchInitiated, AdvancePaymentViewModel onAction) {
        this.searchQuery = searchQuery;
        this.hint = hint;
        this.searchInitiated = searchInitiated;
        this.onAction = onAction;
    }

    @Override
    public final Object B(Object o, Object o1) {
        y2.j_2 composer = (y2.j_2) o;
        // Skips recomposition when inputs are unchanged and skipping is allowed.
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
            return kotlin.Unit.INSTANCE;
        }
        float elevation = a4.s_2.f(com.zoho.expense.R.dimen.zf_size_40dp, composer);
        androidx.compose.ui.g_2 height = androidx.compose.foundation.layout.f_2.f(androidx.compose.ui.g_2.a_2.r,
                a4.s_2.f(com.zoho.expense.R.dimen.zf_size_50dp, composer));
        AdvancePaymentViewModel onAction = this.onAction;
        l1_2<String> searchQuery = this.searchQuery;
        String hint = this.hint;
        l1_2<Boolean> searchInitiated = this.searchInitiated;
        // The body lambda is keyed by a fixed group key, so its slot identity stays stable across
        // recompositions.
        PlaceholderViews.ContentContainer(height, 0L, 0L, elevation, false, false, null,
                g3.d_2.c(-1722055508, new SearchFieldContent(searchQuery, hint, searchInitiated, onAction), composer), composer, 12582912, 118);
        return kotlin.Unit.INSTANCE;
    }
}
