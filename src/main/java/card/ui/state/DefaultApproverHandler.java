/*
 * Turns a fetched UserDetailsResponse into the view model's default-approver selection. When the
 * user has a non-empty default approver id, it builds a UserAutoCompleteObj from that approver's
 * id, name and email. It sends UpdateSelectedUserDetails through handleEvent only when that object
 * differs from the selection read from stateSnapshot. It then raises hasDefaultApprover in the
 * state flow. invoke lets the handler be used as a one-argument function by casting its argument
 * to UserDetailsResponse.
 */
package card.ui.state;

import android.text.TextUtils;

import com.zoho.expense.expenseV2.common.model.User;
import com.zoho.expense.expenseV2.common.model.UserDetailsResponse;
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DefaultApproverHandler implements kotlin.jvm.functions.Function1 {
    public final IssueRequestVirtualCardViewModel viewModel;

    public DefaultApproverHandler(IssueRequestVirtualCardViewModel virtualCardViewModel) {
        this.viewModel = virtualCardViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return viewModel$lambda$2(this.viewModel, (UserDetailsResponse) obj);
    }

    public static final Object viewModel$lambda$2(IssueRequestVirtualCardViewModel this$0, UserDetailsResponse data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        User user = data.getUser();
        // A null user, or a null or empty approver id, skips all work, so hasDefaultApprover keeps
        // its value instead of being cleared.
        if (!TextUtils.isEmpty(user != null ? user.getDefaultApproverId() : null)) {
            UserAutoCompleteObj userAutoCompleteObj = new UserAutoCompleteObj();
            User userForId = data.getUser();
            String email = "";
            String defaultApproverId;
            if (userForId == null || (defaultApproverId = userForId.getDefaultApproverId()) == null) {
                defaultApproverId = "";
            }
            userAutoCompleteObj.setId(defaultApproverId);
            User userForName = data.getUser();
            String defaultApproverName;
            // A missing name or email becomes an empty string, so neither the comparison below nor
            // the stored selection ever sees null for these parts.
            if (userForName == null || (defaultApproverName = userForName.getDefaultApproverName()) == null) {
                defaultApproverName = "";
            }
            userAutoCompleteObj.setText(defaultApproverName);
            User userForEmail = data.getUser();
            if (userForEmail != null) {
                String defaultApproverEmail = userForEmail.getDefaultApproverEmail();
                if (defaultApproverEmail != null) {
                    email = defaultApproverEmail;
                }
            }
            userAutoCompleteObj.setEmail(email);
            UserAutoCompleteObj selectedUserDetails = ((IssueRequestVirtualCardUiState) this$0.stateSnapshot.getValue()).selectedUserDetails;
            // Comparing id, text and email one by one keeps the same approver from being sent
            // again; one difference is enough to send the update.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(selectedUserDetails.getId(), userAutoCompleteObj.getId()) || !kotlin.jvm.internal.Intrinsics.areEqual(selectedUserDetails.getText(), userAutoCompleteObj.getText()) || !kotlin.jvm.internal.Intrinsics.areEqual(selectedUserDetails.getEmail(), userAutoCompleteObj.getEmail())) {
                this$0.handleEvent(new IssueRequestVirtualCardAction.UpdateSelectedUserDetails(userAutoCompleteObj));
            }
            MutableStateFlow stateFlow = this$0.state;
            // Retry until the state is replaced without a concurrent change in between
            while (true) {
                Object value = stateFlow.getValue();
                // Mask 268435453 is all 28 low bits (268435455) minus 2. So every field keeps its
                // current value except hasDefaultApprover, which takes the passed true, and this
                // happens whether or not the selection was updated above.
                if (stateFlow.compareAndSet(value, IssueRequestVirtualCardUiState.copy$default((IssueRequestVirtualCardUiState) value, null, true, null, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, false, null, false, false, false, false, null, 268435453))) {
                    break;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
