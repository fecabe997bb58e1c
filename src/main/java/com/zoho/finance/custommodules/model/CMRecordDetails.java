/*
 * Models one custom-module record as the server returns it: module identity, record id, raw and
 * formatted status, who submitted it, its field values, approvers, comments and sharing. Every
 * member is a plain getter or setter over a field bound to a fixed JSON key. The mixed snake_case
 * and camelCase Java names can be renamed without changing the wire format, as long as the
 * annotations stay. The record is reached through CMRecordEditPage.getModule_record().
 */
package com.zoho.finance.custommodules.model;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.comments.CommentDetails;
import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.util.ArrayList;

    public final class CMRecordDetails implements Serializable {
        public static final int $stable = 8;
        /**
         * Each list field stays null when its key is absent, because nothing here creates an empty
         * list.
         */
        @SerializedName("approvers_list")
        private ArrayList<CMApproverDetails> approversList;
        @SerializedName("comments")
        private ArrayList<CommentDetails> comments;
        @SerializedName("module_api_name")
        private String module_api_name;
        @SerializedName("module_fields")
        private ArrayList<CustomField> module_fields;
        @SerializedName("module_name")
        private String module_name;
        @SerializedName("module_record_id")
        private String module_record_id;
        /**
         * Users the record is shared with. They use the same CMUsers type as the edit page's users
         * list, and shared_type is a separate string kept beside them.
         */
        @SerializedName("shared_to")
        private ArrayList<CMUsers> sharedTo;
        @SerializedName("shared_type")
        private String sharedType;
        /**
         * status holds the raw value and status_formatted the display text. Nothing here keeps the
         * two in step, so calling one setter leaves the other field unchanged.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("status_formatted")
        private String statusFormatted;
        @SerializedName("submitted_by_name")
        private String submittedByName;

        /**
         * Returns the stored list itself, so a caller that adds to or removes from it changes this
         * record directly.
         */
        public final ArrayList<CMApproverDetails> getApproversList() {
            return this.approversList;
        }

        public final ArrayList<CommentDetails> getComments() {
            return this.comments;
        }

        public final String getModule_api_name() {
            return this.module_api_name;
        }

        public final ArrayList<CustomField> getModule_fields() {
            return this.module_fields;
        }

        public final String getModule_name() {
            return this.module_name;
        }

        public final String getModule_record_id() {
            return this.module_record_id;
        }

        public final ArrayList<CMUsers> getSharedTo() {
            return this.sharedTo;
        }

        public final String getSharedType() {
            return this.sharedType;
        }

        public final String getStatus() {
            return this.status;
        }

        public final String getStatusFormatted() {
            return this.statusFormatted;
        }

        public final String getSubmittedByName() {
            return this.submittedByName;
        }

        /**
         * Stores the given list reference rather than a copy, so later changes the caller makes to
         * that list show through here.
         */
        public final void setApproversList(ArrayList<CMApproverDetails> approversList) {
            this.approversList = approversList;
        }

        public final void setComments(ArrayList<CommentDetails> comments) {
            this.comments = comments;
        }

        public final void setModule_api_name(String module_api_name) {
            this.module_api_name = module_api_name;
        }

        public final void setModule_fields(ArrayList<CustomField> module_fields) {
            this.module_fields = module_fields;
        }

        public final void setModule_name(String module_name) {
            this.module_name = module_name;
        }

        public final void setModule_record_id(String module_record_id) {
            this.module_record_id = module_record_id;
        }

        public final void setSharedTo(ArrayList<CMUsers> sharedTo) {
            this.sharedTo = sharedTo;
        }

        public final void setSharedType(String sharedType) {
            this.sharedType = sharedType;
        }

        public final void setStatus(String status) {
            this.status = status;
        }

        public final void setStatusFormatted(String statusFormatted) {
            this.statusFormatted = statusFormatted;
        }

        public final void setSubmittedByName(String submittedByName) {
            this.submittedByName = submittedByName;
        }
    }
