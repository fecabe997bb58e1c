/*
 * Serializable base for JSON responses, mapped by Gson annotations to "code", "message" and
 * "error_info". The field initializers run in the implicit constructor, so a response missing
 * those keys keeps code -1 and message "", while errorInfo stays null.
 */
package com.zoho.mileage_tracker_library.common.model;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public class BaseJsonModel implements Serializable {

	@SerializedName("error_info")
    private ArrayList<String> errorInfo;

	@SerializedName("code")
    private int code = -1;

	@SerializedName("message")
    private String message = "";

    /**
     * Get the status code.
     * @return status code
     */
    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    /**
     *  for error message
     * @return error_info
     */
    public final ArrayList<String> getErrorInfo() {
        // Returns null when the response had no "error_info" key.
        return errorInfo;
    }

    public final void setErrorInfo(ArrayList<String> errorInfo) {
        this.errorInfo = errorInfo;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        // A null message makes the Kotlin check throw instead of being stored, so getMessage never
        // returns null after this setter.
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }
}
