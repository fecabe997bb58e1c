/*
 * Describes a status by its code, a display name and a parent status, as three mutable strings
 * that start null. Nothing checks that the code or the parent status holds any particular value.
 */
package model.common;

import java.io.Serializable;

public final class CustomStatus implements Serializable {
    public static final int $stable = 8;
    private String display_name;
    private String parent_status;
    private String status_code;

    public final String getDisplay_name() {
        return this.display_name;
    }

    public final String getParent_status() {
        return this.parent_status;
    }

    public final String getStatus_code() {
        return this.status_code;
    }

    public final void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public final void setParent_status(String parent_status) {
        this.parent_status = parent_status;
    }

    public final void setStatus_code(String status_code) {
        this.status_code = status_code;
    }
}
