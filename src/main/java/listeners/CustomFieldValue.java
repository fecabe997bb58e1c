/*
 * Holds one custom-field row read from a database cursor. The no-argument constructor leaves every
 * field null, while the cursor constructor copies six named columns into the public fields.
 */
package listeners;

import android.database.Cursor;

public final class CustomFieldValue {
    public String label;
    public String customFieldId;
    public String customFieldValue;
    public String valueFormatted;
    public String multiSelectValue;
    public String dataType;

    public CustomFieldValue() {}

    /**
     * The cursor must already sit on a row, and each column is looked up by name, so the query
     * must include every column named here.
     */
    public CustomFieldValue(Cursor cursor) {
        cursor.getString(cursor.getColumnIndex("expense_id"));
        String customFieldId = cursor.getString(cursor.getColumnIndex("customfield_id"));
        String label = cursor.getString(cursor.getColumnIndex("label"));
        String custom_field_value = cursor.getString(cursor.getColumnIndex("custom_field_value"));
        String value_formated = cursor.getString(cursor.getColumnIndex("value_formatted"));
        cursor.getString(cursor.getColumnIndex("unique_offline_ref_id"));
        String multiSelectValue = cursor.getString(cursor.getColumnIndex("multi_select_value"));
        String dataType = cursor.getString(cursor.getColumnIndex("data_type"));
        this.label = label;
        this.customFieldId = customFieldId;
        this.customFieldValue = custom_field_value;
        valueFormatted = value_formated;
        this.multiSelectValue = multiSelectValue;
        this.dataType = dataType;
    }
}
