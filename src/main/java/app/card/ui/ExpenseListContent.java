/*
 * Shows up to three overlays for the card transaction screen, each decided by a flag in the
 * CardUiState read from the captured state holder: the matching-expenses sheet, the exclude-reason
 * sheet and the exclude warning dialog. They are checked in that order, and more than one can show
 * in the same pass. The view model, statement id and activity-result launcher captured at
 * construction are passed into the sheets and into the dialog callbacks. On the skip path only
 * composer.v() runs.
 */
package app.card.ui;

import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.activity.result.ActivityResult;

import card.ui.state.CardUiState;
import card.ui.state.CardViewModel;

import com.zoho.expense.expenseV2.ui.card.model.Expenses;
import com.zoho.expense.expenseV2.ui.card.model.Transaction;

import app.ui2.StatusMessageKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

import listeners.CallbackProvider;
import listeners.ViewProvider3;
import app.mileage.ui.NavigationActionTask;

public final class ExpenseListContent implements Function2 {
   public final CardViewModel viewModel;
   public final String statementId;
   /**
    * Read through getValue() at each check, so every flag reflects the holder's value at the time
    * of that read.
    */
   public final y2.l1_2 stateHolder;
   /**
    * Handed to the matching-expenses sheet and not used by the other two overlays.
    */
   public final b0.k_2<Intent, ActivityResult> launcher;

   public ExpenseListContent(CardViewModel viewModel, String statementId, y2.l1_2 stateHolder, b0.k_2 launcher) {
      this.viewModel = viewModel;
      this.statementId = statementId;
      this.stateHolder = stateHolder;
      this.launcher = launcher;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      y2.j_2 composer = (y2.j_2)composerArg;
      if (((((Number)changedArg).intValue() & 11) != 2) || !composer.r()) {
         // This J call pairs with the A call after the block, and the group opens whether or not
         // the sheet shows.
         composer.J(86927875);
         y2.j3_2 uiState = this.stateHolder;
         boolean toShowBottomSheet = ((CardUiState)uiState.getValue()).toShowMatchedExpenseList;
         CardViewModel viewModel = this.viewModel;
         if (toShowBottomSheet) {
            List<Expenses> matchedExpenses = ((CardUiState)uiState.getValue()).matchedExpenseList;
            // The sheet needs both the flag and a non-null list; a true flag with a null list
            // shows nothing.
            if (matchedExpenses != null) {
               Transaction it = ((CardUiState)uiState.getValue()).transactionDetails;
               String status = "";
               String transactionId;
               // Missing transaction details or a null id yields an empty id, and the status below
               // falls back to "" the same way; for example, details with id "t1" and a null
               // status give "t1" and "".
               if (it == null || (transactionId = it.getTransactionId()) == null) {
                  transactionId = "";
               }

               it = ((CardUiState)uiState.getValue()).transactionDetails;
               if (it != null) {
                  String transactionStatus = it.getTransactionStatus();
                  if (transactionStatus != null) {
                     status = transactionStatus;
                  }
               }

               // The navigate callback holds only the view model.
               CallbackProvider onNavigateClick = new CallbackProvider(4, viewModel);
               CardTransactionListScreenKt.MatchingExpensesSheet(matchedExpenses, transactionId, status, this.launcher, onNavigateClick, composer, 4104);
            }
         }

         composer.A();
         // Second keyed group, matched by the A() call after the exclude-reason block.
         composer.J(86942399);
         boolean isExcludeReasonBottomSheetExpanded = ((CardUiState)uiState.getValue()).isExcludeReasonBottomSheetExpanded;
         String statementId = this.statementId;
         if (isExcludeReasonBottomSheetExpanded) {
            // The whole current UI state is passed, read fresh at this call.
            CardTransactionListScreenKt.ExcludeReasonBottomSheet(viewModel, (CardUiState)uiState.getValue(), statementId, composer, 72);
         }

         composer.A();
         // Unlike the two sheets above, the dialog is not wrapped in a keyed group.
         if (((CardUiState)uiState.getValue()).toShowTransactionExcludeWarningDialog) {
            String title = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_exclude_statement, composer);
            String body = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_exclude_card_trans_alert_msg, composer);
            String positiveBtnTitle = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_exclude, composer);
            String negativeText = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.cancel, composer);
            String contentDescription = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_warning_icon, composer);
            long iconColor = k4.b_2.a(com.zoho.expense.R.color.zf_low_warning_button_text_color, composer);
            // Tint filter for the warning icon; older platforms fall back to a PorterDuff filter
            q3.e0_2 iconTint = new q3.e0_2(iconColor, 5,
                  Build.VERSION.SDK_INT >= 29 ? q3.h0_2.a.a(iconColor, 5)
                  : new PorterDuffColorFilter(iu.y_2.l(iconColor), q3.s_2.b(5)));
            // The positive action captures the view model and the statement id; the negative one
            // captures only the view model.
            NavigationActionTask onPositiveClick = new NavigationActionTask(2, viewModel, statementId);
            ViewProvider3 onNegativeClick = new ViewProvider3(2, viewModel);
            int icon = com.zoho.expense.R.drawable.ic_warning_icon;
            boolean showWarning = true;
            // The dialog uses the warning styling and cannot be dismissed by cancelling.
            boolean shouldCancelable = false;
            StatusMessageKt.StatusMessage(title, body, positiveBtnTitle, negativeText, onPositiveClick, onNegativeClick, icon, iconTint, contentDescription, showWarning, shouldCancelable, composer, 805306368, 0, 1024);
         }
      } else {
         composer.v();
      }

      return kotlin.Unit.INSTANCE;
   }
}
