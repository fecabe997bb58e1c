package app.card.datasource

/**
 * The action string is passed through to the bank account action unchanged.
 */
suspend fun CardRemoteDataSourceImpl.activeInactiveCard(cardId: String, action: String)
        : Either<Failure, SuccessResponse> {
    return source.performBankAccountAction(cardId, action)
}
