/*
 * Holds the attachment details found under the JSON key "documents", with one getter and one
 * setter for that value.
 */
package com.zoho.finance.core.handler.attachment.model;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.AttachmentDetails;

    public final class Attachment {
        public static final int $stable = 8;
        /**
         * The annotation fixes the JSON key, so renaming the Java field does not change what is
         * read or written.
         */
        @SerializedName("documents")
        private AttachmentDetails documents;

        public final AttachmentDetails getDocuments() {
            return this.documents;
        }

        public final void setDocuments(AttachmentDetails documents) {
            this.documents = documents;
        }
    }
