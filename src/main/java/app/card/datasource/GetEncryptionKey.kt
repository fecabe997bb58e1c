package app.card.datasource

/***
 * Get Encryption Key
 */
suspend fun CardRemoteDataSourceImpl.getEncryptionKey() =
    source.getEncryptionKey()
