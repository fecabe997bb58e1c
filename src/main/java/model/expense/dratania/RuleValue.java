package model.expense.dratania;

import java.io.Serializable;

import adapter.b_2;

/**
 * One field name and value pair, serialized under "field_name" and "value".
 */
public final class RuleValue implements Serializable {
    @b_2("field_name")
    private String fieldName;
    @b_2("value")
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
