/*
 * Runs one of two click handlers, chosen by the index given at construction, after casting the
 * owner, view model and extra value to the types that branch needs. Branch 0 refreshes the advance
 * payment list when the device is online, setting the view model's loading flag first, or shows a
 * toast when offline. Any other index submits the virtual card issue or request form. It validates
 * the fields held in the view model's state flow, writes an error into that flow for each missing
 * one, and, when all pass, builds a JSON request body and launches IssueVirtualCardCoroutine in
 * the view model's scope. Any throwable raised along the way, including checked JSON exceptions,
 * escapes unchanged through sneakyThrow.
 */
package zalvoZa;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.paging.compose.LazyPagingItems;

import advancepayment4.AdvancePaymentViewModel;

import kotlin.Unit;
import app.common.ExpenseUtil;
import app.dispatch.CoroutineLauncher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ViewUtils;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import app.snapshot.StateFactory;
import text.StringUtils2;
import app.ui3.ZennonixTracker;

import card.ui.state.IssueRequestVirtualCardUiState;
import card.ui.state.IssueVirtualCardCoroutine;
import card.ui.state.VirtualCardFieldError;
import card.ui.state.IssueRequestVirtualCardViewModel;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IssueVirtualCardTask implements Function0 {
    /**
     * Chooses the branch in invoke: 0 for the list refresh, and any other value for the card form.
     */
    public final int branch;
    /**
     * A Context in branch 0, a NavController otherwise.
     */
    public final Object owner;
    /**
     * An AdvancePaymentViewModel in branch 0, an IssueRequestVirtualCardViewModel otherwise; a
     * mismatch fails with ClassCastException when invoke runs.
     */
    public final ViewModel state;
    /**
     * The LazyPagingItems list in branch 0; otherwise the MutableState holding the form's
     * IssueRequestVirtualCardUiState.
     */
    public final Object callback2;

    public IssueVirtualCardTask(Object owner, ViewModel state, Object callback, int index) {
        branch = index;
        this.owner = owner;
        this.state = state;
        callback2 = callback;
    }

    @Override
    public final Object invoke() {
        try {
            switch (branch) {
                case 0:
                {
                    Context context = (Context) owner;
                    Intrinsics.checkNotNullParameter(context, "$context");
                    AdvancePaymentViewModel viewModel = (AdvancePaymentViewModel) state;
                    LazyPagingItems advancePaymentList = (LazyPagingItems) callback2;
                    Intrinsics.checkNotNullParameter(advancePaymentList, "$advancePaymentList");
                    // When offline, only the toast is shown and the loading flag is left as it is.
                    if (!ExpenseUtil.isNetworkConnected(context)) {
                        ViewUtils.showToast(context, com.zoho.expense.R.string.need_internet_perform_action, context, 0);
                    } else {
                        // Loading is set before refresh, so the flag is already true when the list
                        // starts reloading.
                        viewModel.getLoading().setValue(Boolean.TRUE);
                        advancePaymentList.refresh();
                    }
                    return Unit.INSTANCE;
                }
                default:
                {
                    NavController navController = (NavController) owner;
                    Intrinsics.checkNotNullParameter(navController, "$navController");
                    IssueRequestVirtualCardViewModel viewModel = (IssueRequestVirtualCardViewModel) state;
                    State uiState = (MutableState) callback2;
                    // In edit mode with a non-empty card policy id, the form is neither validated
                    // nor sent; the screen just pops back.
                    if (((IssueRequestVirtualCardUiState) uiState.getValue()).isEditCase && !TextUtils.isEmpty(((IssueRequestVirtualCardUiState) uiState.getValue()).cardPolicyId)) {
                        navController.popBackStack();
                    } else {
                        // Records the submit event with ZennonixTracker before validation, so it
                        // is recorded even when the form turns out to be invalid.
                        ZennonixTracker.trackEvent("issue_request_virtual_card", "CARD");
                        MutableStateFlow stateFlow = viewModel.state;
                        String spendLimitAmount = ((IssueRequestVirtualCardUiState) stateFlow.getValue()).spendLimitAmount;
                        // The never-equal policy makes every error flag a fresh state that counts as changed,
                        // so setting it to true again still notifies observers.
                        androidx.compose.runtime.SnapshotMutationPolicy<Object> neverEqual = SnapshotStateKt.neverEqualPolicy();
                        int isFormValid;
                        // isFormValid starts at 1 only when a spend limit is present, and every
                        // later check can only lower it to 0. All the checks still run, so every
                        // missing field gets its error in the same pass.
                        if (spendLimitAmount != null && !StringUtils2.isBlank(spendLimitAmount)) {
                            isFormValid = 1;
                        } else {
                            Object expected;
                            IssueRequestVirtualCardUiState requestUiState;
                            // Retries until the field error is written without a concurrent update in between.
                            do {
                                // compareAndSet succeeds only if the flow still holds the value
                                // read here; if another update landed in between, the copy is
                                // rebuilt from the newer value, so that update is kept.
                                expected = stateFlow.getValue();
                                requestUiState = (IssueRequestVirtualCardUiState) expected;
                            } while (!stateFlow.compareAndSet(expected,
                                    IssueRequestVirtualCardUiState.copy$default(requestUiState, null, false, null, null, false, false, false, null, null, null,
                                    null, null, null, null, null, false,
                                    VirtualCardFieldError.copy$default(requestUiState.fieldError, null, null, com.zoho.expense.R.string.ze_spend_limit_error, null,
                                    StateFactory.mutableStateOf(Boolean.TRUE, neverEqual), 11), null, null, null, null, false, null, false,
                                    false, false, false, null, 268369919)));
                            isFormValid = 0;
                        }
                        // The card name and approver are required only when creating a card, not
                        // when editing one.
                        if (!((IssueRequestVirtualCardUiState) stateFlow.getValue()).isEditCase) {
                            String cardName = ((IssueRequestVirtualCardUiState) stateFlow.getValue()).cardName;
                            if (cardName == null || StringUtils2.isBlank(cardName)) {
                                Object expected;
                                IssueRequestVirtualCardUiState requestUiState;
                                do {
                                    // Each field error copy passes one resource id and a mask (11,
                                    // 14, 13 or 7). The single clear bit among the mask's low four
                                    // bits matches that argument's position; for example, 14 is
                                    // 1110, which leaves bit 1 clear for the card name in first
                                    // position.
                                    expected = stateFlow.getValue();
                                    requestUiState = (IssueRequestVirtualCardUiState) expected;
                                } while (!stateFlow.compareAndSet(expected,
                                        IssueRequestVirtualCardUiState.copy$default(requestUiState, null, false, null, null, false, false, false, null, null, null,
                                        null, null, null, null, null, false,
                                        VirtualCardFieldError.copy$default(requestUiState.fieldError, com.zoho.expense.R.string.ze_card_name_error, null, null,
                                        null, StateFactory.mutableStateOf(Boolean.TRUE, neverEqual), 14), null, null, null, null, false, null,
                                        false, false, false, false, null, 268369919)));
                                isFormValid = 0;
                            }
                            // Checks the selected approver's id; an empty or whitespace id marks
                            // the approver field as missing.
                            if (StringUtils2.isBlank(((IssueRequestVirtualCardUiState) stateFlow.getValue()).selectedUserDetails.getId())) {
                                Object expected;
                                IssueRequestVirtualCardUiState requestUiState;
                                do {
                                    expected = stateFlow.getValue();
                                    requestUiState = (IssueRequestVirtualCardUiState) expected;
                                } while (!stateFlow.compareAndSet(expected,
                                        IssueRequestVirtualCardUiState.copy$default(requestUiState, null, false, null, null, false, false, false, null, null, null,
                                        null, null, null, null, null, false,
                                        VirtualCardFieldError.copy$default(requestUiState.fieldError, null, com.zoho.expense.R.string.ze_select_approver_error,
                                        null, null, StateFactory.mutableStateOf(Boolean.TRUE, neverEqual), 13), null, null, null, null, false,
                                        null, false, false, false, false, null, 268369919)));
                                isFormValid = 0;
                            }
                        }
                        // The per-transaction limit is required only when the form has that option
                        // turned on.
                        if (((IssueRequestVirtualCardUiState) stateFlow.getValue()).hasLimitPerTransaction) {
                            String perTransactionAmount = ((IssueRequestVirtualCardUiState) stateFlow.getValue()).spendLimitAmountPerTransaction;
                            if (perTransactionAmount == null || StringUtils2.isBlank(perTransactionAmount)) {
                                Object expected;
                                IssueRequestVirtualCardUiState requestUiState;
                                do {
                                    expected = stateFlow.getValue();
                                    requestUiState = (IssueRequestVirtualCardUiState) expected;
                                } while (!stateFlow.compareAndSet(expected,
                                        IssueRequestVirtualCardUiState.copy$default(requestUiState, null, false, null, null, false, false, false, null, null, null,
                                        null, null, null, null, null, false,
                                        VirtualCardFieldError.copy$default(requestUiState.fieldError, null, null, null,
                                        com.zoho.expense.R.string.ze_max_limit_transaction_error,
                                        StateFactory.mutableStateOf(Boolean.TRUE, neverEqual), 7), null, null, null, null, false, null, false,
                                        false, false, false, null, 268369919)));
                                isFormValid = 0;
                            }
                        }
                        // Reached only when no check above wrote an error; each field below is
                        // read from the flow's current value at the point of use.
                        if (isFormValid != 0) {
                            JSONObject reqObj = new JSONObject();
                            // card_id is sent only in edit mode, and parentCardId supplies its
                            // value.
                            if (((IssueRequestVirtualCardUiState) stateFlow.getValue()).isEditCase) {
                                reqObj.put("card_id", ((IssueRequestVirtualCardUiState) stateFlow.getValue()).parentCardId);
                            }
                            // With Android's org.json, putting a null value removes the key, so
                            // notes, type or name that are null are left out of the request.
                            reqObj.put("notes", ((IssueRequestVirtualCardUiState) stateFlow.getValue()).description);
                            reqObj.put("type", ((IssueRequestVirtualCardUiState) stateFlow.getValue()).cardType);
                            // A missing user id falls back to an empty string, so the user_id key
                            // is always present.
                            String userId = viewModel.prefs.getString("user_id", "");
                            reqObj.put("user_id", userId == null ? "" : userId);
                            reqObj.put("card_name", ((IssueRequestVirtualCardUiState) stateFlow.getValue()).cardName);
                            // The currency comes from the separate ServicePrefs file, opened in
                            // private mode (0), with the same empty-string fallback.
                            SharedPreferences sharedPreferences = viewModel.context.getSharedPreferences("ServicePrefs", 0);
                            String string = sharedPreferences.getString("org_default_currency_id", "");
                            reqObj.put("currency_id", string == null ? "" : string);
                            JSONObject velocityLimitObj = new JSONObject();
                            velocityLimitObj.put("amount", ((IssueRequestVirtualCardUiState) stateFlow.getValue()).spendLimitAmount);
                            velocityLimitObj.put("frequency", ((IssueRequestVirtualCardUiState) stateFlow.getValue()).spendLimitFrequency);
                            velocityLimitObj.put("card_limit_id", ((IssueRequestVirtualCardUiState) stateFlow.getValue()).cardVelocityLimitId);
                            // Filled only when a per-transaction amount is entered, always with
                            // the fixed frequency "transaction"; otherwise the object stays empty.
                            JSONObject velocityLimitTransactionObj = new JSONObject();
                            if (!TextUtils.isEmpty(((IssueRequestVirtualCardUiState) stateFlow.getValue()).spendLimitAmountPerTransaction)) {
                                velocityLimitTransactionObj.put("amount", ((IssueRequestVirtualCardUiState) stateFlow.getValue()).spendLimitAmountPerTransaction);
                                velocityLimitTransactionObj.put("frequency", "transaction");
                                velocityLimitTransactionObj.put("card_limit_id", ((IssueRequestVirtualCardUiState) stateFlow.getValue()).cardVelocityLimitIdForTransaction);
                            }
                            JSONArray velocityControls = new JSONArray();
                            velocityControls.put(velocityLimitObj);
                            // An empty per-transaction object is left out, so velocity_controls
                            // holds either just the overall limit or both limits, in that order.
                            if (velocityLimitTransactionObj.length() > 0) velocityControls.put(velocityLimitTransactionObj);
                            JSONObject cardControlsObj;
                            (cardControlsObj = new JSONObject()).put("velocity_controls", velocityControls);
                            // A card request sends either the velocity controls or, when a card
                            // policy id is set, that id with empty card_controls in place of the
                            // limits.
                            if (((IssueRequestVirtualCardUiState) stateFlow.getValue()).isCardRequest) {
                                if (TextUtils.isEmpty(((IssueRequestVirtualCardUiState) stateFlow.getValue()).cardPolicyId)) reqObj.put("card_controls", cardControlsObj);
                                else {
                                    reqObj.put("card_policy_id", ((IssueRequestVirtualCardUiState) stateFlow.getValue()).cardPolicyId);
                                    reqObj.put("card_controls", new JSONObject());
                                }
                            } else {
                                // An issued card also carries lifecycle controls for its validity
                                // dates, and a parent_card_id when the card is new.
                                if (!((IssueRequestVirtualCardUiState) stateFlow.getValue()).isEditCase) {
                                    reqObj.put("parent_card_id", ((IssueRequestVirtualCardUiState) stateFlow.getValue()).parentCardId);
                                }
                                JSONObject lifecycleControlObj;
                                (lifecycleControlObj = new JSONObject()).put("valid_from", ((IssueRequestVirtualCardUiState) stateFlow.getValue()).cardValidFrom);
                                lifecycleControlObj.put("valid_till", ((IssueRequestVirtualCardUiState) stateFlow.getValue()).cardValidTo);
                                lifecycleControlObj.put("card_limit_id", ((IssueRequestVirtualCardUiState) stateFlow.getValue()).cardLifecycleLimitId);
                                cardControlsObj.put("lifecycle_controls", lifecycleControlObj);
                                reqObj.put("card_controls", cardControlsObj);
                            }
                            // The request is sent asynchronously in the view model's scope, and
                            // this handler returns at once.
                            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new IssueVirtualCardCoroutine(viewModel, reqObj, null), 3);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time and the original throwable
        // propagates unchanged; the RuntimeException return type exists only so callers can write
        // throw.
        throw (T) thrown;
    }
}
