/*
 * Composable lambda that calls CardsScreenKt.CardDetailsItem again with the navigation controller,
 * card details and view model captured at construction. The Composer comes from the first
 * argument. The Integer second argument is unboxed and ignored; the stored changed value ORed with
 * 1 is passed in the first position instead.
 */
package app.card.ui;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class CardDetailsScreenAdapter implements Function2 {
    public final androidx.navigation.e_2 navController;
    public final CardDetails cardDetails;
    public final card.ui.state.CardViewModel viewModel;
    public final int changed;

    public CardDetailsScreenAdapter(int changed, androidx.navigation.e_2 navController, CardDetails cardDetails, card.ui.state.CardViewModel cardViewModel) {
        this.navController = navController;
        this.cardDetails = cardDetails;
        this.viewModel = cardViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        androidx.navigation.e_2 navController = this.navController;
        // checkNotNullParameter throws for a null capture and names it, before anything is
        // composed.
        Intrinsics.checkNotNullParameter(navController, "$navController");
        CardDetails cardDetails = this.cardDetails;
        Intrinsics.checkNotNullParameter(cardDetails, "$cardDetails");
        card.ui.state.CardViewModel cardViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(cardViewModel, "$viewModel");
        CardsScreenKt.CardDetailsItem(com.google.android.material.internal.e_2.c(this.changed | 1), navController, cardDetails, cardViewModel, composer);
        return Unit.INSTANCE;
    }
}
