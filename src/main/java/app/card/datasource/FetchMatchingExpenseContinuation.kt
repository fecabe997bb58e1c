package app.card.datasource

/**
 * The expense type goes as its own argument, apart from the params map.
 */
suspend fun CardRemoteDataSourceImpl.fetchMatchingExpense(expenseType: String, paramsMap: HashMap<String, Any>)
        : Either<Failure, MatchingExpenseResponse> {
    return source.getMatchingExpenses(expenseType, paramsMap)
}
