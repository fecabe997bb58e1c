/*
 * Describes one attachment as read from and written to JSON through Gson, and as a Serializable
 * value. JSON keys map to the snake_case fields. Several accessors use names that differ from
 * their fields: document name reads and writes file_name, document ID reads and writes
 * document_id, and document size formatted reads and writes file_size_formatted.
 */
package com.zoho.finance.model;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AttachmentDetails implements Serializable {
    @SerializedName("can_show_in_portal")
    private boolean can_show_in_portal;
    /**
     * Fields without an annotation are read and written under their own field names when Gson uses
     * its default naming.
     */
    private String document_id;
    private boolean can_send_in_mail;
    private String file_name;
    /**
     * Reading accepts either file_type or document_type, but writing always emits file_type.
     */
    @SerializedName(value = "file_type", alternate = "document_type")
    private String file_type;
    private int attachment_order;
    private String file_size_formatted;
    private String fileLocalPath;
    private String uri;
    private String custom_field_id;
    private boolean isAttachmentFromDocuments;

    public boolean isCan_show_in_portal() {
        return can_show_in_portal;
    }

    public void setCan_show_in_portal(boolean can_show_in_portal) {
        this.can_show_in_portal = can_show_in_portal;
    }

    public int getAttachmentOrder() {
        return attachment_order;
    }

    public String getDocumentID() {
        return document_id;
    }

    /**
     * Returns file_name, the same field that setDocumentName writes.
     */
    public String getDocumentName() {
        return file_name;
    }

    public String getFileType() {
        return file_type;
    }

    public String getUri() { return uri; }

    public boolean isAttachmentFromDocuments() { return isAttachmentFromDocuments; }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    /**
     * Sets only this field; none of the JSON-mapped fields change.
     */
    public void setFileLocalPath(String filePath) { this.fileLocalPath = filePath; }

    public void setDocumentID(String documentId) {
        this.document_id = documentId;
    }
    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getCustomFieldId() { return this.custom_field_id; }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so this returns false in either case and
     * true for any other string, even one made only of spaces.
     */
    public boolean hasCustomFieldId() { return !TextUtils.isEmpty(this.custom_field_id); }

    public void setCustomFieldId(String custom_field_id) {
        this.custom_field_id = custom_field_id;
    }

    public void setFileType(String type) {
        this.file_type = type;
    }

    public void setDocumentName(String documentName) {
        this.file_name = documentName;
    }

    /**
     * Stores the order as given, with no range check, so negative or duplicate orders are kept
     * unchanged.
     */
    public void setAttachmentOrder(int attachmentOrder) {
        this.attachment_order = attachmentOrder;
    }

    public void setDocumentSizeFormatted(String documentSize) { this.file_size_formatted = documentSize; }

    public String getDocumentSizeFormatted() { return file_size_formatted; }

    public boolean isCanSendInMail() { return can_send_in_mail; }

    public void setCanSendInMail(boolean canSendInMail) {
        this.can_send_in_mail = canSendInMail;
    }

    public void setAttachmentFromDocuments(boolean attachmentFromDocuments) {
        isAttachmentFromDocuments = attachmentFromDocuments;
    }
}
