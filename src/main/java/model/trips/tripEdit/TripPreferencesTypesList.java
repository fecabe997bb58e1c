/*
 * Describes one selectable preference entry with an icon, a name and a formatted name. It has no
 * annotations, so Gson, when it parses the annotated lists in TripMeta, matches JSON keys to these
 * field names as written, such as name_formatted.
 */
package model.trips.tripEdit;

import java.io.Serializable;

public final class TripPreferencesTypesList implements Serializable {

    private Integer icon;

    private String name;

    private String name_formatted;

    public final Integer getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final String getName_formatted() {
        return this.name_formatted;
    }

    public final void setIcon(Integer icon) {
        this.icon = icon;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setName_formatted(String name_formatted) {
        this.name_formatted = name_formatted;
    }
}
