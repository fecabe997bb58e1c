/*
 * One page of a custom-module record listing: the records on that page and the PageContext that
 * describes the page, each under its own JSON key.
 */
package com.zoho.finance.custommodules.model;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.autocomplete.model.PageContext;

import java.util.ArrayList;

    public final class CMRecordListObject {
        public static final int $stable = 8;
        /**
         * This is null, not an empty list, when module_records is absent from the response.
         */
        @SerializedName("module_records")
        private ArrayList<CMRecordList> module_records;
        @SerializedName("page_context")
        private PageContext page_context;

        public final ArrayList<CMRecordList> getModule_records() {
            return this.module_records;
        }

        public final PageContext getPage_context() {
            return this.page_context;
        }

        public final void setModule_records(ArrayList<CMRecordList> module_records) {
            this.module_records = module_records;
        }

        public final void setPage_context(PageContext page_context) {
            this.page_context = page_context;
        }
    }
