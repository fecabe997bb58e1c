/*
 * Holds a single state code string that stays null until set; the class is Java-serializable.
 */
package model.meta;

import java.io.Serializable;

public final class Address implements Serializable {
    public static final int $stable = 8;
    private String state_code;

    public final String getState_code() {
        return state_code;
    }

    public final void setState_code(String state_code) {
        this.state_code = state_code;
    }
}
