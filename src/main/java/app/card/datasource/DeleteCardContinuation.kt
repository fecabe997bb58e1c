package app.card.datasource

/**
 * The card is deleted through the bank account endpoint, keyed by bankAccountId.
 */
suspend fun CardRemoteDataSourceImpl.deleteCard(bankAccountId: String)
        : Either<Failure, SuccessResponse> {
    return source.deleteBankAccount(bankAccountId)
}
