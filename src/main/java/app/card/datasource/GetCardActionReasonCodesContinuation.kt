package app.card.datasource

/**
 * The reason codes depend only on the params map passed in.
 */
suspend fun CardRemoteDataSourceImpl.getCardActionReasonCodes(paramsMap: HashMap<String, String>)
        : Either<Failure, CardReasonCodeResponse> {
    return source.getReasonCodes(params = paramsMap)
}
