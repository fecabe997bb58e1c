/*
 * Deletes the travel document with docId through the repository's api.
 */
package seldetor

class DeleteItineraryDocLambda(
    private val repo: SeldeTorRepository,
    private val docId: String
) {
    suspend operator fun invoke() = repo.api.deleteTravelDocument(docId)
}
