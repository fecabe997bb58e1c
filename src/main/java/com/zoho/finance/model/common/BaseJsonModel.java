/*
 * Carries the code, message and error_info list shared by API responses, for Gson to fill and for
 * subclasses such as CustomFieldsModel to extend.
 */
package com.zoho.finance.model.common;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public class BaseJsonModel implements Serializable {
    @SerializedName("error_info")
    private ArrayList<String> errorInfo;

    /**
     * Stays -1 when the JSON has no code key.
     */
    @SerializedName("code")
    private int code = -1;

    @SerializedName("message")
    private String message = "";

    public final int getCode() {
        return this.code;
    }

    public final ArrayList<String> getErrorInfo() {
        return this.errorInfo;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setCode(int i) {
        this.code = i;
    }

    public final void setErrorInfo(ArrayList<String> arrayList) {
        this.errorInfo = arrayList;
    }

    public final void setMessage(String str) {
        // Throws NullPointerException on null, so a message set through this method is never null;
        // it starts as "".
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.message = str;
    }
}
