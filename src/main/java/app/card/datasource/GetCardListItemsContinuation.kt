package app.card.datasource

/**
 * LinkedHashMap keeps the params in insertion order; null values are allowed here.
 */
suspend fun CardRemoteDataSourceImpl.getCardListItems(
        paramsMap: LinkedHashMap<String, Any?>,
        limit: Int,
        page: Int
): Either<Failure, CardListItemsResponse> {
    return source.getCards(
            params = paramsMap,
            limit = limit,
            page = page
    )
}
