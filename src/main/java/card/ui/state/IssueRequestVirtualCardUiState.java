/*
 * Holds one immutable snapshot of the virtual card issue/request screen: form values, limit and
 * policy ids, flags and the selected user. The view model keeps these snapshots in a
 * MutableStateFlow. It changes them only by building a new instance through copy$default with a
 * bit mask, often inside a compareAndSet retry loop as DefaultApproverHandler does. equals,
 * hashCode and toString cover all 28 fields, and StateFlow skips a value equal to the current one,
 * so a copy whose fields are all identical does not notify collectors. The int constructor
 * supplies the starting values.
 */
package card.ui.state;

import b2.q2_2;

import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;

import app.status.BaseUiState;

public final class IssueRequestVirtualCardUiState {
    /**
     * Required non-null by both the constructor and copy$default; starts as new BaseUiState(0).
     */
    public final BaseUiState apiState;
    /**
     * Every String field except cardType may be null and starts as null. In hashCode each null
     * counts as 0, and equals uses areEqual, so null equals only null.
     */
    public final String cardId;
    public final String cardLifecycleLimitId;
    public final String cardName;
    public final String cardPolicyId;
    public final String cardPolicyName;
    /**
     * The only String field that must be non-null; the starting state sets it to "virtual".
     */
    public final String cardType;
    public final String cardValidFrom;
    public final String cardValidTo;
    public final String cardVelocityLimitId;
    public final String cardVelocityLimitIdForTransaction;
    public final String description;
    /**
     * DefaultApproverHandler sets this to true when the user has a non-empty default approver id;
     * that handler never sets it back to false.
     */
    public final boolean hasDefaultApprover;
    public final boolean hasLimitPerTransaction;
    public final boolean hasMccCheck;
    public final boolean isActivated;
    public final boolean isEditCase;
    public final boolean isFrequencyDropDownExpanded;
    public final boolean isRefreshNeeded;
    public final String parentCardId;
    /**
     * Both limit amounts are kept as entered text, not numbers, matching the String payloads of
     * UpdateSpendLimit and UpdateSpendLimitPerTransaction.
     */
    public final String spendLimitAmount;
    public final String spendLimitAmountPerTransaction;
    public final String spendLimitFrequency;
    /**
     * Required non-null; starts as new VirtualCardFieldError(0).
     */
    public final VirtualCardFieldError fieldError;
    public final boolean isUserNotEnrolledBottomSheetExpanded;
    /**
     * Filled from the constructor parameter isExampleCardRequest and printed by toString under
     * that parameter's name.
     */
    public final boolean isCardRequest;
    public final boolean toCloseCurrentScreen;
    /**
     * Required non-null and starts as an empty UserAutoCompleteObj rather than null, so
     * DefaultApproverHandler can read its id, text and email without a null check.
     */
    public final UserAutoCompleteObj selectedUserDetails;

    public IssueRequestVirtualCardUiState() {
        // Delegates to the int constructor, whose argument is not read, so both constructors build
        // the same default state.
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IssueRequestVirtualCardUiState)) {
            return false;
        }
        IssueRequestVirtualCardUiState issueRequestVirtualCardUiState = (IssueRequestVirtualCardUiState) obj;
        // selectedUserDetails is compared through UserAutoCompleteObj.equals, so two selections
        // holding the same id, text and email count as equal only if that class says so.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selectedUserDetails, issueRequestVirtualCardUiState.selectedUserDetails)) {
            return false;
        }
        if (this.hasDefaultApprover != issueRequestVirtualCardUiState.hasDefaultApprover) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardPolicyId, issueRequestVirtualCardUiState.cardPolicyId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardPolicyName, issueRequestVirtualCardUiState.cardPolicyName)) {
            return false;
        }
        if (this.toCloseCurrentScreen != issueRequestVirtualCardUiState.toCloseCurrentScreen) {
            return false;
        }
        if (this.isUserNotEnrolledBottomSheetExpanded != issueRequestVirtualCardUiState.isUserNotEnrolledBottomSheetExpanded) {
            return false;
        }
        if (this.isFrequencyDropDownExpanded != issueRequestVirtualCardUiState.isFrequencyDropDownExpanded) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardType, issueRequestVirtualCardUiState.cardType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, issueRequestVirtualCardUiState.description)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardName, issueRequestVirtualCardUiState.cardName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.spendLimitFrequency, issueRequestVirtualCardUiState.spendLimitFrequency)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.spendLimitAmount, issueRequestVirtualCardUiState.spendLimitAmount)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardValidTo, issueRequestVirtualCardUiState.cardValidTo)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardValidFrom, issueRequestVirtualCardUiState.cardValidFrom)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.parentCardId, issueRequestVirtualCardUiState.parentCardId)) {
            return false;
        }
        if (this.isCardRequest != issueRequestVirtualCardUiState.isCardRequest) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fieldError, issueRequestVirtualCardUiState.fieldError)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.apiState, issueRequestVirtualCardUiState.apiState)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardVelocityLimitId, issueRequestVirtualCardUiState.cardVelocityLimitId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardLifecycleLimitId, issueRequestVirtualCardUiState.cardLifecycleLimitId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardVelocityLimitIdForTransaction, issueRequestVirtualCardUiState.cardVelocityLimitIdForTransaction)) {
            return false;
        }
        if (this.isEditCase != issueRequestVirtualCardUiState.isEditCase) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.spendLimitAmountPerTransaction, issueRequestVirtualCardUiState.spendLimitAmountPerTransaction)) {
            return false;
        }
        if (this.hasLimitPerTransaction != issueRequestVirtualCardUiState.hasLimitPerTransaction) {
            return false;
        }
        if (this.hasMccCheck != issueRequestVirtualCardUiState.hasMccCheck) {
            return false;
        }
        if (this.isActivated != issueRequestVirtualCardUiState.isActivated) {
            return false;
        }
        if (this.isRefreshNeeded != issueRequestVirtualCardUiState.isRefreshNeeded) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardId, issueRequestVirtualCardUiState.cardId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the hash as a chain that multiplies by 31, field by field in the same order
        // equals uses. The boolean fields and cardType are passed to the q2_2.b and a0.b_2.b calls
        // together with the running value and 31, and each nullable String adds 0 when null.
        int withHasDefaultApprover = q2_2.b(this.selectedUserDetails.hashCode() * 31, 31, this.hasDefaultApprover);
        int i = 0;
        String policyId = this.cardPolicyId;
        int withPolicyId = (withHasDefaultApprover + (policyId == null ? 0 : policyId.hashCode())) * 31;
        String policyName = this.cardPolicyName;
        int withCardType = a0.b_2.b(q2_2.b(q2_2.b(q2_2.b((withPolicyId + (policyName == null ? 0 : policyName.hashCode())) * 31, 31, this.toCloseCurrentScreen), 31, this.isUserNotEnrolledBottomSheetExpanded), 31, this.isFrequencyDropDownExpanded), 31, this.cardType);
        String desc = this.description;
        int withDescription = (withCardType + (desc == null ? 0 : desc.hashCode())) * 31;
        String name = this.cardName;
        int withCardName = (withDescription + (name == null ? 0 : name.hashCode())) * 31;
        String frequency = this.spendLimitFrequency;
        int withFrequency = (withCardName + (frequency == null ? 0 : frequency.hashCode())) * 31;
        String amount = this.spendLimitAmount;
        int withAmount = (withFrequency + (amount == null ? 0 : amount.hashCode())) * 31;
        String validTo = this.cardValidTo;
        int withValidTo = (withAmount + (validTo == null ? 0 : validTo.hashCode())) * 31;
        String validFrom = this.cardValidFrom;
        int withValidFrom = (withValidTo + (validFrom == null ? 0 : validFrom.hashCode())) * 31;
        String parentId = this.parentCardId;
        int withCardRequest = q2_2.b((withValidFrom + (parentId == null ? 0 : parentId.hashCode())) * 31, 31, this.isCardRequest);
        // fieldError and apiState are hashed without a null check; the constructor's non-null rule
        // for them is what makes this hold.
        int withFieldError = (this.fieldError.hashCode() + withCardRequest) * 31;
        int withApiState = (this.apiState.hashCode() + withFieldError) * 31;
        String velocityLimitId = this.cardVelocityLimitId;
        int withVelocityLimitId = (withApiState + (velocityLimitId == null ? 0 : velocityLimitId.hashCode())) * 31;
        String lifecycleLimitId = this.cardLifecycleLimitId;
        int withLifecycleLimitId = (withVelocityLimitId + (lifecycleLimitId == null ? 0 : lifecycleLimitId.hashCode())) * 31;
        String velocityLimitIdForTransaction = this.cardVelocityLimitIdForTransaction;
        int withEditCase = q2_2.b((withLifecycleLimitId + (velocityLimitIdForTransaction == null ? 0 : velocityLimitIdForTransaction.hashCode())) * 31, 31, this.isEditCase);
        String amountPerTransaction = this.spendLimitAmountPerTransaction;
        int withRefreshNeeded = q2_2.b(q2_2.b(q2_2.b(q2_2.b((withEditCase + (amountPerTransaction == null ? 0 : amountPerTransaction.hashCode())) * 31, 31, this.hasLimitPerTransaction), 31, this.hasMccCheck), 31, this.isActivated), 31, this.isRefreshNeeded);
        String id = this.cardId;
        if (id != null) {
            i = id.hashCode();
        }
        // cardId is added last with no multiply after it, which closes the chain.
        return withRefreshNeeded + i;
    }

    @Override
    public final String toString() {
        // Lists all 28 fields in constructor order as name=value pairs; a null String prints as
        // "null".
        StringBuilder sb = new StringBuilder("IssueRequestVirtualCardUiState(selectedUserDetails=");
        sb.append(this.selectedUserDetails);
        sb.append(", hasDefaultApprover=");
        sb.append(this.hasDefaultApprover);
        sb.append(", cardPolicyId=");
        sb.append(this.cardPolicyId);
        sb.append(", cardPolicyName=");
        sb.append(this.cardPolicyName);
        sb.append(", toCloseCurrentScreen=");
        sb.append(this.toCloseCurrentScreen);
        sb.append(", isUserNotEnrolledBottomSheetExpanded=");
        sb.append(this.isUserNotEnrolledBottomSheetExpanded);
        sb.append(", isFrequencyDropDownExpanded=");
        sb.append(this.isFrequencyDropDownExpanded);
        sb.append(", cardType=");
        sb.append(this.cardType);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", cardName=");
        sb.append(this.cardName);
        sb.append(", spendLimitFrequency=");
        sb.append(this.spendLimitFrequency);
        sb.append(", spendLimitAmount=");
        sb.append(this.spendLimitAmount);
        sb.append(", cardValidTo=");
        sb.append(this.cardValidTo);
        sb.append(", cardValidFrom=");
        sb.append(this.cardValidFrom);
        sb.append(", parentCardId=");
        sb.append(this.parentCardId);
        // isCardRequest is printed under the label isExampleCardRequest, so a search of logs for
        // isCardRequest will not find it.
        sb.append(", isExampleCardRequest=");
        sb.append(this.isCardRequest);
        sb.append(", fieldError=");
        sb.append(this.fieldError);
        sb.append(", apiState=");
        sb.append(this.apiState);
        sb.append(", cardVelocityLimitId=");
        sb.append(this.cardVelocityLimitId);
        sb.append(", cardLifecycleLimitId=");
        sb.append(this.cardLifecycleLimitId);
        sb.append(", cardVelocityLimitIdForTransaction=");
        sb.append(this.cardVelocityLimitIdForTransaction);
        sb.append(", isEditCase=");
        sb.append(this.isEditCase);
        sb.append(", spendLimitAmountPerTransaction=");
        sb.append(this.spendLimitAmountPerTransaction);
        sb.append(", hasLimitPerTransaction=");
        sb.append(this.hasLimitPerTransaction);
        sb.append(", hasMccCheck=");
        sb.append(this.hasMccCheck);
        sb.append(", isActivated=");
        sb.append(this.isActivated);
        sb.append(", isRefreshNeeded=");
        sb.append(this.isRefreshNeeded);
        sb.append(", cardId=");
        return sb.append(this.cardId).append(")").toString();
    }

    /**
     * Takes every field in the order that equals, hashCode, toString and the mask bits of
     * copy$default all follow. Only selectedUserDetails, cardType, fieldError and apiState are
     * checked for null, and those checks run before any field is assigned, so a failed check
     * leaves no half-built object.
     */
    public IssueRequestVirtualCardUiState(UserAutoCompleteObj selectedUserDetails, boolean hasDefaultApprover, String cardPolicyId, String cardPolicyName,
                                          boolean toCloseCurrentScreen, boolean isUserNotEnrolledBottomSheetExpanded, boolean isFrequencyDropDownExpanded, String cardType,
                                          String description, String cardName, String spendLimitFrequency, String spendLimitAmount, String cardValidTo, String cardValidFrom,
                                          String parentCardId, boolean isExampleCardRequest, VirtualCardFieldError fieldError, BaseUiState apiState, String cardVelocityLimitId,
                                          String cardLifecycleLimitId, String cardVelocityLimitIdForTransaction, boolean isEditCase, String spendLimitAmountPerTransaction,
                                          boolean hasLimitPerTransaction, boolean hasMccCheck, boolean isActivated, boolean isRefreshNeeded, String cardId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedUserDetails, "selectedUserDetails");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardType, "cardType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fieldError, "fieldError");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiState, "apiState");
        this.selectedUserDetails = selectedUserDetails;
        this.hasDefaultApprover = hasDefaultApprover;
        this.cardPolicyId = cardPolicyId;
        this.cardPolicyName = cardPolicyName;
        this.toCloseCurrentScreen = toCloseCurrentScreen;
        this.isUserNotEnrolledBottomSheetExpanded = isUserNotEnrolledBottomSheetExpanded;
        this.isFrequencyDropDownExpanded = isFrequencyDropDownExpanded;
        this.cardType = cardType;
        this.description = description;
        this.cardName = cardName;
        this.spendLimitFrequency = spendLimitFrequency;
        this.spendLimitAmount = spendLimitAmount;
        this.cardValidTo = cardValidTo;
        this.cardValidFrom = cardValidFrom;
        this.parentCardId = parentCardId;
        this.isCardRequest = isExampleCardRequest;
        this.fieldError = fieldError;
        this.apiState = apiState;
        this.cardVelocityLimitId = cardVelocityLimitId;
        this.cardLifecycleLimitId = cardLifecycleLimitId;
        this.cardVelocityLimitIdForTransaction = cardVelocityLimitIdForTransaction;
        this.isEditCase = isEditCase;
        this.spendLimitAmountPerTransaction = spendLimitAmountPerTransaction;
        this.hasLimitPerTransaction = hasLimitPerTransaction;
        this.hasMccCheck = hasMccCheck;
        this.isActivated = isActivated;
        this.isRefreshNeeded = isRefreshNeeded;
        this.cardId = cardId;
    }

    public IssueRequestVirtualCardUiState(int i) {
        // The starting state: all booleans are false, the nullable Strings are null, and cardType
        // is "virtual". selectedUserDetails, fieldError and apiState get fresh default objects,
        // and the int argument is not read.
        this(new UserAutoCompleteObj(), false, null, null, false, false, false, "virtual", null, null, null, null, null, null, null, false, new VirtualCardFieldError(0), new BaseUiState(0), null, null, null, false, null, false, false, false, false, null);
    }

    /** The copy its callers make: each argument whose bit is set in mask keeps the current value. */
    public static IssueRequestVirtualCardUiState copy(IssueRequestVirtualCardUiState state, UserAutoCompleteObj selectedUserDetails, boolean hasDefaultApprover, String cardPolicyId, String cardPolicyName, boolean toCloseCurrentScreen, boolean isUserNotEnrolledBottomSheetExpanded, boolean isFrequencyDropDownExpanded, String cardType, String description, String cardName, String spendLimitFrequency, String spendLimitAmount, String cardValidTo, String cardValidFrom, String parentCardId, boolean isExampleCardRequest, VirtualCardFieldError fieldError, BaseUiState apiState, String cardVelocityLimitId, String cardLifecycleLimitId, String cardVelocityLimitIdForTransaction, boolean isEditCase, String spendLimitAmountPerTransaction, boolean hasLimitPerTransaction, boolean hasMccCheck, boolean isActivated, boolean isRefreshNeeded, String cardId, int mask) {
        // Passes every argument and the mask straight through, so it behaves exactly like
        // copy$default.
        return copy$default(state, selectedUserDetails, hasDefaultApprover, cardPolicyId, cardPolicyName, toCloseCurrentScreen, isUserNotEnrolledBottomSheetExpanded, isFrequencyDropDownExpanded, cardType, description, cardName, spendLimitFrequency, spendLimitAmount, cardValidTo, cardValidFrom, parentCardId, isExampleCardRequest, fieldError, apiState, cardVelocityLimitId, cardLifecycleLimitId, cardVelocityLimitIdForTransaction, isEditCase, spendLimitAmountPerTransaction, hasLimitPerTransaction, hasMccCheck, isActivated, isRefreshNeeded, cardId, mask);
    }

    public static IssueRequestVirtualCardUiState copy$default(IssueRequestVirtualCardUiState state, UserAutoCompleteObj selectedUserDetails, boolean hasDefaultApprover, String cardPolicyId, String cardPolicyName, boolean toCloseCurrentScreen, boolean isUserNotEnrolledBottomSheetExpanded, boolean isFrequencyDropDownExpanded, String cardType, String description, String cardName, String spendLimitFrequency, String spendLimitAmount, String cardValidTo, String cardValidFrom, String parentCardId, boolean isExampleCardRequest, VirtualCardFieldError fieldError, BaseUiState apiState, String cardVelocityLimitId, String cardLifecycleLimitId, String cardVelocityLimitIdForTransaction, boolean isEditCase, String spendLimitAmountPerTransaction, boolean hasLimitPerTransaction, boolean hasMccCheck, boolean isActivated, boolean isRefreshNeeded, String cardId, int mask) {
        // The value 1 << k of mask selects the k-th field in constructor order, from 1 for
        // selectedUserDetails up to 134217728 for cardId. A set bit keeps the field from state and
        // a clear bit takes the argument. Example: to change only cardName (512), pass 268435455 -
        // 512 = 268434943; with mask 0 every argument is used as given.
        UserAutoCompleteObj newSelectedUserDetails = (mask & 1) != 0 ? state.selectedUserDetails : selectedUserDetails;
        boolean newHasDefaultApprover = (mask & 2) != 0 ? state.hasDefaultApprover : hasDefaultApprover;
        String newCardPolicyId = (mask & 4) != 0 ? state.cardPolicyId : cardPolicyId;
        String newCardPolicyName = (mask & 8) != 0 ? state.cardPolicyName : cardPolicyName;
        boolean newToCloseCurrentScreen = (mask & 16) != 0 ? state.toCloseCurrentScreen : toCloseCurrentScreen;
        boolean newIsUserNotEnrolledBottomSheetExpanded = (mask & 32) != 0 ? state.isUserNotEnrolledBottomSheetExpanded : isUserNotEnrolledBottomSheetExpanded;
        boolean newIsFrequencyDropDownExpanded = (mask & 64) != 0 ? state.isFrequencyDropDownExpanded : isFrequencyDropDownExpanded;
        String newCardType = (mask & 128) != 0 ? state.cardType : cardType;
        String newDescription = (mask & 256) != 0 ? state.description : description;
        String newCardName = (mask & 512) != 0 ? state.cardName : cardName;
        String newSpendLimitFrequency = (mask & 1024) != 0 ? state.spendLimitFrequency : spendLimitFrequency;
        String newSpendLimitAmount = (mask & 2048) != 0 ? state.spendLimitAmount : spendLimitAmount;
        String newCardValidTo = (mask & 4096) != 0 ? state.cardValidTo : cardValidTo;
        String newCardValidFrom = (mask & 8192) != 0 ? state.cardValidFrom : cardValidFrom;
        String newParentCardId = (mask & 16384) != 0 ? state.parentCardId : parentCardId;
        boolean newIsExampleCardRequest = (mask & 32768) != 0 ? state.isCardRequest : isExampleCardRequest;
        VirtualCardFieldError newFieldError = (mask & 65536) != 0 ? state.fieldError : fieldError;
        BaseUiState newApiState = (mask & 131072) != 0 ? state.apiState : apiState;
        String newCardVelocityLimitId = (mask & 262144) != 0 ? state.cardVelocityLimitId : cardVelocityLimitId;
        String newCardLifecycleLimitId = (mask & 524288) != 0 ? state.cardLifecycleLimitId : cardLifecycleLimitId;
        String newCardVelocityLimitIdForTransaction = (mask & 1048576) != 0 ? state.cardVelocityLimitIdForTransaction : cardVelocityLimitIdForTransaction;
        boolean newIsEditCase = (mask & 2097152) != 0 ? state.isEditCase : isEditCase;
        String newSpendLimitAmountPerTransaction = (mask & 4194304) != 0 ? state.spendLimitAmountPerTransaction : spendLimitAmountPerTransaction;
        boolean newHasLimitPerTransaction = (mask & 8388608) != 0 ? state.hasLimitPerTransaction : hasLimitPerTransaction;
        boolean newHasMccCheck = (mask & 16777216) != 0 ? state.hasMccCheck : hasMccCheck;
        boolean newIsActivated = (mask & 33554432) != 0 ? state.isActivated : isActivated;
        boolean newIsRefreshNeeded = (mask & 67108864) != 0 ? state.isRefreshNeeded : isRefreshNeeded;
        // 134217728 is the highest bit read, so any higher bits in mask have no effect.
        String newCardId = (mask & 134217728) != 0 ? state.cardId : cardId;
        // Dereferences state so that a null state fails here, even when mask is 0 and no field was
        // read from it.
        state.getClass();
        // These checks apply to the resolved values, not the arguments. Passing null for
        // selectedUserDetails is fine when its bit keeps the current value, but it fails when that
        // bit is clear.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newSelectedUserDetails, "selectedUserDetails");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newCardType, "cardType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newFieldError, "fieldError");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newApiState, "apiState");
        // Always returns a new instance; state itself is never changed, which is what lets the
        // callers' compareAndSet loops detect a concurrent replacement.
        return new IssueRequestVirtualCardUiState(newSelectedUserDetails, newHasDefaultApprover, newCardPolicyId, newCardPolicyName, newToCloseCurrentScreen, newIsUserNotEnrolledBottomSheetExpanded, newIsFrequencyDropDownExpanded, newCardType, newDescription, newCardName, newSpendLimitFrequency, newSpendLimitAmount, newCardValidTo, newCardValidFrom, newParentCardId, newIsExampleCardRequest, newFieldError, newApiState, newCardVelocityLimitId, newCardLifecycleLimitId, newCardVelocityLimitIdForTransaction, newIsEditCase, newSpendLimitAmountPerTransaction, newHasLimitPerTransaction, newHasMccCheck, newIsActivated, newIsRefreshNeeded, newCardId);
    }

    /**
     * Accessors for the dates, the limit flags and the amounts; the other fields are public final
     * and read directly, as DefaultApproverHandler does with selectedUserDetails.
     */
    public final String getCardValidFrom() {
        return this.cardValidFrom;
    }

    public final String getCardValidTo() {
        return this.cardValidTo;
    }

    public final boolean getHasLimitPerTransaction() {
        return this.hasLimitPerTransaction;
    }

    public final boolean getHasMccCheck() {
        return this.hasMccCheck;
    }

    public final String getSpendLimitAmount() {
        return this.spendLimitAmount;
    }

    public final String getSpendLimitAmountPerTransaction() {
        return this.spendLimitAmountPerTransaction;
    }

    public final String getSpendLimitFrequency() {
        return this.spendLimitFrequency;
    }
}
