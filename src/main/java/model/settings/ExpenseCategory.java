/*
 * Holds one expense category's settings and can fill them two ways: Gson reads them from JSON, or
 * the Cursor constructor reads one database row. constructJsonObject turns ten of the fields back
 * into a JSON request string. The cursor path and the request path use different sets of fields.
 * After a database load, gl_code is still null, so it is left out of the request unless setGl_code
 * runs first. The getters and setters store and return the caller's references as they are, with
 * no copying or checks, and no field is derived from another.
 */
package model.settings;

import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;

import model.ExpenseReport.ClaimType;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ExpenseUtil;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class ExpenseCategory implements Serializable {

    /**
     * Gson reads the id from either "id" or "account_id" and writes it back under "id". A payload
     * whose objects are keyed as accounts therefore fills this same field.
     */
    @SerializedName(value = "id", alternate = {"account_id"})
    private String category_id;
    /**
     * The same pattern applies here. "category_name" or "account_name" fills this field, and
     * output uses "category_name".
     */
    @SerializedName(value = "category_name", alternate = {"account_name"})
    private String category_name;
    private String description;

    /**
     * Java serialization of a category also serializes this list, so its elements have to be
     * serializable too. It stays null when the cursor's JSON cannot be parsed.
     */
    private ArrayList<ClaimType> claim_types;

    private String category_type;

    private String parent_account_id;
    private String parent_account_name;

    private boolean can_show;
    private boolean can_delete;

    private boolean is_enabled;
    private boolean is_disabled_master;
    private boolean can_override_settings;
    private boolean is_child_present;
    private boolean is_attendee_enabled;
    private boolean is_custom;
    private boolean is_mileage;

    private String category_icon;

    private boolean is_maximum_amount_required;
    private boolean is_description_required;
    private boolean is_receipt_required;

    /**
     * Amounts are kept as strings, and each has a separate display string beside it. Setting one
     * of the pair never updates the other.
     */
    private String maximum_allowed_amount;
    private String maximum_allowed_amount_formatted;

    private String receipt_required_amount;
    private String receipt_required_amount_formatted;

    private String status;
    private String category_type_formatted;
    private String status_formatted;
    private String category_icon_formatted;
    /**
     * This is boxed, so a category built with the no-argument constructor returns null from
     * getDepth rather than 0.
     */
    private Integer depth;
    private boolean has_transaction;
    private String page_layout_name;
    private String page_layout_id;

    /**
     * This is also boxed and stays null unless set. Nothing here reads it from the cursor.
     */
    private Integer flat_amount;
    private String gl_code;
    private String accounting_app_name;
    private String accounting_app_name_formatted;
    private String accounting_reference_id;
    /**
     * This flag is a String, unlike the boolean flags above, and is returned as is by
     * is_from_qb().
     */
    private String is_from_qb;
    private String flat_amount_formatted;
    private String category_name_with_gl_code;
    private String category_name_with_account_code;
    private String attachment_file_name;

    private String created_time;
    private String last_modified_time;

    /**
     * Every field starts as null or false until a setter or deserialization fills it.
     */
    public ExpenseCategory() {
    }

    /**
     * The cursor must be positioned on a row, and every column named below must be in its
     * projection. Fields that are not read, such as can_delete, is_enabled, category_type and
     * gl_code, keep their default of null or false.
     */
    public ExpenseCategory(Cursor c) {
        category_id = c.getString(c.getColumnIndex("category_id"));
        category_name = c.getString(c.getColumnIndex("category_name"));

        // The description comes from a column named category_desc, not description.
        description = c.getString(c.getColumnIndex("category_desc"));
        // Integer flag columns become booleans by a greater-than-zero test. For example, 1 gives
        // true, while 0 or any negative value gives false.
        is_mileage = c.getInt(c.getColumnIndex("is_mileage")) > 0;
        can_show = c.getInt(c.getColumnIndex("can_show")) > 0;
        is_custom = c.getInt(c.getColumnIndex("is_custom")) > 0;

        category_icon = c.getString(c.getColumnIndex("category_icon"));
        is_maximum_amount_required = c.getInt(c.getColumnIndex("is_maximum_amount_required")) > 0;
        maximum_allowed_amount = c.getString(c.getColumnIndex("maximum_allowed_amount"));
        maximum_allowed_amount_formatted = c.getString(c.getColumnIndex("maximum_allowed_amount_formatted"));
        is_description_required = c.getInt(c.getColumnIndex("is_description_required")) > 0;
        is_receipt_required = c.getInt(c.getColumnIndex("is_receipt_required")) > 0;

        receipt_required_amount = c.getString(c.getColumnIndex("receipt_required_amount"));
        receipt_required_amount_formatted = c.getString(c.getColumnIndex("receipt_required_amount_formatted"));
        can_override_settings = c.getInt(c.getColumnIndex("can_override_settings")) > 0;
        is_child_present = c.getInt(c.getColumnIndex("is_child_present")) > 0;

        parent_account_id = c.getString(c.getColumnIndex("parent_account_id"));
        // getInt returns a primitive that is boxed here, so after this constructor depth is never
        // null.
        depth = c.getInt(c.getColumnIndex("depth"));
        // The column name has no underscore between account and code, unlike the field it fills.
        category_name_with_account_code = c.getString(c.getColumnIndex("category_name_with_accountcode"));
        page_layout_id = c.getString(c.getColumnIndex("page_layout_id"));
        is_disabled_master = c.getInt(c.getColumnIndex("is_disabled_master")) > 0;
        is_attendee_enabled = c.getInt(c.getColumnIndex("is_attendee_enabled")) > 0;

        // Claim types are stored as one JSON text column. It is parsed into a JSONObject and
        // handed to ExpenseUtil.parseClaimTypes. Any exception along the way, such as malformed
        // text or a null column, is swallowed, and claim_types is left null while the rest of the
        // object stays loaded.
        try {
            claim_types = ExpenseUtil.parseClaimTypes(new JSONObject(c.getString(c.getColumnIndex("claim_types"))));
        } catch (Exception ignore) {
        }
    }

    /**
     * Builds the request body from ten fields only. The id, description, status and every
     * formatted string are not sent. The JSONException comes from JSONObject.put.
     */
    public String constructJsonObject() throws JSONException {
        JSONObject request = new JSONObject();

        // Booleans always appear in the output, as true or false.
        request.put("can_override_settings", can_override_settings);
        // With org.json, putting a null value removes the key, so any of these string fields that
        // is null is simply absent from the result rather than sent as null.
        request.put("category_name", category_name);
        // After the Cursor constructor this is null, so the key is omitted. If setGl_code("400")
        // runs first, the output carries "gl_code":"400".
        request.put("gl_code", gl_code);
        request.put("category_icon", category_icon);
        request.put("is_custom", is_custom);
        request.put("is_maximum_amount_required", is_maximum_amount_required);
        // Amounts go out as JSON strings. A value of "500" is sent as "500", not as the number
        // 500.
        request.put("maximum_allowed_amount", maximum_allowed_amount);
        request.put("is_receipt_required", is_receipt_required);
        request.put("receipt_required_amount", receipt_required_amount);
        request.put("is_description_required", is_description_required);

        // This returns the compact single-line text form, not the JSONObject, so callers cannot
        // add keys afterwards.
        return request.toString();
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list itself, so changes to it change this category. It is null when
     * nothing has been set or the cursor's JSON failed to parse.
     */
    public ArrayList<ClaimType> getClaim_types() {
        return claim_types;
    }

    public void setClaim_types(ArrayList<ClaimType> claim_types) {
        this.claim_types = claim_types;
    }

    public String getCategory_type() {
        return category_type;
    }

    public void setCategory_type(String category_type) {
        this.category_type = category_type;
    }

    public String getParent_account_id() {
        return parent_account_id;
    }

    public void setParent_account_id(String parent_account_id) {
        this.parent_account_id = parent_account_id;
    }

    public String getParent_account_name() {
        return parent_account_name;
    }

    public void setParent_account_name(String parent_account_name) {
        this.parent_account_name = parent_account_name;
    }

    public boolean getCan_show() {
        return can_show;
    }

    public void setCan_show(boolean can_show) {
        this.can_show = can_show;
    }

    public boolean getCan_delete() {
        return can_delete;
    }

    public void setCan_delete(boolean can_delete) {
        this.can_delete = can_delete;
    }

    /**
     * The Cursor constructor never reads this flag, so it is false for database-loaded categories
     * unless set.
     */
    public boolean is_enabled() {
        return is_enabled;
    }

    public void set_enabled(boolean is_enabled) {
        this.is_enabled = is_enabled;
    }

    public boolean is_disabled_master() {
        return is_disabled_master;
    }

    public void set_disabled_master(boolean is_disabled_master) {
        this.is_disabled_master = is_disabled_master;
    }

    public boolean getCan_override_settings() {
        return can_override_settings;
    }

    public void setCan_override_settings(boolean can_override_settings) {
        this.can_override_settings = can_override_settings;
    }

    public boolean is_child_present() {
        return is_child_present;
    }

    public void set_child_present(boolean is_child_present) {
        this.is_child_present = is_child_present;
    }

    public boolean is_attendee_enabled() {
        return is_attendee_enabled;
    }

    public void set_attendee_enabled(boolean is_attendee_enabled) {
        this.is_attendee_enabled = is_attendee_enabled;
    }

    public boolean is_custom() {
        return is_custom;
    }

    public void set_custom(boolean is_custom) {
        this.is_custom = is_custom;
    }

    public boolean is_mileage() {
        return is_mileage;
    }

    public void set_mileage(boolean is_mileage) {
        this.is_mileage = is_mileage;
    }

    public String getCategory_icon() {
        return category_icon;
    }

    public void setCategory_icon(String category_icon) {
        this.category_icon = category_icon;
    }

    public boolean is_receipt_required() {
        return is_receipt_required;
    }

    public void set_receipt_required(boolean is_receipt_required) {
        this.is_receipt_required = is_receipt_required;
    }

    public boolean is_maximum_amount_required() {
        return is_maximum_amount_required;
    }

    public void set_maximum_amount_required(boolean is_maximum_amount_required) {
        this.is_maximum_amount_required = is_maximum_amount_required;
    }

    public boolean is_description_required() {
        return is_description_required;
    }

    public void set_description_required(boolean is_description_required) {
        this.is_description_required = is_description_required;
    }

    public String getMaximum_allowed_amount() {
        return maximum_allowed_amount;
    }

    public void setMaximum_allowed_amount(String maximum_allowed_amount) {
        this.maximum_allowed_amount = maximum_allowed_amount;
    }

    /**
     * This is independent of getMaximum_allowed_amount. It holds whatever display text was last
     * set or deserialized.
     */
    public String getMaximum_allowed_amount_formatted() {
        return maximum_allowed_amount_formatted;
    }

    public void setMaximum_allowed_amount_formatted(
            String maximum_allowed_amount_formatted) {
        this.maximum_allowed_amount_formatted = maximum_allowed_amount_formatted;
    }

    public String getReceipt_required_amount() {
        return receipt_required_amount;
    }

    public void setReceipt_required_amount(String receipt_required_amount) {
        this.receipt_required_amount = receipt_required_amount;
    }

    public String getReceipt_required_amount_formatted() {
        return receipt_required_amount_formatted;
    }

    public void setReceipt_required_amount_formatted(
            String receipt_required_amount_formatted) {
        this.receipt_required_amount_formatted = receipt_required_amount_formatted;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCategory_type_formatted() {
        return category_type_formatted;
    }

    public void setCategory_type_formatted(String category_type_formatted) {
        this.category_type_formatted = category_type_formatted;
    }

    public String getStatus_formatted() {
        return status_formatted;
    }

    public void setStatus_formatted(String status_formatted) {
        this.status_formatted = status_formatted;
    }

    public String getCategory_icon_formatted() {
        return category_icon_formatted;
    }

    public void setCategory_icon_formatted(String category_icon_formatted) {
        this.category_icon_formatted = category_icon_formatted;
    }

    /**
     * Null only for instances not built from a cursor and never given a depth.
     */
    public Integer getDepth() {
        return depth;
    }

    public void setDepth(Integer depth) {
        this.depth = depth;
    }

    public boolean getHas_transaction() {
        return has_transaction;
    }

    public void setHas_transaction(boolean has_transaction) {
        this.has_transaction = has_transaction;
    }

    public String getPage_layout_name() {
        return page_layout_name;
    }

    public void setPage_layout_name(String page_layout_name) {
        this.page_layout_name = page_layout_name;
    }

    public String getPage_layout_id() {
        return page_layout_id;
    }

    public void setPage_layout_id(String page_layout_id) {
        this.page_layout_id = page_layout_id;
    }

    public Integer getFlat_amount() {
        return flat_amount;
    }

    public void setFlat_amount(Integer flat_amount) {
        this.flat_amount = flat_amount;
    }

    public String getGl_code() {
        return gl_code;
    }

    public void setGl_code(String gl_code) {
        this.gl_code = gl_code;
    }

    public String getAccounting_app_name() {
        return accounting_app_name;
    }

    public void setAccounting_app_name(String accounting_app_name) {
        this.accounting_app_name = accounting_app_name;
    }

    public String getAccounting_app_name_formatted() {
        return accounting_app_name_formatted;
    }

    public void setAccounting_app_name_formatted(
            String accounting_app_name_formatted) {
        this.accounting_app_name_formatted = accounting_app_name_formatted;
    }

    public String getAccounting_reference_id() {
        return accounting_reference_id;
    }

    public void setAccounting_reference_id(String accounting_reference_id) {
        this.accounting_reference_id = accounting_reference_id;
    }

    /**
     * Despite the is-style name, this returns the raw String flag, which may be null.
     */
    public String is_from_qb() {
        return is_from_qb;
    }

    public void set_from_qb(String is_from_qb) {
        this.is_from_qb = is_from_qb;
    }

    public String getFlat_amount_formatted() {
        return flat_amount_formatted;
    }

    public void setFlat_amount_formatted(String flat_amount_formatted) {
        this.flat_amount_formatted = flat_amount_formatted;
    }

    /**
     * The Cursor constructor fills this from the category_name_with_accountcode column. The
     * gl_code variant is only filled by a setter or deserialization.
     */
    public String getCategory_name_with_account_code() {
        return category_name_with_account_code;
    }

    public void setCategory_name_with_account_code(
            String category_name_with_account_code) {
        this.category_name_with_account_code = category_name_with_account_code;
    }

    public String getCategory_name_with_gl_code() {
        return category_name_with_gl_code;
    }

    public void setCategory_name_with_gl_code(String category_name_with_gl_code) {
        this.category_name_with_gl_code = category_name_with_gl_code;
    }

    public String getAttachment_file_name() {
        return attachment_file_name;
    }

    public void setAttachment_file_name(String attachment_file_name) {
        this.attachment_file_name = attachment_file_name;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getLast_modified_time() {
        return last_modified_time;
    }

    public void setLast_modified_time(String last_modified_time) {
        this.last_modified_time = last_modified_time;
    }
}
