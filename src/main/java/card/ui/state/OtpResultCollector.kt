/*
 * Forwards each Result from the OTP verification flow to the view model's handleResult, with an
 * OtpVerifiedHandler that carries the resend flag.
 */
package card.ui.state

import core.result.Result
import kotlinx.coroutines.flow.FlowCollector

class OtpResultCollector(
    private val viewModel: CardEnrollmentViewModel,
    private val resend: Boolean
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        viewModel.handleResult(value, false, onSuccess = OtpVerifiedHandler(viewModel, resend))
    }
}
