/*
 * Holds one branch location with its state and a default marker, built empty or from the current
 * row of a database Cursor. Two pairs of accessors read and write the same two fields:
 * getBranchId/getLocation_id and getBranchName/getLocation_name, together with their setters.
 */
package model.settings;

import android.database.Cursor;

import java.io.Serializable;

public final class Branches implements Serializable {
    public static final int $stable = 8;
    private String location_id;
    private String location_name;
    /**
     * Primitive boolean, so an instance built with the empty constructor is not the default until
     * set_default(true) is called.
     */
    private boolean is_default;
    private String state;
    private String state_code;

    public final String getBranchId() {
        return this.location_id;
    }

    public final String getBranchName() {
        return this.location_name;
    }

    public final String getLocation_id() {
        return this.location_id;
    }

    public final String getLocation_name() {
        return this.location_name;
    }

    public final String getState() {
        return this.state;
    }

    public final String getState_code() {
        return this.state_code;
    }

    public final boolean is_default() {
        return this.is_default;
    }

    public final void setBranchId(String locationId) {
        this.location_id = locationId;
    }

    public final void setBranchName(String locationName) {
        this.location_name = locationName;
    }

    public final void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public final void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final void setState_code(String state_code) {
        this.state_code = state_code;
    }

    public final void set_default(boolean is_default) {
        this.is_default = is_default;
    }

    public Branches() {
    }

    public Branches(Cursor cursor) {
        // The row's branch_id and branch_name columns fill the location fields, so query results
        // must use those column names.
        this.location_id = cursor.getString(cursor.getColumnIndex("branch_id"));
        this.location_name = cursor.getString(cursor.getColumnIndex("branch_name"));
        // Stored as an integer; any value above zero, such as 1, makes this the default branch,
        // and 0 does not.
        this.is_default = cursor.getInt(cursor.getColumnIndex("is_default")) > 0;
        this.state_code = cursor.getString(cursor.getColumnIndex("state_code"));
        this.state = cursor.getString(cursor.getColumnIndex("state"));
    }
}
