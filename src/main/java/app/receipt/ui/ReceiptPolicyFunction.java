/*
 * A one-argument function whose id selects one of two jobs. With id 0 it compares an
 * AttachmentDetails' local file path with a value that et.u_2.D takes from the "docPath" ArrayList
 * in a HashMap target and returns a Boolean; ReceiptPredicate relies on this branch. Any other id
 * takes a CardPolicy and passes a GetCurrentUserDetailsJob with the view model's scope to
 * du.e_2.d. It then copies the policy's name, form factor and velocity limits into the view
 * model's uiState.
 */
package app.receipt.ui;

import androidx.lifecycle.ViewModelKt;

import card.ui.state.GetCurrentUserDetailsJob;
import card.ui.state.IssueRequestVirtualCardUiState;
import card.ui.state.IssueRequestVirtualCardViewModel;

import com.zoho.expense.expenseV2.ui.card.model.CardControls;
import com.zoho.expense.expenseV2.ui.card.model.CardPolicy;
import com.zoho.expense.expenseV2.ui.card.model.CardPolicyDetails;
import com.zoho.expense.expenseV2.ui.card.model.VelocityControls;
import com.zoho.finance.model.AttachmentDetails;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReceiptPolicyFunction implements Function1 {
    public final int id;
    public final Object target;

    public ReceiptPolicyFunction(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    // id 0: matches a receipt against the first "docPath" entry; otherwise applies a loaded card policy.
    @Override
    public final Object invoke(Object obj) {
        String limitAmount = null;
        Object target = this.target;
        switch (id) {
            case 0:
                {
                    AttachmentDetails receipt = (AttachmentDetails) obj;
                    HashMap map = (HashMap) target;
                    String fileLocalPath = receipt.getFileLocalPath();
                    Object docPath = map.get("docPath");
                    ArrayList list;
                    // If docPath is missing or not an ArrayList, the path is compared with null,
                    // so only an attachment with a null local path matches.
                    if (docPath instanceof ArrayList) {
                        list = (ArrayList) docPath;
                    } else {
                        list = null;
                    }
                    return Intrinsics.areEqual(fileLocalPath, list != null ? (String) et.u_2.D(list) : limitAmount);
                }
            default:
                {
                    CardPolicy policy = (CardPolicy) obj;
                    IssueRequestVirtualCardViewModel viewModel = (IssueRequestVirtualCardViewModel) target;
                    // This call happens for every policy, before its details are checked for null.
                    du.e_2.d(ViewModelKt.getViewModelScope(viewModel), null, null, new GetCurrentUserDetailsJob(viewModel, null), 3);
                    CardPolicyDetails cardPolicyDetails = policy.getCardPolicyDetails();
                    // A policy without details still makes the call above but leaves uiState
                    // unchanged.
                    if (cardPolicyDetails != null) {
                        CardControls cardControls = cardPolicyDetails.getCardControls();
                        Iterable velocityControls;
                        if (cardControls != null) {
                            velocityControls = cardControls.getVelocityControls();
                        } else {
                            velocityControls = null;
                        }
                        String transactionLimit;
                        String frequency;
                        // Entries with frequency "transaction" set the per-transaction limit, and
                        // every other entry overwrites frequency and limitAmount, so the last such
                        // entry wins; for example, [daily 500, transaction 100, monthly 2000]
                        // gives monthly, 2000 and transactionLimit 100.
                        if (velocityControls != null) {
                            transactionLimit = null;
                            frequency = null;
                            for (VelocityControls controls : (Iterable<VelocityControls>) velocityControls) {
                                if (Intrinsics.areEqual(controls.getFrequency(), "transaction")) {
                                    transactionLimit = controls.getAmount();
                                    continue;
                                }
                                frequency = controls.getFrequency();
                                limitAmount = controls.getAmount();
                            }
                        } else {
                            transactionLimit = null;
                            frequency = null;
                        }
                        MutableStateFlow uiState;
                        Object current;
                        IssueRequestVirtualCardUiState state;
                        String formFactor;
                        // Compare-and-set loop: the new state is built from the value just read
                        // and stored only if uiState still holds that value; otherwise the loop
                        // rereads and retries, so a concurrent update is not lost.
                        do {
                            uiState = viewModel.uiState;
                            Object value;
                            current = value = uiState.getValue();
                            state = (IssueRequestVirtualCardUiState) value;
                            formFactor = cardPolicyDetails.getFormFactor();
                            // A missing form factor is stored as an empty string instead of null.
                            if (formFactor == null) {
                                formFactor = "";
                            }
                        } while (!uiState.compareAndSet(current,
                                IssueRequestVirtualCardUiState.copy$default(state, null, false, null, cardPolicyDetails.getName(), false, false, false,
                                formFactor, null, null, frequency, limitAmount, null, null, null, false, null, null, null, null, null,
                                false, transactionLimit, false, false, false, false, null, 264237943)));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
