/*
 * Callback that calls TransactionOptionsSheet again with the captured transaction details,
 * editability, view model, nav controller, dismiss callback, activity launcher and card id, plus
 * the composer it is given. Its second argument is ignored.
 */
package app.card.ui;

import kotlin.jvm.internal.Intrinsics;
import card.ui.state.CardViewModel;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;

public final class CardTransactionSheetContent implements Function2 {
    public final CardTransactionListItemDetails $details;
    public final boolean $isEditable;
    public final CardViewModel $viewModel;
    public final androidx.navigation.e_2 $navController;
    public final Function0 $onDismiss;
    public final ManagedActivityResultLauncher $activityLauncher;
    public final String $cardId;
    /**
     * Flags from the enclosing call; bit 1 is set and the value runs through the one-letter helper
     * before it becomes the sheet's last argument.
     */
    public final int $$dirty;

    public CardTransactionSheetContent(CardTransactionListItemDetails details, boolean isEditable, CardViewModel viewModel,
            androidx.navigation.e_2 navController, Function0 onDismiss, ManagedActivityResultLauncher activityLauncher, String cardId, int dirty) {
        this.$details = details;
        this.$isEditable = isEditable;
        this.$viewModel = viewModel;
        this.$navController = navController;
        this.$onDismiss = onDismiss;
        this.$activityLauncher = activityLauncher;
        this.$cardId = cardId;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Only the nav controller, dismiss callback and launcher are null-checked; null details,
        // view model or card id are passed on unchecked.
        Intrinsics.checkNotNullParameter(this.$navController, "$navController");
        Intrinsics.checkNotNullParameter(this.$onDismiss, "$onDismiss");
        Intrinsics.checkNotNullParameter(this.$activityLauncher, "$activityLauncher");
        int changed = com.google.android.material.internal.e_2.c(this.$$dirty | 1);
        CardTransactionListScreenKt.TransactionOptionsSheet(this.$details, this.$isEditable, this.$viewModel, this.$navController, this.$onDismiss,
                this.$activityLauncher, this.$cardId, composer, changed);
        return Unit.INSTANCE;
    }
}
