package card

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.status.BaseUiState
import card.ui.state.CardEnrollmentUiState
import card.ui.state.EnrollmentState
import card.ui.state.FieldError
import com.zoho.expense.expenseV2.common.model.ErrorState
import com.zoho.expense.expenseV2.common.model.User

// The enrolment view model changes the Java state classes through copies named by its own field names.

internal fun CardEnrollmentUiState.copy(
        apiState: BaseUiState = this.apiState,
        userDetails: User = this.userDetails,
        sheetState: EnrollmentState? = sheetConstant,
        countryCode: String? = this.countryCode,
        phoneNumber: String? = this.phoneNumber,
        modulus: String? = this.modulus,
        exponent: String? = this.exponent,
        isEnrollmentRequested: Boolean = isInHouseCardEnrollment,
        consentChanged: Boolean = hasConsent,
        hasSecondaryConsent: Boolean = this.hasSecondaryConsent,
        ssn: TextFieldValue = this.ssn,
        toShowDatePicker: Boolean = showDatePicker,
        dateInMillis: Long? = this.dateInMillis,
        fieldError: FieldError = this.fieldError,
) = CardEnrollmentUiState(apiState, userDetails, sheetState, messageId, countryCode, phoneNumber, modulus, exponent, sheetLoading,
        isEnrollmentRequested, consentChanged, hasSecondaryConsent, ssn, toShowDatePicker, dateInMillis, states, fieldError)

internal fun BaseUiState.copy(
        isLoading: Boolean = this.isLoading,
        isTransparentLoading: Boolean = this.isTransparentLoading,
        errorState: ErrorState? = this.errorState,
) = BaseUiState(isLoading, isTransparentLoading, errorState, toastMessage, progressDialog)

internal fun FieldError.copy(
        firstNameError: Int? = this.firstNameError,
        lastNameError: Int? = this.lastNameError,
        phoneNumberError: Int? = this.phoneNumberError,
        mailError: Int? = emailError,
        dateOfBirthError: Int? = dobError,
        addressLine1Error: Int? = addressError,
        cityError: Int? = this.cityError,
        stateError: Int? = this.stateError,
        zipCodeError: Int? = this.zipCodeError,
        ssnError: Int? = this.ssnError,
        consentError: Int? = termsError,
        requestFocus: MutableState<Boolean> = this.requestFocus,
) = FieldError(firstNameError, lastNameError, phoneNumberError, mailError, dateOfBirthError, addressLine1Error, cityError,
        stateError, zipCodeError, ssnError, consentError, requestFocus)

/** The user's email address and verification flags under the names the view model gives them. */
internal fun User.copy(mail: String? = email, isMailVerified: Boolean = isEmailVerified, isPhoneNumberVerified: Boolean = isMobileVerified) =
        copy(email = mail, isEmailVerified = isMailVerified, isMobileVerified = isPhoneNumberVerified)
