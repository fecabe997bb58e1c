/*
 * Holds the arguments of one call to the refund sheet host so that the call can be replayed later
 * with the same report, flags, refresh action and view model. On replay, the saved changed flags
 * go through updateChangedFlags with their lowest bit set, and the result is passed to the host in
 * place of the caller's flags.
 */
package app.expense.managepayments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import model.ExpenseReport.ExpenseReportDetails;

public final class AdvanceSectionRefresh implements Function2 {
   
   public final ExpenseReportDetails reportDetails;
   
   public final boolean isEditable;
   
   public final boolean showActions;
   
   public final Function0 refreshReport;
   
   public final ManagePaymentsViewModel sectionHandle;
   
   public final int changed;
   
   public AdvanceSectionRefresh(ExpenseReportDetails var1, boolean var2, boolean var3, Function0 var4, ManagePaymentsViewModel var5, int var6) {
      this.reportDetails = var1;
      this.isEditable = var2;
      this.showActions = var3;
      this.refreshReport = var4;
      this.sectionHandle = var5;
      this.changed = var6;
   }
   
   @Override
   public Object invoke(Object var1, Object var2) {
      ((Number)var2).intValue();
      Composer var3 = (Composer)var1;
      ExpenseReportDetails var5 = this.reportDetails;
      Function0 var4 = this.refreshReport;
      // The refresh action is checked for null only when the call is replayed, not when the object
      // is constructed.
      Intrinsics.checkNotNullParameter(var4, "\u0024refreshReport");
      int var6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      RefundSheets.RefundSheetHost(var5, this.isEditable, this.showActions, var4, this.sectionHandle, var3, var6);
      return Unit.INSTANCE;
   }
}
