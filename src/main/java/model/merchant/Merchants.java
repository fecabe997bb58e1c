/*
 * Merchant id and name pair. It is built empty for later filling, or read from the current row of
 * a database cursor.
 */
package model.merchant;

import android.database.Cursor;

import java.io.Serializable;

public final class Merchants implements Serializable {
    private String merchant_id;
    private String merchant_name;

    public Merchants() {
    }
    /**
     * The cursor must already point at a row with merchant_id and merchant_name columns. The
     * constructor does not move or close it.
     */
    public Merchants(Cursor cursor) {
        this.merchant_id = cursor.getString(cursor.getColumnIndex("merchant_id"));
        this.merchant_name = cursor.getString(cursor.getColumnIndex("merchant_name"));
    }

    public final String getMerchant_id() {
        return this.merchant_id;
    }
    public final String getMerchant_name() {
        return this.merchant_name;
    }
    public final void setMerchant_id(String str) {
        this.merchant_id = str;
    }
    public final void setMerchant_name(String str) {
        this.merchant_name = str;
    }
}
