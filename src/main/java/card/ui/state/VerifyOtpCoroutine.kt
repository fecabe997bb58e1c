/*
 * Verifies an OTP for a card by sending the OTP and the message id from the view model's current
 * state under form_data. It then collects the result flow through OtpResultCollector.
 */
package card.ui.state

import java.util.HashMap

private suspend fun VerifyOtpCoroutine(viewModel: CardEnrollmentViewModel, cardId: String, otp: String, resend: Boolean) {
    val field = HashMap<String, Any?>().apply {
        put("otp", otp)
        put("message_id", viewModel.getState().value.messageId)
    }
    val reqBody = HashMap<String, Any>()
    reqBody.put("form_data", field)
    val resultFlow = viewModel.cardRepo.verifyOtp(cardId, reqBody)
    resultFlow.collect(OtpResultCollector(viewModel, resend))
}
