/*
 * Enrolls the current user for a card. It builds a query map from the view model's UI state, sends
 * the JSON body through the cards repository and passes each emitted result to applyResult, whose
 * success callback requests an email OTP. The class is also a two-argument function, so Java code
 * can start execute as a coroutine body on a given continuation.
 */
package card.ui.state

import card.CardEnrollmentViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class EnrollUserJob(
    private val viewModel: CardEnrollmentViewModel,
    private val requestBody: JSONObject,
) : Function2<CoroutineScope, Continuation<*>, Any?> {
    /** The form the screens' Java code launches: the continuation argument is not used. */
    constructor(viewModel: CardEnrollmentViewModel, requestBody: JSONObject, completion: Continuation<*>?) : this(viewModel, requestBody)

    suspend fun execute() {
        // A null user ID is sent as an empty string instead of failing here.
        val userId = viewModel.uiState.value.userDetails.userId.orEmpty()
        val body = requestBody.toString()
        val queryParams = HashMap<String, Any>().apply {
            put("form_data", HashMap<String, String>().apply {
                // Only the processor value depends on this flag. The consent flag is always sent
                // as the text "true" or "false".
                if (viewModel.uiState.value.isZohoCardEnrollment) {
                    put("processor", "zohocard")
                } else {
                    put("processor", "amex")
                }
                put("is_consent_provided", viewModel.uiState.value.hasConsent.toString())
            })
        }
        viewModel.cardsRepository.enrollUser(userId, body, queryParams).collect {
            viewModel.applyResult(it, showLoader = false, isEnrollment = true) {
                viewModel.sendOtp(fieldName = IssueRequestVirtualCardConstants.OTP_EMAIL, isMobileVerification = false)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        (suspend { execute() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
