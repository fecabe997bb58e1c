/*
 * Holds one tax entry, built either through the no-argument constructor and setters or from a
 * local database row via the Cursor constructor. That constructor fills ten of the twelve fields;
 * tax_amount and is_tax_type are not read and stay null and false until set. Percentages are kept
 * as strings, raw and formatted side by side, with no parsing or checks.
 */
package model.settings;

import android.database.Cursor;

import java.io.Serializable;

public final class Tax implements Serializable {

    public static final int $stable = 8;
    /**
     * Never loaded from the cursor, so a Tax built from a database row has no amount until
     * setTax_amount is called.
     */
    private String tax_amount;
    private String tax_id;
    private String tax_name;
    private String tax_name_with_percentage;
    private String tax_percentage;
    private String tax_percentage_formatted;
    private String tax_specific_type;
    private String tax_specification;
    private String tax_type;
    private String tax_type_formatted;
    /**
     * Read and written only through is_tax_type() and set_tax_type(); the cursor constructor
     * leaves it false.
     */
    private boolean is_tax_type;
    private boolean deleted;

    /**
     * Leaves every string null and both flags false.
     */
    public Tax() {
    }

    /**
     * The cursor must already be positioned on a row; each column is looked up by exact name, and
     * getColumnIndex returns -1 for a name the query did not select.
     */
    public Tax(Cursor cursor) {
        this.tax_id = cursor.getString(cursor.getColumnIndex("tax_id"));
        this.tax_name = cursor.getString(cursor.getColumnIndex("tax_name"));
        this.tax_type = cursor.getString(cursor.getColumnIndex("tax_type"));
        this.tax_type_formatted = cursor.getString(cursor.getColumnIndex("tax_type_formatted"));
        // The flag is stored as an integer column; any positive value means deleted.
        this.deleted = cursor.getInt(cursor.getColumnIndex("deleted")) > 0;
        this.tax_percentage_formatted = cursor.getString(cursor.getColumnIndex("tax_percentage_formatted"));
        // Raw and formatted percentages come from separate columns and are never derived from each
        // other, so updating one does not update the other.
        this.tax_percentage = cursor.getString(cursor.getColumnIndex("tax_percentage"));
        this.tax_name_with_percentage = cursor.getString(cursor.getColumnIndex("tax_name_with_percentage"));
        this.tax_specification = cursor.getString(cursor.getColumnIndex("tax_specification"));
        this.tax_specific_type = cursor.getString(cursor.getColumnIndex("tax_specific_type"));
    }

    /**
     * Named getDeleted rather than isDeleted, so callers use this name to read the deleted flag.
     */
    public final boolean getDeleted() {
        return this.deleted;
    }

    public final String getTax_amount() {
        return this.tax_amount;
    }

    public final String getTax_id() {
        return this.tax_id;
    }

    public final String getTax_name() {
        return this.tax_name;
    }

    public final String getTax_name_with_percentage() {
        return this.tax_name_with_percentage;
    }

    public final String getTax_percentage() {
        return this.tax_percentage;
    }

    public final String getTax_percentage_formatted() {
        return this.tax_percentage_formatted;
    }

    public final String getTax_specific_type() {
        return this.tax_specific_type;
    }

    public final String getTax_specification() {
        return this.tax_specification;
    }

    public final String getTax_type() {
        return this.tax_type;
    }

    public final String getTax_type_formatted() {
        return this.tax_type_formatted;
    }

    public final boolean is_tax_type() {
        return this.is_tax_type;
    }

    /**
     * Changes only this object; nothing here writes the flag back to the database.
     */
    public final void setDeleted(boolean isDeleted) {
        this.deleted = isDeleted;
    }

    public final void setTax_amount(String taxAmount) {
        this.tax_amount = taxAmount;
    }

    public final void setTax_id(String taxId) {
        this.tax_id = taxId;
    }

    public final void setTax_name(String taxName) {
        this.tax_name = taxName;
    }

    public final void setTax_name_with_percentage(String taxNameWithPercentage) {
        this.tax_name_with_percentage = taxNameWithPercentage;
    }

    public final void setTax_percentage(String taxPercentage) {
        this.tax_percentage = taxPercentage;
    }

    public final void setTax_percentage_formatted(String taxPercentageFormatted) {
        this.tax_percentage_formatted = taxPercentageFormatted;
    }

    public final void setTax_specific_type(String taxSpecificType) {
        this.tax_specific_type = taxSpecificType;
    }

    public final void setTax_specification(String taxSpecification) {
        this.tax_specification = taxSpecification;
    }

    public final void setTax_type(String taxType) {
        this.tax_type = taxType;
    }

    public final void setTax_type_formatted(String taxTypeFormatted) {
        this.tax_type_formatted = taxTypeFormatted;
    }

    public final void set_tax_type(boolean isTaxType) {
        this.is_tax_type = isTaxType;
    }
}
