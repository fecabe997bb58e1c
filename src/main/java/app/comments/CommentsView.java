/*
 * Callbacks a comments screen implements so that its logic can show a count, a single comment, an
 * error, a message or an empty state for an entity.
 */
package app.comments;

import com.zoho.finance.model.comments.CommentDetails;

public interface CommentsView {

    void setCommentCount(Integer count, String entityId);
    void showComment(CommentDetails commentDetails, String entityId);
    void showError(String errorMessage);
    void showMessage(String message);
    void showEmptyState(String entityId);
}
