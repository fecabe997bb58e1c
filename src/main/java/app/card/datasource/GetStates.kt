package app.card.datasource

/***
 * Get States
 * @param params {@link HashMap<String, String>}
 */
suspend fun CardRemoteDataSourceImpl.getStates(params: HashMap<String,String>) =
    source.getMetaStates(params)
