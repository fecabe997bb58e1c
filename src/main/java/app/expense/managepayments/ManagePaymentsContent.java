/*
 * Holds the arguments of one call to the refund sheet content composable so the call can be
 * replayed: the ui state, report details, list and refresh flags, and the callback. On replay, the
 * incoming flags are ignored, and the saved changed value goes through updateChangedFlags with its
 * lowest bit set before the content is called with it.
 */
package app.expense.managepayments;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import model.ExpenseReport.ExpenseReportDetails;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ManagePaymentsContent implements Function2 {
   
   public final ManagePaymentsUiState uiState;
   
   public final ExpenseReportDetails reportDetails;
   
   public final boolean isRefundList;
   
   public final boolean refreshUI;
   
   public final Function1 viewModel;
   
   public final int changed;
   
   public ManagePaymentsContent(ManagePaymentsUiState var1, ExpenseReportDetails var2, boolean var3, boolean var4, Function1 var5, int var6) {
      this.uiState = var1;
      this.reportDetails = var2;
      this.isRefundList = var3;
      this.refreshUI = var4;
      this.viewModel = var5;
      this.changed = var6;
   }
   
   @Override
   public Object invoke(Object var1, Object var2) {
      ((Number)var2).intValue();
      Composer var3 = (Composer)var1;
      ManagePaymentsUiState var5 = this.uiState;
      // Only the ui state is checked for null at replay. The report details and callback reach the
      // content without a check here.
      Intrinsics.checkNotNullParameter(var5, "\u0024uiState");
      ExpenseReportDetails var4 = this.reportDetails;
      var var6 = this.viewModel;
      int var7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      RefundSheets.RefundSheetContent(var5, var4, this.isRefundList, this.refreshUI, var6, var3, var7);
      return Unit.INSTANCE;
   }
}
