/*
 * One selectable date format, holding its id, its display name and the group it belongs to; the
 * setters store values as given without checks, so any field may be null.
 */
package model.organization.dateformat;

import java.io.Serializable;

public final class DateFormatValue implements Serializable {

    private String group;
    private String id;
    private String name;

    public final String getGroup() {
        return this.group;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setGroup(String group) {
        this.group = group;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
