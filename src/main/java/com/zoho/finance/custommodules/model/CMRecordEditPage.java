/*
 * Groups what the edit view of a custom-module record receives: the record itself, a small hash of
 * its creation data and status, and a list of users. Each part sits under its own JSON key and is
 * null when that key is missing.
 */
package com.zoho.finance.custommodules.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

    public final class CMRecordEditPage {
        public static final int $stable = 8;
        @SerializedName("module_record_hash")
        private CMRecordHashDetails moduleRecordHash;
        @SerializedName("module_record")
        private CMRecordDetails module_record;
        /**
         * This list is separate from the record's own shared_to list, though both hold CMUsers.
         */
        @SerializedName("users")
        private ArrayList<CMUsers> users;

        public final CMRecordHashDetails getModuleRecordHash() {
            return this.moduleRecordHash;
        }

        public final CMRecordDetails getModule_record() {
            return this.module_record;
        }

        public final ArrayList<CMUsers> getUsers() {
            return this.users;
        }

        public final void setModuleRecordHash(CMRecordHashDetails moduleRecordHash) {
            this.moduleRecordHash = moduleRecordHash;
        }

        public final void setModule_record(CMRecordDetails module_record) {
            this.module_record = module_record;
        }

        public final void setUsers(ArrayList<CMUsers> users) {
            this.users = users;
        }
    }
