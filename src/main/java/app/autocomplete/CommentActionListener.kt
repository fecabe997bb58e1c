package app.autocomplete

/**
 * What a comment row of the comments list asks of its screen: open its replies, retry or delete
 * it, update its text, and the typed-in mention of an entity.
 */
interface CommentActionListener {
    fun openReplies(commentId: String, commentRepliesCount: Int, entityType: String)
    fun retry(commentId: String)
    fun type(entity: String, anchor: String, startingPosition: Int)
    fun update(commentId: String, commentString: String)
    fun delete(commentId: String)
}
