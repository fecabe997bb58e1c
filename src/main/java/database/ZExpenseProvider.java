/*
 * Publishes the app's local SQLite tables through Android's ContentProvider interface and routes
 * each registered URI to one table by a numeric match code. A static UriMatcher turns each
 * collection path, and for most resources a one-segment item path, into a code. getType, query,
 * insert and buildQuery each switch on that code, and update and delete reuse buildQuery. Item
 * codes narrow the statement to _id equal to the second path segment before the caller's selection
 * is added. All reads and writes go through the helper created in onCreate, and applyBatch runs a
 * list of operations in one transaction that rolls back if any of them throws.
 */
package database;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;


import java.util.ArrayList;

import app.common.SelectionBuilder;
import uris.UriHelper;

/**
 * Every overridden callback is declared final. A subclass can add members but cannot change how
 * URIs are resolved, how rows are read or written, or how a batch is committed.
 */
public class ZExpenseProvider extends ContentProvider {
    /**
     * Assigned in onCreate and read at the start of every data method to get a readable or
     * writable database. The field is public and not final, so it stays null until the framework
     * has run onCreate, and a data call before that point would dereference null.
     */
    public ExpenseDatabaseHelper2 dbHelper;
    /**
     * Static so that every instance and the static buildQuery share one matcher. The initializer
     * below fills it before any method of the class can run, and no method in this class registers
     * further paths afterwards.
     */
    public static final UriMatcher uriMatcher;

    static {
        // The constructor argument is the code returned for the root URI and for any URI that no
        // pattern fits. -1 equals UriMatcher.NO_MATCH, and every switch in this class sends that
        // value to its default branch, which throws UnsupportedOperationException naming the URI.
        UriMatcher matcher = new UriMatcher(-1);
        // The static field is assigned before the patterns are added. Both names refer to the same
        // matcher object, so every path added through the local variable is visible through the
        // field once the initializer finishes.
        uriMatcher = matcher;
        // Each addURI ties one path under the provider's single authority string to a code. The *
        // wildcard matches exactly one segment of any text, so organization yields 100,
        // organization/7 yields 101, organization/7/extra yields -1, and the same paths under a
        // different authority also yield -1.
        matcher.addURI("com.zoho.expense", "organization", 100);
        matcher.addURI("com.zoho.expense", "organization/*", 101);
        // Codes do not follow path order: the trip paths take 176 to 179, while the expense paths
        // listed next take 102 onward. A code must therefore be looked up by its path here, never
        // inferred from the numbers around it.
        matcher.addURI("com.zoho.expense", "trips", 176);
        matcher.addURI("com.zoho.expense", "trips/*", 177);
        matcher.addURI("com.zoho.expense", "trips_filter", 178);
        matcher.addURI("com.zoho.expense", "trips_filter/*", 179);
        matcher.addURI("com.zoho.expense", "expenses", 102);
        matcher.addURI("com.zoho.expense", "expenses/*", 103);
        // The _filter and _search variants are separate registrations with their own codes. query,
        // buildQuery and insert send them to their own tables (expenses_filter, expenses_search)
        // rather than to the expenses table with an added condition.
        matcher.addURI("com.zoho.expense", "expenses_filter", 115);
        matcher.addURI("com.zoho.expense", "expenses_filter/*", 116);
        matcher.addURI("com.zoho.expense", "expenses_search", 113);
        matcher.addURI("com.zoho.expense", "expenses_search/*", 114);
        matcher.addURI("com.zoho.expense", "users", 156);
        matcher.addURI("com.zoho.expense", "users/*", 157);
        matcher.addURI("com.zoho.expense", "users_filter", 160);
        matcher.addURI("com.zoho.expense", "users_filter/*", 161);
        matcher.addURI("com.zoho.expense", "users_search", 158);
        matcher.addURI("com.zoho.expense", "users_search/*", 159);
        matcher.addURI("com.zoho.expense", "user_roles", 162);
        matcher.addURI("com.zoho.expense", "user_roles/*", 163);
        matcher.addURI("com.zoho.expense", "user_depts", 164);
        matcher.addURI("com.zoho.expense", "user_depts/*", 165);
        // The path here is users_depts_search, but query, buildQuery and insert resolve codes 166
        // and 167 to the table user_dept_search. Path and table names cannot be assumed to be
        // equal.
        matcher.addURI("com.zoho.expense", "users_depts_search", 166);
        matcher.addURI("com.zoho.expense", "users_depts_search/*", 167);
        matcher.addURI("com.zoho.expense", "expense_category", 104);
        matcher.addURI("com.zoho.expense", "expense_category/*", 105);
        // The tax_treatments collection is 251 and its item form is 254. The two codes are not
        // adjacent; the item code sits in the higher range next to 252, 253 and 255 to 257.
        matcher.addURI("com.zoho.expense", "tax_treatments", 251);
        matcher.addURI("com.zoho.expense", "tax_treatments/*", 254);
        matcher.addURI("com.zoho.expense", "expense_category_filter", 148);
        matcher.addURI("com.zoho.expense", "expense_category_filter/*", 149);
        // The category list paths (172, 173) resolve to the table exp_categories_list, a different
        // table from exp_categories behind expense_category.
        matcher.addURI("com.zoho.expense", "expense_category_list", 172);
        matcher.addURI("com.zoho.expense", "expense_category_list/*", 173);
        matcher.addURI("com.zoho.expense", "reports", 106);
        matcher.addURI("com.zoho.expense", "reports/*", 107);
        matcher.addURI("com.zoho.expense", "reports_filter", 127);
        matcher.addURI("com.zoho.expense", "reports_filter/*", 128);
        matcher.addURI("com.zoho.expense", "reports_search", 125);
        matcher.addURI("com.zoho.expense", "reports_search/*", 126);
        matcher.addURI("com.zoho.expense", "merchants", 108);
        matcher.addURI("com.zoho.expense", "merchants/*", 109);
        matcher.addURI("com.zoho.expense", "transaction", 110);
        matcher.addURI("com.zoho.expense", "transaction/*", 111);
        // pagecontext registers only a collection path. A URI with an id appended does not match,
        // so every method throws for it.
        matcher.addURI("com.zoho.expense", "pagecontext", 112);
        // The path is mileage_rates, while the switches resolve codes 119 and 120 to the table
        // mileagerates.
        matcher.addURI("com.zoho.expense", "mileage_rates", 119);
        matcher.addURI("com.zoho.expense", "mileage_rates/*", 120);
        matcher.addURI("com.zoho.expense", "paidthrough_accounts", 121);
        matcher.addURI("com.zoho.expense", "paidthrough_accounts/*", 122);
        matcher.addURI("com.zoho.expense", "currencies", 123);
        matcher.addURI("com.zoho.expense", "currencies/*", 124);
        matcher.addURI("com.zoho.expense", "approvals", 129);
        matcher.addURI("com.zoho.expense", "approvals/*", 130);
        matcher.addURI("com.zoho.expense", "approvals_filter", 133);
        matcher.addURI("com.zoho.expense", "approvals_filter/*", 134);
        matcher.addURI("com.zoho.expense", "approvals_search", 131);
        matcher.addURI("com.zoho.expense", "approvals_search/*", 132);
        matcher.addURI("com.zoho.expense", "payment_mode", 139);
        matcher.addURI("com.zoho.expense", "payment_mode/*", 140);
        matcher.addURI("com.zoho.expense", "taxes", 141);
        matcher.addURI("com.zoho.expense", "taxes/*", 142);
        matcher.addURI("com.zoho.expense", "vehicle_type_list", 143);
        matcher.addURI("com.zoho.expense", "vehicle_type_list/*", 144);
        matcher.addURI("com.zoho.expense", "user_permissions", 145);
        matcher.addURI("com.zoho.expense", "push_notifications", 150);
        matcher.addURI("com.zoho.expense", "push_notifications/*", 151);
        matcher.addURI("com.zoho.expense", "vehicle", 152);
        matcher.addURI("com.zoho.expense", "vehicle/*", 153);
        matcher.addURI("com.zoho.expense", "fuel_type", 154);
        // The fuel_type and engine_capacity item codes are 252 and 253, far from their collection
        // codes 154 and 155. All four resolve to the tables fuel_type_list and engine_type_list.
        matcher.addURI("com.zoho.expense", "fuel_type/*", 252);
        matcher.addURI("com.zoho.expense", "engine_capacity", 155);
        matcher.addURI("com.zoho.expense", "engine_capacity/*", 253);
        matcher.addURI("com.zoho.expense", "custom_field_config", 168);
        matcher.addURI("com.zoho.expense", "dependency_field_config", 257);
        matcher.addURI("com.zoho.expense", "custom_dropdown_values", 169);
        matcher.addURI("com.zoho.expense", "custom_values", 170);
        matcher.addURI("com.zoho.expense", "custom_values/*", 171);
        // per_diem_rates (174, 175) resolves to the table perdyme_rates in every switch, so the
        // table name is not the path name.
        matcher.addURI("com.zoho.expense", "per_diem_rates", 174);
        matcher.addURI("com.zoho.expense", "per_diem_rates/*", 175);
        // The trip-approval paths resolve to their own tables, trips_approval and
        // trips_approval_filter, but getType reports the same MIME types for them as for trips and
        // trips_filter.
        matcher.addURI("com.zoho.expense", "trips_approval", 180);
        matcher.addURI("com.zoho.expense", "trips_approval/*", 181);
        matcher.addURI("com.zoho.expense", "trips_approval_filter", 182);
        matcher.addURI("com.zoho.expense", "trips_approval_filter/*", 183);
        // expense_itemization (184, 185) resolves to the table itemization.
        matcher.addURI("com.zoho.expense", "expense_itemization", 184);
        matcher.addURI("com.zoho.expense", "expense_itemization/*", 185);
        matcher.addURI("com.zoho.expense", "states", 186);
        matcher.addURI("com.zoho.expense", "states/*", 187);
        matcher.addURI("com.zoho.expense", "tax_exemptions", 188);
        matcher.addURI("com.zoho.expense", "tax_exemptions/*", 189);
        matcher.addURI("com.zoho.expense", "tax_treatments", 251);
        matcher.addURI("com.zoho.expense", "advance_payments", 190);
        matcher.addURI("com.zoho.expense", "advance_payments/*", 191);
        matcher.addURI("com.zoho.expense", "advance_payments_filter", 192);
        matcher.addURI("com.zoho.expense", "advance_payments_filter/*", 193);
        matcher.addURI("com.zoho.expense", "advance_payments_search", 194);
        matcher.addURI("com.zoho.expense", "advance_payments_search/*", 195);
        matcher.addURI("com.zoho.expense", "advance_approvals", 198);
        matcher.addURI("com.zoho.expense", "advance_approvals/*", 199);
        matcher.addURI("com.zoho.expense", "advance_approvals_filter", 200);
        matcher.addURI("com.zoho.expense", "advance_approvals_filter/*", 201);
        matcher.addURI("com.zoho.expense", "advance_approvals_search", 202);
        matcher.addURI("com.zoho.expense", "advance_approvals_search/*", 203);
        matcher.addURI("com.zoho.expense", "gcccountries", 196);
        matcher.addURI("com.zoho.expense", "gcccountries/*", 197);
        matcher.addURI("com.zoho.expense", "reporting_tags", 204);
        matcher.addURI("com.zoho.expense", "reporting_tags/*", 205);
        // The singular path segments reporting_tag_options and exp_reporting_tag_values resolve to
        // the plural table names reporting_tags_options and exp_reporting_tags_values.
        matcher.addURI("com.zoho.expense", "reporting_tag_options", 206);
        matcher.addURI("com.zoho.expense", "reporting_tag_options/*", 207);
        matcher.addURI("com.zoho.expense", "exp_reporting_tag_values", 208);
        matcher.addURI("com.zoho.expense", "exp_reporting_tag_values/*", 209);
        matcher.addURI("com.zoho.expense", "previous_transaction_values", 210);
        matcher.addURI("com.zoho.expense", "previous_transaction_values/*", 211);
        // The registered path begins with a path_ prefix, but code 212 resolves to the table
        // dratania_duration_based_rates. There is no item form.
        matcher.addURI("com.zoho.expense", "path_dratania_duration_based_rates", 212);
        matcher.addURI("com.zoho.expense", "recent_reports", 213);
        matcher.addURI("com.zoho.expense", "recent_reports/*", 214);
        // recent_trips (215) has only a collection path, unlike recent_reports, which also
        // registers 214 for single rows.
        matcher.addURI("com.zoho.expense", "recent_trips", 215);
        matcher.addURI("com.zoho.expense", "expenses_by_category", 216);
        matcher.addURI("com.zoho.expense", "expenses_by_category/*", 217);
        matcher.addURI("com.zoho.expense", "zia_tasks", 218);
        matcher.addURI("com.zoho.expense", "expense_category_search", 219);
        matcher.addURI("com.zoho.expense", "custom_multi_select_values", 220);
        matcher.addURI("com.zoho.expense", "cities", 221);
        matcher.addURI("com.zoho.expense", "cities/*", 222);
        matcher.addURI("com.zoho.expense", "airport_code", 223);
        matcher.addURI("com.zoho.expense", "airport_code/*", 224);
        matcher.addURI("com.zoho.expense", "countries", 225);
        matcher.addURI("com.zoho.expense", "countries/*", 226);
        matcher.addURI("com.zoho.expense", "purchase_requests", 227);
        matcher.addURI("com.zoho.expense", "purchase_requests/*", 228);
        matcher.addURI("com.zoho.expense", "purchase_requests_list", 236);
        matcher.addURI("com.zoho.expense", "purchase_requests_list/*", 237);
        matcher.addURI("com.zoho.expense", "purchase_requests_filter", 238);
        matcher.addURI("com.zoho.expense", "purchase_requests_filter/*", 239);
        matcher.addURI("com.zoho.expense", "purchase_requests_approval", 240);
        matcher.addURI("com.zoho.expense", "purchase_requests_approval/*", 241);
        matcher.addURI("com.zoho.expense", "purchase_requests_approval_filter", 242);
        matcher.addURI("com.zoho.expense", "purchase_requests_approval_filter/*", 243);
        // The custom-button and policy codes interleave: custom_buttons uses 229 and 231, and
        // policies uses 230 and 248. A change to one resource must not assume that the next number
        // belongs to it.
        matcher.addURI("com.zoho.expense", "custom_buttons", 229);
        matcher.addURI("com.zoho.expense", "custom_buttons/*", 231);
        matcher.addURI("com.zoho.expense", "policies", 230);
        matcher.addURI("com.zoho.expense", "policies/*", 248);
        matcher.addURI("com.zoho.expense", "branches", 232);
        matcher.addURI("com.zoho.expense", "branches/*", 233);
        matcher.addURI("com.zoho.expense", "web_tabs", 234);
        matcher.addURI("com.zoho.expense", "web_tabs/*", 235);
        matcher.addURI("com.zoho.expense", "expense_preference", 249);
        matcher.addURI("com.zoho.expense", "expense_preference/*", 250);
        // contacts_autocomplete takes 255 for the collection and 256 for one row. 257 is used by
        // dependency_field_config further up.
        matcher.addURI("com.zoho.expense", "contacts_autocomplete", 255);
        matcher.addURI("com.zoho.expense", "contacts_autocomplete/*", 256);
    }

    /**
     * The framework creates the provider through this no-argument constructor. All setup is left
     * to onCreate, because a context is not yet available at construction time.
     */
    public ZExpenseProvider() {
    }

    /**
     * Only constructs the helper. Opening the database is left to the first getReadableDatabase or
     * getWritableDatabase call made by a data method, so no disk work happens here. Returning true
     * reports a successful load to the framework.
     */
    @Override
    public final boolean onCreate() {
        // The framework attaches the provider's context before it calls onCreate, so getContext()
        // returns a usable context at this point.
        this.dbHelper = new ExpenseDatabaseHelper2(getContext());
        return true;
    }

    /**
     * Maps each match code to a MIME type. Collection codes get a vnd.android.cursor.dir/ type and
     * single-row codes a vnd.android.cursor.item/ type, the convention ContentResolver.getType
     * callers rely on. An unregistered URI throws UnsupportedOperationException instead of
     * returning null.
     */
    @Override
    public final String getType(Uri uri) {
        // For example, expenses matches 102 and returns the expense dir type, and expenses/42
        // matches 103 and returns the expense item type. The part after the slash is the same for
        // both.
        switch (uriMatcher.match(uri)) {
            case 100:
                return "vnd.android.cursor.dir/vnd.zexpense.org";
            case 101:
                return "vnd.android.cursor.item/vnd.zexpense.org";
            case 102:
                return "vnd.android.cursor.dir/vnd.zexpense.exp";
            case 103:
                return "vnd.android.cursor.item/vnd.zexpense.exp";
            case 104:
                return "vnd.android.cursor.dir/vnd.zexpense.expcategory";
            case 105:
                return "vnd.android.cursor.item/vnd.zexpense.expcategory";
            case 106:
                return "vnd.android.cursor.dir/vnd.zexpense.expreports";
            case 107:
                return "vnd.android.cursor.item/vnd.zexpense.expreports";
            case 108:
                return "vnd.android.cursor.dir/vnd.zexpense.merchant";
            case 109:
                return "vnd.android.cursor.item/vnd.zexpense.merchant";
            case 110:
                return "vnd.android.cursor.dir/vnd.zexpense.transaction";
            case 111:
                return "vnd.android.cursor.item/vnd.zexpense.transaction";
            case 112:
                return "vnd.android.cursor.dir/vnd.zexpense.page";
            case 113:
                return "vnd.android.cursor.dir/vnd.zexpense.exp.search";
            case 114:
                return "vnd.android.cursor.item/vnd.zexpense.exp.search";
            case 115:
                return "vnd.android.cursor.dir/vnd.zexpense.exp.filter";
            case 116:
                return "vnd.android.cursor.item/vnd.zexpense.exp.filter";
            case 119:
                return "vnd.android.cursor.dir/vnd.zexpense.mileagerates";
            case 120:
                return "vnd.android.cursor.item/vnd.zexpense.mileagerates";
            case 121:
                return "vnd.android.cursor.dir/vnd.zexpense.paidthroughaccounts";
            case 122:
                return "vnd.android.cursor.item/vnd.zexpense.paidthroughaccounts";
            case 123:
                return "vnd.android.cursor.dir/vnd.zexpense.currencies";
            case 124:
                return "vnd.android.cursor.item/vnd.zexpense.currencies";
            case 125:
                return "vnd.android.cursor.dir/vnd.zexpense.expreports.search";
            case 126:
                return "vnd.android.cursor.item/vnd.zexpense.expreports.search";
            case 127:
                return "vnd.android.cursor.dir/vnd.zexpense.expreports.filter";
            case 128:
                return "vnd.android.cursor.item/vnd.zexpense.expreports.filter";
            case 129:
                return "vnd.android.cursor.dir/vnd.zexpense.approvals";
            case 130:
                return "vnd.android.cursor.item/vnd.zexpense.approvals";
            case 131:
                return "vnd.android.cursor.dir/vnd.zexpense.approvals.search";
            case 132:
                return "vnd.android.cursor.item/vnd.zexpense.approvals.search";
            case 133:
                return "vnd.android.cursor.dir/vnd.zexpense.approvals.filter";
            case 134:
                return "vnd.android.cursor.item/vnd.zexpense.approvals.filter";
            case 139:
                return "vnd.android.cursor.dir/vnd.zexpense.paymentmode";
            case 140:
                return "vnd.android.cursor.item/vnd.zexpense.paymentmode";
            case 141:
                return "vnd.android.cursor.dir/vnd.zexpense.taxes";
            case 142:
                return "vnd.android.cursor.item/vnd.zexpense.taxes";
            case 143:
                return "vnd.android.cursor.dir/vnd.zexpense.vehicle_type_list";
            case 144:
                return "vnd.android.cursor.item/vnd.zexpense.vehicle_type_list";
            case 145:
                return "vnd.android.cursor.dir/vnd.zexpense.permission";
            case 148:
                return "vnd.android.cursor.dir/vnd.zexpense.expcategory.filter";
            case 149:
                return "vnd.android.cursor.item/vnd.zexpense.expcategory.filter";
            // Codes 150 and 151 share one branch, so the push_notifications item path also reports
            // the dir type.
            case 150:
            case 151:
                return "vnd.android.cursor.dir/vnd.zexpense.pushnotifications";
            case 152:
                return "vnd.android.cursor.dir/vnd.zexpense.vehicles";
            case 153:
                return "vnd.android.cursor.item/vnd.zexpense.vehicles";
            case 154:
                return "vnd.android.cursor.dir/vnd.zexpense.fuel_type";
            case 155:
                return "vnd.android.cursor.dir/vnd.zexpense.engine_type";
            case 156:
                return "vnd.android.cursor.dir/vnd.zexpense.users";
            case 157:
                return "vnd.android.cursor.item/vnd.zexpense.users";
            case 158:
                return "vnd.android.cursor.dir/vnd.zexpense.users.search";
            case 159:
                return "vnd.android.cursor.item/vnd.zexpense.users.search";
            case 160:
                return "vnd.android.cursor.dir/vnd.zexpense.users.filter";
            case 161:
                return "vnd.android.cursor.item/vnd.zexpense.users.filter";
            case 162:
                return "vnd.android.cursor.dir/vnd.zexpense.roles";
            case 163:
                return "vnd.android.cursor.item/vnd.zexpense.roles";
            case 164:
                return "vnd.android.cursor.dir/vnd.zexpense.depts";
            case 165:
                return "vnd.android.cursor.item/vnd.zexpense.depts";
            case 166:
                return "vnd.android.cursor.dir/vnd.zexpense.depts.search";
            case 167:
                return "vnd.android.cursor.item/vnd.zexpense.depts.search";
            case 168:
                return "vnd.android.cursor.dir/vnd.zexpense.custom_field_config";
            case 169:
                return "vnd.android.cursor.dir/vnd.zexpense.custom_field_dropdown_values";
            case 170:
                return "vnd.android.cursor.dir/vnd.zexpense.custom_field_values";
            case 171:
                return "vnd.android.cursor.item/vnd.zexpense.custom_field_values";
            case 172:
                return "vnd.android.cursor.dir/vnd.zexpense.expcategory.list";
            case 173:
                return "vnd.android.cursor.item/vnd.zexpense.expcategory.list";
            case 174:
                return "vnd.android.cursor.dir/vnd.zexpense.PerDymeRates";
            case 175:
                return "vnd.android.cursor.item/vnd.zexpense.PerDymeRates";
            case 176:
                return "vnd.android.cursor.dir/vnd.zexpense.trips";
            case 177:
                return "vnd.android.cursor.item/vnd.zexpense.trips";
            case 178:
                return "vnd.android.cursor.dir/vnd.zexpense.trips.filter";
            case 179:
                return "vnd.android.cursor.item/vnd.zexpense.trips.filter";
            // Codes 180 to 183 return the same strings as 176 to 179. A caller that inspects only
            // the type cannot tell trip-approval rows from trip rows.
            case 180:
                return "vnd.android.cursor.dir/vnd.zexpense.trips";
            case 181:
                return "vnd.android.cursor.item/vnd.zexpense.trips";
            case 182:
                return "vnd.android.cursor.dir/vnd.zexpense.trips.filter";
            case 183:
                return "vnd.android.cursor.item/vnd.zexpense.trips.filter";
            case 184:
                return "vnd.android.cursor.dir/vnd.zexpense.ExpenseItemization";
            case 185:
                return "vnd.android.cursor.item/vnd.zexpense.ExpenseItemization";
            case 186:
                return "vnd.android.cursor.dir/vnd.zexpense.States";
            case 187:
                return "vnd.android.cursor.item/vnd.zexpense.States";
            case 188:
                return "vnd.android.cursor.dir/vnd.zexpense.TaxExemptions";
            case 189:
                return "vnd.android.cursor.item/vnd.zexpense.TaxExemptions";
            case 190:
                return "vnd.android.cursor.dir/vnd.zexpense.AdvancePayments";
            case 191:
                return "vnd.android.cursor.item/vnd.zexpense.AdvancePayments";
            case 192:
                return "vnd.android.cursor.dir/vnd.zexpense.AdvancePaymentsFilter";
            case 193:
                return "vnd.android.cursor.item/vnd.zexpense.AdvancePaymentsFilter";
            case 194:
                return "vnd.android.cursor.dir/vnd.zexpense.AdvancePaymentsSearch";
            case 195:
                return "vnd.android.cursor.item/vnd.zexpense.AdvancePaymentsSearch";
            case 196:
                return "vnd.android.cursor.dir/vnd.zexpense.GccCountries";
            case 197:
                return "vnd.android.cursor.item/vnd.zexpense.GccCountries";
            case 198:
                return "vnd.android.cursor.dir/vnd.zexpense.AdvanceApprovals";
            case 199:
                return "vnd.android.cursor.item/vnd.zexpense.AdvanceApprovals";
            case 200:
                return "vnd.android.cursor.dir/vnd.zexpense.AdvanceApprovalsFilter";
            case 201:
                return "vnd.android.cursor.item/vnd.zexpense.AdvanceApprovalsFilter";
            case 202:
                return "vnd.android.cursor.dir/vnd.zexpense.AdvanceApprovalsSearch";
            case 203:
                return "vnd.android.cursor.item/vnd.zexpense.AdvanceApprovalsSearch";
            case 204:
                return "vnd.android.cursor.dir/vnd.zexpense.ReportingTags";
            case 205:
                return "vnd.android.cursor.item/vnd.zexpense.ReportingTags";
            case 206:
                return "vnd.android.cursor.dir/vnd.zexpense.ReportingTagOptions";
            case 207:
                return "vnd.android.cursor.item/vnd.zexpense.ReportingTagOptions";
            case 208:
                return "vnd.android.cursor.dir/vnd.zexpense.ExpReportingTagValues";
            case 209:
                return "vnd.android.cursor.item/vnd.zexpense.ExpReportingTagValues";
            // Codes 210 and 211 share one branch, so both the collection and the item path of
            // previous_transaction_values report an item type.
            case 210:
            case 211:
                return "vnd.android.cursor.item/vnd.zexpense.PreviousTransactionValues";
            case 212:
                return "vnd.android.cursor.dir/vnd.zexpense.DrataniaDurationBasedRates";
            case 213:
                return "vnd.android.cursor.dir/vnd.zexpense.recent.reports";
            case 214:
                return "vnd.android.cursor.item/vnd.zexpense.recent.reports";
            case 215:
                return "vnd.android.cursor.dir/vnd.zexpense.recent.trips";
            case 216:
                return "vnd.android.cursor.dir/vnd.zexpense.ExpensesByCategory";
            case 217:
                return "vnd.android.cursor.item/vnd.zexpense.ExpensesByCategory";
            case 218:
                return "vnd.android.cursor.dir/vnd.zexpense.ZiaTasks";
            case 219:
                return "vnd.android.cursor.dir/vnd.zexpense.expcategory.search";
            case 220:
                return "vnd.android.cursor.dir/vnd.zexpense.custom_field_multi_select_values";
            case 221:
                return "vnd.android.cursor.dir/vnd.zexpense.city";
            case 222:
                return "vnd.android.cursor.item/vnd.zexpense.city";
            case 223:
                return "vnd.android.cursor.dir/vnd.zexpense.airportcode";
            case 224:
                return "vnd.android.cursor.item/vnd.zexpense.airportcode";
            case 225:
                return "vnd.android.cursor.dir/vnd.zexpense.Countries";
            case 226:
                return "vnd.android.cursor.item/vnd.zexpense.Countries";
            case 227:
                return "vnd.android.cursor.dir/vnd.zexpense.purchaserequest";
            case 228:
                return "vnd.android.cursor.item/vnd.zexpense.purchaserequest";
            // The types follow numeric code order, so the policies collection (230) sits between
            // the two custom-button codes 229 and 231. The policies item type appears later under
            // 248.
            case 229:
                return "vnd.android.cursor.dir/vnd.zexpense.CustomButtons";
            case 230:
                return "vnd.android.cursor.dir/vnd.zexpense.policies";
            case 231:
                return "vnd.android.cursor.item/vnd.zexpense.CustomButtons";
            case 232:
                return "vnd.android.cursor.dir/vnd.zexpense.branches";
            case 233:
                return "vnd.android.cursor.item/vnd.zexpense.branches";
            case 234:
                return "vnd.android.cursor.dir/vnd.zexpense.WebTabs";
            case 235:
                return "vnd.android.cursor.item/vnd.zexpense.WebTabs";
            case 236:
                return "vnd.android.cursor.dir/vnd.zexpense.purchaserequestslist";
            case 237:
                return "vnd.android.cursor.item/vnd.zexpense.purchaserequestslist";
            case 238:
                return "vnd.android.cursor.dir/vnd.zexpense.purchaserequestfilter";
            case 239:
                return "vnd.android.cursor.item/vnd.zexpense.purchaserequestfilter";
            case 240:
                return "vnd.android.cursor.dir/vnd.zexpense.purchaserequestapproval";
            case 241:
                return "vnd.android.cursor.item/vnd.zexpense.purchaserequestapproval";
            case 242:
                return "vnd.android.cursor.dir/vnd.zexpense.purchaserequestapprovalfilter";
            case 243:
                return "vnd.android.cursor.item/vnd.zexpense.purchaserequestapprovalfilter";
            case 248:
                return "vnd.android.cursor.item/vnd.zexpense.policies";
            case 249:
                return "vnd.android.cursor.dir/vnd.zexpense.expense.preference";
            case 250:
                return "vnd.android.cursor.item/vnd.zexpense.expense.preference";
            // 251 returns the dir type for tax_treatments. The matching item type is under 254,
            // after the fuel and engine item codes 252 and 253.
            case 251:
                return "vnd.android.cursor.dir/vnd.zexpense.TaxTreatments";
            case 252:
                return "vnd.android.cursor.item/vnd.zexpense.fuel_type";
            case 253:
                return "vnd.android.cursor.item/vnd.zexpense.engine_type";
            case 254:
                return "vnd.android.cursor.item/vnd.zexpense.TaxTreatments";
            case 255:
                return "vnd.android.cursor.dir/vnd.zexpense.contacts_autocomplete";
            case 256:
                return "vnd.android.cursor.item/vnd.zexpense.contacts_autocomplete";
            case 257:
                return "vnd.android.cursor.dir/vnd.zexpense.dependency_field_config";
            // Reached for -1 and for any registered code without a branch here. The exception
            // message includes the full URI to help trace the caller.
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    /**
     * Resolves the URI to a table and an optional _id filter, adds the caller's selection, swaps
     * aliased projection names, then runs a single-table query with no GROUP BY, HAVING or LIMIT.
     * The returned Cursor is owned by the caller, who must close it.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The readable database is fetched before the URI is matched. An unknown URI therefore
        // still opens the database once before the default branch throws.
        SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
        int match = uriMatcher.match(uri);
        // A new builder is made for each call, so the table, selection and arguments from one
        // query never leak into the next.
        SelectionBuilder builder = new SelectionBuilder();
        // Same mapping as buildQuery, but this one also resolves tax_treatments/* (254).
        switch (match) {
            // Collection codes only name the table. Any filtering comes from the caller's
            // selection, which is added after the switch.
            case 100:
                builder.table = "organizations";
                break;
            case 101: {
                Uri contentUri = ContractUris.OrganisationContract.contentUri;
                builder.table = "organizations";
                // Item codes take the row id from the path. For organization/7, getPathSegments()
                // returns [organization, 7] and get(1) is "7". That value becomes the argument of
                // _id=?, so it is bound as a parameter instead of being spliced into the SQL text.
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 102:
                builder.table = "expenses";
                break;
            case 103: {
                Uri contentUri = ContractUris.ExpensesContract.contentUri;
                builder.table = "expenses";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 104:
                builder.table = "exp_categories";
                break;
            case 105: {
                Uri contentUri = ContractUris.ExpenseUri.contentUri;
                builder.table = "exp_categories";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 106:
                builder.table = "exp_reports";
                break;
            case 107: {
                Uri contentUri = ContractUris.ExpenseReportsContract.contentUri;
                builder.table = "exp_reports";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 108:
                builder.table = "merchants";
                break;
            case 109: {
                Uri contentUri = ContractUris.MerchantsContract.contentUri;
                builder.table = "merchants";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 110:
                builder.table = "ze_transaction";
                break;
            case 111: {
                Uri contentUri = ContractUris.TransactionContract.contentUri;
                builder.table = "ze_transaction";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // pagecontext has no item code, so a single page-context row can only be selected
            // through the caller's own selection.
            case 112:
                builder.table = "pagecontext";
                break;
            // Search and filter codes query their own tables. Reading expenses_search never
            // touches rows in expenses.
            case 113:
                builder.table = "expenses_search";
                break;
            case 114: {
                Uri contentUri = ContractUris.ExpensesSearchContract.contentUri;
                builder.table = "expenses_search";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 115:
                builder.table = "expenses_filter";
                break;
            case 116: {
                Uri contentUri = ContractUris.ExpensesFilterContract.contentUri;
                builder.table = "expenses_filter";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // Codes 119 and 120 come from the mileage_rates path but read the table mileagerates.
            case 119:
                builder.table = "mileagerates";
                break;
            case 120: {
                Uri contentUri = ContractUris.MileageRatesContract.contentUri;
                builder.table = "mileagerates";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 121:
                builder.table = "paidthrough_accounts";
                break;
            case 122: {
                Uri contentUri = ContractUris.PaidThroughAccountsContract.contentUri;
                builder.table = "paidthrough_accounts";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 123:
                builder.table = "currencies";
                break;
            case 124: {
                Uri contentUri = ContractUris.CurrencyContract.contentUri;
                builder.table = "currencies";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 125:
                builder.table = "exp_reports_search";
                break;
            case 126: {
                Uri contentUri = ContractUris.ExpenseReportsSearchContract.contentUri;
                builder.table = "exp_reports_search";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 127:
                builder.table = "exp_reports_filter";
                break;
            case 128: {
                Uri contentUri = ContractUris.ExpenseReportsFilterContract.contentUri;
                builder.table = "exp_reports_filter";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 129:
                builder.table = "exp_approvals";
                break;
            case 130: {
                Uri contentUri = ContractUris.ExpenseApprovalsContract.contentUri;
                builder.table = "exp_approvals";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 131:
                builder.table = "exp_approvals_search";
                break;
            case 132: {
                Uri contentUri = ContractUris.ExpenseApprovalsSearchContract.contentUri;
                builder.table = "exp_approvals_search";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 133:
                builder.table = "exp_approvals_filter";
                break;
            case 134: {
                Uri contentUri = ContractUris.ExpenseApprovalsFilterContract.contentUri;
                builder.table = "exp_approvals_filter";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 139:
                builder.table = "payment_mode";
                break;
            case 140: {
                Uri contentUri = ContractUris.PaymentModeContract.contentUri;
                builder.table = "payment_mode";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 141:
                builder.table = "taxes";
                break;
            case 142: {
                Uri contentUri = ContractUris.TaxesContract.contentUri;
                builder.table = "taxes";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // vehicle_type_list keeps the same name for path and table. Its item code 144 filters
            // on _id like the others.
            case 143:
                builder.table = "vehicle_type_list";
                break;
            case 144: {
                Uri contentUri = ContractUris.TaxesContract.contentUri;
                builder.table = "vehicle_type_list";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // user_permissions is read only as a collection. Any per-user narrowing has to come
            // from the caller's selection.
            case 145:
                builder.table = "user_permissions";
                break;
            case 148:
                builder.table = "exp_categories_filter";
                break;
            case 149: {
                Uri contentUri = ContractUris.ExpenseCategoriesFilterContract.contentUri;
                builder.table = "exp_categories_filter";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 150:
                builder.table = "push_notifications";
                break;
            case 151: {
                Uri contentUri = ContractUris.PushNotificationsContract.contentUri;
                builder.table = "push_notifications";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 152:
                builder.table = "vehicle_list";
                break;
            case 153: {
                Uri contentUri = ContractUris.VehicleListContract.contentUri;
                builder.table = "vehicle_list";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // These collection codes read fuel_type_list and engine_type_list. Their single-row
            // codes, 252 and 253, are handled near the end of this switch with the same _id
            // filter.
            case 154:
                builder.table = "fuel_type_list";
                break;
            case 155:
                builder.table = "engine_type_list";
                break;
            case 156:
                builder.table = "users";
                break;
            case 157: {
                Uri contentUri = ContractUris.UsersContract.contentUri;
                builder.table = "users";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 158:
                builder.table = "users_search";
                break;
            case 159: {
                Uri contentUri = ContractUris.UsersSearchContract.contentUri;
                builder.table = "users_search";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 160:
                builder.table = "users_filter";
                break;
            case 161: {
                Uri contentUri = ContractUris.UsersFilterContract.contentUri;
                builder.table = "users_filter";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 162:
                builder.table = "user_roles";
                break;
            case 163: {
                Uri contentUri = ContractUris.UserRolesContract.contentUri;
                builder.table = "user_roles";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 164:
                builder.table = "user_depts";
                break;
            case 165: {
                Uri contentUri = ContractUris.DepartmentContract.contentUri;
                builder.table = "user_depts";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // Codes 166 and 167 come from the users_depts_search path but read the table
            // user_dept_search.
            case 166:
                builder.table = "user_dept_search";
                break;
            case 167: {
                Uri contentUri = ContractUris.UserDeptSearchContract.contentUri;
                builder.table = "user_dept_search";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // Codes 168 and 169 have only collection branches. 170 and 171 below cover
            // custom_field_values in both forms.
            case 168:
                builder.table = "custom_field_config";
                break;
            case 169:
                builder.table = "custom_field_dropdown_values";
                break;
            case 170:
                builder.table = "custom_field_values";
                break;
            case 171: {
                Uri contentUri = ContractUris.CustomFieldValuesContract.contentUri;
                builder.table = "custom_field_values";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 172:
                builder.table = "exp_categories_list";
                break;
            case 173: {
                Uri contentUri = ContractUris.ExpenseCategoriesListContract.contentUri;
                builder.table = "exp_categories_list";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // The per_diem_rates codes read the table perdyme_rates.
            case 174:
                builder.table = "perdyme_rates";
                break;
            case 175: {
                Uri contentUri = ContractUris.PerdymeRatesContract.contentUri;
                builder.table = "perdyme_rates";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 176:
                builder.table = "trips";
                break;
            case 177: {
                Uri contentUri = ContractUris.TripsContract.contentUri;
                builder.table = "trips";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 178:
                builder.table = "trips_filter";
                break;
            case 179: {
                Uri contentUri = ContractUris.TripsFilterContract.contentUri;
                builder.table = "trips_filter";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // The approval codes read trips_approval and trips_approval_filter, tables separate
            // from trips and trips_filter.
            case 180:
                builder.table = "trips_approval";
                break;
            case 181: {
                Uri contentUri = ContractUris.TripsApprovalContract.contentUri;
                builder.table = "trips_approval";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 182:
                builder.table = "trips_approval_filter";
                break;
            case 183: {
                Uri contentUri = ContractUris.TripsApprovalFilterContract.contentUri;
                builder.table = "trips_approval_filter";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // The expense_itemization codes read the table itemization.
            case 184:
                builder.table = "itemization";
                break;
            case 185: {
                Uri contentUri = ContractUris.ItemizationContract.contentUri;
                builder.table = "itemization";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 186:
                builder.table = "states";
                break;
            case 187: {
                Uri contentUri = ContractUris.StatesContract.contentUri;
                builder.table = "states";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 188:
                builder.table = "tax_exemptions";
                break;
            case 189: {
                Uri contentUri = ContractUris.TaxExemptionsContract.contentUri;
                builder.table = "tax_exemptions";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 190:
                builder.table = "advance_payments";
                break;
            case 191: {
                Uri contentUri = ContractUris.AdvancePaymentsContract.contentUri;
                builder.table = "advance_payments";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 192:
                builder.table = "advance_payments_filter";
                break;
            case 193: {
                Uri contentUri = ContractUris.AdvancePaymentsFilterContract.contentUri;
                builder.table = "advance_payments_filter";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 194:
                builder.table = "advance_payments_search";
                break;
            case 195: {
                Uri contentUri = ContractUris.AdvancePaymentsSearchContract.contentUri;
                builder.table = "advance_payments_search";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 196:
                builder.table = "gcccountries";
                break;
            case 197: {
                Uri contentUri = ContractUris.GccCountriesContract.contentUri;
                builder.table = "gcccountries";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 198:
                builder.table = "advance_approvals";
                break;
            case 199: {
                Uri contentUri = ContractUris.AdvanceApprovalsContract.contentUri;
                builder.table = "advance_approvals";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 200:
                builder.table = "advance_approvals_filter";
                break;
            case 201: {
                Uri contentUri = ContractUris.AdvanceApprovalsFilterContract.contentUri;
                builder.table = "advance_approvals_filter";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 202:
                builder.table = "advance_approvals_search";
                break;
            case 203: {
                Uri contentUri = ContractUris.AdvanceApprovalsSearchContract.contentUri;
                builder.table = "advance_approvals_search";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 204:
                builder.table = "reporting_tags";
                break;
            case 205: {
                Uri contentUri = ContractUris.ReportingTagsContract.contentUri;
                builder.table = "reporting_tags";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // The table is reporting_tags_options, with a plural tags, even though the path says
            // reporting_tag_options.
            case 206:
                builder.table = "reporting_tags_options";
                break;
            case 207: {
                Uri contentUri = ContractUris.ReportingTagOptionsContract.contentUri;
                builder.table = "reporting_tags_options";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // The table is exp_reporting_tags_values, again plural, while the path is
            // exp_reporting_tag_values.
            case 208:
                builder.table = "exp_reporting_tags_values";
                break;
            case 209: {
                Uri contentUri = ContractUris.ExpReportingTagValuesContract.contentUri;
                builder.table = "exp_reporting_tags_values";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 210:
                builder.table = "previous_transaction_values";
                break;
            case 211: {
                Uri contentUri = ContractUris.PreviousTransactionValuesContract.contentUri;
                builder.table = "previous_transaction_values";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // Code 212 has only a collection form and reads dratania_duration_based_rates.
            case 212:
                builder.table = "dratania_duration_based_rates";
                break;
            case 213:
                builder.table = "recent_reports";
                break;
            case 214: {
                Uri contentUri = ContractUris.RecentReportsContract.contentUri;
                builder.table = "recent_reports";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // recent_trips has no item form, so selecting one row needs a caller selection.
            case 215:
                builder.table = "recent_trips";
                break;
            case 216:
                builder.table = "expenses_by_category";
                break;
            case 217: {
                Uri contentUri = ContractUris.ExpensesByCategoryContract.contentUri;
                builder.table = "expenses_by_category";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 218:
                builder.table = "zia_tasks";
                break;
            // Codes 218, 219 and 220 are collection-only tables. Each is read whole unless the
            // caller narrows it.
            case 219:
                builder.table = "expense_category_search";
                break;
            case 220:
                builder.table = "custom_field_multi_select_values";
                break;
            case 221:
                builder.table = "cities";
                break;
            case 222: {
                Uri contentUri = ContractUris.CitiesContract.contentUri;
                builder.table = "cities";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 223:
                builder.table = "airport_code";
                break;
            case 224: {
                Uri contentUri = ContractUris.AirportContract.contentUri;
                builder.table = "airport_code";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 225:
                builder.table = "countries";
                break;
            case 226: {
                Uri contentUri = ContractUris.CountriesContract.contentUri;
                builder.table = "countries";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 227:
                builder.table = "purchase_requests";
                break;
            case 228: {
                Uri contentUri = ContractUris.PurchaseRequestsContract.contentUri;
                builder.table = "purchase_requests";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // Code order interleaves here: 229 and 231 both read custom_buttons, while 230 between
            // them reads policies.
            case 229:
                builder.table = "custom_buttons";
                break;
            case 230:
                builder.table = "policies";
                break;
            case 231: {
                Uri contentUri = ContractUris.CustomButtonsContract.contentUri;
                builder.table = "custom_buttons";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 232:
                builder.table = "branches";
                break;
            case 233: {
                Uri contentUri = ContractUris.BranchesContract.contentUri;
                builder.table = "branches";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // The web_tabs codes read the table webtabs, written without the underscore.
            case 234:
                builder.table = "webtabs";
                break;
            case 235: {
                Uri contentUri = ContractUris.WebTabsContract.contentUri;
                builder.table = "webtabs";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 236:
                builder.table = "purchase_requests_list";
                break;
            case 237: {
                Uri contentUri = ContractUris.PurchaseRequestsListContract.contentUri;
                builder.table = "purchase_requests_list";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 238:
                builder.table = "purchase_requests_filter";
                break;
            case 239: {
                Uri contentUri = ContractUris.PurchaseRequestsFilterContract.contentUri;
                builder.table = "purchase_requests_filter";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 240:
                builder.table = "purchase_requests_approval";
                break;
            case 241: {
                Uri contentUri = ContractUris.PurchaseRequestsApprovalContract.contentUri;
                builder.table = "purchase_requests_approval";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 242:
                builder.table = "purchase_requests_approval_filter";
                break;
            case 243: {
                Uri contentUri = ContractUris.PurchaseRequestsApprovalFilterContract.contentUri;
                builder.table = "purchase_requests_approval_filter";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // The table is set before the id filter is added, the reverse of most item branches.
            // This makes no difference, because the table and the selection are independent fields
            // of the builder.
            case 248: {
                builder.table = "policies";
                Uri contentUri = ContractUris.PoliciesContract.contentUri;
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 249:
                builder.table = "expense_preference";
                break;
            case 250: {
                builder.table = "expense_preference";
                Uri contentUri = ContractUris.ExpensePreferenceContract.contentUri;
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 251:
                builder.table = "tax_treatments";
                break;
            // Single-row codes for fuel and engine types. Like the other item codes, they filter
            // on _id, not on the fuel_type or engine_capacity columns that insert uses for its
            // returned URI.
            case 252: {
                Uri contentUri = ContractUris.FuelTypeListContract.contentUri;
                builder.table = "fuel_type_list";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 253: {
                Uri contentUri = ContractUris.EngineTypeListContract.contentUri;
                builder.table = "engine_type_list";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // The item form of tax_treatments. Its number, 254, comes after the fuel and engine
            // item codes rather than next to 251.
            case 254: {
                Uri contentUri = ContractUris.TaxTreatmentsContract.contentUri;
                builder.table = "tax_treatments";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            // contacts_autocomplete reads its own table under both codes.
            case 255:
                builder.table = "contacts_autocomplete";
                break;
            case 256: {
                Uri contentUri = ContractUris.ContactsAutocompleteContract.contentUri;
                builder.table = "contacts_autocomplete";
                builder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                break;
            }
            case 257:
                builder.table = "dependency_field_config";
                break;
            // Unmatched URIs and codes without a branch throw here. No table is touched.
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        // The caller's clause is added after the path's _id=? clause, so on an item URI both
        // restrict the query. The caller must supply exactly one argument per ? in its own
        // selection, or the placeholders and arguments no longer line up.
        builder.addSelection(selectionArgs, selection);
        String table = builder.table;
        // The check is reached only when the switch left the table unset. Every branch above
        // assigns a table literal, and the default throws before getting here.
        if (table != null) {
            // A null projection is passed through unchanged, and SQLiteDatabase.query then returns
            // every column of the table.
            if (projection != null) {
                // Replace projected columns that have a registered alias.
                for (int i = 0; i < projection.length; i++) {
                    // The lookup writes back into the caller's own array, so after the call the
                    // projection the caller passed may hold the mapped strings rather than the
                    // names it supplied. Names without an entry in builder.values are left as they
                    // are.
                    String alias = builder.values.get(projection[i]);
                    if (alias != null) {
                        projection[i] = alias;
                    }
                }
            }
            // The arguments map to table, columns, selection, selection args, groupBy, having,
            // orderBy and limit. sortOrder is passed straight through as the ORDER BY text, and
            // null means no ordering.
            return readableDatabase.query(builder.table, projection, builder.selection.toString(), builder.getSelectionArgs(), null, null, sortOrder, null);
        }
        throw new IllegalStateException("Table not specified");
    }

    /**
     * Inserts the ContentValues into the table chosen by the match code. It returns an item URI
     * built by UriHelper.buildItemUri from the resource's contract URI and one value read back
     * from the same ContentValues, not from the row id SQLite assigns. insertOrThrow throws
     * SQLException on a constraint violation or other failure instead of returning -1.
     */
    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        // The writable database is requested before matching, so an unknown URI still opens it
        // before the default branch throws.
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        // Collection and item codes insert into the same table. They differ only in which key of
        // the values supplies the id for the returned URI; the id segment in an item path is
        // ignored here.
        switch (uriMatcher.match(uri)) {
            case 100:
                writableDatabase.insertOrThrow("organizations", null, contentValues);
                // The organization collection builds its URI from companyID, a key spelled
                // differently from the lower_case id keys the other tables use.
                return UriHelper.buildItemUri(ContractUris.OrganisationContract.contentUri, contentValues.getAsString("companyID"));
            case 101:
                writableDatabase.insertOrThrow("organizations", null, contentValues);
                // For item codes the id comes from the values' _id key, not from the path. For
                // organization/7 with values lacking _id, getAsString returns null, and that null
                // is what buildItemUri receives.
                return UriHelper.buildItemUri(ContractUris.OrganisationContract.contentUri, contentValues.getAsString("_id"));
            case 102:
                writableDatabase.insertOrThrow("expenses", null, contentValues);
                // Collection inserts use the record's own id column. For values holding expense_id
                // "E1", the returned URI is built from the expenses contract URI and "E1".
                return UriHelper.buildItemUri(ContractUris.ExpensesContract.contentUri, contentValues.getAsString("expense_id"));
            case 103:
                writableDatabase.insertOrThrow("expenses", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpensesContract.contentUri, contentValues.getAsString("_id"));
            case 104:
                writableDatabase.insertOrThrow("exp_categories", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseUri.contentUri, contentValues.getAsString("category_id"));
            case 105:
                writableDatabase.insertOrThrow("exp_categories", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseUri.contentUri, contentValues.getAsString("_id"));
            case 106:
                writableDatabase.insertOrThrow("exp_reports", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseReportsContract.contentUri, contentValues.getAsString("report_id"));
            case 107:
                writableDatabase.insertOrThrow("exp_reports", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseReportsContract.contentUri, contentValues.getAsString("_id"));
            case 108:
                writableDatabase.insertOrThrow("merchants", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.MerchantsContract.contentUri, contentValues.getAsString("merchant_id"));
            case 109:
                writableDatabase.insertOrThrow("merchants", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.MerchantsContract.contentUri, contentValues.getAsString("_id"));
            case 110:
                writableDatabase.insertOrThrow("ze_transaction", null, contentValues);
                // ze_transaction rows are identified by unique_offline_ref_id in the returned URI,
                // not by a transaction id.
                return UriHelper.buildItemUri(ContractUris.TransactionContract.contentUri, contentValues.getAsString("unique_offline_ref_id"));
            case 111:
                writableDatabase.insertOrThrow("ze_transaction", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.TransactionContract.contentUri, contentValues.getAsString("_id"));
            case 112:
                writableDatabase.insertOrThrow("pagecontext", null, contentValues);
                // pagecontext has no item path, so its only code builds the returned URI from _id.
                return UriHelper.buildItemUri(ContractUris.PageContextContract.contentUri, contentValues.getAsString("_id"));
            case 113:
                writableDatabase.insertOrThrow("expenses_search", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpensesSearchContract.contentUri, contentValues.getAsString("expense_id"));
            case 114:
                writableDatabase.insertOrThrow("expenses_search", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpensesSearchContract.contentUri, contentValues.getAsString("_id"));
            case 115:
                writableDatabase.insertOrThrow("expenses_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpensesFilterContract.contentUri, contentValues.getAsString("expense_id"));
            case 116:
                writableDatabase.insertOrThrow("expenses_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpensesFilterContract.contentUri, contentValues.getAsString("_id"));
            case 119:
                writableDatabase.insertOrThrow("mileagerates", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.MileageRatesContract.contentUri, contentValues.getAsString("rate_id"));
            case 120:
                writableDatabase.insertOrThrow("mileagerates", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.MileageRatesContract.contentUri, contentValues.getAsString("_id"));
            case 121:
                writableDatabase.insertOrThrow("paidthrough_accounts", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.PaidThroughAccountsContract.contentUri, contentValues.getAsString("account_id"));
            case 122:
                writableDatabase.insertOrThrow("paidthrough_accounts", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.PaidThroughAccountsContract.contentUri, contentValues.getAsString("_id"));
            case 123:
                writableDatabase.insertOrThrow("currencies", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.CurrencyContract.contentUri, contentValues.getAsString("currency_id"));
            case 124:
                writableDatabase.insertOrThrow("currencies", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.CurrencyContract.contentUri, contentValues.getAsString("_id"));
            case 125:
                writableDatabase.insertOrThrow("exp_reports_search", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseReportsSearchContract.contentUri, contentValues.getAsString("report_id"));
            case 126:
                writableDatabase.insertOrThrow("exp_reports_search", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseReportsSearchContract.contentUri, contentValues.getAsString("_id"));
            case 127:
                writableDatabase.insertOrThrow("exp_reports_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseReportsFilterContract.contentUri, contentValues.getAsString("report_id"));
            case 128:
                writableDatabase.insertOrThrow("exp_reports_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseReportsFilterContract.contentUri, contentValues.getAsString("_id"));
            case 129:
                writableDatabase.insertOrThrow("exp_approvals", null, contentValues);
                // The approval tables use report_id in the returned URI, the same key as
                // exp_reports and its search and filter tables.
                return UriHelper.buildItemUri(ContractUris.ExpenseApprovalsContract.contentUri, contentValues.getAsString("report_id"));
            case 130:
                writableDatabase.insertOrThrow("exp_approvals", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseApprovalsContract.contentUri, contentValues.getAsString("_id"));
            case 131:
                writableDatabase.insertOrThrow("exp_approvals_search", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseApprovalsSearchContract.contentUri, contentValues.getAsString("report_id"));
            case 132:
                writableDatabase.insertOrThrow("exp_approvals_search", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseApprovalsSearchContract.contentUri, contentValues.getAsString("_id"));
            case 133:
                writableDatabase.insertOrThrow("exp_approvals_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseApprovalsFilterContract.contentUri, contentValues.getAsString("report_id"));
            case 134:
                writableDatabase.insertOrThrow("exp_approvals_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseApprovalsFilterContract.contentUri, contentValues.getAsString("_id"));
            case 139:
                writableDatabase.insertOrThrow("payment_mode", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.PaymentModeContract.contentUri, contentValues.getAsString("payment_mode_id"));
            case 140:
                writableDatabase.insertOrThrow("payment_mode", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.PaymentModeContract.contentUri, contentValues.getAsString("_id"));
            case 141:
                writableDatabase.insertOrThrow("taxes", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.TaxesContract.contentUri, contentValues.getAsString("tax_id"));
            case 142:
                writableDatabase.insertOrThrow("taxes", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.TaxesContract.contentUri, contentValues.getAsString("_id"));
            case 143:
                writableDatabase.insertOrThrow("vehicle_type_list", null, contentValues);
                // vehicle_type_list uses the vehicle_type value itself as the URI id for
                // collection inserts.
                return UriHelper.buildItemUri(ContractUris.VehicleTypeListContract.contentUri, contentValues.getAsString("vehicle_type"));
            case 144:
                writableDatabase.insertOrThrow("vehicle_type_list", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.VehicleTypeListContract.contentUri, contentValues.getAsString("_id"));
            case 145:
                writableDatabase.insertOrThrow("user_permissions", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.VehicleTypeListContract.contentUri, contentValues.getAsString("user_permissions"));
            case 148:
                writableDatabase.insertOrThrow("exp_categories_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseCategoriesFilterContract.contentUri, contentValues.getAsString("category_id"));
            case 149:
                writableDatabase.insertOrThrow("exp_categories_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseCategoriesFilterContract.contentUri, contentValues.getAsString("_id"));
            case 150:
                writableDatabase.insertOrThrow("push_notifications", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.PushNotificationsContract.contentUri, contentValues.getAsString("notification_id"));
            case 151:
                writableDatabase.insertOrThrow("push_notifications", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.PushNotificationsContract.contentUri, contentValues.getAsString("_id"));
            case 152:
                writableDatabase.insertOrThrow("vehicle_list", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.VehicleListContract.contentUri, contentValues.getAsString("vehicle_id"));
            case 153:
                writableDatabase.insertOrThrow("vehicle_list", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.VehicleListContract.contentUri, contentValues.getAsString("_id"));
            case 154:
                writableDatabase.insertOrThrow("fuel_type_list", null, contentValues);
                // The fuel and engine collections use the fuel_type and engine_capacity values as
                // the URI id. Their item codes 252 and 253 further down use _id.
                return UriHelper.buildItemUri(ContractUris.FuelTypeListContract.contentUri, contentValues.getAsString("fuel_type"));
            case 155:
                writableDatabase.insertOrThrow("engine_type_list", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.EngineTypeListContract.contentUri, contentValues.getAsString("engine_capacity"));
            case 156:
                writableDatabase.insertOrThrow("users", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.UsersContract.contentUri, contentValues.getAsString("user_id"));
            case 157:
                writableDatabase.insertOrThrow("users", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.UsersContract.contentUri, contentValues.getAsString("_id"));
            case 158:
                writableDatabase.insertOrThrow("users_search", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.UsersSearchContract.contentUri, contentValues.getAsString("user_id"));
            case 159:
                writableDatabase.insertOrThrow("users_search", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.UsersSearchContract.contentUri, contentValues.getAsString("_id"));
            case 160:
                writableDatabase.insertOrThrow("users_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.UsersFilterContract.contentUri, contentValues.getAsString("user_id"));
            case 161:
                writableDatabase.insertOrThrow("users_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.UsersFilterContract.contentUri, contentValues.getAsString("_id"));
            case 162:
                writableDatabase.insertOrThrow("user_roles", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.UserRolesContract.contentUri, contentValues.getAsString("role_id"));
            case 163:
                writableDatabase.insertOrThrow("user_roles", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.UserRolesContract.contentUri, contentValues.getAsString("_id"));
            case 164:
                writableDatabase.insertOrThrow("user_depts", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.DepartmentContract.contentUri, contentValues.getAsString("dept_id"));
            case 165:
                writableDatabase.insertOrThrow("user_depts", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.DepartmentContract.contentUri, contentValues.getAsString("_id"));
            case 166:
                writableDatabase.insertOrThrow("user_dept_search", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.UserDeptSearchContract.contentUri, contentValues.getAsString("dept_id"));
            case 167:
                writableDatabase.insertOrThrow("user_dept_search", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.UserDeptSearchContract.contentUri, contentValues.getAsString("_id"));
            case 168:
                writableDatabase.insertOrThrow("custom_field_config", null, contentValues);
                // custom_field_config builds its URI from page_layout_id, and the dropdown values
                // below use customfield_id. Neither resource has an item code.
                return UriHelper.buildItemUri(ContractUris.CustomFieldConfigContract.contentUri, contentValues.getAsString("page_layout_id"));
            case 169:
                writableDatabase.insertOrThrow("custom_field_dropdown_values", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.CustomFieldDropdownValuesContract.contentUri, contentValues.getAsString("customfield_id"));
            case 170:
                writableDatabase.insertOrThrow("custom_field_values", null, contentValues);
                // custom_field_values is keyed in the returned URI by expense_id, so the URI names
                // the expense the values belong to, not a value row.
                return UriHelper.buildItemUri(ContractUris.CustomFieldValuesContract.contentUri, contentValues.getAsString("expense_id"));
            case 171:
                writableDatabase.insertOrThrow("custom_field_values", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.CustomFieldValuesContract.contentUri, contentValues.getAsString("_id"));
            case 172:
                writableDatabase.insertOrThrow("exp_categories_list", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseCategoriesListContract.contentUri, contentValues.getAsString("category_id"));
            case 173:
                writableDatabase.insertOrThrow("exp_categories_list", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseCategoriesListContract.contentUri, contentValues.getAsString("_id"));
            case 174:
                writableDatabase.insertOrThrow("perdyme_rates", null, contentValues);
                // perdyme_rates rows are identified by per_diem_id.
                return UriHelper.buildItemUri(ContractUris.PerdymeRatesContract.contentUri, contentValues.getAsString("per_diem_id"));
            case 175:
                writableDatabase.insertOrThrow("perdyme_rates", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.PerdymeRatesContract.contentUri, contentValues.getAsString("_id"));
            case 176:
                writableDatabase.insertOrThrow("trips", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.TripsContract.contentUri, contentValues.getAsString("trip_id"));
            case 177:
                writableDatabase.insertOrThrow("trips", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.TripsContract.contentUri, contentValues.getAsString("_id"));
            case 178:
                writableDatabase.insertOrThrow("trips_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.TripsFilterContract.contentUri, contentValues.getAsString("trip_id"));
            case 179:
                writableDatabase.insertOrThrow("trips_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.TripsFilterContract.contentUri, contentValues.getAsString("_id"));
            case 180:
                writableDatabase.insertOrThrow("trips_approval", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.TripsApprovalContract.contentUri, contentValues.getAsString("trip_id"));
            case 181:
                writableDatabase.insertOrThrow("trips_approval", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.TripsApprovalContract.contentUri, contentValues.getAsString("_id"));
            case 182:
                writableDatabase.insertOrThrow("trips_approval_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.TripsApprovalFilterContract.contentUri, contentValues.getAsString("trip_id"));
            case 183:
                writableDatabase.insertOrThrow("trips_approval_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.TripsApprovalFilterContract.contentUri, contentValues.getAsString("_id"));
            case 184:
                writableDatabase.insertOrThrow("itemization", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ItemizationContract.contentUri, contentValues.getAsString("line_item_id"));
            case 185:
                writableDatabase.insertOrThrow("itemization", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ItemizationContract.contentUri, contentValues.getAsString("_id"));
            case 186:
                writableDatabase.insertOrThrow("states", null, contentValues);
                // states uses the plain key id, not _id or a prefixed id, for collection inserts.
                return UriHelper.buildItemUri(ContractUris.StatesContract.contentUri, contentValues.getAsString("id"));
            case 187:
                writableDatabase.insertOrThrow("states", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.StatesContract.contentUri, contentValues.getAsString("_id"));
            case 188:
                writableDatabase.insertOrThrow("tax_exemptions", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.TaxExemptionsContract.contentUri, contentValues.getAsString("tax_exemption_id"));
            case 189:
                writableDatabase.insertOrThrow("tax_exemptions", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.TaxExemptionsContract.contentUri, contentValues.getAsString("_id"));
            case 190:
                writableDatabase.insertOrThrow("advance_payments", null, contentValues);
                // advance_payment_id is the URI key for the payments, payments filter and payments
                // search tables, and also for the three advance-approval tables below.
                return UriHelper.buildItemUri(ContractUris.AdvancePaymentsContract.contentUri, contentValues.getAsString("advance_payment_id"));
            case 191:
                writableDatabase.insertOrThrow("advance_payments", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.AdvancePaymentsContract.contentUri, contentValues.getAsString("_id"));
            case 192:
                writableDatabase.insertOrThrow("advance_payments_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.AdvancePaymentsFilterContract.contentUri, contentValues.getAsString("advance_payment_id"));
            case 193:
                writableDatabase.insertOrThrow("advance_payments_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.AdvancePaymentsFilterContract.contentUri, contentValues.getAsString("_id"));
            case 194:
                writableDatabase.insertOrThrow("advance_payments_search", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.AdvancePaymentsSearchContract.contentUri, contentValues.getAsString("advance_payment_id"));
            case 195:
                writableDatabase.insertOrThrow("advance_payments_search", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.AdvancePaymentsSearchContract.contentUri, contentValues.getAsString("_id"));
            case 196:
                writableDatabase.insertOrThrow("gcccountries", null, contentValues);
                // gcccountries builds its URI from _id for both its collection and its item code.
                return UriHelper.buildItemUri(ContractUris.GccCountriesContract.contentUri, contentValues.getAsString("_id"));
            case 197:
                writableDatabase.insertOrThrow("gcccountries", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.GccCountriesContract.contentUri, contentValues.getAsString("_id"));
            case 198:
                writableDatabase.insertOrThrow("advance_approvals", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.AdvanceApprovalsContract.contentUri, contentValues.getAsString("advance_payment_id"));
            case 199:
                writableDatabase.insertOrThrow("advance_approvals", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.AdvanceApprovalsContract.contentUri, contentValues.getAsString("_id"));
            case 200:
                writableDatabase.insertOrThrow("advance_approvals_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.AdvanceApprovalsFilterContract.contentUri, contentValues.getAsString("advance_payment_id"));
            case 201:
                writableDatabase.insertOrThrow("advance_approvals_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.AdvanceApprovalsFilterContract.contentUri, contentValues.getAsString("_id"));
            case 202:
                writableDatabase.insertOrThrow("advance_approvals_search", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.AdvanceApprovalsSearchContract.contentUri, contentValues.getAsString("advance_payment_id"));
            case 203:
                writableDatabase.insertOrThrow("advance_approvals_search", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.AdvanceApprovalsSearchContract.contentUri, contentValues.getAsString("_id"));
            case 204:
                writableDatabase.insertOrThrow("reporting_tags", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ReportingTagsContract.contentUri, contentValues.getAsString("tag_id"));
            case 205:
                writableDatabase.insertOrThrow("reporting_tags", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ReportingTagsContract.contentUri, contentValues.getAsString("_id"));
            case 206:
                writableDatabase.insertOrThrow("reporting_tags_options", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ReportingTagOptionsContract.contentUri, contentValues.getAsString("tag_option_id"));
            case 207:
                writableDatabase.insertOrThrow("reporting_tags_options", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ReportingTagOptionsContract.contentUri, contentValues.getAsString("_id"));
            case 208:
                writableDatabase.insertOrThrow("exp_reporting_tags_values", null, contentValues);
                // exp_reporting_tags_values uses tag_id, the same key as reporting_tags, so its
                // returned URI carries the stored tag_id rather than an id of its own.
                return UriHelper.buildItemUri(ContractUris.ExpReportingTagValuesContract.contentUri, contentValues.getAsString("tag_id"));
            case 209:
                writableDatabase.insertOrThrow("exp_reporting_tags_values", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpReportingTagValuesContract.contentUri, contentValues.getAsString("_id"));
            // Codes 210 and 211 share one branch and both build the URI from _id.
            case 210:
            case 211:
                writableDatabase.insertOrThrow("previous_transaction_values", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.PreviousTransactionValuesContract.contentUri, contentValues.getAsString("_id"));
            case 212:
                writableDatabase.insertOrThrow("dratania_duration_based_rates", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.DrataniaDurationBasedRatesContract.contentUri, contentValues.getAsString("_id"));
            case 213:
                writableDatabase.insertOrThrow("recent_reports", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.RecentReportsContract.contentUri, contentValues.getAsString("report_id"));
            case 214:
                writableDatabase.insertOrThrow("recent_reports", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.RecentReportsContract.contentUri, contentValues.getAsString("_id"));
            case 215:
                writableDatabase.insertOrThrow("recent_trips", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.RecentTripsContract.contentUri, contentValues.getAsString("trip_id"));
            case 216:
                writableDatabase.insertOrThrow("expenses_by_category", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpensesByCategoryContract.contentUri, contentValues.getAsString("category_id"));
            case 217:
                writableDatabase.insertOrThrow("expenses_by_category", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpensesByCategoryContract.contentUri, contentValues.getAsString("_id"));
            case 218:
                writableDatabase.insertOrThrow("zia_tasks", null, contentValues);
                // From here on, most tables build the returned URI from _id, whether the code is a
                // collection or an item code.
                return UriHelper.buildItemUri(ContractUris.ZiaTasksContract.contentUri, contentValues.getAsString("_id"));
            case 219:
                writableDatabase.insertOrThrow("expense_category_search", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpenseCategorySearchContract.contentUri, contentValues.getAsString("_id"));
            case 220:
                writableDatabase.insertOrThrow("custom_field_multi_select_values", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.CustomFieldMultiSelectValuesContract.contentUri, contentValues.getAsString("_id"));
            case 221:
                writableDatabase.insertOrThrow("cities", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.CitiesContract.contentUri, contentValues.getAsString("_id"));
            case 222:
                writableDatabase.insertOrThrow("cities", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.CitiesContract.contentUri, contentValues.getAsString("_id"));
            case 223:
                writableDatabase.insertOrThrow("airport_code", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.AirportContract.contentUri, contentValues.getAsString("_id"));
            case 224:
                writableDatabase.insertOrThrow("airport_code", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.AirportContract.contentUri, contentValues.getAsString("_id"));
            case 225:
                writableDatabase.insertOrThrow("countries", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.CountriesContract.contentUri, contentValues.getAsString("_id"));
            case 226:
                writableDatabase.insertOrThrow("countries", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.CountriesContract.contentUri, contentValues.getAsString("_id"));
            // Codes 227 and 228 fall through to one insert. The same pairing holds for branches,
            // webtabs, the purchase-request variants and expense_preference below.
            case 227:
            case 228:
                writableDatabase.insertOrThrow("purchase_requests", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.PurchaseRequestsContract.contentUri, contentValues.getAsString("_id"));
            case 229:
                writableDatabase.insertOrThrow("custom_buttons", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.CustomButtonsContract.contentUri, contentValues.getAsString("_id"));
            // 230 and 248 share a branch even though their numbers are far apart, because both
            // resolve to policies.
            case 230:
            case 248:
                writableDatabase.insertOrThrow("policies", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.PoliciesContract.contentUri, contentValues.getAsString("_id"));
            // 231 repeats the 229 branch: it inserts into custom_buttons and returns a URI built
            // from _id.
            case 231:
                writableDatabase.insertOrThrow("custom_buttons", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.CustomButtonsContract.contentUri, contentValues.getAsString("_id"));
            case 232:
            case 233:
                writableDatabase.insertOrThrow("branches", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.BranchesContract.contentUri, contentValues.getAsString("_id"));
            case 234:
            case 235:
                writableDatabase.insertOrThrow("webtabs", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.WebTabsContract.contentUri, contentValues.getAsString("_id"));
            case 236:
            case 237:
                writableDatabase.insertOrThrow("purchase_requests_list", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.PurchaseRequestsListContract.contentUri, contentValues.getAsString("_id"));
            case 238:
            case 239:
                writableDatabase.insertOrThrow("purchase_requests_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.PurchaseRequestsFilterContract.contentUri, contentValues.getAsString("_id"));
            case 240:
            case 241:
                writableDatabase.insertOrThrow("purchase_requests_approval", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.PurchaseRequestsApprovalContract.contentUri, contentValues.getAsString("_id"));
            case 242:
            case 243:
                writableDatabase.insertOrThrow("purchase_requests_approval_filter", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.PurchaseRequestsApprovalFilterContract.contentUri, contentValues.getAsString("_id"));
            case 249:
            case 250:
                writableDatabase.insertOrThrow("expense_preference", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ExpensePreferenceContract.contentUri, contentValues.getAsString("_id"));
            case 251:
                writableDatabase.insertOrThrow("tax_treatments", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.TaxTreatmentsContract.contentUri, contentValues.getAsString("_id"));
            case 252:
                writableDatabase.insertOrThrow("fuel_type_list", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.FuelTypeListContract.contentUri, contentValues.getAsString("_id"));
            case 253:
                writableDatabase.insertOrThrow("engine_type_list", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.EngineTypeListContract.contentUri, contentValues.getAsString("_id"));
            case 255:
                writableDatabase.insertOrThrow("contacts_autocomplete", null, contentValues);
                // contacts_autocomplete collection inserts take the URI id from the key id, while
                // its item code uses _id.
                return UriHelper.buildItemUri(ContractUris.ContactsAutocompleteContract.contentUri, contentValues.getAsString("id"));
            case 256:
                writableDatabase.insertOrThrow("contacts_autocomplete", null, contentValues);
                return UriHelper.buildItemUri(ContractUris.ContactsAutocompleteContract.contentUri, contentValues.getAsString("_id"));
            case 257:
                writableDatabase.insertOrThrow("dependency_field_config", null, contentValues);
                // dependency_field_config builds its URI from child_custom_field. It has only a
                // collection code.
                return UriHelper.buildItemUri(ContractUris.DependencyFieldConfigContract.contentUri, contentValues.getAsString("child_custom_field"));
            // Codes with no branch here, such as 254 for a tax_treatments row, end in this
            // exception even though query and buildQuery accept them.
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    /**
     * Updates the rows of the resolved table that satisfy the path's _id filter, if any, and the
     * caller's selection. It returns the row count from SQLiteDatabase.update. Routing goes
     * through buildQuery, so every code buildQuery knows, including 254, works here.
     */
    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        // Fetched before buildQuery, so an unknown URI opens the writable database once before
        // buildQuery throws.
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        SelectionBuilder builder = buildQuery(uri);
        // On an item URI the caller's clause is added after _id=?, so an update can only narrow
        // the single row further, never widen it.
        builder.addSelection(selectionArgs, selection);
        String table = builder.table;
        if (table != null) {
            // An empty or null ContentValues makes SQLiteDatabase.update throw
            // IllegalArgumentException, so callers must supply at least one column.
            return writableDatabase.update(table, contentValues, builder.selection.toString(), builder.getSelectionArgs());
        }
        throw new IllegalStateException("Table not specified");
    }

    /**
     * Deletes the rows matching the path's _id filter and the caller's selection, and returns the
     * number removed. On a collection URI with no caller selection, this class adds no condition
     * of its own.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        // buildQuery resolves the table exactly as for update. A delete on expenses/42 is limited
        // to _id "42" before any caller clause is applied.
        SelectionBuilder builder = buildQuery(uri);
        builder.addSelection(selectionArgs, selection);
        String table = builder.table;
        if (table != null) {
            // The combined selection and its arguments go to SQLiteDatabase.delete, which binds
            // each argument to the matching ? in order.
            return writableDatabase.delete(table, builder.selection.toString(), builder.getSelectionArgs());
        }
        throw new IllegalStateException("Table not specified");
    }

    /**
     * Static so that a URI can be resolved without a provider instance. Returns a new builder with
     * its table set and, for item codes, an _id=? clause bound to the second path segment. query
     * keeps its own switch with the same table choices, so a new path needs a branch in both as
     * well as in getType and insert.
     */
    public static SelectionBuilder buildQuery(Uri uri) {
        // A new builder per call, so callers can add their own selection to the returned object
        // without affecting any other call.
        SelectionBuilder selectionBuilder = new SelectionBuilder();
        switch (uriMatcher.match(uri)) {
            case 100:
                selectionBuilder.table = "organizations";
                // Each branch returns at once instead of breaking, so control never falls into the
                // next case.
                return selectionBuilder;
            case 101: {
                Uri contentUri = ContractUris.OrganisationContract.contentUri;
                selectionBuilder.table = "organizations";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 102:
                selectionBuilder.table = "expenses";
                return selectionBuilder;
            case 103: {
                Uri contentUri = ContractUris.ExpensesContract.contentUri;
                selectionBuilder.table = "expenses";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 104:
                selectionBuilder.table = "exp_categories";
                return selectionBuilder;
            case 105: {
                Uri contentUri = ContractUris.ExpenseUri.contentUri;
                selectionBuilder.table = "exp_categories";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 106:
                selectionBuilder.table = "exp_reports";
                return selectionBuilder;
            case 107: {
                Uri contentUri = ContractUris.ExpenseReportsContract.contentUri;
                selectionBuilder.table = "exp_reports";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 108:
                selectionBuilder.table = "merchants";
                return selectionBuilder;
            case 109: {
                Uri contentUri = ContractUris.MerchantsContract.contentUri;
                selectionBuilder.table = "merchants";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 110:
                selectionBuilder.table = "ze_transaction";
                return selectionBuilder;
            case 111: {
                Uri contentUri = ContractUris.TransactionContract.contentUri;
                selectionBuilder.table = "ze_transaction";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 112:
                selectionBuilder.table = "pagecontext";
                return selectionBuilder;
            case 113:
                selectionBuilder.table = "expenses_search";
                return selectionBuilder;
            case 114: {
                Uri contentUri = ContractUris.ExpensesSearchContract.contentUri;
                selectionBuilder.table = "expenses_search";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 115:
                selectionBuilder.table = "expenses_filter";
                return selectionBuilder;
            case 116: {
                Uri contentUri = ContractUris.ExpensesFilterContract.contentUri;
                selectionBuilder.table = "expenses_filter";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 119:
                selectionBuilder.table = "mileagerates";
                return selectionBuilder;
            case 120: {
                Uri contentUri = ContractUris.MileageRatesContract.contentUri;
                selectionBuilder.table = "mileagerates";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 121:
                selectionBuilder.table = "paidthrough_accounts";
                return selectionBuilder;
            case 122: {
                Uri contentUri = ContractUris.PaidThroughAccountsContract.contentUri;
                selectionBuilder.table = "paidthrough_accounts";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 123:
                selectionBuilder.table = "currencies";
                return selectionBuilder;
            case 124: {
                Uri contentUri = ContractUris.CurrencyContract.contentUri;
                selectionBuilder.table = "currencies";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 125:
                selectionBuilder.table = "exp_reports_search";
                return selectionBuilder;
            case 126: {
                Uri contentUri = ContractUris.ExpenseReportsSearchContract.contentUri;
                selectionBuilder.table = "exp_reports_search";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 127:
                selectionBuilder.table = "exp_reports_filter";
                return selectionBuilder;
            case 128: {
                Uri contentUri = ContractUris.ExpenseReportsFilterContract.contentUri;
                selectionBuilder.table = "exp_reports_filter";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 129:
                selectionBuilder.table = "exp_approvals";
                return selectionBuilder;
            case 130: {
                Uri contentUri = ContractUris.ExpenseApprovalsContract.contentUri;
                selectionBuilder.table = "exp_approvals";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 131:
                selectionBuilder.table = "exp_approvals_search";
                return selectionBuilder;
            case 132: {
                Uri contentUri = ContractUris.ExpenseApprovalsSearchContract.contentUri;
                selectionBuilder.table = "exp_approvals_search";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 133:
                selectionBuilder.table = "exp_approvals_filter";
                return selectionBuilder;
            case 134: {
                Uri contentUri = ContractUris.ExpenseApprovalsFilterContract.contentUri;
                selectionBuilder.table = "exp_approvals_filter";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 139:
                selectionBuilder.table = "payment_mode";
                return selectionBuilder;
            case 140: {
                Uri contentUri = ContractUris.PaymentModeContract.contentUri;
                selectionBuilder.table = "payment_mode";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 141:
                selectionBuilder.table = "taxes";
                return selectionBuilder;
            case 142: {
                Uri contentUri = ContractUris.TaxesContract.contentUri;
                selectionBuilder.table = "taxes";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 143:
                selectionBuilder.table = "vehicle_type_list";
                return selectionBuilder;
            case 144: {
                Uri contentUri = ContractUris.VehicleTypeListContract.contentUri;
                selectionBuilder.table = "vehicle_type_list";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 145:
                selectionBuilder.table = "user_permissions";
                return selectionBuilder;
            case 148:
                selectionBuilder.table = "exp_categories_filter";
                return selectionBuilder;
            case 149: {
                Uri contentUri = ContractUris.ExpenseCategoriesFilterContract.contentUri;
                selectionBuilder.table = "exp_categories_filter";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 150:
                selectionBuilder.table = "push_notifications";
                return selectionBuilder;
            case 151: {
                Uri contentUri = ContractUris.PushNotificationsContract.contentUri;
                selectionBuilder.table = "push_notifications";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 152:
                selectionBuilder.table = "vehicle_list";
                return selectionBuilder;
            case 153: {
                Uri contentUri = ContractUris.VehicleListContract.contentUri;
                selectionBuilder.table = "vehicle_list";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 154:
                selectionBuilder.table = "fuel_type_list";
                // Collection codes for the fuel and engine lists; their item forms are the
                // branches for 252 and 253 further down.
                return selectionBuilder;
            case 155:
                selectionBuilder.table = "engine_type_list";
                return selectionBuilder;
            case 156:
                selectionBuilder.table = "users";
                return selectionBuilder;
            case 157: {
                Uri contentUri = ContractUris.UsersContract.contentUri;
                selectionBuilder.table = "users";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 158:
                selectionBuilder.table = "users_search";
                return selectionBuilder;
            case 159: {
                Uri contentUri = ContractUris.UsersSearchContract.contentUri;
                selectionBuilder.table = "users_search";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 160:
                selectionBuilder.table = "users_filter";
                return selectionBuilder;
            case 161: {
                Uri contentUri = ContractUris.UsersFilterContract.contentUri;
                selectionBuilder.table = "users_filter";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 162:
                selectionBuilder.table = "user_roles";
                return selectionBuilder;
            case 163: {
                Uri contentUri = ContractUris.UserRolesContract.contentUri;
                selectionBuilder.table = "user_roles";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 164:
                selectionBuilder.table = "user_depts";
                return selectionBuilder;
            case 165: {
                Uri contentUri = ContractUris.DepartmentContract.contentUri;
                selectionBuilder.table = "user_depts";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 166:
                // Codes 166 and 167 use the table user_dept_search, the same name query uses, so
                // update and delete reach the rows that query returns.
                selectionBuilder.table = "user_dept_search";
                return selectionBuilder;
            case 167: {
                Uri contentUri = ContractUris.UserDeptSearchContract.contentUri;
                selectionBuilder.table = "user_dept_search";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 168:
                selectionBuilder.table = "custom_field_config";
                return selectionBuilder;
            case 169:
                selectionBuilder.table = "custom_field_dropdown_values";
                return selectionBuilder;
            case 170:
                selectionBuilder.table = "custom_field_values";
                return selectionBuilder;
            case 171: {
                Uri contentUri = ContractUris.CustomFieldValuesContract.contentUri;
                selectionBuilder.table = "custom_field_values";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 172:
                selectionBuilder.table = "exp_categories_list";
                return selectionBuilder;
            case 173: {
                Uri contentUri = ContractUris.ExpenseCategoriesListContract.contentUri;
                selectionBuilder.table = "exp_categories_list";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 174:
                selectionBuilder.table = "perdyme_rates";
                return selectionBuilder;
            case 175: {
                Uri contentUri = ContractUris.PerdymeRatesContract.contentUri;
                selectionBuilder.table = "perdyme_rates";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 176:
                selectionBuilder.table = "trips";
                return selectionBuilder;
            case 177: {
                Uri contentUri = ContractUris.TripsContract.contentUri;
                selectionBuilder.table = "trips";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 178:
                selectionBuilder.table = "trips_filter";
                return selectionBuilder;
            case 179: {
                Uri contentUri = ContractUris.TripsFilterContract.contentUri;
                selectionBuilder.table = "trips_filter";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 180:
                selectionBuilder.table = "trips_approval";
                return selectionBuilder;
            case 181: {
                Uri contentUri = ContractUris.TripsApprovalContract.contentUri;
                selectionBuilder.table = "trips_approval";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 182:
                selectionBuilder.table = "trips_approval_filter";
                return selectionBuilder;
            case 183: {
                Uri contentUri = ContractUris.TripsApprovalFilterContract.contentUri;
                selectionBuilder.table = "trips_approval_filter";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 184:
                selectionBuilder.table = "itemization";
                return selectionBuilder;
            case 185: {
                Uri contentUri = ContractUris.ItemizationContract.contentUri;
                selectionBuilder.table = "itemization";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 186:
                selectionBuilder.table = "states";
                return selectionBuilder;
            case 187: {
                Uri contentUri = ContractUris.StatesContract.contentUri;
                selectionBuilder.table = "states";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 188:
                selectionBuilder.table = "tax_exemptions";
                return selectionBuilder;
            case 189: {
                Uri contentUri = ContractUris.TaxExemptionsContract.contentUri;
                selectionBuilder.table = "tax_exemptions";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 190:
                selectionBuilder.table = "advance_payments";
                return selectionBuilder;
            case 191: {
                Uri contentUri = ContractUris.AdvancePaymentsContract.contentUri;
                selectionBuilder.table = "advance_payments";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 192:
                selectionBuilder.table = "advance_payments_filter";
                return selectionBuilder;
            case 193: {
                Uri contentUri = ContractUris.AdvancePaymentsFilterContract.contentUri;
                selectionBuilder.table = "advance_payments_filter";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 194:
                selectionBuilder.table = "advance_payments_search";
                return selectionBuilder;
            case 195: {
                Uri contentUri = ContractUris.AdvancePaymentsSearchContract.contentUri;
                selectionBuilder.table = "advance_payments_search";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 196:
                selectionBuilder.table = "gcccountries";
                return selectionBuilder;
            case 197: {
                Uri contentUri = ContractUris.GccCountriesContract.contentUri;
                selectionBuilder.table = "gcccountries";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 198:
                selectionBuilder.table = "advance_approvals";
                return selectionBuilder;
            case 199: {
                Uri contentUri = ContractUris.AdvancePaymentsContract.contentUri;
                selectionBuilder.table = "advance_approvals";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 200:
                selectionBuilder.table = "advance_approvals_filter";
                return selectionBuilder;
            case 201: {
                Uri contentUri = ContractUris.AdvancePaymentsFilterContract.contentUri;
                selectionBuilder.table = "advance_approvals_filter";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 202:
                selectionBuilder.table = "advance_approvals_search";
                return selectionBuilder;
            case 203: {
                Uri contentUri = ContractUris.AdvanceApprovalsSearchContract.contentUri;
                selectionBuilder.table = "advance_approvals_search";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 204:
                selectionBuilder.table = "reporting_tags";
                return selectionBuilder;
            case 205: {
                Uri contentUri = ContractUris.ReportingTagsContract.contentUri;
                selectionBuilder.table = "reporting_tags";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 206:
                selectionBuilder.table = "reporting_tags_options";
                return selectionBuilder;
            case 207: {
                Uri contentUri = ContractUris.ReportingTagOptionsContract.contentUri;
                selectionBuilder.table = "reporting_tags_options";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 208:
                selectionBuilder.table = "exp_reporting_tags_values";
                return selectionBuilder;
            case 209: {
                Uri contentUri = ContractUris.ExpReportingTagValuesContract.contentUri;
                selectionBuilder.table = "exp_reporting_tags_values";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 210:
                selectionBuilder.table = "previous_transaction_values";
                return selectionBuilder;
            case 211: {
                Uri contentUri = ContractUris.PreviousTransactionValuesContract.contentUri;
                selectionBuilder.table = "previous_transaction_values";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 212:
                // Code 212 resolves to dratania_duration_based_rates, and the path_ prefix of its
                // URI segment is not part of the table name.
                selectionBuilder.table = "dratania_duration_based_rates";
                return selectionBuilder;
            case 213:
                selectionBuilder.table = "recent_reports";
                return selectionBuilder;
            case 214: {
                Uri contentUri = ContractUris.RecentReportsContract.contentUri;
                selectionBuilder.table = "recent_reports";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 215:
                selectionBuilder.table = "recent_trips";
                return selectionBuilder;
            case 216:
                selectionBuilder.table = "expenses_by_category";
                return selectionBuilder;
            case 217: {
                Uri contentUri = ContractUris.ExpensesByCategoryContract.contentUri;
                selectionBuilder.table = "expenses_by_category";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 218:
                selectionBuilder.table = "zia_tasks";
                return selectionBuilder;
            case 219:
                selectionBuilder.table = "expense_category_search";
                return selectionBuilder;
            case 220:
                selectionBuilder.table = "custom_field_multi_select_values";
                return selectionBuilder;
            case 221:
                selectionBuilder.table = "cities";
                return selectionBuilder;
            case 222: {
                Uri contentUri = ContractUris.CitiesContract.contentUri;
                selectionBuilder.table = "cities";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 223:
                selectionBuilder.table = "airport_code";
                return selectionBuilder;
            case 224: {
                Uri contentUri = ContractUris.AirportContract.contentUri;
                selectionBuilder.table = "airport_code";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 225:
                selectionBuilder.table = "countries";
                return selectionBuilder;
            case 226: {
                Uri contentUri = ContractUris.CountriesContract.contentUri;
                selectionBuilder.table = "countries";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 227:
                selectionBuilder.table = "purchase_requests";
                return selectionBuilder;
            case 228: {
                Uri contentUri = ContractUris.PurchaseRequestsContract.contentUri;
                selectionBuilder.table = "purchase_requests";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 229:
                selectionBuilder.table = "custom_buttons";
                return selectionBuilder;
            case 230:
                selectionBuilder.table = "policies";
                return selectionBuilder;
            case 231: {
                Uri contentUri = ContractUris.CustomButtonsContract.contentUri;
                selectionBuilder.table = "custom_buttons";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 232:
                selectionBuilder.table = "branches";
                return selectionBuilder;
            case 233: {
                Uri contentUri = ContractUris.BranchesContract.contentUri;
                selectionBuilder.table = "branches";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 234:
                selectionBuilder.table = "webtabs";
                return selectionBuilder;
            case 235: {
                Uri contentUri = ContractUris.WebTabsContract.contentUri;
                selectionBuilder.table = "webtabs";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 236:
                selectionBuilder.table = "purchase_requests_list";
                return selectionBuilder;
            case 237: {
                Uri contentUri = ContractUris.PurchaseRequestsListContract.contentUri;
                selectionBuilder.table = "purchase_requests_list";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 238:
                selectionBuilder.table = "purchase_requests_filter";
                return selectionBuilder;
            case 239: {
                Uri contentUri = ContractUris.PurchaseRequestsFilterContract.contentUri;
                selectionBuilder.table = "purchase_requests_filter";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 240:
                selectionBuilder.table = "purchase_requests_approval";
                return selectionBuilder;
            case 241: {
                Uri contentUri = ContractUris.PurchaseRequestsApprovalContract.contentUri;
                selectionBuilder.table = "purchase_requests_approval";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 242:
                selectionBuilder.table = "purchase_requests_approval_filter";
                return selectionBuilder;
            case 243: {
                Uri contentUri = ContractUris.PurchaseRequestsApprovalFilterContract.contentUri;
                selectionBuilder.table = "purchase_requests_approval_filter";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 248: {
                // The table is set before the filter, as in query's 248 branch. The order has no
                // effect on the builder that is returned.
                selectionBuilder.table = "policies";
                Uri contentUri = ContractUris.PoliciesContract.contentUri;
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 249:
                selectionBuilder.table = "expense_preference";
                return selectionBuilder;
            case 250: {
                selectionBuilder.table = "expense_preference";
                Uri contentUri = ContractUris.ExpensePreferenceContract.contentUri;
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 251:
                selectionBuilder.table = "tax_treatments";
                return selectionBuilder;
            // Item branches for the fuel and engine lists, matching query's 252 and 253. Update
            // and delete on these URIs touch one _id only.
            case 252: {
                Uri contentUri = ContractUris.FuelTypeListContract.contentUri;
                selectionBuilder.table = "fuel_type_list";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 253: {
                Uri contentUri = ContractUris.EngineTypeListContract.contentUri;
                selectionBuilder.table = "engine_type_list";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            // buildQuery handles the tax_treatments item code 254, so update and delete accept it
            // even though insert does not.
            case 254: {
                Uri contentUri = ContractUris.TaxTreatmentsContract.contentUri;
                selectionBuilder.table = "tax_treatments";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 255:
                selectionBuilder.table = "contacts_autocomplete";
                return selectionBuilder;
            case 256: {
                Uri contentUri = ContractUris.ContactsAutocompleteContract.contentUri;
                selectionBuilder.table = "contacts_autocomplete";
                selectionBuilder.addSelection(new String[]{uri.getPathSegments().get(1)}, "_id=?");
                return selectionBuilder;
            }
            case 257:
                selectionBuilder.table = "dependency_field_config";
                return selectionBuilder;
            // Unknown codes throw before any SQL runs. update and delete reach this only after
            // they have opened the writable database.
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    /**
     * Runs every operation in order inside one SQLiteDatabase transaction and returns one result
     * per operation. An empty list yields an empty array and an empty committed transaction.
     */
    @Override
    public final ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        // Each operation calls back into this provider's insert, update or delete, and those calls
        // fetch the database from dbHelper again. They join this transaction only if that call
        // returns the same database object as this one.
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        // beginTransaction starts an exclusive transaction, so other writers wait until
        // endTransaction below.
        writableDatabase.beginTransaction();
        try {
            // The size is read once, so the operations list must not change while the batch runs.
            int size = operations.size();
            ContentProviderResult[] results = new ContentProviderResult[size];
            for (int i = 0; i < size; i++) {
                // Passing the results array with index i lets an operation take a back reference
                // to the result of any earlier operation, for example the URI an insert returned.
                // A reference to index i or later is not yet filled.
                results[i] = operations.get(i).apply(this, results, i);
            }
            // Reached only when every operation returned without throwing. An exception from
            // insertOrThrow or an OperationApplicationException from a failed count check skips
            // this step.
            writableDatabase.setTransactionSuccessful();
            return results;
        } finally {
            // Runs on both paths. If the transaction was not marked successful, every change made
            // by the batch is rolled back and the exception continues to the caller.
            writableDatabase.endTransaction();
        }
    }
}
