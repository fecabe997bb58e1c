/*
 * Validation errors for the enrollment form: one nullable Integer per field, where null means that
 * field has no error, plus a Compose MutableState<Boolean> named requestFocus. Instances are
 * immutable apart from the value held in requestFocus. copy$default keeps the same requestFocus
 * object only if the caller passes it back in. equals and hashCode cover all twelve fields.
 */
package card.ui.state;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.MutableState;

public final class FieldError {
    /**
     * Null in the default instance; equals and hashCode treat each of the eleven error slots as
     * nullable.
     */
    public final Integer firstNameError;
    public final Integer lastNameError;
    public final Integer phoneNumberError;
    public final Integer emailError;
    public final Integer dobError;
    public final Integer addressError;
    public final Integer cityError;
    public final Integer stateError;
    public final Integer zipCodeError;
    public final Integer ssnError;
    public final Integer termsError;
    /**
     * The reference is final but its held value can change after construction; the default gives
     * each instance its own state, starting at false.
     */
    public final MutableState<Boolean> requestFocus;

    /**
     * Delegates to the int constructor, so the result has every error null and a new requestFocus
     * state.
     */
    public FieldError() {
        this(0);
    }

    public FieldError(Integer firstNameError, Integer lastNameError, Integer phoneNumberError, Integer emailError, Integer dobError, Integer addressError, Integer cityError, Integer stateError, Integer zipCodeError, Integer ssnError, Integer termsError, MutableState<Boolean> requestFocus) {
        this.firstNameError = firstNameError;
        this.lastNameError = lastNameError;
        this.phoneNumberError = phoneNumberError;
        this.emailError = emailError;
        this.dobError = dobError;
        this.addressError = addressError;
        this.cityError = cityError;
        this.stateError = stateError;
        this.zipCodeError = zipCodeError;
        this.ssnError = ssnError;
        this.termsError = termsError;
        this.requestFocus = requestFocus;
    }

    /**
     * The int argument is not read. mutableStateOf with structuralEqualityPolicy treats a write of
     * an equal value as no change, so setting false again does not notify readers.
     */
    public FieldError(int ignored) {
        this(( Integer)null, ( Integer)null, ( Integer)null, ( Integer)null, ( Integer)null,  ((Integer)null), ( Integer)null, ( Integer)null, ( Integer)null, ( Integer)null,  ((Integer)null), androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()));
    }

    // Each set bit in mask keeps the source's value for the matching field; requestFocus is always taken as given.
    public static FieldError copy$default(FieldError source, Integer firstNameError, Integer lastNameError, Integer phoneNumberError, Integer emailError, Integer dobError, Integer addressError, Integer cityError, Integer stateError, Integer zipCodeError, Integer ssnError, Integer termsError, MutableState<Boolean> requestFocus, int mask) {
        // Example: mask 0x5FF sets every bit from 0x1 to 0x400 except 0x200, so the copy keeps the
        // ten other source errors and takes ssnError from the argument; mask 0 takes every error
        // from the arguments.
        firstNameError = (mask & 1) != 0 ? source.firstNameError : firstNameError;
        lastNameError = (mask & 2) != 0 ? source.lastNameError : lastNameError;
        phoneNumberError = (mask & 4) != 0 ? source.phoneNumberError : phoneNumberError;
        emailError = (mask & 8) != 0 ? source.emailError : emailError;
        dobError = (mask & 0x10) != 0 ? source.dobError : dobError;
        addressError = (mask & 0x20) != 0 ? source.addressError : addressError;
        cityError = (mask & 0x40) != 0 ? source.cityError : cityError;
        stateError = (mask & 0x80) != 0 ? source.stateError : stateError;
        zipCodeError = (mask & 0x100) != 0 ? source.zipCodeError : zipCodeError;
        ssnError = (mask & 0x200) != 0 ? source.ssnError : ssnError;
        termsError = (mask & 0x400) != 0 ? source.termsError : termsError;
        // requestFocus has no mask bit: passing null here stores null, and hashCode would then
        // throw on this copy.
        return new FieldError(firstNameError, lastNameError, phoneNumberError, emailError, dobError, addressError, cityError, stateError, zipCodeError, ssnError, termsError, requestFocus);
    }

    public String toString() {
        return "FieldError(firstNameError=" + this.firstNameError + ", lastNameError=" + this.lastNameError + ", phoneNumberError=" + this.phoneNumberError + ", emailError=" + this.emailError + ", dobError=" + this.dobError + ", addressError=" + this.addressError + ", cityError=" + this.cityError + ", stateError=" + this.stateError + ", zipCodeError=" + this.zipCodeError + ", ssnError=" + this.ssnError + ", termsError=" + this.termsError + ", requestFocus=" + this.requestFocus + ')';
    }

    public int hashCode() {
        Integer value = this.firstNameError;
        // Null counts as 0; each slot is added, then multiplied by 31, in field order, with int
        // overflow wrapping.
        int result = (value == null ? 0 : value.hashCode()) * 31;
        value = this.lastNameError;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.phoneNumberError;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.emailError;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.dobError;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.addressError;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.cityError;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.stateError;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.zipCodeError;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.ssnError;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.termsError;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        // requestFocus is added last, without a multiply, and is dereferenced without a null
        // check.
        return this.requestFocus.hashCode() + result;
    }

    /**
     * Checks identity, then type, then each field in order with Intrinsics.areEqual, returning
     * false at the first mismatch; two null errors match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FieldError)) {
            return false;
        } else {
            FieldError that = (FieldError)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstNameError, that.firstNameError)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastNameError, that.lastNameError)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phoneNumberError, that.phoneNumberError)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.emailError, that.emailError)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dobError, that.dobError)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.addressError, that.addressError)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cityError, that.cityError)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.stateError, that.stateError)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.zipCodeError, that.zipCodeError)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ssnError, that.ssnError)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.termsError, that.termsError)) {
                return false;
            } else {
                // requestFocus is compared through its own equals, so the result depends on that
                // object's equality rather than only on the held Boolean.
                return kotlin.jvm.internal.Intrinsics.areEqual(this.requestFocus, that.requestFocus);
            }
        }
    }
}
