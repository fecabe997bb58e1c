package app.card.datasource

/**
 * The params are passed through unchanged to fetch the card policies.
 */
suspend fun CardRemoteDataSourceImpl.getCardPolicyList(paramsMap: HashMap<String, String>)
        : Either<Failure, CardPolicyResponse> {
    return source.getCardPolicies(paramsMap)
}
