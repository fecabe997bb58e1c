package app.card.datasource

/**
 * The params are passed through to the card edit page request unchanged.
 */
suspend fun CardRemoteDataSourceImpl.getCardPolicyDetails(paramsMap: HashMap<String, String>)
        : Either<Failure, CardEditPageResponse> {
    return source.getCardEditPage(paramsMap)
}
