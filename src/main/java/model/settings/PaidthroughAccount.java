/*
 * Describes one account that an expense can be paid through, with its currency, type and precision
 * fields. It can be filled through setters, by field-based deserialization, or partly from a
 * database row. Only the id and name come from the cursor, so all other fields stay null or false
 * after that path.
 */
package model.settings;

import android.database.Cursor;

import java.io.Serializable;

/**
 * Java serialization of an instance carries every field below, including those the cursor never
 * sets.
 */
@SuppressWarnings("unused")
public final class PaidthroughAccount implements Serializable {

    private String account_id;
    private String account_name;
    private String currency_code;
    private String account_type;
    private String account_type_formatted;
    /**
     * The boolean fields keep an is prefix, so their accessors read isIs_active and setIs_active.
     */
    private boolean isIs_active;
    private String currency_id;

    private String currency_symbol;

    /**
     * Precision is held as a String, not a number, so callers have to parse it before use.
     */
    private String price_precision;
    private boolean isIs_default;
    private boolean isAllow_multi_currency;


    public PaidthroughAccount() {
    }

    /**
     * Reads only account_id and account_name from the current row, and both columns must exist.
     * Currency, type and the flags stay at their defaults.
     */
    public PaidthroughAccount(Cursor c) {
        account_id = c.getString(c.getColumnIndex("account_id"));
        account_name = c.getString(c.getColumnIndex("account_name"));
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getAccount_type_formatted() {
        return account_type_formatted;
    }

    public void setAccount_type_formatted(String account_type_formatted) {
        this.account_type_formatted = account_type_formatted;
    }


    public boolean isIs_active() {
        return isIs_active;
    }

    public void setIs_active(boolean isIs_active) {
        this.isIs_active = isIs_active;
    }

    public String getPrice_precision() {
        return price_precision;
    }

    public void setPrice_precision(String price_precision) {
        this.price_precision = price_precision;
    }

    public boolean isIs_default() {
        return isIs_default;
    }

    public void setIs_default(boolean isIs_default) {
        this.isIs_default = isIs_default;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public boolean isAllow_multi_currency() {
        return isAllow_multi_currency;
    }

    /**
     * Assigns to isAllow_multi_currency even though the parameter has a different name.
     */
    public void setAllow_multi_currency(boolean allowMultiCurrency) {
        isAllow_multi_currency = allowMultiCurrency;
    }
}
