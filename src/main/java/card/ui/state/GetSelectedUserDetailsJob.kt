/*
 * Fetches a user's details by ID. When the response is a JSONObject, it rebuilds the UI state's
 * user details, clears the flag EnrollUserJob uses to pick its processor, and then requests the
 * encryption key.
 */
package card.ui.state

import org.json.JSONObject

class GetSelectedUserDetailsJob(
    private val viewModel: CardEnrollmentViewModel,
    private val userId: String,
) {
    suspend fun execute() {
        viewModel.cardsRepository.fetchSelectedUserDetails(userId).collect {
            viewModel.applyResult(it, showLoader = false) { response ->
                if (response is JSONObject) {
                    // Missing fields become EMPTY_STRING. The user ID is carried over from the
                    // current state, not read from the response.
                    val userDetails = UserDetails(
                        response.optString(ExpenseConstants.CARDHOLDER_MOBILE, EMPTY_STRING),
                        response.optString(ExpenseConstants.CARDHOLDER_MOBILE_COUNTRY_CODE, EMPTY_STRING),
                        response.optString(ExpenseConstants.CARDHOLDER_DOB, EMPTY_STRING),
                        response.optString(ExpenseConstants.CARD_ENROLLMENT_STATUS, EMPTY_STRING),
                        response.optString(ExpenseConstants.ERROR_CODE_KEY, EMPTY_STRING),
                        response.optString(ExpenseConstants.ERROR_MESSAGE, EMPTY_STRING),
                        viewModel.uiState.value.userDetails.userId,
                    )
                    viewModel.updateState { copy(userDetails = userDetails, isZohoCardEnrollment = false) }
                    // The key is requested only once the new user details are in state.
                    viewModel.getEncryptionKey()
                }
            }
        }
    }
}
