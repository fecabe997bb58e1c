/*
 * Lists travel documents matching the query parameters, returning the api response typed only as
 * Any.
 */
package seldetor

class GetItineraryDocListLambda(
    private val repo: SeldeTorRepository,
    private val queryParams: HashMap<String, String>
) {
    suspend operator fun invoke(): Any {
        return repo.api.listTravelDocuments(queryParams)
    }
}
