/*
 * Pairs an action's type code with its formatted label. The fields are read from JSON or set
 * directly; TasksItem builds one through the setters from a stored row, so both fields may be
 * filled either way.
 */
package model.ziaassistant;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ActionsItem implements Serializable {

    @SerializedName("action_type")
    private String actionType;

    @SerializedName("action_type_formatted")
    private String actionTypeFormatted;

    public final String getActionType() {
        return this.actionType;
    }

    public final String getActionTypeFormatted() {
        return this.actionTypeFormatted;
    }

    public final void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public final void setActionTypeFormatted(String actionTypeFormatted) {
        this.actionTypeFormatted = actionTypeFormatted;
    }
}
