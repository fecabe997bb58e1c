/*
 * Carries a key as two strings, exponent and modulus, mapped from the JSON keys of the same names.
 * Nothing here parses or checks either string. The class is Serializable, so it can go wherever
 * Java serialization is used.
 */
package com.zoho.finance.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

    public final class EncryptionKey implements Serializable {
        public static final int $stable = 8;
        @SerializedName("exponent")
        private String exponent;
        @SerializedName("modulus")
        private String modulus;

        public final String getExponent() {
            return this.exponent;
        }

        public final String getModulus() {
            return this.modulus;
        }

        public final void setExponent(String exponent) {
            this.exponent = exponent;
        }

        public final void setModulus(String modulus) {
            this.modulus = modulus;
        }
    }
