/*
 * Carries one error entry from a JSON response: a numeric code, a message, and the date and per
 * diem location it concerns. All of them are kept as received, without parsing or validation.
 */
package model.expense.dratania;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ErrorDetails implements Serializable {
    public static final int $stable = 8;

    /**
     * Boxed, so a missing "code" reads as null and must not be unboxed blindly.
     */
    @SerializedName("code")
    private Integer code;

    /**
     * Raw date text; no format is checked or converted here.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("message")
    private String message;

    @SerializedName("per_diem_location")
    private String per_diem_location;

    public final Integer getCode() {
        return this.code;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getPer_diem_location() {
        return this.per_diem_location;
    }

    public final void setCode(Integer num) {
        this.code = num;
    }

    public final void setDate(String str) {
        this.date = str;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setPer_diem_location(String str) {
        this.per_diem_location = str;
    }
}
