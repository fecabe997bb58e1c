/*
 * Holds one purchase request, built either by Gson from JSON through the field mappings or from
 * the current row of a database Cursor, and turns its editable part back into a JSON request
 * string. The Cursor constructor picks one of two row loaders by entity type, and each loader
 * fills only nine list-level fields, leaving every other field null. The no-argument constructor
 * and the setters build the object up instead. constructJson then reads the header fields,
 * custom_fields and line_items together and produces one JSON string. Fields that constructJson
 * never reads, such as totals and approver or submitter details, are reachable in this class only
 * through the getters and setters.
 */
package model.purchaserequest;

import android.database.Cursor;
import android.text.TextUtils;

import com.zoho.finance.model.comments.CommentDetails;
import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import model.settings.ApprovalPathItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public final class PurchaseRequest implements Serializable {
    /**
     * Gson fills this from purchase_request_id, and both cursor loaders read the column of the
     * same name, so it is set whichever way the object is built.
     */
    @SerializedName(value = "purchase_request_id")
    private String purchaseRequestId;

    /**
     * Without SerializedName, Gson's default naming uses the field name itself as the JSON key,
     * here approver_id; the same applies to the other unannotated underscore fields below.
     */
    private String approver_id;

    @SerializedName(value = "currency_id")
    private String currencyId;

    @SerializedName(value = "currency_code")
    private String currencyCode;

    @SerializedName(value = "account_id")
    private String accountId;

    /**
     * Raw date string; unlike expectedDate, constructJson does not write it.
     */
    @SerializedName(value = "date")
    private String date;

    @SerializedName(value = "date_formatted")
    private String dateFormatted;

    /**
     * constructJson sends this as business_purpose; when it is null the key is dropped from the
     * output.
     */
    private String business_purpose;

    /**
     * Filled only from JSON; neither cursor loader nor constructJson touches it.
     */
    private ArrayList<CommentDetails> comments;

    @SerializedName(value = "account_name")
    private String accountName;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "description")
    private String description;

    /**
     * Boxed, so a missing amount stays null instead of becoming 0; constructJson does not send it.
     */
    @SerializedName(value = "amount")
    private Integer amount;

    /**
     * Gson reads amount_formatted, or total_formatted when the JSON uses that name instead; the
     * cursor loaders read only the amount_formatted column.
     */
    @SerializedName(value = "amount_formatted", alternate = "total_formatted")
    private String amountFormatted;

    @SerializedName(value = "comments_count")
    private Integer commentsCount;

    @SerializedName(value = "approvar_rejected_count")
    private Integer approvarRejectedCount;

    @SerializedName(value = "user_id")
    private String userId;

    @SerializedName(value = "user_name")
    private String userName;

    @SerializedName(value = "user_employee")
    private String userEmployee;

    @SerializedName(value = "user_email")
    private String userEmail;

    /**
     * Header-level custom fields; constructJson sends them as a custom_fields array whenever the
     * list is non-null, even when it is empty.
     */
    private ArrayList<CustomField> custom_fields;

    /**
     * Ordered line items; their list position decides the item_order numbers that constructJson
     * assigns, starting at 1.
     */
    private ArrayList<PurchaseRequestLineItem> line_items;

    @SerializedName(value = "purchase_request_item_id")
    private String purchaseRequestItemId;

    @SerializedName(value = "purchase_request_number")
    private String purchaseRequestNumber;

    @SerializedName(value = "last_modified_time")
    private String lastModifiedTime;

    @SerializedName(value = "rcy_total")
    private Double rcyTotal;

    @SerializedName(value = "rcy_total_formatted")
    private String rcyTotalFormatted;

    @SerializedName(value = "submitter_email")
    private String submitterEmail;

    @SerializedName(value = "submitter_name")
    private String submitterName;

    @SerializedName(value = "submitter_photo_url")
    private String submitterPhotoUrl;

    /**
     * constructJson sends this as expected_date; expectedDateFormatted below is read from the
     * cursor but never sent.
     */
    @SerializedName(value = "expected_date")
    private String expectedDate;

    @SerializedName(value = "expected_date_formatted")
    private String expectedDateFormatted;

    @SerializedName(value = "rcy_currency_id")
    private String rcyCurrencyId;

    /**
     * One of the four status fields that both cursor loaders fill, together with statusFormatted,
     * subStatus and subStatusFormatted.
     */
    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "status_formatted")
    private String statusFormatted;

    @SerializedName(value = "status_reason")
    private String statusReason;

    @SerializedName(value = "sub_status")
    private String subStatus;

    @SerializedName(value = "sub_status_formatted")
    private String subStatusFormatted;

    @SerializedName(value = "last_modified_id")
    private String lastModifiedId;

    private String notes;

    @SerializedName(value = "created_by_id")
    private String createdById;

    @SerializedName(value = "created_by_name")
    private String createdByName;

    @SerializedName(value = "created_time")
    private String createdTime;

    /**
     * Carried from JSON as it arrives; nothing in this class sends, reads or reorders it.
     */
    private ArrayList<ApprovalPathItem> approval_path;

    /**
     * constructJson sends this as delivery_address_id.
     */
    @SerializedName(value = "delivery_address_id")
    private String deliveryAddressId;
    /**
     * constructJson sends this as reference_number; an empty string is kept in the output, while
     * null drops the key.
     */
    private String reference_number;
    /**
     * Sent only when non-empty: TextUtils.isEmpty is true for both null and "", so either value
     * leaves page_layout_id out of the body.
     */
    private String page_layout_id;
    /**
     * Only the id above goes into constructJson; this name is never sent.
     */
    private String page_layout_name;

    @SerializedName(value = "adhoc_approver_notes")
    private String adhocApproverNotes;

    @SerializedName(value = "last_modified_email")
    private String lastModifiedEmail;

    /**
     * The accessors stand above the field they use; declaration order within a Java class has no
     * effect on this.
     */
    public Double getBcyTotal() {
        return bcyTotal;
    }

    public void setBcyTotal(Double mBcyTotal) {
        this.bcyTotal = mBcyTotal;
    }

    /**
     * Filled from bcy_total by Gson; neither the cursor loaders nor constructJson use it.
     */
    @SerializedName(value = "bcy_total")
    private Double bcyTotal;

    public String getBcyTotalFormatted() {
        return bcyTotalFormatted;
    }

    public void setBcyTotalFormatted(String mBcyTotalFormatted) {
        this.bcyTotalFormatted = mBcyTotalFormatted;
    }

    @SerializedName(value = "bcy_total_formatted")
    private String bcyTotalFormatted;

    @SerializedName(value = "previous_approver_email")
    private String previousApproverEmail;

    @SerializedName(value = "next_approver_email")
    private String nextApproverEmail;

    @SerializedName(value = "previous_approver_name")
    private String previousApproverName;

    @SerializedName(value = "next_approver_name")
    private String nextApproverName;

    @SerializedName(value = "previous_approver_id")
    private String previousApproverId;

    private String approver_name;

    private String approver_email;

    private String approver_photo_url;

    @SerializedName(value = "last_modified_name")
    private String lastModifiedName;

    @SerializedName(value = "expense_count")
    private Integer expenseCount;

    @SerializedName(value = "items_count")
    private Integer itemsCount;

    @SerializedName(value = "vendor_id")
    private String vendorId;
    @SerializedName(value = "vendor_name")
    private String vendorName;

    @SerializedName(value = "submitted_by")
    private String submittedBy;

    @SerializedName(value = "submitted_date")
    private String submittedDate;

    @SerializedName(value = "submitted_date_formatted")
    private String submittedDateFormatted;

    @SerializedName(value = "last_submitted_date")
    private String lastSubmittedDate;

    @SerializedName(value = "last_submitted_date_formatted")
    private String lastSubmittedDateFormatted;

    @SerializedName(value = "submitted_to")
    private String submittedTo;

    @SerializedName(value = "submitted_to_name")
    private String submittedToName;

    @SerializedName(value = "submitted_to_email")
    private String submittedToEmail;

    /**
     * Held as Double, while amount is an Integer, so the two values are not interchangeable
     * without conversion.
     */
    @SerializedName(value = "total")
    private Double total;

    public boolean isDeliveryAddressRemoved() {
        return isDeliveryAddressRemoved;
    }

    public void setDeliveryAddressRemoved(boolean deliveryAddressRemoved) {
        isDeliveryAddressRemoved = deliveryAddressRemoved;
    }

    /**
     * Primitive with no SerializedName, so it is false until setDeliveryAddressRemoved runs or the
     * JSON carries a key with the field's own name under Gson's default naming.
     */
    private boolean isDeliveryAddressRemoved;

    /**
     * Reads only the cursor's current row: the caller must move the cursor onto a row first, and
     * it is neither advanced nor closed here.
     */
    public PurchaseRequest(int entityType, Cursor cursor) {
        switch (entityType) {
            // Entity type 204 selects the approvals loader; every other value, including unknown
            // ones, falls to the default loader.
            case 204:
                loadDataFromPRApprovalsTable(cursor);
                break;
            default:
                loadDataFromPRTable(cursor);
        }
    }

    /**
     * Leaves every field at its default, null for the object fields and false for the flag, until
     * Gson or the setters assign values.
     */
    public PurchaseRequest() {
    }

    /**
     * Reads the same nine columns as loadDataFromPRTable, so both row sources must expose these
     * column names; getColumnIndex returns -1 when a name is absent.
     */
    private final void loadDataFromPRApprovalsTable(Cursor cursor) {
        purchaseRequestId = cursor.getString(cursor.getColumnIndex("purchase_request_id"));
        purchaseRequestNumber = cursor.getString(cursor.getColumnIndex("purchase_request_number"));
        amountFormatted = cursor.getString(cursor.getColumnIndex("amount_formatted"));
        rcyTotalFormatted = cursor.getString(cursor.getColumnIndex("rcy_total_formatted"));
        expectedDateFormatted = cursor.getString(cursor.getColumnIndex("expected_date_formatted"));
        status = cursor.getString(cursor.getColumnIndex("status"));
        statusFormatted = cursor.getString(cursor.getColumnIndex("status_formatted"));
        subStatus = cursor.getString(cursor.getColumnIndex("sub_status"));
        subStatusFormatted = cursor.getString(cursor.getColumnIndex("sub_status_formatted"));
    }

    /**
     * Looks each column up by name, so the column order in the query does not matter, and all
     * fields other than these nine stay null.
     */
    private final void loadDataFromPRTable(Cursor cursor) {
        purchaseRequestId = cursor.getString(cursor.getColumnIndex("purchase_request_id"));
        purchaseRequestNumber = cursor.getString(cursor.getColumnIndex("purchase_request_number"));
        amountFormatted = cursor.getString(cursor.getColumnIndex("amount_formatted"));
        rcyTotalFormatted = cursor.getString(cursor.getColumnIndex("rcy_total_formatted"));
        expectedDateFormatted = cursor.getString(cursor.getColumnIndex("expected_date_formatted"));
        status = cursor.getString(cursor.getColumnIndex("status"));
        statusFormatted = cursor.getString(cursor.getColumnIndex("status_formatted"));
        subStatus = cursor.getString(cursor.getColumnIndex("sub_status"));
        subStatusFormatted = cursor.getString(cursor.getColumnIndex("sub_status_formatted"));
    }


    /**
     * Builds the body from the editable fields only: header values first, then custom_fields, then
     * line_items. Android's JSONObject.put removes the key when the value is null, so an unset
     * field is left out instead of being sent as null, while an empty string is kept.
     */
    public String constructJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            // For example, with notes null and reference_number "", the output has no notes key
            // but does contain "reference_number":"".
            jsonObject.put("expected_date", expectedDate);
            jsonObject.put("business_purpose", business_purpose);
            jsonObject.put("notes", notes);
            jsonObject.put("reference_number", reference_number);
            jsonObject.put("currency_id", currencyId);
            jsonObject.put("delivery_address_id", deliveryAddressId);

            // Guarding the put keeps an empty string out of the body; for the other header fields
            // only null is dropped.
            if (!TextUtils.isEmpty(page_layout_id)) {
                jsonObject.put("page_layout_id", page_layout_id);
            }

            // A null list leaves custom_fields out entirely, while an empty list sends []; each
            // element builds its own object through constructCfJsonObj, in list order.
            if (custom_fields != null) {
                JSONArray customFieldJsonArray = new JSONArray();
                Iterator<CustomField> customFieldIterator = custom_fields.iterator();
                while (customFieldIterator.hasNext()) {
                    CustomField customField = customFieldIterator.next();
                    JSONObject cfJsonObj = customField.constructCfJsonObj();
                    customFieldJsonArray.put(cfJsonObj);
                }
                jsonObject.put("custom_fields", customFieldJsonArray);
            }
            // The same null-versus-empty rule applies: null omits line_items, and an empty list
            // sends an empty array.
            if (line_items != null) {
                JSONArray lineItemJsonArray = new JSONArray();
                int index = 0;
                // The size is read once before the loop, so the list must not change size while
                // the body is being built.
                int size = line_items != null ? line_items.size() : null;
                int lineItemCount = size;
                while (index < lineItemCount) {
                    JSONObject lineItemJsonObj = new JSONObject();
                    ArrayList<PurchaseRequestLineItem> lineItems = line_items;
                    PurchaseRequestLineItem lineItem = lineItems != null ? lineItems.get(index) : null;
                    // item_order is one-based: three items get 1, 2 and 3 in list order, and
                    // itemOrder also becomes the next index.
                    int itemOrder = index + 1;
                    lineItemJsonObj.put("item_order", itemOrder);

                    // line_item_id is written only when the item has a non-empty id, so an item
                    // without one carries no line_item_id key.
                    if (!TextUtils.isEmpty(lineItem != null ? lineItem.getLineItemId() : null)) {
                        lineItemJsonObj.put("line_item_id", lineItem != null ? lineItem.getLineItemId() : null);
                    }
                    // The remaining keys are put unconditionally, but any null getter result still
                    // drops its key through put.
                    lineItemJsonObj.put("item_id", lineItem != null ? lineItem.getItemId() : null);
                    lineItemJsonObj.put("name", lineItem != null ? lineItem.getName() : null);
                    lineItemJsonObj.put("customer_id", lineItem != null ? lineItem.getCustomerId() : null);
                    lineItemJsonObj.put("project_id", lineItem != null ? lineItem.getProjectId() : null);
                    lineItemJsonObj.put("tax_id", lineItem != null ? lineItem.getTaxId() : null);
                    lineItemJsonObj.put("tax_amount", lineItem != null ? lineItem.getTaxAmount() : null);
                    lineItemJsonObj.put("is_inclusive_tax", lineItem != null ? lineItem.isInclusiveTax() : null);
                    lineItemJsonObj.put("item_total_inclusive_of_tax", lineItem != null ? lineItem.getItemTotalInclusiveOfTax() : null);
                    lineItemJsonObj.put("account_id", lineItem != null ? lineItem.getAccountId() : null);
                    lineItemJsonObj.put("description", lineItem != null ? lineItem.getDescription() : null);
                    lineItemJsonObj.put("vendor_id", lineItem != null ? lineItem.getVendorId() : null);
                    lineItemJsonObj.put("currency_id", lineItem != null ? lineItem.getCurrencyId() : null);
                    lineItemJsonObj.put("quantity", lineItem != null ? lineItem.getQuantity() : null);
                    lineItemJsonObj.put("price", lineItem != null ? lineItem.getPrice() : null);

                    // Per-item custom fields follow the header rule: a null list adds no
                    // item_custom_fields key, while an empty list adds [].
                    if (lineItem != null) {
                        ArrayList<CustomField> itemCustomFields = lineItem.getItemCustomFields();
                        if (itemCustomFields != null) {
                            JSONArray itemCustomFieldsJsonArray = new JSONArray();
                            Iterator<CustomField> iterator = itemCustomFields.iterator();

                            while (iterator.hasNext()) {
                                CustomField next = iterator.next();
                                itemCustomFieldsJsonArray.put((next).constructCfJsonObj());
                            }

                            lineItemJsonObj.put("item_custom_fields", itemCustomFieldsJsonArray);
                        }
                    }
                    // Items are appended in list order, which keeps array position and item_order
                    // aligned.
                    lineItemJsonArray.put(lineItemJsonObj);
                    // Moving index to itemOrder advances the loop; for example, after index 0 is
                    // written, index becomes 1, and the loop ends once it reaches lineItemCount.
                    index = itemOrder;
                }
                jsonObject.put("line_items", lineItemJsonArray);
            }
            // Returns a fresh string on every call, built from the field values as they are at
            // that moment.
            String jsonString = jsonObject.toString();
            return jsonString;
        } catch (JSONException e) {
            // Writing throw before sneakyThrow tells the compiler that this path ends. The
            // JSONException itself reaches the caller unchanged, so a caller must catch Exception,
            // because javac rejects a catch that names a checked exception the try body does not
            // declare.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast cannot fail at runtime, and at the call site T is
        // inferred as RuntimeException, so no throws clause is needed; the method never returns
        // normally.
        throw (T) thrown;
    }

    public final String getAccountName() {
        return this.accountName;
    }

    public final void setAccountName(String str) {
        this.accountName = str;
    }

    /**
     * Returns null when the JSON had no amount, because the field is boxed.
     */
    public final Integer getAmount() {
        return this.amount;
    }

    public final void setAmount(Integer num) {
        this.amount = num;
    }

    /**
     * Set either by a cursor loader or by Gson from amount_formatted or total_formatted, whichever
     * key the JSON carried.
     */
    public final String getAmountFormatted() {
        return this.amountFormatted;
    }

    public final void setAmountFormatted(String str) {
        this.amountFormatted = str;
    }

    public final Integer getApprovarRejectedCount() {
        return this.approvarRejectedCount;
    }

    public final void setApprovarRejectedCount(Integer num) {
        this.approvarRejectedCount = num;
    }

    public final String getCreatedById() {
        return this.createdById;
    }

    public final void setCreatedById(String str) {
        this.createdById = str;
    }

    public final String getCreatedByName() {
        return this.createdByName;
    }

    public final void setCreatedByName(String str) {
        this.createdByName = str;
    }

    public final String getCreatedTime() {
        return this.createdTime;
    }

    public final void setCreatedTime(String str) {
        this.createdTime = str;
    }

    public final String getDateFormatted() {
        return this.dateFormatted;
    }

    public final void setDateFormatted(String str) {
        this.dateFormatted = str;
    }

    public final String getExpectedDate() {
        return this.expectedDate;
    }

    /**
     * The value is sent unchanged as expected_date on the next constructJson call; no date format
     * is checked here.
     */
    public final void setExpectedDate(String str) {
        this.expectedDate = str;
    }

    /**
     * Filled by both cursor loaders; constructJson ignores it.
     */
    public final String getExpectedDateFormatted() {
        return this.expectedDateFormatted;
    }

    public final void setExpectedDateFormatted(String str) {
        this.expectedDateFormatted = str;
    }

    public final String getLastModifiedId() {
        return this.lastModifiedId;
    }

    public final void setLastModifiedId(String str) {
        this.lastModifiedId = str;
    }

    public final String getLastModifiedName() {
        return this.lastModifiedName;
    }

    public final void setLastModifiedName(String str) {
        this.lastModifiedName = str;
    }

    public final String getLastModifiedTime() {
        return this.lastModifiedTime;
    }

    public final void setLastModifiedTime(String str) {
        this.lastModifiedTime = str;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final String getRcyCurrencyId() {
        return this.rcyCurrencyId;
    }

    public final void setRcyCurrencyId(String str) {
        this.rcyCurrencyId = str;
    }

    public final Double getRcyTotal() {
        return this.rcyTotal;
    }

    public final void setRcyTotal(Double rcyTotal) {
        this.rcyTotal = rcyTotal;
    }

    public final String getRcyTotalFormatted() {
        return this.rcyTotalFormatted;
    }

    public final void setRcyTotalFormatted(String str) {
        this.rcyTotalFormatted = str;
    }

    /**
     * On a cursor-built instance this is one of only nine populated values; most other getters
     * return null there.
     */
    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

    public final String getStatusFormatted() {
        return this.statusFormatted;
    }

    public final void setStatusFormatted(String str) {
        this.statusFormatted = str;
    }

    public final String getSubStatus() {
        return this.subStatus;
    }

    public final void setSubStatus(String str) {
        this.subStatus = str;
    }

    public final String getSubStatusFormatted() {
        return this.subStatusFormatted;
    }

    public final void setSubStatusFormatted(String str) {
        this.subStatusFormatted = str;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show through to this object.
     */
    public final ArrayList<CommentDetails> getComments() {
        return this.comments;
    }

    public final void setComments(ArrayList<CommentDetails> arrayList) {
        this.comments = arrayList;
    }

    /**
     * Returns the stored list itself; edits to it change what the next constructJson call sends.
     */
    public final ArrayList<PurchaseRequestLineItem> getLine_items() {
        return this.line_items;
    }

    /**
     * Keeps the caller's list reference without copying it; null makes constructJson omit
     * line_items.
     */
    public final void setLine_items(ArrayList<PurchaseRequestLineItem> arrayList) {
        this.line_items = arrayList;
    }

    public final String getPurchaseRequestId() {
        return this.purchaseRequestId;
    }

    public final void setPurchaseRequestId(String str) {
        this.purchaseRequestId = str;
    }

    public final String getSubmitterEmail() {
        return this.submitterEmail;
    }

    public final void setSubmitterEmail(String str) {
        this.submitterEmail = str;
    }

    public final String getSubmitterName() {
        return this.submitterName;
    }

    public final void setSubmitterName(String str) {
        this.submitterName = str;
    }

    public final String getSubmitterPhotoUrl() {
        return this.submitterPhotoUrl;
    }

    public final void setSubmitterPhotoUrl(String str) {
        this.submitterPhotoUrl = str;
    }

    /**
     * Returns the stored list reference as Gson or the setter left it.
     */
    public final ArrayList<ApprovalPathItem> getApproval_path() {
        return this.approval_path;
    }

    public final void setApproval_path(ArrayList<ApprovalPathItem> arrayList) {
        this.approval_path = arrayList;
    }

    public final Integer getCommentsCount() {
        return this.commentsCount;
    }

    public final void setCommentsCount(Integer num) {
        this.commentsCount = num;
    }

    /**
     * Returns the stored list, so adding or removing entries changes the custom_fields array that
     * constructJson sends next.
     */
    public final ArrayList<CustomField> getCustom_fields() {
        return this.custom_fields;
    }

    /**
     * Null omits custom_fields from constructJson output, while an empty list sends an empty
     * array.
     */
    public final void setCustom_fields(ArrayList<CustomField> arrayList) {
        this.custom_fields = arrayList;
    }

    public final String getApprover_email() {
        return this.approver_email;
    }

    public final void setApprover_email(String str) {
        this.approver_email = str;
    }

    public final String getApprover_id() {
        return this.approver_id;
    }

    public final void setApprover_id(String str) {
        this.approver_id = str;
    }

    public final String getApprover_name() {
        return this.approver_name;
    }

    public final void setApprover_name(String str) {
        this.approver_name = str;
    }

    public final String getApprover_photo_url() {
        return this.approver_photo_url;
    }

    public final void setApprover_photo_url(String str) {
        this.approver_photo_url = str;
    }

    public final String getDeliveryAddressId() {
        return this.deliveryAddressId;
    }

    /**
     * The value is sent as delivery_address_id on the next constructJson call.
     */
    public final void setDeliveryAddressId(String str) {
        this.deliveryAddressId = str;
    }

    public final String getAccountId() {
        return this.accountId;
    }

    public final void setAccountId(String str) {
        this.accountId = str;
    }

    public final String getBusiness_purpose() {
        return this.business_purpose;
    }

    /**
     * The value is sent as business_purpose on the next constructJson call.
     */
    public final void setBusiness_purpose(String str) {
        this.business_purpose = str;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final String getNotes() {
        return this.notes;
    }

    /**
     * The value is sent as notes on the next constructJson call.
     */
    public final void setNotes(String str) {
        this.notes = str;
    }

    public final String getReference_number() {
        return this.reference_number;
    }

    /**
     * The value is sent as reference_number on the next constructJson call; "" is kept, while null
     * drops the key.
     */
    public final void setReference_number(String str) {
        this.reference_number = str;
    }

    public final String getUserEmail() {
        return this.userEmail;
    }

    public final void setUserEmail(String str) {
        this.userEmail = str;
    }

    public final String getUserEmployee() {
        return this.userEmployee;
    }

    public final void setUserEmployee(String str) {
        this.userEmployee = str;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String str) {
        this.userId = str;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String str) {
        this.userName = str;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    public final void setCurrencyCode(String str) {
        this.currencyCode = str;
    }

    public final String getCurrencyId() {
        return this.currencyId;
    }

    /**
     * Sets the header currency_id only; each line item sends its own currency_id separately.
     */
    public final void setCurrencyId(String str) {
        this.currencyId = str;
    }

    public final String getPage_layout_id() {
        return this.page_layout_id;
    }

    /**
     * Setting "" or null has the same effect: page_layout_id is left out of the body.
     */
    public final void setPage_layout_id(String str) {
        this.page_layout_id = str;
    }

    public final String getPage_layout_name() {
        return this.page_layout_name;
    }

    /**
     * Stored alongside the id, but constructJson never reads it.
     */
    public final void setPage_layout_name(String str) {
        this.page_layout_name = str;
    }

    public final String getLastSubmittedDate() {
        return lastSubmittedDate;
    }

    public final void setLastSubmittedDate(String str) {
        lastSubmittedDate = str;
    }

    public final String getLastSubmittedDateFormatted() {
        return lastSubmittedDateFormatted;
    }

    public final void setLastSubmittedDateFormatted(String str) {
        lastSubmittedDateFormatted = str;
    }

    public final String getSubmittedBy() {
        return submittedBy;
    }

    public final void setSubmittedBy(String str) {
        submittedBy = str;
    }

    public final Integer getExpenseCount() {
        return expenseCount;
    }

    public final void setExpenseCount(Integer num) {
        expenseCount = num;
    }

    public final Integer getItemsCount() {
        return itemsCount;
    }

    public final void setItemsCount(Integer num) {
        itemsCount = num;
    }

    /**
     * Filled by both cursor loaders as well as by Gson.
     */
    public final String getPurchaseRequestNumber() {
        return purchaseRequestNumber;
    }

    public final void setPurchaseRequestNumber(String str) {
        purchaseRequestNumber = str;
    }

    public final String getPurchaseRequestItemId() {
        return purchaseRequestItemId;
    }

    public final void setPurchaseRequestItemId(String str) {
        purchaseRequestItemId = str;
    }

    public final String getVendorId() {
        return vendorId;
    }

    public final void setVendorId(String str) {
        vendorId = str;
    }

    public final String getSubmittedDate() {
        return submittedDate;
    }

    public final void setSubmittedDate(String str) {
        submittedDate = str;
    }

    public final String getSubmittedDateFormatted() {
        return submittedDateFormatted;
    }

    public final void setSubmittedDateFormatted(String str) {
        submittedDateFormatted = str;
    }

    public final String getSubmittedTo() {
        return submittedTo;
    }

    public final void setSubmittedTo(String str) {
        submittedTo = str;
    }

    /**
     * Boxed Double, so a request without a total returns null here.
     */
    public final Double getTotal() {
        return total;
    }

    public final void setTotal(Double total) {
        this.total = total;
    }

    /**
     * Returns the raw date; it is never part of constructJson output.
     */
    public final String getDate() {
        return date;
    }

    public final void setDate(String str) {
        date = str;
    }

    public final String getSubmittedToEmail() {
        return submittedToEmail;
    }

    public final void setSubmittedToEmail(String str) {
        submittedToEmail = str;
    }

    public final String getSubmittedToName() {
        return submittedToName;
    }

    public final void setSubmittedToName(String str) {
        submittedToName = str;
    }

    public final String getVendorName() {
        return vendorName;
    }

    public final void setVendorName(String str) {
        vendorName = str;
    }

    public final String getNextApproverEmail() {
        return nextApproverEmail;
    }

    public final void setNextApproverEmail(String str) {
        nextApproverEmail = str;
    }

    public final String getNextApproverName() {
        return nextApproverName;
    }

    public final void setNextApproverName(String str) {
        nextApproverName = str;
    }

    public final String getPreviousApproverEmail() {
        return previousApproverEmail;
    }

    public final void setPreviousApproverEmail(String str) {
        previousApproverEmail = str;
    }

    public final String getPreviousApproverId() {
        return previousApproverId;
    }

    public final void setPreviousApproverId(String str) {
        previousApproverId = str;
    }

    public final String getPreviousApproverName() {
        return previousApproverName;
    }

    public final void setPreviousApproverName(String str) {
        previousApproverName = str;
    }

    public final String getLastModifiedEmail() {
        return lastModifiedEmail;
    }

    /**
     * Stored only on this object; nothing in this class sends it.
     */
    public final void setLastModifiedEmail(String email) {
        this.lastModifiedEmail = email;
    }

    public final String getAdhocApproverNotes() {
        return adhocApproverNotes;
    }

    public final void setAdhocApproverNotes(String str) {
        this.adhocApproverNotes = str;
    }

    public final String getStatusReason() {
        return statusReason;
    }

    /**
     * Stored only on this object; neither the cursor loaders nor constructJson read it.
     */
    public final void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }
}
