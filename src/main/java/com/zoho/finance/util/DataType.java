package com.zoho.finance.util;

/** A Enum that contains the list of possible data types for a field. */
public enum DataType {
    /**
     * The constant names are lower case, so valueOf works only with lower-case field type strings.
     */
    amount, autonumber, check_box, date, decimal, email, number, percent, phone, string, url,
    dropdown, attachment, multiselect, multiline, lookup, formula, date_time, external_lookup;
}
