/*
 * Handles a UserEnrollmentOTP response. It stores the returned message id in the view model's
 * mutableState, then, unless the call is silent, asks the view model to expand a verification
 * bottom sheet. isSilent and isOtpVerified are fixed when the handler is built and passed on
 * through invoke.
 */
package card.ui.state;

import com.zoho.expense.expenseV2.ui.card.model.MessageData;
import com.zoho.expense.expenseV2.ui.card.model.UserEnrollmentOTP;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class OtpResponseHandler implements kotlin.jvm.functions.Function1 {
    public final boolean isOtpVerified;
    public final boolean isSilent;
    public final IssueRequestVirtualCardViewModel viewModel;

    public OtpResponseHandler(IssueRequestVirtualCardViewModel issueRequestVirtualCardViewModel, boolean isSilent, boolean isOtpVerified) {
        this.viewModel = issueRequestVirtualCardViewModel;
        this.isSilent = isSilent;
        this.isOtpVerified = isOtpVerified;
    }

    @Override
    public final Object invoke(Object obj) {
        return sendOtp$lambda$2(this.viewModel, this.isSilent, this.isOtpVerified, (UserEnrollmentOTP) obj);
    }

    public static final Object sendOtp$lambda$2(IssueRequestVirtualCardViewModel this$0, boolean isSilent, boolean isOtpVerified, UserEnrollmentOTP data) {
        String messageId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        MutableStateFlow stateFlow = this$0.mutableState;
        // Retry until the state is replaced without a concurrent change in between
        while (true) {
            Object value = stateFlow.getValue();
            CardEnrollmentUiState currentState = (CardEnrollmentUiState) value;
            MessageData messageData = data.getData();
            // A missing data block or message id is stored as an empty string rather than null.
            if (messageData == null || (messageId = messageData.getMessageId()) == null) {
                messageId = "";
            }
            // Mask 131063 is 131071 (all 17 low bits) minus 8, the bit at the fourth argument,
            // which is where messageId is passed.
            if (stateFlow.compareAndSet(value, CardEnrollmentUiState.copy$default(currentState, null, null, null, messageId, null, null, null, null, false, false, false, false, null, false, null, null, null, 131063))) {
                break;
            }
        }
        // isOtpVerified picks the sheet: VerifyMail when true, VerifyNumber when false. The state
        // update above happens in either case.
        if (!isSilent) {
            this$0.onEvent(new CardEvent.ToExpandBottomSheet(isOtpVerified ? BottomSheetType.VerifyMail.INSTANCE : BottomSheetType.VerifyNumber.INSTANCE));
        }
        return kotlin.Unit.INSTANCE;
    }
}
