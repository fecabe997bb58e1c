/*
 * Composes one lazy-list row per card policy. The row's index selects a policy from the captured
 * list, and the policy is wired both to a click action and to its summary content. Before
 * composing, change flags for the item scope and index are folded into a dirty mask, which decides
 * whether the row body is bypassed.
 */
package app.card.ui;

import java.util.ArrayList;
import dimens.DimensionResources;

/**
 * A four-argument lambda taking the item scope, the row index, a composer and change flags, in
 * that order.
 */
public final class CardPoliciesList extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {

    /**
     * Indexed directly by the row index, so the list must hold at least as many entries as the
     * lazy list has rows.
     */
    public final ArrayList policies;

    public final android.content.Context context;

    public final card.ui.state.CardViewModel viewModel;

    public final androidx.navigation.NavController navController;

    public CardPoliciesList(ArrayList arrayList, android.content.Context context, card.ui.state.CardViewModel cardViewModel, androidx.navigation.NavController navController) {
        super(4);
        this.policies = arrayList;
        this.context = context;
        this.viewModel = cardViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj3);
        int intValue2 = ((Number) obj4).intValue();
        // The dirty mask starts from the incoming flags and gains bits only for parameters whose
        // bits were not already set.
        int dirty = intValue2;
        // When bits 14 are clear, ORs in 4 or 2 according to composer.I(item).
        if ((intValue2 & 14) == 0) {
            dirty |= composer.I(item) ? 4 : 2;
        }
        // When bits 112 are clear, ORs in 32 or 16 according to composer.h(index).
        if ((intValue2 & 112) == 0) {
            dirty |= composer.h(intValue) ? 32 : 16;
        }
        // The body is bypassed only if the masked dirty value is exactly 146 and composer.r() is
        // true. For example, incoming flags of 128 plus 2 and 16 give 146.
        if ((dirty & 731) == 146 && composer.r()) {
            composer.v();
        } else {
            // ArrayList.get throws IndexOutOfBoundsException for an index outside the list.
            com.zoho.expense.expenseV2.ui.card.model.CardPolicies cardPolicies = (com.zoho.expense.expenseV2.ui.card.model.CardPolicies) this.policies.get(intValue);
            composer.J(926612728);
            // Each row is clickable. The click builds CardPolicyRequestAction with the context,
            // view model, nav controller and this row's policy, and CardSummaryContent renders the
            // same policy.
            app.composables.PlaceholderViews.ContentContainer(null, 0L, 0L, DimensionResources.dimension(com.zoho.expense.R.dimen.zf_size_10dp, composer), true, true, new app.card.ui.CardPolicyRequestAction(this.context, this.viewModel, this.navController, cardPolicies), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -133762047, true, new app.card.ui.CardSummaryContent(cardPolicies)), composer, 12804096, 7);
            composer.A();
        }
        return kotlin.Unit.INSTANCE;
    }
}
