/*
 * Holds one column condition read from JSON by Gson: the field it names, a comparator string, the
 * value to compare and an index. Each is kept as received, as raw text or a boxed number, with no
 * checking.
 */
package model.expense.dratania;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class Columns implements Serializable {
    public static final int $stable = 8;

    @SerializedName("comparator")
    private String comparator;

    @SerializedName("field")
    private String field;

    /**
     * Boxed, so an absent "index" leaves it null rather than zero, and callers must handle null
     * before unboxing.
     */
    @SerializedName("index")
    private Integer index;

    @SerializedName("value")
    private String value;

    public final String getComparator() {
        return this.comparator;
    }

    public final String getField() {
        return this.field;
    }

    public final Integer getIndex() {
        return this.index;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setComparator(String str) {
        this.comparator = str;
    }

    public final void setField(String str) {
        this.field = str;
    }

    public final void setIndex(Integer num) {
        this.index = num;
    }

    public final void setValue(String str) {
        this.value = str;
    }
}
