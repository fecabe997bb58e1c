/*
 * Bundles two no-argument callbacks into one class, and the variant given at construction picks
 * which one runs. The three untyped operands mean different things for each variant. Variant 0
 * reads them as a context, report details and an activity-result launcher: it builds an
 * advance-payment intent and launches it if one is returned. Any other variant reads them as a
 * card view model, a navigation controller and optional card details: it requests a
 * transaction-list refresh, clears the card state, and navigates to the card transaction screen
 * with a submitted status.
 */
package app.expense.managepayments;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import model.ExpenseReport.ExpenseReportDetails;

public final class AdvanceActionCallback implements Function0 {
   
   /**
    * Each operand is cast to a type that depends on the variant when invoke runs, so an operand of
    * the wrong type fails there with a ClassCastException rather than at construction.
    */
   public final Object operand;
   
   public final Object operandB;
   
   public final Object operandC;
   
   // Selects which of the bundled callbacks runs
   public final int variant;
   
   public AdvanceActionCallback(Object var1, Object var2, Object var3, int var4) {
      this.variant = var4;
      this.operand = var1;
      this.operandB = var2;
      this.operandC = var3;
   }
   
   @Override
   public Object invoke() {
      switch (this.variant) {
         case 0: {
            Context var3 = (Context)this.operand;
            Intrinsics.checkNotNullParameter(var3, "$context");
            var var4 = (ExpenseReportDetails)this.operandB;
            var var1 = (ManagedActivityResultLauncher)this.operandC;
            Intrinsics.checkNotNullParameter(var1, "$recordAdvanceLauncher");
            var var2 = RefundSheets.createAdvancePaymentIntent(var3, var4);
            // A null intent means nothing is launched, but the callback still completes and
            // returns Unit.
            if (var2 != null) {
               var1.launch(var2);
            }

            return Unit.INSTANCE;
         }
      }

      var var4 = (CardViewModel)this.operand;
      var var6 = (androidx.navigation.NavController)this.operandB;
      Intrinsics.checkNotNullParameter(var6, "$navController");
      var4.emitEffect(new CardUpdateEffect.TransactionListRefresh(true));
      var4.updateCardState(null, null, null);
      CardScreen var5 = CardScreen.CardTransactionScreen.instance;
      String var7 = var5.route;
      var var11 = (CardDetails)this.operandC;
      // A missing card or a null card id becomes an empty string, so buildPath never receives a
      // null id; for example, null card details give id "" and connected flag "false".
      String var9 = "";
      String var8 = var9;
      if (var11 != null) {
         var8 = var11.getCardId();
         if (var8 == null) {
            var8 = var9;
         }
      }

      if (var11 != null) {
         var9 = var11.getSourceType();
      } else {
         var9 = null;
      }

      String var10;
      // Only a source type equal to "connected" gives "true"; null or any other value gives
      // "false".
      if (Intrinsics.areEqual(var9, "connected")) {
         var10 = "true";
      } else {
         var10 = "false";
      }

      CardNavigationKt.navigateUnlessCurrent(var6, var7, var5.buildPath(var8, var10, "ExpenseStatus.Submitted"));
      return Unit.INSTANCE;
   }
}
