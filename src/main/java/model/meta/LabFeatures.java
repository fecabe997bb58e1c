/*
 * Holds three boolean switches with plain accessors, each reading false until set. No field
 * carries @SerializedName, so under Gson's default naming their keys are the field names.
 */
package model.meta;

import java.io.Serializable;

public final class LabFeatures implements Serializable {
    public static final int $stable = 8;
    private boolean is_user_in_multiple_policy_enabled;
    private boolean show_glcode_for_categories;
    private boolean sunshine_act;

    public final boolean getShow_glcode_for_categories() {
        return show_glcode_for_categories;
    }

    public final boolean getSunshine_act() {
        return sunshine_act;
    }

    /**
     * Takes the field's name without a get prefix; its setter likewise drops the is and becomes
     * set_user_in_multiple_policy_enabled.
     */
    public final boolean is_user_in_multiple_policy_enabled() {
        return is_user_in_multiple_policy_enabled;
    }

    public final void setShow_glcode_for_categories(boolean show_glcode_for_categories) {
        this.show_glcode_for_categories = show_glcode_for_categories;
    }

    public final void setSunshine_act(boolean sunshine_act) {
        this.sunshine_act = sunshine_act;
    }

    public final void set_user_in_multiple_policy_enabled(boolean is_user_in_multiple_policy_enabled) {
        this.is_user_in_multiple_policy_enabled = is_user_in_multiple_policy_enabled;
    }
}
