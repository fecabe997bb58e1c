package card.ui.state

class SendOtpJob(
    private val viewModel: CardEnrollmentViewModel,
    private val fieldName: String,
    private val useEmail: Boolean,
    private val skipUiUpdate: Boolean,
) {
    suspend fun execute() {
        val queryParams = HashMap<String, Any>().apply {
            put("form_data", HashMap<String, String?>().apply {
                // The value can be null when the email or mobile number is unknown. The map allows
                // null values for that case.
                put(fieldName, if (useEmail) {
                    viewModel.uiState.value.userDetails.email
                } else {
                    viewModel.uiState.value.userDetails.mobile
                })
            })
        }
        viewModel.cardsRepository.sendOtp(fieldName, queryParams).collect {
            viewModel.applyResult(it, showLoader = !skipUiUpdate) {
                // With skipUiUpdate set, the OTP is still sent, but no loader is shown and no sent
                // flag is changed.
                if (!skipUiUpdate) {
                    if (useEmail) {
                        viewModel.updateState { copy(emailOtpSent = true) }
                    } else {
                        viewModel.updateState { copy(mobileOtpSent = true) }
                    }
                }
            }
        }
    }
}
