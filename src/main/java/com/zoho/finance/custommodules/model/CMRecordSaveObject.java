/*
 * Wraps a single CMRecordList row under the JSON key module_record, the same key CMRecordEditPage
 * uses for a full CMRecordDetails.
 */
package com.zoho.finance.custommodules.model;

import com.google.gson.annotations.SerializedName;

    public final class CMRecordSaveObject {
        public static final int $stable = 8;
        @SerializedName("module_record")
        private CMRecordList module_record;

        public final CMRecordList getModule_record() {
            return this.module_record;
        }

        public final void setModule_record(CMRecordList module_record) {
            this.module_record = module_record;
        }
    }
