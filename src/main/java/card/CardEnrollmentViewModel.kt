/*
 * Drives a card-enrolment form whose screen data sits in one CardEnrollmentUiState held by a
 * MutableStateFlow; every change replaces that value with a copy through update. At construction,
 * saved-state arguments decide whether the user-details job and the encryption-key job are
 * launched. onEvent turns UI events into new state. applyResult maps each Result from the jobs
 * into loading, error and sheet state. Field edits usually clear that field's error and put in a
 * fresh focus request. Mobile number, SSN and date of birth are normalised before they are stored.
 */
package card

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.expense.expenseV2.common.model.ErrorState
import common.Hilt_AppDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import mileage.tracking.DateUtils
import card.ui.state.*
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import data.remote.SyncApi
import core.result.Result
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

@HiltViewModel
class CardEnrollmentViewModel @Inject constructor(
        val cardsRepository: SyncApi,
        context: Hilt_AppDelegate,
        savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts from CardEnrollmentUiState's defaults; init, each event and each job result replace
     * this value with a changed copy.
     */
    @JvmField val mutableState = MutableStateFlow(CardEnrollmentUiState())
    /**
     * state, and uiState through it, are the same MutableStateFlow object as mutableState, not a
     * read-only view, so anything holding them can also write.
     */
    @JvmField val state = mutableState
    /** The state as the enrolment jobs read it. */
    val uiState get() = state

    init {
        // Runs only when the arguments carry a userID; without one no user-details job is started
        // here.
        savedStateHandle.get<String>("userID")?.let { userID ->
            viewModelScope.launch(block = GetSelectedUserDetailsJob(userID))
        }
        // Only the exact string "true" counts; any other value, or a missing key, leaves
        // isEnrollmentRequested at its default and starts no key request.
        savedStateHandle.get<String>("is_zoho_card_user_enrollment")?.let { isEnrollmentRequested ->
            if (isEnrollmentRequested == "true") {
                // The flag is written before GetEncryptionKeyJob is launched, so the job's first
                // read of the state already shows an enrolment request.
                mutableState.update {
                    it.copy(
                        isEnrollmentRequested = true
                    )
                }
                viewModelScope.launch(block = GetEncryptionKeyJob())
            }
        }
    }

    /**
     * The block given to MutableStateFlow.update may run more than once when the value changes
     * under it, so onSuccess and the onEvent calls below can run again for the same result.
     */
    fun applyResult(
            result: Result<*>,
            isLoading: Boolean = true,
            transparentLoading: Boolean = false,
            expandSheet: Boolean = false,
            onSuccess: (Any?) -> Unit
    ) = mutableState.update {
        when (result) {
            is Result.Success<*> -> {
                // onSuccess is called inside the update block, before the loading flags are
                // cleared; a success clears only those flags, so an earlier errorState stays in
                // place.
                onSuccess(result.value)
                it.copy(
                        apiState = it.apiState.copy(
                                isLoading = false,
                                isTransparentLoading = false
                        )
                )
            }
            is Result.Failure -> {
                // With expandSheet, a failure first resets the sheet to null through onEvent, then
                // records the error code and message, a null message being stored as an empty
                // string.
                if (expandSheet) {
                    onEvent(CardEvent.ToExpandBottomSheet(null))
                }
                it.copy(
                        apiState = it.apiState.copy(
                                errorState = ErrorState(result.errorCode, result.errorMessage.orEmpty()),
                                isLoading = false,
                                isTransparentLoading = false
                        )
                )
            }
            is Result.Empty -> {
                // Empty is the in-flight case: with expandSheet it only moves the sheet to
                // IsEnrolling and leaves the loading flags alone; otherwise it sets them from
                // isLoading and transparentLoading, so the showLoader overload with false hides
                // the loader.
                if (expandSheet) {
                    onEvent(CardEvent.ToExpandBottomSheet(EnrollmentState.IsEnrolling.INSTANCE))
                    // Returning it still keeps the sheet change: onEvent has already written the
                    // flow, so update's compare-and-set fails and reruns this block on the value
                    // that holds the new sheet.
                    it
                } else {
                    it.copy(
                            apiState = it.apiState.copy(
                                    isLoading = isLoading,
                                    isTransparentLoading = transparentLoading
                            )
                    )
                }
            }
        }
    }


    /** The enrolment jobs' form: the loader shows only with [showLoader]; an enrolment request moves the sheet. */
    fun applyResult(result: Result<*>, showLoader: Boolean, isEnrollment: Boolean = false, onSuccess: (Any?) -> Unit) =
            applyResult(result, isLoading = showLoader, expandSheet = isEnrollment, onSuccess = onSuccess)

    /** Sends an OTP to the user's mobile number or, without [isMobileVerification], to their email. */
    fun sendOtp(fieldName: String, isMobileVerification: Boolean) {
        // Runs in viewModelScope, so clearing the view model cancels a send still in progress; the
        // job receives this view model and the negated flag.
        viewModelScope.launch { SendOtpJob(this@CardEnrollmentViewModel, fieldName, !isMobileVerification, false).execute() }
    }

    /**
     * Each branch returns a copy of the state it was given, and an event with no branch falls to
     * else and leaves the state as it is. Edits that clear an error also put in a new requestFocus
     * state with neverEqualPolicy, so a later write of the same Boolean still counts as a change
     * for Compose.
     */
    fun onEvent(event: CardEvent) = mutableState.update {
        when (event) {
            is CardEvent.ToExpandBottomSheet -> {
                it.copy(sheetState = event.sheetConstant)
            }
            is CardEvent.UpdateExponent -> {
                it.copy(exponent = event.exponent)
            }
            is CardEvent.UpdateModulus -> {
                it.copy(modulus = event.modulus)
            }
            is CardEvent.FirstNameChanged -> {
                it.copy(
                        userDetails = it.userDetails.copy(firstName = event.firstName),
                        fieldError = it.fieldError.copy(
                                firstNameError = null,
                                requestFocus = mutableStateOf(
                                        value = false,
                                        policy = neverEqualPolicy()
                                )
                        )
                )
            }
            is CardEvent.LastNameChanged -> {
                it.copy(
                        userDetails = it.userDetails.copy(lastName = event.lastName),
                        fieldError = it.fieldError.copy(
                                lastNameError = null,
                                requestFocus = mutableStateOf(
                                        value = false,
                                        policy = neverEqualPolicy()
                                )
                        )
                )
            }
            is CardEvent.EmailChanged -> {
                // Only the address changes here; mailError is cleared by IsMailVerified, not by
                // this edit, and isMailVerified keeps its value.
                it.copy(
                        userDetails = it.userDetails.copy(mail = event.mail)
                )
            }
            is CardEvent.OnDOBChanged -> {
                // The picker's epoch millis are formatted as yyyy-MM-dd in UTC, matching the
                // picker's midnight UTC value in every local time zone.
                val date: String = SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
                        Date(
                                event.dob
                        )
                )
                // Storing the date also closes the picker and clears the date-of-birth error; in a
                // locale with Latin digits, 86400000 millis is stored as 1970-01-02.
                date.let { dob ->
                    it.copy(
                            userDetails = it.userDetails.copy(dateOfBirth = dob),
                            toShowDatePicker = false,
                            fieldError = it.fieldError.copy(
                                    dateOfBirthError = null,
                                    requestFocus = mutableStateOf(
                                            value = false,
                                            policy = neverEqualPolicy()
                                    )
                            )
                    )
                }
            }
            is CardEvent.ToShowDatePicker -> {
                // A missing date of birth is passed to the parser as an empty string; dateInMillis
                // is recomputed on every toggle, whether the picker opens or closes.
                val date: String = it.userDetails.dateOfBirth ?: ""
                val selectedDateInMillis = DateUtils.parseDateToMillis(date)
                it.copy(toShowDatePicker = event.toShowDatePicker, dateInMillis = selectedDateInMillis)
            }
            is CardEvent.CountryCodeChanged -> {
                // mobile is rebuilt as code, hyphen, number, e.g. code 1 with number 5550100 gives
                // 1-5550100, which OnUpdateUser splits back at the first hyphen; the other half is
                // read from mutableState.value rather than it.
                it.copy(countryCode = event.countryCode,
                        userDetails = it.userDetails.copy(
                                mobile = "${event.countryCode}-${mutableState.value.phoneNumber}"
                        )
                )
            }
            is CardEvent.PhoneNumberChanged -> {
                // Same join as for the country code, with the new number as the second half.
                it.copy(phoneNumber = event.phoneNumber,
                        userDetails = it.userDetails.copy(
                                mobile = ("${mutableState.value.countryCode}-${event.phoneNumber}")
                        )
                )
            }
            is CardEvent.AddressLine1Changed -> {
                // Address edits go through presentResidentialAddress?.copy, so while the address
                // is null the new text is dropped and the address stays null, though the field
                // error is still cleared.
                it.copy(
                        userDetails = it.userDetails.copy(
                                presentResidentialAddress = it.userDetails.presentResidentialAddress?.copy(
                                        addressLine1 = event.addressLine1
                                )
                        ),
                        fieldError = it.fieldError.copy(
                                addressLine1Error = null,
                                requestFocus = mutableStateOf(
                                        value = false,
                                        policy = neverEqualPolicy()
                                )
                        )
                )
            }
            is CardEvent.AddressLine2Changed -> {
                // Unlike the other address edits, this one clears no field error.
                it.copy(userDetails = it.userDetails.copy(
                        presentResidentialAddress = it.userDetails.presentResidentialAddress?.copy(
                                addressLine2 = event.addressLine2
                        )
                ))
            }
            is CardEvent.CityChanged -> {
                it.copy(
                        userDetails = it.userDetails.copy(
                                presentResidentialAddress = it.userDetails.presentResidentialAddress?.copy(
                                        city = event.city
                                )
                        ),
                        fieldError = it.fieldError.copy(
                                cityError = null,
                                requestFocus = mutableStateOf(
                                        value = false,
                                        policy = neverEqualPolicy()
                                )
                        )
                )
            }
            is CardEvent.ZipCodeChanged -> {
                it.copy(
                        userDetails = it.userDetails.copy(
                                presentResidentialAddress = it.userDetails.presentResidentialAddress?.copy(
                                        zipCode = event.zipCode
                                )
                        ),
                        fieldError = it.fieldError.copy(
                                zipCodeError = null,
                                requestFocus = mutableStateOf(
                                        value = false,
                                        policy = neverEqualPolicy()
                                )
                        )
                )
            }

            is CardEvent.StateSelected -> {
                // The state code and its display name are stored together from the one selection.
                it.copy(
                        userDetails = it.userDetails.copy(
                                presentResidentialAddress = (it.userDetails.presentResidentialAddress)?.copy(
                                        stateCode = event.stateCode,
                                        state = event.state
                                )
                        ),
                        fieldError = it.fieldError.copy(
                                stateError = null,
                                requestFocus = mutableStateOf(
                                        value = false,
                                        policy = neverEqualPolicy()
                                )
                        )
                )
            }
            is CardEvent.StateClicked -> {

                // With no states loaded yet, the click only starts GetStatesJob for "U.S.A" and
                // returns the state unchanged, so the sheet does not open on that click; once the
                // list is filled, a click opens the StateList sheet. The launch sits inside
                // update, so a rerun of this block starts another job.
                if (mutableState.value.states.isEmpty()) {
                    viewModelScope.launch(
                        block = GetStatesJob(
                            "U.S.A"
                        )
                    )
                    it
                } else it.copy(sheetState = EnrollmentState.StateList.INSTANCE)

            }
            is CardEvent.OnConsentChanged -> {
                // Both consent events clear the same consentError; this one writes consentChanged,
                // the secondary one hasSecondaryConsent.
                it.copy(
                        consentChanged = event.consentChanged,
                        fieldError = it.fieldError.copy(
                                consentError = null,
                                requestFocus = mutableStateOf(
                                        value = false,
                                        policy = neverEqualPolicy()
                                )
                        )
                )
            }
            is CardEvent.OnSecondaryConsentChanged -> {
                it.copy(hasSecondaryConsent = event.consentChanged,
                        fieldError = it.fieldError.copy(
                                consentError = null,
                                requestFocus = mutableStateOf(
                                        value = false,
                                        policy = neverEqualPolicy()
                                )
                        )
                )
            }
            is CardEvent.OnUpdateUser -> {
                // Splitting at the first hyphen only keeps the rest as the phone number, so a
                // mobile like "1-555-0100" yields phone number "555-0100"; a null mobile gives
                // two empty strings.
                val countryCode: String = event.user.mobile?.split("-", limit = 2)?.getOrNull(0) ?: ""
                val phoneNumber: String = event.user.mobile?.split("-", limit = 2)?.getOrNull(1) ?: ""
                // userDetails is replaced whole by the event's user, while ssn, field errors and
                // the sheet are left unchanged.
                it.copy(
                        userDetails = event.user,
                        countryCode = countryCode,
                        phoneNumber = phoneNumber,
                )
            }
            is CardEvent.IsMailVerified -> {
                // Only sets isMailVerified to true and clears the mail error; within onEvent, only
                // OnUpdateUser, by replacing userDetails, can bring it back to false.
                it.copy(
                        userDetails = it.userDetails.copy(isMailVerified = true),
                        fieldError = it.fieldError.copy(
                                mailError = null,
                                requestFocus = mutableStateOf(
                                        value = false,
                                        policy = neverEqualPolicy()
                                )
                        )
                )
            }
            is CardEvent.SSNChanged -> {
                // Keep at most nine digits and format them as XXX-XX-XXXX
                val trimmed = event.ssn.text.filter { it.isDigit() }.take(9)
                // Examples: 1234567890 keeps 123456789 and becomes 123-45-6789; 12345 becomes
                // 123-45; 1234 becomes 123-4; three or fewer digits stay without hyphens.
                val text = when {
                    trimmed.length > 5 -> {
                        trimmed.substring(0, 3) + "-" + trimmed.substring(3, 5) + "-" + trimmed.substring(
                                5
                        )
                    }
                    trimmed.length > 3 -> {
                        trimmed.substring(0, 3) + "-" + trimmed.substring(3)
                    }
                    else -> {
                        trimmed
                    }
                }
                // The cursor is always put at the end of the formatted text, so an edit in the
                // middle moves it there.
                it.copy(
                        ssn = TextFieldValue(
                                text = text,
                                selection = TextRange(text.length)
                        ),
                        fieldError = it.fieldError.copy(
                                ssnError = null,
                                requestFocus = mutableStateOf(
                                        value = false,
                                        policy = neverEqualPolicy()
                                )
                        )
                )
            }
            is CardEvent.IsPhoneNumberVerified -> {
                // Mirrors IsMailVerified: the phone flag goes true and only phoneNumberError is
                // cleared.
                it.copy(
                        userDetails = it.userDetails.copy(isPhoneNumberVerified = true),
                        fieldError = it.fieldError.copy(
                                phoneNumberError = null,
                                requestFocus = mutableStateOf(
                                        value = false,
                                        policy = neverEqualPolicy()
                                )
                        )
                )
            }
            else -> it
        }
    }
}
