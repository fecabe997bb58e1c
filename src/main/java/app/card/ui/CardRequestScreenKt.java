package app.card.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import card.ui.state.IssueRequestVirtualCardUiState;
import card.ui.state.IssueRequestVirtualCardViewModel;
import card.ui.state.VirtualCardFieldError;
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;
import listeners.BindingEntryLookup;

/**
 * The issue/request virtual card screen's helpers under the names the card settings form
 * (CardSettingsContent) calls them by: the form reads the screen state through {@link #uiState} and
 * opens the not-enrolled user's sheet through {@link #ApproverSearchContent}.
 */
public final class CardRequestScreenKt {
    private CardRequestScreenKt() {
    }

    /** The screen state held by {@code state}, under the form's names. */
    public static FormState uiState(State state) {
        return new FormState(IssueRequestVirtualCardScreenKt.unwrapCardState(state));
    }

    /** The sheet telling that the chosen user is not enrolled for cards (VirtualCardRequestContent). */
    public static void ApproverSearchContent(String userName, IssueRequestVirtualCardViewModel viewModel, FragmentManager fragmentManager,
            BindingEntryLookup onDismiss, NavController navController, Composer composer, int changed) {
        IssueRequestVirtualCardScreenKt.VirtualCardRequestContent(userName, viewModel, fragmentManager, onDismiss, navController, composer, changed);
    }

    /** One IssueRequestVirtualCardUiState under the names the form reads. */
    public static final class FormState {
        public final IssueRequestVirtualCardUiState state;
        /** The edit-limits case (isEditCase). */
        public final boolean isEditing;
        public final boolean isCardRequest;
        /** The user the card is issued to or the request's approver (selectedUserDetails). */
        public final UserAutoCompleteObj approver;
        /** The not-enrolled user's sheet is open (isUserNotEnrolledBottomSheetExpanded). */
        public final boolean isApproverSearchVisible;
        /** The user has a default approver, which cannot be changed (hasDefaultApprover). */
        public final boolean isApproverLocked;
        /** The card is active, so its start date stays (isActivated). */
        public final boolean isValidFromLocked;
        public final String cardName;
        public final String description;
        public final String cardId;
        /** fieldError */
        public final VirtualCardFieldError validationErrors;

        public FormState(IssueRequestVirtualCardUiState state) {
            this.state = state;
            this.isEditing = state.isEditCase;
            this.isCardRequest = state.isCardRequest;
            this.approver = state.selectedUserDetails;
            this.isApproverSearchVisible = state.isUserNotEnrolledBottomSheetExpanded;
            this.isApproverLocked = state.hasDefaultApprover;
            this.isValidFromLocked = state.isActivated;
            this.cardName = state.cardName;
            this.description = state.description;
            this.cardId = state.cardId;
            this.validationErrors = state.fieldError;
        }

        public String getLimitAmount() {
            return state.spendLimitAmount;
        }

        public String getLimitFrequency() {
            return state.spendLimitFrequency;
        }

        public boolean hasTransactionLimit() {
            return state.hasLimitPerTransaction;
        }

        public String getTransactionLimit() {
            return state.spendLimitAmountPerTransaction;
        }

        public boolean hasMccRestriction() {
            return state.hasMccCheck;
        }

        public String getValidFrom() {
            return state.cardValidFrom;
        }

        public String getValidTo() {
            return state.cardValidTo;
        }
    }
}
