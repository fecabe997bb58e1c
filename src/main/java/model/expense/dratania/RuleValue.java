/*
 * Gson-mapped pair of a field name and its string value, read and replaced only through plain
 * accessors.
 */
package model.expense.dratania;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class RuleValue implements Serializable {
    @SerializedName("field_name")
    private String fieldName;
    @SerializedName("value")
    private String value;
    public final String getFieldName() {
        return fieldName;
    }
    public final String getValue() {
        return value;
    }
    public final void setFieldName(String str) {
        fieldName = str;
    }
    public final void setValue(String str) {
        value = str;
    }
}
