package app.card.datasource

/**
 * Paged like getCardListItems, but scoped to one card id; paramsMap keeps insertion order.
 */
suspend fun CardRemoteDataSourceImpl.getCardTransactionsList(
        cardId: String,
        paramsMap: LinkedHashMap<String, Any?>,
        limit: Int,
        page: Int
): Either<Failure, CardTransactionItemsResponse> {
    return source.getCardTransactions(
            cardId = cardId,
            paramsMap = paramsMap,
            limit = limit,
            page = page
    )
}
