/*
 * Describes a user linked to a custom-module record: id, name, email, photo URL and a text label,
 * plus flags for edit rights and for being the current user. It appears both in CMRecordEditPage's
 * users list and in CMRecordDetails' shared_to list. Like CMRecordDetails, it is Serializable.
 */
package com.zoho.finance.custommodules.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

    public final class CMUsers implements Serializable {
        public static final int $stable = 8;
        /**
         * Reads as false when can_edit is missing from the JSON, since a boolean field defaults to
         * false.
         */
        @SerializedName("can_edit")
        private boolean canEdit;
        @SerializedName("email")
        private String email;
        @SerializedName("id")
        private String id;
        @SerializedName("is_current_user")
        private boolean isCurrentUser;
        @SerializedName("name")
        private String name;
        @SerializedName("photo_url")
        private String photoUrl;
        @SerializedName("text")
        private String text;

        public final boolean getCanEdit() {
            return this.canEdit;
        }

        public final String getEmail() {
            return this.email;
        }

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getPhotoUrl() {
            return this.photoUrl;
        }

        public final String getText() {
            return this.text;
        }

        /**
         * The accessor pair for is_current_user is isCurrentUser() and setCurrentUser(), not
         * getIsCurrentUser() and setIsCurrentUser().
         */
        public final boolean isCurrentUser() {
            return this.isCurrentUser;
        }

        public final void setCanEdit(boolean canEdit) {
            this.canEdit = canEdit;
        }

        public final void setCurrentUser(boolean isCurrentUser) {
            this.isCurrentUser = isCurrentUser;
        }

        public final void setEmail(String email) {
            this.email = email;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public final void setText(String text) {
            this.text = text;
        }
    }
