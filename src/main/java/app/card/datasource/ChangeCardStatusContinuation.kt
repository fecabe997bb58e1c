package app.card.datasource

import network.RequestFactory

/**
 * The status change goes only as params; the request content stays empty.
 */
suspend fun CardRemoteDataSourceImpl.changeCardStatus(paramsMap: HashMap<String, Any>)
        : Either<Failure, SuccessResponse> {
    val arbitraryDataRequest = RequestFactory.buildRequest(
        content = "",
        params = paramsMap
    )
    return source.changeStatus(arbitraryDataRequest)
}
