/*
 * Defines the events a card form screen can raise, each as a small final class nested in the
 * CardEvent interface: text edits carrying the new String, boolean toggles, a date as a long, a
 * User, a TextFieldValue, a picked state with its code, a nullable EnrollmentState, and a few
 * signals with no payload. Every class overrides equals, hashCode and toString over its fields, so
 * two events built separately with the same payload compare equal and hash alike. Most String
 * payloads are checked with Intrinsics.checkNotNullParameter in the constructor, which fails at
 * once on null and lets hashCode dereference the field without a guard. Consumers branch on the
 * concrete class and read the public final fields.
 */
package card.ui.state;

import com.zoho.expense.expenseV2.common.model.User;
import app.dratania.NumberStringUtils;
import app.format.StringConcat;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declares no methods; it only marks a class as a card event, so a handler can take one parameter
 * of this type and tell the cases apart with instanceof.
 */
public interface CardEvent {

    /**
     * Carries the first address line text as given; an empty string passes the constructor and
     * only null is rejected.
     */
    final class AddressLine1Changed implements CardEvent {
        public final String addressLine1;

        public AddressLine1Changed(String addressLine1) {
            // Failing here on null means equals and hashCode never have to handle a missing
            // address line.
            Intrinsics.checkNotNullParameter(addressLine1, "addressLine1");
            this.addressLine1 = addressLine1;
        }

        /**
         * Checks identity, then the exact type, then the string with Intrinsics.areEqual, so two
         * separately built events holding "Line A" are equal, while an AddressLine2Changed with
         * the same text is not, since instanceof fails.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AddressLine1Changed)) {
                return false;
            }
            AddressLine1Changed addressLine1Changed = (AddressLine1Changed) obj;
            return Intrinsics.areEqual(this.addressLine1, addressLine1Changed.addressLine1);
        }

        @Override
        public final int hashCode() {
            // Uses the string's own hash, consistent with equals: equal texts give equal hashes,
            // e.g. "A" gives 65.
            return this.addressLine1.hashCode();
        }

        @Override
        public final String toString() {
            // Hands the prefix builder, the field and the closing parenthesis to
            // NumberStringUtils.concat to produce the text.
            return NumberStringUtils.concat(new StringBuilder("AddressLine1Changed(addressLine1="), this.addressLine1, ")");
        }
    }

    /**
     * Same contract as the first-line event but for the second address line; an empty second line
     * is a legal payload.
     */
    final class AddressLine2Changed implements CardEvent {
        public final String addressLine2;

        public AddressLine2Changed(String addressLine2) {
            Intrinsics.checkNotNullParameter(addressLine2, "addressLine2");
            this.addressLine2 = addressLine2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AddressLine2Changed)) {
                return false;
            }
            AddressLine2Changed addressLine2Changed = (AddressLine2Changed) obj;
            return Intrinsics.areEqual(this.addressLine2, addressLine2Changed.addressLine2);
        }

        @Override
        public final int hashCode() {
            return this.addressLine2.hashCode();
        }

        @Override
        public final String toString() {
            return NumberStringUtils.concat(new StringBuilder("AddressLine2Changed(addressLine2="), this.addressLine2, ")");
        }
    }

    /**
     * City text; the constructor's null check names the parameter city in its failure message.
     */
    final class CityChanged implements CardEvent {
        public final String city;

        public CityChanged(String city) {
            Intrinsics.checkNotNullParameter(city, "city");
            this.city = city;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CityChanged)) {
                return false;
            }
            CityChanged cityChanged = (CityChanged) obj;
            return Intrinsics.areEqual(this.city, cityChanged.city);
        }

        @Override
        public final int hashCode() {
            return this.city.hashCode();
        }

        @Override
        public final String toString() {
            return NumberStringUtils.concat(new StringBuilder("CityChanged(city="), this.city, ")");
        }
    }

    /**
     * The code string is stored unvalidated, with no length or case check, so "us" and "US" make
     * unequal events.
     */
    final class CountryCodeChanged implements CardEvent {
        public final String countryCode;

        public CountryCodeChanged(String countryCode) {
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            this.countryCode = countryCode;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CountryCodeChanged)) {
                return false;
            }
            CountryCodeChanged countryCodeChanged = (CountryCodeChanged) obj;
            return Intrinsics.areEqual(this.countryCode, countryCodeChanged.countryCode);
        }

        @Override
        public final int hashCode() {
            return this.countryCode.hashCode();
        }

        @Override
        public final String toString() {
            return NumberStringUtils.concat(new StringBuilder("CountryCodeChanged(countryCode="), this.countryCode, ")");
        }
    }

    /**
     * The payload field is named mail, and toString labels it the same way.
     */
    final class EmailChanged implements CardEvent {
        public final String mail;

        public EmailChanged(String mail) {
            Intrinsics.checkNotNullParameter(mail, "mail");
            this.mail = mail;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EmailChanged)) {
                return false;
            }
            EmailChanged emailChanged = (EmailChanged) obj;
            // Compares exactly, so addresses differing only in letter case make unequal events.
            return Intrinsics.areEqual(this.mail, emailChanged.mail);
        }

        @Override
        public final int hashCode() {
            return this.mail.hashCode();
        }

        @Override
        public final String toString() {
            return NumberStringUtils.concat(new StringBuilder("EmailChanged(mail="), this.mail, ")");
        }
    }

    /**
     * First name text as typed; equality is exact and case-sensitive, per String.equals.
     */
    final class FirstNameChanged implements CardEvent {
        public final String firstName;

        public FirstNameChanged(String firstName) {
            Intrinsics.checkNotNullParameter(firstName, "firstName");
            this.firstName = firstName;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FirstNameChanged)) {
                return false;
            }
            FirstNameChanged firstNameChanged = (FirstNameChanged) obj;
            return Intrinsics.areEqual(this.firstName, firstNameChanged.firstName);
        }

        @Override
        public final int hashCode() {
            return this.firstName.hashCode();
        }

        @Override
        public final String toString() {
            return NumberStringUtils.concat(new StringBuilder("FirstNameChanged(firstName="), this.firstName, ")");
        }
    }

    /**
     * Carries no data: equals accepts any IsMailVerified, hashCode is always
     * Boolean.hashCode(true), i.e. 1231, and toString always reports isMailVerified=true, so every
     * instance is interchangeable.
     */
    final class IsMailVerified implements CardEvent {
        public IsMailVerified() {
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof IsMailVerified) && true;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(true);
        }

        @Override
        public final String toString() {
            return "IsMailVerified(isMailVerified=true)";
        }

        /**
         * The int argument is never read; this yields the same data-free event as the no-arg
         * constructor.
         */
        public IsMailVerified(int ignored) {
        }
    }

    /**
     * Shares hash 1231 with IsMailVerified, but equals still tells them apart because instanceof
     * fails across the two classes.
     */
    final class IsPhoneNumberVerified implements CardEvent {
        public IsPhoneNumberVerified() {
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof IsPhoneNumberVerified) && true;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(true);
        }

        @Override
        public final String toString() {
            return "IsPhoneNumberVerified(isPhoneNumberVerified=true)";
        }

        public IsPhoneNumberVerified(int ignored) {
        }
    }

    /**
     * Last name text; like the first-name event, it must be non-null and is compared exactly.
     */
    final class LastNameChanged implements CardEvent {
        public final String lastName;

        public LastNameChanged(String lastName) {
            Intrinsics.checkNotNullParameter(lastName, "lastName");
            this.lastName = lastName;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LastNameChanged)) {
                return false;
            }
            LastNameChanged lastNameChanged = (LastNameChanged) obj;
            return Intrinsics.areEqual(this.lastName, lastNameChanged.lastName);
        }

        @Override
        public final int hashCode() {
            return this.lastName.hashCode();
        }

        @Override
        public final String toString() {
            return NumberStringUtils.concat(new StringBuilder("LastNameChanged(lastName="), this.lastName, ")");
        }
    }

    /**
     * Equality compares the primitive with ==; true hashes to 1231 and false to 1237, and toString
     * gives e.g. OnConsentChanged(consentChanged=false).
     */
    final class OnConsentChanged implements CardEvent {
        public final boolean consentChanged;

        public OnConsentChanged(boolean consentChanged) {
            this.consentChanged = consentChanged;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnConsentChanged)) {
                return false;
            }
            OnConsentChanged onConsentChanged = (OnConsentChanged) obj;
            return this.consentChanged == onConsentChanged.consentChanged;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(this.consentChanged);
        }

        @Override
        public final String toString() {
            return "OnConsentChanged(consentChanged=" + this.consentChanged + ")";
        }
    }

    /**
     * dob is a raw long with no range check; Long.hashCode folds it as (int)(dob ^ (dob >>> 32)),
     * so 4294967297L (2^32 + 1) hashes to 0.
     */
    final class OnDOBChanged implements CardEvent {
        public final long dob;

        public OnDOBChanged(long dob) {
            this.dob = dob;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnDOBChanged)) {
                return false;
            }
            OnDOBChanged onDobChanged = (OnDOBChanged) obj;
            // Compares all 64 bits, so two values that hash alike, such as 0 and 4294967297L, are
            // still unequal events.
            return this.dob == onDobChanged.dob;
        }

        @Override
        public final int hashCode() {
            return Long.hashCode(this.dob);
        }

        @Override
        public final String toString() {
            return "OnDOBChanged(dob=" + this.dob + ")";
        }
    }

    /**
     * Same boolean payload and field name as OnConsentChanged, but OnConsentChanged(true) and
     * OnSecondaryConsentChanged(true) never compare equal even though both hash to 1231.
     */
    final class OnSecondaryConsentChanged implements CardEvent {
        public final boolean consentChanged;

        public OnSecondaryConsentChanged(boolean consentChanged) {
            this.consentChanged = consentChanged;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnSecondaryConsentChanged)) {
                return false;
            }
            OnSecondaryConsentChanged onSecondaryConsentChanged = (OnSecondaryConsentChanged) obj;
            return this.consentChanged == onSecondaryConsentChanged.consentChanged;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(this.consentChanged);
        }

        @Override
        public final String toString() {
            return "OnSecondaryConsentChanged(consentChanged=" + this.consentChanged + ")";
        }
    }

    /**
     * Wraps a User; matching two events relies on User.equals through Intrinsics.areEqual, and
     * toString embeds the User's own toString.
     */
    final class OnUpdateUser implements CardEvent {
        public final User user;

        public OnUpdateUser(User user) {
            this.user = user;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnUpdateUser)) {
                return false;
            }
            OnUpdateUser onUpdateUser = (OnUpdateUser) obj;
            return Intrinsics.areEqual(this.user, onUpdateUser.user);
        }

        @Override
        public final int hashCode() {
            // Hashes via User.hashCode, matching the User.equals used in equals.
            return this.user.hashCode();
        }

        @Override
        public final String toString() {
            return "OnUpdateUser(user=" + this.user + ")";
        }
    }

    /**
     * Phone number text as given, with no format check; "12 34" and "1234" are unequal events.
     */
    final class PhoneNumberChanged implements CardEvent {
        public final String phoneNumber;

        public PhoneNumberChanged(String phoneNumber) {
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            this.phoneNumber = phoneNumber;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PhoneNumberChanged)) {
                return false;
            }
            PhoneNumberChanged phoneNumberChanged = (PhoneNumberChanged) obj;
            return Intrinsics.areEqual(this.phoneNumber, phoneNumberChanged.phoneNumber);
        }

        @Override
        public final int hashCode() {
            return this.phoneNumber.hashCode();
        }

        @Override
        public final String toString() {
            return NumberStringUtils.concat(new StringBuilder("PhoneNumberChanged(phoneNumber="), this.phoneNumber, ")");
        }
    }

    /**
     * Carries a Compose TextFieldValue instead of a String, so the event can hold the text
     * together with its selection; equality is whatever TextFieldValue.equals decides.
     */
    final class SSNChanged implements CardEvent {
        public final TextFieldValue ssn;

        public SSNChanged(TextFieldValue socialSecurityNumber) {
            // The null check reports the name ssn, not socialSecurityNumber, in its failure
            // message.
            Intrinsics.checkNotNullParameter(socialSecurityNumber, "ssn");
            this.ssn = socialSecurityNumber;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SSNChanged)) {
                return false;
            }
            SSNChanged ssnChanged = (SSNChanged) obj;
            return Intrinsics.areEqual(this.ssn, ssnChanged.ssn);
        }

        @Override
        public final int hashCode() {
            return this.ssn.hashCode();
        }

        @Override
        public final String toString() {
            return "SSNChanged(ssn=" + this.ssn + ")";
        }
    }

    /**
     * Has a shared INSTANCE, but equals accepts any StateClicked, so a separately built one still
     * compares equal; hashCode is a fixed constant and toString has no parentheses.
     */
    final class StateClicked implements CardEvent {
        /**
         * Created once, when the class is initialized.
         */
        public static final StateClicked INSTANCE = new StateClicked();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof StateClicked) && true;
        }

        @Override
        public final int hashCode() {
            return -1903857104;
        }

        @Override
        public final String toString() {
            return "StateClicked";
        }
    }

    /**
     * Carries the state and stateCode strings together; both must be non-null and both must match
     * for two events to be equal.
     */
    final class StateSelected implements CardEvent {
        public final String state;
        public final String stateCode;

        public StateSelected(String state, String stateCode) {
            Intrinsics.checkNotNullParameter(state, "state");
            Intrinsics.checkNotNullParameter(stateCode, "stateCode");
            this.state = state;
            this.stateCode = stateCode;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StateSelected)) {
                return false;
            }
            StateSelected stateSelected = (StateSelected) obj;
            // Compares state first and short-circuits, so stateCode is only compared when the
            // states match.
            return Intrinsics.areEqual(this.state, stateSelected.state) && Intrinsics.areEqual(this.stateCode, stateSelected.stateCode);
        }

        @Override
        public final int hashCode() {
            // Folds the two hashes as stateCode + 31 * state; for state "A" (65) and stateCode "B"
            // (66) that is 66 + 2015 = 2081.
            return this.stateCode.hashCode() + (this.state.hashCode() * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb2 = new StringBuilder("StateSelected(state=");
            sb2.append(this.state);
            sb2.append(", stateCode=");
            return NumberStringUtils.concat(sb2, this.stateCode, ")");
        }
    }

    /**
     * Unlike most events here, the payload may be null: the constructor doesn't check it, equals
     * treats two nulls as equal, and hashCode returns 0 for null.
     */
    final class ToExpandBottomSheet implements CardEvent {
        public final EnrollmentState sheetConstant;

        public ToExpandBottomSheet(EnrollmentState enrollmentState) {
            this.sheetConstant = enrollmentState;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToExpandBottomSheet)) {
                return false;
            }
            ToExpandBottomSheet toExpandBottomSheet = (ToExpandBottomSheet) obj;
            return Intrinsics.areEqual(this.sheetConstant, toExpandBottomSheet.sheetConstant);
        }

        @Override
        public final int hashCode() {
            EnrollmentState enrollmentState = this.sheetConstant;
            if (enrollmentState == null) {
                return 0;
            }
            return enrollmentState.hashCode();
        }

        @Override
        public final String toString() {
            return "ToExpandBottomSheet(sheetConstant=" + this.sheetConstant + ")";
        }
    }

    /**
     * Holds one boolean; ToShowDatePicker(true) and ToShowDatePicker(false) are unequal, hashing
     * to 1231 and 1237.
     */
    final class ToShowDatePicker implements CardEvent {
        public final boolean toShowDatePicker;

        public ToShowDatePicker(boolean toShowDatePicker) {
            this.toShowDatePicker = toShowDatePicker;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToShowDatePicker)) {
                return false;
            }
            ToShowDatePicker toShowDatePicker = (ToShowDatePicker) obj;
            return this.toShowDatePicker == toShowDatePicker.toShowDatePicker;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(this.toShowDatePicker);
        }

        @Override
        public final String toString() {
            // Builds the text through StringConcat.append, with the boolean placed between the
            // prefix and the closing parenthesis.
            return StringConcat.append(new StringBuilder("ToShowDatePicker(toShowDatePicker="), this.toShowDatePicker, ")");
        }
    }

    /**
     * Holds the exponent string as passed; an UpdateModulus with the same text is a different
     * class and never equal.
     */
    final class UpdateExponent implements CardEvent {
        public final String exponent;

        public UpdateExponent(String exponent) {
            this.exponent = exponent;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateExponent)) {
                return false;
            }
            UpdateExponent updateExponent = (UpdateExponent) obj;
            return Intrinsics.areEqual(this.exponent, updateExponent.exponent);
        }

        @Override
        public final int hashCode() {
            return this.exponent.hashCode();
        }

        @Override
        public final String toString() {
            return NumberStringUtils.concat(new StringBuilder("UpdateExponent(exponent="), this.exponent, ")");
        }
    }

    /**
     * Holds the modulus string as passed; equality is exact String comparison through
     * Intrinsics.areEqual.
     */
    final class UpdateModulus implements CardEvent {
        public final String modulus;

        public UpdateModulus(String modulus) {
            this.modulus = modulus;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateModulus)) {
                return false;
            }
            UpdateModulus updateModulus = (UpdateModulus) obj;
            return Intrinsics.areEqual(this.modulus, updateModulus.modulus);
        }

        @Override
        public final int hashCode() {
            return this.modulus.hashCode();
        }

        @Override
        public final String toString() {
            return NumberStringUtils.concat(new StringBuilder("UpdateModulus(modulus="), this.modulus, ")");
        }
    }

    /**
     * Zip code text with no format or length check; any non-null string, including one with
     * letters or spaces, is accepted.
     */
    final class ZipCodeChanged implements CardEvent {
        public final String zipCode;

        public ZipCodeChanged(String zipCode) {
            Intrinsics.checkNotNullParameter(zipCode, "zipCode");
            this.zipCode = zipCode;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ZipCodeChanged)) {
                return false;
            }
            ZipCodeChanged zipCodeChanged = (ZipCodeChanged) obj;
            return Intrinsics.areEqual(this.zipCode, zipCodeChanged.zipCode);
        }

        @Override
        public final int hashCode() {
            return this.zipCode.hashCode();
        }

        @Override
        public final String toString() {
            return NumberStringUtils.concat(new StringBuilder("ZipCodeChanged(zipCode="), this.zipCode, ")");
        }
    }
}
