package card.ui.state

import data.remote.SyncApi
import kotlinx.coroutines.flow.MutableStateFlow

/** The OTP channels the enrolment jobs send to (the form-data field the number or address goes in). */
object IssueRequestVirtualCardConstants {
    const val OTP_EMAIL = "email"
}

/** Sends an OTP to the user's email or mobile (the field named by [fieldName]). */
fun SyncApi.sendOtp(fieldName: String, params: HashMap<String, Any>) = fetchWithMap(fieldName, params)

/** Enrols the user [userId] for cards with the form [body]. */
fun SyncApi.enrollUser(userId: String, body: String, params: HashMap<String, Any>) = fetchWithTwoKeys(userId, body, params)

/** The enrolment is for the in-house card (else the card network's). */
val CardEnrollmentUiState.isZohoCardEnrollment: Boolean get() = isInHouseCardEnrollment

/** Requests a new virtual card with the order [orderData] and the approver form [formData]. */
fun SyncApi.requestVirtualCard(orderData: String, formData: HashMap<String, Any?>) = fetchWithParams(orderData, formData)

/** Saves the edited limits [params] of the virtual card [cardId]. */
fun SyncApi.updateVirtualCard(cardId: String, params: String) = fetchPair(cardId, params)

/** The issue screen's state flow. */
@Suppress("UNCHECKED_CAST")
fun IssueRequestVirtualCardViewModel.getState() = state as MutableStateFlow<IssueRequestVirtualCardUiState>

/** An approver goes with the request when the user has no default approver. */
val IssueRequestVirtualCardUiState.isApproverRequired: Boolean get() = !hasDefaultApprover

/** The profile of the user [userId] (the enrolment form's selected user). */
fun SyncApi.getSelectedUserDetails(userId: String) = fetchById(userId)

/** The organisation's key the form encrypts the social security number with. */
fun SyncApi.getEncryptionKey() = fetchAll()

/** The states of the country [countryCode]. */
fun SyncApi.getStates(countryCode: String) = fetchByKey(countryCode)

/** Notifies the selected user to enrol for cards (the form [params]). */
fun SyncApi.postEnrollment(params: HashMap<String, Any>) = fetchMapped(params)
