/*
 * Represents one reporting tag together with the option currently chosen for it. It can be built
 * empty, from the current row of a database Cursor, or as a copy of another instance. Every
 * constructor first sets the active flag to true and the mandatory flag to false, so those values
 * stay whenever a source does not supply them. The Cursor constructor always reads the tag id, tag
 * name and selected option columns, but reads the two flags only on request. The copy constructor
 * carries the selection over only when its id is non-empty.
 */
package model.reportingtags;

import android.database.Cursor;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReportingTagDetails implements Serializable {
    public static final int $stable = 8;
    private String tag_id;
    private String tag_name;
    private Boolean is_active;
    /**
     * Filled only by the setter or the copy constructor; the Cursor constructors leave it null.
     */
    private ArrayList<ReportingTagOption> tag_options;
    private String seleced_tag_option_id;
    private String seleced_tag_option_name;
    private Boolean is_tag_mandatory;

    public final String getSeleced_tag_option_id() {
        return this.seleced_tag_option_id;
    }

    public final String getSeleced_tag_option_name() {
        return this.seleced_tag_option_name;
    }

    public ReportingTagDetails() {
        this.is_active = true;
        this.is_tag_mandatory = false;
    }

    public final String getTag_id() {
        return this.tag_id;
    }

    public final String getTag_name() {
        return this.tag_name;
    }

    public final ArrayList<ReportingTagOption> getTag_options() {
        return this.tag_options;
    }

    public final void setSeleced_tag_option_id(String seleced_tag_option_id) {
        this.seleced_tag_option_id = seleced_tag_option_id;
    }

    public final void setSeleced_tag_option_name(String seleced_tag_option_name) {
        this.seleced_tag_option_name = seleced_tag_option_name;
    }

    public final void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public final void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public final void setTag_options(ArrayList<ReportingTagOption> tag_options) {
        this.tag_options = tag_options;
    }

    public final Boolean is_active() {
        return this.is_active;
    }

    public final void set_active(Boolean is_active) {
        this.is_active = is_active;
    }

    public final Boolean is_tag_mandatory() {
        return this.is_tag_mandatory;
    }

    public final void set_tag_mandatory(Boolean is_tag_mandatory) {
        this.is_tag_mandatory = is_tag_mandatory;
    }

    /**
     * Reads from the row the Cursor is positioned on; readFlags is unboxed by the if, so it must
     * be non-null.
     */
    public ReportingTagDetails(Cursor cursor, Boolean readFlags) {
        this.is_active = true;
        this.is_tag_mandatory = false;
        this.tag_id = cursor.getString(cursor.getColumnIndex("tag_id"));
        this.tag_name = cursor.getString(cursor.getColumnIndex("tag_name"));
        this.seleced_tag_option_id = cursor.getString(cursor.getColumnIndex("tag_option_id"));
        this.seleced_tag_option_name = cursor.getString(cursor.getColumnIndex("tag_option_name"));
        if (readFlags) {
            // Flags are stored as integers where any value above zero means true, e.g. 1 gives
            // true and 0 gives false.
            this.is_active = cursor.getInt(cursor.getColumnIndex("is_active")) > 0;
            this.is_tag_mandatory = cursor.getInt(cursor.getColumnIndex("is_tag_mandatory")) > 0;
        }
    }

    // Default-argument variant: bit 2 of the mask makes the flag default to true.
    public ReportingTagDetails(Cursor cursor, Boolean readFlags, int mask, DefaultConstructorMarker marker) {
        // With mask 3, 3 & 2 = 2 is non-zero, so flags are read whatever readFlags holds; with
        // mask 1, 1 & 2 = 0 and readFlags passes through unchanged.
        this(cursor, (mask & 2) != 0 ? Boolean.TRUE : readFlags);
    }

    public ReportingTagDetails(ReportingTagDetails reportingTagDetails) {
        this.is_active = true;
        this.is_tag_mandatory = false;
        this.tag_id = reportingTagDetails.tag_id;
        this.tag_name = reportingTagDetails.tag_name;
        // The copy shares the same options list object as the source, so adding or removing
        // options through one shows in the other.
        this.tag_options = reportingTagDetails.tag_options;
        this.is_active = reportingTagDetails.is_active;
        this.is_tag_mandatory = reportingTagDetails.is_tag_mandatory;
        // An empty or null source id skips both selection fields, leaving them null even if the
        // source has a name.
        if (TextUtils.isEmpty(reportingTagDetails.seleced_tag_option_id))
            return;
        this.seleced_tag_option_id = reportingTagDetails.seleced_tag_option_id;
        this.seleced_tag_option_name = reportingTagDetails.seleced_tag_option_name;
    }
}
