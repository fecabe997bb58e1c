/*
 * Holds one comment record as plain fields with getters and setters, plus two flags for the
 * comment list's loading and retry state, and builds a one-pair JSON string for sending comment
 * text. Gson maps JSON keys to fields by their names, except where @SerializedName gives another
 * key. Being Serializable, a whole record can be written out by Java serialization, for example
 * into a Bundle.
 */
package com.zoho.finance.model.comments;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CommentDetails implements Serializable {
    private String approval_status;
    private String comment_id;
    private String comment_type;
    private String commented_by;
    private String commented_by_id;
    private String commented_by_zuid;
    private String comments;
    private String date_formatted;
    private String description;
    /**
     * Only the JSON key transaction_id fills entity_id, so a payload that names the key entity_id
     * leaves this field null.
     */
    @SerializedName("transaction_id")
    private String entity_id;
    /**
     * Read from the key comments_html_format, which is kept apart from the comments field.
     */
    @SerializedName("comments_html_format")
    private String htmlFormatComment;
    private String line_item_id;
    private boolean loadingWhileDeleteingComments;
    private String operation_type;
    private String photo_url;
    private String previous_status;
    /**
     * Like loadingWhileDeleteingComments, this defaults to false and is changed through its
     * setter.
     */
    private boolean showRetryOption;
    private String transaction_type;
    private String type;

    /**
     * Reads no field of this object: it builds a fresh JSONObject holding one pair and returns its
     * text, so ("description", "Looks good") yields {"description":"Looks good"}. JSONObject
     * escapes quotes and control characters in the value. A null key or value fails the Intrinsics
     * checks with a NullPointerException before any JSON is built.
     */
    public final String constructJsonString(String commentsKey, String commentsValue) throws JSONException {
        Intrinsics.checkNotNullParameter(commentsKey, "commentsKey");
        Intrinsics.checkNotNullParameter(commentsValue, "commentsValue");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(commentsKey, commentsValue);
        String jsonString = jsonObject.toString();
        // Confirms that toString returned a non-null String before it is returned as one.
        Intrinsics.checkNotNullExpressionValue(jsonString, "toString(...)");
        return jsonString;
    }

    public final String getApproval_status() {
        return this.approval_status;
    }

    public final String getComment_id() {
        return this.comment_id;
    }

    public final String getComment_type() {
        return this.comment_type;
    }

    public final String getCommented_by() {
        return this.commented_by;
    }

    public final String getCommented_by_id() {
        return this.commented_by_id;
    }

    public final String getCommented_by_zuid() {
        return this.commented_by_zuid;
    }

    public final String getComments() {
        return this.comments;
    }

    public final String getDate_formatted() {
        return this.date_formatted;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getEntity_id() {
        return this.entity_id;
    }

    public final String getHtmlFormatComment() {
        return this.htmlFormatComment;
    }

    public final String getLine_item_id() {
        return this.line_item_id;
    }

    public final boolean getLoadingWhileDeleteingComments() {
        return this.loadingWhileDeleteingComments;
    }

    public final String getOperation_type() {
        return this.operation_type;
    }

    public final String getPhoto_url() {
        return this.photo_url;
    }

    public final String getPrevious_status() {
        return this.previous_status;
    }

    public final boolean getShowRetryOption() {
        return this.showRetryOption;
    }

    public final String getTransaction_type() {
        return this.transaction_type;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * None of the String setters here check for null, so any field can be cleared. This differs
     * from the setters in BaseJsonModel and ResponseHolder, which throw.
     */
    public final void setApproval_status(String str) {
        this.approval_status = str;
    }

    public final void setComment_id(String str) {
        this.comment_id = str;
    }

    public final void setComment_type(String str) {
        this.comment_type = str;
    }

    public final void setCommented_by(String str) {
        this.commented_by = str;
    }

    public final void setCommented_by_id(String str) {
        this.commented_by_id = str;
    }

    public final void setCommented_by_zuid(String str) {
        this.commented_by_zuid = str;
    }

    public final void setComments(String str) {
        this.comments = str;
    }

    public final void setDate_formatted(String str) {
        this.date_formatted = str;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final void setEntity_id(String str) {
        this.entity_id = str;
    }

    public final void setHtmlFormatComment(String str) {
        this.htmlFormatComment = str;
    }

    public final void setLine_item_id(String str) {
        this.line_item_id = str;
    }

    public final void setLoadingWhileDeleteingComments(boolean loadingWhileDeleteingComments) {
        this.loadingWhileDeleteingComments = loadingWhileDeleteingComments;
    }

    public final void setOperation_type(String str) {
        this.operation_type = str;
    }

    public final void setPhoto_url(String str) {
        this.photo_url = str;
    }

    public final void setPrevious_status(String str) {
        this.previous_status = str;
    }

    public final void setShowRetryOption(boolean showRetryOption) {
        this.showRetryOption = showRetryOption;
    }

    public final void setTransaction_type(String str) {
        this.transaction_type = str;
    }

    public final void setType(String str) {
        this.type = str;
    }
}
