/*
 * One Function0 class serves three unrelated callbacks, chosen by kind and applied to target. Each
 * returns Unit except the card-transactions lookup, which returns the local store's transactions
 * and acts as observeRemote's paging-source factory.
 */
package data.remote;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CallbackAction implements Function0 {
   // selects the action: 0 card transactions, 1 navigation, otherwise dismiss callback
   public final int kind;
   public final Object target;

   public CallbackAction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         SyncApiImpl api = (SyncApiImpl)this.target;
         Intrinsics.checkNotNullParameter(api, "this$0");
         return api.localStore.getCardTransactions();
      }
      case 1: {
         NavController navigation = (NavController)this.target;
         // A null controller is tolerated and the pop is skipped, unlike the dismiss branch, where
         // the null check throws.
         if (navigation != null) {
            navigation.popBackStack();
         }

         return Unit.INSTANCE;
      }
      default: {
         Function0 dismiss = (Function0)this.target;
         Intrinsics.checkNotNullParameter(dismiss, "$dismiss");
         dismiss.invoke();
         return Unit.INSTANCE;
      }
      }
   }
}
