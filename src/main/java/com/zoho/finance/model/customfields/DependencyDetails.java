/*
 * Describes how a custom field depends on other columns. dependentColumnList comes from
 * dependent_column_list and stays null when that key is missing. emptyLookupSearch comes from
 * empty_lookup_search and defaults to false. The child column list has no @SerializedName and
 * starts as an empty list.
 */
package com.zoho.finance.model.customfields;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DependencyDetails implements Serializable {
    @SerializedName("dependent_column_list")
    private ArrayList<DependentColumnList> dependentColumnList;
    @SerializedName("empty_lookup_search")
    private boolean emptyLookupSearch;
    /**
     * Starts empty, so the getter returns a list right after construction. The getter hands out
     * this list itself, so callers that add to it change this object. The setter rejects null.
     */
    private ArrayList<DependentColumnList> dependentChildColumnList = new ArrayList<>();

    public final ArrayList<DependentColumnList> getDependentChildColumnList() {
        return this.dependentChildColumnList;
    }

    public final ArrayList<DependentColumnList> getDependentColumnList() {
        return this.dependentColumnList;
    }

    public final boolean getEmptyLookupSearch() {
        return this.emptyLookupSearch;
    }

    public final void setDependentChildColumnList(ArrayList<DependentColumnList> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.dependentChildColumnList = arrayList;
    }

    public final void setDependentColumnList(ArrayList<DependentColumnList> arrayList) {
        this.dependentColumnList = arrayList;
    }

    public final void setEmptyLookupSearch(boolean emptyLookupSearch) {
        this.emptyLookupSearch = emptyLookupSearch;
    }
}
