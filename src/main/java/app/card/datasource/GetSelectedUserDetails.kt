package app.card.datasource

/***
 * Get Selected User Details
 * @param userId {@link String}
 * @param params {@link HashMap<String, String>}
 */
suspend fun CardRemoteDataSourceImpl.getSelectedUserDetails(userId: String,
                                                    params: HashMap<String, String>) =
    source.getUserProfile(userId, params)
