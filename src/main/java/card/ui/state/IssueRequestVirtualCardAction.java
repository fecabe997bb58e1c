/*
 * Defines the actions the virtual card view model receives, each a final nested class extending
 * IssueRequestVirtualCardAction. Each one carries at most one payload field, and equals, hashCode
 * and toString work over that field alone, so two actions with the same payload compare and hash
 * as equal. DefaultApproverHandler builds UpdateSelectedUserDetails and passes it to handleEvent.
 * The String actions that call checkNotNullParameter reject null when built. The boolean actions,
 * the date actions and UpdateSelectedUserDetails store their argument without a check.
 */
package card.ui.state;

import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;

public abstract class IssueRequestVirtualCardAction {

    /**
     * Carries the spend limit exactly as entered, as a String; nothing here parses it or checks
     * its range, so a value such as "1,000" or "" passes through unchanged.
     */
    public static final class UpdateSpendLimit extends IssueRequestVirtualCardAction {
        public final String spendLimit;

        public UpdateSpendLimit(String spendLimit) {
            super();
            // Fails at once with an exception naming spendLimit when given null, which lets
            // hashCode below call spendLimit.hashCode() without a guard.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spendLimit, "spendLimit");
            this.spendLimit = spendLimit;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateSpendLimit)) {
                return false;
            }
            UpdateSpendLimit updateSpendLimit = (UpdateSpendLimit) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.spendLimit, updateSpendLimit.spendLimit)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Delegates to String.hashCode, matching equals, so equal actions hash alike and can
            // serve as set members or map keys.
            return this.spendLimit.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("UpdateSpendLimit(spendLimit=").append(this.spendLimit).append(")").toString();
        }
    }

    /**
     * A separate type from UpdateSpendLimit even though both wrap one String, so a receiver tells
     * the two limits apart by class rather than by value.
     */
    public static final class UpdateSpendLimitPerTransaction extends IssueRequestVirtualCardAction {
        public final String spendLimitPerTransaction;

        public UpdateSpendLimitPerTransaction(String spendLimitPerTransaction) {
            super();
            // Same non-null rule as UpdateSpendLimit; an empty string is still accepted.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spendLimitPerTransaction, "spendLimitPerTransaction");
            this.spendLimitPerTransaction = spendLimitPerTransaction;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateSpendLimitPerTransaction)) {
                return false;
            }
            UpdateSpendLimitPerTransaction updateSpendLimitPerTransaction = (UpdateSpendLimitPerTransaction) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.spendLimitPerTransaction, updateSpendLimitPerTransaction.spendLimitPerTransaction)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.spendLimitPerTransaction.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("UpdateSpendLimitPerTransaction(spendLimitPerTransaction=").append(this.spendLimitPerTransaction).append(")").toString();
        }
    }

    /**
     * Carries the chosen frequency as free text; the class does not limit it to any fixed set of
     * values.
     */
    public static final class UpdateSpendFrequency extends IssueRequestVirtualCardAction {
        public final String spendFrequency;

        public UpdateSpendFrequency(String spendFrequency) {
            super();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spendFrequency, "spendFrequency");
            this.spendFrequency = spendFrequency;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateSpendFrequency)) {
                return false;
            }
            UpdateSpendFrequency updateSpendFrequency = (UpdateSpendFrequency) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.spendFrequency, updateSpendFrequency.spendFrequency)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.spendFrequency.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("UpdateSpendFrequency(spendFrequency=").append(this.spendFrequency).append(")").toString();
        }
    }

    /**
     * Wraps a boolean for the frequency drop-down's expanded state. equals compares it with != and
     * hashCode uses Boolean.hashCode, so a true instance and a false instance never compare equal.
     */
    public static final class UpdateFrequencyDropDownState extends IssueRequestVirtualCardAction {
        public final boolean toExpandFrequencyDropDown;

        public UpdateFrequencyDropDownState(boolean toExpandFrequencyDropDown) {
            this.toExpandFrequencyDropDown = toExpandFrequencyDropDown;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateFrequencyDropDownState)) {
                return false;
            }
            UpdateFrequencyDropDownState updateFrequencyDropDownState = (UpdateFrequencyDropDownState) obj;
            if (this.toExpandFrequencyDropDown != updateFrequencyDropDownState.toExpandFrequencyDropDown) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(this.toExpandFrequencyDropDown);
        }

        @Override
        public final String toString() {
            return "UpdateFrequencyDropDownState(toExpandFrequencyDropDown=" + this.toExpandFrequencyDropDown + ")";
        }
    }

    /**
     * Like the other checked String actions, an empty description is allowed; only null is
     * rejected by the constructor.
     */
    public static final class UpdateDescription extends IssueRequestVirtualCardAction {
        public final String description;

        public UpdateDescription(String description) {
            super();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
            this.description = description;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateDescription)) {
                return false;
            }
            UpdateDescription updateDescription = (UpdateDescription) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, updateDescription.description)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.description.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("UpdateDescription(description=").append(this.description).append(")").toString();
        }
    }

    /**
     * Wraps the UserAutoCompleteObj chosen as the selected user. equals delegates to
     * UserAutoCompleteObj.equals through areEqual, not to the id, text and email that
     * DefaultApproverHandler compares on its own.
     */
    public static final class UpdateSelectedUserDetails extends IssueRequestVirtualCardAction {
        public final UserAutoCompleteObj selectedUser;

        /**
         * selectedUser is stored without a null check, yet hashCode calls selectedUser.hashCode(),
         * so callers must pass a non-null object.
         */
        public UpdateSelectedUserDetails(UserAutoCompleteObj selectedUser) {
            this.selectedUser = selectedUser;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateSelectedUserDetails)) {
                return false;
            }
            UpdateSelectedUserDetails updateSelectedUserDetails = (UpdateSelectedUserDetails) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selectedUser, updateSelectedUserDetails.selectedUser)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.selectedUser.hashCode();
        }

        @Override
        public final String toString() {
            return "UpdateSelectedUserDetails(selectedUser=" + this.selectedUser + ")";
        }
    }

    /**
     * Carries no payload, so every instance equals every other one. hashCode is the constant
     * Boolean.hashCode(false), and toString always reports
     * toExpandUserNotEnrolledBottomSheet=false.
     */
    public static final class UserNotEnrolledBottomSheetState extends IssueRequestVirtualCardAction {
        public UserNotEnrolledBottomSheetState() {}

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserNotEnrolledBottomSheetState)) {
                return false;
            }
            ((UserNotEnrolledBottomSheetState) obj).getClass();
            return true;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(false);
        }

        @Override
        public final String toString() {
            return "UserNotEnrolledBottomSheetState(toExpandUserNotEnrolledBottomSheet=false)";
        }

        /**
         * The int argument is not read; this constructor builds the same payload-free action as
         * the no-argument one.
         */
        public UserNotEnrolledBottomSheetState(int i) {}
    }

    /**
     * Carries the new on or off value for the per-transaction limit. toString prints it under the
     * label HasLimitPerTransaction rather than the class name.
     */
    public static final class HasLimitPerTransactionChanged extends IssueRequestVirtualCardAction {
        public final boolean hasLimitPerTransaction;

        public HasLimitPerTransactionChanged(boolean hasLimitPerTransaction) {
            this.hasLimitPerTransaction = hasLimitPerTransaction;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HasLimitPerTransactionChanged)) {
                return false;
            }
            HasLimitPerTransactionChanged hasLimitPerTransactionChanged = (HasLimitPerTransactionChanged) obj;
            if (this.hasLimitPerTransaction != hasLimitPerTransactionChanged.hasLimitPerTransaction) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(this.hasLimitPerTransaction);
        }

        @Override
        public final String toString() {
            return "HasLimitPerTransaction(hasLimitPerTransaction=" + this.hasLimitPerTransaction + ")";
        }
    }

    /**
     * Same shape as HasLimitPerTransactionChanged, for the MCC check flag; toString prints the
     * label HasMccCheck.
     */
    public static final class HasMccCheckChanged extends IssueRequestVirtualCardAction {
        public final boolean hasMccCheck;

        public HasMccCheckChanged(boolean hasMccCheck) {
            this.hasMccCheck = hasMccCheck;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HasMccCheckChanged)) {
                return false;
            }
            HasMccCheckChanged hasMccCheckChanged = (HasMccCheckChanged) obj;
            if (this.hasMccCheck != hasMccCheckChanged.hasMccCheck) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(this.hasMccCheck);
        }

        @Override
        public final String toString() {
            return "HasMccCheck(hasMccCheck=" + this.hasMccCheck + ")";
        }
    }

    /**
     * Carries the card name text; the constructor rejects null but accepts empty or blank names.
     */
    public static final class UpdateCardName extends IssueRequestVirtualCardAction {
        public final String cardName;

        public UpdateCardName(String cardName) {
            super();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardName, "cardName");
            this.cardName = cardName;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateCardName)) {
                return false;
            }
            UpdateCardName updateCardName = (UpdateCardName) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardName, updateCardName.cardName)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.cardName.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("UpdateCardName(cardName=").append(this.cardName).append(")").toString();
        }
    }

    /**
     * Carries the start date as a String in whatever format the caller used; nothing here parses
     * it or checks it against UpdateCardValidToDate.
     */
    public static final class UpdateCardValidFromDate extends IssueRequestVirtualCardAction {
        public final String validFrom;

        public UpdateCardValidFromDate(String validFrom) {
            // validFrom is taken without a null check, but hashCode calls validFrom.hashCode().
            // Callers must therefore pass a non-null string, even though equals alone would accept
            // null through areEqual.
            this.validFrom = validFrom;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateCardValidFromDate)) {
                return false;
            }
            UpdateCardValidFromDate updateCardValidFromDate = (UpdateCardValidFromDate) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.validFrom, updateCardValidFromDate.validFrom)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.validFrom.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("UpdateCardValidFromDate(validFrom=").append(this.validFrom).append(")").toString();
        }
    }

    /**
     * The end-date counterpart of UpdateCardValidFromDate. It also stores its value without a
     * check, so the same non-null rule holds for hashing.
     */
    public static final class UpdateCardValidToDate extends IssueRequestVirtualCardAction {
        public final String validTo;

        public UpdateCardValidToDate(String validTo) {
            this.validTo = validTo;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateCardValidToDate)) {
                return false;
            }
            UpdateCardValidToDate updateCardValidToDate = (UpdateCardValidToDate) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.validTo, updateCardValidToDate.validTo)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.validTo.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("UpdateCardValidToDate(validTo=").append(this.validTo).append(")").toString();
        }
    }
}
