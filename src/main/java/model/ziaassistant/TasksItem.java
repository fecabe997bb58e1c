/*
 * Represents one assistant task: its entity type, notification and priority codes with formatted
 * labels, a count, display text, related entity ids, a list of actions and the entity's details.
 * Objects come either from JSON, where Gson maps the annotated keys, or from the Cursor
 * constructor, which copies one database row into the fields. The cursor path fills the type,
 * notification, text and count fields, a one-element action list and every EntityDetails field. It
 * leaves entityIds, otherEntityIds, entityTypeFormatted and both priority fields null.
 */
package model.ziaassistant;

import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The class declares only a Cursor constructor, so Java code can create a TasksItem only from a
 * database row, while JSON parsing fills the fields by their annotated keys.
 */
public final class TasksItem implements Serializable {

    @SerializedName("actions")
    private ArrayList<ActionsItem> actions;

    /**
     * From JSON, count stays null when the key is absent, so callers that unbox it must check
     * first.
     */
    @SerializedName("count")
    private Integer count;

    @SerializedName("display_text")
    private String displayText;

    @SerializedName("entity_details")
    private EntityDetails entityDetails;

    @SerializedName("entity_ids")
    private ArrayList<String> entityIds;

    @SerializedName("entity_type")
    private String entityType;

    @SerializedName("entity_type_formatted")
    private String entityTypeFormatted;

    @SerializedName("notification_type")
    private String notificationType;

    @SerializedName("notification_type_formatted")
    private String notificationTypeFormatted;

    @SerializedName("other_entity_ids")
    private ArrayList<String> otherEntityIds;

    @SerializedName("priority_type")
    private String priorityType;

    @SerializedName("priority_type_formatted")
    private String priorityTypeFormatted;

    // Builds a task from a locally stored row; the single action and the entity details come from the same row.
    public TasksItem(Cursor cursor) {
        // Each read looks up its column by name, so the cursor must sit on a row whose projection
        // includes every column named here; column order does not matter. getColumnIndex returns
        // -1 for a missing column.
        this.entityType = cursor.getString(cursor.getColumnIndex("entity_type"));
        this.notificationType = cursor.getString(cursor.getColumnIndex("notification_type"));
        this.notificationTypeFormatted = cursor.getString(cursor.getColumnIndex("notification_type_formatted"));
        this.displayText = cursor.getString(cursor.getColumnIndex("display_text"));
        // getInt gives a primitive, which Integer.valueOf boxes; a stored 3 becomes Integer 3, so
        // on this path the field is never null.
        this.count = Integer.valueOf(cursor.getInt(cursor.getColumnIndex("count")));
        // The action type columns go into a fresh ActionsItem rather than onto this object,
        // because actions are held as a list.
        ActionsItem actionsItem = new ActionsItem();
        actionsItem.setActionType(cursor.getString(cursor.getColumnIndex("action_type")));
        actionsItem.setActionTypeFormatted(cursor.getString(cursor.getColumnIndex("action_type_formatted")));
        // The list is stored in the field before the item is added. Both refer to the same
        // ArrayList, so the field ends up holding exactly one action.
        ArrayList<ActionsItem> actionsList = new ArrayList<>();
        this.actions = actionsList;
        actionsList.add(actionsItem);
        // A fresh EntityDetails is assigned before any of its setters run, so each check below
        // finds it non-null and every column is copied.
        EntityDetails entityDetails = new EntityDetails();
        this.entityDetails = entityDetails;
        // Each entity column is copied to the EntityDetails setter of the same name, covering all
        // twelve of its fields.
        entityDetails.setEntityId(cursor.getString(cursor.getColumnIndex("entity_id")));
        EntityDetails entityDetails2 = this.entityDetails;
        if (entityDetails2 != null) {
            entityDetails2.setEndDate(cursor.getString(cursor.getColumnIndex("end_date")));
        }
        EntityDetails entityDetails3 = this.entityDetails;
        if (entityDetails3 != null) {
            entityDetails3.setApproverName(cursor.getString(cursor.getColumnIndex("approver_name")));
        }
        EntityDetails entityDetails4 = this.entityDetails;
        if (entityDetails4 != null) {
            entityDetails4.setDestination(cursor.getString(cursor.getColumnIndex("destination")));
        }
        EntityDetails entityDetails5 = this.entityDetails;
        if (entityDetails5 != null) {
            entityDetails5.setDeparture(cursor.getString(cursor.getColumnIndex("departure")));
        }
        EntityDetails entityDetails6 = this.entityDetails;
        if (entityDetails6 != null) {
            entityDetails6.setName(cursor.getString(cursor.getColumnIndex("name")));
        }
        EntityDetails entityDetails7 = this.entityDetails;
        if (entityDetails7 != null) {
            entityDetails7.setStartDate(cursor.getString(cursor.getColumnIndex("start_date")));
        }
        EntityDetails entityDetails8 = this.entityDetails;
        if (entityDetails8 != null) {
            entityDetails8.setDate(cursor.getString(cursor.getColumnIndex("date")));
        }
        EntityDetails entityDetails9 = this.entityDetails;
        if (entityDetails9 != null) {
            entityDetails9.setTotal(cursor.getString(cursor.getColumnIndex("total")));
        }
        EntityDetails entityDetails10 = this.entityDetails;
        if (entityDetails10 != null) {
            entityDetails10.setTotalFormatted(cursor.getString(cursor.getColumnIndex("total_formatted")));
        }
        EntityDetails entityDetails11 = this.entityDetails;
        if (entityDetails11 != null) {
            entityDetails11.setEntityNumber(cursor.getString(cursor.getColumnIndex("entity_number")));
        }
        EntityDetails entityDetails12 = this.entityDetails;
        if (entityDetails12 != null) {
            entityDetails12.setDocumentType(cursor.getString(cursor.getColumnIndex("document_type")));
        }
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing actions through it changes
     * this task.
     */
    public final ArrayList<ActionsItem> getActions() {
        return this.actions;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final String getDisplayText() {
        return this.displayText;
    }

    /**
     * Right after the Cursor constructor this is non-null; for a JSON-built task it is null when
     * entity_details is absent.
     */
    public final EntityDetails getEntityDetails() {
        return this.entityDetails;
    }

    /**
     * entityIds and otherEntityIds are filled only by JSON or their setters; the cursor
     * constructor leaves both null.
     */
    public final ArrayList<String> getEntityIds() {
        return this.entityIds;
    }

    public final String getEntityType() {
        return this.entityType;
    }

    public final String getEntityTypeFormatted() {
        return this.entityTypeFormatted;
    }

    public final String getNotificationType() {
        return this.notificationType;
    }

    public final String getNotificationTypeFormatted() {
        return this.notificationTypeFormatted;
    }

    public final ArrayList<String> getOtherEntityIds() {
        return this.otherEntityIds;
    }

    public final String getPriorityType() {
        return this.priorityType;
    }

    public final String getPriorityTypeFormatted() {
        return this.priorityTypeFormatted;
    }

    public final void setActions(ArrayList<ActionsItem> actions) {
        this.actions = actions;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }

    public final void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    /**
     * Replacing the details object discards every value copied from the cursor. The new object is
     * stored as given, and null is accepted.
     */
    public final void setEntityDetails(EntityDetails entityDetails) {
        this.entityDetails = entityDetails;
    }

    public final void setEntityIds(ArrayList<String> entityIds) {
        this.entityIds = entityIds;
    }

    public final void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public final void setEntityTypeFormatted(String entityTypeFormatted) {
        this.entityTypeFormatted = entityTypeFormatted;
    }

    public final void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public final void setNotificationTypeFormatted(String notificationTypeFormatted) {
        this.notificationTypeFormatted = notificationTypeFormatted;
    }

    public final void setOtherEntityIds(ArrayList<String> otherEntityIds) {
        this.otherEntityIds = otherEntityIds;
    }

    public final void setPriorityType(String priorityType) {
        this.priorityType = priorityType;
    }

    public final void setPriorityTypeFormatted(String priorityTypeFormatted) {
        this.priorityTypeFormatted = priorityTypeFormatted;
    }
}
