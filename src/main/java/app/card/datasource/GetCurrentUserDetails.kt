package app.card.datasource

/***
 * Get Current User Details
 * @param params {@link HashMap<String, String>}
 */
suspend fun CardRemoteDataSourceImpl.getCurrentUserDetails(params: HashMap<String,String>) =
    source.getUserDetails(params)
