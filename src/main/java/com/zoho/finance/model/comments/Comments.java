/*
 * Holds one comment record as plain mutable state: every field is a String except the retry flag,
 * and each field has a final getter and setter that read or write it with no validation or
 * conversion. The class is final and Serializable, so instances can go through Java serialization
 * as long as every field value stays serializable.
 */
package com.zoho.finance.model.comments;

import java.io.Serializable;

public final class Comments implements Serializable{
    /**
     * Every String field starts as null and stays null until its setter runs, so readers must
     * allow for null.
     */
    private String comment_id;
    private String date_formatted;
    private String comments;
    private String description;
    private  String commented_by_id;
    private String commented_by;
    private String photo_url;
    private String entity_id;
    private String comment_type;
    /**
     * Starts false; only setShowRetryOption changes it within this class.
     */
    private boolean showRetryOption;

    public final String getComment_id() {
        return comment_id;
    }

    public final void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getComments() {
        return comments;
    }

    public final void setComments(String comments) {
        this.comments = comments;
    }

    public final String getCommented_by_id() {
        return commented_by_id;
    }

    public final void setCommented_by_id(String commented_by_id) {
        this.commented_by_id = commented_by_id;
    }

    public final String getCommented_by() {
        return commented_by;
    }

    public final void setCommented_by(String commented_by) {
        this.commented_by = commented_by;
    }

    public final String getDate_formatted() {
        return date_formatted;
    }

    public final void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
    }

    public final String getPhoto_url() {
        return photo_url;
    }

    public final void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public final String getEntity_id() {
        return entity_id;
    }

    public final void setEntity_id(String entity_id) {
        this.entity_id = entity_id;
    }

    public final String getComment_type() {
        return comment_type;
    }

    public final void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }

    public final boolean getShowRetryOption() {
        return showRetryOption;
    }

    public final void setShowRetryOption(boolean showRetryOption) {
        this.showRetryOption = showRetryOption;
    }
}
