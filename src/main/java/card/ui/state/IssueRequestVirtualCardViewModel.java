/*
 * Holds the form state for issuing or requesting a virtual card as one immutable
 * IssueRequestVirtualCardUiState inside a MutableStateFlow, and swaps in edited copies. The
 * constructor reads navigation arguments from the SavedStateHandle and the signed-in user from
 * shared preferences, then seeds the edit flag, the request mode, the requesting id and the
 * initially selected user. It launches a background job that loads either the card policy for a
 * given id or the current user's details. After that, UI actions go through handleEvent, a user
 * picked in the bottom sheet comes back through onItemSelected3, and network results pass through
 * handleState, which updates the API part of the state. Every write rebuilds the state from the
 * value just read and commits it with compareAndSet, retrying until no other write got in between.
 */
package card.ui.state;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.dispatch.CoroutineLauncher;
import app.picker.SelectionBottomSheet;
import app.status.BaseUiState;
import app.ui3.AppUtils;

import kotlin.Unit;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.common.model.ErrorState;
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;

import common.Hilt_AppDelegate;

import core.result.Result;

import data.remote.SyncApi;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Registers itself as the SelectionBottomSheet listener in showUserSheet, so a user picked there
 * arrives in onItemSelected3 on this same instance.
 */
public final class IssueRequestVirtualCardViewModel extends ViewModel implements SelectionBottomSheet.SelectionListener {
    public final data.remote.SyncApi cardRepo;
    public final common.Hilt_AppDelegate context;
    public final android.content.SharedPreferences prefs;
    /**
     * Single source of truth for the screen; each method here replaces its value through a
     * compare-and-set loop rather than a plain assignment.
     */
    public final MutableStateFlow state;
    /**
     * Refers to the same flow object as state (both are set from mutableState), so anything
     * written through state is seen here too.
     */
    public final MutableStateFlow stateSnapshot;

    public IssueRequestVirtualCardViewModel(data.remote.SyncApi cardRepo, common.Hilt_AppDelegate context, SavedStateHandle savedStateHandle) {
        this.cardRepo = cardRepo;
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE; this file supplies user_id, name_of_current_user and
        // current_user_role for the constructor and isAdmin.
        this.prefs = context.getSharedPreferences("ServicePrefs", 0);

        IssueRequestVirtualCardUiState initialState = new IssueRequestVirtualCardUiState(0);
        MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(initialState);
        this.state = mutableState;
        this.stateSnapshot = mutableState;

        // Built up by whichever branch below runs, and published as the selected user only by the
        // last update in the constructor.
        UserAutoCompleteObj userAutoCompleteObj = new UserAutoCompleteObj();
        MutableStateFlow stateFlow;
        Object value;
        boolean isEditCaseFlag;
        // Only the exact String "true" turns on edit mode; a missing key, null or a Boolean true
        // stored under the key all leave it false.
        if (!Objects.equals(savedStateHandle.get("is_edit_case"), "true")) {
            isEditCaseFlag = false;
        } else {
            isEditCaseFlag = true;
        }

        // Each state update is retried until the compare-and-set succeeds; the last copy argument
        // marks which fields keep their current value.
        while (true) {
            stateFlow = this.state;
            value = stateFlow.getValue();
            // Stores the edit flag first because the request branch below reads isEditCase back
            // from state to pick its path.
            if (stateFlow.compareAndSet(value, IssueRequestVirtualCardUiState.copy((IssueRequestVirtualCardUiState) value, null, false, null, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, isEditCaseFlag, null, false, false, false, false, null, 266338303))) {
                break;
            }
        }

        // As with the edit flag, only the exact String "true" selects the request branch; anything
        // else takes the signed-in user path.
        boolean isVirtualCardRequest = Objects.equals(savedStateHandle.get("request_virtual_card"), "true");
        // Stays "" unless a non-null requesting id is found, so the policy job and the name
        // fallback never get null from it.
        String requestFromId = "";
        if (isVirtualCardRequest) {
            // May be null when the argument is absent; null is handled further down rather than
            // here.
            String str = (String) savedStateHandle.get("request_from_id");
            // In request mode the selection starts blank, so showUserSheet later passes an empty
            // currentSelectionId.
            userAutoCompleteObj.setId("");
            userAutoCompleteObj.setText("");
            while (true) {
                MutableStateFlow stateFlow2 = this.state;
                Object value2 = stateFlow2.getValue();
                // Sets the boolean request-mode field of the state to true; nothing else changes
                // in this update.
                if (stateFlow2.compareAndSet(value2, IssueRequestVirtualCardUiState.copy((IssueRequestVirtualCardUiState) value2, null, false, null, null, false, false, false, null, null, null, null, null, null, null, null, true, null, null, null, null, null, false, null, false, false, false, false, null, 268402687))) {
                    break;
                }
            }
            // Reads back the flag written above, so an edit opens with stored data and launches no
            // loading job.
            if (!((IssueRequestVirtualCardUiState) this.state.getValue()).isEditCase) {
                // Only the literal "0" takes the current-user path; a null id is not "0" and so
                // goes to the policy path with requestFromId left as "".
                if (!Objects.equals(str, "0")) {
                    while (true) {
                        MutableStateFlow stateFlow3 = this.state;
                        Object value3 = stateFlow3.getValue();
                        // Records the requesting id in state before the job starts, so the state
                        // already carries it while the policy loads.
                        if (stateFlow3.compareAndSet(value3, IssueRequestVirtualCardUiState.copy((IssueRequestVirtualCardUiState) value3, null, false, str, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, false, null, false, false, false, false, null, 268435451))) {
                            break;
                        }
                    }
                    if (str != null) {
                        requestFromId = str;
                    }
                    // Starts the policy load on viewModelScope, which ties the job to this
                    // ViewModel and cancels it when the ViewModel is cleared.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new GetCardPolicyDetailsJob(this, requestFromId, null), 3);
                } else {
                    // Example: request_from_id "0" with no edit flag loads the current user here
                    // instead of a card policy.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new GetCurrentUserDetailsJob(this, null), 3);
                }
            } else {
                while (true) {
                    MutableStateFlow stateFlow4 = this.state;
                    Object value4 = stateFlow4.getValue();
                    // Edit case in request mode: the id goes into a different state field from the
                    // one set at 92, and no job is launched.
                    if (stateFlow4.compareAndSet(value4, IssueRequestVirtualCardUiState.copy((IssueRequestVirtualCardUiState) value4, null, false, null, null, false, false, false, null, null, null, null, null, null, null, (String) savedStateHandle.get("request_from_id"), false, null, null, null, null, null, false, null, false, false, false, false, null, 268419071))) {
                        break;
                    }
                }
            }
        } else {
            // Without a request, the signed-in user from preferences becomes the initial
            // selection; a missing id becomes "".
            String string = this.prefs.getString("user_id", "");
            userAutoCompleteObj.setId(string == null ? "" : string);
            String str2 = this.prefs.getString("name_of_current_user", "");
            // requestFromId is still "" on this path, so a missing name also falls back to the
            // empty string.
            userAutoCompleteObj.setText(str2 != null ? str2 : requestFromId);
            // Marks the signed-in user as enrolled, since this object never goes through the
            // enrollment check in onItemSelected3.
            userAutoCompleteObj.setAmexIsEnrolled(true);
            while (true) {
                MutableStateFlow stateFlow5 = this.state;
                Object value5 = stateFlow5.getValue();
                // Uses the same mask as the edit case at 107, so the raw request_from_id argument,
                // possibly null, lands in the same field.
                if (stateFlow5.compareAndSet(value5, IssueRequestVirtualCardUiState.copy((IssueRequestVirtualCardUiState) value5, null, false, null, null, false, false, false, null, null, null, null, null, null, null, (String) savedStateHandle.get("request_from_id"), false, null, null, null, null, null, false, null, false, false, false, false, null, 268419071))) {
                    break;
                }
            }
        }

        do {
            MutableStateFlow stateFlow6 = this.state;
            Object value6 = stateFlow6.getValue();
            // Commits the selection object prepared by the branch above; returning on success ends
            // the constructor once it is stored.
            if (stateFlow6.compareAndSet(value6, IssueRequestVirtualCardUiState.copy((IssueRequestVirtualCardUiState) value6, userAutoCompleteObj, false, null, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, false, null, false, false, false, false, null, 268435454))) {
                return;
            }
        } while (true);
    }

    /** The signed-in user's role is Admin. */
    public final boolean isAdmin() {
        // A missing role reads as "", so the result is false, and the comparison is
        // case-sensitive.
        return "Admin".equals(this.prefs.getString("current_user_role", ""));
    }

    /** Loads the signed-in user's details; their default approver becomes the selected approver. */
    public final void getCurrentUserDetails() {
        // The same job the constructor launches when request_from_id is "0"; each call starts a
        // fresh coroutine on viewModelScope.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new GetCurrentUserDetailsJob(this, null), 3);
    }

    public final void showUserSheet(androidx.fragment.app.FragmentManager fragmentManager) {
        // Only outside request mode does the user search ask for issuance details; in request mode
        // the extra parameter is an empty string.
        String additionalParam = !((IssueRequestVirtualCardUiState) this.state.getValue()).isCardRequest ?
                AppUtils.appendUrlEncodedJson("include_issuance_details=", "true") : "";

        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putBoolean("is_auto_complete", true);
        // Fixed identifier passed to the shared SelectionBottomSheet along with the auto-complete
        // flag.
        arguments.putInt("bottomSheetConstant", 1027);

        // The sheet title follows the same isCardRequest flag: select_approver in request mode,
        // select_user otherwise.
        arguments.putString("title",
                this.context.getString(
                        ((IssueRequestVirtualCardUiState) this.state.getValue()).isCardRequest ?
                                R.string.select_approver :
                                R.string.select_user
                )
        );
        // Lets the sheet mark the user already chosen; this is "" after the constructor's request
        // branch blanks the selection.
        arguments.putString("currentSelectionId", ((IssueRequestVirtualCardUiState) this.state.getValue()).selectedUserDetails.getId());
        arguments.putString("additional_param", additionalParam);

        SelectionBottomSheet bottomSheet = new SelectionBottomSheet();
        bottomSheet.setArguments(arguments);
        // Must be set before show so the pick is delivered back to this ViewModel through
        // onItemSelected3.
        bottomSheet.listener = this;
        bottomSheet.show(fragmentManager, "bottom_sheet_fragment");
    }

    /**
     * Maps each action subtype to one field change on a copy of the current state, committing it
     * only if no other write got in between.
     */
    public final void handleEvent(IssueRequestVirtualCardAction issueRequestVirtualCardAction){
        Object next;
        IssueRequestVirtualCardUiState issueRequestVirtualCardUiStateCopy;
        MutableStateFlow stateFlow;
        Object value;
        // The branch is chosen again on every retry and applied to the freshly read value, so a
        // concurrent change to another field is kept, not overwritten.
        do {
            stateFlow = this.state;
            value = stateFlow.getValue();
            IssueRequestVirtualCardUiState issueRequestVirtualCardUiState1 = (IssueRequestVirtualCardUiState) value;
            if (issueRequestVirtualCardAction instanceof IssueRequestVirtualCardAction.UpdateSelectedUserDetails){
                IssueRequestVirtualCardAction.UpdateSelectedUserDetails updateSelectedUserDetails = (IssueRequestVirtualCardAction.UpdateSelectedUserDetails) issueRequestVirtualCardAction;
                // Replaces only the selected user; unlike onItemSelected3, this neither clears a
                // field error nor checks enrollment.
                issueRequestVirtualCardUiStateCopy = IssueRequestVirtualCardUiState.copy(
                        (IssueRequestVirtualCardUiState) value,
                        updateSelectedUserDetails.selectedUser,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        false,
                        false,
                        false,
                        null,
                        268435454
                );
            }else if (issueRequestVirtualCardAction instanceof IssueRequestVirtualCardAction.UpdateCardName){
                IssueRequestVirtualCardAction.UpdateCardName updateCardName = (IssueRequestVirtualCardAction.UpdateCardName) issueRequestVirtualCardAction;
                // Passing five nulls with mask 30 resets the one error entry this mask leaves
                // unmarked, so typing a new card name drops its old error.
                VirtualCardFieldError virtualCardFieldErrorCopy = VirtualCardFieldError.copy(((IssueRequestVirtualCardUiState)value).fieldError, null, null, null, null, null, 30);
                issueRequestVirtualCardUiStateCopy = IssueRequestVirtualCardUiState.copy(
                        (IssueRequestVirtualCardUiState) value,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        updateCardName.cardName,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        virtualCardFieldErrorCopy,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        false,
                        false,
                        false,
                        null,
                        268369407
                );
            }else if (issueRequestVirtualCardAction instanceof IssueRequestVirtualCardAction.UpdateSpendFrequency){
                // Sets the spend frequency alone; no error entry is touched for this field.
                issueRequestVirtualCardUiStateCopy = IssueRequestVirtualCardUiState.copy(
                        issueRequestVirtualCardUiState1,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        ((IssueRequestVirtualCardAction.UpdateSpendFrequency) issueRequestVirtualCardAction).spendFrequency,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        false,
                        false,
                        false,
                        null,
                        268434431
                );
            } else if (issueRequestVirtualCardAction instanceof IssueRequestVirtualCardAction.UpdateSpendLimit) {
                IssueRequestVirtualCardAction.UpdateSpendLimit updateSpendLimit = (IssueRequestVirtualCardAction.UpdateSpendLimit) issueRequestVirtualCardAction;
                // Mask 27 resets a different single error entry than mask 30 does, the one tied to
                // the spend limit, before storing the new limit.
                VirtualCardFieldError virtualCardFieldErrorCopy = VirtualCardFieldError.copy(((IssueRequestVirtualCardUiState) value).fieldError, null, null, null, null, null, 27);
                issueRequestVirtualCardUiStateCopy= IssueRequestVirtualCardUiState.copy((IssueRequestVirtualCardUiState)  value, null, false, null, null, false, false, false, null, null, null, null, updateSpendLimit.spendLimit, null, null, null, false, virtualCardFieldErrorCopy, null,
                        null, null, null, false, null, false, false, false, false, null, 268367871);
            } else if (issueRequestVirtualCardAction instanceof IssueRequestVirtualCardAction.UpdateDescription) {
                IssueRequestVirtualCardAction.UpdateDescription updateDescription = (IssueRequestVirtualCardAction.UpdateDescription) issueRequestVirtualCardAction;
                // The description is stored without any error reset, unlike card name and spend
                // limit.
                issueRequestVirtualCardUiStateCopy = IssueRequestVirtualCardUiState.copy(issueRequestVirtualCardUiState1, null, false, null, null, false, false, false, null, updateDescription.description, null, null, null, null, null, null, false, null,
                        null, null, null, null, false, null, false, false, false, false, null, 268435199);
            } else if (issueRequestVirtualCardAction instanceof IssueRequestVirtualCardAction.UserNotEnrolledBottomSheetState) {
                // The action's own data is not read: this writes false to the same field that
                // onItemSelected3 sets to true for a user who is not enrolled, since both use mask
                // 268435423.
                issueRequestVirtualCardUiStateCopy = IssueRequestVirtualCardUiState.copy(
                        issueRequestVirtualCardUiState1,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        false,
                        false,
                        false,
                        null,
                        268435423
                );
            } else if (issueRequestVirtualCardAction instanceof IssueRequestVirtualCardAction.UpdateCardValidFromDate) {
                IssueRequestVirtualCardAction.UpdateCardValidFromDate updateCardValidFromDate = (IssueRequestVirtualCardAction.UpdateCardValidFromDate) issueRequestVirtualCardAction;
                // The valid-from and valid-to dates are stored as given; nothing here checks that
                // one comes before the other.
                issueRequestVirtualCardUiStateCopy = IssueRequestVirtualCardUiState.copy(
                        issueRequestVirtualCardUiState1,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        updateCardValidFromDate.validFrom,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        false,
                        false,
                        false,
                        null,
                        268427263
                );
            } else if (issueRequestVirtualCardAction instanceof IssueRequestVirtualCardAction.UpdateCardValidToDate) {
                IssueRequestVirtualCardAction.UpdateCardValidToDate updateCardValidToDate = (IssueRequestVirtualCardAction.UpdateCardValidToDate) issueRequestVirtualCardAction;
                // Writes the valid-to date into a field next to valid-from; as with valid-from, no
                // error entry is reset.
                issueRequestVirtualCardUiStateCopy = IssueRequestVirtualCardUiState.copy(
                        issueRequestVirtualCardUiState1,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        updateCardValidToDate.validTo,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        false,
                        false,
                        false,
                        null,
                        268431359
                );
            } else if (issueRequestVirtualCardAction instanceof IssueRequestVirtualCardAction.UpdateFrequencyDropDownState) {
                IssueRequestVirtualCardAction.UpdateFrequencyDropDownState updateFrequencyDropDownState = (IssueRequestVirtualCardAction.UpdateFrequencyDropDownState) issueRequestVirtualCardAction;
                // Copies the requested expanded or collapsed state of the frequency drop-down into
                // the state unchanged.
                issueRequestVirtualCardUiStateCopy = IssueRequestVirtualCardUiState.copy(
                        issueRequestVirtualCardUiState1,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        updateFrequencyDropDownState.toExpandFrequencyDropDown,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        false,
                        false,
                        false,
                        null,
                        268435391
                );
            } else if (issueRequestVirtualCardAction instanceof IssueRequestVirtualCardAction.HasLimitPerTransactionChanged) {
                IssueRequestVirtualCardAction.HasLimitPerTransactionChanged hasLimitPerTransactionChanged = (IssueRequestVirtualCardAction.HasLimitPerTransactionChanged) issueRequestVirtualCardAction;
                // Mask 23 is the same one used for UpdateSpendLimitPerTransaction, so toggling the
                // per-transaction limit and editing its amount clear the same error entry.
                VirtualCardFieldError virtualCardFieldErrorCopy2 = VirtualCardFieldError.copy(((IssueRequestVirtualCardUiState) value).fieldError, null, null, null, null, null, 23);
                issueRequestVirtualCardUiStateCopy = IssueRequestVirtualCardUiState.copy(
                        issueRequestVirtualCardUiState1,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        virtualCardFieldErrorCopy2,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        hasLimitPerTransactionChanged.hasLimitPerTransaction,
                        false,
                        false,
                        false,
                        null,
                        259981311
                );
            } else if (issueRequestVirtualCardAction instanceof IssueRequestVirtualCardAction.UpdateSpendLimitPerTransaction) {
                IssueRequestVirtualCardAction.UpdateSpendLimitPerTransaction updateSpendLimitPerTransaction = (IssueRequestVirtualCardAction.UpdateSpendLimitPerTransaction) issueRequestVirtualCardAction;
                // Stores the per-transaction amount and resets that shared error entry in the same
                // commit, so the two never disagree.
                VirtualCardFieldError virtualCardFieldErrorCopy3 = VirtualCardFieldError.copy(((IssueRequestVirtualCardUiState) value).fieldError, null, null, null, null, null, 23);
                issueRequestVirtualCardUiStateCopy = IssueRequestVirtualCardUiState.copy(
                        (IssueRequestVirtualCardUiState) value,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        virtualCardFieldErrorCopy3,
                        null,
                        null,
                        null,
                        null,
                        false,
                        updateSpendLimitPerTransaction.spendLimitPerTransaction,
                        false,
                        false,
                        false,
                        false,
                        null,
                        264175615
                );
            }else if(issueRequestVirtualCardAction instanceof IssueRequestVirtualCardAction.HasMccCheckChanged){
                IssueRequestVirtualCardAction.HasMccCheckChanged hasMccCheckChanged = (IssueRequestVirtualCardAction.HasMccCheckChanged) issueRequestVirtualCardAction;
                // Only the MCC check flag changes; no error entry is reset for it.
                issueRequestVirtualCardUiStateCopy = IssueRequestVirtualCardUiState.copy((IssueRequestVirtualCardUiState) value,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        hasMccCheckChanged.hasMccCheck,
                        false,
                        false,
                        null,
                        251658239);
            }
            else{
                // Any action subtype without a branch above throws before compareAndSet, so the
                // state is left unchanged.
                throw new IllegalStateException();
            }
            // The candidate state is committed only if state still holds the value it was built
            // from; otherwise the loop reads again.
            next = issueRequestVirtualCardUiStateCopy;
        }while (!stateFlow.compareAndSet(value, next));
    }



    /** [handleState] as the request collectors call it. */
    public final void handleResult(Result result, boolean loadingFlag, Function1 onSuccess) {
        // Passes its arguments through unchanged; the onSuccess type is not checked here, so it
        // must accept the success value's type.
        handleState(result, loadingFlag, onSuccess);
    }

    /**
     * Turns a Result into a new apiState and, on success, hands the value to the callback; every
     * other state field is kept.
     */
    public final <T> void handleState(Result<? extends T> result, boolean loadingFlag, Function1<? super T, Unit> function1) {
        Object value;
        MutableStateFlow stateFlow;
        IssueRequestVirtualCardUiState issueRequestVirtualCardUiState;
        BaseUiState updatedApiState;
        do {
            stateFlow = this.state;
            value = stateFlow.getValue();
            issueRequestVirtualCardUiState = (IssueRequestVirtualCardUiState)value;
            if (result instanceof Result.Success) {
                // The callback runs inside the retry loop, before compareAndSet, so it runs once
                // per attempt; a callback that itself changes state makes that attempt fail and
                // run again.
                function1.invoke((T) ((Result.Success)result).value);
                updatedApiState = BaseUiState.copy(
                        issueRequestVirtualCardUiState.apiState,
                        false,
                        null,
                        null,
                        false,
                        14
                );
            }else if(result instanceof Result.Failure){
                // A failure stores a new ErrorState built from the result's error code and
                // message.
                updatedApiState = BaseUiState.copy(
                        issueRequestVirtualCardUiState.apiState,
                        false,
                        new ErrorState(
                                ((Result.Failure)result).errorCode,
                                ((Result.Failure)result).errorMessage),
                        null,
                        false,
                        10
                );
            }
            else if(result instanceof Result.Empty){
                // Result.Empty is the only case that uses loadingFlag, passing it as the loading
                // value instead of a fixed false.
                updatedApiState = BaseUiState.copy(
                issueRequestVirtualCardUiState.apiState,
                loadingFlag,
                null,
                null,
                true, 14
        );
        }
        else{
        // A Result of any other subtype throws inside the loop, before any state is written.
        throw new IllegalStateException();
        }
        }while (!stateFlow.compareAndSet(value,
            IssueRequestVirtualCardUiState.copy(
                    issueRequestVirtualCardUiState,
                    null,
                    false,
                    null,
                    null,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    updatedApiState,
                    null,
                    null,
                    null,
                    false,
                    null,
                    false,
                    false,
                    false,
                    false,
                    null,
                    268304383
            )));
    }


    @Override
    public final void onItemsSelected(int position, ArrayList items) {

    }

    @Override
    public final void onItemSelected3(int position, Object selectedItem) {
        // Runs when the user picks an entry in the sheet; it stores the pick first and then sets
        // or clears the not-enrolled flag.
        Object value;
        IssueRequestVirtualCardUiState issueRequestVirtualCardUiState;
        VirtualCardFieldError fieldErrorCopy;

        // The sheet opened by showUserSheet delivers user objects; any other item type would fail
        // this cast with ClassCastException.
        UserAutoCompleteObj userAutoCompleteObj = (UserAutoCompleteObj) selectedItem;
        MutableStateFlow stateFlow;
        do {
            stateFlow = this.state;
            value = stateFlow.getValue();
            issueRequestVirtualCardUiState = (IssueRequestVirtualCardUiState)value;
            // Mask 29 resets the error entry tied to the user field, so a new pick removes any old
            // error about the selection.
            fieldErrorCopy = VirtualCardFieldError.copy(((IssueRequestVirtualCardUiState)value).fieldError, null, null, null, null, null, 29);
        }while (!stateFlow.compareAndSet(
                value,
                IssueRequestVirtualCardUiState.copy(
                        issueRequestVirtualCardUiState,
                        userAutoCompleteObj,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        fieldErrorCopy,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        false,
                        false,
                        false,
                        null,
                        268369918
                )
        ));
        // Reads the committed state again after the first update; in request mode, or for an
        // enrolled user, enrollment does not block the pick.
        if(((IssueRequestVirtualCardUiState) stateFlow.getValue()).isCardRequest || userAutoCompleteObj.getAmexIsEnrolled()){
            while(true) {
                value = stateFlow.getValue();
                // Writes false to the not-enrolled flag, so a flag left true by an earlier pick is
                // cleared.
                if (stateFlow.compareAndSet(value,
                        IssueRequestVirtualCardUiState.copy(
                                (IssueRequestVirtualCardUiState) value,
                                null,
                                false,
                                null,
                                null,
                                false,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                false,
                                false,
                                false,
                                false,
                                null,
                                268435423
                        )
                ))break;
            }
        } else{
            // The selected user is not enrolled for cards yet.
            while(true) {
                value = stateFlow.getValue();
                // Same field and mask as the branch above, but true, which is the flag that the
                // UserNotEnrolledBottomSheetState action later resets to false.
                if (stateFlow.compareAndSet(value,
                        IssueRequestVirtualCardUiState.copy(
                                (IssueRequestVirtualCardUiState) value,
                                null,
                                false,
                                null,
                                null,
                                false,
                                true,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                false,
                                false,
                                false,
                                false,
                                null,
                                268435423
                        )
                ))break;
            }
        }

    }
}
