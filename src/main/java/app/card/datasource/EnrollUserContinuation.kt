package app.card.datasource

import network.RequestFactory

/**
 * The only call here that sends both a JSON string body and params together.
 */
suspend fun CardRemoteDataSourceImpl.enrollUser(
	url: String,
	requestStringJson: String,
	userData: HashMap<String, Any>
): Either<Failure, SuccessResponse> {
	val arbitraryDataRequest = RequestFactory.buildRequest(
			content = requestStringJson,
			params = userData
	)
	return source.enrollCardUser(url, arbitraryDataRequest)
}
