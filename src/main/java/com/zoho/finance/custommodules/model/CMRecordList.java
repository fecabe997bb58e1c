/*
 * One row of a custom-module record list: module API name, record id, and formatted creator and
 * record names, all bound to JSON keys. It serves both as an item of CMRecordListObject and as the
 * record wrapped by CMRecordSaveObject.
 */
package com.zoho.finance.custommodules.model;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

    public final class CMRecordList {
        public static final int $stable = 8;
        /**
         * The Java field is named moduleAPIName while the key is module_api_name. CMRecordDetails
         * maps that same key to its own module_api_name field.
         */
        @SerializedName("module_api_name")
        private String moduleAPIName;
        @SerializedName("module_record_id")
        private String module_record_id;
        @SerializedName("record_created_by_formatted")
        private String record_created_by_formatted;
        @SerializedName("record_name_formatted")
        private String record_name_formatted;

        /**
         * This is the only constructor, so code that creates a row needs a Cursor. Gson can still
         * build rows from JSON without calling it.
         */
        public CMRecordList(Cursor cursor) {
        }

        public final String getModuleAPIName() {
            return this.moduleAPIName;
        }

        public final String getModule_record_id() {
            return this.module_record_id;
        }

        public final String getRecord_created_by_formatted() {
            return this.record_created_by_formatted;
        }

        public final String getRecord_name_formatted() {
            return this.record_name_formatted;
        }

        public final void setModuleAPIName(String moduleAPIName) {
            this.moduleAPIName = moduleAPIName;
        }

        public final void setModule_record_id(String module_record_id) {
            this.module_record_id = module_record_id;
        }

        public final void setRecord_created_by_formatted(String record_created_by_formatted) {
            this.record_created_by_formatted = record_created_by_formatted;
        }

        public final void setRecord_name_formatted(String record_name_formatted) {
            this.record_name_formatted = record_name_formatted;
        }
    }
