/*
 * Describes one custom button, filled either by Gson from the JSON keys named in each
 * @SerializedName or, through the constructor, from a database row. The cursor path sets only the
 * id, entity type, name and action type, so every other field stays null for objects built that
 * way. Getters and setters pass values straight through without checks. The Boolean redirect flag
 * can be null as well as false.
 */
package model.meta;

import android.database.Cursor;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class CustomButton implements Serializable {
    public static final int $stable = 8;
    @SerializedName("action_id")
    private String actionId;
    @SerializedName("action_type")
    private String actionType;
    @SerializedName("action_type_formatted")
    private String actionTypeFormatted;
    @SerializedName("button_handle")
    private String buttonHandle;
    @SerializedName("created_time")
    private String createdTime;
    @SerializedName("custombutton_id")
    private String custombuttonId;
    @SerializedName("entity_type")
    private String entityType;
    @SerializedName("entity_type_formatted")
    private String entityTypeFormatted;
    @SerializedName("last_modified_time")
    private String lastModifiedTime;
    @SerializedName("name")
    private String name;
    @SerializedName("page_view")
    private String pageView;
    @SerializedName("placeholder")
    private String placeholder;
    /**
     * Boxed Boolean, so a missing key leaves null rather than false; callers that unbox it must
     * handle null first.
     */
    @SerializedName("is_redirect")
    private Boolean isRedirect;
    @SerializedName("shared_with")
    private String sharedWith;
    @SerializedName("shared_with_formatted")
    private String sharedWithFormatted;

    /**
     * Reads the cursor's current row, so the cursor must already be positioned on a row with
     * columns named custombutton_id, entity_type, name and action_type; getColumnIndex gives -1
     * for an absent column. Since this is the only declared constructor, the class has no
     * no-argument constructor. Example: a row with custombutton_id "7" and name "Approve" yields
     * getCustombuttonId() "7", getName() "Approve" and getActionId() null.
     */
    public CustomButton(Cursor cursor) {
        // These column names equal the @SerializedName keys of the same fields, so a row and a
        // parsed object line up on these four values.
        custombuttonId = cursor.getString(cursor.getColumnIndex("custombutton_id"));
        entityType = cursor.getString(cursor.getColumnIndex("entity_type"));
        name = cursor.getString(cursor.getColumnIndex("name"));
        actionType = cursor.getString(cursor.getColumnIndex("action_type"));
    }

    public final String getActionId() {
        return actionId;
    }

    /**
     * Returns the raw action type; the formatted variant is a separate field that the cursor
     * constructor never fills.
     */
    public final String getActionType() {
        return actionType;
    }

    public final String getActionTypeFormatted() {
        return actionTypeFormatted;
    }

    public final String getButtonHandle() {
        return buttonHandle;
    }

    public final String getCreatedTime() {
        return createdTime;
    }

    public final String getCustombuttonId() {
        return custombuttonId;
    }

    public final String getEntityType() {
        return entityType;
    }

    public final String getEntityTypeFormatted() {
        return entityTypeFormatted;
    }

    public final String getLastModifiedTime() {
        return lastModifiedTime;
    }

    public final String getName() {
        return name;
    }

    public final String getPageView() {
        return pageView;
    }

    public final String getPlaceholder() {
        return placeholder;
    }

    public final String getSharedWith() {
        return sharedWith;
    }

    public final String getSharedWithFormatted() {
        return sharedWithFormatted;
    }

    /**
     * Returns the boxed value, which may be null, unlike the primitive booleans used by the other
     * flag classes in this package.
     */
    public final Boolean isRedirect() {
        return isRedirect;
    }

    public final void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public final void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public final void setActionTypeFormatted(String actionTypeFormatted) {
        this.actionTypeFormatted = actionTypeFormatted;
    }

    public final void setButtonHandle(String buttonHandle) {
        this.buttonHandle = buttonHandle;
    }

    public final void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public final void setCustombuttonId(String custombuttonId) {
        this.custombuttonId = custombuttonId;
    }

    public final void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public final void setEntityTypeFormatted(String entityTypeFormatted) {
        this.entityTypeFormatted = entityTypeFormatted;
    }

    public final void setLastModifiedTime(String lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPageView(String pageView) {
        this.pageView = pageView;
    }

    public final void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Accepts null as well as true and false.
     */
    public final void setRedirect(Boolean isRedirect) {
        this.isRedirect = isRedirect;
    }

    public final void setSharedWith(String sharedWith) {
        this.sharedWith = sharedWith;
    }

    public final void setSharedWithFormatted(String sharedWithFormatted) {
        this.sharedWithFormatted = sharedWithFormatted;
    }
}
