package model.ziaassistant;

import java.io.Serializable;

import adapter.b_2;

/**
 * One action on an assistant task: a raw type used for logic and a formatted one for display.
 */
public final class ActionsItem implements Serializable {

    @b_2("action_type")
    private String actionType;

    @b_2("action_type_formatted")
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
