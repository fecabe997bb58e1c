/*
 * Pairs a list of column conditions with a criteria string, filled by Gson from "columns" and
 * "criteria_string". The getter hands back the live list, so edits to it change this object.
 */
package model.expense.dratania;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class Criteria implements Serializable {
    public static final int $stable = 8;

    @SerializedName("columns")
    private ArrayList<Columns> columns;

    @SerializedName("criteria_string")
    private String criteria_string;

    public final ArrayList<Columns> getColumns() {
        return this.columns;
    }

    public final String getCriteria_string() {
        return this.criteria_string;
    }

    public final void setColumns(ArrayList<Columns> arrayList) {
        this.columns = arrayList;
    }

    public final void setCriteria_string(String str) {
        this.criteria_string = str;
    }
}
