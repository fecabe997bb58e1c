package app.card.datasource

import network.RequestFactory

/**
 * Same shape as requestOtp: empty content, params only, posted to the given URL.
 */
suspend fun CardRemoteDataSourceImpl.verifyOtp(otpUrl: String, paramsMap: HashMap<String, Any>): Either<Failure, SuccessResponse> {
    val arbitraryDataRequest = RequestFactory.buildRequest(
        content = "",
        params = paramsMap
    )

    return source.verifyOtp(otpUrl, arbitraryDataRequest)
}
