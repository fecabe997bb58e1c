/*
 * Maps numeric entity-type codes to content-provider tables and runs reads, writes and deletes
 * against them through the context's ContentResolver. queryEntities picks a table by type, walks
 * the returned cursor and turns each row into a model object or a plain string. saveEntity and the
 * two delete methods use the same codes to pick a table and a where-clause. Each of their
 * where-clauses is scoped by the companyID column to the org id captured at construction. The
 * static methods fill in default arguments from a bit mask or pass child-row lists to
 * ProviderBatchWriter. Writes and deletes can end with notifyDataChanged, which sends a
 * list-changed broadcast.
 */
package database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import clientapi.expenses.CategoryPolicyDetails;
import clientapi.expenses.DistanceRate;
import clientapi.expenses.EngineCapacity;
import clientapi.expenses.ExpenseLine;
import clientapi.expenses.ExpenseOptions;
import clientapi.expenses.FuelType;
import clientapi.expenses.MileageRate;
import clientapi.expenses.TaxExemption;
import clientapi.expenses.NamedFlag;
import clientapi.expenses.VehicleDetails;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.expense.model.meta.StateDetails;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.finance.model.customfields.DependentColumnList;
import com.zoho.finance.model.customfields.DropDownValue;

import common.AppDelegate;

import kotlin.Unit;

import json.AppLogger;

import listeners.CustomFieldValue;
import listeners.ExpenseRecord;

import java.util.ArrayList;
import java.util.List;

import model.AdvancePayment.Payment;
import model.ExpenseReport.ExpenseReportDetails;
import model.analytics.expense.ExpensesByCategory;
import model.expense.ExpenseLineItem;
import model.expense.DrataniaDurationBasedRates;
import model.expense.dratania.PerDymeRateDetails;
import model.meta.CustomButton;
import model.meta.WebTab;
import model.purchaserequest.PurchaseRequest;
import model.reportingtags.ReportingTagDetails;
import model.reportingtags.ReportingTagOption;
import model.settings.Branches;
import model.settings.Company;
import model.settings.Currency.Currency;
import model.settings.ExpenseCategory;
import model.settings.PaidthroughAccount;
import model.settings.Policy;
import model.settings.Tax;
import model.trips.tripDetails.TripDetails;
import model.ziaassistant.TasksItem;

import kotlin.collections.CollectionsKt;

/**
 * Every method here shares only the context and the company id set in the constructor. Nothing is
 * cached between calls, so each read goes back to the provider and reflects whatever was last
 * written there.
 */
public final class ExpenseDatabaseHelper extends AttachmentView2 {

    /**
     * The org id is read once, here, so every where-clause built later uses the org that was
     * current when the helper was created. A helper created before the app switches org keeps
     * filtering by the old id.
     */
    public ExpenseDatabaseHelper(Context context) {
        super();
        this.context = context;
        String orgId = AppDelegate.Companion.getInstance().orgId;
        // This fails at construction, before any query can run with a null companyID argument, if
        // the app instance has no org id yet.
        Intrinsics.checkNotNullParameter(orgId, "<set-?>");
        this.companyId = orgId;
    }

    /**
     * Note the argument order: type comes before entityID here but after it in deleteEntityRows.
     * shouldNotify is always false, so a delete made through this path sends no broadcast, even
     * though isUpdate still picks the column to match on.
     */
    public static void deleteEntityRows$default(ExpenseDatabaseHelper helper, int type, String entityID, boolean isUpdate) {
        helper.deleteEntityRows(entityID, type, isUpdate, false);
    }

    /**
     * This returns a live cursor over the transaction table with every column (null projection)
     * and no sort order. The caller owns the cursor and must close it, unlike queryEntities, which
     * closes its own.
     */
    public static Cursor queryWithSelection(ExpenseDatabaseHelper helper, String selection, String[] selectionArgs) {
        // Calling getClass on a null helper throws NullPointerException here, before any provider
        // work starts.
        helper.getClass();
        Uri uri = ContractUris.TransactionContract.contentUri;
        Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
        return helper.query(uri, null, selection, selectionArgs, "");
    }

    /**
     * Each mask bit replaces one argument with a default: 4 limits the query to the current
     * company, 8 supplies the company id as the only argument, and 16 drops the sort order. For
     * example, mask 28 (4+8+16) with type 59 returns every tax row of the current company,
     * unsorted. If bit 4 is set without bit 8, the caller's selectionArgs must hold exactly one
     * value for the single placeholder.
     */
    public static ArrayList queryWithDefaults(ExpenseDatabaseHelper helper, int type, String selection, String[] selectionArgs, String orderby, int mask) {
        if ((mask & 4) != 0) {
            selection = "companyID=?";
        }
        if ((mask & 8) != 0) {
            selectionArgs = new String[]{helper.getCompanyId()};
        }
        if ((mask & 16) != 0) {
            orderby = "";
        }
        // projection is always null on this path, so every column is read. The result is null for
        // a type queryEntities does not recognise.
        return helper.queryEntities(type, null, selection, selectionArgs, orderby);
    }

    /**
     * Sends a list of child rows of one parent to the matching batch writer: 149 and 1002 are
     * expense line items, 151 is custom field values and 157 is reporting tag values. Any other
     * type is ignored without error. In every call, primaryID goes into the first id slot when
     * isUpdate is true and into the second slot otherwise, and the unused slot gets an empty
     * string. This follows deleteEntityRows, which matches by expense_id on update and by
     * unique_offline_ref_id otherwise.
     */
    public static void updateLinkedRows(ExpenseDatabaseHelper helper, int type, ArrayList rows, String primaryID, boolean isUpdate) {
        helper.getClass();
        Intrinsics.checkNotNullParameter(primaryID, "primaryID");
        // 149 writes line items with the final flag false and 1002 writes them with it true. This
        // pairs with deleteEntityRows, which tells the two apart by is_receipt_line_items "0" and
        // "1".
        if (type == 149) {
            if (isUpdate) {
                ContentResolver contentResolver = helper.getContext().getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                ProviderBatchWriter.writeExpenseLineItems(rows, contentResolver, helper.getCompanyId(), primaryID, "", false);
                return;
            }
            ContentResolver contentResolver = helper.getContext().getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
            ProviderBatchWriter.writeExpenseLineItems(rows, contentResolver, helper.getCompanyId(), "", primaryID, false);
        } else if (type == 151) {
            if (isUpdate) {
                // The raw list is copied by toList before it reaches the custom field writer;
                // the line item writer receives the list unchanged.
                List list = CollectionsKt.toList(rows);
                ContentResolver contentResolver = helper.getContext().getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                ProviderBatchWriter.writeCustomFieldValues(list, contentResolver, helper.getCompanyId(), primaryID, "");
                return;
            }
            List list = CollectionsKt.toList(rows);
            ContentResolver contentResolver = helper.getContext().getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
            ProviderBatchWriter.writeCustomFieldValues(list, contentResolver, helper.getCompanyId(), "", primaryID);
        } else if (type != 157) {
            if (type == 1002) {
                if (isUpdate) {
                    ContentResolver contentResolver = helper.getContext().getContentResolver();
                    Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                    ProviderBatchWriter.writeExpenseLineItems(rows, contentResolver, helper.getCompanyId(), primaryID, "", true);
                    return;
                }
                ContentResolver contentResolver = helper.getContext().getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                ProviderBatchWriter.writeExpenseLineItems(rows, contentResolver, helper.getCompanyId(), "", primaryID, true);
            }
        } else if (isUpdate) {
            List list = CollectionsKt.toList(rows);
            ContentResolver contentResolver = helper.getContext().getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
            ProviderBatchWriter.writeReportingTagValues(list, contentResolver, helper.getCompanyId(), primaryID, "", "");
        } else {
            List list = CollectionsKt.toList(rows);
            ContentResolver contentResolver = helper.getContext().getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
            ProviderBatchWriter.writeReportingTagValues(list, contentResolver, helper.getCompanyId(), "", primaryID, "");
        }
    }

    /**
     * Setting mask bit 2 blanks entityID, and saveEntity treats an empty id as a new row. So the
     * call inserts rather than updates, whatever isUpdate says. No broadcast is sent.
     */
    public static void upsertEntityDefault(ExpenseDatabaseHelper helper, int type, String entityID, ContentValues contentValues, boolean isUpdate, int mask) {
        if ((mask & 2) != 0) {
            entityID = "";
        }
        helper.saveEntity(type, entityID, contentValues, isUpdate, false);
    }

    /**
     * Clears an expense together with its children: the expense row, its custom field values, its
     * ordinary line items and then its receipt line items. Each delete notifies on its own, so
     * shouldNotify true sends four broadcasts. If one delete throws, the later ones do not run.
     */
    public final void deleteAllEntityRows(String entityID, boolean isUpdate, boolean shouldNotify) {
        Intrinsics.checkNotNullParameter(entityID, "entityID");
        deleteEntityRows(entityID, 1, isUpdate, shouldNotify);
        deleteEntityRows(entityID, 151, isUpdate, shouldNotify);
        deleteEntityRows(entityID, 149, isUpdate, shouldNotify);
        deleteEntityRows(entityID, 1002, isUpdate, shouldNotify);
    }

    /**
     * Any type not listed falls back to the expenses table matched by expense_id, which is also
     * what type 8 selects. Type 10 and type 11 use the filter and search copies of the expense
     * list with the same column. The other types switch both table and column, but unlike
     * deleteEntityRows, isUpdate plays no part here.
     */
    public final void deleteEntityByType(int type, String entityID) {
        Intrinsics.checkNotNullParameter(entityID, "entityID");
        Uri uri = ContractUris.ExpensesContract.contentUri;
        // Every selection chosen below has exactly two placeholders, company id then entity id, so
        // these arguments fit all branches.
        String[] selectionArgs = {getCompanyId(), entityID};
        String selection = "companyID=? AND expense_id=?";
        if (type == 8) {
            uri = ContractUris.ExpensesContract.contentUri;
        } else if (type == 10) {
            uri = ContractUris.ExpensesFilterContract.contentUri;
        } else if (type == 11) {
            uri = ContractUris.ExpensesSearchContract.contentUri;
        } else if (type == 87) {
            uri = ContractUris.UsersContract.contentUri;
            selection = "companyID=? AND user_id=?";
        } else if (type == 116) {
            uri = ContractUris.AdvanceApprovalsContract.contentUri;
            selection = "companyID=? AND advance_payment_id=?";
        } else if (type == 144) {
            uri = ContractUris.AdvancePaymentsContract.contentUri;
            selection = "companyID=? AND advance_payment_id=?";
        } else if (type == 186) {
            // Transaction rows are matched only by their offline reference id, even for rows that
            // already exist on the server.
            uri = ContractUris.TransactionContract.contentUri;
            selection = "companyID=? AND unique_offline_ref_id=?";
        }
        // The number of deleted rows is not checked and no broadcast is sent. An id that matches
        // nothing leaves the tables unchanged and the method returns normally.
        getContext().getContentResolver().delete(uri, selection, selectionArgs);
    }

    /**
     * Picks the table and where-clause for one entity's rows, then deletes them. Types 1 and 151
     * match by unique_offline_ref_id for a row not yet synced, and by expense_id when isUpdate is
     * true. Types 149 and 1002 share the itemization table and differ only in the
     * is_receipt_line_items value they match.
     */
    public final void deleteEntityRows(String entityID, int type, boolean isUpdate, boolean shouldNotify) {
        Intrinsics.checkNotNullParameter(entityID, "entityID");
        Uri uri = ContractUris.ExpensesContract.contentUri;
        String[] selectionArgs = {getCompanyId(), entityID};
        String offlineSelection = "companyID=? AND unique_offline_ref_id=?";
        String selection = "companyID=? AND expense_id=?";
        // isUpdate matches rows by the server expense id instead of the offline reference id
        if (type == 1) {
            if (isUpdate) {
                offlineSelection = "companyID=? AND expense_id=?";
            }
            selection = offlineSelection;
        } else if (type == 149) {
            uri = ContractUris.ItemizationContract.contentUri;
            selectionArgs = new String[]{getCompanyId(), entityID, "0"};
            if (!isUpdate) {
                selection = "companyID=? AND unique_offline_ref_id=? AND is_receipt_line_items=?";
            } else {
                selection = "companyID=? AND expense_id=? AND is_receipt_line_items=?";
            }
        } else if (type == 151) {
            // Custom field values live in their own table, but the same offline/server id choice
            // as type 1 applies.
            uri = ContractUris.CustomFieldValuesContract.contentUri;
            if (isUpdate) {
                offlineSelection = "companyID=? AND expense_id=?";
            }
            selection = offlineSelection;
        } else if (type == 1002) {
            // Receipt line items are flagged "1". The third argument fills the extra placeholder
            // that both selections below carry.
            uri = ContractUris.ItemizationContract.contentUri;
            selectionArgs = new String[]{getCompanyId(), entityID, "1"};
            if (!isUpdate) {
                selection = "companyID=? AND unique_offline_ref_id=? AND is_receipt_line_items=?";
            } else {
                selection = "companyID=? AND expense_id=? AND is_receipt_line_items=?";
            }
        }
        // A type other than 1, 149, 151 and 1002 deletes from the expenses table by expense_id
        // whatever isUpdate is, because the defaults set above were never changed.
        getContext().getContentResolver().delete(uri, selection, selectionArgs);
        if (shouldNotify) {
            notifyDataChanged();
        }
    }

    // Reads the rows of the table that belongs to the given entity type into their model objects
    public final ArrayList<?> queryEntities(int type, String[] projection, String selection, String[] selectionArgs, String orderby) {
        // selection, selectionArgs and orderby must be non-null; projection may be null for all
        // columns. A projection narrower than a branch's mapper needs makes getColumnIndex return
        // -1 for the missing column, and the getter then fails. For type 155 the same projection
        // is also used on the options table.
        Intrinsics.checkNotNullParameter(selection, "selection");
        Intrinsics.checkNotNullParameter(selectionArgs, "selectionArgs");
        Intrinsics.checkNotNullParameter(orderby, "orderby");
        // Most branches follow one pattern: take the row count, move to the first row, read count
        // rows, then close the cursor. If the cursor is empty, moveToFirst is false and an empty
        // list is returned.
        if (type == 79) {
            Uri uri = ContractUris.VehicleListContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    // Fields are filled from columns whose names differ from theirs: model from
                    // mileage_type, registrationNumber from vehicle_type_formatted, make from
                    // fuel_type_formatted and ownerName from engine_capacity_formatted. Any change
                    // to the vehicle table's columns has to be checked against this pairing.
                    VehicleDetails vehicleDetails = new VehicleDetails(0);
                    vehicleDetails.vehicleName = cursor.getString(cursor.getColumnIndex("vehicle_name"));
                    vehicleDetails.vehicleId = cursor.getString(cursor.getColumnIndex("vehicle_id"));
                    vehicleDetails.description = cursor.getString(cursor.getColumnIndex("vehicle_description"));
                    vehicleDetails.model = cursor.getString(cursor.getColumnIndex("mileage_type"));
                    vehicleDetails.vehicleType = cursor.getString(cursor.getColumnIndex("vehicle_type"));
                    vehicleDetails.fuelType = cursor.getString(cursor.getColumnIndex("fuel_type"));
                    vehicleDetails.engineCapacityRange = cursor.getString(cursor.getColumnIndex("engine_capacity"));
                    vehicleDetails.registrationNumber = cursor.getString(cursor.getColumnIndex("vehicle_type_formatted"));
                    vehicleDetails.make = cursor.getString(cursor.getColumnIndex("fuel_type_formatted"));
                    vehicleDetails.ownerName = cursor.getString(cursor.getColumnIndex("engine_capacity_formatted"));
                    // distance_travelled is read as a double into the odometer reading, while
                    // every other vehicle field is a string.
                    vehicleDetails.odometerReading = cursor.getDouble(cursor.getColumnIndex("distance_travelled"));
                    cursor.getString(cursor.getColumnIndex("policy_id"));
                    list.add(vehicleDetails);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 143) {
            Uri uri = ContractUris.VehicleTypeListContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    // In this table the raw vehicle_type column fills unit, and the formatted
                    // label fills vehicleType.
                    DistanceRate distanceRate = new DistanceRate(0);
                    distanceRate.unit = cursor.getString(cursor.getColumnIndex("vehicle_type"));
                    distanceRate.vehicleType = cursor.getString(cursor.getColumnIndex("vehicle_type_formatted"));
                    distanceRate.rate = cursor.getDouble(cursor.getColumnIndex("distance_travelled"));
                    cursor.getString(cursor.getColumnIndex("policy_id"));
                    list.add(distanceRate);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 168) {
            Uri uri = ContractUris.EngineTypeListContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    // Engine capacities and fuel types each keep the raw value and its display
                    // label side by side.
                    EngineCapacity engineCapacity = new EngineCapacity(0);
                    engineCapacity.engineCapacity = cursor.getString(cursor.getColumnIndex("engine_capacity"));
                    engineCapacity.engineCapacityFormatted = cursor.getString(cursor.getColumnIndex("engine_capacity_formatted"));
                    list.add(engineCapacity);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 167) {
            Uri uri = ContractUris.FuelTypeListContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    FuelType fuelType = new FuelType(0);
                    fuelType.fuelType = cursor.getString(cursor.getColumnIndex("fuel_type"));
                    fuelType.fuelTypeFormatted = cursor.getString(cursor.getColumnIndex("fuel_type_formatted"));
                    list.add(fuelType);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 169) {
            // Per diem rates, like the other constructor-based branches, are read by the model's
            // own cursor constructor. That constructor decides which columns it needs from the
            // projection.
            Uri uri = ContractUris.PerdymeRatesContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new PerDymeRateDetails(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 62) {
            Uri uri = ContractUris.MileageRatesContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    // Mileage rates keep rate and threshold rate as strings, but
                    // threshold_distance as a double.
                    MileageRate mileageDetails = new MileageRate(0);
                    mileageDetails.rateFormatted = cursor.getString(cursor.getColumnIndex("rate_formatted"));
                    mileageDetails.rateId = cursor.getString(cursor.getColumnIndex("rate_id"));
                    mileageDetails.dateFormatted = cursor.getString(cursor.getColumnIndex("date_formatted"));
                    mileageDetails.date = cursor.getString(cursor.getColumnIndex("date"));
                    mileageDetails.rate = cursor.getString(cursor.getColumnIndex("rate"));
                    mileageDetails.vehicleType = cursor.getString(cursor.getColumnIndex("vehicle_type"));
                    mileageDetails.vehicleTypeFormatted = cursor.getString(cursor.getColumnIndex("vehicle_type_formatted"));
                    mileageDetails.vehicleName = cursor.getString(cursor.getColumnIndex("vehicle_name"));
                    mileageDetails.vehicleId = cursor.getString(cursor.getColumnIndex("vehicle_id"));
                    mileageDetails.mileageRateLimitCrossed = cursor.getString(cursor.getColumnIndex("mileage_rate_limit_crossed"));
                    mileageDetails.mileageRateLimitCrossedFormatted = cursor.getString(cursor.getColumnIndex("mileage_rate_limit_crossed_formatted"));
                    cursor.getString(cursor.getColumnIndex("policy_id"));
                    mileageDetails.thresholdDistance = cursor.getDouble(cursor.getColumnIndex("threshold_distance"));
                    mileageDetails.thresholdMileageRate = cursor.getString(cursor.getColumnIndex("threshold_mileage_rate"));
                    mileageDetails.thresholdMileageRateFormatted = cursor.getString(cursor.getColumnIndex("threshold_mileage_rate_formatted"));
                    list.add(mileageDetails);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 32) {
            Uri uri = ContractUris.PaidThroughAccountsContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new PaidthroughAccount(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 58) {
            Uri uri = ContractUris.PaymentModeContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    // Payment modes are packed into the generic options model: label holds
                    // payment_mode_id, typeName holds name and description holds system_name.
                    ExpenseOptions expenseOptions = new ExpenseOptions(0);
                    expenseOptions.label = cursor.getString(cursor.getColumnIndex("payment_mode_id"));
                    expenseOptions.typeName = cursor.getString(cursor.getColumnIndex("name"));
                    expenseOptions.description = cursor.getString(cursor.getColumnIndex("system_name"));
                    // A flag counts as set for any positive value, so a stored 2 reads as true
                    // here, unlike the == 1 tests in the custom field branch.
                    expenseOptions.enabled = cursor.getInt(cursor.getColumnIndex("is_default")) > 0;
                    expenseOptions.required = cursor.getInt(cursor.getColumnIndex("is_mandatory")) > 0;
                    list.add(expenseOptions);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 59) {
            Uri uri = ContractUris.TaxesContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new Tax(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 170) {
            Uri uri = ContractUris.TaxExemptionsContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    // Tax exemptions copy their id, code, description and both forms of type
                    // straight from the row.
                    TaxExemption receiptDetails = new TaxExemption(0);
                    receiptDetails.taxExemptionId = cursor.getString(cursor.getColumnIndex("tax_exemption_id"));
                    receiptDetails.taxExemptionCode = cursor.getString(cursor.getColumnIndex("tax_exemption_code"));
                    receiptDetails.description = cursor.getString(cursor.getColumnIndex("description"));
                    receiptDetails.type = cursor.getString(cursor.getColumnIndex("type"));
                    receiptDetails.typeFormatted = cursor.getString(cursor.getColumnIndex("type_formatted"));
                    list.add(receiptDetails);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 245) {
            Uri uri = ContractUris.TaxTreatmentsContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    // Tax treatments reuse ExpenseLine: amount holds value, currencyCode holds
                    // value_formatted and accountName holds code. The empty string set first is
                    // replaced right after by the column read.
                    ExpenseLine expenseLine = new ExpenseLine(0);
                    expenseLine.currencyCode = "";
                    expenseLine.amount = cursor.getString(cursor.getColumnIndex("value"));
                    expenseLine.currencyCode = cursor.getString(cursor.getColumnIndex("value_formatted"));
                    expenseLine.accountName = cursor.getString(cursor.getColumnIndex("code"));
                    expenseLine.description = cursor.getString(cursor.getColumnIndex("description"));
                    list.add(expenseLine);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 171) {
            Uri uri = ContractUris.StatesContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new StateDetails(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 102) {
            Uri uri = ContractUris.CurrencyContract.CONTENT_URI;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new Currency(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        // Ordinary and receipt line items share this table. Unless the caller's selection tests
        // is_receipt_line_items, both kinds come back together in one list.
        if (type == 149) {
            Uri uri = ContractUris.ItemizationContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new ExpenseLineItem(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 2) {
            Uri uri = ContractUris.ExpenseUri.CONTENT_URI;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new ExpenseCategory(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        // Custom field configs use a while loop. A new cursor starts before the first row, so the
        // first moveToNext lands on row 0 and an empty cursor skips the loop.
        if (type == 150) {
            Uri uri = ContractUris.CustomFieldConfigContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            ArrayList list = new ArrayList();
            while (cursor.moveToNext()) {
                CustomField customField = new CustomField();
                customField.setLabel(cursor.getString(cursor.getColumnIndex("label")));
                customField.setValue(cursor.getString(cursor.getColumnIndex("value")));
                customField.setIndex(cursor.getInt(cursor.getColumnIndex("index_no")));
                // These booleans are true only for exactly 1. A stored 2 reads as false here,
                // though the > 0 tests in other branches would treat it as true.
                customField.set_active(cursor.getInt(cursor.getColumnIndex("is_active")) == 1);
                customField.set_mandatory(cursor.getInt(cursor.getColumnIndex("is_mandatory")) == 1);
                customField.setData_type(cursor.getString(cursor.getColumnIndex("data_type")));
                customField.setCustomfield_id(cursor.getString(cursor.getColumnIndex("customfield_id")));
                customField.set_enabled(cursor.getInt(cursor.getColumnIndex("is_enabled")) == 1);
                customField.setField_name(cursor.getString(cursor.getColumnIndex("field_name")));
                customField.setDefault_value(cursor.getString(cursor.getColumnIndex("default_value")));
                customField.setDefault_value_label(cursor.getString(cursor.getColumnIndex("default_value_label")));
                customField.setAutocomplete_url(cursor.getString(cursor.getColumnIndex("autocomplete_url")));
                customField.setValue_formatted(cursor.getString(cursor.getColumnIndex("value_formatted")));
                customField.setLookup_field(cursor.getString(cursor.getColumnIndex("lookup_field")));
                customField.setPlaceholder(cursor.getString(cursor.getColumnIndex("placeholder")));
                customField.setOptionValue(cursor.getString(cursor.getColumnIndex("option_value")));
                customField.setOptionLabel(cursor.getString(cursor.getColumnIndex("option_label")));
                customField.setEmptyLookupSearch(cursor.getInt(cursor.getColumnIndex("empty_lookup_search")) == 1);
                customField.setHasDependentField(cursor.getInt(cursor.getColumnIndex("has_dependent_parent")) == 1);
                customField.setHasMorePage(cursor.getInt(cursor.getColumnIndex("has_more_page")) == 1);
                list.add(customField);
            }
            cursor.close();
            Unit unit = Unit.INSTANCE;
            return list;
        }
        // Each value keeps its order_val, but the list follows cursor order. Sorting by that
        // column only happens if orderby asks for it.
        if (type == 152) {
            Uri uri = ContractUris.CustomFieldDropdownValuesContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            ArrayList list = new ArrayList();
            while (cursor.moveToNext()) {
                DropDownValue dropDownValue = new DropDownValue();
                dropDownValue.setName(cursor.getString(cursor.getColumnIndex("value")));
                dropDownValue.setOrder(cursor.getInt(cursor.getColumnIndex("order_val")));
                list.add(dropDownValue);
            }
            cursor.close();
            Unit unit = Unit.INSTANCE;
            return list;
        }
        // Types 10002 and 10003 read the same dependency table. 10002 returns only the parent
        // field names as strings, while 10003 returns child field and parameter name pairs; which
        // rows come back is up to the selection.
        if (type == 10002) {
            Uri uri = ContractUris.DependencyFieldConfigContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            ArrayList list = new ArrayList();
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("parent_custom_field")));
            }
            cursor.close();
            Unit unit = Unit.INSTANCE;
            return list;
        }
        if (type == 10003) {
            Uri uri = ContractUris.DependencyFieldConfigContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            ArrayList list = new ArrayList();
            while (cursor.moveToNext()) {
                // All three fields take their defaults.
                DependentColumnList dependentColumn = new DependentColumnList();
                dependentColumn.setDependentOn(cursor.getString(cursor.getColumnIndex("child_custom_field")));
                dependentColumn.setParamName(cursor.getString(cursor.getColumnIndex("param_name")));
                list.add(dependentColumn);
            }
            cursor.close();
            Unit unit = Unit.INSTANCE;
            return list;
        }
        // Multi-select values are returned as bare strings taken from the value column.
        if (type == 57) {
            Uri uri = ContractUris.CustomFieldMultiSelectValuesContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            ArrayList list = new ArrayList();
            int count = cursor.getCount();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(cursor.getString(cursor.getColumnIndex("value")));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        // Custom field values become CustomFieldValue objects, the same kind updateLinkedRows
        // passes to the writer for type 151.
        if (type == 151) {
            Uri uri = ContractUris.CustomFieldValuesContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new CustomFieldValue(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        // Countries are read into NamedFlag records, one per row.
        if (type == 154) {
            Uri uri = ContractUris.GccCountriesContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    // A country as the expense form's tax list takes it: its name, its code and, as active, whether it is the UAE.
                    NamedFlag namedFlag = new NamedFlag(0);
                    namedFlag.name = cursor.getString(cursor.getColumnIndex("country"));
                    namedFlag.code = cursor.getString(cursor.getColumnIndex("country_code"));
                    namedFlag.active = cursor.getInt(cursor.getColumnIndex("is_uae")) > 0;
                    list.add(namedFlag);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        // For each tag, a second query loads its options from the options table by company and tag
        // id. That makes one extra query per tag, and each option cursor is closed before moving
        // to the next tag. The caller's projection is reused for the option query.
        if (type == 155) {
            Uri uri = ContractUris.ReportingTagsContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    String[] optionArgs = new String[2];
                    ReportingTagDetails reportingTagDetails = new ReportingTagDetails(cursor, null, 2, null);
                    optionArgs[0] = getCompanyId();
                    optionArgs[1] = reportingTagDetails.getTag_id();
                    // This throws if a tag row has a null tag_id, ending the whole read before the
                    // outer cursor is closed.
                    Intrinsics.checkNotNull(optionArgs[1]);
                    Uri optionUri = ContractUris.ReportingTagOptionsContract.contentUri;
                    Intrinsics.checkNotNullExpressionValue(optionUri, "CONTENT_URI");
                    Cursor optionCursor = query(optionUri, projection, "companyID=? AND tag_id=?", optionArgs, "");
                    int optionCount = optionCursor.getCount();
                    // Options are set only when the tag has at least one option row. A tag with
                    // none keeps whatever tag_options its constructor gave it.
                    if (optionCursor.moveToFirst()) {
                        ArrayList<ReportingTagOption> options = new ArrayList<>();
                        for (int j = 0; j < optionCount; j++) {
                            options.add(new ReportingTagOption(optionCursor));
                            optionCursor.moveToNext();
                        }
                        reportingTagDetails.setTag_options(options);
                    }
                    optionCursor.close();
                    list.add(reportingTagDetails);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 156) {
            Uri uri = ContractUris.ReportingTagOptionsContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new ReportingTagOption(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        // Reporting tag values attached to expenses reuse ReportingTagDetails with Boolean.FALSE
        // as the second constructor argument. Their options are not loaded.
        if (type == 157) {
            Uri uri = ContractUris.ExpReportingTagValuesContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new ReportingTagDetails(cursor, Boolean.FALSE));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        // Expense rows and previous-transaction rows (type 164) both become ExpenseRecord. The
        // second constructor argument names which table the row came from.
        if (type == 1) {
            Uri uri = ContractUris.ExpensesContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new ExpenseRecord(cursor, "expense"));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 164) {
            Uri uri = ContractUris.PreviousTransactionValuesContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new ExpenseRecord(cursor, "prefillPreviousTransaction"));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        // The count is read after moveToFirst here, which gives the same result as reading it
        // before.
        if (type == 174) {
            Uri uri = ContractUris.DrataniaDurationBasedRatesContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                int count = cursor.getCount();
                for (int i = 0; i < count; i++) {
                    list.add(new DrataniaDurationBasedRates(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        // Types 176 and 4 read the same reports table. The type code is passed to
        // ExpenseReportDetails, so its constructor can tell the two uses apart.
        if (type == 176) {
            Uri uri = ContractUris.ExpenseReportsContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new ExpenseReportDetails(type, cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        // Types 182 and 113 both read the trips table. As with reports, TripDetails receives the
        // type code.
        if (type == 182) {
            Uri uri = ContractUris.TripsContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new TripDetails(type, cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 28) {
            Uri uri = ContractUris.ExpensesByCategoryContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new ExpensesByCategory(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 6) {
            Uri uri = ContractUris.OrganisationContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new Company(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 177) {
            Uri uri = ContractUris.ZiaTasksContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new TasksItem(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        // This reads the advance approvals table but builds each Payment with code 116, the code
        // deleteEntityByType uses for the same table. Type 144 passes its own code.
        if (type == 140) {
            Uri uri = ContractUris.AdvanceApprovalsContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new Payment(116, cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 144) {
            Uri uri = ContractUris.AdvancePaymentsContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new Payment(144, cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        // Type 4 shares the reports table and constructor with 176, and type 47 reads the
        // approvals table with the same model.
        if (type == 4) {
            Uri uri = ContractUris.ExpenseReportsContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new ExpenseReportDetails(type, cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 47) {
            Uri uri = ContractUris.ExpenseApprovalsContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new ExpenseReportDetails(type, cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 113) {
            Uri uri = ContractUris.TripsContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new TripDetails(type, cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        if (type == 125) {
            Uri uri = ContractUris.TripsApprovalContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            int count = cursor.getCount();
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                for (int i = 0; i < count; i++) {
                    list.add(new TripDetails(type, cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        // Custom buttons are read by their own cursor constructor.
        if (type == 10001) {
            Uri uri = ContractUris.CustomButtonsContract.contentUri;
            Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
            Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
            ArrayList list = new ArrayList();
            if (cursor.moveToFirst()) {
                int count = cursor.getCount();
                for (int i = 0; i < count; i++) {
                    list.add(new CustomButton(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        }
        // Types 200 and 20001 skip everything in this block and reach the Policy mapping at the
        // end. Every other code is tested inside.
        if (type != 200 && type != 20001) {
            if (type == 18) {
                Uri uri = ContractUris.BranchesContract.contentUri;
                Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
                Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
                int count = cursor.getCount();
                ArrayList list = new ArrayList();
                if (cursor.moveToFirst()) {
                    for (int i = 0; i < count; i++) {
                        list.add(new Branches(cursor));
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                return list;
            }
            if (type == 1003) {
                Uri uri = ContractUris.WebTabsContract.contentUri;
                Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
                Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
                int count = cursor.getCount();
                ArrayList list = new ArrayList();
                if (cursor.moveToFirst()) {
                    for (int i = 0; i < count; i++) {
                        list.add(new WebTab(cursor));
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                return list;
            }
            // Types 133 and 204 read two different purchase request tables into the same model.
            // The type code tells the constructor which one it came from.
            if (type == 133) {
                Uri uri = ContractUris.PurchaseRequestsContract.contentUri;
                Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
                Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
                int count = cursor.getCount();
                ArrayList list = new ArrayList();
                if (cursor.moveToFirst()) {
                    for (int i = 0; i < count; i++) {
                        list.add(new PurchaseRequest(type, cursor));
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                return list;
            }
            if (type == 204) {
                Uri uri = ContractUris.PurchaseRequestsListContract.contentUri;
                Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
                Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
                int count = cursor.getCount();
                ArrayList list = new ArrayList();
                if (cursor.moveToFirst()) {
                    for (int i = 0; i < count; i++) {
                        list.add(new PurchaseRequest(type, cursor));
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                return list;
            }
            // Type 20002 reads the same policies table as 200 and 20001 but keeps only three
            // fields. It turns the block-on-creation flag into a boolean with > 0.
            if (type == 20002) {
                Uri uri = ContractUris.PoliciesContract.contentUri;
                Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
                Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
                int count = cursor.getCount();
                ArrayList list = new ArrayList();
                if (cursor.moveToFirst()) {
                    for (int i = 0; i < count; i++) {
                        CategoryPolicyDetails policyDetails = new CategoryPolicyDetails(0);
                        policyDetails.isBlockOnCreationRuleConfigured = cursor.getInt(cursor.getColumnIndex("is_block_on_creation_rule_configured")) > 0;
                        policyDetails.policyId = cursor.getString(cursor.getColumnIndex("policy_id"));
                        policyDetails.mileageCategoryId = cursor.getString(cursor.getColumnIndex("mileage_category_id"));
                        list.add(policyDetails);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                return list;
            }
            // An unrecognised type returns null, not an empty list. For example, type 3 is handled
            // by saveEntity but not here, so a read with type 3 gives null, and callers must check
            // for it.
            return null;
        }
        // Full Policy objects for types 200 and 20001.
        Uri uri = ContractUris.PoliciesContract.contentUri;
        Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
        Cursor cursor = query(uri, projection, selection, selectionArgs, orderby);
        int count = cursor.getCount();
        ArrayList list = new ArrayList();
        if (cursor.moveToFirst()) {
            for (int i = 0; i < count; i++) {
                list.add(new Policy(cursor));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Tells list screens that stored data changed. No details go with it, so any receiver has to
     * reload its own data.
     */
    public final void notifyDataChanged() {
        try {
            Intent intent = new Intent();
            // With a package set, the broadcast goes only to receivers in that package.
            intent.setPackage("com.zoho.expense");
            intent.setAction("list_dbchanges_broadcast_action");
            getContext().sendBroadcast(intent);
        } catch (Exception e) {
            AppLogger logger = BaseAppDelegate.logger;
            BaseAppDelegate delegate = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            if (delegate != null && delegate.diagnosticsEnabled) {
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.a(e, null);
            }
        }
    }

    /**
     * Writes contentValues to the table for the given type. An empty entityID inserts a new row;
     * anything else updates the rows that the type's where-clause matches. isUpdate only matters
     * for types 1 and 11, where it switches the match from unique_offline_ref_id to expense_id.
     */
    public final void saveEntity(int type, String entityID, ContentValues contentValues, boolean isUpdate, boolean shouldNotify) {
        Intrinsics.checkNotNullParameter(entityID, "entityID");
        Uri uri = ContractUris.ExpensesContract.contentUri;
        String[] selectionArgs = {getCompanyId(), entityID};
        String selection = "companyID=? AND unique_offline_ref_id=?";
        if (type == 1) {
            uri = ContractUris.ExpensesContract.contentUri;
            if (isUpdate) {
                selection = "companyID=? AND expense_id=?";
            }
        } else if (type == 3) {
            // Types 3, 6 and 164 hold one row per company, so the update matches on companyID
            // alone. entityID then only decides between insert and update: "" inserts, and any
            // other value rewrites the company's row.
            uri = ContractUris.ExpensePreferenceContract.contentUri;
            selection = "companyID=?";
            selectionArgs = new String[]{getCompanyId()};
        } else if (type == 6) {
            uri = ContractUris.OrganisationContract.contentUri;
            selection = "companyID=?";
            selectionArgs = new String[]{getCompanyId()};
        } else if (type == 11) {
            uri = ContractUris.ExpensesSearchContract.contentUri;
            if (isUpdate) {
                selection = "companyID=? AND expense_id=?";
            }
        } else if (type == 164) {
            uri = ContractUris.PreviousTransactionValuesContract.contentUri;
            selection = "companyID=?";
            selectionArgs = new String[]{getCompanyId()};
        } else if (type == 186) {
            uri = ContractUris.TransactionContract.contentUri;
        } else if (type != 249) {
            selection = "companyID=? AND expense_id=?";
        } else {
            // Type 249 updates transaction rows by report_id, so a single call can change every
            // transaction of that report.
            uri = ContractUris.TransactionContract.contentUri;
            selection = "companyID=? AND report_id=?";
        }
        // An empty id means a new row; otherwise the matching row is updated
        if (TextUtils.isEmpty(entityID)) {
            // An insert ignores selection and selectionArgs. Only the columns in contentValues are
            // written by this call.
            getContext().getContentResolver().insert(uri, contentValues);
        } else {
            // The number of updated rows is not checked. If nothing matches, no row is written and
            // there is no fallback to an insert.
            getContext().getContentResolver().update(uri, contentValues, selection, selectionArgs);
        }
        // The broadcast follows the write, so a receiver that reloads will see the new values.
        if (shouldNotify) {
            notifyDataChanged();
        }
    }
}
