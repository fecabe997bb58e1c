/*
 * Wraps the details of a single comment in a model built on BaseJsonModel. The comment can be read
 * here, but no method here sets it.
 */
package com.zoho.finance.core.fragment.comments.model;

import com.zoho.finance.model.comments.CommentDetails;
import com.zoho.finance.model.common.BaseJsonModel;

    public final class CommentsObject extends BaseJsonModel {
        public static final int $stable = 8;
        private CommentDetails comment;

        public CommentsObject() {

        }

        public final CommentDetails getComment() {
            return this.comment;
        }
    }
