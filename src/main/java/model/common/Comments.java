/*
 * Holds a single CommentDetails and a list of them alongside whatever ApiFailure carries. Neither
 * has a setter, so both are only read here.
 */
package model.common;

import com.zoho.finance.model.comments.CommentDetails;

import java.util.ArrayList;

import api.ApiFailure;

public final class Comments extends ApiFailure {
    public static final int $stable = 8;
    private CommentDetails comment;
    private ArrayList<CommentDetails> comments;

    public final CommentDetails getComment() {
        return this.comment;
    }

    public final ArrayList<CommentDetails> getComments() {
        return this.comments;
    }
}
