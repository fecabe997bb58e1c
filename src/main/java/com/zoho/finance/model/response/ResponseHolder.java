/*
 * Collects the parts of an API reply: the numeric code, the status_code string, the message and
 * the error_info list, plus the raw JSON text and a map of parsed values. The code defaults to -1
 * and the three strings to "". Their setters throw on null, so a string set through them stays
 * non-null.
 */
package com.zoho.finance.model.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ResponseHolder implements Serializable {
    private ArrayList<String> error_info;
    @SerializedName("code")
    private int errorCode = -1;
    @SerializedName("status_code")
    private String statusCode = "";
    private String message = "";
    private String jsonString = "";
    /**
     * Starts empty, but setDataHash accepts null, so after that call getDataHash can return null.
     */
    private HashMap<String, Object> dataHash = new HashMap<>();

    /**
     * Returns the map itself, not a copy, so entries a caller puts or removes change this holder.
     */
    public final HashMap<String, Object> getDataHash() {
        return this.dataHash;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final ArrayList<String> getError_info() {
        return this.error_info;
    }

    public final String getJsonString() {
        return this.jsonString;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getStatusCode() {
        return this.statusCode;
    }

    public final void setDataHash(HashMap<String, Object> hashMap) {
        this.dataHash = hashMap;
    }

    public final void setErrorCode(int i) {
        this.errorCode = i;
    }

    public final void setError_info(ArrayList<String> arrayList) {
        this.error_info = arrayList;
    }

    public final void setJsonString(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.jsonString = str;
    }

    public final void setMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.message = str;
    }

    public final void setStatusCode(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.statusCode = str;
    }
}
