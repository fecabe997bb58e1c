/*
 * Supplies the body of the advance payment list as a Compose lambda. On each invocation that is
 * not skipped, it reads the view model's current loading flag and passes it to
 * AdvancePaymentListContent, along with the enabled flag, the paged list and the approval setting.
 */
package zalvoZa;

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import advancepayment4.AdvancePaymentViewModel;

import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class AdvancePaymentContent implements Function2 {
    public final boolean isEnabled;
    public final LazyPagingItems<AdvancePaymentListItem> advancePaymentList;
    public final AdvancePaymentViewModel state;

    public AdvancePaymentContent(boolean isEnabled, LazyPagingItems<AdvancePaymentListItem> advancePaymentList, AdvancePaymentViewModel state) {
        this.isEnabled = isEnabled;
        this.advancePaymentList = advancePaymentList;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AdvancePaymentViewModel viewModel = this.state;
            // Reading the loading value here, rather than in the constructor, picks up the latest
            // value every time this lambda runs.
            boolean loading = (Boolean) viewModel.getLoading().getValue();
            AdvancePaymentListScreenKt.AdvancePaymentListContent(isEnabled, advancePaymentList, false, loading, viewModel.isApprovalEnabled(), composer, 64, 4);
        }
        return Unit.INSTANCE;
    }
}
