package app.card.datasource

/***
 * Get Transaction Details
 * @param transactionId {@link String}
 * @param params {@link HashMap<String,String>}
 */
suspend fun CardRemoteDataSourceImpl.getTransactionDetails(transactionId: String,
                                                 params: HashMap<String,String>) =
    source.getCardTransactionDetails(transactionId, params)
