/*
 * Carries two unrelated actions, and kind chooses one when invoke runs. Kind 0 reads the context
 * from the LocationTracker in arg, ignores the Void result and launches an AppendDebugLogLambda
 * with the text "RemActUpdate" through ApplicationScope. Any other kind treats arg as a
 * MatchExpenseViewModel and passes the string input to handleAction as an UpdateMinAmount event.
 * Both paths return Unit.
 */
package app.geofence;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import concurrency.ApplicationScope;

import mileage.tracking.AppendDebugLogLambda;

import kotlin.jvm.internal.Intrinsics;

import card.ui.state.CardUiEvent;
import card.ui.state.MatchExpenseViewModel;

public final class ActivityUpdateCallback implements Function1 {
    /**
     * Sets which cast invoke applies to arg, so a kind paired with an arg of the wrong type throws
     * ClassCastException on the first call, not at construction.
     */
    public final int kind;
    public final Object arg;

    public ActivityUpdateCallback(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Void voidResult = (Void) obj;
                LocationTracker tracker = (LocationTracker) this.arg;
                Intrinsics.checkNotNullParameter(tracker, "this$0");

                Context context = tracker.context;

                Intrinsics.checkNotNullParameter(context, "context");
                AppendDebugLogLambda appendDebugLogLambda = new AppendDebugLogLambda(context, null, "RemActUpdate");
                ApplicationScope.launch(appendDebugLogLambda);
                return Unit.INSTANCE;

            default:
                String input = (String) obj;

                MatchExpenseViewModel viewModel = (MatchExpenseViewModel) this.arg;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(input, "it");

                CardUiEvent.UpdateMinAmount uiEvent = new CardUiEvent.UpdateMinAmount(input);

                viewModel.handleAction(uiEvent);
                return Unit.INSTANCE;
        }
    }
}
