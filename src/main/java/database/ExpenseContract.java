package database;

import android.net.Uri;

/**
 * The provider's tables under the names the sync service uses; each is the content uri of
 * ContractUris for that table.
 */
public final class ExpenseContract {

    private ExpenseContract() {
    }

    /** The reports awaiting the user's approval. */
    public static final class ApprovalReports {
        public static final Uri CONTENT_URI = ContractUris.ExpenseApprovalsContract.contentUri;
    }

    /** One expense category. */
    public static final class CategoryDetails {
        public static final Uri CONTENT_URI = ContractUris.ExpenseUri.contentUri;
    }

    /** The category list screen's rows. */
    public static final class CategoryList {
        public static final Uri CONTENT_URI = ContractUris.ExpenseCategoriesListContract.contentUri;
    }

    /** The policies of the categories. */
    public static final class CategoryPolicies {
        public static final Uri CONTENT_URI = ContractUris.PoliciesContract.contentUri;
    }

    /** The per-day allowance rates. */
    public static final class DrataNiaRates {
        public static final Uri CONTENT_URI = ContractUris.PerdymeRatesContract.contentUri;
    }

    /** The expense categories. */
    public static final class ExpenseCategories {
        public static final Uri CONTENT_URI = ContractUris.ExpenseUri.contentUri;
    }

    /** The user's reports. */
    public static final class ExpenseReports {
        public static final Uri CONTENT_URI = ContractUris.ExpenseReportsContract.contentUri;
    }

    /** The mileage rates. */
    public static final class MileageRates {
        public static final Uri CONTENT_URI = ContractUris.MileageRatesContract.contentUri;
    }

    /** The push notifications. */
    public static final class Notifications {
        public static final Uri CONTENT_URI = ContractUris.PushNotificationsContract.contentUri;
    }

    /** The organisations. */
    public static final class Organizations {
        public static final Uri CONTENT_URI = ContractUris.OrganisationContract.contentUri;
    }

    /** The expenses (a report's by report_id). */
    public static final class ReportExpenses {
        public static final Uri CONTENT_URI = ContractUris.ExpensesContract.contentUri;
    }

    /** The trips awaiting approval. */
    public static final class TripApprovals {
        public static final Uri CONTENT_URI = ContractUris.TripsApprovalContract.contentUri;
    }

    /** The expenses (a trip's by trip_id). */
    public static final class TripExpenses {
        public static final Uri CONTENT_URI = ContractUris.ExpensesContract.contentUri;
    }

    /** The user's trips. */
    public static final class Trips {
        public static final Uri CONTENT_URI = ContractUris.TripsContract.contentUri;
    }

    /** The vehicle-type mileage rates. */
    public static final class VehicleMileageRates {
        public static final Uri CONTENT_URI = ContractUris.VehicleTypeListContract.contentUri;
    }

    /** The vehicles. */
    public static final class Vehicles {
        public static final Uri CONTENT_URI = ContractUris.VehicleListContract.contentUri;
    }
}
