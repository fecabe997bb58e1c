package app.card.datasource

import network.RequestFactory

/***
 * Match Expense With Transaction
 * @param transactionId {@link String}
 * @param expenseId {@link String}
 */
suspend fun CardRemoteDataSourceImpl.matchExpenseWithTransaction(
    transactionId: String,
    expenseId: String
) = source.matchTransaction(transactionId, RequestFactory.buildRequest(
    expenseId, null, 14))
