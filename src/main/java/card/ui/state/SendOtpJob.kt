/*
 * Requests an OTP for enrollment. The user's email or mobile number from UI state is sent under
 * the given field name through the cards repository, and each result goes to applyResult. When
 * skipUiUpdate is false, applyResult is asked to show the loader and a success opens the matching
 * verification bottom sheet. When it is true, neither happens. Java code can start the job through
 * invoke.
 */
package card.ui.state

import card.CardEnrollmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SendOtpJob(
    private val viewModel: CardEnrollmentViewModel,
    private val fieldName: String,
    private val useEmail: Boolean,
    private val skipUiUpdate: Boolean,
) : Function2<CoroutineScope, Continuation<*>, Any?> {
    /** The form the screens' Java code launches: the continuation argument is not used. */
    constructor(viewModel: CardEnrollmentViewModel, fieldName: String, useEmail: Boolean, skipUiUpdate: Boolean, completion: Continuation<*>?) :
        this(viewModel, fieldName, useEmail, skipUiUpdate)

    suspend fun execute() {
        val queryParams = HashMap<String, Any>().apply {
            put("form_data", HashMap<String, String?>().apply {
                // useEmail picks the source. For example, useEmail = true sends userDetails.email
                // under fieldName, and false sends userDetails.mobile.
                put(fieldName, if (useEmail) {
                    viewModel.uiState.value.userDetails.email
                } else {
                    viewModel.uiState.value.userDetails.mobile
                })
            })
        }
        viewModel.cardsRepository.sendOtp(fieldName, queryParams).collect {
            viewModel.applyResult(it, showLoader = !skipUiUpdate) {
                if (!skipUiUpdate) {
                    if (useEmail) {
                        viewModel.onEvent(CardEvent.ToExpandBottomSheet(EnrollmentState.VerifyMail.INSTANCE))
                    } else {
                        viewModel.onEvent(CardEvent.ToExpandBottomSheet(EnrollmentState.VerifyNumber.INSTANCE))
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        (suspend { execute() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
