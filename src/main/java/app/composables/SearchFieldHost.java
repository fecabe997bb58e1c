/*
 * Hosts the search field. When the composer cannot skip, it reads two dimension resources and
 * composes PlaceholderViews.ContentContainer. The container's content is a composable lambda
 * wrapping a SearchFieldContent built from the same four captured values. The skip check uses the
 * same mask and value of 2 as the other two-argument hosts.
 */
package app.composables;

import advancepayment4.AdvancePaymentViewModel;

import androidx.compose.runtime.MutableState;

public final class SearchFieldHost implements kotlin.jvm.functions.Function2 {
    public final MutableState<String> searchQuery;
    public final String hint;
    public final MutableState<Boolean> searchInitiated;
    public final AdvancePaymentViewModel onAction;

    public SearchFieldHost(MutableState searchQuery, String hint, MutableState searchInitiated, AdvancePaymentViewModel onAction) {
        this.searchQuery = searchQuery;
        this.hint = hint;
        this.searchInitiated = searchInitiated;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        // The zf_size_40dp value fills the fourth ContentContainer argument, the position where
        // SurfaceContent passes its elevation. The zf_size_50dp value sizes a modifier built on
        // Modifier.Companion.
        float elevation = dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_40dp, composer);
        androidx.compose.ui.Modifier height = androidx.compose.foundation.layout.f_2.f(androidx.compose.ui.Modifier.Companion,
                dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_50dp, composer));
        AdvancePaymentViewModel onAction = this.onAction;
        MutableState<String> searchQuery = this.searchQuery;
        String hint = this.hint;
        MutableState<Boolean> searchInitiated = this.searchInitiated;
        // A new SearchFieldContent is created each time this host composes, and composableLambda
        // wraps it under a fixed key. The inner content therefore reads and writes the same
        // MutableState objects this host was given.
        PlaceholderViews.ContentContainer(height, 0L, 0L, elevation, false, false, null,
                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1722055508, true, new SearchFieldContent(searchQuery, hint, searchInitiated, onAction)), composer, 12582912, 118);
        return kotlin.Unit.INSTANCE;
    }
}
