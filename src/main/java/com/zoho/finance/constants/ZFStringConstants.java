/*
 * Holds string values shared across the program: keys and labels, OAuth parameter names, store
 * package names and URI prefixes, display names, application IDs, date patterns, a message and
 * event names. Every field is a public static string. The display-name fields are final, and the
 * rest are plain statics that other classes read by name. Several fields carry the same text, so
 * their values alone cannot tell them apart.
 */
package com.zoho.finance.constants;

public class ZFStringConstants {
    public static String entity_id = "entity_id";

    public static String oldPath = "oldPath";
    /**
     * The value is oauth_token, not the field's own name, so searching for the field name and
     * searching for its text find different places.
     */
    public static String fetch_oauth_token = "oauth_token";
    /**
     * refresh_token, grant_type, client_id, client_secret and redirect_uri match the OAuth 2.0
     * parameter names exactly. Changing any of them would break token requests built from them.
     */
    public static String refreshToken = "refresh_token";
    public static String grantType = "grant_type";
    public static String comment_added = "comment_added";
    public static String newFolderName = "newFolderName";
    public static String oldFolderName = "oldFolderName";
    public static String attachmentFolderName = "attachmentFolderName";
    public static String action = "action";
    /**
     * xls and pdf are bare extensions with no leading dot.
     */
    public static String xls = "xls";
    public static String pdf = "pdf";
    /**
     * Download is the name of Android's public downloads directory, the same text as
     * Environment.DIRECTORY_DOWNLOADS.
     */
    public static String downloads = "Download";
    public static String docPath = "docPath";

    public static String isMigrated = "isMigrated";
    public static String isModified = "isModified";
    public static String isMarkAsPrimary = "isMarkAsPrimary";
    public static String formData = "form_data";
    public static String comments = "comments";
    public static String clientID = "client_id";
    public static String clientSecret = "client_secret";
    public static String redirectUri = "redirect_uri";
    /**
     * Each store has a package name and a URI prefix. The prefix ends in a slash or id=, so a
     * package name appended directly forms the full link.
     */
    public static String samsungapps = "com.sec.android.app.samsungapps";
    public static String samsung_market_uri = "samsungapps://ProductDetail/";
    public static String huawei = "com.huawei.appmarket";
    public static String huawei_market_uri = "appmarket://details?id=";
    public static String exception_at_file_provider = "exception_at_file_provider";
    public static String exception_at_get_file_path_from_uri = "exception_at_get_file_path_from_uri";
    public static String image_path = "image_path";
    public static String type = "type";
    public static String file_name = "file_name";
    public static String get_file_name = "get_file_name";
    public static String get_file_path = "get_file_path";
    public static String exception = "exception";
    /**
     * Permission module names are lower-case identifiers. recurring_invoice and retainer_invoice
     * keep an underscore, while others such as salesorder and purchaseorder have none.
     */
    public static String permissions_cn = "creditnote";
    public static String permissions_recurring_invoice = "recurring_invoice";
    public static String permissions_retainer_invoice = "retainer_invoice";
    public static String message = "message";
    public static String text = "text";
    public static String permissions_so = "salesorder";
    public static String permissions_invoice = "invoice";
    public static String permissions_po = "purchaseorder";
    public static String permissions_bill = "bill";
    public static String permissions_estimate = "estimate";
    /**
     * Attachments starts with a capital letter, unlike the lower-case keys around it, and string
     * matches are case-sensitive.
     */
    public static String attachments = "Attachments";
    public static String id = "id";
    public static String package_name = "package_name";
    /**
     * zohoBooks holds the same text as ZOHO_BOOKS, and zohoInvoice and zohoExpense match
     * ZOHO_INVOICE and ZOHO_EXPENSE. Only the upper-case versions are final.
     */
    public static String zohoBooks = "Zoho Books";
    /**
     * These are final fields with constant initializers, so Java copies their values into each
     * class that uses them. A change here needs those classes rebuilt.
     */
    public static final String ZOHO_PROJECTS = "Zoho Projects";
    public static final String ZOHO_BOOKS = "Zoho Books";
    public static final String ZOHO_INVOICE = "Zoho Invoice";
    public static final String ZOHO_EXPENSE = "Zoho Expense";
    public static final String ZOHO_INVENTORY = "Zoho Inventory";
    public static final String ZOHO_MAIL = "Zoho Mail";
    public static final String ZOHO_PEOPLE = "Zoho People";
    public static final String GST_ZOHO_BOOKS = "GST Accounting App - Zoho Books";
    public static final String ZOHO_SUBSCRIPTIONS = "Zoho Subscriptions";
    public static final String CRM = "Zoho CRM";
    public static final String CARD_SCANNER = "Card Scanner";
    public static String zohoInvoice = "Zoho Invoice";
    public static String zohoExpense = "Zoho Expense";
    public static String json = "json";

    /**
     * The install_ keys and the open_ keys cover the same ten apps, one of each per app. Keep the
     * two sets paired when adding an app.
     */
    public static String install_books = "install_books";
    public static String install_inventory = "install_inventory";
    public static String install_invoices = "install_invoices";
    public static String install_expense = "install_expense";
    public static String install_projects = "install_projects";
    public static String install_mail = "install_mail";
    public static String install_people = "install_people";
    public static String install_subscription = "install_subscription";
    public static String install_crm = "install_crm";
    public static String install_cardscanner = "install_cardscanner";

    public static String open_books = "open_books";
    public static String open_inventory = "open_inventory";
    public static String open_invoices = "open_invoices";
    public static String open_expense = "open_expense";
    public static String open_projects = "open_projects";
    public static String open_subscription = "open_subscription";
    public static String open_crm = "open_crm";
    public static String open_cardscanner = "open_cardscanner";

    public static String open_mail = "open_mail";
    public static String open_people = "open_people";

    public static String header = "header";
    public static String color = "color";
    public static String description = "description";
    /**
     * Each market URI prefix ends in id= or p=, ready for a package name to be appended.
     * android_vending_market_uri is a plain http web address rather than a custom scheme.
     */
    public static String market_uri = "market://details?id=";
    public static String amazon_market_uri = "amzn://apps/android?p=";
    public static String android_vending_market_uri = "http://play.google.com/store/apps/details?id=";
    /**
     * Package names of store-related apps, compared as exact strings.
     */
    public static String android_vending = "com.android.vending";
    public static String containeragent = "com.sec.knox.containeragent";
    public static String amazon_venezia = "com.amazon.venezia";
    public static String partnerapi = "partnerapi";
    public static String internal = "internal";
    public static String title = "title";
    public static String image = "image";
    public static String item_image = "item_image";
    public static String red_color_label = "red_color_label";
    public static String no_user = "no_user";

    /**
     * stop_action holds the capitalized word Stop, which is a different string from
     * ZFConstants.MILEAGE_ACTION_STOP.
     */
    public static String stop_action = "Stop";

    public static String permissions = "permissions";
    public static String module = "module";
    public static String document_list = "document_list";
    public static String doc = "doc";
    public static String old_purchase_without_accountID = "old_purchase_without_accountID";
    public static String cross_promotion = "cross_promotion";
    public static String inactive_refreshtoken = "inactive_refreshtoken";
    public static String unable_to_create_file_version_above_10 = "unable_to_create_file_version_above_10";
    public static String invalid_file_name = "invalid_file_name";

    public static String image_resolution = "image_resolution";

    public static String temporary_folder_deletion = "temporary_folder_deletion";
    public static String invalid_request_type = "invalid_request_type";
    public static String invalid_mobile_code = "invalid_mobile_code";

    public static String api_root = "api_root";
    /**
     * partnerAPI differs from partnerapi above only in letter case, so the two are separate keys.
     */
    public static String partnerAPI = "partnerAPI";
    public static String apiConstant = "api_constant";
    public static String apiReqForAttachments = "api_req_for_attachments";
    public static String actual_domain = "actual_domain";
    public static String required_domain = "required_domain";
    public static String unconfirmed_user = "unconfirmed_user";
    /**
     * NETWORK_ERROR is upper case, unlike the lower-case keys nearby, and matches are
     * case-sensitive.
     */
    public static String iam_network_error = "NETWORK_ERROR";
    public static String playstore_different_currency_restricted = "playstore_different_currency_restricted";
    public static String playstore_empty_plans = "playstore_empty_plans";
    public static String compress_image = "compress_image";

    public static String allowed_currency_difference = "allowed_currency_difference";
    public static String stackTrace = "stackTrace";
    public static String file_type_resource_id = "file_type_resource_id";

    public static String pricingKnowMoreButton = "pricing_screen_know_more_button";
    public static String pricingKnowMoreHyperLinkText = "pricing_screen_know_more_hyperlink_text";
    public static String maxDocCount = "maxDocCount";
    public static String addingMultipleDocs = "addingMultipleDocs";
    public static String migrateToDocumentFolder = "migrateToDocumentFolder";
    public static String docId = "docId";
    public static String filePath = "filePath";
    public static String apiRoot = "apiRoot";
    public static String hideUploadAttachmentOnMaxDocCount = " hideUploadAttachmentOnMaxDocCount";

    /**
     * fileMigration holds the same text as workerTag further down, so the two cannot be told apart
     * by value.
     */
    public static String fileMigration = "fileMigration";
    public static String newPath = "newPath";
    /**
     * problemOnMigration is readable message text, not a key.
     */
    public static String problemOnMigration = "files not migrated";

    public static String is_zpayroll_grid = "is_zpayroll_grid";
    public static String copy_file = "copy_file";
    public static String stack_from_start = "stack_from_start";
    public static String stack_from_end = "stack_from_end";
    public static String inAppPurchase = "in_app_purchase";

    /**
     * The plan keys drop the zf_ prefix in their values; for example, zf_plan_details holds
     * plan_details.
     */
    public static String zf_plan_details = "plan_details";
    public static String zf_has_free_plan = "has_free_plan";
    public static String zf_free_plan_code = "free_plan";
    public static String zf_free_plan_details = "free_plan_details";
    public static String zf_show_free_plan_as_default = "show_free_plan_as_default";
    public static String zf_in_app_purchase_allowed = "in_app_purchase_allowed";
    public static String zf_in_app_purchase_restricted = "in_app_purchase_restricted";


    public static String zpl_attachments = "zpl_attachments";
    public static String zpl_json = "zpl_json";
    /**
     * These values are application IDs in reverse-domain form. A single wrong character makes a
     * package lookup miss.
     */
    public static String zpl_package_name = "com.zoho.payroll";

    public static String zdb_package_name = "com.zoho.daybook";

    /**
     * In SimpleDateFormat, "MM" is the month, "mm" means minutes and "HH" is a 24-hour clock.
     */
    public static String timeStamp = "yyyyMMddHHmmss";
    /**
     * ISO-style date with "MM" for month.
     */
    public static String standard_date_format = "yyyy-MM-dd";
    public static String uri = "uri";
    public static String url = "url";
    /**
     * billOfSupply uses an underscore, while deliverychallan is one word. Each must match its
     * module text exactly as written.
     */
    public static String billOfSupply = "bill_of_supply";
    public static String deliverychallan = "deliverychallan";

    //Mileage Tracking
    public static String zf_mileage_tracking_channel_id = "zf-mileage";
    public static String previewFileUri = "previewFileUri";
    public static String previewPath = "preview_path";
    /**
     * Upper-case request labels, separate from the integer request types in
     * ZFRequestTypeConstants.
     */
    public static String backgroundRequest = "BACKGROUND_REQUEST";
    public static String foregroundRequest = "FOREGROUND_REQUEST";
    public static String keyToUploadDocument = "keyToUploadDocument";
    public static String fileTypeIcon = "fileTypeIcon";
    public static String ze_package_name = "com.zoho.expense";
    public static String zom_package_name = "com.zoho.inventory";
    public static String zsi_package_name = "com.zoho.stocktracker";
    public static String zsm_package_name = "com.zoho.zsm";
    public static String zsm_json = "zsm_json";
    public static String request_code = "request_code";

    /**
     * The zi_ and zb_ fields hold application IDs, while ZOHO_INVOICE and ZOHO_BOOKS hold display
     * names. The two must not be swapped.
     */
    public static String zi_package_name = "com.zoho.invoice";
    public static String zb_package_name = "com.zoho.books";
    public static String zoho_projects_pkgname = "com.zoho.projects";
    public static String zoho_mail_pkgname = "com.zoho.mail";
    public static String zoho_people_pkgname = "com.zoho.people";
    public static String zoho_crm_pkgname = "com.zoho.crm";
    public static String zoho_card_scanner_pkgname = "com.zoho.android.cardscanner";

    public static String multiple_attachments = "multiple_attachments";
    /**
     * The field is named maximumFileSize, but its value is file_size.
     */
    public static String maximumFileSize = "file_size";

    /**
     * file_type and fileTypeFormat hold the same text.
     */
    public static String file_type = "file_type";
    /**
     * A folder name containing spaces and a hyphen. Comparisons against it are exact.
     */
    public static String old_folderName_for_freeInventory = "Inventory Stock Tracker - Zoho";
    public static String mandatory_symbol_after_label = "mandatory_symbol_after_label";

    public static String fileTypeFormat = "file_type";
    public static String rename_downloaded_file = "rename_downloaded_file";
    /**
     * A complete sentence meant for display rather than a key, so editing it changes what users
     * read.
     */
    public static String invalidRequestTypeError = "There seems to be a problem with connecting to the internal system. Please contact support.";
    /**
     * The billing interval values are the lower-case words monthly and yearly.
     */
    public static String zf_monthly = "monthly";
    public static String zf_yearly = "yearly";
    public static String exp = "expense";
    public static String remove_file = "remove_file";
    public static String viewPagerCurrentItem = "viewPagerCurrentItem";
    /**
     * zf_empty_plans holds different text from playstore_empty_plans, so they are separate keys
     * despite their similar names.
     */
    public static String zf_empty_plans = "empty_plans_received_from_play_store";
    public static String file_util_failure = "file_util_failure";
    public static String error_trace = "error_trace";
    public static String error_message = "error_message";

    public static String file_extnsn = "file_extnsn";

    public static String zf_overriden_file_name = "zf_overriden_file_name";
    public static String failure = "failure";
    public static String success = "success";
    /**
     * workerTag equals fileMigration's text, while workerName is a different string. The tag and
     * the name are not interchangeable.
     */
    public static String workerTag = "fileMigration";
    public static String workerName = "fileMigrationWorker";
    public static String bankbizFolderName = "Zoho BankBiz";

    /*Event Category List
     */
    public static String za_category_settings = "settings";
    /**
     * The za_category_, za_action_ and za_label_ prefixes group the event fields by role. The
     * values themselves are short lower-case words with no prefix.
     */
    public static String za_category_promotion = "promotion";

    /*Event Action List
     */
    public static String za_action_passcode = "passcode";

    /*Event Label List
     */
    public static String za_label_changed = "changed";
    /**
     * za_label_changed and za_label_disabled are the only event label values in this class.
     */
    public static String za_label_disabled = "disabled";
}
