/*
 * Serializable holder for a travel preference entry with an icon value and two strings, text and
 * text_formatted, each read and written by plain accessors.
 */
package model.trips;

import java.io.Serializable;

public final class TravelPreference implements Serializable {
    /**
     * icon is a boxed Integer and stays null until set.
     */
    public Integer icon;
    public String text;
    public String text_formatted;

    public final Integer getIcon() {
        return this.icon;
    }

    public final String getText() {
        return this.text;
    }

    public final String getText_formatted() {
        return this.text_formatted;
    }

    public final void setIcon(Integer icon) {
        this.icon = icon;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setText_formatted(String text_formatted) {
        this.text_formatted = text_formatted;
    }
}
