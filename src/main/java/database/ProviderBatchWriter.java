/*
 * Converts server model objects into rows of the app's content provider tables, with one write
 * method for each kind of data. Most writers pick a target URI from their flags and may clear old
 * rows first. They then queue one insert per object, pass the list to applyBatch and call
 * notifyChange so observers of that URI reload. Some writers call others inside their loops:
 * writeExpenses uses writeCustomFieldValues and writeExpenseLineItems, line items use
 * writeReportingTagValues, and writeCustomFields uses writeDropDownValues. Those nested writes
 * apply their own batches at once, before the parent batch. Deletes run on the resolver or through
 * AppDelegate.deleteCompanyData, outside the batch that follows them.
 */
package database;

import activities.CursorValueReader;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import clientapi.expenses.DistanceRate;
import clientapi.expenses.EngineCapacity;
import clientapi.expenses.ExpenseLine;
import clientapi.expenses.ExpenseOptions;
import clientapi.expenses.ExpensePreferences;
import clientapi.expenses.ExpenseQuery;
import clientapi.expenses.FuelType;
import clientapi.expenses.MileageRate;
import clientapi.expenses.TaxExemption;
import clientapi.expenses.VatCountry;
import clientapi.expenses.VehicleDetails;


import com.zoho.expense.model.meta.StateDetails;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.autocomplete.AutocompleteObject;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.finance.model.customfields.DependencyDetails;
import com.zoho.finance.model.customfields.DependentColumnList;
import com.zoho.finance.model.customfields.DropDownValue;

import common.AppDelegate;

import database.ContractUris.*;

import departments.Department;

import listeners.ExpenseRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.AdvancePayment.Payment;
import model.ExpenseReport.ClaimType;
import model.ExpenseReport.ExpenseReportDetails;
import model.analytics.expense.ExpensesByCategory;
import model.common.PageContext;
import model.expense.ExpenseLineItem;
import model.expense.DrataniaDurationBasedRates;
import model.expense.dratania.Components;
import model.expense.dratania.PerDymeRateDetails;
import model.merchant.Merchants;
import model.meta.CustomButton;
import model.meta.CustomButtonData;
import model.meta.Permissions;
import model.meta.PermissionsDetails;
import model.meta.WebTab;
import model.purchaserequest.PurchaseRequest;
import model.reportingtags.ReportingTagDetails;
import model.reportingtags.ReportingTagOption;
import model.settings.Branches;
import model.settings.Company;
import model.settings.Country;
import model.settings.Currency.Currency;
import model.settings.ExpenseCategory;
import model.settings.PaidthroughAccount;
import model.settings.Policy;
import model.settings.PolicyViolations;
import model.settings.Tax;
import model.settings.users.RolesDetails;
import model.settings.users.User;
import model.trips.tripDetails.AttendeesDetails;
import model.trips.tripDetails.TripDetails;
import model.ziaassistant.ActionsItem;
import model.ziaassistant.EntityDetails;
import model.ziaassistant.TasksItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.ExpenseUtil;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import com.google.gson.Gson;

/**
 * Writes data into the expense content provider tables using batched insert operations.
 */
public final class ProviderBatchWriter {

    // ─── Helpers ────────────────────────────────────────────────────────────

    /**
     * Applies a batch of operations on the expense provider authority.
     * Failures are rethrown as {@link RuntimeException}s.
     */
    public static void applyBatch(ContentResolver resolver, ArrayList operations) {
        // The raw ArrayList goes straight to ContentResolver.applyBatch, so it may hold only
        // ContentProviderOperation objects. Every writer in this class meets that rule by adding
        // only results of build(). The two checked exceptions are wrapped here so that no writer
        // needs a throws clause or its own try block.
        try {
            // Every operation in the list goes to the provider registered for this authority, in
            // list order. The batch runs after any deletes the calling writer has already made,
            // because those deletes go through the resolver directly and are not part of this
            // list.
            resolver.applyBatch("com.zoho.expense", operations);
        } catch (RemoteException e) {
            // Wrapping in an unchecked exception ends the calling writer at once. Its notifyChange
            // call, which always comes after applyBatch, is then never reached, so observers get
            // no change signal for a batch that failed.
            throw new RuntimeException("RemoteException applying batch operation", e);
        } catch (OperationApplicationException e) {
            // The provider raises OperationApplicationException when an operation in the batch
            // cannot be applied. It is wrapped the same way as the remote failure, with the
            // original kept as the cause for logs and debugging.
            throw new RuntimeException("OperationApplicationException applying batch operation", e);
        }
    }

    /**
     * Builds an insert operation for a custom button entry.
     */
    public static ContentProviderOperation.Builder buildCustomButtonOperation(
            CustomButton button,
            String companyID,
            Uri contract) {

        // Only the builder is returned, not a built operation. The caller must call build() and
        // add the result to its own list, as writeCustomButtons does for each button in its four
        // groups. The builder comes from CursorValueReader.newInsertWithValue, given the target
        // URI and the companyID column with its value, so the caller chooses the table.
        ContentProviderOperation.Builder op = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
        op.withValue("custombutton_id", button.getCustombuttonId());
        op.withValue("entity_type", button.getEntityType());
        op.withValue("name", button.getName());
        op.withValue("action_type", button.getActionType());
        return op;
    }

    /**
     * Builds an insert operation for the permissions of one entity and adds it to the given operations.
     */
    public static void buildPermissionOperation(
            PermissionsDetails details,
            String companyId,
            ArrayList operations,
            String entity) {

        // Unlike buildCustomButtonOperation, this helper builds the operation itself and appends
        // it to the caller's list, so each call queues exactly one row. The table is fixed to the
        // user permissions URI, whatever list the caller passes in. The details object is read
        // with no null check, so it must be non-null.
        ContentProviderOperation.Builder permission = CursorValueReader.newInsertWithValue(UserPermissionsContract.contentUri, "newInsert(...)", "companyID", companyId);

        // The entity column is what tells the rows apart. writePermissions calls this once per
        // permission group with a different entity name, so the same long set of flag columns
        // repeats once for each group.
        permission.withValue("entity", entity);
        permission.withValue("full_access", details.getFull_access());
        permission.withValue("can_create", details.getCan_create());
        permission.withValue("can_delete", details.getCan_delete());
        permission.withValue("can_edit", details.getCan_edit());
        permission.withValue("can_view", details.getCan_view());
        permission.withValue("can_create_for_others", details.getCan_create_for_others());
        permission.withValue("can_create_for_policy_members", details.getCan_create_for_policy_members());
        permission.withValue("can_view_policy_advances", details.getCan_view_policy_advances());
        permission.withValue("approve_violated", details.getCan_approve_violated());
        permission.withValue("approve_others_report", details.getCan_approve_others_report());
        permission.withValue("report_submit", details.getReport_submit());
        permission.withValue("report_reimburse", details.getReport_reimburse());
        permission.withValue("employee_advance_approve", details.getEmployee_advance_approve());
        permission.withValue("update_org_profile", details.getUpdate_org_profile());
        permission.withValue("manage_users", details.getManage_users());
        permission.withValue("tax", details.getTax());
        permission.withValue("configure_mileage_rate", details.getConfigure_mileage_rate());
        permission.withValue("currency", details.getCurrency());
        permission.withValue("expense_categories", details.getExpense_categories());
        permission.withValue("expense_preferences", details.getExpense_preferences());
        permission.withValue("report_preferences", details.getReport_preferences());
        permission.withValue("company_policies", details.getCompany_policies());
        permission.withValue("subscriptions_view", details.getSubscriptions_view());
        permission.withValue("integrations", details.getIntegrations());
        permission.withValue("prevent_exchange_rate_overwrite", details.getPrevent_exchange_rate_overwrite());
        permission.withValue("can_approve", details.getCan_approve());
        permission.withValue("can_approve_others_trip", details.getCan_approve_others_trip());
        permission.withValue("can_submit", details.getCan_submit());
        permission.withValue("can_close", details.getCan_close());
        permission.withValue("can_share", details.getCan_share());
        permission.withValue("can_view_others_report", details.getCan_view_others_report());
        permission.withValue("can_view_policy_reports", details.getCan_view_policy_reports());
        permission.withValue("can_edit_others_expense", details.getCan_edit_others_expense());
        permission.withValue("can_view_others_trip", details.getCan_view_others_trip());
        permission.withValue("can_view_policy_trips", details.getCan_view_policy_trips());
        // The getter and the column are named differently here: getCanPay fills
        // can_pay_employee_advance. Anyone renaming either side should search for both names so
        // that readers of the column stay in step.
        permission.withValue("can_pay_employee_advance", details.getCanPay());
        permission.withValue("can_view_all_purchase_request", details.getCan_view_all_purchase_request());
        permission.withValue("can_view_policy_purchase_request", details.getCan_view_policy_purchase_request());
        permission.withValue("can_approve_all_purchase_request", details.getCan_approve_all_purchase_request());
        permission.withValue("can_close_purchase_request", details.getCan_close_purchase_request());
        permission.withValue("travel_document_access_all", details.getTravel_document_access_all());
        permission.withValue("travel_document_personal", details.getTravel_document_personal());
        permission.withValue("travel_document_view_all", details.getTravel_document_view_all());
        permission.withValue("can_archive", details.getCan_archive());

        // Nothing reaches the provider yet. The row is queued only, and it is written when the
        // caller passes the whole list to applyBatch.
        operations.add(permission.build());
    }

    // ─── Methods ─────────────────────────────────────────────────────────────────────

    /**
     * Writes a list of [Company]s into the company provider.
     *
     * @param companyList    List of [Company]s to write.
     * @param resolver       The content resolver to perform operations.
     * @param deleteExisting Whether all existing companies are deleted before writing.
     */
    public static void writeCompanies(ArrayList companyList, ContentResolver resolver, boolean deleteExisting) {
        // Company rows take their companyID from each company's own organization ID. This method
        // takes no company ID parameter, so one call can write rows for several organisations at
        // once.
        ArrayList operations = new ArrayList<>();
        // With deleteExisting set, the delete passes a null selection, which by the
        // ContentResolver convention removes every row the provider maps to that URI, not just one
        // organisation's rows. It runs before the loop and outside the batch, so the table is
        // already empty while the inserts are built.
        if (deleteExisting) {
            resolver.delete(OrganisationContract.contentUri, null, null);
        }
        Iterator iterator = companyList.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Company company = (Company) next;
            // A plain newInsert is used here instead of the CursorValueReader helper, because the
            // companyID value comes from each company object on the next line rather than from a
            // parameter.
            ContentProviderOperation.Builder operation = ContentProviderOperation.newInsert(OrganisationContract.contentUri);
            operation.withValue("companyID", company.getOrganization_id());
            operation.withValue("name", company.getName());
            operation.withValue("role", company.getUser_role());
            operation.withValue("language", company.getLanguage_code());
            operation.withValue("isDefault", company.is_default_org());
            operation.withValue("dateFormat", company.getDate_format());
            operation.withValue("currency_code", company.getCurrency_code());
            operation.withValue("currency_format", company.getCurrency_format());
            operation.withValue("currency_symbol", company.getCurrency_symbol());
            operation.withValue("org_action", company.getOrg_action());
            operation.withValue("version", company.getVersion());
            operation.withValue("price_precision", company.getPrice_precision());
            operation.withValue("user_status", company.getUser_status());
            operation.withValue("user_status_formatted", company.getUser_status_formatted());
            operation.withValue("timezone", company.getTime_zone());
            operation.withValue("time_zone_formatted", company.getTimezone_formatted());
            operation.withValue("country", company.getCountry());
            operation.withValue("field_separator", company.getField_separator());
            operation.withValue("is_quick_setup_completed", company.is_quick_setup_completed());
            operation.withValue("is_trial_period_extended", company.is_trial_period_extended());
            operation.withValue("is_trial_expired", company.is_trial_expired());
            operation.withValue("is_mileage_allowed", company.is_mileage_allowed());
            operation.withValue("is_ec_reporting_enabled", company.is_ec_reporting_enabled());
            operation.withValue("push_notifications_count", company.getPushNotificationsCount());
            operation.withValue("is_auto_scan_allowed", company.is_auto_scan_allowed());
            operation.withValue("is_trip_enabled", company.is_trip_enabled());
            operation.withValue("is_international_trade_enabled", company.is_international_trade_enabled());
            operation.withValue("state_code", company.getState_code());
            operation.withValue("phone", company.getPhone());
            operation.withValue("plan_name", company.getPlan_name());
            operation.withValue("badge_count", company.getBadge_count());
            operation.withValue("is_logo_uploaded", company.is_logo_uploaded());
            operation.withValue("contact_name", company.getContact_name());
            operation.withValue("email", company.getEmail());
            operation.withValue("street_address1", company.getStreet_address1());
            operation.withValue("street_address2", company.getStreet_address2());
            operation.withValue("zip", company.getZip());
            // Each company becomes one queued insert. An empty companyList gives an empty batch;
            // with deleteExisting set, the table then ends up empty.
            operations.add(operation.build());
        }
        // No notifyChange call follows the batch in this writer, unlike most of the others in this
        // class, so observers of the organisation URI get no signal from here.
        applyBatch(resolver, operations);
    }

    /**
     * Writes a list of advance payments into the advance payment provider selected by the entity and flags.
     *
     * @param paymentList      List of [Payment]s to write.
     * @param resolver         The content resolver to perform operations.
     * @param companyID        The current Organization ID.
     * @param isFilterList     Whether the payments are written to the filter table.
     * @param isSearchList     Whether the payments are written to the search table.
     * @param advancePaymentID When not empty, the rows of this advance payment are deleted first.
     * @param entity           The entity type which selects the table group.
     * @param isDelete         Flag used to delete the existing data before writing.
     */
    public static void writeAdvancePayments(ArrayList paymentList, ContentResolver resolver, String companyID, boolean isFilterList, boolean isSearchList, String advancePaymentID, int entity, boolean isDelete) {
        ArrayList operations = new ArrayList<>();
        Uri contract;
        // Entity 144 selects the advance payments group and any other value selects the advance
        // approvals group. Inside each group the filter flag is checked first, then the search
        // flag; with neither, the base table is used. isDelete clears only the table that was
        // chosen. Example: entity 144 with isFilterList false, isSearchList true and isDelete true
        // clears the payments search table and writes to it.
        if (entity == 144) {
            contract = AdvancePaymentsContract.contentUri;
            if (isFilterList) {
                if (isDelete) {
                    AppDelegate.Companion.getInstance().deleteCompanyData(AdvancePaymentsFilterContract.contentUri);
                }
                contract = AdvancePaymentsFilterContract.contentUri;
            } else if (isSearchList) {
                if (isDelete) {
                    AppDelegate.Companion.getInstance().deleteCompanyData(AdvancePaymentsSearchContract.contentUri);
                }
                contract = AdvancePaymentsSearchContract.contentUri;
            } else if (isDelete) {
                AppDelegate.Companion.getInstance().deleteCompanyData(contract);
            }
        } else {
            contract = AdvanceApprovalsContract.contentUri;
            if (isFilterList) {
                if (isDelete) {
                    AppDelegate.Companion.getInstance().deleteCompanyData(AdvanceApprovalsFilterContract.contentUri);
                }
                contract = AdvanceApprovalsFilterContract.contentUri;
            } else if (isSearchList) {
                if (isDelete) {
                    AppDelegate.Companion.getInstance().deleteCompanyData(AdvanceApprovalsSearchContract.contentUri);
                }
                contract = AdvanceApprovalsSearchContract.contentUri;
            } else if (isDelete) {
                AppDelegate.Companion.getInstance().deleteCompanyData(contract);
            }
        }
        // A non-empty advancePaymentID removes that payment's rows from the chosen table before
        // the new rows go in, so a refreshed single payment does not appear twice. This runs even
        // if isDelete has already cleared the table. A null or empty ID skips the delete.
        if (!TextUtils.isEmpty(advancePaymentID)) {
            if (entity == 144) {
                resolver.delete(contract, "advance_payment_id=?", new String[]{advancePaymentID});
            } else {
                resolver.delete(contract, "advance_payment_id=?", new String[]{advancePaymentID});
            }
        }
        // A null paymentList is accepted. The batch is then empty, but notifyChange still runs on
        // the chosen table, so a clear done through isDelete or advancePaymentID still reaches
        // observers.
        if (paymentList != null) {
            Iterator iterator = paymentList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Payment payment = (Payment) next;
                // Each row carries the caller's companyID through the CursorValueReader builder.
                // The fields of the payment are then copied column by column, with formatted and
                // raw values stored side by side.
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
                operation.withValue("advance_payment_id", payment.getAdvance_payment_id());
                operation.withValue("status", payment.getStatus());
                operation.withValue("status_formatted", payment.getStatus_formatted());
                operation.withValue("sub_status", payment.getSub_status());
                operation.withValue("sub_status_formatted", payment.getSub_status_formatted());
                operation.withValue("advance_status", payment.getAdvance_status());
                operation.withValue("advance_status_formatted", payment.getAdvance_status_formatted());
                operation.withValue("date", payment.getDate());
                operation.withValue("date_formatted", payment.getDate_formatted());
                operation.withValue("balance", payment.getBalance());
                operation.withValue("balance_formatted", payment.getBalance_formatted());
                operation.withValue("user_name", payment.getUser_name());
                operation.withValue("user_email", payment.getUser_email());
                operation.withValue("user_photo_url", payment.getUser_photo_url());
                operation.withValue("created_time", payment.getCreated_time());
                operation.withValue("amount", payment.getAmount());
                operation.withValue("amount_formatted", payment.getAmount_formatted());
                operation.withValue("associated_trip", payment.getTrip_number());
                operation.withValue("reference_number", payment.getReference_number());
                operation.withValue("approver_name", payment.getApprover_name());
                operation.withValue("approver_email", payment.getApprover_email());
                operation.withValue("approver_photo_url", payment.getApprover_photo_url());
                operation.withValue("created_by_name", payment.getCreated_by_name());
                operation.withValue("account_name", payment.getAccount_name());
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        // The notification goes to the table that was actually written, which may be a filter or
        // search table rather than the base one. Observers of the other tables in the group get no
        // signal.
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of [Branches] to the branch provider.
     *
     * @param officeList List of branches to be written to provider.
     * @param resolver   The content resolver to perform operations.
     * @param companyID  The current Organization ID.
     */
    public static void writeBranches(ArrayList officeList, ContentResolver resolver, String companyID) {
        ArrayList operations = new ArrayList<>();
        // The branch table is cleared on every call, before the null check on the list. A null
        // officeList therefore leaves the table empty, and the empty batch is still notified.
        Uri contract = BranchesContract.contentUri;
        AppDelegate.Companion.getInstance().deleteCompanyData(contract);
        if (officeList != null) {
            Iterator iterator = officeList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Branches branch = (Branches) next;
                // Branch rows take the model's location ID and location name as branch_id and
                // branch_name. Readers of the branch table see those two columns, not the location
                // field names.
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
                operation.withValue("branch_id", branch.getLocation_id());
                operation.withValue("branch_name", branch.getLocation_name());
                operation.withValue("is_default", branch.is_default());
                operation.withValue("state_code", branch.getState_code());
                operation.withValue("state", branch.getState());
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of autocomplete objects into the autocomplete provider.
     *
     * @param resolver    The content resolver to perform operations.
     * @param itemList    List of [AutocompleteObject]s to write.
     */
    public static void writeAutocompleteObjects(ContentResolver resolver, ArrayList itemList) {
        // This writer takes no company ID and clears nothing first. Each call only adds rows, so
        // rows from earlier calls stay in the autocomplete table.
        ArrayList list = new ArrayList<>();
        Uri uri = ContactsAutocompleteContract.contentUri;
        Iterator iterator = itemList.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            AutocompleteObject item = (AutocompleteObject) next;
            ContentProviderOperation.Builder operation = ContentProviderOperation.newInsert(uri);
            // The companyID comes from AppDelegate's current orgId rather than from a parameter.
            // The rows therefore belong to whichever organisation is active when this runs.
            operation.withValue("companyID", AppDelegate.Companion.getInstance().orgId);
            operation.withValue("id", item.getId());
            operation.withValue("text", item.getText());
            list.add(operation.build());
        }
        // itemList is iterated with no null check, so it must be non-null. An empty list applies
        // an empty batch and still notifies observers of the contacts autocomplete URI.
        applyBatch(resolver, list);
        resolver.notifyChange(uri, null);
    }

    /**
     * Writes a list of [Country] objects into the country provider.
     *
     * @param countryList List of [Country]s which is to be written in the provider.
     * @param resolver    The content resolver to perform operations.
     * @param companyID   The current Organization ID.
     */
    public static void writeCountries(ArrayList countryList, ContentResolver resolver, String companyID) {
        ArrayList operations = new ArrayList<>();
        Uri contract = CountriesContract.contentUri;
        // The delete passes a null selection, so every country row is removed whatever its
        // companyID. Each new row is still stamped with the given companyID.
        resolver.delete(contract, null, null);
        if (countryList != null) {
            Iterator iterator = countryList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Country country = (Country) next;
                // Each country becomes one row holding its id and text. A null list leaves the
                // table empty after the delete, and that empty state is still notified.
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
                operation.withValue("id", country.getId());
                operation.withValue("text", country.getText());
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of [Currency]s into the currency provider.
     *
     * @param currencyList List of [Currency] to write.
     * @param resolver     The content resolver to perform operations.
     * @param companyID    The current Organization ID.
     * @param delete       Flag used to delete the existing data before writing.
     */
    public static void writeCurrencies(ArrayList currencyList, ContentResolver resolver, String companyID, boolean delete) {
        // Clearing is optional and runs before the list is read. With delete false, the new
        // currencies are added beside the rows already stored, so the same currency can be stored
        // more than once across calls.
        if (delete) {
            AppDelegate.Companion.getInstance().deleteCompanyData(CurrencyContract.contentUri);
        }
        ArrayList operations = new ArrayList<>();
        if (currencyList != null) {
            Iterator iterator = currencyList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Currency currency = (Currency) next;
                // Every row carries the caller's companyID. Both the raw and the formatted forms
                // of the currency format and name are kept, so a reader can show either one
                // without converting.
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(CurrencyContract.contentUri, "newInsert(...)", "companyID", companyID);
                operation.withValue("currency_id", currency.getCurrency_id());
                operation.withValue("currency_code", currency.getCurrency_code());
                operation.withValue("currency_symbol", currency.getCurrency_symbol());
                operation.withValue("currency_name", currency.getCurrency_name());
                operation.withValue("currency_format", currency.getCurrency_format());
                operation.withValue("is_base_currency", currency.is_base_currency());
                operation.withValue("exchange_rate", currency.getExchange_rate());
                operation.withValue("effective_date", currency.getEffective_date());
                operation.withValue("cur_decimal_place", currency.getDecimalPlace());
                operation.withValue("currency_format_unformatted", currency.getCurrency_format_unformatted());
                operation.withValue("currency_name_formatted", currency.getCurrency_name_formatted());
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        // Observers of the currency URI are notified even when the list was null and nothing was
        // inserted, so a clear done with delete set is still reported.
        resolver.notifyChange(CurrencyContract.contentUri, null);
    }

    /**
     * Writes all the received custom button items into the custom button provider.
     *
     * @param customButtonData The custom button data to write in the provider.
     * @param resolver         The content resolver to perform operations.
     * @param companyID        The current Organization ID.
     */
    public static void writeCustomButtons(CustomButtonData customButtonData, ContentResolver resolver, String companyID) {
        ArrayList operations = new ArrayList<>();
        // A single table holds the custom buttons of all entity groups. It is cleared on every
        // call, before the null check, so null customButtonData leaves it empty.
        Uri contract = CustomButtonsContract.contentUri;
        AppDelegate.Companion.getInstance().deleteCompanyData(contract);
        if (customButtonData != null) {
            // The groups are added in a fixed order: trip, expense report, employee advance, then
            // purchase request. A null group is skipped. The group itself is not stored as a
            // column here, so telling rows apart relies on the entity_type each button carries.
            ArrayList<CustomButton> trips = customButtonData.getTrip();
            if (trips != null) {
                Iterator iterator = trips.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    CustomButton button = (CustomButton) next;
                    // Each button goes through buildCustomButtonOperation, which returns a
                    // builder. build() is called here before the operation is added to the shared
                    // list.
                    operations.add(buildCustomButtonOperation(button, companyID, contract).build());
                }
            }
            ArrayList<CustomButton> expense_report = customButtonData.getExpense_report();
            if (expense_report != null) {
                Iterator iterator = expense_report.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    CustomButton button = (CustomButton) next;
                    operations.add(buildCustomButtonOperation(button, companyID, contract).build());
                }
            }
            ArrayList<CustomButton> advance = customButtonData.getEmployee_advance();
            if (advance != null) {
                Iterator iterator = advance.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    CustomButton button = (CustomButton) next;
                    operations.add(buildCustomButtonOperation(button, companyID, contract).build());
                }
            }
            ArrayList<CustomButton> purchaseRequest = customButtonData.getPurchase_request();
            if (purchaseRequest != null) {
                Iterator iterator = purchaseRequest.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    CustomButton button = (CustomButton) next;
                    operations.add(buildCustomButtonOperation(button, companyID, contract).build());
                }
            }
        }
        // All four groups go into the provider in one batch, with one notification afterwards,
        // instead of one batch per group.
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of [DropDownValue] to the custom field data.
     * The existing values of the custom field are replaced when new values are given.
     *
     * @param dropDownValues List of [DropDownValue]s to be written.
     * @param resolver       The content resolver to perform operations.
     * @param companyID      The current Organization ID.
     * @param customfieldID  The ID of the custom field mapped to these values.
     */
    public static void writeDropDownValues(ArrayList dropDownValues, ContentResolver resolver, String companyID, String customfieldID) {
        ArrayList operations = new ArrayList<>();
        Uri contract = CustomFieldDropdownValuesContract.contentUri;
        // Old values are deleted only when the new list has at least one entry. A null or empty
        // list leaves the field's stored dropdown values in place. The delete is limited to this
        // company and custom field, so other fields keep their values. Example: three new values
        // for field F1 delete F1's old rows and insert three rows.
        if ((dropDownValues != null ? dropDownValues.size() : 0) > 0) {
            resolver.delete(contract, "companyID=? AND customfield_id=?", new String[]{companyID, customfieldID});
            resolver.notifyChange(contract, null);
        }
        if (dropDownValues != null) {
            Iterator iterator = dropDownValues.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                DropDownValue dropDownValue = (DropDownValue) next;
                // Each value row carries companyID through the CursorValueReader builder. The
                // order number and the display name come from the DropDownValue itself.
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
                // The customfield_id comes from the caller, not from the value object, and it is
                // what links each value row back to its field.
                operation.withValue("customfield_id", customfieldID);
                operation.withValue("order_val", dropDownValue.getOrder());
                operation.withValue("value", dropDownValue.getName());
                operations.add(operation.build());
            }
        }
        // When there is nothing to insert, the empty batch is still applied and notified. Together
        // with the notify after the delete, observers can see two change signals from one call.
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of department objects to provider.
     *
     * @param deptDetailsList List of [Department]s which are to be written to the provider.
     * @param resolver        The content resolver to perform operations.
     * @param companyID       The current Organization ID.
     * @param isDraftDetails  Whether the data should be written to draft mode.
     * @param isfrom          Whether the existing departments are kept instead of being deleted.
     */
    public static void writeDepartments(ArrayList deptDetailsList, ContentResolver resolver, String companyID, boolean isDraftDetails, boolean isfrom) {
        ArrayList operations = new ArrayList<>();

        // Department rows go to the department table unless draft details are requested, in which
        // case they go to the user department search table.
        Uri contract =  DepartmentContract.contentUri;

        // The draft path never clears anything. Otherwise the department table is cleared only
        // when isfrom is false and the list is non-empty, so an empty response keeps the stored
        // departments. The list is read for its size and iterated with no null check, so it must
        // be non-null.
        if (isDraftDetails) {
            contract = UserDeptSearchContract.contentUri;
        }else if(!isfrom && deptDetailsList.size() > 0){
            AppDelegate.Companion.getInstance().deleteCompanyData(contract);
        }

        // The raw list is cast to a Department list for the loop. Each element must therefore be a
        // Department, or the loop throws ClassCastException.
        for (Department departments : (ArrayList<Department>) deptDetailsList) {
            ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
            operation.withValue("dept_id", departments.getDeptId());
            operation.withValue("dept_name", departments.getDeptName());
            operation.withValue("description", departments.getDescription());
            operation.withValue("dept_head_id", departments.getDeptHeadId());
            operation.withValue("dept_head_name", departments.getDeptHeadName());
            operation.withValue("dept_code", departments.getDeptCode());
            operations.add(operation.build());
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of [ExpenseQuery]s into the engine capacity provider.
     *
     * @param engineCapacityList List of [ExpenseQuery]s to write.
     * @param resolver           The content resolver to perform operations.
     * @param companyID          The current Organization ID.
     */
    public static void writeEngineCapacities(ArrayList engineCapacityList, ContentResolver resolver, String companyID) {
        ArrayList operations = new ArrayList<>();
        if (engineCapacityList != null) {
            Iterator iterator = engineCapacityList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // The list may mix two element types. EngineCapacity elements provide their own
                // capacity and formatted capacity. Every other element is cast to ExpenseQuery,
                // whose searchText and sortBy fill the same two columns, so an element of any
                // third type throws ClassCastException. No delete runs first, so each call adds
                // rows.
                if (next instanceof EngineCapacity) {
                    // The edit page's engine capacity ranges carry the same two values by name.
                    EngineCapacity range = (EngineCapacity) next;
                    ContentProviderOperation.Builder rangeOperation = CursorValueReader.newInsertWithValue(EngineTypeListContract.contentUri, "newInsert(...)", "companyID", companyID);
                    rangeOperation.withValue("engine_capacity", range.engineCapacity);
                    rangeOperation.withValue("engine_capacity_formatted", range.engineCapacityFormatted);
                    operations.add(rangeOperation.build());
                    // continue skips the ExpenseQuery cast below for this element, which is
                    // already fully handled.
                    continue;
                }
                // The non-range path writes into the same engine type list table and the same two
                // columns as the range path, so readers cannot tell the two sources apart.
                ExpenseQuery query = (ExpenseQuery) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(EngineTypeListContract.contentUri, "newInsert(...)", "companyID", companyID);
                operation.withValue("engine_capacity", query.searchText);
                operation.withValue("engine_capacity_formatted", query.sortBy);
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        // One batch holds both kinds of rows. Observers of the engine type list URI are notified
        // once, even for a null or empty list.
        resolver.notifyChange(EngineTypeListContract.contentUri, null);
    }

    /**
     * Writes a list of [ExpenseCategory]s into the expense category provider.
     *
     * @param categoryList        List of [ExpenseCategory]s to write.
     * @param resolver            The content resolver to perform operations.
     * @param companyID           The current Organization ID.
     * @param isForDraftMode      Whether the details are to be written to draft provider.
     * @param isFallBackAccount   Whether the category is written to fallback account provider.
     * @param shouldShowAccountCode Whether the account code is to be returned with the name of the category.
     * @param policyID            The policy ID to which the categories are connected.
     */
    public static void writeExpenseCategories(ArrayList categoryList, ContentResolver resolver, String companyID, boolean isForDraftMode, boolean isFallBackAccount, boolean shouldShowAccountCode, String policyID) {
        ArrayList operations = new ArrayList<>();
        if (categoryList != null) {
            Iterator iterator = categoryList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ExpenseCategory category = (ExpenseCategory) next;
                // The target is chosen per category, but from flags that do not change inside the
                // loop, so every row goes to the same table. Draft mode wins over fallback, and
                // with neither flag the base expense category URI is used. A plain newInsert is
                // used, so companyID is set on its own below.
                ContentProviderOperation.Builder operation = ContentProviderOperation.newInsert(ExpenseUri.contentUri);
                if (isForDraftMode) {
                    operation = ContentProviderOperation.newInsert(ExpenseCategoriesFilterContract.contentUri);
                } else if (isFallBackAccount) {
                    operation = ContentProviderOperation.newInsert(ExpenseCategoriesListContract.contentUri);
                }
                // companyID must be set here because the builder came from a plain newInsert
                // rather than from the CursorValueReader helper used by most other writers.
                operation.withValue("companyID", companyID);
                operation.withValue("category_id", category.getCategory_id());
                operation.withValue("category_name", category.getCategory_name());
                operation.withValue("category_desc", category.getDescription());
                operation.withValue("is_mileage", category.is_mileage());
                operation.withValue("is_custom", category.is_custom());
                operation.withValue("category_icon", category.getCategory_icon());
                operation.withValue("can_override_settings", category.getCan_override_settings());
                operation.withValue("is_maximum_amount_required", category.is_maximum_amount_required());
                operation.withValue("maximum_allowed_amount", category.getMaximum_allowed_amount());
                operation.withValue("maximum_allowed_amount_formatted", category.getMaximum_allowed_amount_formatted());
                operation.withValue("is_description_required", category.is_description_required());
                operation.withValue("is_receipt_required", category.is_receipt_required());
                operation.withValue("receipt_required_amount", category.getReceipt_required_amount());
                operation.withValue("receipt_required_amount_formatted", category.getReceipt_required_amount_formatted());
                operation.withValue("can_show", category.getCan_show());
                operation.withValue("parent_account_id", category.getParent_account_id());
                operation.withValue("depth", category.getDepth());
                operation.withValue("is_child_present", category.is_child_present());
                operation.withValue("page_layout_id", category.getPage_layout_id());
                // Every category in the call gets the same caller-given policy ID. This ties the
                // categories to one policy instead of taking a policy value from each category.
                operation.withValue("policy_id", policyID);
                operation.withValue("is_disabled_master", category.is_disabled_master());
                operation.withValue("is_attendee_enabled", category.is_attendee_enabled());
                // claim_types is stored as the text of a JSON object. A null claim list gives an
                // object whose claim_types key holds an empty array. Any exception during
                // conversion is caught, and the column is then left out of this row instead of
                // failing the write.
                JSONObject claimTypesJson = new JSONObject();
                try {
                    if (category.getClaim_types() != null) {
                        ArrayList<ClaimType> claimTypes = category.getClaim_types();
                        if (claimTypes != null) {
                            claimTypesJson.put("claim_types", ExpenseUtil.claimTypesToJson(claimTypes));
                        }
                    } else {
                        claimTypesJson.put("claim_types", new JSONArray());
                    }
                    operation.withValue("claim_types", claimTypesJson.toString());
                } catch (Exception unused) {
                }
                // The display name gets the GL code as a prefix only when the flag is set and the
                // code is non-empty. Example: code 6100 with name Travel gives "6100 - Travel"; an
                // empty code gives just "Travel". The column is always set, so readers can use it
                // without checking the flag.
                if (shouldShowAccountCode && !TextUtils.isEmpty(category.getGl_code())) {
                    operation.withValue("category_name_with_accountcode", category.getGl_code() + " - " + category.getCategory_name());
                } else {
                    operation.withValue("category_name_with_accountcode", category.getCategory_name());
                }
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        // Observers of the base category URI are notified whichever table got the rows, including
        // the filter and list tables chosen above.
        resolver.notifyChange(ExpenseUri.contentUri, null);
    }

    /**
     * Writes a list of custom field data object to provider, together with their dependencies,
     * dropdown values and multi-select values.
     *
     * @param pageLayoutID     The ID of the page layout to be assigned to the custom fields.
     * @param customFieldsList List of [CustomField]s to write to provider.
     * @param resolver         The content resolver to perform operations.
     * @param companyID        The current Organization ID.
     * @param isDeletePageData Whether all the existing custom fields are to be deleted.
     * @param isEnabled        Whether the field's own enabled and mandatory flags are used as they are;
     *                         the existing fields of a non-default page layout are then replaced.
     */
    public static void writeCustomFields(String pageLayoutID, ArrayList customFieldsList, ContentResolver resolver, String companyID, boolean isDeletePageData, boolean isEnabled) {
        ArrayList operations = new ArrayList<>();
        ArrayList childList = new ArrayList<>();
        Uri contract = CustomFieldConfigContract.contentUri;
        Uri childContract = DependencyFieldConfigContract.contentUri;

        // The dependency table is cleared on every call, before any field is looked at. It is then
        // refilled only from fields in this list that have dependents, so dependency rows from
        // earlier calls do not survive.
        AppDelegate.Companion.getInstance().deleteCompanyData(childContract);
        // isDeletePageData clears the whole custom field table through deleteCompanyData.
        // Otherwise, when isEnabled is set and the layout is not "default", only this company's
        // rows for this layout are deleted. With isEnabled false, or for the default layout,
        // stored fields remain and the new rows are added beside them. pageLayoutID must be
        // non-null on that branch, because equals is called on it.
        if (isDeletePageData) {
            AppDelegate.Companion.getInstance().deleteCompanyData(contract);
        } else if (isEnabled && !pageLayoutID.equals("default")) {
            resolver.delete(contract, "companyID=? AND page_layout_id=?", new String[]{companyID, pageLayoutID});
            resolver.notifyChange(contract, null);
        }

        if (customFieldsList != null) {
            Iterator iterator = customFieldsList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                CustomField customField = (CustomField) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
                operation.withValue("customfield_id", customField.getCustomfield_id());
                operation.withValue("index_no", customField.getIndex());
                operation.withValue("is_active", customField.is_active());
                operation.withValue("data_type", customField.getData_type());
                operation.withValue("show_in_all_pdf", customField.getShow_in_all_pdf());
                operation.withValue("label", customField.getLabel());
                operation.withValue("value", customField.getValue());
                operation.withValue("field_name", customField.getField_name());
                operation.withValue("default_value", customField.getDefault_value());
                operation.withValue("default_value_label", customField.getDefault_value_label());
                // Every field row gets the caller's page layout ID, not a value read from the
                // field. The page-scoped delete above depends on this value matching.
                operation.withValue("page_layout_id", pageLayoutID);
                operation.withValue("value_formatted", customField.getValue_formatted());
                operation.withValue("lookup_field", customField.getLookup_field());
                operation.withValue("placeholder", customField.getPlaceholder());
                operation.withValue("option_value", customField.getOptionValue());
                operation.withValue("option_label", customField.getOptionLabel());
                operation.withValue("has_more_page", customField.getHasMorePage());
                DependencyDetails dependencyDetails = customField.getDependencyDetails();
                ArrayList<DependentColumnList> dependentColumnList;
                // dependentSize is zero when the dependency details or their column list are null.
                // That skips the whole dependency block, including the has_dependent_parent flag.
                int dependentSize = (dependencyDetails != null && (dependentColumnList = dependencyDetails.getDependentColumnList()) != null)
                        ? dependentColumnList.size() : 0;

                if (dependentSize > 0) {
                    DependencyDetails dep = customField.getDependencyDetails();
                    // empty_lookup_search and has_dependent_parent are set only for fields with at
                    // least one dependent column. Rows for other fields leave these columns unset.
                    Boolean emptyLookupSearch = dep != null ? Boolean.valueOf(dep.getEmptyLookupSearch()) : null;
                    operation.withValue("empty_lookup_search", emptyLookupSearch);
                    operation.withValue("has_dependent_parent", true);

                    ArrayList<DependentColumnList> depList;
                    IntRange range = null;
                    if (customField.getDependencyDetails() != null && (depList = customField.getDependencyDetails().getDependentColumnList()) != null) {
                        // getIndices gives the inclusive range from 0 to size minus 1, and the
                        // loop below walks it from first to last. Example: three dependent columns
                        // give indices 0, 1 and 2, and the loop breaks right after writing index
                        // 2.
                        range = CollectionsKt.getIndices(depList);
                    }
                    int index = range.getFirst();
                    int lastIndex = range.getLast();
                    if (index <= lastIndex) {
                        while (true) {
                            // Each dependency row links this field, by its placeholder, to the
                            // field it depends on and to the parameter name used for that link.
                            // The two lookups below repeat the null checks for each index before
                            // reading the column entry.
                            ContentProviderOperation.Builder operationChild = CursorValueReader.newInsertWithValue(childContract, "newInsert(...)", "companyID", companyID);
                            operationChild.withValue("child_custom_field", customField.getPlaceholder());
                            ArrayList<DependentColumnList> colList;
                            DependentColumnList dependentColumn;
                            String dependentOn;
                            if (customField.getDependencyDetails() != null
                                    && (colList = customField.getDependencyDetails().getDependentColumnList()) != null
                                    && (dependentColumn = colList.get(index)) != null) {
                                dependentOn = dependentColumn.getDependentOn();
                            } else {
                                dependentOn = null;
                            }
                            operationChild.withValue("parent_custom_field", dependentOn);
                            String paramName;
                            if (customField.getDependencyDetails() != null
                                    && (colList = customField.getDependencyDetails().getDependentColumnList()) != null
                                    && (dependentColumn = colList.get(index)) != null) {
                                paramName = dependentColumn.getParamName();
                            } else {
                                paramName = null;
                            }
                            operationChild.withValue("param_name", paramName);
                            childList.add(operationChild.build());
                            // The end check comes before the increment, so the last index is
                            // written and the loop ends without stepping past the range.
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                    // Dependency rows are applied for each field right away. childList is then
                    // cleared, so the next field starts with an empty list. These rows reach the
                    // provider before any field row, because the field rows are applied only after
                    // the outer loop.
                    applyBatch(resolver, childList);
                    resolver.notifyChange(childContract, null);
                    childList.clear();
                }

                if ("external_lookup".equals(customField.getData_type())) {
                    // External lookups get an autocomplete path built from their ID. Example:
                    // custom field ID 42 gives /entitylist?per_page=50&lookup_field_id=42. The
                    // setter changes the model object itself, so the caller also sees the new URL
                    // afterwards.
                    customField.setAutocomplete_url("/entitylist?per_page=50&lookup_field_id=" + customField.getCustomfield_id());
                }
                if ("lookup".equals(customField.getData_type())) {
                    customField.setAutocomplete_url(customField.getAutocomplete_url());
                }
                operation.withValue("autocomplete_url", customField.getAutocomplete_url());
                // With isEnabled set, the field's own flags are stored unchanged. Otherwise the
                // global settings are merged in: enabled only when both the field flag and the
                // global flag are true, and mandatory when either is true. Example: enabled true,
                // global enabled false, mandatory false and global mandatory true store is_enabled
                // false and is_mandatory true.
                if (isEnabled) {
                    operation.withValue("is_enabled", customField.is_enabled());
                    operation.withValue("is_mandatory", customField.is_mandatory());
                } else {
                    boolean enabled = customField.is_enabled();
                    boolean globalEnabled = customField.is_global_enabled();
                    operation.withValue("is_enabled", enabled && globalEnabled);
                    boolean mandatory = customField.is_mandatory();
                    boolean globalMandatory = customField.is_global_mandatory();
                    operation.withValue("is_mandatory", mandatory || globalMandatory);
                }
                if ("dropdown".equals(customField.getData_type())) {
                    if (customField.getValues() != null) {
                        // Dropdown values are written by writeDropDownValues in a separate batch
                        // that is applied at once, so they reach the provider before this field's
                        // own row.
                        writeDropDownValues(customField.getValues(), resolver, companyID, customField.getCustomfield_id());
                    }
                } else if ("multiselect".equals(customField.getData_type())) {
                    if (customField.getValues() != null) {
                        writeDropDownValues(customField.getValues(), resolver, companyID, customField.getCustomfield_id());
                    }
                    // Multiselect fields store their dropdown options like dropdown fields. They
                    // also store the selected values in a separate table, using the same replace
                    // rule: the field's stored selections are deleted only when the new list is
                    // non-empty.
                    if (customField.getMs_value() != null) {
                        ArrayList<String> multiSelect = customField.getMs_value();
                        String customfieldId = customField.getCustomfield_id();
                        ArrayList multiSelectOperations = new ArrayList<>();
                        Uri multiSelectContract = CustomFieldMultiSelectValuesContract.contentUri;
                        if ((multiSelect != null ? multiSelect.size() : 0) > 0) {
                            resolver.delete(multiSelectContract, "companyID=? AND customfield_id=?", new String[]{companyID, customfieldId});
                            resolver.notifyChange(multiSelectContract, null);
                        }
                        if (multiSelect != null) {
                            Iterator multiSelectIterator = multiSelect.iterator();
                            while (multiSelectIterator.hasNext()) {
                                Object nextValue = multiSelectIterator.next();
                                String value = (String) nextValue;
                                ContentProviderOperation.Builder multiSelectOperation = CursorValueReader.newInsertWithValue(multiSelectContract, "newInsert(...)", "companyID", companyID);
                                multiSelectOperation.withValue("customfield_id", customfieldId);
                                multiSelectOperation.withValue("value", value);
                                multiSelectOperations.add(multiSelectOperation.build());
                            }
                        }
                        // The selected-value batch for this field is applied and notified
                        // immediately, even when the list is empty, before the loop moves on.
                        applyBatch(resolver, multiSelectOperations);
                        resolver.notifyChange(multiSelectContract, null);
                    }
                }
                // The field row is queued only after its dependency rows, dropdown values and
                // selected values are already in the provider.
                operations.add(operation.build());
            }
        }
        // All field rows are applied together in one batch at the end. A failure here leaves the
        // nested writes from earlier fields in place.
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of custom field values to expense.
     *
     * @param customFields      List of [CustomField]s.
     * @param resolver          The content resolver.
     * @param companyID         The current Organization ID.
     * @param expenseID         The current Expense ID.
     * @param uniqueOfflineRefID Unique offline reference ID for the data.
     */
    public static void writeCustomFieldValues(List customFields, ContentResolver resolver, String companyID, String expenseID, String uniqueOfflineRefID) {
        ArrayList operations = new ArrayList<>();
        Uri contract = CustomFieldValuesContract.contentUri;
        // Stored values are replaced only when new ones are given; a null or empty list leaves
        // them in place. The delete key depends on whether the expense has a server ID: an empty
        // expenseID deletes by unique_offline_ref_id, otherwise by expense_id. Example: an offline
        // expense with ref R and no ID deletes this company's rows for R.
        if ((customFields != null ? customFields.size() : 0) > 0) {
            if (TextUtils.isEmpty(expenseID)) {
                resolver.delete(contract, "companyID=? AND unique_offline_ref_id=?", new String[]{companyID, uniqueOfflineRefID});
                resolver.notifyChange(contract, null);
            } else {
                resolver.delete(contract, "companyID=? AND expense_id=?", new String[]{companyID, expenseID});
                resolver.notifyChange(contract, null);
            }
        }
        if (customFields != null) {
            Iterator iterator = customFields.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                CustomField customField = (CustomField) next;
                // A plain newInsert is used, and companyID is set among the other values below
                // instead of through the CursorValueReader helper.
                ContentProviderOperation.Builder operation = ContentProviderOperation.newInsert(contract);
                operation.withValue("label", customField.getLabel());
                operation.withValue("custom_field_value", customField.getValue());
                operation.withValue("value_formatted", customField.getValue_formatted());
                operation.withValue("expense_id", expenseID);
                operation.withValue("companyID", companyID);
                operation.withValue("customfield_id", customField.getCustomfield_id());
                operation.withValue("unique_offline_ref_id", uniqueOfflineRefID);
                operation.withValue("data_type", customField.getData_type());
                // Only multiselect fields get multi_select_value, built by the field's own JSON
                // conversion. Rows of other data types leave that column unset.
                if ("multiselect".equals(customField.getData_type())) {
                    operation.withValue("multi_select_value", customField.convertMultiSelectValueToJson());
                }
                operations.add(operation.build());
            }
        }
        // The batch and the notification run even for a null list, after the conditional delete
        // above.
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of expense line items into the expense line item provider.
     *
     * @param lineItems          List of [ExpenseLineItem]s to write.
     * @param resolver           The content resolver.
     * @param companyID          The current Organization ID.
     * @param expenseID          Current expense ID.
     * @param uniqueOfflineRefID Unique offline reference ID for the expense.
     * @param isReceiptLineItems Whether the line items are receipt line items.
     */
    public static void writeExpenseLineItems(ArrayList lineItems, ContentResolver resolver, String companyID, String expenseID, String uniqueOfflineRefID, boolean isReceiptLineItems) {
        ArrayList operations = new ArrayList<>();
        Uri lineItemContract = ItemizationContract.contentUri;
        // With a null or empty list, nothing is deleted or inserted. The empty batch is still
        // applied and notified, so stored line items stay.
        if (lineItems != null && !lineItems.isEmpty()) {
            // The loop walks indices rather than elements, because the index is also the fallback
            // item order further down.
            IntIterator indexIterator = CollectionsKt.getIndices(lineItems).iterator();
            while (indexIterator.hasNext()) {
                int index = indexIterator.nextInt();
                ExpenseLineItem expenseLineItem = (ExpenseLineItem) lineItems.get(index);
                ContentProviderOperation.Builder operation = ContentProviderOperation.newInsert(lineItemContract);
                // The delete runs once per item inside the loop, with the same arguments each
                // time. The inserts are applied only after the loop, so the repeated deletes
                // remove nothing new. Receipt and regular line items are kept apart by
                // is_receipt_line_items "1" or "0", so writing one kind leaves the other alone.
                // The key is expense_id when present, otherwise unique_offline_ref_id.
                if (isReceiptLineItems) {
                    if (TextUtils.isEmpty(expenseID)) {
                        resolver.delete(lineItemContract, "companyID=? AND unique_offline_ref_id=? AND is_receipt_line_items=?", new String[]{companyID, uniqueOfflineRefID, "1"});
                        resolver.notifyChange(lineItemContract, null);
                    } else {
                        resolver.delete(lineItemContract, "companyID=? AND expense_id=? AND is_receipt_line_items=?", new String[]{companyID, expenseID, "1"});
                        resolver.notifyChange(lineItemContract, null);
                    }
                } else if (TextUtils.isEmpty(expenseID)) {
                    resolver.delete(lineItemContract, "companyID=? AND unique_offline_ref_id=? AND is_receipt_line_items=?", new String[]{companyID, uniqueOfflineRefID, "0"});
                    resolver.notifyChange(lineItemContract, null);
                } else {
                    resolver.delete(lineItemContract, "companyID=? AND expense_id=? AND is_receipt_line_items=?", new String[]{companyID, expenseID, "0"});
                    resolver.notifyChange(lineItemContract, null);
                }
                operation.withValue("companyID", companyID);
                operation.withValue("expense_id", expenseID);
                operation.withValue("line_item_id", expenseLineItem.getLineItemID());
                operation.withValue("category_id", expenseLineItem.getCategoryID());
                operation.withValue("category", expenseLineItem.getCategoryName());
                // A missing item order falls back to the item's list position, as a string.
                // Example: the third item with no order stores "2", while an item with its own
                // order keeps it.
                operation.withValue("item_order", expenseLineItem.getItemOrder() != null ? expenseLineItem.getItemOrder() : String.valueOf(index));
                operation.withValue("item_total_inclusive_of_tax", expenseLineItem.getItem_total_inclusive_of_tax());
                operation.withValue("item_total_inclusive_of_tax_formatted", expenseLineItem.getItem_total_inclusive_of_tax_formatted());
                operation.withValue("description", expenseLineItem.getItemDescription());
                operation.withValue("tax_id", expenseLineItem.getTax_id());
                operation.withValue("tax_name", expenseLineItem.getTax_name());
                operation.withValue("tax_amount", expenseLineItem.getItemTax_amount());
                operation.withValue("tax_amount_formatted", expenseLineItem.getItemTax_amount_formatted());
                operation.withValue("amount", expenseLineItem.getItemAmount());
                operation.withValue("amount_formatted", expenseLineItem.getItemAmountFormatted());
                operation.withValue("tax_type", expenseLineItem.getItemTax_type());
                operation.withValue("tax_percentage", expenseLineItem.getItemTax_percentage());
                operation.withValue("item_offline_id", expenseLineItem.getSaveItemTime());
                operation.withValue("policy_violated", expenseLineItem.isPolicyViolated());
                operation.withValue("policy_violations", expenseLineItem.getPolicyViolations());
                operation.withValue("unique_offline_ref_id", uniqueOfflineRefID);
                operation.withValue("tax_exemption_code", expenseLineItem.getTaxExemptionCode());
                operation.withValue("tax_exemption_id", expenseLineItem.getTax_exemption_id());
                operation.withValue("hsn_or_sac", expenseLineItem.getHsnOrSac());
                operation.withValue("itc_eligibility", expenseLineItem.getIneligible_for_ITC());
                operation.withValue("product_type", expenseLineItem.getProduct_type());
                operation.withValue("date", expenseLineItem.getDate());
                operation.withValue("date_formatted", expenseLineItem.getDate_formatted());
                // The receipt flag is stored on every row, so the per-kind deletes above can tell
                // the two kinds of line items apart.
                operation.withValue("is_receipt_line_items", isReceiptLineItems);
                operation.withValue("split_type", expenseLineItem.getSplitType());
                // Tags for each line item are written at once through writeReportingTagValues.
                // They are keyed by expense ID when there is one, otherwise by offline ref ID,
                // with the other key passed as an empty string. The line item ID limits that
                // writer's delete to this item's tags.
                if (expenseLineItem.getTags() != null) {
                    if (!TextUtils.isEmpty(expenseID)) {
                        writeReportingTagValues(expenseLineItem.getTags(), resolver, companyID, expenseID, "", expenseLineItem.getLineItemID());
                    } else {
                        writeReportingTagValues(expenseLineItem.getTags(), resolver, companyID, "", uniqueOfflineRefID, expenseLineItem.getLineItemID());
                    }
                }
                // Attendees are stored as the text of a JSON object. With no attendees the column
                // still gets an empty object. A JSONException is caught and leaves the column
                // unset for this row.
                try {
                    JSONObject attendeeJson = new JSONObject();
                    if (expenseLineItem.getAttendeesManagement() != null) {
                        ArrayList<AttendeesDetails> attendees = expenseLineItem.getAttendeesManagement();
                        attendeeJson.put("attendees", ExpenseUtil.attendeesManagementToJson(attendees));
                    }
                    operation.withValue("attendees_management_json", attendeeJson.toString());
                } catch (JSONException unused) {
                }
                operations.add(operation.build());
            }
        }
        // All line item rows for this call are applied in one batch, after every tag write made
        // inside the loop.
        applyBatch(resolver, operations);
        resolver.notifyChange(lineItemContract, null);
    }

    /**
     * Replaces the block-on-creation setting and mileage category of a policy.
     *
     * @param categoryDetails The mileage category details.
     * @param resolver        The content resolver.
     * @param companyID       The current Organization ID.
     */
    public static void writeMileageCategory(ExpensePreferences categoryDetails, ContentResolver resolver, String companyID) {
        Uri contract = ExpensePreferenceContract.contentUri;
        // The stored preferences row for one policy is replaced: rows whose policy_id equals the
        // payee field are deleted, then one new row is inserted. categoryDetails must be non-null,
        // because its field is read with no check.
        resolver.delete(contract, "policy_id=?", new String[]{categoryDetails.payee});
        ArrayList operations = new ArrayList<>();
        ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
        // The three values come from splitEnabled, payee and createdByName in turn. payee is both
        // the delete key above and the stored policy_id, so the two must change together.
        operation.withValue("is_block_on_creation_rule_configured", categoryDetails.splitEnabled);
        operation.withValue("policy_id", categoryDetails.payee);
        operation.withValue("mileage_category_id", categoryDetails.createdByName);
        operations.add(operation.build());
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Method for writing reporting tag values into provider.
     * Only tags with a selected option are written.
     *
     * @param reportingTagDetails List of [ReportingTagDetails]s.
     * @param resolver          The content resolver.
     * @param companyID         The current Organization ID.
     * @param expenseID         The current Expense ID.
     * @param uniqueOfflineRefID Unique offline reference ID.
     * @param lineItemID        The ID of the line item to which the tags are attached.
     */
    public static void writeReportingTagValues(List reportingTagDetails, ContentResolver resolver, String companyID, String expenseID, String uniqueOfflineRefID, String lineItemID) {
        ArrayList operations = new ArrayList<>();
        Uri contract = ExpReportingTagValuesContract.contentUri;
        // The delete selection is built from the keys that are present, with the arguments added
        // in the same order as the placeholders. Example: an empty expenseID with line item L1
        // gives "companyID=? AND unique_offline_ref_id=? AND item_id=?" with arguments companyID,
        // the ref ID and L1. A non-empty expenseID with no line item ID gives "companyID=? AND
        // expense_id=?".
        StringBuilder where = new StringBuilder("companyID=? AND ");
        ArrayList<String> whereArgs = new ArrayList<>();
        whereArgs.add(companyID);
        if (TextUtils.isEmpty(expenseID)) {
            where.append("unique_offline_ref_id=?");
            whereArgs.add(uniqueOfflineRefID);
        } else {
            where.append("expense_id=?");
            whereArgs.add(expenseID);
        }
        // Without a line item ID the delete is not limited to one item, so every tag row of that
        // expense or offline ref is removed, including rows for line items.
        if (!TextUtils.isEmpty(lineItemID)) {
            where.append(" AND item_id=?");
            whereArgs.add(lineItemID);
        }
        // This delete runs even when the new list is null or empty, unlike the custom field
        // writers. Passing no tags therefore clears the stored ones for that key.
        resolver.delete(contract, where.toString(), whereArgs.toArray(new String[0]));
        resolver.notifyChange(contract, null);
        if (reportingTagDetails != null) {
            Iterator iterator = reportingTagDetails.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ReportingTagDetails tag = (ReportingTagDetails) next;
                // Tags with no selected option are skipped, so the table only ever holds chosen
                // values.
                if (!TextUtils.isEmpty(tag.getSeleced_tag_option_id())) {
                    // This builder is seeded with expense_id instead of companyID; companyID is
                    // then set on the next line. Both the expense ID and the offline ref ID are
                    // stored, which the two delete keys above rely on.
                    ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "expense_id", expenseID);
                    operation.withValue("companyID", companyID);
                    operation.withValue("unique_offline_ref_id", uniqueOfflineRefID);
                    operation.withValue("item_id", lineItemID);
                    operation.withValue("tag_id", tag.getTag_id());
                    operation.withValue("tag_name", tag.getTag_name());
                    operation.withValue("tag_option_id", tag.getSeleced_tag_option_id());
                    operation.withValue("tag_option_name", tag.getSeleced_tag_option_name());
                    operations.add(operation.build());
                }
            }
        }
        // The change is notified twice, once after the delete and once here, even when no row
        // passed the selected-option check.
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of expense reports into the report provider selected by the entity and flags.
     *
     * @param entity         The entity type which selects the table group.
     * @param expenseReports List of [ExpenseReportDetails]s.
     * @param resolver       The content resolver.
     * @param companyID      The current Organization ID.
     * @param isFilterList   Whether the reports are written to the filter table.
     * @param isSearchList   Whether the reports are written to the search table.
     * @param checkExisting  For the details table, whether the reports are written only when all of them already exist.
     * @param isDelete       Flag used to delete the existing data before writing.
     */
    public static void writeExpenseReports(int entity, List expenseReports, ContentResolver resolver, String companyID, boolean isFilterList, boolean isSearchList, boolean checkExisting, boolean isDelete) {
        ArrayList operations = new ArrayList<>();
        // shouldNotify controls both applyBatch and notifyChange at the end. It starts true, and
        // only the details path can turn it off.
        boolean shouldNotify = true;
        Uri contract;
        // Entity 47 (approvals) selects the approvals tables, entity 176 selects the details table,
        // and any other value (the user's reports, 4) selects the reports tables.
        if (entity != 47) {
            if (entity != 176) {
                contract = ExpenseReportsContract.contentUri;
                if (isFilterList) {
                    if (isDelete) {
                        AppDelegate.Companion.getInstance().deleteCompanyData(ExpenseReportsFilterContract.contentUri);
                    }
                    contract = ExpenseReportsFilterContract.contentUri;
                } else if (isSearchList) {
                    if (isDelete) {
                        AppDelegate.Companion.getInstance().deleteCompanyData(ExpenseReportsSearchContract.contentUri);
                    }
                    contract = ExpenseReportsSearchContract.contentUri;
                } else if (isDelete) {
                    AppDelegate.Companion.getInstance().deleteCompanyData(contract);
                }
            } else {
                contract = ExpenseReportsContract.contentUri;
                // On the details path with checkExisting, each report is first looked up by
                // companyID and report ID. If any report has no row yet, nothing from this call is
                // written. Example: three reports of which two are stored leave the table
                // unchanged. Without checkExisting the table is cleared instead. The filter,
                // search and isDelete flags are ignored on this path.
                if (checkExisting) {
                    Iterator iterator = expenseReports.iterator();
                    shouldNotify = true;
                    while (iterator.hasNext()) {
                        ExpenseReportDetails report = (ExpenseReportDetails) iterator.next();
                        Cursor cursor = resolver.query(contract, null, "companyID=? AND report_id=?", new String[]{companyID, report.getReport_id()}, null);
                        // A null cursor does not count as a missing report. Only a cursor with no
                        // first row turns shouldNotify off.
                        if (cursor != null && !cursor.moveToFirst()) {
                            shouldNotify = false;
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else {
                    // The details path without checkExisting clears the base reports table every
                    // time, regardless of isDelete.
                    AppDelegate.Companion.getInstance().deleteCompanyData(contract);
                }
            }
        } else {
            contract = ExpenseApprovalsContract.contentUri;
            if (isFilterList) {
                if (isDelete) {
                    AppDelegate.Companion.getInstance().deleteCompanyData(ExpenseApprovalsFilterContract.contentUri);
                }
                contract = ExpenseApprovalsFilterContract.contentUri;
            } else if (isSearchList) {
                if (isDelete) {
                    AppDelegate.Companion.getInstance().deleteCompanyData(ExpenseApprovalsSearchContract.contentUri);
                }
                contract = ExpenseApprovalsSearchContract.contentUri;
            } else if (isDelete) {
                AppDelegate.Companion.getInstance().deleteCompanyData(contract);
            }
        }
        // The same insert is used for every path. The list is iterated with no null check, so it
        // must be non-null even when shouldNotify later drops the batch.
        for (ExpenseReportDetails report : (List<ExpenseReportDetails>) expenseReports) {
            ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
            operation.withValue("report_id", report.getReport_id());
            operation.withValue("report_name", report.getReport_name());
            // report_to takes the end date and report_from takes the start date. Readers that want
            // a date range should pair the columns that way.
            operation.withValue("report_to", report.getEnd_date());
            operation.withValue("report_to_formatted", report.getEnd_date_formatted());
            operation.withValue("report_from", report.getStart_date());
            operation.withValue("report_from_formatted", report.getStart_date_formatted());
            operation.withValue("status", report.getStatus());
            operation.withValue("status_formatted", report.getStatus_formatted());
            operation.withValue("total_formatted", report.getTotal_formatted());
            operation.withValue("comments_count", report.getComments_count());
            operation.withValue("expense_for", report.getDescription());
            operation.withValue("policy_violated", report.isPolicy_violated());
            operation.withValue("created_time", report.getCreated_time());
            operation.withValue("reimbursable_total_formatted", report.getReimbursable_total_formatted());
            operation.withValue("report_number", report.getReport_number());
            operation.withValue("is_archived", report.isIs_archived());
            operation.withValue("is_shared_report", report.isIs_shared_report());
            operation.withValue("submitter_name", report.getSubmitter_name());
            operation.withValue("TRIPS_ID", report.getTripId());
            operation.withValue("sub_status", report.getSub_status());
            operation.withValue("sub_status_formatted", report.getSub_status_formatted());
            operation.withValue("total_policy_violation_count", report.getTotal_policy_violation_count());
            operation.withValue("submitter_email", report.getSubmitter_email());
            operation.withValue("submitter_photo_url", report.getSubmitter_photo_url());
            operation.withValue("approver_photo_url", report.getApprover_photo_url());
            operation.withValue("approver_name", report.getApprover_name());
            operation.withValue("rcy_currency_id", report.getReport_policy_currency_id());
            operation.withValue("rcy_currency_code", report.getReport_policy_currency_code());
            operation.withValue("claim_type_id", report.getClaim_type_id());
            operation.withValue("policy_id", report.getPolicy_id());
            operation.withValue("customer_name", report.getCustomer_name());
            operation.withValue("customer_id", report.getCustomer_id());
            operation.withValue("project_name", report.getProject_name());
            operation.withValue("project_id", report.getProject_id());
            operations.add(operation.build());
        }
        // When any report on the checkExisting path was missing, the whole batch is dropped and no
        // notification is sent.
        if (shouldNotify) {
            applyBatch(resolver, operations);
            resolver.notifyChange(contract, null);
        }
    }

    /**
     * Writes expense reports without the filter table and without deleting the existing data.
     */
    public static void writeExpenseReportsDefault(int entity, List expenseReports, ContentResolver resolver, String companyID, boolean isSearchList, boolean checkExisting) {
        // The filter and delete flags are forced to false. On the approvals and reports paths rows
        // are added to the search or base table without clearing first. The details path still
        // depends on checkExisting.
        writeExpenseReports(entity, expenseReports, resolver, companyID, false, isSearchList, checkExisting, false);
    }

    /**
     * Writes a list of expenses into the expense provider, together with their custom fields,
     * line items and JSON encoded details.
     *
     * @param expenses         List of [ExpenseRecord]s.
     * @param resolver         The content resolver.
     * @param companyID        The current Organization ID.
     * @param isFilterList     Whether the expenses are written to the filter table.
     * @param isSearchList     Whether the expenses are written to the search table.
     * @param skipOfflineCheck Whether expenses are written even when a local offline copy exists.
     * @param keepExisting     Whether the existing rows of the search table are kept.
     */
    public static void writeExpenses(List expenses, ContentResolver resolver, String companyID, boolean isFilterList, boolean isSearchList, boolean skipOfflineCheck, boolean keepExisting) {
        ArrayList operations = new ArrayList<>();
        Uri contract = ExpensesContract.contentUri;
        // Filter wins over search. Only the search table can be cleared here, with a null
        // selection, and only when the offline check is on and keepExisting is false. The base and
        // filter tables are never cleared by this method, so their rows for the same expense build
        // up unless removed elsewhere.
        if (isFilterList) {
            contract = ExpensesFilterContract.contentUri;
        } else if (isSearchList) {
            contract = ExpensesSearchContract.contentUri;
            if (!skipOfflineCheck && !keepExisting) {
                resolver.delete(contract, null, null);
            }
        }
        for (ExpenseRecord expense : (List<ExpenseRecord>) expenses) {
            boolean canInsert = true;
            // With the offline check on, each expense is looked up in the target table for a row
            // with the same ID whose offline ref ID is non-empty. Example: expense E1 with a
            // stored ref ID is skipped and its local row kept, while E2 with no such row is
            // inserted. With skipOfflineCheck set, every expense is inserted. The expense list
            // must be non-null.
            if (!skipOfflineCheck) {
                // An expense that still has an offline copy is not overwritten
                Cursor cursor = resolver.query(contract, null,
                        "companyID=? AND expense_id=? AND unique_offline_ref_id IS NOT NULL AND unique_offline_ref_id != ''",
                        new String[]{companyID, expense.expenseId}, null);
                if ((cursor != null ? cursor.getCount() : 0) > 0) {
                    canInsert = false;
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Every insert for this expense, including the nested writes below, happens only when
            // the offline check allowed it.
            if (canInsert) {
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
                operation.withValue("expense_id", expense.expenseId);
                operation.withValue("date", expense.date);
                operation.withValue("date_formatted", expense.dateFormatted);
                operation.withValue("category", expense.category);
                operation.withValue("category_id", expense.categoryId);
                operation.withValue("amount", expense.amount);
                operation.withValue("amount_formatted", expense.amountFormatted);
                operation.withValue("status", expense.status);
                operation.withValue("status_formatted", expense.statusFormatted);
                operation.withValue("exp_report", expense.reportName);
                operation.withValue("exp_report_id", expense.reportId);
                operation.withValue("exp_report_status", expense.reportStatus);
                operation.withValue("rcy_currency_id", expense.reportCurrencyId);
                operation.withValue("rcy_currency_code", expense.reportCurrencyCode);
                operation.withValue("rcy_total_formatted", expense.reportTotalFormatted);
                operation.withValue("is_reimbursable", expense.reimbursable);
                operation.withValue("is_receipt_only", expense.receiptOnly);
                operation.withValue("distance", expense.distance);
                operation.withValue("mileage_rate", expense.mileageRate);
                operation.withValue("mileage_rate_formatted", expense.mileageRateFormatted);
                operation.withValue("mileage_unit", expense.mileageUnit);
                operation.withValue("created_time", expense.createdTime);
                operation.withValue("policy_violated", expense.policyViolated);
                operation.withValue("comments_count", expense.commentsCount);
                operation.withValue("merchant", expense.merchantName);
                operation.withValue("merchant_id", expense.merchantId);
                operation.withValue("currency_code", expense.currencyCode);
                operation.withValue("description", expense.description);
                operation.withValue("is_custom", expense.custom);
                operation.withValue("category_icon", expense.categoryIcon);
                operation.withValue("mileage_type", expense.mileageType);
                operation.withValue("receipt_status", expense.receiptStatus);
                operation.withValue("receipt_status_formatted", expense.receiptStatusFormatted);
                operation.withValue("paid_through_account_id", expense.paidThroughAccountId);
                operation.withValue("paid_through_account_name", expense.paidThroughAccountName);
                operation.withValue("reference_number", expense.referenceNumber);
                operation.withValue("exchange_rate", expense.exchangeRate);
                operation.withValue("currency_id", expense.currencyId);
                operation.withValue("start_reading", expense.startReading);
                operation.withValue("end_reading", expense.endReading);
                operation.withValue("is_uncategorized", expense.uncategorized);
                operation.withValue("payment_mode", expense.paymentMode);
                operation.withValue("customer_id", expense.customerId);
                operation.withValue("customer_name", expense.customerName);
                operation.withValue("crm_potential_id", expense.crmPotentialId);
                operation.withValue("crm_potential_name", expense.crmPotentialName);
                operation.withValue("project_id", expense.projectId);
                operation.withValue("project_name", expense.projectName);
                operation.withValue("is_billable", expense.billable);
                operation.withValue("is_added_from_card", expense.addedFromCard);
                operation.withValue("is_expired", expense.expired);
                operation.withValue("due_days", expense.dueDays);
                operation.withValue("tax_id", expense.taxId);
                operation.withValue("tax_name", expense.taxName);
                operation.withValue("tax_percentage", expense.taxPercentage);
                operation.withValue("is_inclusive_tax", expense.inclusiveTax);
                operation.withValue("total", expense.total);
                operation.withValue("total_formatted", expense.totalFormatted);
                operation.withValue("location", expense.location);
                operation.withValue("vehicle_type", expense.vehicleType);
                operation.withValue("vehicle_id", expense.vehicleId);
                operation.withValue("vehicle_name", expense.vehicleName);
                operation.withValue("fuel_type", expense.fuelType);
                operation.withValue("engine_capacity_range", expense.engineCapacityRange);
                operation.withValue("reclaim_vat", expense.reclaimVat);
                operation.withValue("custom_field_size", expense.customFieldSize);
                operation.withValue("has_multiple_line_item", expense.multipleLineItems);
                operation.withValue("per_dyme_rate_id", expense.drataNiaRateId);
                operation.withValue("per_dyme_rate", expense.drataNiaRate);
                operation.withValue("per_diem_rate_formatted", expense.drataNiaRateFormatted);
                operation.withValue("per_diem_travel_location", expense.drataNiaTravelLocation);
                operation.withValue("per_dyme_days", expense.drataNiaDays);
                operation.withValue("imported_transaction_id", expense.importedTransactionId);
                operation.withValue("is_card_expense", expense.cardExpense);
                operation.withValue("gst_treatment", expense.gstTreatment);
                operation.withValue("tax_exemption_code", expense.taxExemptionCode);
                operation.withValue("tax_exemption_id", expense.taxExemptionId);
                operation.withValue("sac", expense.sac);
                operation.withValue("product_type", expense.productType);
                operation.withValue("ineligible_for_ITC", expense.ineligibleForItc);
                operation.withValue("destination_of_supply", expense.destinationOfSupply);
                operation.withValue("destination_of_supply_formatted", expense.destinationOfSupplyFormatted);
                operation.withValue("gst_in", expense.gstIn);
                operation.withValue("is_reverse_charge", expense.reverseCharge);
                operation.withValue("is_pre_gst", expense.preGst);
                operation.withValue("is_pre_tax", expense.preTax);
                operation.withValue("place_of_supply", expense.placeOfSupply);
                operation.withValue("place_of_supply_formatted", expense.placeOfSupplyFormatted);
                operation.withValue("tax_treatment", expense.taxTreatment);
                operation.withValue("tax_treatment_formatted", expense.taxTreatmentFormatted);
                operation.withValue("tax_reg_no", expense.taxRegNo);
                operation.withValue("attendee_count", expense.attendeeCount);
                operation.withValue("is_personal", expense.personal);
                operation.withValue("duplicates_count", expense.duplicatesCount);
                operation.withValue("duplicate_status", expense.duplicateStatus);
                operation.withValue("duplicate_status_formatted", expense.duplicateStatusFormatted);
                operation.withValue("tax_amount", expense.taxAmount);
                operation.withValue("start_time", expense.startTime);
                operation.withValue("end_time", expense.endTime);
                operation.withValue("is_travel_day", expense.travelDay);
                operation.withValue("duration", expense.duration);
                operation.withValue("duration_type", expense.durationType);
                operation.withValue("deduction_type", expense.deductionType);
                operation.withValue("can_fetch_receipt_line_items", expense.canFetchReceiptLineItems);
                operation.withValue("claim_type_id", expense.claimTypeId);
                operation.withValue("policy_id", expense.policyId);
                operation.withValue("branch_id", expense.branchId);
                operation.withValue("branch_name", expense.branchName);
                operation.withValue("purchase_request_id", expense.purchaseRequestId);
                operation.withValue("purchase_request_item_id", expense.purchaseRequestItemId);
                operation.withValue("purchase_request_number", expense.purchaseRequestNumber);
                operation.withValue("purchase_request_item_name", expense.purchaseRequestItemName);
                operation.withValue("purchase_request_item_account_name", expense.purchaseRequestItemAccountName);
                operation.withValue("purchase_request_item_amount_formatted", expense.purchaseRequestItemAmountFormatted);
                operation.withValue("purchase_request_item_description", expense.purchaseRequestItemDescription);
                operation.withValue("new_attendee_flow", expense.newAttendeeFlow);
                operation.withValue("user_email", expense.userEmail);
                operation.withValue("user_name", expense.userName);
                operation.withValue("user_id", expense.userId);
                // Waypoints are turned into JSON with Gson. Gson writes a null value as the text
                // null, so the column is always set.
                operation.withValue("gps_waypoints", new Gson().toJson(expense.gpsWaypoints));
                operation.withValue("gps_coordinates", expense.gpsCoordinates);
                operation.withValue("gps_start_address", expense.gpsStartAddress);
                operation.withValue("gps_stop_address", expense.gpsStopAddress);
                operation.withValue("is_gps_location_mocked", expense.gpsLocationMocked);
                // The offline markers are reset to empty text and the sync flags to false. A row
                // written here therefore never blocks a later server write in the offline check
                // above, because that check looks for a non-empty ref ID.
                operation.withValue("sync_failed_reason", "");
                operation.withValue("unique_offline_ref_id", "");
                operation.withValue("action", "");
                Boolean notSynced = Boolean.FALSE;
                operation.withValue("expense_syncing", notSynced);
                operation.withValue("saved_offline", notSynced);
                // For personal expenses, the category value set earlier on this builder is
                // replaced with a fixed label, since a later withValue for the same key overwrites
                // the earlier one.
                if (expense.personal) {
                    operation.withValue("category", "Personal Expense");
                }
                // Search rows skip custom field values, while line items below are written for
                // every target table.
                if (!isSearchList) {
                    ArrayList<CustomField> customFields = expense.customFields;
                    if (customFields != null) {
                        writeCustomFieldValues(customFields, resolver, companyID, expense.expenseId, "");
                    }
                }
                // Line items and receipt line items both go through writeExpenseLineItems with an
                // empty offline ref ID and the server expense ID. They are applied at once, before
                // this expense's own row reaches the provider.
                ArrayList<ExpenseLineItem> lineItems = expense.lineItems;
                if (lineItems != null) {
                    writeExpenseLineItems(lineItems, resolver, companyID, expense.expenseId, "", false);
                }
                ArrayList<ExpenseLineItem> receiptLineItems = expense.pendingLineItems;
                if (receiptLineItems != null) {
                    writeExpenseLineItems(receiptLineItems, resolver, companyID, expense.expenseId, "", true);
                }
                // Attachments are stored as a JSON object with a documents array; no attachments
                // give an empty array. Any exception is caught and leaves the column unset for
                // this row.
                JSONObject attachmentJson = new JSONObject();
                try {
                    ArrayList<AttachmentDetails> documents = expense.attachments;
                    if (documents != null) {
                        attachmentJson.put("documents", ExpenseUtil.documentsToJson(documents));
                    } else {
                        attachmentJson.put("documents", new JSONArray());
                    }
                    operation.withValue("attachment_json", attachmentJson.toString());
                } catch (Exception unused) {
                }
                // The attendee, tax, policy violation, expense type and supplement lists below
                // follow one pattern. Each is stored as the text of a JSON object under its own
                // key. A null list stores an empty object, and a JSONException leaves that column
                // unset.
                try {
                    JSONObject attendeesJson = new JSONObject();
                    ArrayList<AttendeesDetails> attendees = expense.attendees;
                    if (attendees != null) {
                        attendeesJson.put("attendees", ExpenseUtil.attendeesToJson(attendees));
                    }
                    operation.withValue("attendees_json", attendeesJson.toString());
                } catch (JSONException unused) {
                }
                try {
                    JSONObject taxesJson = new JSONObject();
                    ArrayList<Tax> taxes = expense.taxes;
                    if (taxes != null) {
                        taxesJson.put("taxes", ExpenseUtil.taxesToJson(taxes));
                    }
                    operation.withValue("taxes", taxesJson.toString());
                } catch (JSONException unused) {
                }
                try {
                    JSONObject violationsJson = new JSONObject();
                    ArrayList<PolicyViolations> policyViolations = expense.policyViolations;
                    if (policyViolations != null) {
                        violationsJson.put("policy_violations", ExpenseUtil.policyViolationsToJson(policyViolations));
                    }
                    operation.withValue("policy_violations", violationsJson.toString());
                } catch (JSONException unused) {
                }
                try {
                    JSONObject expenseTypesJson = new JSONObject();
                    ArrayList<Components> expenseTypes = expense.expenseTypes;
                    if (expenseTypes != null) {
                        expenseTypesJson.put("expense_types", ExpenseUtil.expenseComponentsToJson(expenseTypes));
                    }
                    operation.withValue("expense_types", expenseTypesJson.toString());
                } catch (JSONException unused) {
                }
                try {
                    JSONObject supplementsJson = new JSONObject();
                    ArrayList<Components> supplements = expense.supplements;
                    if (supplements != null) {
                        supplementsJson.put("supplements", ExpenseUtil.expenseComponentsToJson(supplements));
                    }
                    operation.withValue("supplements", supplementsJson.toString());
                } catch (JSONException unused) {
                }
                operations.add(operation.build());
            }
        }
        // One batch holds all expense rows that passed the offline check. The notification goes to
        // the chosen table, even when every expense was skipped.
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes the expense totals per category into the corresponding provider.
     *
     * @param categoryList List of [ExpensesByCategory].
     * @param resolver     The content resolver.
     * @param companyID    The current Organization ID.
     */
    public static void writeExpensesByCategory(ArrayList categoryList, ContentResolver resolver, String companyID) {
        ArrayList operations = new ArrayList<>();
        Uri contract = ExpensesByCategoryContract.contentUri;
        // The table is cleared on every call, so it holds only the latest totals. A null list
        // leaves it empty, and that is still notified.
        AppDelegate.Companion.getInstance().deleteCompanyData(contract);
        if (categoryList != null) {
            Iterator iterator = categoryList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ExpensesByCategory category = (ExpensesByCategory) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
                operation.withValue("category_name", category.getCategory_name());
                operation.withValue("category_id", category.getCategory_id());
                operation.withValue("count", category.getCount());
                operation.withValue("amount", category.getAmount());
                operation.withValue("amount_formatted", category.getAmount_formatted());
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of [FuelType]s into the fuel type provider.
     *
     * @param fuelTypeList List of fuel types.
     * @param resolver     The content resolver.
     * @param companyID    The current Organization ID.
     */
    public static void writeFuelTypes(ArrayList fuelTypeList, ContentResolver resolver, String companyID) {
        ArrayList operations = new ArrayList<>();
        // No delete runs first, so each call adds fuel type rows beside those already stored.
        if (fuelTypeList != null) {
            for (FuelType fuelType : (ArrayList<FuelType>) fuelTypeList) {
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(FuelTypeListContract.contentUri, "newInsert(...)", "companyID", companyID);
                operation.withValue("fuel_type", fuelType.fuelType);
                operation.withValue("fuel_type_formatted", fuelType.fuelTypeFormatted);
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(FuelTypeListContract.contentUri, null);
    }

    /**
     * Replaces the list of [VatCountry]s in the corresponding provider.
     *
     * @param countryList List of countries.
     * @param resolver    The content resolver.
     * @param companyID   The current Organization ID.
     */
    public static void writeVatCountries(ArrayList countryList, ContentResolver resolver, String companyID) {
        ArrayList operations = new ArrayList<>();
        Uri contract = GccCountriesContract.contentUri;
        // The delete passes a null selection, removing every VAT country row whatever its
        // companyID, before the new rows are stamped with the given one.
        resolver.delete(contract, null, null);
        if (countryList != null) {
            Iterator iterator = countryList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                VatCountry country = (VatCountry) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
                operation.withValue("country", country.country);
                operation.withValue("country_code", country.countryCode);
                operation.withValue("is_uae", country.isUae);
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of [Merchants] into the merchant provider.
     *
     * @param merchantList List of merchants.
     * @param resolver     The content resolver.
     * @param companyID    The current Organization ID.
     */
    public static void writeMerchants(ArrayList merchantList, ContentResolver resolver, String companyID) {
        ArrayList operations = new ArrayList<>();
        // Merchants are only added; nothing is cleared first, so a merchant sent twice across
        // calls is stored twice.
        if (merchantList != null) {
            Iterator iterator = merchantList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Merchants merchant = (Merchants) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(MerchantsContract.contentUri, "newInsert(...)", "companyID", companyID);
                operation.withValue("merchant_id", merchant.getMerchant_id());
                operation.withValue("merchant_name", merchant.getMerchant_name());
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(MerchantsContract.contentUri, null);
    }

    /**
     * Writes a list of [MileageRate]s into the mileage rate provider.
     *
     * @param rateList  List of mileage rates.
     * @param resolver  The content resolver.
     * @param companyID The current Organization ID.
     * @param policyID  The policy ID stored with each rate.
     */
    public static void writeMileageRates(ArrayList rateList, ContentResolver resolver, String companyID, String policyID) {
        ArrayList operations = new ArrayList<>();
        if (rateList != null) {
            for (MileageRate rate : (ArrayList<MileageRate>) rateList) {
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(MileageRatesContract.contentUri, "newInsert(...)", "companyID", companyID);
                operation.withValue("rate_id", rate.rateId);
                operation.withValue("rate", rate.rate);
                operation.withValue("rate_formatted", rate.rateFormatted);
                operation.withValue("date", rate.date);
                operation.withValue("date_formatted", rate.dateFormatted);
                // The vehicle type columns are set only when the type is non-empty. Otherwise both
                // columns are left out of the row instead of storing empty text. No delete runs
                // first in this writer.
                if (!TextUtils.isEmpty(rate.vehicleType)) {
                    operation.withValue("vehicle_type", rate.vehicleType);
                    operation.withValue("vehicle_type_formatted", rate.vehicleTypeFormatted);
                }
                operation.withValue("mileage_rate_limit_crossed", rate.mileageRateLimitCrossed);
                operation.withValue("mileage_rate_limit_crossed_formatted", rate.mileageRateLimitCrossedFormatted);
                operation.withValue("vehicle_id", rate.vehicleId);
                operation.withValue("vehicle_name", rate.vehicleName);
                // Every rate in the call carries the same caller-given policy ID. This is how
                // rates of different policies share one table.
                operation.withValue("policy_id", policyID);
                operation.withValue("threshold_distance", rate.thresholdDistance);
                operation.withValue("threshold_mileage_rate", rate.thresholdMileageRate);
                operation.withValue("threshold_mileage_rate_formatted", rate.thresholdMileageRateFormatted);
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(MileageRatesContract.contentUri, null);
    }

    /**
     * Writes a list of available roles from organization into the role provider.
     *
     * @param roleDetailsList List of [RolesDetails]s which are to be written to the provider.
     * @param resolver        The content resolver.
     * @param companyID       The current Organization ID.
     * @param isDraftDetails  Whether the existing roles are kept instead of being deleted.
     */
    public static void writeRoles(ArrayList roleDetailsList, ContentResolver resolver, String companyID, boolean isDraftDetails) {
        ArrayList operations = new ArrayList<>();
        Uri contract = UserRolesContract.contentUri;
        // The role table is cleared only when isDraftDetails is false and the list is non-empty,
        // so an empty response keeps the stored roles. The list is read for its size and iterated
        // with no null check, so it must be non-null.
        if (!isDraftDetails && roleDetailsList.size() > 0) {
            AppDelegate.Companion.getInstance().deleteCompanyData(contract);
        }
        for (RolesDetails roleDetail : (ArrayList<RolesDetails>) roleDetailsList) {
            ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
            operation.withValue("role_id", roleDetail.getRoleId());
            operation.withValue("role_name", roleDetail.getRoleName());
            operation.withValue("role_disp_name", roleDetail.getRoleDispName());
            operation.withValue("description", roleDetail.getDescription());
            operation.withValue("is_default", roleDetail.isDefault());
            operation.withValue("can_approve", roleDetail.isCanApprove());
            operation.withValue("can_submit", roleDetail.isCanSubmit());
            operations.add(operation.build());
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of [StateDetails] into the state provider.
     *
     * @param stateList List of states.
     * @param resolver  The content resolver.
     * @param companyID The current Organization ID.
     */
    public static void writeStates(ArrayList stateList, ContentResolver resolver, String companyID) {
        ArrayList operations = new ArrayList<>();
        Uri contract = StatesContract.contentUri;
        // States are only added; nothing is cleared first. Each state's text comes from
        // getStateText.
        if (stateList != null) {
            Iterator iterator = stateList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                StateDetails state = (StateDetails) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
                operation.withValue("id", state.getId());
                operation.withValue("text", state.getStateText());
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of [TaxExemption]s into the tax exemption provider.
     *
     * @param exemptionList List of tax exemptions.
     * @param resolver      The content resolver.
     * @param companyID     The current Organization ID.
     */
    public static void writeTaxExemptions(ArrayList exemptionList, ContentResolver resolver, String companyID) {
        ArrayList operations = new ArrayList<>();
        Uri contract = TaxExemptionsContract.contentUri;
        // Tax exemptions are only added; nothing is cleared first. Each row keeps both the raw
        // type and its formatted label.
        if (exemptionList != null) {
            Iterator iterator = exemptionList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                TaxExemption exemption = (TaxExemption) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
                operation.withValue("tax_exemption_id", exemption.taxExemptionId);
                operation.withValue("tax_exemption_code", exemption.taxExemptionCode);
                operation.withValue("description", exemption.description);
                operation.withValue("type", exemption.type);
                operation.withValue("type_formatted", exemption.typeFormatted);
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of [ExpenseLine]s to the value option provider.
     *
     * @param expenseOptionList List of [ExpenseLine]s.
     * @param resolver          The content resolver.
     * @param companyID         The current Organization ID.
     */
    public static void writeValueOptions(ArrayList expenseOptionList, ContentResolver resolver, String companyID) {
        // The tax treatments table is cleared on every call, before the list is read. A null list
        // therefore leaves it empty.
        AppDelegate.Companion.getInstance().deleteCompanyData(TaxTreatmentsContract.contentUri);
        ArrayList operations = new ArrayList<>();
        if (expenseOptionList != null) {
            Iterator iterator = expenseOptionList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ExpenseLine expenseLine = (ExpenseLine) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(TaxTreatmentsContract.contentUri, "newInsert(...)", "companyID", companyID);
                operation.withValue("value", expenseLine.amount);
                operation.withValue("value_formatted", expenseLine.currencyCode);
                operation.withValue("description", expenseLine.description);
                operation.withValue("code", expenseLine.accountName);
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(TaxTreatmentsContract.contentUri, null);
    }

    /**
     * Writes the page context of an entity list to the page context provider.
     *
     * @param pageContext The current page context details.
     * @param companyID   The current Organization ID.
     * @param entity      The entity type the page context belongs to.
     * @param resolver    The content resolver to perform operations.
     */
    public static void writePageContext(PageContext pageContext, String companyID, int entity, ContentResolver resolver) {
        // A single row is inserted directly through resolver.insert instead of applyBatch, with no
        // delete and no notifyChange. The entity number is stored with the page values so that
        // paging state for different lists can share the table. pageContext must be non-null.
        ContentValues values = new ContentValues();
        values.put("companyID", companyID);
        values.put("entity", entity);
        values.put("page", pageContext.getPage());
        values.put("perpage", pageContext.getPer_page());
        values.put("totalpage", pageContext.getTotalPages());
        values.put("hasmorepage", pageContext.getHas_more_page());
        // Insert is synchronous here, so the row is in place when the method returns; no batch
        // exception wrapping applies.
        resolver.insert(PageContextContract.contentUri, values);
    }

    /**
     * Writes a list of PAT into the PaidThroughAccount provider.
     *
     * @param paidThroughAcccountList List of [PaidthroughAccount]s.
     * @param resolver                The content resolver to perform the operations.
     * @param companyID               The current organization ID.
     */
    public static void writePaidThroughAccounts(ArrayList paidThroughAcccountList, ContentResolver resolver, String companyID) {
        Uri contract = PaidThroughAccountsContract.contentUri;
        // The delete passes a null selection, removing every paid-through account row whatever its
        // companyID, before any new row is built.
        resolver.delete(contract, null, null);
        ArrayList operations = new ArrayList<>();
        if (paidThroughAcccountList != null) {
            PaidthroughAccount account;
            Iterator iterator = paidThroughAcccountList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                account = (PaidthroughAccount) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
                operation.withValue("currency_id", account.getCurrency_id());
                operation.withValue("account_id", account.getAccount_id());
                operation.withValue("is_active", account.isIs_active());
                operation.withValue("price_precision", account.getPrice_precision());
                operation.withValue("is_default", account.isIs_default());
                operation.withValue("account_type_formatted", account.getAccount_type_formatted());
                operation.withValue("account_name", account.getAccount_name());
                operation.withValue("currency_symbol", account.getCurrency_symbol());
                operation.withValue("currency_code", account.getCurrency_code());
                operation.withValue("allow_multi_currency", account.isAllow_multi_currency());
                operation.withValue("account_type", account.getAccount_type());
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes payment mode data to provider.
     *
     * @param optionsList List of [ExpenseOptions]s which are to be written to the provider.
     * @param resolver    The content resolver to perform operations.
     * @param companyID   The current Organization ID.
     */
    public static void writePaymentModes(ArrayList optionsList, ContentResolver resolver, String companyID) {
        // The payment mode table is cleared on every call, before the list is read, so a null list
        // leaves it empty and that is still notified.
        AppDelegate.Companion.getInstance().deleteCompanyData(PaymentModeContract.contentUri);
        ArrayList operations = new ArrayList<>();
        if (optionsList != null) {
            Iterator iterator = optionsList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ExpenseOptions option = (ExpenseOptions) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(PaymentModeContract.contentUri, "newInsert(...)", "companyID", companyID);
                operation.withValue("payment_mode_id", option.label);
                operation.withValue("name", option.typeName);
                operation.withValue("system_name", option.description);
                operation.withValue("is_default", option.enabled);
                operation.withValue("is_mandatory", option.required);
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(PaymentModeContract.contentUri, null);
    }

    /**
     * Writes per diem rates to provider, including components, supplements and duration-based rates.
     *
     * @param rateList List of [PerDymeRateDetails]s.
     * @param resolver The content resolver to perform operations.
     * @param companyID The current Organization ID.
     * @param drataniaID The policy ID stored with each rate.
     */
    public static void writeDrataNiaRates(List rateList, ContentResolver resolver, String companyID, String drataniaID) {
        ArrayList operations = new ArrayList<>();
        // Per diem rates are only added; nothing is cleared first. Each rate carries the caller's
        // policy ID, and its nested lists are stored as JSON text in their own columns.
        if (rateList != null) {
            Iterator iterator = rateList.iterator();
            while (iterator.hasNext()) {
                PerDymeRateDetails rate = (PerDymeRateDetails) iterator.next();
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(PerdymeRatesContract.contentUri, "newInsert(...)", "companyID", companyID);
                operation.withValue("per_diem_id", rate.getPer_diem_id());
                operation.withValue("name", rate.getName());
                operation.withValue("amount_formatted", rate.getAmount_formatted());
                operation.withValue("amount", rate.getAmount());
                operation.withValue("currency_id", rate.getCurrency_id());
                operation.withValue("currency_code", rate.getCurrency_code());
                operation.withValue("travel_day_allowance", rate.getTravel_day_allowance());
                operation.withValue("is_duration_based_rates_applicable", rate.is_duration_based_rates_applicable());
                operation.withValue("is_components_configured", rate.is_components_configured());
                operation.withValue("policy_id", drataniaID);
                // Duration rates, components and supplements each become the text of a JSON object
                // under one key. A null list stores an empty object, and a JSONException leaves
                // that column unset for this rate.
                try {
                    JSONObject settingsJson = new JSONObject();
                    if (rate.getDuration_based_rates() != null) {
                        ArrayList<DrataniaDurationBasedRates> durationRates = rate.getDuration_based_rates();
                        if (durationRates != null) {
                            settingsJson.put("duration_based_rates", ExpenseUtil.durationBasedRatesToJson(durationRates));
                        }
                    }
                    operation.withValue("duration_based_rates", settingsJson.toString());
                } catch (JSONException ignored) {
                }
                try {
                    JSONObject componentJson = new JSONObject();
                    if (rate.getComponents() != null) {
                        ArrayList<Components> components = rate.getComponents();
                        if (components != null) {
                            componentJson.put("components", ExpenseUtil.drataNiaComponentsToJson(components));
                        }
                    }
                    operation.withValue("components", componentJson.toString());
                } catch (JSONException ignored) {
                }
                try {
                    JSONObject supplementJson = new JSONObject();
                    if (rate.getSupplements() != null) {
                        ArrayList<Components> supplements = rate.getSupplements();
                        if (supplements != null) {
                            supplementJson.put("supplements", ExpenseUtil.drataNiaComponentsToJson(supplements));
                        }
                    }
                    operation.withValue("supplements", supplementJson.toString());
                } catch (JSONException ignored) {
                }
                // Rules are turned into a string by PerDymeRateDetails.Companion.fromArrayList.
                // This call is outside the JSON try blocks above.
                String rateJson = PerDymeRateDetails.Companion.fromArrayList(rate.getRules());
                operation.withValue("rules", rateJson);
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(PerdymeRatesContract.contentUri, null);
    }

    /**
     * Writes per diem duration rates to the provider.
     *
     * @param durationList List of [DrataniaDurationBasedRates].
     * @param resolver     The content resolver.
     * @param companyID    The current Organization ID.
     * @param drataniaID    The policy ID stored with each rate.
     */
    public static void writeDrataNiaDurationRates(ArrayList durationList, ContentResolver resolver, String companyID, String drataniaID) {
        ArrayList operations = new ArrayList<>();
        // Duration rates are only added; nothing is cleared first. Each row carries the caller's
        // policy ID so that rows of different policies can be read apart.
        if (durationList != null) {
            Iterator iterator = durationList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                DrataniaDurationBasedRates rate = (DrataniaDurationBasedRates) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(DrataniaDurationBasedRatesContract.contentUri, "newInsert(...)", "companyID", companyID);
                operation.withValue("start_time", rate.getStart_time());
                operation.withValue("amount", rate.getAmount());
                operation.withValue("percentage", rate.getPercentage());
                operation.withValue("end_time", rate.getEnd_time());
                operation.withValue("duration_type", rate.getDuration_type());
                operation.withValue("policy_id", drataniaID);
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(DrataniaDurationBasedRatesContract.contentUri, null);
    }

    /**
     * Writes a list of [Policy] data to the policies provider.
     *
     * @param policiesList   List of [Policy]s to write.
     * @param resolver       The content resolver to perform operations.
     * @param companyID      The current Organization ID.
     */
    public static void writePolicies(ArrayList policiesList, ContentResolver resolver, String companyID) {
        ArrayList operations = new ArrayList<>();
        Uri contract = PoliciesContract.contentUri;
        // The policy table is cleared on every call, so it always mirrors the latest list. A null
        // list leaves it empty.
        AppDelegate.Companion.getInstance().deleteCompanyData(contract);
        if (policiesList != null) {
            Iterator iterator = policiesList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Policy policy = (Policy) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
                operation.withValue("policy_id", policy.getPolicy_id());
                operation.withValue("name", policy.getName());
                operation.withValue("is_dratania_configured", policy.is_dratania_configured());
                operation.withValue("is_mileage_configured", policy.is_mileage_configured());
                operation.withValue("per_diem_country", policy.getDratania_country());
                operation.withValue("dratania_category_id", policy.getPer_diem_category_id());
                operation.withValue("currency_code", policy.getCurrency_code());
                operation.withValue("currency_id", policy.getCurrency_id());
                operation.withValue("is_per_diem_rules_enabled", policy.is_per_diem_rules_enabled());
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of Purchase requests into the corresponding provider given the conditions.
     *
     * @param purchaseList List of [PurchaseRequest]s to write.
     * @param resolver     The content resolver.
     * @param companyID    The current Organization ID.
     * @param isDraftMode  Selects the table when neither isExpense nor isItemView is set.
     * @param isItemView   Whether the details are to be written in item context.
     * @param isExpense    Whether the need is for expense view or not.
     * @param onDelete    Flag used to delete the existing data before writing.
     */
    public static void writePurchaseRequests(ArrayList purchaseList, ContentResolver resolver, String companyID, boolean isDraftMode, boolean isItemView, boolean isExpense, boolean onDelete) {
        ArrayList operations = new ArrayList<>();
        Uri contract;
        // isExpense with isItemView writes to the list table, and isExpense alone to the requests
        // table. Without isExpense, isItemView writes to the filter table, then isDraftMode to the
        // approval table, and with no flag to the approval filter table. onDelete clears only the
        // chosen table. Example: isExpense false, isItemView false, isDraftMode true writes to the
        // approval table.
        if (isExpense) {
            if (isItemView) {
                contract = PurchaseRequestsListContract.contentUri;
                if (onDelete) {
                    AppDelegate.Companion.getInstance().deleteCompanyData(contract);
                }
            } else {
                contract = PurchaseRequestsContract.contentUri;
                if (onDelete) {
                    AppDelegate.Companion.getInstance().deleteCompanyData(contract);
                }
            }
        } else if (isItemView) {
            contract = PurchaseRequestsFilterContract.contentUri;
            if (onDelete) {
                AppDelegate.Companion.getInstance().deleteCompanyData(contract);
            }
        } else if (isDraftMode) {
            contract = PurchaseRequestsApprovalContract.contentUri;
            if (onDelete) {
                AppDelegate.Companion.getInstance().deleteCompanyData(contract);
            }
        } else {
            contract = PurchaseRequestsApprovalFilterContract.contentUri;
            if (onDelete) {
                AppDelegate.Companion.getInstance().deleteCompanyData(contract);
            }
        }
        if (purchaseList != null) {
            Iterator iterator = purchaseList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                PurchaseRequest purchaseRequest = (PurchaseRequest) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
                operation.withValue("purchase_request_id", purchaseRequest.getPurchaseRequestId());
                operation.withValue("purchase_request_item_id", purchaseRequest.getPurchaseRequestItemId());
                operation.withValue("purchase_request_number", purchaseRequest.getPurchaseRequestNumber());
                operation.withValue("item_name", purchaseRequest.getName());
                operation.withValue("account_name", purchaseRequest.getAccountName());
                operation.withValue("description", purchaseRequest.getDescription());
                operation.withValue("amount_formatted", purchaseRequest.getAmountFormatted());
                operation.withValue("rcy_total_formatted", purchaseRequest.getRcyTotalFormatted());
                operation.withValue("expected_date_formatted", purchaseRequest.getExpectedDateFormatted());
                operation.withValue("date_formatted", purchaseRequest.getDateFormatted());
                operation.withValue("status", purchaseRequest.getStatus());
                operation.withValue("status_formatted", purchaseRequest.getStatusFormatted());
                operation.withValue("sub_status", purchaseRequest.getSubStatus());
                operation.withValue("sub_status_formatted", purchaseRequest.getSubStatusFormatted());
                operation.withValue("created_time", purchaseRequest.getCreatedTime());
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of [ReportingTagDetails] and their options to the corresponding providers.
     *
     * @param reportingTagList List of tags which is to be written to the provider.
     * @param resolver         The content resolver to perform operations.
     * @param companyID        The current Organization ID.
     */
    public static void writeReportingTags(ArrayList reportingTagList, ContentResolver resolver, String companyID) {
        ArrayList operations = new ArrayList<>();
        Uri contract = ReportingTagsContract.contentUri;
        // Both the tag table and the option table are fully cleared with a null selection before
        // any insert. Tags and options no longer in the list therefore disappear from the device.
        resolver.delete(contract, null, null);
        resolver.delete(ReportingTagOptionsContract.contentUri, null, null);
        if (reportingTagList != null) {
            Iterator iterator = reportingTagList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ReportingTagDetails tag = (ReportingTagDetails) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
                operation.withValue("tag_id", tag.getTag_id());
                operation.withValue("tag_name", tag.getTag_name());
                operation.withValue("is_active", tag.is_active());
                operation.withValue("is_tag_mandatory", tag.is_tag_mandatory());
                ArrayList<ReportingTagOption> tagOptions = tag.getTag_options();
                String parentTagID = tag.getTag_id();
                ArrayList reportingTagOptionList = new ArrayList<>();
                Uri optionsContract = ReportingTagOptionsContract.contentUri;
                if (tagOptions != null) {
                    Iterator optionIterator = tagOptions.iterator();
                    while (optionIterator.hasNext()) {
                        Object nextOption = optionIterator.next();
                        ReportingTagOption option = (ReportingTagOption) nextOption;
                        ContentProviderOperation.Builder optionOperation = CursorValueReader.newInsertWithValue(optionsContract, "newInsert(...)", "companyID", companyID);
                        // Each option row stores its parent tag's ID, which is the only link
                        // between the two tables.
                        optionOperation.withValue("tag_id", parentTagID);
                        optionOperation.withValue("tag_option_id", option.getTag_option_id());
                        optionOperation.withValue("tag_option_name", option.getTag_option_name());
                        optionOperation.withValue("is_active", option.is_active());
                        reportingTagOptionList.add(optionOperation.build());
                    }
                }
                // Each tag's options are applied in their own batch inside the loop, so every
                // option row exists before the tag rows, which are applied after the loop. A tag
                // with no options still applies an empty batch and sends a notification.
                applyBatch(resolver, reportingTagOptionList);
                resolver.notifyChange(optionsContract, null);
                operations.add(operation.build());
            }
        }
        // The tag rows are applied together at the end and notified once on the tag URI.
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of [Tax]es into the corresponding provider.
     *
     * @param taxList    List of [Tax]es.
     * @param resolver   The content resolver.
     * @param companyID  The current Organization ID.
     */
    public static void writeTaxes(ArrayList taxList, ContentResolver resolver, String companyID) {
        ArrayList operations = new ArrayList<>();
        // The tax table is cleared on every call, before the null check, so a null list leaves it
        // empty.
        AppDelegate.Companion.getInstance().deleteCompanyData(TaxesContract.contentUri);
        if (taxList != null) {
            Iterator iterator = taxList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Tax tax = (Tax) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(TaxesContract.contentUri, "newInsert(...)", "companyID", companyID);
                operation.withValue("tax_id", tax.getTax_id());
                operation.withValue("tax_name", tax.getTax_name());
                operation.withValue("tax_type", tax.getTax_type());
                operation.withValue("tax_percentage", tax.getTax_percentage());
                operation.withValue("tax_percentage_formatted", tax.getTax_percentage_formatted());
                operation.withValue("deleted", tax.getDeleted());
                operation.withValue("tax_type_formatted", tax.getTax_type_formatted());
                operation.withValue("tax_name_with_percentage", tax.getTax_name_with_percentage());
                operation.withValue("tax_specification", tax.getTax_specification());
                operation.withValue("tax_specific_type", tax.getTax_specific_type());
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(TaxesContract.contentUri, null);
    }

    /**
     * Writes a list of [TripDetails]s to the corresponding providers given the conditions.
     *
     * @param entity         The entity type which selects the table group.
     * @param tripDetailsList List of trip details.
     * @param resolver       The content resolver.
     * @param companyID      The current Organization ID.
     * @param isApproved     Whether the details are approved ones.
     * @param isDelete       Flag used to delete the existing data before writing; for the details table,
     *                       when not set the trips are written only when all of them already exist.
     */
    public static void writeTrips(int entity, List tripDetailsList, ContentResolver resolver, String companyID, boolean isApproved, boolean isDelete) {
        ArrayList operations = new ArrayList<>();
        Uri contract;
        boolean shouldNotify = true;
        // A switch matches labels, not their position, so entity 182 still reaches its own case
        // although default comes before it. 125 selects the trip approvals tables, 182 the base
        // trips table, and any other value the trips tables. For 125 and default, isApproved picks
        // the main table and false picks the filter table, and isDelete clears only that table.
        switch (entity) {
            case 125:
                if (isApproved) {
                    if (isDelete) {
                        AppDelegate.Companion.getInstance().deleteCompanyData(TripsApprovalContract.contentUri);
                    }
                    contract = TripsApprovalContract.contentUri;
                } else {
                    if (isDelete) {
                        AppDelegate.Companion.getInstance().deleteCompanyData(TripsApprovalFilterContract.contentUri);
                    }
                    contract = TripsApprovalFilterContract.contentUri;
                }
                break;
            default:
                if (isApproved) {
                    if (isDelete) {
                        AppDelegate.Companion.getInstance().deleteCompanyData(TripsContract.contentUri);
                    }
                    contract = TripsContract.contentUri;
                } else {
                    if (isDelete) {
                        AppDelegate.Companion.getInstance().deleteCompanyData(TripsFilterContract.contentUri);
                    }
                    contract = TripsFilterContract.contentUri;
                }
                break;
            case 182:
                contract = TripsContract.contentUri;
                // For 182, isDelete clears the table. Without it, every trip is looked up first,
                // and if any trip has no row yet nothing is written. Example: two trips with only
                // one stored leave the table untouched.
                if (isDelete) {
                    AppDelegate.Companion.getInstance().deleteCompanyData(contract);
                } else {
                    Iterator iterator = tripDetailsList.iterator();
                    while (iterator.hasNext()) {
                        TripDetails trip = (TripDetails) iterator.next();
                        Cursor cursor = resolver.query(contract, null, "companyID=? AND trip_id=?", new String[]{companyID, trip.getTripId()}, null);
                        // As with reports, a null cursor is not counted as a missing trip; only a
                        // cursor with no first row turns shouldNotify off.
                        if (cursor != null && !cursor.moveToFirst()) {
                            shouldNotify = false;
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                break;
        }
        // The same insert is used for every entity. The list is iterated with no null check, so it
        // must be non-null.
        for (TripDetails trip : (List<TripDetails>) tripDetailsList) {
            ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
            operation.withValue("trip_id", trip.getTripId());
            operation.withValue("trip_name", trip.getTrip_name());
            operation.withValue("trip_type", trip.getTrip_type());
            operation.withValue("is_international", trip.isInternational());
            operation.withValue("is_visa_required", trip.isVisaRequired());
            operation.withValue("start_date", trip.getStartDate());
            operation.withValue("start_date_formatted", trip.getStartDateFormatted());
            operation.withValue("end_date", trip.getEndDate());
            operation.withValue("end_date_formatted", trip.getEndDateFormatted());
            operation.withValue("trip_number", trip.getTripNumber());
            operation.withValue("business_purpose", trip.getBusinessPurpose());
            operation.withValue("notes", trip.getNotes());
            operation.withValue("departure", trip.getDeparture());
            operation.withValue("destination_country", trip.getDestinationCountry());
            operation.withValue("destination_country_formatted", trip.getDestinationCountryFormatted());
            operation.withValue("destination_state", trip.getDestinationState());
            operation.withValue("destination_city", trip.getDestinationCity());
            operation.withValue("meal_preference", trip.getMealPreference());
            operation.withValue("meal_preference_formatted", trip.getMealPreferenceFormatted());
            operation.withValue("seat_preference", trip.getSeatPreference());
            operation.withValue("seat_preference_formatted", trip.getSeatPreferenceFormatted());
            operation.withValue("is_billable", trip.isBillable());
            operation.withValue("project_id", trip.getProjectId());
            operation.withValue("customer_id", trip.getCustomerId());
            operation.withValue("project_name", trip.getProjectName());
            operation.withValue("customer_name", trip.getCustomerName());
            operation.withValue("currency_id", trip.getCurrencyId());
            operation.withValue("currency_code", trip.getCurrencyCode());
            operation.withValue("exchange_rate", trip.getExchangeRate());
            operation.withValue("price_precision", trip.getPricePrecision());
            operation.withValue("budget_amount", trip.getBudgetAmount());
            operation.withValue("budget_amount_formatted", trip.getBudgetAmountFormatted());
            operation.withValue("status", trip.getStatus());
            operation.withValue("status_formatted", trip.getStatusFormatted());
            operation.withValue("sub_status", trip.getSub_status());
            operation.withValue("sub_status_formatted", trip.getSub_status_formatted());
            operation.withValue("is_archived", trip.isArchived());
            operation.withValue("approver_id", trip.getApproverId());
            operation.withValue("approver_name", trip.getApproverName());
            operation.withValue("approver_email", trip.getApproverEmail());
            operation.withValue("approver_photo_url", trip.getApprover_photo_url());
            operation.withValue("submitter_name", trip.getSubmitterName());
            operation.withValue("submitter_email", trip.getSubmitterEmail());
            operation.withValue("submitter_photo_url", trip.getSubmitterPhotoUrl());
            operation.withValue("created_time", trip.getCreatedTime());
            operations.add(operation.build());
        }
        // When the existence check failed, both the batch and the notification are skipped for the
        // whole call.
        if (shouldNotify) {
            applyBatch(resolver, operations);
            resolver.notifyChange(contract, null);
        }
    }

    /**
     * Method for writing users to the Provider.
     *
     * @param userList        List of [User] objects to write.
     * @param resolver        The content resolver.
     * @param companyID       The current Organization ID.
     * @param isfromDraftMode Whether the users are to be written to the draft provider.
     * @param isfromfallbackaccount Whether the users are to be written to the alternate user provider (Fallback).
     * @param isDelete        Flag used to delete the existing users of the main provider before writing.
     */
    public static void writeUsers(ArrayList userList, ContentResolver resolver, String companyID, boolean isfromDraftMode, boolean isfromfallbackaccount, boolean isDelete) {
        ArrayList operations = new ArrayList<>();
        Uri contract = UsersContract.contentUri;
        Uri targetContract;
        // Draft mode wins over fallback. With neither flag set, rows go to the main users table.
        if (isfromDraftMode) {
            targetContract = UsersFilterContract.contentUri;
        } else if (isfromfallbackaccount) {
            targetContract = UsersSearchContract.contentUri;
        } else {
            targetContract = contract;
        }
        // isDelete always clears the main users table, whichever table gets the new rows.
        if (isDelete) {
            AppDelegate.Companion.getInstance().deleteCompanyData(contract);
        }
        if (userList != null) {
            User user;
            Iterator iterator = userList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                user = (User) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(targetContract, "newInsert(...)", "companyID", companyID);
                operation.withValue("user_id", user.getUser_id());
                operation.withValue("user_name", user.getName());
                operation.withValue("user_role", user.getUser_role());
                operation.withValue("user_role_formatted", user.getUser_role_formatted());
                operation.withValue("user_role_id", user.getUserRoleID());
                operation.withValue("employee_id", user.getEmployeeID());
                operation.withValue("default_approver_email", user.getDefaultApproveremail());
                operation.withValue("default_approver_id", user.getDefaultApproverId());
                operation.withValue("default_approver_name", user.getDefaultApproverName());
                operation.withValue("approves_to_email", user.getApprovesToemail());
                operation.withValue("approves_to_id", user.getApprovesToId());
                operation.withValue("approves_to_name", user.getApprovesToName());
                operation.withValue("status", user.getStatus());
                operation.withValue("status_formatted", user.getStatus_formatted());
                operation.withValue("zuid", user.getZuid());
                operation.withValue("login_id", user.getLoginID());
                operation.withValue("department", user.getDepartment());
                operation.withValue("department_id", user.getDepartmentID());
                operation.withValue("can_approve", user.getCanApprove());
                operation.withValue("submission_amount_limit", user.getSubmissionAmountLimit());
                operation.withValue("approval_amount_limit", user.getApprovalAmountLimit());
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        // The notification goes to the table that got the rows, which may differ from the table
        // cleared above.
        resolver.notifyChange(targetContract, null);
    }

    /**
     * Default utility method for writing users to the Provider.
     */
    public static void writeUsersDefault(ArrayList userList, ContentResolver resolver, String companyID) {
        // With every flag false, rows are added to the main users table without clearing it first.
        writeUsers(userList, resolver, companyID, false, false, false);
    }

    /**
     * Writes permissions to the PermissionsContract.
     *
     * @param permissions The permissions object containing categorized permission items.
     * @param resolver    The content resolver.
     * @param companyID   The current Organization ID.
     */
    public static void writePermissions(Permissions permissions, ContentResolver resolver, String companyID) {
        ArrayList operations = new ArrayList<>();
        Uri contract = UserPermissionsContract.contentUri;
        // The delete passes a null selection, so all permission rows are removed before the eight
        // new ones are built.
        resolver.delete(contract, null, null);
        // Eight rows are queued, one per entity name, in this order. Each getter's result must be
        // non-null, because buildPermissionOperation reads it with no check.
        buildPermissionOperation(permissions.getTrip(), companyID, operations, "trips");
        buildPermissionOperation(permissions.getExpense_report(), companyID, operations, "expense_report");
        // The expense report details are used twice, once as expense_report and once as approvals,
        // so both entity rows carry the same flags.
        buildPermissionOperation(permissions.getExpense_report(), companyID, operations, "approvals");
        buildPermissionOperation(permissions.getEmployee_reimbursement(), companyID, operations, "employee_reimbursement");
        buildPermissionOperation(permissions.getEmployee_advance(), companyID, operations, "employee_advance");
        buildPermissionOperation(permissions.getSetting(), companyID, operations, "setting");
        buildPermissionOperation(permissions.getPurchase_request(), companyID, operations, "purchase_request");
        buildPermissionOperation(permissions.getTravel_document(), companyID, operations, "travel_document");
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of [VehicleDetails]s to the corresponding provider mapping to a policy.
     *
     * @param vehicleList     List of vehicles which is to be written in the provider.
     * @param resolver        The content resolver to perform operations.
     * @param companyID       The current Organization ID.
     * @param vehicleTypeID   The policy ID stored with each vehicle.
     */
    public static void writeVehicles(ArrayList vehicleList, ContentResolver resolver, String companyID, String vehicleTypeID) {
        ArrayList operations = new ArrayList<>();
        // Vehicles are only added; nothing is cleared first. Each row carries the caller's policy
        // ID.
        if (vehicleList != null) {
            Iterator iterator = vehicleList.iterator();
            while (iterator.hasNext()) {
                VehicleDetails vehicle = (VehicleDetails) iterator.next();
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(VehicleListContract.contentUri, "newInsert(...)", "companyID", companyID);
                operation.withValue("vehicle_id", vehicle.vehicleId);
                operation.withValue("vehicle_name", vehicle.vehicleName);
                operation.withValue("vehicle_type", vehicle.vehicleType);
                operation.withValue("vehicle_type_formatted", vehicle.registrationNumber);
                operation.withValue("fuel_type", vehicle.fuelType);
                operation.withValue("fuel_type_formatted", vehicle.make);
                operation.withValue("engine_capacity", vehicle.engineCapacityRange);
                operation.withValue("engine_capacity_formatted", vehicle.ownerName);
                operation.withValue("vehicle_description", vehicle.description);
                operation.withValue("mileage_type", vehicle.model);
                operation.withValue("distance_travelled", vehicle.odometerReading);
                // The policy ID comes from the vehicleTypeID parameter and is the same for every
                // vehicle in the call.
                operation.withValue("policy_id", vehicleTypeID);
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(VehicleListContract.contentUri, null);
    }

    /**
     * Writes a list of [DistanceRate]s (vehicle types) into the corresponding provider.
     *
     * @param typeList       List of distance rates.
     * @param resolver       The content resolver.
     * @param companyID      The current Organization ID.
     * @param vehicleTypeID  The policy ID stored with each vehicle type.
     */
    public static void writeVehicleTypes(ArrayList typeList, ContentResolver resolver, String companyID, String vehicleTypeID) {
        ArrayList operations = new ArrayList<>();
        // Vehicle types are only added; nothing is cleared first. Each row carries the caller's
        // policy ID.
        if (typeList != null) {
            Iterator iterator = typeList.iterator();
            while (iterator.hasNext()) {
                DistanceRate distanceRate = (DistanceRate) iterator.next();
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(VehicleTypeListContract.contentUri, "newInsert(...)", "companyID", companyID);
                operation.withValue("vehicle_type", distanceRate.unit);
                operation.withValue("vehicle_type_formatted", distanceRate.vehicleType);
                operation.withValue("distance_travelled", distanceRate.rate);
                operation.withValue("policy_id", vehicleTypeID);
                operations.add(operation.build());
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(VehicleTypeListContract.contentUri, null);
    }

    /**
     * Writes a list of [WebTab]s to the corresponding provider.
     * Note: Dynamic menu item IDs increment starting from 5000 for each entry.
     *
     * @param webTabList List of web tabs.
     * @param resolver   The content resolver.
     * @param companyID  The current Organization ID.
     */
    public static void writeWebTabs(ArrayList webTabList, ContentResolver resolver, String companyID) {
        ArrayList operations = new ArrayList<>();
        Uri contract = WebTabsContract.contentUri;
        AppDelegate.Companion.getInstance().deleteCompanyData(contract);
        if (webTabList != null) {
            Iterator iterator = webTabList.iterator();
            // The counter restarts at 5000 on each call and goes up once per tab, in list order,
            // after the row is queued. Example: three tabs get 5000, 5001 and 5002. The table is
            // cleared first, so after a call the stored IDs run without gaps from 5000.
            int menuItemID = 5000;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                WebTab webTab = (WebTab) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
                operation.withValue("webtab_id", webTab.getTabID());
                operation.withValue("webtab_name", webTab.getTabName());
                operation.withValue("webtab_order", webTab.getTabOrder());
                operation.withValue("webtab_source", webTab.getTabSource());
                operation.withValue("webtab_url", webTab.getTabUrl());
                operation.withValue("webtab_menuitem_id", menuItemID);
                operation.withValue("module_name", webTab.getModuleName());
                operation.withValue("module_approval", webTab.getModuleApproval());
                operation.withValue("approve_permission", webTab.getApprovePermission());
                operations.add(operation.build());
                // The increment comes after the row is queued, so the first tab keeps the starting
                // value.
                menuItemID++;
            }
        }
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }

    /**
     * Writes a list of [TasksItem]s to the corresponding provider.
     *
     * @param tasksList List of tasks.
     * @param resolver  The content resolver.
     * @param companyID The current Organization ID.
     */
    public static void writeTasks(ArrayList tasksList, ContentResolver resolver, String companyID) {
        ArrayList operations = new ArrayList<>();
        Uri contract = ZiaTasksContract.contentUri;
        // The task table is cleared on every call, before the null check, so a null list leaves it
        // empty.
        AppDelegate.Companion.getInstance().deleteCompanyData(contract);
        if (tasksList != null) {
            Iterator iterator = tasksList.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                TasksItem task = (TasksItem) next;
                ContentProviderOperation.Builder operation = CursorValueReader.newInsertWithValue(contract, "newInsert(...)", "companyID", companyID);
                operation.withValue("entity_type", task.getEntityType());
                operation.withValue("notification_type", task.getNotificationType());
                operation.withValue("notification_type_formatted", task.getNotificationTypeFormatted());
                operation.withValue("display_text", task.getDisplayText());
                operation.withValue("count", task.getCount());
                // Entity detail columns are set only when details exist; otherwise they stay
                // unset. The getter is read again before each column and null-checked each time.
                if (task.getEntityDetails() != null) {
                    EntityDetails entity = task.getEntityDetails();
                    operation.withValue("entity_id", entity != null ? entity.getEntityId() : null);
                    entity = task.getEntityDetails();
                    operation.withValue("end_date", entity != null ? entity.getEndDate() : null);
                    entity = task.getEntityDetails();
                    operation.withValue("approver_name", entity != null ? entity.getApproverName() : null);
                    entity = task.getEntityDetails();
                    operation.withValue("destination", entity != null ? entity.getDestination() : null);
                    entity = task.getEntityDetails();
                    operation.withValue("departure", entity != null ? entity.getDeparture() : null);
                    entity = task.getEntityDetails();
                    operation.withValue("name", entity != null ? entity.getName() : null);
                    entity = task.getEntityDetails();
                    operation.withValue("start_date", entity != null ? entity.getStartDate() : null);
                    entity = task.getEntityDetails();
                    operation.withValue("date", entity != null ? entity.getDate() : null);
                    entity = task.getEntityDetails();
                    operation.withValue("total", entity != null ? entity.getTotal() : null);
                    entity = task.getEntityDetails();
                    operation.withValue("total_formatted", entity != null ? entity.getTotalFormatted() : null);
                    entity = task.getEntityDetails();
                    operation.withValue("entity_number", entity != null ? entity.getEntityNumber() : null);
                    entity = task.getEntityDetails();
                    operation.withValue("document_type", entity != null ? entity.getDocumentType() : null);
                }
                ArrayList<ActionsItem> actions = task.getActions();
                ActionsItem actionItem = null;
                // Only the first action is used; a null or empty list or null first action stores
                // null.
                operation.withValue("action_type", (actions == null || actions.isEmpty() || (actionItem = actions.get(0)) == null) ? null : actionItem.getActionType());
                // The formatted action type is read the same way, from the first action only, with
                // null stored when there is none.
                ArrayList<ActionsItem> formattedActions = task.getActions();
                ActionsItem actionFormatted = null;
                operation.withValue("action_type_formatted", (formattedActions == null || formattedActions.isEmpty() || (actionFormatted = formattedActions.get(0)) == null) ? null : actionFormatted.getActionTypeFormatted());
                operations.add(operation.build());
            }
        }
        // All task rows are applied in one batch and notified once on the task URI, even when the
        // list was null.
        applyBatch(resolver, operations);
        resolver.notifyChange(contract, null);
    }
}
