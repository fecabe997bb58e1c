/*
 * A response model that nests an EncryptionKey under the JSON key "data". Callers reach the
 * exponent and modulus through getData(), which returns null when that key is absent.
 */
package com.zoho.finance.core.model;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.common.BaseJsonModel;

    public final class EncryptionKeyData extends BaseJsonModel {
        public static final int $stable = 8;
        @SerializedName("data")
        private EncryptionKey data;

        public final EncryptionKey getData() {
            return this.data;
        }

        public final void setData(EncryptionKey data) {
            this.data = data;
        }
    }
