/*
 * Sends the query parameters to the api's autocomplete search, returning a DocTypeResponse.
 */
package seldetor

class GetDocTypesLambda(private val repo: SeldeTorRepository, private val queryParams: HashMap<String, String>) {

    suspend operator fun invoke(): DocTypeResponse = repo.api.searchAutocomplete(queryParams)
}
