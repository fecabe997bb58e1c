package app.card.datasource

/***
 * Get Recent Card Transaction List
 * @param cardId {@link String}
 * @param queryParams {@link LinkedHashMap<String,String>}
 */
suspend fun CardRemoteDataSourceImpl.getRecentCardTransactionList(
    cardId: String,
    queryParams: LinkedHashMap<String,String>
) =
    source.getCardTransactions(cardId, queryParams, 1, 5)
