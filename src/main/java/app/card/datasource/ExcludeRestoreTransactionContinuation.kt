package app.card.datasource

/**
 * The newStatus map goes out as params for this one transaction.
 */
suspend fun CardRemoteDataSourceImpl.excludeRestoreTransaction(
        cardId: String, transactionId: String, newStatus: HashMap<String, String>
): Either<Failure, SuccessResponse> {
    return source.updateTransactionStatus(cardId, transactionId, params = newStatus)
}
