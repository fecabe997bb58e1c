/*
 * Holds one selectable option of a reporting tag, built empty, from the current row of a database
 * Cursor, or copied from another option; the active flag starts as true.
 */
package model.reportingtags;

import android.database.Cursor;

import java.io.Serializable;

public final class ReportingTagOption implements Serializable {
    public static final int $stable = 8;
    private String tag_option_id;
    public String tag_option_name;
    private Boolean is_active;

    public ReportingTagOption() {
        this.is_active = true;
    }

    public final String getTag_option_id() {
        return this.tag_option_id;
    }

    public final String getTag_option_name() {
        return this.tag_option_name;
    }

    public final void setTag_option_id(String tag_option_id) {
        this.tag_option_id = tag_option_id;
    }

    public final void setTag_option_name(String tag_option_name) {
        this.tag_option_name = tag_option_name;
    }

    public final Boolean is_active() {
        return this.is_active;
    }

    public final void set_active(Boolean is_active) {
        this.is_active = is_active;
    }

    public ReportingTagOption(Cursor cursor) {
        this.is_active = true;
        this.tag_option_id = cursor.getString(cursor.getColumnIndex("tag_option_id"));
        setTag_option_name(cursor.getString(cursor.getColumnIndex("tag_option_name")));
        // The is_active column is an integer; any value above zero gives true, so 0 marks the
        // option inactive.
        this.is_active = cursor.getInt(cursor.getColumnIndex("is_active")) > 0;
    }

    public ReportingTagOption(ReportingTagOption reportingTagOption) {
        this.is_active = true;
        this.tag_option_id = reportingTagOption.tag_option_id;
        // The name is read and written through its accessors, while id and flag are copied field
        // by field.
        setTag_option_name(reportingTagOption.getTag_option_name());
        this.is_active = reportingTagOption.is_active;
    }
}
