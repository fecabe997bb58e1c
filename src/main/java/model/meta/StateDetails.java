/*
 * Holds an id and its text as read from one database row, kept Serializable so instances can be
 * written with Java serialization.
 */
package model.meta;

import android.database.Cursor;

import java.io.Serializable;

public class StateDetails implements Serializable {

    private String id;
    private String text;

    /**
     * Reads the cursor's current row without moving or closing it, so the caller must position the
     * cursor first.
     */
    public StateDetails(Cursor cursor) {
        this.id = cursor.getString(cursor.getColumnIndex("id"));
        this.text = cursor.getString(cursor.getColumnIndex("text"));
    }

    public String getId() {
        return id;
    }

    public String getStateText() {
        return text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStateText(String text) {
        this.text = text;
    }

    /**
     * Leaves id and text null until the setters fill them.
     */
    public StateDetails() {

    }

}
