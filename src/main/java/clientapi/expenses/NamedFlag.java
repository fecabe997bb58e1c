/*
 * Serializable name and code with an active flag, held in ExpenseSettings.attributes. All three
 * are set independently and default to null or false.
 */
package clientapi.expenses;

import java.io.Serializable;

public final class NamedFlag implements Serializable {
    public String name;
    public String code;
    public boolean active;

    public NamedFlag (){

    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setCode(final String code) {
        this.code = code;
    }

    public final void setActive(final boolean active) {
        this.active = active;
    }

    public NamedFlag(int i) {
    }
}
