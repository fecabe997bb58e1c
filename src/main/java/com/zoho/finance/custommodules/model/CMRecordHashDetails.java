/*
 * Holds the creator id, creation time and status of a record as strings. There are no setters or
 * constructor here, so the fields change only through reflection, as in Gson deserialization, and
 * otherwise stay null.
 */
package com.zoho.finance.custommodules.model;

import com.google.gson.annotations.SerializedName;

    public final class CMRecordHashDetails {
        public static final int $stable = 0;
        @SerializedName("created_by_id")
        private String createdById;
        @SerializedName("created_time")
        private String createdTime;
        @SerializedName("status")
        private String status;

        public final String getCreatedById() {
            return createdById;
        }

        public final String getCreatedTime() {
            return createdTime;
        }

        public final String getStatus() {
            return status;
        }
    }
