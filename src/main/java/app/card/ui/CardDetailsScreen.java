/*
 * Keeps the card details, navigation controller, screen state and view model needed by
 * CardScreensKt.CardDetailsContent, and repeats that call with them on every invocation as a
 * two-argument function. The first argument must be the Composer, and the second is not read.
 */
package app.card.ui;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import card.ui.state.CardViewModel;
import com.google.android.material.internal.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CardDetailsScreen implements Function2 {
    public final CardDetails cardDetails;
    public final androidx.navigation.e_2 navController;
    public final CardScreenState screenState;
    public final CardViewModel cardViewModel;
    public final int changed;

    public CardDetailsScreen(CardDetails cardDetails, androidx.navigation.e_2 navController, CardScreenState screenState, CardViewModel cardViewModel, int changed) {
        this.cardDetails = cardDetails;
        this.navController = navController;
        this.screenState = screenState;
        this.cardViewModel = cardViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.navigation.e_2 navController = this.navController;
        // The lowest bit of changed is set before it is passed to e_2.c, so 4 becomes 5. The other
        // captured values are passed through as they were stored.
        CardScreensKt.CardDetailsContent(this.cardDetails, navController, this.screenState, this.cardViewModel, (Composer) obj, e_2.c(this.changed | 1));
        return Unit.INSTANCE;
    }
}
