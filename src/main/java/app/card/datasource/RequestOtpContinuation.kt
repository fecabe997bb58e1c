package app.card.datasource

import network.RequestFactory

/**
 * Wraps the params in a request with empty content, so the OTP send carries only the parameters.
 */
suspend fun CardRemoteDataSourceImpl.
        requestOtp(otpUrl: String, paramsMap: HashMap<String, Any>): Either<Failure, SendOtpResponse> {
    val arbitraryDataRequest = RequestFactory.buildRequest(
        content = "",
        params = paramsMap
    )
    return source.sendOtp(otpUrl, arbitraryDataRequest)
}
