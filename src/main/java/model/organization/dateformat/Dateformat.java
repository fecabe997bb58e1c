/*
 * Pairs a list of DateFormatValue choices with the field separator string that goes with them;
 * both are read-only through the getters.
 */
package model.organization.dateformat;

import java.io.Serializable;
import java.util.ArrayList;

public final class Dateformat implements Serializable {

    private ArrayList<DateFormatValue> date_formats;
    private String field_separator;

    public final ArrayList<DateFormatValue> getDate_formats() {
        return this.date_formats;
    }

    public final String getField_separator() {
        return this.field_separator;
    }
}
