package app.card.datasource

import network.RequestFactory

/**
 * Here the body is the caller's string and no params are set, unlike the OTP calls.
 */
suspend fun CardRemoteDataSourceImpl.editVirtualCard(nameOnCard: String, requestBody: String)
        : Either<Failure, SuccessResponse> {
    val arbitraryDataRequest = RequestFactory.buildRequest(
        content = requestBody
    )
    return source.updateCard(nameOnCard, arbitraryDataRequest)
}
