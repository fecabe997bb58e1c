package app.expense.managepayments;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import model.ExpenseReport.ExpenseReportDetails;

/**
 * Composable body for the advance section; it builds the record-advance action once and hands it
 * to RefundSheets.RefundSheetHost.
 */
public final class AdvanceSectionContent implements Function2 {
   
   public final ExpenseReportDetails reportDetails;
   
   public final boolean isEditable;
   
   public final boolean canRecord;
   
   public final ExpenseReportFragment actionTarget;
   
   public AdvanceSectionContent(ExpenseReportDetails var1, boolean var2, boolean var3, ExpenseReportFragment var4) {
      this.reportDetails = var1;
      this.isEditable = var2;
      this.canRecord = var3;
      this.actionTarget = var4;
   }
   
   @Override
   public Object invoke(Object var1, Object var2) {
      Composer var3 = (Composer)var1;
      // Skip when nothing changed and the composer allows skipping
      if ((((Number)var2).intValue() & 11) != 2 || !var3.getSkipping()) {
         var3.startReplaceableGroup(625051628);
         var var4 = this.actionTarget;
         var var5 = var3.changed(var4);
         var var6 = var3.rememberedValue();
         // Rebuild the action only when actionTarget changed or nothing is remembered yet, so
         // recompositions keep passing the same callback instance.
         if (var5 || var6 == Composer.Companion.Empty) {
            var6 = new ActionRunnable(0, var4);
            var3.updateRememberedValue(var6);
         }
         
         var3.endReplaceableGroup();
         // The section handle is always null here and the changed flags are fixed at 8.
         RefundSheets.RefundSheetHost(this.reportDetails, this.isEditable, this.canRecord, (Function0)var6, (ManagePaymentsViewModel)null, var3, 8);
      } else {
         var3.skipToGroupEnd();
      }
      
      return Unit.INSTANCE;
   }
}
