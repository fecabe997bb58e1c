/*
 * Fetches the document with docId through the repository's api.
 */
package seldetor

class DownloadDocumentsLambda(
    private val repo: SeldeTorRepository,
    private val docId: String
) {
    suspend operator fun invoke() = repo.api.getDocument(docId = docId)
}
