package app.card.datasource

import network.RequestFactory

/***
 * Issue Request Virtual Card
 * @param userId {@link String}
 * @param body {@link HashMap<String, Any>}
 */
suspend fun CardRemoteDataSourceImpl.issueRequestVirtualCard(
    userId: String,
    body: HashMap<String, Any>
) = source.addCard(RequestFactory.buildRequest(
    userId,
    body,
    6))
