/*
 * Decides what a tap on a card transaction does from its status string. Uncategorized transactions
 * open the header screen and deleted ones are sent back for restore. Matched or categorized ones
 * open their linked expenses, and any other status, or a null one, does nothing. The caller's
 * onItemClick runs only on the linked-expense paths, after the fetch is started or the detail
 * screen is opened.
 */
package app.card.ui;

import android.content.Context;

import card.ui.state.CardViewModel;
import card.ui.state.FetchMatchedExpenseCoroutine;

import com.zoho.expense.expenseV2.common.model.Amount;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;

public final class TransactionClickAction implements Function0 {
   public final CardTransactionListItemDetails transaction;
   public final CardViewModel viewModel;
   /**
    * Note sent with a restore; null becomes an empty note.
    */
   public final String restoreNote;
   /**
    * Passed unchanged as the last argument of the restore request.
    */
   public final boolean shouldRestore;
   public final androidx.navigation.e_2 navController;
   /**
    * Runs after the linked-expense work and is never called for uncategorized or deleted
    * transactions.
    */
   public final Function0 onItemClick;
   public final Context context;
   public final b0.k_2 launcher;

   public TransactionClickAction(CardTransactionListItemDetails transaction, CardViewModel viewModel, String restoreNote, boolean shouldRestore, androidx.navigation.e_2 navController, Function0 onItemClick, Context context, b0.k_2 launcher) {
      this.transaction = transaction;
      this.viewModel = viewModel;
      this.restoreNote = restoreNote;
      this.shouldRestore = shouldRestore;
      this.navController = navController;
      this.onItemClick = onItemClick;
      this.context = context;
      this.launcher = launcher;
   }

   @Override
   public final Object invoke() {
      CardTransactionListItemDetails transaction = this.transaction;
      CardViewModel viewModel = this.viewModel;
      androidx.navigation.e_2 navController = this.navController;
      // All three checks run before the status is read, so a null value throws
      // NullPointerException even for statuses that would not use it.
      Intrinsics.checkNotNullParameter(navController, "$navController");
      Function0 onItemClick = this.onItemClick;
      Intrinsics.checkNotNullParameter(onItemClick, "$onItemClick");
      Context context = this.context;
      Intrinsics.checkNotNullParameter(context, "$context");
      String transactionStatus = transaction.getStatus();
      // A null status skips the whole switch and returns without effect.
      if (transactionStatus != null) {
         switch (transactionStatus) {
         case "uncategorized": {
            CardScreen screen = CardScreen.HeaderScreen.instance;
            String route = screen.route;
            String transactionId = transaction.getTransactionId();
            Amount amount = transaction.getAmount();
            String value;
            // A missing amount, or an amount with no value, navigates with "0" as the amount
            // segment.
            if (amount == null || (value = amount.getValue()) == null) {
               value = "0";
            }
            // The third segment is "true" only when the account subtype equals "personal", and a
            // null subtype gives "false"; for example, id "t9", amount "25.00" and subtype
            // "business" give segments "t9", "25.00" and "false".
            String path = screen.buildPath(transactionId, value, String.valueOf(Intrinsics.areEqual(transaction.getAccountSubType(), "personal")));
            CardNavigationKt.navigateUnlessCurrent(navController, route, path);
            return Unit.INSTANCE;
         }
         // Both matched and categorized fall through to the linked-expense handling after the
         // switch.
         case "matched":
            break;
         case "categorized":
            break;
         case "deleted": {
            String id = transaction.getTransactionId();
            String restoreNote = this.restoreNote;
            String note = restoreNote == null ? "" : restoreNote;
            // The literal "restore" names the action, and this path returns without navigating or
            // calling onItemClick.
            viewModel.updateTransactionStatus(id, "restore", note, this.shouldRestore);
            return Unit.INSTANCE;
         }
         default:
            return Unit.INSTANCE;
         }

         List<String> expenseIds = transaction.getExpenseIds();
         // A null list counts as size 0; for example, two ids take the fetch branch, while one id
         // opens that expense directly.
         if ((expenseIds != null ? expenseIds.size() : 0) > 1) {
            // Several linked expenses: load them before handing over to the caller
            String transactionId = transaction.getTransactionId();
            // A null transaction id throws NullPointerException here, before the fetch starts or
            // onItemClick runs.
            Intrinsics.checkNotNullParameter(transactionId, "transactionId");
            du.e_2.d(androidx.lifecycle.w0_2.a(viewModel), null, null, new FetchMatchedExpenseCoroutine(null, transactionId, viewModel), 3);
            onItemClick.invoke();
         } else {
            // With at most one linked expense, a null or empty list does nothing. A
            // null first id does nothing and skips onItemClick.
            List<String> linkedExpenseIds = transaction.getExpenseIds();
            if (linkedExpenseIds != null && !linkedExpenseIds.isEmpty()) {
               String expenseId = linkedExpenseIds.get(0);
               if (expenseId != null) {
                  String id = transaction.getTransactionId();
                  String status = transaction.getStatus();
                  // A null status is passed as "".
                  CardTransactionListScreenKt.navigateToExpenseDetails(expenseId, id, status == null ? "" : status, context, launcher);
                  onItemClick.invoke();
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
