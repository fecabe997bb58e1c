package listeners;

import activities.expense.baseexpense.ExpenseDetails$loadDataFromExpenseTable$1;
import activities.expense.calculatedistancemaps.model.RoutesItem;

import android.database.Cursor;
import android.text.TextUtils;

import app.common.ExpenseUtil;

import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.comments.CommentDetails;
import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import model.ExpenseReport.AuditInsight;
import model.expense.EntityCustomizationFieldsPreference;
import model.expense.ExpenseLineItem;
import model.expense.LocationCoordinates;
import model.expense.dratania.Components;
import model.reportingtags.ReportingTagDetails;
import model.settings.PolicyViolations;
import model.settings.Tax;
import model.trips.tripDetails.AttendeesDetails;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringChecks;

/**
 * Only rawJson is marked transient, so it comes back null after Java serialization. Every other
 * field is written, lists included, so every list element must be serializable too or writing
 * fails with NotSerializableException.
 */
public final class ExpenseRecord implements Serializable {
    public String expenseId;
    public String category;
    public String categoryId;
    public String dateFormatted;
    public String amount;
    public String amountFormatted;
    public String merchantName;
    public String merchantId;
    public String reportName;
    public String reportId;
    public String reportStatus;
    public String reportCurrencyId;
    public String reportCurrencyCode;
    public String reportTotalFormatted;
    /**
     * Read from is_reimbursable. In toJson it also decides whether paid_through_account_id is sent
     * when paidThroughEnabled is false.
     */
    public boolean reimbursable;
    public String description;
    public String date;
    public String status;
    public String statusFormatted;
    public boolean receiptOnly;
    /**
     * A non-empty distance, with a mileage type other than non_mileage or per_diem, makes toJson
     * send the mileage block instead of amount. A non-empty distance also keeps the reverse-charge
     * header path and the itemized line items from running.
     */
    public String distance;
    public String actualDistance;
    public String mileageRate;
    public String mileageRateFormatted;
    public String mileageUnit;
    public String currencyCode;
    public boolean custom;
    public String categoryIcon;
    /**
     * Compared by exact text against "non_mileage", "per_diem", "odometer", "manual",
     * "mileage_log" and "gps". Null counts as not mileage for payment_mode and paid-through, yet
     * null alone does not keep an expense out of the mileage block.
     */
    public String mileageType;
    public String paidThroughAccountId;
    public String paidThroughAccountName;
    public String referenceNumber;
    public String exchangeRate;
    public String currencyId;
    public String startReading;
    public String endReading;
    public String syncFailedReason;
    public String offlineRefId;
    public boolean uncategorized;
    public boolean billable;
    public String customerId;
    public String customerName;
    public String crmPotentialId;
    public String crmPotentialName;
    public String projectId;
    public String projectName;
    public String paymentMode;
    public boolean addedFromCard;
    public boolean expired;
    public String dueDays;
    public String taxId;
    public String taxName;
    public String taxPercentage;
    public String total;
    public String totalFormatted;
    public boolean inclusiveTax;
    public String location;
    public String vehicleType;
    public String vehicleId;
    public String vehicleName;
    public String fuelType;
    public String engineCapacityRange;
    public boolean reclaimVat;
    public int customFieldSize;
    /**
     * When true, toJson leaves out the header amount, category_id and the single-item tax block.
     * With an empty distance and drataNiaEnabled off, it sends each line item in line_items
     * instead.
     */
    public boolean multipleLineItems;
    /**
     * The rate and days are sent as per_diem_id, per_diem_rate and per_diem_days only while
     * drataNiaEnabled is set, whatever mileageType holds.
     */
    public String drataNiaRateId;
    public double drataNiaRate;
    public String drataNiaRateFormatted;
    public String drataNiaTravelLocation;
    public double drataNiaDays;
    public String importedTransactionId;
    public boolean cardExpense;
    /**
     * Read from is_pre_gst. It drives the India header outcome and suppresses hsn_or_sac on both
     * the header and the lines.
     */
    public boolean preGst;
    public String destinationOfSupplyFormatted;
    public String destinationOfSupply;
    public String gstIn;
    public String sac;
    public String taxExemptionCode;
    public String taxExemptionId;
    public String gstTreatment;
    public String productType;
    public String ineligibleForItc;
    /**
     * Moves a tax id between tax_id and reverse_charge_tax_id for South Africa, Germany and India,
     * on the header and on each line.
     */
    public boolean reverseCharge;
    /**
     * For "uae" and "saudiarabia", true blanks each line's tax and keeps place_of_supply and
     * tax_treatment out of the header.
     */
    public boolean preTax;
    public String placeOfSupply;
    public String placeOfSupplyFormatted;
    public String taxTreatment;
    public String taxTreatmentFormatted;
    public String taxRegNo;
    public String attendeeCount;
    public boolean personal;
    public int duplicatesCount;
    public String duplicateStatus;
    public String duplicateStatusFormatted;
    public String taxAmount;
    public String startTime;
    public String endTime;
    public boolean travelDay;
    public String duration;
    public String durationType;
    public String deductionType;
    public boolean multipage;
    public String claimTypeId;
    public String policyId;
    public String branchId;
    public String branchName;
    public boolean canFetchReceiptLineItems;
    /** The receipt's line items are being fetched (the form shows its progress until they come). */
    public boolean isItemsLoading;
    public String receiptStatus;
    public String receiptStatusFormatted;
    public String purchaseRequestId;
    public String purchaseRequestItemId;
    public String purchaseRequestNumber;
    public String purchaseRequestItemName;
    public String purchaseRequestItemAccountName;
    public String purchaseRequestItemAmountFormatted;
    public String purchaseRequestItemDescription;
    public boolean newAttendeeFlow;
    /**
     * Sent as way_points with positional order. It is skipped when the type is "gps" or when the
     * mileage block does not run.
     */
    public ArrayList<LocationCoordinates> gpsWaypoints;
    public String gpsCoordinates;
    public String gpsStartAddress;
    public String gpsStopAddress;
    public boolean gpsLocationMocked;
    public String userId;
    public String userName;
    public String userEmail;
    public ArrayList<AttachmentDetails> attachments;
    public ArrayList<AttendeesDetails> attendees;
    public ArrayList<Tax> taxes;
    public ArrayList<PolicyViolations> policyViolations;
    /**
     * Drives three toJson paths: the itemized lines, the header tags taken from the first entry,
     * and the single-line attendee allocation. Its size also gates the flat taxes array, which
     * goes out only with fewer than two entries.
     */
    public ArrayList<ExpenseLineItem> lineItems;
    /**
     * Kept apart from lineItems; none of the JSON builders in this class read it.
     */
    public ArrayList<ExpenseLineItem> pendingLineItems;
    public boolean submitted;
    public String approvalStatus;
    public ArrayList<CommentDetails> comments;
    public String createdTime;
    public boolean policyViolated;
    public long commentsCount;
    public ArrayList<ReportingTagDetails> reportingTags;
    public ArrayList<CustomField> customFields;
    public EntityCustomizationFieldsPreference entityCustomizationPreference;
    public HashMap<String, String> customProperties;
    public ArrayList<Components> expenseTypes;
    public ArrayList<Components> supplements;
    /**
     * Excluded from Java serialization and not read by any JSON builder here.
     */
    public transient JSONObject rawJson;
    public ArrayList<AuditInsight> auditInsights;
    public String receiptImageUrl;
    /** The page layout of the expense's category, for its custom fields. */
    public String pageLayoutId;
    /** Merged with a duplicate (is_merged) and the id of the expense it was merged from. */
    public boolean isMerged;
    public String mergedExpenseId;
    public long lastSyncTime;
    public String attendeeName;
    public String attendeeLabel;
    public String tripName;
    /**
     * Not read from the cursor, so a record built from a row has it false. When set, and attendees
     * is non-null, toJson sends the header attendee list instead of the single-line allocation.
     */
    public boolean attendeesEnabled;
    public String totalTripDays;
    public String dayNumber;
    public String deletedAt;
    public String billingStatus;
    public String startDate;
    public String endDate;
    public String drataNiaRuleId;
    public ArrayList<RoutesItem> routes;
    /**
     * Only a true value reaches toJson, as is_itemize_autoscan_cancelled.
     */
    public boolean itemizeAutoscanCancelled;
    /**
     * Keep this null, not "", for any expense that is not a mileage log, since any non-null value
     * rewrites mileage_type in toJson.
     */
    public String ralnoNiaId;
    public String currencyName;
    /**
     * Not read from the cursor. When true, toJson sends paid_through_account_id for every mileage
     * type and reimbursable setting.
     */
    public boolean paidThroughEnabled;
    /**
     * Filled only by the prefillPreviousTransaction cursor path.
     */
    public String categories;
    /**
     * Sent only when non-empty, so an empty reason leaves the key out rather than blanking it.
     */
    public String reason;
    /**
     * Not read from the cursor. Besides gating the per-diem keys, a true value forces the
     * non-itemized branch even when multipleLineItems is set.
     */
    public boolean drataNiaEnabled;
    /**
     * An output of toJson rather than an input. Each itemized call resets it to false, and only a
     * "germany" call can set it true. On every other path it keeps whatever an earlier call left.
     */
    public boolean hasGoodsLineItems;
    public String reportNumber;
    public String approverName;
    public String ralnoNiaName;
    public String attendeeNames;

    /**
     * Maps one row, choosing the columns by from. "expense" reads the full row,
     * "prefillPreviousTransaction" reads a few columns, and any other value leaves every field at
     * its default. The cursor must already be positioned on a row, every named column must be in
     * its projection, and from must not be null because from.equals runs first.
     */
    public ExpenseRecord(Cursor cursor, String from) {
        if (from.equals("expense")) {
            this.expenseId = cursor.getString(cursor.getColumnIndex("expense_id"));
            this.category = cursor.getString(cursor.getColumnIndex("category"));
            this.categoryId = cursor.getString(cursor.getColumnIndex("category_id"));
            this.dateFormatted = cursor.getString(cursor.getColumnIndex("date_formatted"));
            this.amount = cursor.getString(cursor.getColumnIndex("amount"));
            this.amountFormatted = cursor.getString(cursor.getColumnIndex("amount_formatted"));
            this.merchantName = cursor.getString(cursor.getColumnIndex("merchant"));
            this.merchantId = cursor.getString(cursor.getColumnIndex("merchant_id"));
            this.reportName = cursor.getString(cursor.getColumnIndex("exp_report"));
            this.reportId = cursor.getString(cursor.getColumnIndex("exp_report_id"));
            this.reportStatus = cursor.getString(cursor.getColumnIndex("exp_report_status"));
            this.reportCurrencyId = cursor.getString(cursor.getColumnIndex("rcy_currency_id"));
            this.reportCurrencyCode = cursor.getString(cursor.getColumnIndex("rcy_currency_code"));
            this.reportTotalFormatted = cursor.getString(cursor.getColumnIndex("rcy_total_formatted"));
            // Flags are stored as integers. Any positive value reads as true, while 0 and negative
            // values read as false.
            this.reimbursable = cursor.getInt(cursor.getColumnIndex("is_reimbursable")) > 0;
            this.description = cursor.getString(cursor.getColumnIndex("description"));
            this.date = cursor.getString(cursor.getColumnIndex("date"));
            this.status = cursor.getString(cursor.getColumnIndex("status"));
            this.statusFormatted = cursor.getString(cursor.getColumnIndex("status_formatted"));
            this.receiptOnly = cursor.getInt(cursor.getColumnIndex("is_receipt_only")) > 0;
            this.distance = cursor.getString(cursor.getColumnIndex("distance"));
            this.actualDistance = cursor.getString(cursor.getColumnIndex("actual_distance"));
            this.mileageRate = cursor.getString(cursor.getColumnIndex("mileage_rate"));
            this.mileageRateFormatted = cursor.getString(cursor.getColumnIndex("mileage_rate_formatted"));
            this.mileageUnit = cursor.getString(cursor.getColumnIndex("mileage_unit"));
            this.currencyCode = cursor.getString(cursor.getColumnIndex("currency_code"));
            this.custom = cursor.getInt(cursor.getColumnIndex("is_custom")) > 0;
            this.categoryIcon = cursor.getString(cursor.getColumnIndex("category_icon"));
            this.mileageType = cursor.getString(cursor.getColumnIndex("mileage_type"));
            this.paidThroughAccountId = cursor.getString(cursor.getColumnIndex("paid_through_account_id"));
            this.paidThroughAccountName = cursor.getString(cursor.getColumnIndex("paid_through_account_name"));
            this.referenceNumber = cursor.getString(cursor.getColumnIndex("reference_number"));
            this.exchangeRate = cursor.getString(cursor.getColumnIndex("exchange_rate"));
            this.currencyId = cursor.getString(cursor.getColumnIndex("currency_id"));
            this.startReading = cursor.getString(cursor.getColumnIndex("start_reading"));
            this.endReading = cursor.getString(cursor.getColumnIndex("end_reading"));
            this.syncFailedReason = cursor.getString(cursor.getColumnIndex("sync_failed_reason"));
            this.offlineRefId = cursor.getString(cursor.getColumnIndex("unique_offline_ref_id"));
            cursor.getString(cursor.getColumnIndex("action"));
            this.uncategorized = cursor.getInt(cursor.getColumnIndex("is_uncategorized")) > 0;
            this.billable = cursor.getInt(cursor.getColumnIndex("is_billable")) > 0;
            this.customerId = cursor.getString(cursor.getColumnIndex("customer_id"));
            this.customerName = cursor.getString(cursor.getColumnIndex("customer_name"));
            this.crmPotentialId = cursor.getString(cursor.getColumnIndex("crm_potential_id"));
            this.crmPotentialName = cursor.getString(cursor.getColumnIndex("crm_potential_name"));
            this.projectId = cursor.getString(cursor.getColumnIndex("project_id"));
            this.projectName = cursor.getString(cursor.getColumnIndex("project_name"));
            this.paymentMode = cursor.getString(cursor.getColumnIndex("payment_mode"));
            this.addedFromCard = cursor.getInt(cursor.getColumnIndex("is_added_from_card")) > 0;
            this.expired = cursor.getInt(cursor.getColumnIndex("is_expired")) > 0;
            this.dueDays = cursor.getString(cursor.getColumnIndex("due_days"));
            this.taxId = cursor.getString(cursor.getColumnIndex("tax_id"));
            this.taxName = cursor.getString(cursor.getColumnIndex("tax_name"));
            this.taxPercentage = cursor.getString(cursor.getColumnIndex("tax_percentage"));
            this.total = cursor.getString(cursor.getColumnIndex("total"));
            this.totalFormatted = cursor.getString(cursor.getColumnIndex("total_formatted"));
            this.inclusiveTax = cursor.getInt(cursor.getColumnIndex("is_inclusive_tax")) > 0;
            this.location = cursor.getString(cursor.getColumnIndex("location"));
            this.vehicleType = cursor.getString(cursor.getColumnIndex("vehicle_type"));
            this.vehicleId = cursor.getString(cursor.getColumnIndex("vehicle_id"));
            this.vehicleName = cursor.getString(cursor.getColumnIndex("vehicle_name"));
            this.fuelType = cursor.getString(cursor.getColumnIndex("fuel_type"));
            this.engineCapacityRange = cursor.getString(cursor.getColumnIndex("engine_capacity_range"));
            this.reclaimVat = cursor.getInt(cursor.getColumnIndex("reclaim_vat")) > 0;
            this.customFieldSize = cursor.getInt(cursor.getColumnIndex("custom_field_size"));
            this.multipleLineItems = cursor.getInt(cursor.getColumnIndex("has_multiple_line_item")) > 0;
            // The rate and days come from per_dyme_* columns, but the formatted rate and travel
            // location come from per_diem_* columns, so the table must carry both spellings.
            this.drataNiaRateId = cursor.getString(cursor.getColumnIndex("per_dyme_rate_id"));
            this.drataNiaRate = cursor.getDouble(cursor.getColumnIndex("per_dyme_rate"));
            this.drataNiaRateFormatted = cursor.getString(cursor.getColumnIndex("per_diem_rate_formatted"));
            this.drataNiaTravelLocation = cursor.getString(cursor.getColumnIndex("per_diem_travel_location"));
            this.drataNiaDays = cursor.getDouble(cursor.getColumnIndex("per_dyme_days"));
            this.importedTransactionId = cursor.getString(cursor.getColumnIndex("imported_transaction_id"));
            this.cardExpense = cursor.getInt(cursor.getColumnIndex("is_card_expense")) > 0;
            this.preGst = cursor.getInt(cursor.getColumnIndex("is_pre_gst")) > 0;
            this.destinationOfSupplyFormatted = cursor.getString(cursor.getColumnIndex("destination_of_supply_formatted"));
            this.destinationOfSupply = cursor.getString(cursor.getColumnIndex("destination_of_supply"));
            this.gstIn = cursor.getString(cursor.getColumnIndex("gst_in"));
            this.sac = cursor.getString(cursor.getColumnIndex("sac"));
            this.taxExemptionCode = cursor.getString(cursor.getColumnIndex("tax_exemption_code"));
            this.taxExemptionId = cursor.getString(cursor.getColumnIndex("tax_exemption_id"));
            this.gstTreatment = cursor.getString(cursor.getColumnIndex("gst_treatment"));
            this.productType = cursor.getString(cursor.getColumnIndex("product_type"));
            this.ineligibleForItc = cursor.getString(cursor.getColumnIndex("ineligible_for_ITC"));
            this.reverseCharge = cursor.getInt(cursor.getColumnIndex("is_reverse_charge")) > 0;
            this.preTax = cursor.getInt(cursor.getColumnIndex("is_pre_tax")) > 0;
            this.placeOfSupply = cursor.getString(cursor.getColumnIndex("place_of_supply"));
            this.placeOfSupplyFormatted = cursor.getString(cursor.getColumnIndex("place_of_supply_formatted"));
            this.taxTreatment = cursor.getString(cursor.getColumnIndex("tax_treatment"));
            this.taxTreatmentFormatted = cursor.getString(cursor.getColumnIndex("tax_treatment_formatted"));
            this.taxRegNo = cursor.getString(cursor.getColumnIndex("tax_reg_no"));
            this.attendeeCount = cursor.getString(cursor.getColumnIndex("attendee_count"));
            this.personal = cursor.getInt(cursor.getColumnIndex("is_personal")) > 0;
            this.duplicatesCount = cursor.getInt(cursor.getColumnIndex("duplicates_count"));
            this.duplicateStatus = cursor.getString(cursor.getColumnIndex("duplicate_status"));
            this.duplicateStatusFormatted = cursor.getString(cursor.getColumnIndex("duplicate_status_formatted"));
            this.taxAmount = cursor.getString(cursor.getColumnIndex("tax_amount"));
            cursor.getInt(cursor.getColumnIndex("expense_syncing"));
            cursor.getInt(cursor.getColumnIndex("saved_offline"));
            this.startTime = cursor.getString(cursor.getColumnIndex("start_time"));
            this.endTime = cursor.getString(cursor.getColumnIndex("end_time"));
            this.travelDay = cursor.getInt(cursor.getColumnIndex("is_travel_day")) > 0;
            this.duration = cursor.getString(cursor.getColumnIndex("duration"));
            this.durationType = cursor.getString(cursor.getColumnIndex("duration_type"));
            this.deductionType = cursor.getString(cursor.getColumnIndex("deduction_type"));
            this.multipage = cursor.getInt(cursor.getColumnIndex("is_multipage")) > 0;
            this.claimTypeId = cursor.getString(cursor.getColumnIndex("claim_type_id"));
            this.policyId = cursor.getString(cursor.getColumnIndex("policy_id"));
            this.branchId = cursor.getString(cursor.getColumnIndex("branch_id"));
            this.branchName = cursor.getString(cursor.getColumnIndex("branch_name"));
            this.canFetchReceiptLineItems = cursor.getInt(cursor.getColumnIndex("can_fetch_receipt_line_items")) > 0;
            this.receiptStatus = cursor.getString(cursor.getColumnIndex("receipt_status"));
            this.receiptStatusFormatted = cursor.getString(cursor.getColumnIndex("receipt_status_formatted"));
            this.purchaseRequestId = cursor.getString(cursor.getColumnIndex("purchase_request_id"));
            this.purchaseRequestItemId = cursor.getString(cursor.getColumnIndex("purchase_request_item_id"));
            this.purchaseRequestNumber = cursor.getString(cursor.getColumnIndex("purchase_request_number"));
            this.purchaseRequestItemName = cursor.getString(cursor.getColumnIndex("purchase_request_item_name"));
            this.purchaseRequestItemAccountName = cursor.getString(cursor.getColumnIndex("purchase_request_item_account_name"));
            this.purchaseRequestItemAmountFormatted = cursor.getString(cursor.getColumnIndex("purchase_request_item_amount_formatted"));
            this.purchaseRequestItemDescription = cursor.getString(cursor.getColumnIndex("purchase_request_item_description"));
            this.newAttendeeFlow = cursor.getInt(cursor.getColumnIndex("new_attendee_flow")) > 0;
            // The column holds JSON array text. String.valueOf turns a SQL NULL into the
            // four-character text "null" before parsing, and the anonymous ExpenseDetails type
            // object supplies the target list type.
            int columnIndex = cursor.getColumnIndex("gps_waypoints");
            this.gpsWaypoints = (ArrayList) BaseAppDelegate.logger.fromJson(String.valueOf(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex)), new ExpenseDetails$loadDataFromExpenseTable$1().getType());
            this.gpsCoordinates = cursor.getString(cursor.getColumnIndex("gps_coordinates"));
            this.gpsStartAddress = cursor.getString(cursor.getColumnIndex("gps_start_address"));
            this.gpsStopAddress = cursor.getString(cursor.getColumnIndex("gps_stop_address"));
            this.gpsLocationMocked = cursor.getInt(cursor.getColumnIndex("is_gps_location_mocked")) > 0;
            this.userId = cursor.getString(cursor.getColumnIndex("user_id"));
            this.userName = cursor.getString(cursor.getColumnIndex("user_name"));
            this.userEmail = cursor.getString(cursor.getColumnIndex("user_email"));
            // Each nested list is parsed in its own try. A NULL or malformed column leaves only
            // that list null, and the later columns are still read. new JSONObject(null) fails and
            // is swallowed in the same way.
            try {
                this.attachments = ExpenseUtil.parseAttachments(new JSONObject(cursor.getString(cursor.getColumnIndex("attachment_json"))));
            } catch (Exception unused) { }
            try {
                this.attendees = ExpenseUtil.parseAttendees(new JSONObject(cursor.getString(cursor.getColumnIndex("attendees_json"))));
            } catch (Exception unused) { }
            try {
                this.taxes = ExpenseUtil.parseTaxes(new JSONObject(cursor.getString(cursor.getColumnIndex("taxes"))));
            } catch (Exception unused) { }
            try {
                this.policyViolations = ExpenseUtil.parsePolicyViolations(new JSONObject(cursor.getString(cursor.getColumnIndex("policy_violations"))));
            } catch (Exception unused) { }
            try {
                // The same name is passed both as the column to read and as the parser's first
                // argument, for expense_types here and supplements below.
                this.expenseTypes = ExpenseUtil.parseComponentTypeIds("expense_types", new JSONObject(cursor.getString(cursor.getColumnIndex("expense_types"))));
            } catch (Exception unused) { }
            try {
                this.supplements = ExpenseUtil.parseComponentTypeIds("supplements", new JSONObject(cursor.getString(cursor.getColumnIndex("supplements"))));
            } catch (Exception unused) { }
        } else if (from.equals("prefillPreviousTransaction")) {
            // A prefill row carries only these columns. Every other field stays null, false or 0,
            // including expenseId, so toJson on such a record sends no expense_id.
            this.date = cursor.getString(cursor.getColumnIndex("date"));
            this.dateFormatted = cursor.getString(cursor.getColumnIndex("date_formatted"));
            this.currencyCode = cursor.getString(cursor.getColumnIndex("currency_code"));
            this.exchangeRate = cursor.getString(cursor.getColumnIndex("exchange_rate"));
            cursor.getString(cursor.getColumnIndex("entity"));
            this.categories = cursor.getString(cursor.getColumnIndex("categories"));
        }
    }

    /**
     * Leaves every field at its default. toJson still runs on such a record, given a non-null
     * country code, and sends mostly blank strings and false flags.
     */
    public ExpenseRecord() {}

    /**
     * Builds the create/update request body. Key order in the method matters because later puts
     * overwrite earlier ones. The mileage block, the first tax block, the line-item block and the
     * country switch near the end can all write the same keys (tax_id, is_inclusive_tax,
     * mileage_type, reverse_charge_tax_id). The last write wins. currentCountryCode must not be
     * null, because the string switches throw NullPointerException on null. The method also
     * sets hasGoodsLineItems from the current line items.
     */
    public final String toJson(String currentCountryCode, boolean isMultiPage) {
        // Android's JSONObject.put with a null value removes the key rather than storing JSON
        // null. So wherever a field is put without a check (date, category_id, currency_id,
        // payment_mode and others), a null field simply leaves its key out.
        JSONObject obj = new JSONObject();
        try {
            // expense_id and offline_expense_id appear only when set. An empty id drops the key
            // entirely instead of sending "".
            if (!TextUtils.isEmpty(this.expenseId)) {
                obj.put("expense_id", this.expenseId);
            }
            if (!TextUtils.isEmpty(this.offlineRefId)) {
                obj.put("offline_expense_id", this.offlineRefId);
            }
            obj.put("date", this.date);
            // These optional text keys are always present, sent as "" when the field is null or
            // empty, unlike the dropped keys above.
            obj.put("description", TextUtils.isEmpty(this.description) ? "" : this.description);
            obj.put("expense_location", TextUtils.isEmpty(this.location) ? "" : this.location);
            obj.put("reference_number", TextUtils.isEmpty(this.referenceNumber) ? "" : this.referenceNumber);
            obj.put("merchant_id", TextUtils.isEmpty(this.merchantId) ? "" : this.merchantId);
            obj.put("merchant_name", TextUtils.isEmpty(this.merchantName) ? "" : this.merchantName);
            obj.put("report_id", TextUtils.isEmpty(this.reportId) ? "" : this.reportId);
            if (!TextUtils.isEmpty(this.reason)) {
                obj.put("reason", this.reason);
            }
            // Entry to the mileage block: the type must not be non_mileage or per_diem, and
            // distance must be non-empty. A null type passes these tests, so mileageType null with
            // distance "12" still sends distance and no amount.
            if (!Objects.equals(this.mileageType, "non_mileage") && !Objects.equals(this.mileageType, "per_diem") && !TextUtils.isEmpty(this.distance)) {
                obj.put("distance", this.distance);
                if (!TextUtils.isEmpty(this.actualDistance)) {
                    obj.put("actual_distance", this.actualDistance);
                }
                if (!TextUtils.isEmpty(this.mileageType)) {
                    // odometer sends both readings as stored, manual sends "" for both, and
                    // mileage_log sends the log id. gps and any other type send none of these
                    // keys.
                    if (Objects.equals(this.mileageType, "odometer")) {
                        obj.put("start_reading", this.startReading);
                        obj.put("end_reading", this.endReading);
                    } else if (Objects.equals(this.mileageType, "manual")) {
                        obj.put("start_reading", "");
                        obj.put("end_reading", "");
                    } else if (Objects.equals(this.mileageType, "mileage_log")) {
                        obj.put("mileage_log_id", this.ralnoNiaId);
                    }
                }
                if (!TextUtils.isEmpty(this.vehicleType)) {
                    obj.put("vehicle_type", this.vehicleType);
                    // can_reclaim_vat_on_mileage goes out only for "uk" and only with a vehicle
                    // type. Engine size and fuel type follow reclaimVat alone, in any country.
                    if (Objects.equals(currentCountryCode, "uk")) {
                        obj.put("can_reclaim_vat_on_mileage", this.reclaimVat);
                    }
                    if (this.reclaimVat) {
                        obj.put("engine_capacity_range", this.engineCapacityRange);
                        obj.put("fuel_type", this.fuelType);
                    }
                }
                if (!TextUtils.isEmpty(this.mileageRate)) {
                    obj.put("mileage_rate", this.mileageRate);
                }
                ArrayList<LocationCoordinates> arrayList = this.gpsWaypoints;
                // Waypoints are numbered in list order, so three waypoints get orders 0, 1 and 2
                // whatever they held before. A null place id drops place_id from that waypoint.
                if ((arrayList != null ? arrayList.size() : 0) > 0 && !Objects.equals(this.mileageType, "gps")) {
                    JSONArray jsonArray = new JSONArray();
                    ArrayList<LocationCoordinates> arrayList2 = this.gpsWaypoints;
                    if (arrayList2 != null) {
                        Iterator<LocationCoordinates> it = arrayList2.iterator();
                        int i = 0;
                        while (it.hasNext()) {
                            LocationCoordinates coordinates = it.next();
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("place_id", coordinates.getPlace_id());
                            jsonObj.put("order", i);
                            jsonObj.put("address", TextUtils.isEmpty(coordinates.getAddress()) ? "" : coordinates.getAddress());
                            jsonArray.put(jsonObj);
                            i++;
                        }
                    }
                    obj.put("way_points", jsonArray);
                }
                // Only a true flag is written; false leaves the key out.
                if (this.gpsLocationMocked) {
                    obj.put("is_gps_location_mocked", this.gpsLocationMocked);
                }
            } else if (!this.multipleLineItems) {
                obj.put("amount", this.amount);
            }
            // For a single item, description is put again with the same value, and category_id is
            // added. A null categoryId leaves that key out.
            if (!this.multipleLineItems) {
                obj.put("description", TextUtils.isEmpty(this.description) ? "" : this.description);
                obj.put("category_id", this.categoryId);
            }
            obj.put("is_reimbursable", this.reimbursable);
            if (!TextUtils.isEmpty(this.mileageType)) {
                obj.put("mileage_type", this.mileageType);
            }
            // Any non-null ralnoNiaId, even an empty one, forces mileage_type to "mileage_log".
            // It overwrites the value put just above.
            if (this.ralnoNiaId != null) {
                obj.put("mileage_type", "mileage_log");
                obj.put("mileage_log_id", this.ralnoNiaId);
            }
            if (!TextUtils.isEmpty(this.exchangeRate)) {
                String str3 = this.exchangeRate;
                // This is a text comparison, not a numeric one. For example, "1.25" and "0.5" are
                // sent because they sort after "0", while "0" itself and "-2" are not. A zero
                // written with extra digits, such as "00" or "0.00", is not sent either.
                if (str3.compareTo("0") > 0 && !str3.matches("0*(\\.0*)?")) {
                    obj.put("rcy_exchange_rate", this.exchangeRate);
                }
            }
            obj.put("currency_id", this.currencyId);
            // With paidThroughEnabled, the id is always put, though a null id still drops the key.
            // Otherwise, only a non-reimbursable expense whose type is null or non_mileage gets
            // the key, as "" when empty. For example, reimbursable true with paidThroughEnabled
            // false sends no key at all.
            if (this.paidThroughEnabled) {
                obj.put("paid_through_account_id", this.paidThroughAccountId);
            } else if (!this.reimbursable) {
                String str4 = this.mileageType;
                if (str4 == null || Objects.equals(str4, "non_mileage")) {
                    if (TextUtils.isEmpty(this.paidThroughAccountId)) {
                        obj.put("paid_through_account_id", "");
                    } else {
                        obj.put("paid_through_account_id", this.paidThroughAccountId);
                    }
                }
            }
            obj.put("is_billable", this.billable);
            // customer_id and project_id are always present, blank when unset.
            obj.put("customer_id", TextUtils.isEmpty(this.customerId) ? "" : this.customerId);
            // The potential id and name travel as a pair. Both are blanked when the id is empty,
            // even if a name is set.
            if (!TextUtils.isEmpty(this.crmPotentialId)) {
                obj.put("zcrm_potential_id", this.crmPotentialId);
                obj.put("zcrm_potential_name", this.crmPotentialName);
            } else {
                obj.put("zcrm_potential_id", "");
                obj.put("zcrm_potential_name", "");
            }
            obj.put("project_id", TextUtils.isEmpty(this.projectId) ? "" : this.projectId);

            // Header tax keys for a single-item expense outside "germany"; Germany writes its own
            // later in the country switch. A reverse-charge expense with no distance takes the
            // first path, and every other expense sends tax_id and is_inclusive_tax from the
            // header.
            if (!this.multipleLineItems && !Objects.equals(currentCountryCode, "germany")) {
                if (this.reverseCharge && TextUtils.isEmpty(this.distance)) {
                    // For "india", with a reverse charge and a GST treatment other than
                    // out_of_scope or non_gst_supply, the tax moves to reverse_charge_tax_id and
                    // tax_id is blanked. Every other reverse-charge case sends only
                    // is_inclusive_tax false at this step, with no tax_id key.
                    if (Objects.equals(currentCountryCode, "india") && this.reverseCharge && !Objects.equals(this.gstTreatment, "out_of_scope") && !Objects.equals(this.gstTreatment, "non_gst_supply")) {
                        obj.put("tax_id", "");
                        obj.put("reverse_charge_tax_id", TextUtils.isEmpty(this.taxId) ? "" : this.taxId);
                    } else {
                        obj.put("is_inclusive_tax", false);
                    }
                } else {
                    // Without a tax id, tax_id is blanked and is_inclusive_tax is forced to false,
                    // whatever inclusiveTax holds.
                    if (!TextUtils.isEmpty(this.taxId)) {
                        obj.put("tax_id", this.taxId);
                        obj.put("is_inclusive_tax", this.inclusiveTax);
                    } else {
                        obj.put("tax_id", "");
                        obj.put("is_inclusive_tax", false);
                    }
                    // An "india" expense with no reverse charge, a tax and an in-scope treatment
                    // also blanks reverse_charge_tax_id next to the ordinary tax_id.
                    if (!this.reverseCharge && Objects.equals(currentCountryCode, "india") && !TextUtils.isEmpty(this.taxId) && !Objects.equals(this.gstTreatment, "out_of_scope") && !Objects.equals(this.gstTreatment, "non_gst_supply")) {
                        obj.put("reverse_charge_tax_id", "");
                    }
                }
                // hsn_or_sac needs "india", a post-GST expense, a GST treatment and a non-null
                // sac. A sac of "" is still sent as "", while a null sac sends nothing.
                if (Objects.equals(currentCountryCode, "india") && !this.preGst && !TextUtils.isEmpty(this.gstTreatment)) {
                    String s = this.sac;
                    if (s != null) {
                        obj.put("hsn_or_sac", TextUtils.isEmpty(s) ? "" : this.sac);
                    }
                }
            }
            // With two or more line items the taxes array is left out, even if taxes is set. An
            // empty taxes list sends an empty array.
            if (this.taxes != null) {
                ArrayList<ExpenseLineItem> arrayList4 = this.lineItems;
                if (arrayList4 == null || arrayList4.size() < 2) {
                    JSONArray jsonArray2 = new JSONArray();
                    Iterator<Tax> it2 = this.taxes.iterator();
                    while (it2.hasNext()) {
                        Tax tax = it2.next();
                        JSONObject jsonObj2 = new JSONObject();
                        jsonObj2.put("tax_id", tax.getTax_id());
                        jsonObj2.put("tax_amount", tax.getTax_amount());
                        jsonArray2.put(jsonObj2);
                    }
                    obj.put("taxes", jsonArray2);
                }
            }
            String str8 = this.mileageType;
            // payment_mode uses the same null-or-non_mileage test as paid-through, and also lets
            // per_diem through.
            if (str8 == null || Objects.equals(str8, "non_mileage") || Objects.equals(this.mileageType, "per_diem")) {
                obj.put("payment_mode", this.paymentMode);
            }
            // Sent whenever non-null, including "", whether or not the mileage block ran.
            String str9 = this.vehicleId;
            if (str9 != null) {
                obj.put("vehicle_id", str9);
            }
            String str10 = this.purchaseRequestId;
            // Both purchase request ids must be non-null; one alone sends neither.
            if (str10 != null && this.purchaseRequestItemId != null) {
                obj.put("purchase_request_id", str10);
                obj.put("purchase_request_item_id", this.purchaseRequestItemId);
            }
            ArrayList<CustomField> arrayList6 = this.customFields;
            if (arrayList6 != null) {
                JSONArray jsonArray3 = new JSONArray();
                Iterator<CustomField> it3 = arrayList6.iterator();
                while (it3.hasNext()) {
                    CustomField customField = it3.next();
                    // A custom field is sent when it has a value or is_enabled reports true, and
                    // autonumber fields are never sent. An empty or fully filtered list still
                    // sends "custom_fields": [].
                    if (!TextUtils.isEmpty(customField.getValue()) || customField.is_enabled()) {
                        if (!Objects.equals(customField.getData_type(), "autonumber")) {
                            jsonArray3.put(customField.constructCfJsonObj());
                        }
                    }
                }
                obj.put("custom_fields", jsonArray3);
            }
            // Per-diem keys are driven by drataNiaEnabled, not by mileageType. An unset rate and
            // unset days are sent as 0.0.
            if (this.drataNiaEnabled) {
                // The time, trip-day and date keys are optional. total_trip_days and day_number go
                // together, keyed on totalTripDays; start_date and end_date go together, keyed on
                // startDate. A null partner field, dayNumber or endDate, drops only its own key.
                obj.put("per_diem_id", this.drataNiaRateId);
                obj.put("per_diem_rate", this.drataNiaRate);
                obj.put("per_diem_days", this.drataNiaDays);
                if (!TextUtils.isEmpty(this.startTime)) {
                    obj.put("start_time", this.startTime);
                }
                if (!TextUtils.isEmpty(this.endTime)) {
                    obj.put("end_time", this.endTime);
                }
                obj.put("is_travel_day", this.travelDay);
                if (!TextUtils.isEmpty(this.totalTripDays)) {
                    obj.put("total_trip_days", this.totalTripDays);
                    obj.put("day_number", this.dayNumber);
                }
                if (!TextUtils.isEmpty(this.startDate)) {
                    obj.put("start_date", this.startDate);
                    obj.put("end_date", this.endDate);
                }
                if (!TextUtils.isEmpty(this.drataNiaRuleId)) {
                    obj.put("per_diem_rule_id", this.drataNiaRuleId);
                }
            }
            if (this.lineItems != null) {
                // Itemized mode needs an empty distance, drataNiaEnabled off and multipleLineItems
                // on. Otherwise a non-null list lifts only its first line's tags to the header,
                // and line_items is sent empty.
                if (TextUtils.isEmpty(this.distance) && !this.drataNiaEnabled && this.multipleLineItems) {
                    int lineItemSize = this.lineItems.size();
                    JSONArray jsonArray4 = new JSONArray();
                    // The flag is worked out afresh from the current lines on every call, so a
                    // goods line removed since an earlier call no longer counts.
                    this.hasGoodsLineItems = false;
                    if (Objects.equals(currentCountryCode, "germany")) {
                        // For "germany", one goods line anywhere in the list sets
                        // hasGoodsLineItems. That flag then routes the tax of every line with a
                        // non-home-country treatment to acquisition_tax_id, service lines
                        // included.
                        for (int i2 = 0; i2 < lineItemSize; i2++) {
                            if (Objects.equals(this.lineItems.get(i2).getProduct_type(), "goods")) {
                                this.hasGoodsLineItems = true;
                            }
                        }
                    }
                    for (int i3 = 0; i3 < lineItemSize; i3++) {
                        ExpenseLineItem lineItem = this.lineItems.get(i3);
                        JSONObject jsonObj3 = new JSONObject();
                        // An empty item order falls back to the position as text, so the third
                        // line becomes "2".
                        jsonObj3.put("item_order", TextUtils.isEmpty(lineItem.getItemOrder()) ? String.valueOf(i3) : lineItem.getItemOrder());
                        if (!TextUtils.isEmpty(lineItem.getLineItemID())) {
                            String lineItemID = lineItem.getLineItemID();
                            // A line id is sent only when it is longer than three characters. For
                            // example, "101" is left out while "1001" is sent.
                            if (lineItemID.length() > 3) {
                                jsonObj3.put("line_item_id", lineItem.getLineItemID());
                            }
                        }
                        jsonObj3.put("category_id", TextUtils.isEmpty(lineItem.getCategoryID()) ? "" : lineItem.getCategoryID());
                        jsonObj3.put("date", TextUtils.isEmpty(lineItem.getDate()) ? "" : lineItem.getDate());
                        jsonObj3.put("amount", TextUtils.isEmpty(lineItem.getItemAmount()) ? "" : lineItem.getItemAmount());
                        jsonObj3.put("description", TextUtils.isEmpty(lineItem.getItemDescription()) ? "" : lineItem.getItemDescription());
                        // Per-line tax keys by country. The string switch matches exactly, so
                        // "India" falls to default and sends only tax_id. A null code throws
                        // before any line is added.
                        switch (currentCountryCode) {
                            case "singapore":
                            case "mx":
                                // For "singapore" and "mx", tax_id is always set. itc_eligibility
                                // needs both an ITC value and a tax id; otherwise an exemption
                                // code is sent, but only for a line with no tax id.
                                jsonObj3.put("tax_id", TextUtils.isEmpty(lineItem.getTax_id()) ? "" : lineItem.getTax_id());
                                if (!TextUtils.isEmpty(lineItem.getIneligible_for_ITC()) && !TextUtils.isEmpty(lineItem.getTax_id())) {
                                    jsonObj3.put("itc_eligibility", lineItem.getIneligible_for_ITC());
                                } else if (!TextUtils.isEmpty(lineItem.getTaxExemptionCode()) && TextUtils.isEmpty(lineItem.getTax_id())) {
                                    jsonObj3.put("tax_exemption_code", lineItem.getTaxExemptionCode());
                                }
                                break;
                            case "southafrica":
                                // For "southafrica", an exemption with no tax blanks both tax ids.
                                // A tax goes to reverse_charge_tax_id when the header
                                // reverseCharge is set, and to tax_id otherwise. A line with
                                // neither sends product_type only.
                                jsonObj3.put("product_type", lineItem.getProduct_type());
                                if (TextUtils.isEmpty(lineItem.getTax_id()) && !TextUtils.isEmpty(lineItem.getTax_exemption_id())) {
                                    jsonObj3.put("tax_exemption_id", lineItem.getTax_exemption_id());
                                    jsonObj3.put("reverse_charge_tax_id", "");
                                    jsonObj3.put("tax_id", "");
                                } else if (!TextUtils.isEmpty(lineItem.getTax_id())) {
                                    if (this.reverseCharge) {
                                        jsonObj3.put("reverse_charge_tax_id", lineItem.getTax_id());
                                        jsonObj3.put("tax_id", "");
                                    } else {
                                        jsonObj3.put("reverse_charge_tax_id", "");
                                        jsonObj3.put("tax_id", lineItem.getTax_id());
                                    }
                                }
                                break;
                            case "germany":
                                // For "germany", an empty treatment or home_country splits the tax
                                // the way South Africa does, and home_country also blanks
                                // tax_exemption_code. Any other treatment blanks tax_id: with a
                                // goods line present the tax goes to acquisition_tax_id, and
                                // without one it goes to reverse_charge_tax_id with
                                // acquisition_tax_id blanked.
                                jsonObj3.put("product_type", lineItem.getProduct_type());
                                if (TextUtils.isEmpty(lineItem.getTax_id()) && !TextUtils.isEmpty(lineItem.getTax_exemption_id())) {
                                    jsonObj3.put("tax_id", "");
                                    jsonObj3.put("reverse_charge_tax_id", "");
                                    jsonObj3.put("tax_exemption_id", lineItem.getTax_exemption_id());
                                    jsonObj3.put("tax_exemption_code", lineItem.getTaxExemptionCode());
                                } else if (!TextUtils.isEmpty(lineItem.getTax_id())) {
                                    if (TextUtils.isEmpty(this.taxTreatment)) {
                                        if (this.reverseCharge) {
                                            jsonObj3.put("reverse_charge_tax_id", lineItem.getTax_id());
                                            jsonObj3.put("tax_id", "");
                                        } else {
                                            jsonObj3.put("tax_id", lineItem.getTax_id());
                                            jsonObj3.put("reverse_charge_tax_id", "");
                                        }
                                    } else if (Objects.equals(this.taxTreatment, "home_country")) {
                                        if (this.reverseCharge) {
                                            jsonObj3.put("reverse_charge_tax_id", lineItem.getTax_id());
                                            jsonObj3.put("tax_id", "");
                                        } else {
                                            jsonObj3.put("tax_id", lineItem.getTax_id());
                                            jsonObj3.put("reverse_charge_tax_id", "");
                                        }
                                        jsonObj3.put("tax_exemption_code", "");
                                    } else {
                                        if (this.hasGoodsLineItems) {
                                            jsonObj3.put("acquisition_tax_id", lineItem.getTax_id());
                                        } else {
                                            jsonObj3.put("acquisition_tax_id", "");
                                            jsonObj3.put("reverse_charge_tax_id", lineItem.getTax_id());
                                        }
                                        jsonObj3.put("tax_id", "");
                                    }
                                }
                                break;
                            case "uae":
                            case "saudiarabia":
                                // The line tax is blanked when the expense is pre-tax or
                                // StringChecks.matches reports the treatment as out_of_scope.
                                // Otherwise the line's tax id is sent, or "" when it has none.
                                if (!this.preTax && !StringChecks.matches(this.taxTreatment, "out_of_scope")) {
                                    jsonObj3.put("tax_id", TextUtils.isEmpty(lineItem.getTax_id()) ? "" : lineItem.getTax_id());
                                } else {
                                    jsonObj3.put("tax_id", "");
                                }
                                break;
                            case "india":
                                // Three "india" cases, in order. A reverse charge with an in-scope
                                // treatment moves the tax to reverse_charge_tax_id. Any other
                                // in-scope treatment sends tax_id and blanks the reverse id. An
                                // empty, out_of_scope or non_gst_supply treatment sends tax_id and
                                // blanks the reverse id only after GST. For example,
                                // "non_gst_supply" with reverseCharge true lands in the third
                                // case.
                                if (this.reverseCharge && !Objects.equals(this.gstTreatment, "out_of_scope") && !Objects.equals(this.gstTreatment, "non_gst_supply")) {
                                    jsonObj3.put("tax_id", "");
                                    jsonObj3.put("reverse_charge_tax_id", TextUtils.isEmpty(lineItem.getTax_id()) ? "" : lineItem.getTax_id());
                                } else if (!TextUtils.isEmpty(this.gstTreatment) && !Objects.equals(this.gstTreatment, "out_of_scope") && !Objects.equals(this.gstTreatment, "non_gst_supply")) {
                                    jsonObj3.put("tax_id", TextUtils.isEmpty(lineItem.getTax_id()) ? "" : lineItem.getTax_id());
                                    jsonObj3.put("reverse_charge_tax_id", "");
                                } else {
                                    jsonObj3.put("tax_id", TextUtils.isEmpty(lineItem.getTax_id()) ? "" : lineItem.getTax_id());
                                    if (!this.preGst) {
                                        jsonObj3.put("reverse_charge_tax_id", "");
                                    }
                                }
                                // Works like the header rule but per line: a non-null code is
                                // sent, with "" kept as "", and nothing is sent before GST.
                                if (!this.preGst && lineItem.getHsnOrSac() != null) {
                                    jsonObj3.put("hsn_or_sac", TextUtils.isEmpty(lineItem.getHsnOrSac()) ? "" : lineItem.getHsnOrSac());
                                }
                                // ITC eligibility wins when the line has an ITC value and a tax id
                                // but no exemption code, under a treatment that is set and not
                                // out_of_scope. Otherwise an in-scope treatment sends the line's
                                // exemption code, or the header taxExemptionCode when the line has
                                // none; a null header code drops the key.
                                if (TextUtils.isEmpty(lineItem.getTaxExemptionCode()) && !TextUtils.isEmpty(lineItem.getIneligible_for_ITC()) && !TextUtils.isEmpty(this.gstTreatment) && !Objects.equals(this.gstTreatment, "out_of_scope") && !TextUtils.isEmpty(lineItem.getTax_id())) {
                                    jsonObj3.put("itc_eligibility", lineItem.getIneligible_for_ITC());
                                } else if (!TextUtils.isEmpty(this.gstTreatment) && !Objects.equals(this.gstTreatment, "out_of_scope") && !Objects.equals(this.gstTreatment, "non_gst_supply")) {
                                    jsonObj3.put("tax_exemption_code", TextUtils.isEmpty(lineItem.getTaxExemptionCode()) ? this.taxExemptionCode : lineItem.getTaxExemptionCode());
                                }
                                break;
                            case "kenya":
                                // For "kenya", tax_id is always set. An exemption id and code are
                                // added only for a line with an exemption id and no tax id.
                                jsonObj3.put("tax_id", TextUtils.isEmpty(lineItem.getTax_id()) ? "" : lineItem.getTax_id());
                                if (!TextUtils.isEmpty(lineItem.getTax_exemption_id()) && TextUtils.isEmpty(lineItem.getTax_id())) {
                                    jsonObj3.put("tax_exemption_id", lineItem.getTax_exemption_id());
                                    jsonObj3.put("tax_exemption_code", lineItem.getTaxExemptionCode());
                                }
                                break;
                            default:
                                // Any other code, including "uk", sends tax_id only.
                                jsonObj3.put("tax_id", TextUtils.isEmpty(lineItem.getTax_id()) ? "" : lineItem.getTax_id());
                                break;
                        }
                        // Only tags with a selected option are sent. A null tag list sends no key,
                        // while a list with nothing selected sends "tags": [].
                        if (this.lineItems.get(i3).getTags() != null) {
                            JSONArray jsonArray5 = new JSONArray();
                            ArrayList<ReportingTagDetails> tags = this.lineItems.get(i3).getTags();
                            int tagCount = tags.size();
                            for (int tagPosition = 0; tagPosition < tagCount; tagPosition++) {
                                if (!TextUtils.isEmpty(tags.get(tagPosition).getSeleced_tag_option_id())) {
                                    JSONObject tagObj = new JSONObject();
                                    tagObj.put("tag_id", tags.get(tagPosition).getTag_id());
                                    tagObj.put("tag_option_id", tags.get(tagPosition).getSeleced_tag_option_id());
                                    jsonArray5.put(tagObj);
                                }
                            }
                            jsonObj3.put("tags", jsonArray5);
                        }
                        // Every itemized line carries blank purchase request ids, whatever the
                        // header holds.
                        jsonObj3.put("purchase_request_item_id", "");
                        jsonObj3.put("purchase_request_id", "");
                        // Per-line attendees carry amounts. Identity goes to customer first, then
                        // physician, then user. A contact person adds attendee_type
                        // "contact_person", but an attendee with a contact person and a user id,
                        // and no customer or physician, ends with attendee_type "user" while
                        // contact_person_id stays.
                        if (lineItem.getAttendeesManagement() != null) {
                            if (lineItem.getSplitType() != null) {
                                jsonObj3.put("attendee_allocation_type", lineItem.getSplitType());
                            }
                            JSONArray jsonArray6 = new JSONArray();
                            ArrayList<AttendeesDetails> attendeesManagement = lineItem.getAttendeesManagement();
                            Iterator<AttendeesDetails> it5 = attendeesManagement.iterator();
                            while (it5.hasNext()) {
                                AttendeesDetails attendeesDetails = it5.next();
                                JSONObject jsonObj4 = new JSONObject();
                                jsonObj4.put("amount", attendeesDetails.getAmount());
                                if (!TextUtils.isEmpty(attendeesDetails.getContact_person_id())) {
                                    jsonObj4.put("attendee_type", "contact_person");
                                    jsonObj4.put("contact_person_id", attendeesDetails.getContact_person_id());
                                }
                                if (!TextUtils.isEmpty(attendeesDetails.getCustomerID())) {
                                    jsonObj4.put("customer_id", attendeesDetails.getCustomerID());
                                } else if (!TextUtils.isEmpty(attendeesDetails.getPhysician_id())) {
                                    jsonObj4.put("physician_id", attendeesDetails.getPhysician_id());
                                } else if (!TextUtils.isEmpty(attendeesDetails.getUserID())) {
                                    jsonObj4.put("attendee_type", "user");
                                    jsonObj4.put("user_id", attendeesDetails.getUserID());
                                }
                                if (!TextUtils.isEmpty(attendeesDetails.getAttendee_id())) {
                                    jsonObj4.put("attendee_id", attendeesDetails.getAttendee_id());
                                }
                                jsonArray6.put(jsonObj4);
                            }
                            jsonObj3.put("attendees", jsonArray6);
                        }
                        jsonArray4.put(jsonObj3);
                    }
                    obj.put("line_items", jsonArray4);
                    // The single-item tax block did not run in itemized mode, so this is the first
                    // is_inclusive_tax write. The "southafrica" and "germany" switch cases later
                    // write the same value again.
                    obj.put("is_inclusive_tax", this.inclusiveTax);
                } else {
                    // Only the first line item supplies the header tags. An empty list supplies
                    // none.
                    if (!this.lineItems.isEmpty() && this.lineItems.get(0).getTags() != null) {
                        JSONArray jsonArray7 = new JSONArray();
                        ArrayList<ReportingTagDetails> tags2 = this.lineItems.get(0).getTags();
                        int tagCount2 = tags2.size();
                        for (int tagPosition2 = 0; tagPosition2 < tagCount2; tagPosition2++) {
                            if (!TextUtils.isEmpty(tags2.get(tagPosition2).getSeleced_tag_option_id())) {
                                JSONObject tagObj2 = new JSONObject();
                                tagObj2.put("tag_id", tags2.get(tagPosition2).getTag_id());
                                tagObj2.put("tag_option_id", tags2.get(tagPosition2).getSeleced_tag_option_id());
                                jsonArray7.put(tagObj2);
                            }
                        }
                        obj.put("tags", jsonArray7);
                    }
                    // line_items is always present, and empty whenever the expense is not
                    // itemized.
                    obj.put("line_items", new JSONArray());
                }
            } else {
                obj.put("line_items", new JSONArray());
            }

            // Header keys by country. They are written after everything above, so they replace any
            // tax keys the earlier blocks put.
            switch (currentCountryCode) {
                case "singapore":
                case "mx":
                    // For "singapore" and "mx", itc_eligibility needs an ITC value and a tax. An
                    // exemption code is sent only when there is neither a tax nor an ITC value.
                    if (!TextUtils.isEmpty(this.ineligibleForItc) && !TextUtils.isEmpty(this.taxId)) {
                        obj.put("itc_eligibility", this.ineligibleForItc);
                    } else if (!TextUtils.isEmpty(this.taxExemptionCode) && TextUtils.isEmpty(this.taxId) && TextUtils.isEmpty(this.ineligibleForItc)) {
                        obj.put("tax_exemption_code", this.taxExemptionCode);
                    }
                    break;
                case "southafrica":
                    // For "southafrica", is_inclusive_tax is always rewritten, and a single item
                    // then gets its tax keys worked out again. For example, reverseCharge true, an
                    // empty distance and taxId "T1" first put is_inclusive_tax false. Here that
                    // ends as is_inclusive_tax from the field, reverse_charge_tax_id "T1" and
                    // tax_id "".
                    if (!TextUtils.isEmpty(this.taxTreatment)) {
                        obj.put("tax_treatment", this.taxTreatment);
                    }
                    obj.put("is_inclusive_tax", this.inclusiveTax);
                    if (!this.multipleLineItems) {
                        if (TextUtils.isEmpty(this.taxId) && !TextUtils.isEmpty(this.taxExemptionId)) {
                            obj.put("tax_exemption_id", this.taxExemptionId);
                            obj.put("reverse_charge_tax_id", "");
                        } else if (!TextUtils.isEmpty(this.taxId)) {
                            if (this.reverseCharge) {
                                obj.put("reverse_charge_tax_id", this.taxId);
                                obj.put("tax_id", "");
                            } else {
                                obj.put("reverse_charge_tax_id", "");
                                obj.put("tax_id", this.taxId);
                            }
                        }
                        obj.put("product_type", this.productType);
                    }
                    break;
                case "germany":
                    if (!TextUtils.isEmpty(this.taxTreatment)) {
                        obj.put("tax_treatment", this.taxTreatment);
                    }
                    obj.put("is_inclusive_tax", this.inclusiveTax);
                    if (!this.multipleLineItems) {
                        obj.put("product_type", this.productType);
                        // Germany's single-item chain, where the first match wins. A tax with no
                        // reverse charge under home_country or an empty treatment goes to tax_id.
                        // A tax with a reverse charge or a service product goes to
                        // reverse_charge_tax_id. Any other tax goes to acquisition_tax_id. No tax
                        // but an exemption blanks both ids and sends the exemption id.
                        if (!TextUtils.isEmpty(this.taxId) && !this.reverseCharge && (Objects.equals(this.taxTreatment, "home_country") || TextUtils.isEmpty(this.taxTreatment))) {
                            obj.put("tax_id", this.taxId);
                            obj.put("reverse_charge_tax_id", "");
                        } else if (!TextUtils.isEmpty(this.taxId) && (this.reverseCharge || Objects.equals(this.productType, "service"))) {
                            obj.put("tax_id", "");
                            obj.put("reverse_charge_tax_id", this.taxId);
                        } else if (!TextUtils.isEmpty(this.taxId) && (!this.reverseCharge || Objects.equals(this.productType, "goods"))) {
                            obj.put("tax_id", "");
                            obj.put("acquisition_tax_id", this.taxId);
                        } else if (TextUtils.isEmpty(this.taxId) && !TextUtils.isEmpty(this.taxExemptionId)) {
                            obj.put("tax_id", "");
                            obj.put("reverse_charge_tax_id", "");
                            obj.put("tax_exemption_id", this.taxExemptionId);
                        }
                        // For example, treatment "overseas", product "goods", no reverse charge
                        // and taxId "T1" reach the third branch. They end with tax_id "" and
                        // acquisition_tax_id "" once this line runs.
                        if (Objects.equals(this.taxTreatment, "overseas") && Objects.equals(this.productType, "goods")) {
                            obj.put("acquisition_tax_id", "");
                        }
                    }
                    break;
                case "uae":
                case "saudiarabia":
                    // place_of_supply, blank when unset, and tax_treatment go out only for a
                    // non-pre-tax expense that has a treatment.
                    if (!this.preTax && !TextUtils.isEmpty(this.taxTreatment)) {
                        obj.put("place_of_supply", TextUtils.isEmpty(this.placeOfSupply) ? "" : this.placeOfSupply);
                        obj.put("tax_treatment", this.taxTreatment);
                    }
                    break;
                case "india":
                    // Three "india" outcomes. Post-GST with an in-scope treatment sends the GST
                    // set, with nulls turned into "". out_of_scope sends the treatment and
                    // is_pre_gst false, even when preGst is true. Everything else sends is_pre_gst
                    // true. For example, preGst false with an empty gstTreatment ends in the last
                    // case.
                    if (!this.preGst && !TextUtils.isEmpty(this.gstTreatment) && !Objects.equals(this.gstTreatment, "out_of_scope")) {
                        // Needs no exemption code, an ITC value and a tax id, like the per-line
                        // rule.
                        if (TextUtils.isEmpty(this.taxExemptionCode) && !TextUtils.isEmpty(this.ineligibleForItc) && !TextUtils.isEmpty(this.taxId)) {
                            obj.put("itc_eligibility", this.ineligibleForItc);
                        }
                        String s4 = this.destinationOfSupply;
                        obj.put("destination_of_supply", s4 == null ? "" : s4);
                        obj.put("is_pre_gst", false);
                        String s5 = this.gstTreatment;
                        obj.put("gst_treatment", s5 == null ? "" : s5);
                        String s6 = this.gstIn;
                        obj.put("gst_no", s6 == null ? "" : s6);
                        String s7 = this.productType;
                        obj.put("product_type", s7 == null ? "" : s7);
                    } else if (!TextUtils.isEmpty(this.gstTreatment) && Objects.equals(this.gstTreatment, "out_of_scope")) {
                        obj.put("gst_treatment", this.gstTreatment);
                        obj.put("is_pre_gst", false);
                    } else {
                        obj.put("is_pre_gst", true);
                    }
                    break;
                case "kenya":
                    // For "kenya", tax_reg_no rides with the treatment. The exemption id and code
                    // go out only when there is an exemption id and no tax id.
                    if (!TextUtils.isEmpty(this.taxTreatment)) {
                        obj.put("tax_treatment", this.taxTreatment);
                        obj.put("tax_reg_no", this.taxRegNo);
                    }
                    if (!TextUtils.isEmpty(this.taxExemptionId) && TextUtils.isEmpty(this.taxId)) {
                        obj.put("tax_exemption_id", this.taxExemptionId);
                        obj.put("tax_exemption_code", this.taxExemptionCode);
                    }
                    break;
                default:
                    break;
            }
            // Header attendees come from the attendees list when it is non-null and
            // attendeesEnabled is set; these entries carry no amount or attendee_type. Otherwise
            // only an expense with exactly one line item sends attendees, taken from that line
            // with amounts.
            ArrayList<AttendeesDetails> arrayList14 = this.attendees;
            if (arrayList14 != null && this.attendeesEnabled) {
                JSONArray jsonArray8 = new JSONArray();
                int size = this.attendees.size();
                int attendeePosition = 0;
                while (true) {
                    if (attendeePosition >= size) {
                        break;
                    }
                    JSONObject jsonObj5 = new JSONObject();
                    AttendeesDetails attendeesDetails2 = this.attendees.get(attendeePosition);
                    // A customer attendee sends its contact person alongside, and a null contact
                    // person drops that key. A physician or user is used only when there is no
                    // customer id. An attendee with none of these ids still adds an object,
                    // possibly empty.
                    if (!TextUtils.isEmpty(attendeesDetails2.getCustomerID())) {
                        jsonObj5.put("customer_id", attendeesDetails2.getCustomerID());
                        jsonObj5.put("contact_person_id", attendeesDetails2.getContact_person_id());
                    } else if (!TextUtils.isEmpty(attendeesDetails2.getPhysician_id())) {
                        jsonObj5.put("physician_id", attendeesDetails2.getPhysician_id());
                    } else if (!TextUtils.isEmpty(attendeesDetails2.getUserID())) {
                        jsonObj5.put("user_id", attendeesDetails2.getUserID());
                    }
                    if (!TextUtils.isEmpty(attendeesDetails2.getAttendee_id())) {
                        jsonObj5.put("attendee_id", attendeesDetails2.getAttendee_id());
                    }
                    jsonArray8.put(jsonObj5);
                    attendeePosition++;
                }
                obj.put("attendees", jsonArray8);
            } else {
                ArrayList<ExpenseLineItem> arrayList17 = this.lineItems;
                // With exactly one line, "attendees" is sent even when that line has none, as an
                // empty array. Zero lines, or two or more, send no attendees key.
                if ((arrayList17 != null ? arrayList17.size() : 0) == 1) {
                    JSONArray jsonArray9 = new JSONArray();
                    ArrayList<ExpenseLineItem> arrayList18 = this.lineItems;
                    ExpenseLineItem expenseLineItem3 = arrayList18 != null ? arrayList18.get(0) : null;
                    ArrayList<AttendeesDetails> firstAttendees = expenseLineItem3 != null ? expenseLineItem3.getAttendeesManagement() : null;
                    int attendeesManagementSize = firstAttendees != null ? firstAttendees.size() : 0;
                    if (attendeesManagementSize > 0) {
                        ArrayList<ExpenseLineItem> arrayList21 = this.lineItems;
                        ExpenseLineItem expenseLineItem4 = arrayList21 != null ? arrayList21.get(0) : null;
                        if (expenseLineItem4 != null && expenseLineItem4.getSplitType() != null) {
                            ArrayList<ExpenseLineItem> arrayList22 = this.lineItems;
                            ExpenseLineItem expenseLineItem5 = arrayList22 != null ? arrayList22.get(0) : null;
                            obj.put("attendee_allocation_type", expenseLineItem5 != null ? expenseLineItem5.getSplitType() : null);
                        }
                        ArrayList<ExpenseLineItem> arrayList23 = this.lineItems;
                        ArrayList<AttendeesDetails> arrayList24 = null;
                        if (arrayList23 != null) {
                            ExpenseLineItem expenseLineItem6 = arrayList23.get(0);
                            if (expenseLineItem6 != null) {
                                arrayList24 = expenseLineItem6.getAttendeesManagement();
                            }
                        }
                        Iterator<AttendeesDetails> it7 = arrayList24.iterator();
                        while (it7.hasNext()) {
                            AttendeesDetails attendeesDetails3 = it7.next();
                            JSONObject jsonObj6 = new JSONObject();
                            jsonObj6.put("amount", attendeesDetails3.getAmount());
                            if (!TextUtils.isEmpty(attendeesDetails3.getContact_person_id())) {
                                jsonObj6.put("attendee_type", "contact_person");
                                jsonObj6.put("contact_person_id", attendeesDetails3.getContact_person_id());
                            }
                            if (!TextUtils.isEmpty(attendeesDetails3.getCustomerID())) {
                                jsonObj6.put("customer_id", attendeesDetails3.getCustomerID());
                            } else if (!TextUtils.isEmpty(attendeesDetails3.getPhysician_id())) {
                                jsonObj6.put("physician_id", attendeesDetails3.getPhysician_id());
                            } else if (!TextUtils.isEmpty(attendeesDetails3.getUserID())) {
                                jsonObj6.put("attendee_type", "user");
                                jsonObj6.put("user_id", attendeesDetails3.getUserID());
                            }
                            if (!TextUtils.isEmpty(attendeesDetails3.getAttendee_id())) {
                                jsonObj6.put("attendee_id", attendeesDetails3.getAttendee_id());
                            }
                            jsonArray9.put(jsonObj6);
                        }
                        // new_attendee_flow is put as true when the single line has attendees, or
                        // when the newAttendeeFlow field is set. False is never sent.
                        obj.put("new_attendee_flow", true);
                    }
                    obj.put("attendees", jsonArray9);
                    if (this.newAttendeeFlow) {
                        obj.put("new_attendee_flow", true);
                    }
                }
            }
            obj.put("is_personal", this.personal);
            ArrayList<Components> arrayList26 = this.expenseTypes;
            // Ids are joined with commas in list order, so types with ids 4 and 9 give "4,9". An
            // empty or null list sends no key; supplements below follow the same rule.
            if ((arrayList26 != null ? arrayList26.size() : 0) > 0) {
                ArrayList<String> expenseTypeList = new ArrayList<>();
                ArrayList<Components> arrayList27 = this.expenseTypes;
                if (arrayList27 != null) {
                    for (Components components : arrayList27) {
                        expenseTypeList.add(String.valueOf(components.getExpense_type_id()));
                    }
                }
                obj.put("expense_types", TextUtils.join(",", expenseTypeList));
            }
            ArrayList<Components> arrayList28 = this.supplements;
            if ((arrayList28 != null ? arrayList28.size() : 0) > 0) {
                ArrayList<String> supplementsList = new ArrayList<>();
                ArrayList<Components> arrayList29 = this.supplements;
                if (arrayList29 != null) {
                    for (Components components : arrayList29) {
                        supplementsList.add(String.valueOf(components.getExpense_type_id()));
                    }
                }
                obj.put("supplements", TextUtils.join(",", supplementsList));
            }
            // Sent only when non-empty. branchId goes out under the key location_id.
            if (!TextUtils.isEmpty(this.policyId)) {
                obj.put("policy_id", this.policyId);
            }
            if (!TextUtils.isEmpty(this.branchId)) {
                obj.put("location_id", this.branchId);
            }
            // Sent only when the caller passes true, and then carries the multipage field's value,
            // which may be false.
            if (isMultiPage) {
                obj.put("is_multipage", this.multipage);
            }
            if (this.itemizeAutoscanCancelled) {
                obj.put("is_itemize_autoscan_cancelled", true);
            }
        } catch (Throwable th) {
            // JSONException is a checked exception, and rethrow passes it up without declaring it.
            // Android's org.json put throws it for a NaN or infinite double, such as a NaN
            // per-diem rate, and the caller then gets no body at all.
            throw rethrow(th);
        }
        return obj.toString();
    }

    /**
     * Lists every attachment under "documents", with document_id "" for any that has none; a null
     * list gives an empty array. A failure while building one entry drops just that entry, and
     * null getter values drop their keys. Unlike withAttachmentsJson, it keeps all attachments in
     * one array and also sends the uri.
     */
    public final String toDocumentsJson() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (this.attachments != null) {
                JSONArray jsonArray = new JSONArray();
                Iterator<AttachmentDetails> it = this.attachments.iterator();
                while (it.hasNext()) {
                    AttachmentDetails attachmentDetails = it.next();
                    try {
                        JSONObject attObj = new JSONObject();
                        attObj.put("document_id", !TextUtils.isEmpty(attachmentDetails.getDocumentID()) ? attachmentDetails.getDocumentID() : "");
                        attObj.put("receipt_path", attachmentDetails.getFileLocalPath());
                        attObj.put("file_name", attachmentDetails.getDocumentName());
                        attObj.put("file_type", attachmentDetails.getFileType());
                        attObj.put("uri", attachmentDetails.getUri());
                        jsonArray.put(attObj);
                    } catch (Exception unused) { }
                }
                jsonObj.put("documents", jsonArray);
            } else {
                jsonObj.put("documents", new JSONArray());
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
        return jsonObj.toString();
    }

    /**
     * Adds attachments to a given request body, such as toJson's output. Those with a document id
     * go to "documents" with name, path and type; those without go to "receipt_paths" with only
     * the local path. Existing keys of those names are replaced. A null attachment list returns
     * the body re-serialized, with its content unchanged. Input that is not valid JSON throws
     * JSONException unchecked through rethrow.
     */
    public final String withAttachmentsJson(String json) {
        try {
            JSONObject reqJsonObj = new JSONObject(json);
            if (this.attachments != null) {
                JSONArray jsonArray = new JSONArray();
                JSONArray jsonArray2 = new JSONArray();
                Iterator<AttachmentDetails> it = this.attachments.iterator();

                while (it.hasNext()) {
                    AttachmentDetails attachmentDetails = it.next();
                    // For example, two attachments, one with id "D1" and one held only locally,
                    // give one entry in each array.
                    if (!TextUtils.isEmpty(attachmentDetails.getDocumentID())) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("document_id", attachmentDetails.getDocumentID());
                            jsonObject.put("file_name", attachmentDetails.getDocumentName());
                            jsonObject.put("receipt_path", attachmentDetails.getFileLocalPath());
                            jsonObject.put("file_type", attachmentDetails.getFileType());
                            jsonArray.put(jsonObject);
                        } catch (Exception unused) { }
                    } else {
                        try {
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("receipt_path", attachmentDetails.getFileLocalPath());
                            jsonArray2.put(jsonObj);
                        } catch (Exception unused) { }
                    }
                }

                // Both arrays are put even when empty, so a body whose attachments all have ids
                // still carries "receipt_paths": [].
                reqJsonObj.put("receipt_paths", jsonArray2);
                reqJsonObj.put("documents", jsonArray);
            }
            return reqJsonObj.toString();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Read by toJson for "uae" and "saudiarabia" only.
     */
    public final boolean isPreTax() {
        return this.preTax;
    }

    public final void setUncategorized(boolean z) {
        this.uncategorized = z;
    }

    public final void setTotalFormatted(String str) {
        this.totalFormatted = str;
    }

    public final String getGstTreatment() {
        return this.gstTreatment;
    }

    public final boolean isPreGst() {
        return this.preGst;
    }

    /**
     * Sent by toJson as location_id when non-empty.
     */
    public final void setBranchId(String str) {
        this.branchId = str;
    }

    public final void setUserEmail(String str) {
        this.userEmail = str;
    }

    public final String getSac() {
        return this.sac;
    }

    public final boolean isReclaimVat() {
        return this.reclaimVat;
    }

    public final void setBranchName(String str) {
        this.branchName = str;
    }

    public final void setUserId(String str) {
        this.userId = str;
    }

    public final String getIneligibleForItc() {
        return this.ineligibleForItc;
    }

    public final boolean isMultipage() {
        return this.multipage;
    }

    public final void setMerchantId(String str) {
        this.merchantId = str;
    }

    public final void setUserName(String str) {
        this.userName = str;
    }

    public final void setAmountFormatted(String str) {
        this.amountFormatted = str;
    }

    /**
     * Sent as mileage_rate only inside the mileage block, and only when non-empty.
     */
    public final void setMileageRate(String str) {
        this.mileageRate = str;
    }

    /**
     * Unlike most ids, toJson sends this whenever it is non-null, so "" goes out as an empty
     * vehicle_id.
     */
    public final void setVehicleId(String str) {
        this.vehicleId = str;
    }

    /**
     * Stores the list by reference. Header attendees are sent from it only while attendeesEnabled
     * is set.
     */
    public final void setAttendees(ArrayList<AttendeesDetails> arrayList) {
        this.attendees = arrayList;
    }

    public final void setMileageRateFormatted(String str) {
        this.mileageRateFormatted = str;
    }

    public final void setVehicleName(String str) {
        this.vehicleName = str;
    }

    public final void setAuditInsights(ArrayList<AuditInsight> arrayList) {
        this.auditInsights = arrayList;
    }

    /**
     * Changing the type switches several toJson paths at once: the mileage block, paid-through,
     * payment_mode and which readings are sent.
     */
    public final void setMileageType(String str) {
        this.mileageType = str;
    }

    public final void setVehicleType(String str) {
        this.vehicleType = str;
    }

    public final void setCanFetchReceiptLineItems(boolean z) {
        this.canFetchReceiptLineItems = z;
    }

    public final void setMileageUnit(String str) {
        this.mileageUnit = str;
    }

    public final void setCrmPotentialId(String str) {
        this.crmPotentialId = str;
    }

    /**
     * Returns the live list, so changes made through it show up in the next toJson.
     */
    public final ArrayList<ExpenseLineItem> getLineItems() {
        return this.lineItems;
    }

    public final void setCategoryIcon(String str) {
        this.categoryIcon = str;
    }

    /**
     * Only a true value reaches toJson's output, and only on the single-line path, when attendees
     * is null or attendeesEnabled is off.
     */
    public final void setNewAttendeeFlow(boolean z) {
        this.newAttendeeFlow = z;
    }

    public final void setCrmPotentialName(String str) {
        this.crmPotentialName = str;
    }

    public final void setCategoryId(String str) {
        this.categoryId = str;
    }

    /**
     * Whether it is sent depends on paidThroughEnabled, reimbursable and mileageType, not on this
     * value alone.
     */
    public final void setPaidThroughAccountId(String str) {
        this.paidThroughAccountId = str;
    }

    public final void setTravelDay(boolean z) {
        this.travelDay = z;
    }

    public final String getBranchId() {
        return this.branchId;
    }

    public final void setCategory(String str) {
        this.category = str;
    }

    public final void setPaidThroughAccountName(String str) {
        this.paidThroughAccountName = str;
    }

    public final String getBranchName() {
        return this.branchName;
    }

    public final void setClaimTypeId(String str) {
        this.claimTypeId = str;
    }

    public final void setPaymentMode(String str) {
        this.paymentMode = str;
    }

    public final String getMileageType() {
        return this.mileageType;
    }

    public final void setComments(ArrayList<CommentDetails> arrayList) {
        this.comments = arrayList;
    }

    /**
     * Sent as per_diem_rate only while drataNiaEnabled is set. A NaN or infinite rate makes toJson
     * throw.
     */
    public final void setDrataNiaRate(double d) {
        this.drataNiaRate = d;
    }

    public final void setLastSyncTime(long l) {
        this.lastSyncTime = l;
    }

    public final void setDrataNiaRateId(String str) {
        this.drataNiaRateId = str;
    }

    public final void setApprovalStatus(String str) {
        this.approvalStatus = str;
    }

    public final void setDrataNiaDays(double d) {
        this.drataNiaDays = d;
    }

    public final void setCurrencyCode(String str) {
        this.currencyCode = str;
    }

    public final void setDrataNiaTravelLocation(String str) {
        this.drataNiaTravelLocation = str;
    }

    public final void setCurrencyId(String str) {
        this.currencyId = str;
    }

    public final void setDrataNiaRateFormatted(String str) {
        this.drataNiaRateFormatted = str;
    }

    public final boolean isNewAttendeeFlow() {
        return this.newAttendeeFlow;
    }

    public final void setCustomFields(ArrayList<CustomField> arrayList) {
        this.customFields = arrayList;
    }

    /**
     * Sent only for "uae" and "saudiarabia" with a treatment and no pre-tax flag, as "" when
     * empty.
     */
    public final void setPlaceOfSupply(String str) {
        this.placeOfSupply = str;
    }

    public final String getOfflineRefId() {
        return this.offlineRefId;
    }

    public final void setCustomerId(String str) {
        this.customerId = str;
    }

    public final void setPlaceOfSupplyFormatted(String str) {
        this.placeOfSupplyFormatted = str;
    }

    public final void setCustomerName(String str) {
        this.customerName = str;
    }

    public final void setPolicyId(String str) {
        this.policyId = str;
    }

    public final void setDate(String str) {
        this.date = str;
    }

    public final void setSubmitted(boolean z) {
        this.submitted = z;
    }

    public final double getDrataNiaRate() {
        return this.drataNiaRate;
    }

    public final void setDateFormatted(String str) {
        this.dateFormatted = str;
    }

    public final void setPolicyViolations(ArrayList<PolicyViolations> arrayList) {
        this.policyViolations = arrayList;
    }

    public final void setDeductionType(String str) {
        this.deductionType = str;
    }

    /**
     * True makes the India header send is_pre_gst true and suppresses hsn_or_sac on the header and
     * the lines.
     */
    public final void setPreGst(boolean z) {
        this.preGst = z;
    }

    public final String getDrataNiaRateId() {
        return this.drataNiaRateId;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final void setProjectId(String str) {
        this.projectId = str;
    }

    public final double getDrataNiaDays() {
        return this.drataNiaDays;
    }

    /**
     * Clearing the distance to "" or null takes the expense out of the mileage block and lets
     * amount, the reverse-charge header path and itemized lines go out again.
     */
    public final void setDistance(String str) {
        this.distance = str;
    }

    public final void setProjectName(String str) {
        this.projectName = str;
    }

    public final void setAttachments(ArrayList<AttachmentDetails> arrayList) {
        this.attachments = arrayList;
    }

    public final void setPurchaseRequestId(String str) {
        this.purchaseRequestId = str;
    }

    public final void setDueDays(String str) {
        this.dueDays = str;
    }

    public final void setPurchaseRequestItemAccountName(String str) {
        this.purchaseRequestItemAccountName = str;
    }

    public final String getDrataNiaTravelLocation() {
        return this.drataNiaTravelLocation;
    }

    public final void setDuplicateStatus(String str) {
        this.duplicateStatus = str;
    }

    public final void setPurchaseRequestItemAmountFormatted(String str) {
        this.purchaseRequestItemAmountFormatted = str;
    }

    public final void setDuplicateStatusFormatted(String str) {
        this.duplicateStatusFormatted = str;
    }

    public final void setPurchaseRequestItemDescription(String str) {
        this.purchaseRequestItemDescription = str;
    }

    public final String getAttendeeCount() {
        return this.attendeeCount;
    }

    public final void setDuplicatesCount(int i) {
        this.duplicatesCount = i;
    }

    public final void setPurchaseRequestItemId(String str) {
        this.purchaseRequestItemId = str;
    }

    public final void setDuration(String str) {
        this.duration = str;
    }

    public final void setPurchaseRequestItemName(String str) {
        this.purchaseRequestItemName = str;
    }

    public final String getDrataNiaRateFormatted() {
        return this.drataNiaRateFormatted;
    }

    public final void setDurationType(String str) {
        this.durationType = str;
    }

    public final void setPurchaseRequestNumber(String str) {
        this.purchaseRequestNumber = str;
    }

    public final String getPlaceOfSupply() {
        return this.placeOfSupply;
    }

    public final void setEndReading(String str) {
        this.endReading = str;
    }

    public final void setReportCurrencyCode(String str) {
        this.reportCurrencyCode = str;
    }

    public final String getClaimTypeId() {
        return this.claimTypeId;
    }

    public final String getPlaceOfSupplyFormatted() {
        return this.placeOfSupplyFormatted;
    }

    public final void setEndTime(String str) {
        this.endTime = str;
    }

    public final void setReportCurrencyId(String str) {
        this.reportCurrencyId = str;
    }

    public final void setEngineCapacityRange(String str) {
        this.engineCapacityRange = str;
    }

    public final void setReportTotalFormatted(String str) {
        this.reportTotalFormatted = str;
    }

    public final String getPolicyId() {
        return this.policyId;
    }

    public final void setEntityCustomizationPreference(EntityCustomizationFieldsPreference preference) {
        this.entityCustomizationPreference = preference;
    }

    /**
     * Stored apart from lineItems, so it has no effect on the request body.
     */
    public final void setPendingLineItems(ArrayList<ExpenseLineItem> arrayList) {
        this.pendingLineItems = arrayList;
    }

    public final ArrayList<CustomField> getCustomFields() {
        return this.customFields;
    }

    public final String getPurchaseRequestItemDescription() {
        return this.purchaseRequestItemDescription;
    }

    public final void setExpenseId(String str) {
        this.expenseId = str;
    }

    public final void setBillingStatus(String str) {
        this.billingStatus = str;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getReportCurrencyId() {
        return this.reportCurrencyId;
    }

    public final void setLocation(String str) {
        this.location = str;
    }

    public final void setReceiptStatus(String str) {
        this.receiptStatus = str;
    }

    public final ArrayList<ExpenseLineItem> getPendingLineItems() {
        return this.pendingLineItems;
    }

    public final void setExpenseTypes(ArrayList<Components> arrayList) {
        this.expenseTypes = arrayList;
    }

    public final void setReceiptStatusFormatted(String str) {
        this.receiptStatusFormatted = str;
    }

    public final String getDateFormatted() {
        return this.dateFormatted;
    }

    public final String getStartReading() {
        return this.startReading;
    }

    public final void setFuelType(String str) {
        this.fuelType = str;
    }

    /**
     * Same as setReclaimVat(true). Clearing the flag goes through setReclaimVat(false).
     */
    public final void enableReclaimVat() {
        this.reclaimVat = true;
    }

    public final String getDestinationOfSupplyFormatted() {
        return this.destinationOfSupplyFormatted;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final void setGpsCoordinates(String str) {
        this.gpsCoordinates = str;
    }

    public final void setReferenceNumber(String str) {
        this.referenceNumber = str;
    }

    public final String getEndReading() {
        return this.endReading;
    }

    public final String getTaxExemptionId() {
        return this.taxExemptionId;
    }

    public final void setGpsLocationMocked(boolean z) {
        this.gpsLocationMocked = z;
    }

    public final void setReportName(String str) {
        this.reportName = str;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getTaxId() {
        return this.taxId;
    }

    public final void setGpsStartAddress(String str) {
        this.gpsStartAddress = str;
    }

    public final void setReportId(String str) {
        this.reportId = str;
    }

    public final String getExpenseId() {
        return this.expenseId;
    }

    public final String getTaxRegNo() {
        return this.taxRegNo;
    }

    public final void setGpsStopAddress(String str) {
        this.gpsStopAddress = str;
    }

    public final void setReportStatus(String str) {
        this.reportStatus = str;
    }

    public final String getFuelType() {
        return this.fuelType;
    }

    public final String getTaxTreatment() {
        return this.taxTreatment;
    }

    public final void setGpsWaypoints(ArrayList<LocationCoordinates> arrayList) {
        this.gpsWaypoints = arrayList;
    }

    public final void setStartReading(String str) {
        this.startReading = str;
    }

    public final String getGpsStartAddress() {
        return this.gpsStartAddress;
    }

    public final String getTaxTreatmentFormatted() {
        return this.taxTreatmentFormatted;
    }

    /**
     * Also see drataNiaEnabled and distance: this flag alone does not make toJson itemize.
     */
    public final void setMultipleLineItems(boolean z) {
        this.multipleLineItems = z;
    }

    public final void setStartTime(String str) {
        this.startTime = str;
    }

    public final String getGpsStopAddress() {
        return this.gpsStopAddress;
    }

    public final String getUserEmail() {
        return this.userEmail;
    }

    public final void setAddedFromCard(boolean z) {
        this.addedFromCard = z;
    }

    public final void setSupplements(ArrayList<Components> arrayList) {
        this.supplements = arrayList;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setBillable(boolean z) {
        this.billable = z;
    }

    public final void setTaxExemptionId(String str) {
        this.taxExemptionId = str;
    }

    public final ArrayList<LocationCoordinates> getGpsWaypoints() {
        return this.gpsWaypoints;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setCustom(boolean z) {
        this.custom = z;
    }

    public final void setTaxTreatment(String str) {
        this.taxTreatment = str;
    }

    public final String getVehicleName() {
        return this.vehicleName;
    }

    public final void setExpired(boolean z) {
        this.expired = z;
    }

    public final void setTaxTreatmentFormatted(String str) {
        this.taxTreatmentFormatted = str;
    }

    public final String getGstIn() {
        return this.gstIn;
    }

    public final boolean isBillable() {
        return this.billable;
    }

    public final void setReceiptOnly(boolean z) {
        this.receiptOnly = z;
    }

    /**
     * The flat taxes array is built from this list only while the expense has fewer than two line
     * items.
     */
    public final void setTaxes(ArrayList<Tax> arrayList) {
        this.taxes = arrayList;
    }

    public final boolean isSubmitted() {
        return this.submitted;
    }

    public final void setReimbursable(boolean z) {
        this.reimbursable = z;
    }

    public final void setTotal(String str) {
        this.total = str;
    }

    // Rethrows any throwable (including checked JSON exceptions) without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(th) so that no return
        // value is needed after it.
        throw (T) thrown;
    }

    /** The reference number, under the name the per diem continue handler writes it by. */
    public final String getReference_number() {
        return referenceNumber;
    }

    public final void setReference_number(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    /** The reporting tags, under the name the per diem tag listeners read them by. */
    public final ArrayList<ReportingTagDetails> getTagDetails() {
        // Returns reportingTags itself. toJson never reads this list; its header tags come from
        // the first line item.
        return reportingTags;
    }

    // Setters the expense list parser (clientapi.expenses.ExpenseListJsonHandler) fills the record with.

    public final void setAmount(String value) {
        this.amount = value;
    }

    public final void setAttendeeCount(String value) {
        this.attendeeCount = value;
    }

    public final void setCommentsCount(long value) {
        this.commentsCount = value;
    }

    public final void setCreatedTime(String value) {
        this.createdTime = value;
    }

    public final void setCustomFieldSize(int value) {
        this.customFieldSize = value;
    }

    public final void setDestinationOfSupply(String value) {
        this.destinationOfSupply = value;
    }

    public final void setDestinationOfSupplyFormatted(String value) {
        this.destinationOfSupplyFormatted = value;
    }

    /**
     * toJson sends the stored text unchanged as rcy_exchange_rate once its text test passes;
     * nothing here parses the rate as a number.
     */
    public final void setExchangeRate(String value) {
        this.exchangeRate = value;
    }

    public final void setGstIn(String value) {
        this.gstIn = value;
    }

    public final void setGstTreatment(String value) {
        this.gstTreatment = value;
    }

    public final void setImportedTransactionId(String value) {
        this.importedTransactionId = value;
    }

    /**
     * In itemized mode, and for "southafrica" and "germany", the flag is sent as set. A single
     * item in any other country with no tax id has it forced to false.
     */
    public final void setInclusiveTax(boolean value) {
        this.inclusiveTax = value;
    }

    /**
     * Sent as itc_eligibility only with a tax id, and for "india" only when there is no exemption
     * code.
     */
    public final void setIneligibleForItc(String value) {
        this.ineligibleForItc = value;
    }

    /**
     * The list's size picks toJson's path: fewer than two entries let the taxes array through, and
     * exactly one drives the line-attendee allocation.
     */
    public final void setLineItems(ArrayList<ExpenseLineItem> value) {
        this.lineItems = value;
    }

    public final void setMerchantName(String value) {
        this.merchantName = value;
    }

    public final void setPersonal(boolean value) {
        this.personal = value;
    }

    public final void setPolicyViolated(boolean value) {
        this.policyViolated = value;
    }

    /**
     * Used by the "germany" and "southafrica" headers on single items. "india" sends it as "" when
     * null.
     */
    public final void setProductType(String value) {
        this.productType = value;
    }

    /**
     * Also gates engine_capacity_range and fuel_type inside the mileage block, in any country.
     */
    public final void setReclaimVat(boolean value) {
        this.reclaimVat = value;
    }

    /**
     * Read by toJson in the header tax block and in the per-line switch, so one call changes both.
     */
    public final void setReverseCharge(boolean value) {
        this.reverseCharge = value;
    }

    public final void setSac(String value) {
        this.sac = value;
    }

    public final void setStatus(String value) {
        this.status = value;
    }

    public final void setStatusFormatted(String value) {
        this.statusFormatted = value;
    }

    /**
     * Not sent by toJson; the taxes list carries the per-tax amounts instead.
     */
    public final void setTaxAmount(String value) {
        this.taxAmount = value;
    }

    /**
     * "india" lines fall back to this code when they carry none of their own.
     */
    public final void setTaxExemptionCode(String value) {
        this.taxExemptionCode = value;
    }

    /**
     * toJson treats null and "" alike through TextUtils.isEmpty, sending tax_id as "" in either
     * case.
     */
    public final void setTaxId(String value) {
        this.taxId = value;
    }

    public final void setTaxName(String value) {
        this.taxName = value;
    }

    public final void setTaxPercentage(String value) {
        this.taxPercentage = value;
    }

    public final void setTaxRegNo(String value) {
        this.taxRegNo = value;
    }

    /**
     * Same value that setReverseCharge stores.
     */
    public final boolean getReverseCharge() {
        return this.reverseCharge;
    }

    /**
     * Kept for display; toJson does not write it.
     */
    public final void setCurrencyName(String value) {
        this.currencyName = value;
    }
}
