/*
 * Lazily produces a value or makes a state change for one of three owners, picked by caseId. Case
 * 0 finds the content layout of the expense form binding, and case 1 collapses a Compose expanded
 * flag. Any other caseId sets a CardViewModel's effect to a TransactionExcludeDialog built from an
 * empty string and false.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import android.widget.LinearLayout;

import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding;
import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;

/** Lazy value provider shared by several screens; caseId selects which value is produced. */
public final class ViewProvider3 implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int caseId;

    public ViewProvider3(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        LinearLayout linearLayout;
        Object obj = this.target;
        switch (this.caseId) {
            case 0:
                int i = BaseRecordExpenseBinding.DEFAULT_FLAG;
                BaseRecordExpenseBinding binding = (BaseRecordExpenseBinding) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "this$0");
                FormLayoutBinding viewState = binding.viewState;
                // Prefers viewState.contentLayout, then presenterState.contentLayout, then
                // adapterHolder.contentLayout; the first non-null one is returned.
                if (!(viewState == null || (linearLayout = viewState.contentLayout) == null)) {
                    return linearLayout;
                }
                FormBinding presenterState = binding.presenterState;
                linearLayout = presenterState != null ? presenterState.contentLayout : null;
                if (linearLayout == null) {
                    FormBinding2 adapterHolder = binding.adapterHolder;
                    linearLayout = adapterHolder != null ? adapterHolder.contentLayout : null;
                }
                // Null only when none of the three holders provides a content layout.
                return linearLayout;
            case 1:
                // A Compose MutableState holding a Boolean; writing to it notifies any composition
                // that reads it.
                androidx.compose.runtime.MutableState expandedDelegate = (androidx.compose.runtime.MutableState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expandedDelegate, "$expanded$delegate");
                // Collapses the expanded state, with kotlin.Unit.INSTANCE as the result.
                expandedDelegate.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                // For every caseId other than 0 and 1, target must be a CardViewModel.
                CardViewModel viewModel = (CardViewModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                // The empty string and false are passed unchanged to the dialog effect.
                viewModel.updateEffect(new CardUpdateEffect.TransactionExcludeDialog("", false));
                return kotlin.Unit.INSTANCE;
        }
    }
}
