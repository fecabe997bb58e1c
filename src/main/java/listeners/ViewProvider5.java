/*
 * Lazily produces a layout or raises a card event, picked by caseId. Case 0 returns the header
 * layout of the expense form binding. Any other caseId sends an IssueRequestVirtualCardViewModel a
 * ToShowDatePicker(false) event and returns kotlin.Unit.INSTANCE.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import android.widget.LinearLayout;

import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding;
import card.ui.state.CardEvent;
import card.ui.state.IssueRequestVirtualCardViewModel;

/** Lazy value provider shared by several screens; caseId selects which value is produced. */
public final class ViewProvider5 implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int caseId;

    public ViewProvider5(int i, Object obj) {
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
                // Checks viewState.headerLayout, then presenterState.headerLayout, then
                // adapterHolder.footerLayout; the third holder supplies its footer layout as the
                // final fallback.
                if (!(viewState == null || (linearLayout = viewState.headerLayout) == null)) {
                    return linearLayout;
                }
                FormBinding presenterState = binding.presenterState;
                linearLayout = presenterState != null ? presenterState.headerLayout : null;
                if (linearLayout == null) {
                    FormBinding2 adapterHolder = binding.adapterHolder;
                    linearLayout = adapterHolder != null ? adapterHolder.footerLayout : null;
                }
                // Null when none of the three holders has the layout.
                return linearLayout;
            // target is cast to the card view model and receives the event directly, with no null
            // check on target.
            default:
                ((IssueRequestVirtualCardViewModel) obj).onEvent(new CardEvent.ToShowDatePicker(false));
                return kotlin.Unit.INSTANCE;
        }
    }
}
