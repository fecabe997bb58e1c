/*
 * Collects the many possible payloads of one response in a single mutable object. Each field has a
 * getter that returns the stored reference and a setter that overwrites it, with no checks, copies
 * or links between fields. No accessor reads another field, so callers may fill and read the slots
 * in any order, and a slot that is never set keeps its initial value. Those initial values differ
 * by field: code and status start at -1, message at an empty string, nine lists at fresh empty
 * ArrayLists, and every other reference at null.
 */
package response;

import activities.expense.calculatedistancemaps.model.RoutesItem;

import clientapi.expenses.DistanceRate;
import clientapi.expenses.ExpenseMarker;
import clientapi.expenses.ExpensePreferences;
import clientapi.expenses.ExpenseQuery;
import clientapi.expenses.ExpenseSettings;
import clientapi.expenses.MileageDetails;
import clientapi.expenses.NameCodePair;
import clientapi.expenses.VehicleDetails;

import clientapi.expensereports.ExpenseReportExtras;

import com.zoho.expense.model.meta.StateDetails;
import com.zoho.expense.model.trips.tripDetails.ItineraryPagelayout;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.autocomplete.AutocompleteObject;
import com.zoho.finance.model.comments.CommentDetails;

import listeners.ExpenseRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import expense.report.ExpensesByMerchantReport;
import expense.report.ExpensesByCategoryReport;

import model.AdvancePayment.AdvancePaymentMeditPage;
import model.AdvancePayment.Payment;
import model.ExpenseReport.ExpenseReportDetails;
import model.common.PageContext;
import model.expense.ExpenseLineItem;
import model.expense.dratania.DrataNiaTravelSummary;
import model.expense.dratania.DrataniaSplitResponse;
import model.merchant.MerchantDetails;
import model.meta.Countries;
import model.meta.Organization;
import model.meta.Permissions;
import model.organization.OrgSettings;
import model.pagelayout.PageLayoutItemDetail;
import model.pagelayout.PageLayoutList;
import model.purchaserequest.PurchaseRequestDetails;
import model.purchaserequest.PurchaseRequestItemDetails;
import model.settings.Branches;
import model.settings.Company;
import model.settings.Currency.Currency;
import model.settings.CustomButtonLink;
import model.settings.ExpenseCategory;
import model.settings.PaidthroughAccount;
import model.settings.Policy;
import model.settings.template.Template;
import model.settings.users.RolesDetails;
import model.settings.users.User;
import model.settings.users.UserDetails;
import model.trips.tripDetails.TripDetail;
import model.trips.tripDetails.TripDetails;
import model.trips.tripEdit.TripEditPage;
import model.trips.tripMeta.TripMeta;
import model.trips.tripPageLayout.TripPageLayout;

import status.ArrivalDateSetListener;

import api.parsers.SectionData;
import api.parsers.ExchangeRateHolder;
import api.parsers.ExpenseCategoryPair;
import api.parsers.PushNotification;

import departments.Department;

import permissions.UserPermissions;

import settings.delegate.model.DelegateDetails;
import settings.traveldocuments.model.TravelDocumentDetails;
import settings.traveldocuments.model.TravelDocumentsEditPage;
import settings.traveldocuments.model.TravelDocumentsList;

import traveldetails.model.CountryListResponse;
import traveldetails.model.StateListResponse;
import traveldetails.model.TravelDetailsResp;

/**
 * Declared final, so no subclass can change the accessors. Consumers must tell the two kinds of
 * unset slot apart: an eagerly created list can be iterated at once, while every other collection
 * or object slot must be null-checked before use.
 */
public final class ResponseHolder {
    public static final int $stable = 8;

    private AdvancePaymentMeditPage advancePaymentMeditPage;
    private SectionData appVersionDetails;
    private ArrayList<AttachmentDetails> attachmentDetails;
    private ArrayList<AutocompleteObject> autocompleteList;
    private ArrayList<Branches> branchArrayList;
    /**
     * Starts at -1 and changes only through setCode. A reader who sees -1 therefore cannot tell a
     * holder whose code was never set from one where -1 was stored on purpose.
     */
    private int code = -1;
    private CommentDetails comments;
    /**
     * One of the lists created when the holder is built. A fresh holder returns an empty,
     * modifiable list here rather than null, so callers can iterate it or add to it without a null
     * check until setCompanies replaces it.
     */
    private ArrayList<Company> companies = new ArrayList<>();
    private Company company;
    private CountryListResponse countryList;
    private TravelDocumentDetails createTravelDocResp;
    /**
     * Created eagerly, like companies. Each holder gets its own list instance, so adding a
     * currency to one holder's list never shows up in another holder.
     */
    private ArrayList<Currency> currencies = new ArrayList<>();
    private CustomButtonLink customButtonLink;
    /**
     * Null until setDataHash runs. Values are typed as Object, so each reader must cast an entry
     * to the type it expects, and a wrong guess fails only at read time with a ClassCastException.
     */
    private HashMap<String, Object> dataHash;
    /**
     * Empty by default, so a holder that never received any templates yields an empty list from
     * getDateTemplates, not null.
     */
    private ArrayList<String> dateTemplates = new ArrayList<>();
    private DelegateDetails delegateDetails;
    private Department department;
    private ArrayList<Department> departmentArrayList;
    /**
     * A single AttachmentDetails slot, kept apart from the attachmentDetails list above. Setting
     * one does not fill the other.
     */
    private AttachmentDetails documentDetail;
    private ArrayList<ExpenseQuery> engineCapacityDetailsArrayList;
    private ExchangeRateHolder exchangeRate;
    /**
     * Empty list by default. The other settings lists declared without an initializer, such as
     * policyArrayList, branchArrayList and rolesArrayList, read as null until they are set.
     */
    private ArrayList<ExpenseCategory> expenseCategoryArrayList = new ArrayList<>();
    private ExpenseCategoryPair expenseCategoryMEditpage;
    private ExpenseRecord expenseDetails;
    private ArrayList<ExpenseLineItem> expenseLineItem;
    private ExpenseSettings expenseMEditpage;
    private ExpensePreferences expensePreferences;
    /**
     * Holds the same element type as reportList but in a separate slot. This one is typed as List
     * and starts empty, while reportList is typed as ArrayList and starts null. Setting either
     * leaves the other untouched.
     */
    private List<ExpenseReportDetails> expenseReportDetails = new ArrayList<>();
    private ExpenseReportExtras expenseReportMEditpage;
    /**
     * Starts empty, but setExpenses accepts any List implementation. Whether a later add through
     * getExpenses works depends on the list last stored; an unmodifiable list, for example, throws
     * UnsupportedOperationException on add.
     */
    private List<ExpenseRecord> expenses = new ArrayList<>();
    private ExpenseMarker expensesBulkAdd;
    private ExpensesByCategoryReport expensesByCategoryReport;
    private ExpensesByMerchantReport expensesByMerchantReport;
    private ArrayList<NameCodePair> fuelTypeDetailsArrayList;
    private ItineraryPagelayout itineraryPageLayout;
    private MerchantDetails merchantDetails;
    private ArrayList<StateDetails> metaStates;
    /**
     * Defaults to the empty string rather than null, so a caller can call string methods such as
     * isEmpty on getMessage for a fresh holder. A setMessage(null) call removes that guarantee.
     */
    private String message = "";
    private Countries metaCountries;
    private MileageDetails mileageRate;
    private OrgSettings orgSettings;
    private Organization organization;
    private PageContext pageContext;
    private PageLayoutItemDetail pageLayoutItemDetails;
    private PageLayoutList pageLayoutList;
    /**
     * Empty list by default; setPaidthroughAccounts replaces it as a whole rather than merging
     * into it.
     */
    private ArrayList<PaidthroughAccount> paidthroughAccounts = new ArrayList<>();
    private String path;
    private ArrayList<Payment> paymentArrayList;
    private Payment paymentDetails;
    private DrataniaSplitResponse drataniaSplit;
    private DrataNiaTravelSummary drataniaTravelSummary;
    private ArrayList<Policy> policyArrayList;
    /**
     * Elements are plain Object, so this field places no limit on what a project entry is.
     * Consumers must check or cast each element they read.
     */
    private ArrayList<Object> projects = new ArrayList<>();
    private PurchaseRequestDetails purchaseRequestDetails;
    private PurchaseRequestItemDetails purchaseRequestItemDetails;
    private ArrayList<PushNotification> pushNotifications;
    private String redirectUrl;
    /**
     * Null until setReportList runs, unlike expenseReportDetails, which holds the same element
     * type and starts empty.
     */
    private ArrayList<ExpenseReportDetails> reportList;
    /**
     * Holds an ArrivalDateSetListener under the name responseStatus. No accessor ties it to the
     * int status field; each is set only through its own setter.
     */
    private ArrivalDateSetListener responseStatus;
    /**
     * Spelled as it stands, and the getter and setter share that spelling. Any code that refers to
     * this property by name has to use the same spelling.
     */
    private String restultDataString;
    private RolesDetails roleDetails;
    private ArrayList<RolesDetails> rolesArrayList;
    private ArrayList<RoutesItem> routes;
    /**
     * The spelling differs from stopLocation below. Code that pairs the two by name has to use
     * startLoaction for the start and stopLocation for the stop.
     */
    private String startLoaction;
    private StateListResponse stateList;
    /**
     * Starts at -1, like code. The two ints are independent, so a caller that sets only code
     * leaves status at -1, and the reverse also holds.
     */
    private int status = -1;
    private String stopLocation;
    private ArrayList<Template> templateList;
    private TravelDocumentsEditPage travelDocumentEditPage;
    private TravelDetailsResp traveldetailsResp;
    private TravelDocumentsList traveldocumentsList;
    /**
     * A second TravelDetailsResp slot beside traveldetailsResp. The two are stored and returned
     * separately, so a reader has to use the same slot its producer filled.
     */
    private TravelDetailsResp travelerDetailsResp;
    private TripDetail tripDetail;
    /**
     * Holds a single TripDetails and starts null. trips below holds a list of the same type and
     * starts empty, and tripDetail above holds a different type, TripDetail.
     */
    private TripDetails tripDetails;
    private TripEditPage tripEditPageResponse;
    private TripMeta tripMeta;
    private TripPageLayout tripPageLayout;
    /**
     * Empty list by default, independent of the single tripDetails slot. Storing a trip in one
     * does not add it to the other.
     */
    private List<TripDetails> trips = new ArrayList<>();
    private String uri;
    /**
     * Holds User elements, not UserDetails. The single userDetails slot has the type UserDetails
     * and is unrelated to this list.
     */
    private ArrayList<User> userDetailsArrayList;
    private UserDetails userDetails;
    private Permissions userPermissions;
    private UserPermissions userPermissionsDetails;
    private User user;
    private ArrayList<VehicleDetails> vehicleDetailsArrayList;
    /**
     * Elements are DistanceRate. Like vehicleDetailsArrayList, it starts null rather than empty.
     */
    private ArrayList<DistanceRate> vehicleTypeDetailsArrayList;

    public final AdvancePaymentMeditPage getAdvancePaymentMeditPage() {
        return this.advancePaymentMeditPage;
    }

    public final SectionData getAppVersionDetails() {
        return this.appVersionDetails;
    }

    /**
     * Returns null until setAttachmentDetails runs, because this list has no initializer.
     */
    public final ArrayList<AttachmentDetails> getAttachmentDetails() {
        return this.attachmentDetails;
    }

    public final ArrayList<AutocompleteObject> getAutocompleteList() {
        return this.autocompleteList;
    }

    public final ArrayList<Branches> getBranchArrayList() {
        return this.branchArrayList;
    }

    /**
     * Returns -1 for a holder whose setCode was never called.
     */
    public final int getCode() {
        return this.code;
    }

    public final CommentDetails getComments() {
        return this.comments;
    }

    /**
     * Returns the stored list itself, not a copy. Additions made through this reference change
     * what every later caller of getCompanies sees on this holder.
     */
    public final ArrayList<Company> getCompanies() {
        return this.companies;
    }

    public final Company getCompany() {
        return this.company;
    }

    public final CountryListResponse getCountryList() {
        return this.countryList;
    }

    public final TravelDocumentDetails getCreateTravelDocResp() {
        return this.createTravelDocResp;
    }

    public final ArrayList<Currency> getCurrencies() {
        return this.currencies;
    }

    public final CustomButtonLink getCustomButtonLink() {
        return this.customButtonLink;
    }

    /**
     * Returns the live map or null. Entries put through the returned map become part of this
     * holder's state.
     */
    public final HashMap<String, Object> getDataHash() {
        return this.dataHash;
    }

    public final ArrayList<String> getDateTemplates() {
        return this.dateTemplates;
    }

    public final DelegateDetails getDelegateDetails() {
        return this.delegateDetails;
    }

    public final Department getDepartment() {
        return this.department;
    }

    public final ArrayList<Department> getDepartmentArrayList() {
        return this.departmentArrayList;
    }

    public final AttachmentDetails getDocumentDetail() {
        return this.documentDetail;
    }

    public final ArrayList<ExpenseQuery> getEngineCapacityDetailsArrayList() {
        return this.engineCapacityDetailsArrayList;
    }

    public final ExchangeRateHolder getExchangeRate() {
        return this.exchangeRate;
    }

    public final ArrayList<ExpenseCategory> getExpenseCategoryArrayList() {
        return this.expenseCategoryArrayList;
    }

    public final ExpenseCategoryPair getExpenseCategoryMEditpage() {
        return this.expenseCategoryMEditpage;
    }

    public final ExpenseRecord getExpenseDetails() {
        return this.expenseDetails;
    }

    public final ArrayList<ExpenseLineItem> getExpenseLineItem() {
        return this.expenseLineItem;
    }

    public final ExpenseSettings getExpenseMEditpage() {
        return this.expenseMEditpage;
    }

    public final ExpensePreferences getExpensePreferences() {
        return this.expensePreferences;
    }

    public final List<ExpenseReportDetails> getExpenseReportDetails() {
        return this.expenseReportDetails;
    }

    public final ExpenseReportExtras getExpenseReportMEditpage() {
        return this.expenseReportMEditpage;
    }

    /**
     * Returns whatever list was stored last, which starts as an empty ArrayList. A caller should
     * not assume the result is modifiable once setExpenses has been used.
     */
    public final List<ExpenseRecord> getExpenses() {
        return this.expenses;
    }

    public final ExpenseMarker getExpensesBulkAdd() {
        return this.expensesBulkAdd;
    }

    public final ExpensesByCategoryReport getExpensesByCategoryReport() {
        return this.expensesByCategoryReport;
    }

    public final ExpensesByMerchantReport getExpensesByMerchantReport() {
        return this.expensesByMerchantReport;
    }

    public final ArrayList<NameCodePair> getFuelTypeDetailsArrayList() {
        return this.fuelTypeDetailsArrayList;
    }

    public final ItineraryPagelayout getItineraryPageLayout() {
        return this.itineraryPageLayout;
    }

    public final MerchantDetails getMerchantDetails() {
        return this.merchantDetails;
    }

    /**
     * Returns an empty string, not null, for a holder where setMessage was never called.
     */
    public final String getMessage() {
        return this.message;
    }

    public final Countries getMetaCountries() {
        return this.metaCountries;
    }

    public final ArrayList<StateDetails> getMetaStates() {
        return this.metaStates;
    }

    public final MileageDetails getMileageRate() {
        return this.mileageRate;
    }

    public final OrgSettings getOrgSettings() {
        return this.orgSettings;
    }

    public final Organization getOrganization() {
        return this.organization;
    }

    public final PageContext getPageContext() {
        return this.pageContext;
    }

    public final PageLayoutItemDetail getPageLayoutItemDetails() {
        return this.pageLayoutItemDetails;
    }

    public final PageLayoutList getPageLayoutList() {
        return this.pageLayoutList;
    }

    public final ArrayList<PaidthroughAccount> getPaidthroughAccounts() {
        return this.paidthroughAccounts;
    }

    public final String getPath() {
        return this.path;
    }

    public final ArrayList<Payment> getPaymentArrayList() {
        return this.paymentArrayList;
    }

    public final Payment getPaymentDetails() {
        return this.paymentDetails;
    }

    public final DrataniaSplitResponse getDrataniaSplit() {
        return this.drataniaSplit;
    }

    public final DrataNiaTravelSummary getDrataniaTravelSummary() {
        return this.drataniaTravelSummary;
    }

    public final ArrayList<Policy> getPolicyArrayList() {
        return this.policyArrayList;
    }

    /**
     * Hands back the stored Object list. Callers cast each element themselves, since nothing here
     * records what the entries are.
     */
    public final ArrayList<Object> getProjects() {
        return this.projects;
    }

    public final PurchaseRequestDetails getPurchaseRequestDetails() {
        return this.purchaseRequestDetails;
    }

    public final PurchaseRequestItemDetails getPurchaseRequestItemDetails() {
        return this.purchaseRequestItemDetails;
    }

    public final ArrayList<PushNotification> getPushNotifications() {
        return this.pushNotifications;
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    /**
     * Null until set, even when expenseReportDetails already holds data.
     */
    public final ArrayList<ExpenseReportDetails> getReportList() {
        return this.reportList;
    }

    public final ArrivalDateSetListener getResponseStatus() {
        return this.responseStatus;
    }

    public final String getRestultDataString() {
        return this.restultDataString;
    }

    public final RolesDetails getRoleDetails() {
        return this.roleDetails;
    }

    public final ArrayList<RolesDetails> getRolesArrayList() {
        return this.rolesArrayList;
    }

    public final ArrayList<RoutesItem> getRoutes() {
        return this.routes;
    }

    public final String getStartLoaction() {
        return this.startLoaction;
    }

    public final StateListResponse getStateList() {
        return this.stateList;
    }

    /**
     * Returns -1 until setStatus runs. It carries no value from code or from responseStatus.
     */
    public final int getStatus() {
        return this.status;
    }

    public final String getStopLocation() {
        return this.stopLocation;
    }

    public final ArrayList<Template> getTemplateList() {
        return this.templateList;
    }

    public final TravelDocumentsEditPage getTravelDocumentEditPage() {
        return this.travelDocumentEditPage;
    }

    public final TravelDetailsResp getTraveldetailsResp() {
        return this.traveldetailsResp;
    }

    public final TravelDocumentsList getTraveldocumentsList() {
        return this.traveldocumentsList;
    }

    public final TravelDetailsResp getTravelerDetailsResp() {
        return this.travelerDetailsResp;
    }

    public final TripDetail getTripDetail() {
        return this.tripDetail;
    }

    public final TripDetails getTripDetails() {
        return this.tripDetails;
    }

    public final TripEditPage getTripEditPageResponse() {
        return this.tripEditPageResponse;
    }

    public final TripMeta getTripMeta() {
        return this.tripMeta;
    }

    public final TripPageLayout getTripPageLayout() {
        return this.tripPageLayout;
    }

    /**
     * Returns the live list, empty by default, for the same reasons given for getCompanies.
     */
    public final List<TripDetails> getTrips() {
        return this.trips;
    }

    public final String getUri() {
        return this.uri;
    }

    public final User getUser() {
        return this.user;
    }

    public final UserDetails getUserDetails() {
        return this.userDetails;
    }

    /**
     * Returns User objects; getUserDetails returns the separate UserDetails slot.
     */
    public final ArrayList<User> getUserDetailsArrayList() {
        return this.userDetailsArrayList;
    }

    public final Permissions getUserPermissions() {
        return this.userPermissions;
    }

    public final UserPermissions getUserPermissionsDetails() {
        return this.userPermissionsDetails;
    }

    public final ArrayList<VehicleDetails> getVehicleDetailsArrayList() {
        return this.vehicleDetailsArrayList;
    }

    public final ArrayList<DistanceRate> getVehicleTypeDetailsArrayList() {
        return this.vehicleTypeDetailsArrayList;
    }

    public final void setAdvancePaymentMeditPage(AdvancePaymentMeditPage advancePaymentMeditPage) {
        this.advancePaymentMeditPage = advancePaymentMeditPage;
    }

    public final void setAppVersionDetails(SectionData sectionData) {
        this.appVersionDetails = sectionData;
    }

    public final void setAttachmentDetails(ArrayList<AttachmentDetails> attachmentDetails) {
        this.attachmentDetails = attachmentDetails;
    }

    public final void setAutocompleteList(ArrayList<AutocompleteObject> autocompleteList) {
        this.autocompleteList = autocompleteList;
    }

    public final void setBranchArrayList(ArrayList<Branches> branchArrayList) {
        this.branchArrayList = branchArrayList;
    }

    /**
     * Stores any int without a range check, including -1, the same value the field starts with.
     */
    public final void setCode(int code) {
        this.code = code;
    }

    public final void setComments(CommentDetails commentDetails) {
        this.comments = commentDetails;
    }

    /**
     * Keeps the caller's list by reference. Later changes the caller makes to that list show
     * through getCompanies, and passing null replaces the empty default with null.
     */
    public final void setCompanies(ArrayList<Company> companies) {
        this.companies = companies;
    }

    public final void setCompany(Company company) {
        this.company = company;
    }

    public final void setCountryList(CountryListResponse countryListResponse) {
        this.countryList = countryListResponse;
    }

    public final void setCreateTravelDocResp(TravelDocumentDetails travelDocumentDetails) {
        this.createTravelDocResp = travelDocumentDetails;
    }

    /**
     * Replaces the eagerly created list outright. The old list is no longer reachable through this
     * holder, so items added to it before are dropped.
     */
    public final void setCurrencies(ArrayList<Currency> currencies) {
        this.currencies = currencies;
    }

    public final void setCustomButtonLink(CustomButtonLink customButtonLink) {
        this.customButtonLink = customButtonLink;
    }

    /**
     * Stores the map as given, and null clears the slot. Any keys the caller adds to the map
     * afterwards become visible through getDataHash.
     */
    public final void setDataHash(HashMap<String, Object> dataHash) {
        this.dataHash = dataHash;
    }

    /**
     * Passing null here turns a getter that was empty by default into one that returns null.
     */
    public final void setDateTemplates(ArrayList<String> dateTemplates) {
        this.dateTemplates = dateTemplates;
    }

    public final void setDelegateDetails(DelegateDetails delegateDetails) {
        this.delegateDetails = delegateDetails;
    }

    public final void setDepartment(Department department) {
        this.department = department;
    }

    public final void setDepartmentArrayList(ArrayList<Department> departmentArrayList) {
        this.departmentArrayList = departmentArrayList;
    }

    public final void setDocumentDetail(AttachmentDetails attachmentDetails) {
        this.documentDetail = attachmentDetails;
    }

    public final void setEngineCapacityDetailsArrayList(ArrayList<ExpenseQuery> engineCapacityDetailsArrayList) {
        this.engineCapacityDetailsArrayList = engineCapacityDetailsArrayList;
    }

    public final void setExchangeRate(ExchangeRateHolder exchangeRateHolder) {
        this.exchangeRate = exchangeRateHolder;
    }

    /**
     * Overwrites the default empty list with the caller's reference; no merging with earlier
     * contents takes place.
     */
    public final void setExpenseCategoryArrayList(ArrayList<ExpenseCategory> expenseCategoryArrayList) {
        this.expenseCategoryArrayList = expenseCategoryArrayList;
    }

    public final void setExpenseCategoryMEditpage(ExpenseCategoryPair expenseCategoryPair) {
        this.expenseCategoryMEditpage = expenseCategoryPair;
    }

    public final void setExpenseDetails(ExpenseRecord expenseRecord) {
        this.expenseDetails = expenseRecord;
    }

    public final void setExpenseLineItem(ArrayList<ExpenseLineItem> expenseLineItem) {
        this.expenseLineItem = expenseLineItem;
    }

    public final void setExpenseMEditpage(ExpenseSettings expenseSettings) {
        this.expenseMEditpage = expenseSettings;
    }

    public final void setExpensePreferences(ExpensePreferences expensePreferences) {
        this.expensePreferences = expensePreferences;
    }

    /**
     * Accepts any List implementation and does not affect reportList.
     */
    public final void setExpenseReportDetails(List<ExpenseReportDetails> expenseReportDetails) {
        this.expenseReportDetails = expenseReportDetails;
    }

    public final void setExpenseReportMEditpage(ExpenseReportExtras expenseReportExtras) {
        this.expenseReportMEditpage = expenseReportExtras;
    }

    /**
     * Stores the given list as is. Its modifiability and its element order are whatever the caller
     * supplied.
     */
    public final void setExpenses(List<ExpenseRecord> expenses) {
        this.expenses = expenses;
    }

    public final void setExpensesBulkAdd(ExpenseMarker expenseMarker) {
        this.expensesBulkAdd = expenseMarker;
    }

    public final void setExpensesByCategoryReport(ExpensesByCategoryReport expensesByCategoryReport) {
        this.expensesByCategoryReport = expensesByCategoryReport;
    }

    public final void setExpensesByMerchantReport(ExpensesByMerchantReport expensesByMerchantReport) {
        this.expensesByMerchantReport = expensesByMerchantReport;
    }

    public final void setFuelTypeDetailsArrayList(ArrayList<NameCodePair> fuelTypeDetailsArrayList) {
        this.fuelTypeDetailsArrayList = fuelTypeDetailsArrayList;
    }

    public final void setItineraryPageLayout(ItineraryPagelayout itineraryPagelayout) {
        this.itineraryPageLayout = itineraryPagelayout;
    }

    public final void setMerchantDetails(MerchantDetails merchantDetails) {
        this.merchantDetails = merchantDetails;
    }

    /**
     * Any String is accepted, including null. After a null, getMessage no longer returns the empty
     * default.
     */
    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setMetaCountries(Countries countries) {
        this.metaCountries = countries;
    }

    public final void setMetaStates(ArrayList<StateDetails> metaStates) {
        this.metaStates = metaStates;
    }

    public final void setMileageRate(MileageDetails mileageDetails) {
        this.mileageRate = mileageDetails;
    }

    public final void setOrgSettings(OrgSettings orgSettings) {
        this.orgSettings = orgSettings;
    }

    public final void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public final void setPageContext(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    public final void setPageLayoutItemDetails(PageLayoutItemDetail pageLayoutItemDetail) {
        this.pageLayoutItemDetails = pageLayoutItemDetail;
    }

    public final void setPageLayoutList(PageLayoutList pageLayoutList) {
        this.pageLayoutList = pageLayoutList;
    }

    /**
     * Replaces the default list, and null is stored as given.
     */
    public final void setPaidthroughAccounts(ArrayList<PaidthroughAccount> paidthroughAccounts) {
        this.paidthroughAccounts = paidthroughAccounts;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setPaymentArrayList(ArrayList<Payment> paymentArrayList) {
        this.paymentArrayList = paymentArrayList;
    }

    public final void setPaymentDetails(Payment payment) {
        this.paymentDetails = payment;
    }

    public final void setDrataniaSplit(DrataniaSplitResponse drataniaSplitResponse) {
        this.drataniaSplit = drataniaSplitResponse;
    }

    public final void setDrataniaTravelSummary(DrataNiaTravelSummary drataNiaTravelSummary) {
        this.drataniaTravelSummary = drataNiaTravelSummary;
    }

    public final void setPolicyArrayList(ArrayList<Policy> policyArrayList) {
        this.policyArrayList = policyArrayList;
    }

    /**
     * Stores the untyped list by reference. The element types stay unchecked until a consumer
     * reads and casts them.
     */
    public final void setProjects(ArrayList<Object> projects) {
        this.projects = projects;
    }

    public final void setPurchaseRequestDetails(PurchaseRequestDetails purchaseRequestDetails) {
        this.purchaseRequestDetails = purchaseRequestDetails;
    }

    public final void setPurchaseRequestItemDetails(PurchaseRequestItemDetails purchaseRequestItemDetails) {
        this.purchaseRequestItemDetails = purchaseRequestItemDetails;
    }

    public final void setPushNotifications(ArrayList<PushNotification> pushNotifications) {
        this.pushNotifications = pushNotifications;
    }

    public final void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * Fills only reportList; expenseReportDetails keeps whatever value it had.
     */
    public final void setReportList(ArrayList<ExpenseReportDetails> reportList) {
        this.reportList = reportList;
    }

    public final void setResponseStatus(ArrivalDateSetListener arrivalDateSetListener) {
        this.responseStatus = arrivalDateSetListener;
    }

    /**
     * Same spelling as the field and getter, so a caller has to use restult to reach this value.
     */
    public final void setRestultDataString(String restultDataString) {
        this.restultDataString = restultDataString;
    }

    public final void setRoleDetails(RolesDetails rolesDetails) {
        this.roleDetails = rolesDetails;
    }

    public final void setRolesArrayList(ArrayList<RolesDetails> rolesArrayList) {
        this.rolesArrayList = rolesArrayList;
    }

    public final void setRoutes(ArrayList<RoutesItem> routes) {
        this.routes = routes;
    }

    public final void setStartLoaction(String startLoaction) {
        this.startLoaction = startLoaction;
    }

    public final void setStateList(StateListResponse stateListResponse) {
        this.stateList = stateListResponse;
    }

    /**
     * Independent of setCode. Calling one leaves the other at its current value, -1 if it was
     * never set.
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setStopLocation(String stopLocation) {
        this.stopLocation = stopLocation;
    }

    public final void setTemplateList(ArrayList<Template> templateList) {
        this.templateList = templateList;
    }

    public final void setTravelDocumentEditPage(TravelDocumentsEditPage travelDocumentsEditPage) {
        this.travelDocumentEditPage = travelDocumentsEditPage;
    }

    /**
     * Fills only traveldetailsResp; travelerDetailsResp keeps whatever value it had.
     */
    public final void setTraveldetailsResp(TravelDetailsResp travelDetailsResp) {
        this.traveldetailsResp = travelDetailsResp;
    }

    public final void setTraveldocumentsList(TravelDocumentsList travelDocumentsList) {
        this.traveldocumentsList = travelDocumentsList;
    }

    /**
     * Writes the second TravelDetailsResp slot. A reader calling getTraveldetailsResp will not see
     * this value.
     */
    public final void setTravelerDetailsResp(TravelDetailsResp travelDetailsResp) {
        this.travelerDetailsResp = travelDetailsResp;
    }

    public final void setTripDetail(TripDetail tripDetail) {
        this.tripDetail = tripDetail;
    }

    /**
     * Sets the single-trip slot; the trips list is left as it was.
     */
    public final void setTripDetails(TripDetails tripDetails) {
        this.tripDetails = tripDetails;
    }

    public final void setTripEditPageResponse(TripEditPage tripEditPage) {
        this.tripEditPageResponse = tripEditPage;
    }

    public final void setTripMeta(TripMeta tripMeta) {
        this.tripMeta = tripMeta;
    }

    public final void setTripPageLayout(TripPageLayout tripPageLayout) {
        this.tripPageLayout = tripPageLayout;
    }

    /**
     * Replaces the trips list as a whole. Passing null makes getTrips return null instead of its
     * empty default.
     */
    public final void setTrips(List<TripDetails> trips) {
        this.trips = trips;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    public final void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    /**
     * Takes a list of User, matching the element type of the field rather than its name.
     */
    public final void setUserDetailsArrayList(ArrayList<User> userDetailsArrayList) {
        this.userDetailsArrayList = userDetailsArrayList;
    }

    public final void setUserPermissions(Permissions permissions) {
        this.userPermissions = permissions;
    }

    public final void setUserPermissionsDetails(UserPermissions userPermissions) {
        this.userPermissionsDetails = userPermissions;
    }

    public final void setVehicleDetailsArrayList(ArrayList<VehicleDetails> vehicleDetailsArrayList) {
        this.vehicleDetailsArrayList = vehicleDetailsArrayList;
    }

    /**
     * The last setter. Like all the others it only stores the reference, so the caller still owns
     * the list and can change it through its own reference.
     */
    public final void setVehicleTypeDetailsArrayList(ArrayList<DistanceRate> vehicleTypeDetailsArrayList) {
        this.vehicleTypeDetailsArrayList = vehicleTypeDetailsArrayList;
    }
}
