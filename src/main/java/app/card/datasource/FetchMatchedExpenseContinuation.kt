package app.card.datasource

/**
 * The params map is passed through unchanged; no request object is built.
 */
suspend fun CardRemoteDataSourceImpl.fetchMatchedExpense(paramsMap: HashMap<String, String>)
        : Either<Failure, CardTransactionMatchedExpensesResponse> {
    return source.getMatchedExpenses(paramsMap)
}
