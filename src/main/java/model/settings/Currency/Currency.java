/*
 * Holds one currency's settings, filled either by Gson from JSON or from a local database row
 * through the Cursor constructor, then read and changed through plain getters and setters. Only
 * decimalPlace has a JSON key that differs from its field name. constructJsonString writes back
 * just four fields (code, symbol, precision, format) as a JSON string. effective_date is never
 * read from the cursor, so it stays null there unless set.
 */
package model.settings.Currency;

import android.database.Cursor;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public final class Currency implements Serializable {

    public static final int $stable = 8;
    private String currency_id;
    private String currency_name;
    private String currency_name_formatted;
    private String currency_code;
    private String currency_symbol;
    private String currency_format;
    private String currency_format_unformatted;
    private String exchange_rate;
    private String effective_date;
    private boolean is_base_currency;
    /**
     * Gson reads and writes this field under the key price_precision, not under its Java name, so
     * renaming the field does not change the JSON.
     */
    @SerializedName("price_precision")
    private String decimalPlace;

    /**
     * Leaves every string field null and is_base_currency false until the setters or a
     * deserializer fill them.
     */
    public Currency() {
    }

    /**
     * The cursor must already be positioned on a row, and every column below is looked up by exact
     * name; getColumnIndex returns -1 for a name the query did not select.
     */
    public Currency(Cursor cursor) {
        this.currency_id = cursor.getString(cursor.getColumnIndex("currency_id"));
        this.currency_name = cursor.getString(cursor.getColumnIndex("currency_name"));
        this.currency_code = cursor.getString(cursor.getColumnIndex("currency_code"));
        this.currency_symbol = cursor.getString(cursor.getColumnIndex("currency_symbol"));
        this.currency_format = cursor.getString(cursor.getColumnIndex("currency_format"));
        // The flag is stored as an integer: any positive value means base currency, so 1 gives
        // true, while 0 or a negative value gives false.
        this.is_base_currency = cursor.getInt(cursor.getColumnIndex("is_base_currency")) > 0;
        this.exchange_rate = cursor.getString(cursor.getColumnIndex("exchange_rate"));
        this.currency_format_unformatted = cursor.getString(cursor.getColumnIndex("currency_format_unformatted"));
        // The local column for decimalPlace is named differently from its JSON key.
        this.decimalPlace = cursor.getString(cursor.getColumnIndex("cur_decimal_place"));
        this.currency_name_formatted = cursor.getString(cursor.getColumnIndex("currency_name_formatted"));
    }

    /**
     * Only four keys are written; id, names, exchange rate and the base flag are left out.
     * JSONException comes from JSONObject.put.
     */
    public final String constructJsonString() throws JSONException {
        JSONObject currencyJson = new JSONObject();
        currencyJson.put("currency_code", this.currency_code);
        String symbol = this.currency_symbol;
        // org.json drops a key whose value is put as null, so the symbol is replaced with an empty
        // string to keep currency_symbol present; price_precision and currency_format are still
        // omitted when null.
        if (symbol == null) {
            symbol = "";
        }
        currencyJson.put("currency_symbol", symbol);
        currencyJson.put("price_precision", this.decimalPlace);
        currencyJson.put("currency_format", this.currency_format);
        // Produces compact JSON text, for example
        // {"currency_code":"USD","currency_symbol":"$",...} with no extra whitespace.
        String json = currencyJson.toString();
        return json;
    }

    public final String getCurrency_code() {
        return this.currency_code;
    }

    public final String getCurrency_format() {
        return this.currency_format;
    }

    public final String getCurrency_format_unformatted() {
        return this.currency_format_unformatted;
    }

    public final String getCurrency_id() {
        return this.currency_id;
    }

    public final String getCurrency_name() {
        return this.currency_name;
    }

    public final String getCurrency_name_formatted() {
        return this.currency_name_formatted;
    }

    public final String getCurrency_symbol() {
        return this.currency_symbol;
    }

    public final String getDecimalPlace() {
        return this.decimalPlace;
    }

    public final String getEffective_date() {
        return this.effective_date;
    }

    public final String getExchange_rate() {
        return this.exchange_rate;
    }

    public final boolean is_base_currency() {
        return this.is_base_currency;
    }

    public final void setCurrency_code(String currencyCode) {
        this.currency_code = currencyCode;
    }

    public final void setCurrency_format(String currencyFormat) {
        this.currency_format = currencyFormat;
    }

    public final void setCurrency_format_unformatted(String currencyFormatUnformatted) {
        this.currency_format_unformatted = currencyFormatUnformatted;
    }

    public final void setCurrency_id(String currencyId) {
        this.currency_id = currencyId;
    }

    public final void setCurrency_name(String currencyName) {
        this.currency_name = currencyName;
    }

    public final void setCurrency_name_formatted(String currencyNameFormatted) {
        this.currency_name_formatted = currencyNameFormatted;
    }

    public final void setCurrency_symbol(String currencySymbol) {
        this.currency_symbol = currencySymbol;
    }

    public final void setDecimalPlace(String decimalPlace) {
        this.decimalPlace = decimalPlace;
    }

    public final void setEffective_date(String effectiveDate) {
        this.effective_date = effectiveDate;
    }

    public final void setExchange_rate(String exchangeRate) {
        this.exchange_rate = exchangeRate;
    }

    public final void set_base_currency(boolean isBaseCurrency) {
        this.is_base_currency = isBaseCurrency;
    }
}
