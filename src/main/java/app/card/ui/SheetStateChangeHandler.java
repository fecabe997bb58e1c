/*
 * Handles a state pick from a bottom sheet that delivers two strings, the state name and its code.
 * It passes a CardEnrollmentSheetSecondEffect for the sheet state to du.e_2.d with the captured
 * scope. It then tells the view model to set the sheet expansion to null and records the chosen
 * state.
 */
package app.card.ui;

import card.ui.state.CardEvent;
import card.ui.state.IssueRequestVirtualCardViewModel;

import u2.ed_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SheetStateChangeHandler implements Function2 {
   public final iu.c_2 scope;
   public final IssueRequestVirtualCardViewModel viewModel;
   public final ed_2 sheetState;

   public SheetStateChangeHandler(iu.c_2 scope, IssueRequestVirtualCardViewModel viewModel, ed_2 sheetState) {
      this.scope = scope;
      this.viewModel = viewModel;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke(Object stateArg, Object stateCodeArg) {
      String state = (String)stateArg;
      String stateCode = (String)stateCodeArg;
      iu.c_2 scope = this.scope;
      IssueRequestVirtualCardViewModel viewModel = this.viewModel;
      ed_2 sheetState = this.sheetState;
      // The scope is not null-checked, but the sheet state and both strings are, and each of them
      // throws NullPointerException before any event is sent.
      Intrinsics.checkNotNullParameter(sheetState, "$sheetState");
      Intrinsics.checkNotNullParameter(state, "state");
      Intrinsics.checkNotNullParameter(stateCode, "stateCode");
      du.e_2.d(scope, null, null, new CardEnrollmentSheetSecondEffect(sheetState, null), 3);
      // Sent before StateSelected, so the view model receives the sheet change first.
      viewModel.onEvent(new CardEvent.ToExpandBottomSheet(null));
      viewModel.onEvent(new CardEvent.StateSelected(state, stateCode));
      return Unit.INSTANCE;
   }
}
