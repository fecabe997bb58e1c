/*
 * Deferred actions chosen by lambdaId, each built around one captured object. One branch finds a
 * view lazily from whichever of a BaseRecordExpenseBinding's three form bindings is present. The
 * other branches each return kotlin Unit: they delete mileage logs on the server, run an onClick
 * callback, activate a card, clear a swiped-transaction state, or ask a virtual-card view model to
 * show its date picker.
 */
package listeners;

import app.card.ui.ActivateCardAction2;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import android.widget.LinearLayout;

import card.ui.state.CardEvent;
import card.ui.state.IssueRequestVirtualCardViewModel;

import kotlin.Unit;

import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding2;

import kotlin.jvm.functions.Function0;

import app.ralnonia.RalnoNiaVM;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

public final class DeferredActionProvider implements Function0 {
    public final int lambdaId;
    public final Object first;
    public DeferredActionProvider(int lambdaId, Object first) {
        this.lambdaId = lambdaId;
        this.first = first;
    }

    @Override // functions.Function0
    public final Object invoke() {
        LinearLayout optionsLayout;
        switch (this.lambdaId) {
            case 0:
                BaseRecordExpenseBinding baseRecordExpenseBinding = (BaseRecordExpenseBinding) this.first;
                int defaultFlag = BaseRecordExpenseBinding.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(baseRecordExpenseBinding, "this$0");
                FormLayoutBinding2 formLayoutBinding2 = baseRecordExpenseBinding.viewState;
                // Lookup order is viewState's categoryLayout, then presenterState's optionsLayout,
                // then adapterHolder's optionsLayout. The first non-null one is returned, and null
                // comes back only when all three are missing.
                optionsLayout = formLayoutBinding2 != null ? formLayoutBinding2.categoryLayout : null;
                if (optionsLayout == null) {
                    FormBinding formBinding = baseRecordExpenseBinding.presenterState;
                    optionsLayout = formBinding != null ? formBinding.optionsLayout : null;
                    if (optionsLayout == null) {
                        FormBinding2 formBinding2 = baseRecordExpenseBinding.adapterHolder;
                        if (formBinding2 != null) {
                            return formBinding2.optionsLayout;
                        }
                        return null;
                    }
                    return optionsLayout;
                }
                return optionsLayout;
            case 1:
                RalnoNiaVM ralnoNiaVM = (RalnoNiaVM) this.first;
                Intrinsics.checkNotNullParameter(ralnoNiaVM, "$ralnoNiaVM");
                ralnoNiaVM.deleteMileageLogsFromServer();
                return Unit.INSTANCE;
            case 2:
                Function0 function0 = (Function0) this.first;
                // The wrapped callback's result is discarded and Unit is returned in its place.
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return Unit.INSTANCE;
            case 3:
                ((ActivateCardAction2) this.first).activate();
                return Unit.INSTANCE;
            case 4:
                MutableState mutableState = (MutableState) this.first;
                Intrinsics.checkNotNullParameter(mutableState, "$swipedTransactionId");
                // Setting null clears the stored id, and Compose code observing this MutableState
                // is told of the change.
                mutableState.setValue(null);
                return Unit.INSTANCE;
            // Covers every lambdaId outside 0 to 4. The event requests the date picker with its
            // flag set to true.
            default:
                ((IssueRequestVirtualCardViewModel) this.first).onEvent(new CardEvent.ToShowDatePicker(true));
                return Unit.INSTANCE;
        }
    }
}
