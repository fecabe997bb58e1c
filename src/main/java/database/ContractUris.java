package database;

import android.net.Uri;

/**
 * Content uris of the tables ZExpenseProvider serves, one class a table, under the app's authority.
 */
public final class ContractUris {

    private static final String CONTENT_AUTHORITY = "com.zoho.expense";

    private static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    public static final class AdvanceApprovalsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("advance_approvals").build();
    }

    public static final class AdvanceApprovalsFilterContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("advance_approvals_filter").build();
    }

    public static final class AdvanceApprovalsSearchContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("advance_approvals_search").build();
    }

    public static final class AdvancePaymentsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("advance_payments").build();
    }

    public static final class AdvancePaymentsFilterContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("advance_payments_filter").build();
    }

    public static final class AdvancePaymentsSearchContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("advance_payments_search").build();
    }

    public static final class AirportContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("airport_code").build();
    }

    public static final class BranchesContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("branches").build();
    }

    public static final class CitiesContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("cities").build();
    }

    public static final class ContactsAutocompleteContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("contacts_autocomplete").build();
    }

    public static final class CountriesContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("countries").build();
    }

    public static final class CurrencyContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("currencies").build();
        public static final Uri CONTENT_URI = contentUri;
    }

    /** The currencies' uri under the name the currency picker's listener reads. */
    public static final class Currencies {
        public static final Uri CONTENT_URI = CurrencyContract.contentUri;
    }

    public static final class CustomButtonsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("custom_buttons").build();
    }

    public static final class CustomFieldConfigContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("custom_field_config").build();
    }

    public static final class CustomFieldDropdownValuesContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("custom_dropdown_values").build();
    }

    public static final class CustomFieldMultiSelectValuesContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("custom_multi_select_values").build();
    }

    public static final class CustomFieldValuesContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("custom_values").build();
    }

    public static final class DepartmentContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("user_depts").build();
        public static final Uri CONTENT_URI = contentUri;
    }

    public static final class DependencyFieldConfigContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("dependency_field_config").build();
    }

    public static final class DrataniaDurationBasedRatesContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("path_dratania_duration_based_rates").build();
    }

    public static final class EngineTypeListContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("engine_capacity").build();
    }

    public static final class ExpReportingTagValuesContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("exp_reporting_tag_values").build();
    }

    public static final class ExpenseApprovalsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("approvals").build();
    }

    public static final class ExpenseApprovalsFilterContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("approvals_filter").build();
    }

    public static final class ExpenseApprovalsSearchContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("approvals_search").build();
    }

    public static final class ExpenseCategoriesFilterContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("expense_category_filter").build();
    }

    public static final class ExpenseCategoriesListContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("expense_category_list").build();
    }

    public static final class ExpenseCategorySearchContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("expense_category_search").build();
    }

    public static final class ExpensePreferenceContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("expense_preference").build();
    }

    public static final class ExpenseReportsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("reports").build();
    }

    public static final class ExpenseReportsFilterContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("reports_filter").build();
    }

    public static final class ExpenseReportsSearchContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("reports_search").build();
    }

    public static final class ExpenseUri {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("expense_category").build();
        public static final Uri CONTENT_URI = contentUri;
    }

    public static final class ExpensesByCategoryContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("expenses_by_category").build();
    }

    public static final class ExpensesContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("expenses").build();
    }

    public static final class ExpensesFilterContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("expenses_filter").build();
    }

    public static final class ExpensesSearchContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("expenses_search").build();
    }

    public static final class FuelTypeListContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("fuel_type").build();
    }

    public static final class GccCountriesContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("gcccountries").build();
    }

    public static final class ItemizationContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("expense_itemization").build();
    }

    public static final class MerchantsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("merchants").build();
    }

    public static final class MileageRatesContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("mileage_rates").build();
    }

    /** The same table under the name the mileage rates page uses. */
    public static final class MileageRates {
        public static final Uri CONTENT_URI = MileageRatesContract.contentUri;
    }

    public static final class OrganisationContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("organization").build();
    }

    /** The organisations, under the names the sign-in and settings screens use. */
    public static final class Companies {
        public static final Uri CONTENT_URI = OrganisationContract.contentUri;
    }

    public static final class Organizations {
        public static final Uri CONTENT_URI = OrganisationContract.contentUri;
    }

    /** The merchants, tax exemptions, taxes and expense categories, under the names the expense screens use. */
    public static final class Merchants {
        public static final Uri CONTENT_URI = MerchantsContract.contentUri;
    }

    public static final class TaxExemptions {
        public static final Uri CONTENT_URI = TaxExemptionsContract.contentUri;
    }

    public static final class Taxes {
        public static final Uri CONTENT_URI = TaxesContract.contentUri;
    }

    public static final class ExpenseCategories {
        public static final Uri CONTENT_URI = ExpenseUri.contentUri;
    }

    /** The lists' paging state, which the launcher clears before it fetches the lists again. */
    public static final class ListCacheContract {
        public static final Uri uri = PageContextContract.contentUri;
    }

    /** The offline sync log (the transaction table), under the name the launcher reads it by. */
    public static final class RalnoNia {
        public static final Uri uri = TransactionContract.contentUri;
    }

    public static final class PageContextContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("pagecontext").build();
    }

    public static final class PaidThroughAccountsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("paidthrough_accounts").build();
    }

    public static final class PaymentModeContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("payment_mode").build();
    }

    public static final class PerdymeRatesContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("per_diem_rates").build();
    }

    public static final class PoliciesContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("policies").build();
    }

    public static final class PreviousTransactionValuesContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("previous_transaction_values").build();
    }

    public static final class PurchaseRequestsApprovalContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("purchase_requests_approval").build();
    }

    public static final class PurchaseRequestsApprovalFilterContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("purchase_requests_approval_filter").build();
    }

    public static final class PurchaseRequestsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("purchase_requests").build();
    }

    public static final class PurchaseRequestsFilterContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("purchase_requests_filter").build();
    }

    public static final class PurchaseRequestsListContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("purchase_requests_list").build();
    }

    public static final class PushNotificationsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("push_notifications").build();
    }

    public static final class RecentReportsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("recent_reports").build();
    }

    public static final class RecentTripsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("recent_trips").build();
    }

    public static final class ReportingTagOptionsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("reporting_tag_options").build();
    }

    public static final class ReportingTagsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("reporting_tags").build();
    }

    public static final class StatesContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("states").build();
    }

    public static final class TaxExemptionsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("tax_exemptions").build();
    }

    public static final class TaxTreatmentsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("tax_treatments").build();
    }

    public static final class TaxesContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("taxes").build();
    }

    public static final class TransactionContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("transaction").build();
    }

    public static final class TripsApprovalContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("trips_approval").build();
    }

    public static final class TripsApprovalFilterContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("trips_approval_filter").build();
    }

    public static final class TripsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("trips").build();
    }

    public static final class TripsFilterContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("trips_filter").build();
    }

    public static final class UserDeptSearchContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("users_depts_search").build();
    }

    /** The signed-in user's permissions: one row an entity (trips, expense_report, setting ...), a column a flag. */
    public static final class UserPermissionsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("user_permissions").build();
    }

    public static final class UserRolesContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("user_roles").build();
    }

    public static final class UsersContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("users").build();
    }

    public static final class UsersFilterContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("users_filter").build();
    }

    public static final class UsersSearchContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("users_search").build();
    }

    public static final class VehicleListContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("vehicle").build();
    }

    public static final class VehicleTypeListContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("vehicle_type_list").build();
    }

    public static final class WebTabsContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("web_tabs").build();
    }

    public static final class ZiaTasksContract {
        public static final Uri contentUri = BASE_CONTENT_URI.buildUpon().appendPath("zia_tasks").build();
    }
}
