package app.expense.managepayments;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.collections.EmptyList;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;
import model.AdvancePayment.Payment;
import model.ExpenseReport.ExpenseReportDetails;

/**
 * Fills the payments LazyColumn: an empty state, or the advances section and the refunds section
 * followed by a closing item.
 */
public final class AdvanceListContent implements Function1 {
   
   public final ExpenseReportDetails reportDetails;
   
   public final boolean isEditable;
   
   public final boolean canRecord;
   
   public final AutocompleteFragment viewModel;
   
   public final boolean forceRefundSection;
   
   public final Context context;
   
   public final ManagedActivityResultLauncher recordAdvanceLauncher;
   
   public AdvanceListContent(AutocompleteFragment var1, Context var2, ManagedActivityResultLauncher var3, ExpenseReportDetails var4, boolean var5, boolean var6, boolean var7) {
      this.reportDetails = var4;
      this.isEditable = var5;
      this.canRecord = var6;
      this.viewModel = var1;
      this.forceRefundSection = var7;
      this.context = var2;
      this.recordAdvanceLauncher = var3;
   }
   
   @Override
   public Object invoke(Object var1) {
      LazyListScope var2 = (LazyListScope)var1;
      ExpenseReportDetails var6 = this.reportDetails;
      AutocompleteFragment var4 = this.viewModel;
      Context var5 = this.context;
      Intrinsics.checkNotNullParameter(var5, "\u0024context");
      ManagedActivityResultLauncher var3 = this.recordAdvanceLauncher;
      Intrinsics.checkNotNullParameter(var3, "\u0024recordAdvanceLauncher");
      Intrinsics.checkNotNullParameter(var2, "\u0024this\u0024LazyColumn");
      ArrayList<Payment> var7 = var6.getAdvance_payments();
      ArrayList<Payment> var8;
      // The empty state needs both lists to be non-null and empty; a null list goes to the
      // sectioned branch.
      if (var7 != null && var7.isEmpty() && (var8 = var6.getRefundsList()) != null && var8.isEmpty()) {
         // No advances and no refunds: show the empty-state item
         var2.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-85002536, true, new ExpenseReportPaymentsItemContent(var4, var5, var3, var6, this.isEditable, this.canRecord, this.forceRefundSection)));
      } else {
         Collection var10 = var6.getAdvance_payments();
         EmptyList var9 = EmptyList.INSTANCE;
         advances: {
            // Advances are shown if any exist, or if unapplied ones can be applied while editable,
            // or if recording is allowed.
            if (var10 == null || var10.isEmpty()) {
               Collection var11 = var6.getUnAppliedAdvanceList();
               if ((var11 == null || var11.isEmpty() || !this.isEditable) && !this.canRecord) {
                  break advances;
               }
            }

            ArrayList<Payment> var12 = var6.getAdvance_payments();
            List var13 = var12 != null ? var12 : (List)var9;
            ArrayList<Payment> var14 = var6.getUnAppliedAdvanceList();
            RefundSheets.addRefundItems(var2, com.zoho.expense.R.string.ze_advances_label, var13, true, this.isEditable,
                  var14 != null ? var14.size() : 0, var4, false,
                  this.canRecord ? new AdvanceActionCallback(var5, var6, var3, 0) : null, 64);
         }

         Collection var15 = var6.getUnAppliedRefunds();
         refunds: {
            // Refunds are considered when there are unapplied refunds in editable mode, or
            // recorded refunds exist.
            if (var15 == null || var15.isEmpty() || !this.isEditable) {
               Collection var16 = var6.getRefundsList();
               if (var16 == null || var16.isEmpty()) {
                  break refunds;
               }
            }

            Collection var17 = var6.getAdvance_payments();
            // Even then, refunds appear only alongside existing advances unless forceRefundSection
            // is set.
            if (var17 != null && !var17.isEmpty() || this.forceRefundSection) {
               ArrayList<Payment> var18 = var6.getRefundsList();
               List var19 = var18 != null ? var18 : (List)var9;
               ArrayList<Payment> var20 = var6.getUnAppliedRefunds();
               RefundSheets.addRefundItems(var2, com.zoho.expense.R.string.ze_refunds_label, var19, false, this.isEditable,
                     var20 != null ? var20.size() : 0, var4, true, null, 132);
            }
         }

         var2.item(null, null, (Function3) RefundContentHolder.refundItemContent);
      }

      return Unit.INSTANCE;
   }
}
