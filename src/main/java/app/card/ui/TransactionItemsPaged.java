/*
 * Renders one slot of a paged transaction list as a selectable item. It receives the slot index as
 * its second argument, the Composer as its third and the changed bits as its fourth. It fetches
 * the item for that index with lazyItems.b and marks it selected when its id equals the shared
 * selectedTransactionId. It then builds the item's content, header and footer lambdas and two
 * selection actions. All of them share the same navigation controller, launcher, status, view
 * model, selection state and enabled flag.
 */
package app.card.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.navigation.e_2;

import androidx.activity.compose.ManagedActivityResultLauncher;
import card.ui.state.CardViewModel;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;
import components.SelectableItemKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import lambdas.ComposableLambdas;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import selection.SelectAction;

public final class TransactionItemsPaged implements Function4 {
    public final androidx.paging.compose.d_2<CardTransactionListItemDetails> lazyItems;
    public final MutableState<String> selectedTransactionId;
    public final boolean enabled;
    public final CardViewModel cardViewModel;
    public final e_2 navController;
    public final ManagedActivityResultLauncher<Intent, ActivityResult> launcher;
    public final String status;

    public TransactionItemsPaged(androidx.paging.compose.d_2<CardTransactionListItemDetails> lazyItems, MutableState<String> selectedTransactionId, boolean enabled, CardViewModel cardViewModel, e_2 navController, ManagedActivityResultLauncher<Intent, ActivityResult> launcher, String status) {
        this.lazyItems = lazyItems;
        this.selectedTransactionId = selectedTransactionId;
        this.enabled = enabled;
        this.cardViewModel = cardViewModel;
        this.navController = navController;
        this.launcher = launcher;
        this.status = status;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        // When bits 112 of the incoming value are clear, the index's change bit is added: 32 if
        // composer.changed reports a new index, otherwise 16. The item is skipped only when the
        // result masked with 721 equals 144 and the composer is skipping. For example, an incoming
        // 128 with an unchanged index gives 144 and may skip, while a changed index gives 160,
        // which masks to 128 and draws.
        if ((((iIntValue2 & 112) == 0 ? (composer.changed(iIntValue) ? 32 : 16) | iIntValue2 : iIntValue2) & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CardTransactionListItemDetails details = this.lazyItems.b(iIntValue);
            // Placeholders of the paged list are not drawn.
            if (details != null) {
                // Selection uses null-safe equality, so a null transaction id counts as selected
                // when the selection value is also null. TransactionSelectAction(0, …) and
                // SelectAction(2, …) get the same selection state and details. The value 197040 is
                // passed as the final argument.
                SelectableItemKt.SelectableItem(Intrinsics.areEqual(details.getTransactionId(), this.selectedTransactionId.getValue()), ComposableLambdas.composableLambda(-470003055, new TransactionRowContent(this.navController, this.launcher, details, this.status, this.cardViewModel, this.selectedTransactionId, this.enabled), composer), ComposableLambdas.composableLambda(-413189614, new TransactionRowHeader(this.navController, this.launcher, details, this.status, this.cardViewModel, this.selectedTransactionId, this.enabled), composer), new TransactionSelectAction(0, this.selectedTransactionId, details), new SelectAction(2, this.selectedTransactionId, details), ComposableLambdas.composableLambda(1898268909, new TransactionRowFooter(this.navController, this.launcher, details, this.status, this.cardViewModel, this.selectedTransactionId, this.enabled), composer), composer, 197040);
            }
        }
        return Unit.INSTANCE;
    }
}
