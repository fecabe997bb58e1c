/*
 * Holds a theme colour code that Gson reads from and writes to the JSON key color_code via
 * SerializedName.
 */
package com.zoho.expense.model.meta;

import com.google.gson.annotations.SerializedName;

public final class CurrentTheme {
    public static final int $stable = 8;
    @SerializedName("color_code")
    private String colorCode;

    public final String getColorCode() {
        return this.colorCode;
    }

    public final void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
}
