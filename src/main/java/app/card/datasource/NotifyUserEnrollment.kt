package app.card.datasource

import network.RequestFactory

/***
 * Notify User Enrollment
 * @param body {@link HashMap<String, Any>}
 */
suspend fun CardRemoteDataSourceImpl.notifyUserEnrollment(
    body: HashMap<String, Any>
) = source.notifyEnrollment(
    RequestFactory.buildRequest("", body, 6))
