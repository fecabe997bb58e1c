package app.card.datasource

/**
 * Card id and params are passed by name, straight through to getCard.
 */
suspend fun CardRemoteDataSourceImpl.getCardDetails(cardId: String, paramsMap: HashMap<String, String>)
        : Either<Failure, CardDetailsResponse> {
    return source.getCard(cardId = cardId, params = paramsMap)
}
