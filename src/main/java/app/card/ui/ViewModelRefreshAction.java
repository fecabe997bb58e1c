/*
 * Function reference that calls refresh on its bound receiver; the constructor only forwards the
 * reflection details to FunctionReferenceImpl.
 */
package app.card.ui;

import card.ui.state.CardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound function reference that refreshes the receiving view model
public final class ViewModelRefreshAction extends FunctionReferenceImpl implements Function0 {
   public ViewModelRefreshAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

   @Override
   public final Object invoke() {
      ((CardViewModel)super.receiver).refresh();
      return Unit.INSTANCE;
   }
}
