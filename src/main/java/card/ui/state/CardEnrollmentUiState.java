/*
 * Immutable snapshot of the card-enrollment screen: request status, user, which enrollment sheet
 * applies, phone and verification fields, consent flags, the SSN text field, date-picker state, a
 * list of states and per-field errors. A change means building a new instance, usually through
 * copy$default, not mutating one. equals and hashCode cover all seventeen fields, so two snapshots
 * with the same contents compare equal and hash alike.
 */
package card.ui.state;

import app.status.BaseUiState;
import b2.q2_2;
import com.zoho.expense.expenseV2.common.model.User;
import com.zoho.expense.model.meta.StateDetails;

import java.util.ArrayList;
import java.util.List;

public final class CardEnrollmentUiState {
    /**
     * Must not be null: hashCode calls apiState.hashCode() directly.
     */
    public final BaseUiState apiState;
    /**
     * Also dereferenced in hashCode without a null check; the default constructor supplies an
     * empty User.
     */
    public final User userDetails;
    /**
     * Which EnrollmentState sheet applies; null in the default state, and equals and hashCode
     * accept null here.
     */
    public final EnrollmentState sheetConstant;
    public final String messageId;
    public final String countryCode;
    public final String phoneNumber;
    /**
     * modulus and exponent, like messageId, countryCode and phoneNumber, start as null and are
     * handled as nullable in equals and hashCode.
     */
    public final String modulus;
    public final String exponent;
    public final boolean sheetLoading;
    public final boolean isInHouseCardEnrollment;
    public final boolean hasConsent;
    public final boolean hasSecondaryConsent;
    /**
     * Never null in the default state, and hashCode calls ssn.hashCode() without a check, so
     * callers must not pass null.
     */
    public final androidx.compose.ui.text.input.TextFieldValue ssn;
    public final boolean showDatePicker;
    /**
     * Nullable; hashCode counts a null date as 0.
     */
    public final Long dateInMillis;
    /**
     * Empty list by default; must not be null, since hashCode dereferences it.
     */
    public final List<StateDetails> states;
    public final FieldError fieldError;

    /**
     * Default state: a fresh BaseUiState(0), an empty User, an empty text field, an empty list and
     * a FieldError with no errors, with every flag false and every other reference null; the int
     * argument is not read.
     */
    public CardEnrollmentUiState(int ignored) {
        this(new BaseUiState(0),
                new User(),
                null, null, null, null, null, null, false, false, false, false, app.ui.components.ComposeValues.emptyTextFieldValue(), false, null,
                kotlin.collections.CollectionsKt.emptyList(), new FieldError(0));
    }

    public CardEnrollmentUiState(BaseUiState apiState, User userDetails, EnrollmentState sheetConstant, String messageId, String countryCode, String phoneNumber, String modulus, String exponent, boolean sheetLoading, boolean isInHouseCardEnrollment, boolean hasConsent, boolean hasSecondaryConsent, androidx.compose.ui.text.input.TextFieldValue ssn, boolean showDatePicker, Long dateInMillis, List<? extends StateDetails> states, FieldError fieldError) {
        this.apiState = apiState;
        this.userDetails = userDetails;
        this.sheetConstant = sheetConstant;
        this.messageId = messageId;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.modulus = modulus;
        this.exponent = exponent;
        this.sheetLoading = sheetLoading;
        this.isInHouseCardEnrollment = isInHouseCardEnrollment;
        this.hasConsent = hasConsent;
        this.hasSecondaryConsent = hasSecondaryConsent;
        this.ssn = ssn;
        this.showDatePicker = showDatePicker;
        this.dateInMillis = dateInMillis;
        // Stores the given list reference itself, so later changes to a mutable list passed here
        // show through this state.
        this.states = (List<StateDetails>) states;
        this.fieldError = fieldError;
    }

    public CardEnrollmentUiState() {
        this(0);
    }

    // Each set bit in mask keeps the source's value for the matching field.
    public static CardEnrollmentUiState copy$default(CardEnrollmentUiState source, BaseUiState apiState, User userDetails, EnrollmentState sheetConstant, String messageId, String countryCode, String phoneNumber, String modulus, String exponent, boolean sheetLoading, boolean isInHouseCardEnrollment, boolean hasConsent, boolean hasSecondaryConsent, androidx.compose.ui.text.input.TextFieldValue ssn, boolean showDatePicker, Long dateInMillis, ArrayList states, FieldError fieldError, int mask) {
        // Example: mask 0x1FEFF sets every bit but 0x100, so the copy keeps all seventeen source
        // values except sheetLoading, which comes from the argument; mask 0 takes every field from
        // the arguments.
        apiState = (mask & 1) != 0 ? source.apiState : apiState;
        userDetails = (mask & 2) != 0 ? source.userDetails : userDetails;
        sheetConstant = (mask & 4) != 0 ? source.sheetConstant : sheetConstant;
        messageId = (mask & 8) != 0 ? source.messageId : messageId;
        countryCode = (mask & 0x10) != 0 ? source.countryCode : countryCode;
        phoneNumber = (mask & 0x20) != 0 ? source.phoneNumber : phoneNumber;
        modulus = (mask & 0x40) != 0 ? source.modulus : modulus;
        exponent = (mask & 0x80) != 0 ? source.exponent : exponent;
        sheetLoading = (mask & 0x100) != 0 ? source.sheetLoading : sheetLoading;
        isInHouseCardEnrollment = (mask & 0x200) != 0 ? source.isInHouseCardEnrollment : isInHouseCardEnrollment;
        hasConsent = (mask & 0x400) != 0 ? source.hasConsent : hasConsent;
        hasSecondaryConsent = (mask & 0x800) != 0 ? source.hasSecondaryConsent : hasSecondaryConsent;
        ssn = (mask & 0x1000) != 0 ? source.ssn : ssn;
        showDatePicker = (mask & 0x2000) != 0 ? source.showDatePicker : showDatePicker;
        dateInMillis = (mask & 0x4000) != 0 ? source.dateInMillis : dateInMillis;
        // Goes through a local because the parameter is typed ArrayList while source.states is a
        // List; the copy may therefore share the source's list.
        List stateList = (mask & 0x8000) != 0 ? source.states : states;
        fieldError = (mask & 0x10000) != 0 ? source.fieldError : fieldError;
        return new CardEnrollmentUiState(apiState, userDetails, sheetConstant, messageId, countryCode, phoneNumber, modulus, exponent, sheetLoading, isInHouseCardEnrollment, hasConsent, hasSecondaryConsent, ssn, showDatePicker, dateInMillis, stateList, fieldError);
    }

    public final FieldError getFieldError() {
        return this.fieldError;
    }

    public final User getUserDetails() {
        return this.userDetails;
    }

    public String toString() {
        return "CardEnrollmentUiState(apiState=" + this.apiState + ", userDetails=" + this.userDetails + ", sheetConstant=" + this.sheetConstant + ", messageId=" + this.messageId + ", countryCode=" + this.countryCode + ", phoneNumber=" + this.phoneNumber + ", modulus=" + this.modulus + ", exponent=" + this.exponent + ", sheetLoading=" + this.sheetLoading + ", isInHouseCardEnrollment=" + this.isInHouseCardEnrollment + ", hasConsent=" + this.hasConsent + ", hasSecondaryConsent=" + this.hasSecondaryConsent + ", ssn=" + this.ssn + ", showDatePicker=" + this.showDatePicker + ", dateInMillis=" + this.dateInMillis + ", states=" + this.states + ", fieldError=" + this.fieldError + ')';
    }

    @Override
    public int hashCode() {
        // Combines fields in declaration order with the multiplier 31; nullable String and Long
        // fields count as 0 when null, while non-null fields are dereferenced directly and throw
        // on null, and int overflow simply wraps.
        int result = this.apiState.hashCode();
        result = ((result * 31 + this.userDetails.hashCode()) * 31 + (this.sheetConstant == null ? 0 : this.sheetConstant.hashCode())) * 31;
        String value = this.messageId;
        result += (value == null ? 0 : value.hashCode());
        result = result * 31;
        value = this.countryCode;
        result += value == null ? 0 : value.hashCode();
        result = result * 31;
        value = this.phoneNumber;
        result += (value == null ? 0 : value.hashCode());
        result = result * 31;
        value = this.modulus;
        result += (value == null ? 0 : value.hashCode());
        result = result * 31;
        value = this.exponent;
        // The four boolean flags enter in field order through nested q2_2.b calls, each given the
        // running value and the multiplier 31.
        int combined = q2_2.b(q2_2.b(q2_2.b(q2_2.b((result + (value == null ? 0 : value.hashCode())) * 31, 31, this.sheetLoading), 31, this.isInHouseCardEnrollment), 31, this.hasConsent), 31, this.hasSecondaryConsent);
        // ssn is added before the showDatePicker flag, matching field order.
        combined = q2_2.b((this.ssn.hashCode() + combined) * 31, 31, this.showDatePicker);
        combined = (combined + (this.dateInMillis != null ? this.dateInMillis.hashCode() : 0)) * 31;
        // states and fieldError are dereferenced without a null check; fieldError is added last,
        // with no trailing multiply.
        return (combined + this.states.hashCode()) * 31 + this.fieldError.hashCode();
    }

    /**
     * Checks identity, then type, then each field in declaration order, returning false at the
     * first mismatch; reference fields use Intrinsics.areEqual, which treats two nulls as equal,
     * and booleans compare with !=.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CardEnrollmentUiState)) {
            return false;
        } else {
            CardEnrollmentUiState that = (CardEnrollmentUiState)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.apiState, that.apiState)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.userDetails, that.userDetails)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sheetConstant, that.sheetConstant)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.messageId, that.messageId)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.countryCode, that.countryCode)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.modulus, that.modulus)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.exponent, that.exponent)) {
                return false;
            } else if (this.sheetLoading != that.sheetLoading) {
                return false;
            } else if (this.isInHouseCardEnrollment != that.isInHouseCardEnrollment) {
                return false;
            } else if (this.hasConsent != that.hasConsent) {
                return false;
            } else if (this.hasSecondaryConsent != that.hasSecondaryConsent) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ssn, that.ssn)) {
                return false;
            } else if (this.showDatePicker != that.showDatePicker) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dateInMillis, that.dateInMillis)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.states, that.states)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.fieldError, that.fieldError);
            }
        }
    }
}
