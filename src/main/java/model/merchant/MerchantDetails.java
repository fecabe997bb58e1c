/*
 * Serializable record of one merchant: its id, name, code, GST number and category id, all held as
 * strings. The accessors read or replace each field directly.
 */
package model.merchant;

import java.io.Serializable;

public final class MerchantDetails implements Serializable {
    private String category_id;
    private String gst_no;
    private String merchant_code;
    private String merchant_id;
    private String merchant_name;
    public final String getCategory_id() {
        return this.category_id;
    }
    public final String getGst_no() {
        return this.gst_no;
    }
    public final String getMerchant_code() {
        return this.merchant_code;
    }
    public final String getMerchant_id() {
        return this.merchant_id;
    }
    public final String getMerchant_name() {
        return this.merchant_name;
    }
    public final void setCategory_id(String str) {
        this.category_id = str;
    }
    public final void setGst_no(String str) {
        this.gst_no = str;
    }
    public final void setMerchant_code(String str) {
        this.merchant_code = str;
    }
    public final void setMerchant_id(String str) {
        this.merchant_id = str;
    }
    public final void setMerchant_name(String str) {
        this.merchant_name = str;
    }
}
