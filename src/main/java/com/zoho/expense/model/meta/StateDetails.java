/*
 * Serializable id and text pair for a state, built empty or from the current row of a Cursor.
 */
package com.zoho.expense.model.meta;

import android.database.Cursor;

import java.io.Serializable;

public class StateDetails implements Serializable {
    private String id;
    private String text;

    public StateDetails() {
    }

    public StateDetails(Cursor cursor) {
        // The cursor must already sit on a row that has id and text columns.
        this.id = cursor.getString(cursor.getColumnIndex("id"));
        this.text = cursor.getString(cursor.getColumnIndex("text"));
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStateText() {
        return this.text;
    }

    public void setStateText(String text) {
        this.text = text;
    }
}
