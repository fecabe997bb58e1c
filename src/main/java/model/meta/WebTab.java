/*
 * Represents one web tab that can be built either from JSON through Gson, using the
 * @SerializedName keys, or from a database row through the Cursor constructor, which reads
 * differently named columns. Being Serializable, it can be passed whole through Java
 * serialization.
 */
package model.meta;

import android.database.Cursor;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class WebTab implements Serializable {
    @SerializedName("tab_id")
    private String tabID;
    @SerializedName("name")
    private String tabName;
    @SerializedName("tab_source")
    private String tabSource;
    @SerializedName("order")
    private int tabOrder;
    @SerializedName("url")
    private String tabUrl;
    private int menuItemId;
    private String moduleName;
    private String moduleApproval;
    private boolean approvePermission;

    public final boolean getApprovePermission() {
        return this.approvePermission;
    }

    public final void setApprovePermission(boolean approvePermission) {
        this.approvePermission = approvePermission;
    }

    public final String getTabID() {
        return this.tabID;
    }

    public final void setTabID(String tabID) {
        this.tabID = tabID;
    }

    public final String getTabName() {
        return this.tabName;
    }

    public final void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public final String getTabSource() {
        return this.tabSource;
    }

    public final void setTabSource(String tabSource) {
        this.tabSource = tabSource;
    }

    public final int getTabOrder() {
        return this.tabOrder;
    }

    public final void setTabOrder(int tabOrder) {
        this.tabOrder = tabOrder;
    }

    public final String getTabUrl() {
        return this.tabUrl;
    }

    public final void setTabUrl(String tabUrl) {
        this.tabUrl = tabUrl;
    }

    public final int getMenuItemId() {
        return this.menuItemId;
    }

    public final void setMenuItemId(int menuItemId) {
        this.menuItemId = menuItemId;
    }

    public final String getModuleName() {
        return this.moduleName;
    }

    public final void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public final String getModuleApproval() {
        return this.moduleApproval;
    }

    public final void setModuleApproval(String moduleApproval) {
        this.moduleApproval = moduleApproval;
    }

    /**
     * Reads the row the cursor is currently on, so the caller must first move it to a valid row;
     * the cursor is not advanced or closed here. getColumnIndex returns -1 for a column that is
     * absent from the result, so every named column must be in the query.
     */
    public WebTab(Cursor cursor) {
        this.tabID = cursor.getString(cursor.getColumnIndex("webtab_id"));
        this.tabName = cursor.getString(cursor.getColumnIndex("webtab_name"));
        this.tabSource = cursor.getString(cursor.getColumnIndex("webtab_source"));
        this.tabOrder = cursor.getInt(cursor.getColumnIndex("webtab_order"));
        this.tabUrl = cursor.getString(cursor.getColumnIndex("webtab_url"));
        this.menuItemId = cursor.getInt(cursor.getColumnIndex("webtab_menuitem_id"));
        this.moduleName = cursor.getString(cursor.getColumnIndex("module_name"));
        this.moduleApproval = cursor.getString(cursor.getColumnIndex("module_approval"));
        // The column holds an integer, and any value above zero becomes true: 1 gives true, while
        // 0 or a negative value gives false.
        this.approvePermission = cursor.getInt(cursor.getColumnIndex("approve_permission")) > 0;
    }
    public static final int $stable = 8;
}
