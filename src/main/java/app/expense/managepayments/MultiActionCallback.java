/*
 * Bundles four no-argument callbacks, and the variant picks which one runs; the three operands
 * change type with it. Variant 2 sets a reset trigger to true and then passes the view model a
 * one-element id list through setLogIds. Variant 1 either dispatches a ShowAttachment action or
 * finishes the activity. Variant 0 launches the record-advance intent, as AdvanceActionCallback
 * does. Any other variant refreshes card transactions and navigates to the card transaction screen
 * with an unsubmitted status.
 */
package app.expense.managepayments;

import android.app.Activity;
import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.itinerary2.ItineraryDocAction;
import app.itinerary2.ItineraryDocUIState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.ralnonia.RalnoNiaVM;
import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import model.ExpenseReport.ExpenseReportDetails;

public final class MultiActionCallback implements Function0 {
   
   public final Object operand;
   
   public final Object operandB;
   
   public final Object operandC;
   
   // Selects which of the bundled callbacks runs
   public final int variant;
   
   public MultiActionCallback(Object var1, Object var2, Object var3, int var4) {
      this.variant = var4;
      this.operand = var1;
      this.operandB = var2;
      this.operandC = var3;
   }
   
   @Override
   public Object invoke() {
      switch (this.variant) {
         case 2: {
            RalnoNiaVM var15 = (RalnoNiaVM)this.operand;
            Intrinsics.checkNotNullParameter(var15, "$ralnoNiaVM");
            RalnoNia var16 = (RalnoNia)this.operandB;
            Intrinsics.checkNotNullParameter(var16, "$ralnoNia");
            var var18 = (MutableState)this.operandC;
            Intrinsics.checkNotNullParameter(var18, "$resetTrigger$delegate");
            var18.setValue(Boolean.TRUE);
            // The list holds exactly one id, taken from the given RalnoNia.
            var15.setLogIds(CollectionsKt.listOf(new String[]{var16.getRalnoNiaId()}));
            return Unit.INSTANCE;
         }
         case 1: {
            Function1 var2 = (Function1)this.operand;
            State var13 = (MutableState)this.operandC;
            Intrinsics.checkNotNullParameter(var13, "$state$delegate");
            // While the state's attachmentShown flag is true, the callback dispatches
            // ShowAttachment with false instead of finishing the activity.
            if (((ItineraryDocUIState)var13.getValue()).attachmentShown) {
               var2.invoke(new ItineraryDocAction.ShowAttachment("itinerary_doc_list_screen", false));
            } else {
               Activity var14 = (Activity)this.operandB;
               // The activity operand may be null; in that case this branch does nothing.
               if (var14 != null) {
                  var14.finish();
               }
            }

            return Unit.INSTANCE;
         }
         case 0: {
            Context var3 = (Context)this.operand;
            Intrinsics.checkNotNullParameter(var3, "$context");
            var var5 = (ExpenseReportDetails)this.operandB;
            var var6 = (ManagedActivityResultLauncher)this.operandC;
            Intrinsics.checkNotNullParameter(var6, "$recordAdvanceLauncher");
            var var7 = RefundSheets.createAdvancePaymentIntent(var3, var5);
            // A null intent means nothing is launched.
            if (var7 != null) {
               var6.launch(var7);
            }

            return Unit.INSTANCE;
         }
      }

      var var2 = (CardViewModel)this.operand;
      var var20 = (androidx.navigation.NavController)this.operandB;
      Intrinsics.checkNotNullParameter(var20, "$navController");
      var2.emitEffect(new CardUpdateEffect.TransactionListRefresh(true));
      var2.updateCardState(null, null, null);
      CardScreen var17 = CardScreen.CardTransactionScreen.instance;
      String var3 = var17.route;
      var var8 = (CardDetails)this.operandC;
      // A missing card or a null card id becomes an empty string. For example, null card details
      // give id "" and flag "false".
      String var9 = "";
      String var10 = var9;
      if (var8 != null) {
         var10 = var8.getCardId();
         if (var10 == null) {
            var10 = var9;
         }
      }

      if (var8 != null) {
         var9 = var8.getSourceType();
      } else {
         var9 = null;
      }

      // Only a source type equal to "connected" yields "true"; null or any other value yields
      // "false".
      if (Intrinsics.areEqual(var9, "connected")) {
         var9 = "true";
      } else {
         var9 = "false";
      }

      // Follows the same flow as the card variant of AdvanceActionCallback; only the status
      // argument differs.
      CardNavigationKt.navigateUnlessCurrent(var20, var3, var17.buildPath(var10, var9, "ExpenseStatus.Unsubmitted"));
      return Unit.INSTANCE;
   }
}
