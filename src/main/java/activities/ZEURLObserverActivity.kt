/*
 * Handles incoming web links. onCreate URL-decodes a VIEW intent's data string and accepts it only
 * for https links to a fixed set of hosts; anything else falls back to the main navigation screen.
 * For a signed-in user, a /switch link is looked up in the local companies table, and an /app
 * link's org id is matched against the stored company list. The result is a request to switch
 * orgs, an org-not-found report, or the link's fragment being passed on. routeDeepLink turns an
 * '/app#/...' path into an intent for a details screen, while redirectToModule gives the main
 * screen a module name and numeric id. Signed-out users go to login, and the activity finishes
 * itself once it has started the next screen.
 */
package activities

import app.common.ExpenseUtil
import activities.advancepayment.AdvancePaymentsDetailsActivity
import activities.base.RootActivity
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.purchaserequest.PurchaseRequestDetailsActivity
import activities.report.ReportDetails
import activities.trip.detail.TripDetailsActivity
import app.ui3.ZennonixTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.zennonix.crash.ZennonixNonFatals
import androidx.loader.content.CursorLoader as CursorQuery
import database.ContractUris
import database.ExpenseDatabaseHelper
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.regex.Pattern
import main.MainNavigationActivity
import model.settings.Company

class ZEURLObserverActivity : RootActivity() {
    /**
     * Maps a fragment-style path to a screen by prefix, taking the id as the text after the last
     * '/'. For example, '/app#/expenses/42' opens expense details with entity_id '42'. Every
     * branch except the filtered list and cards branches tags its intent with src
     * 'external_action' and the given redirection flag. A null path or an unmatched prefix falls
     * through to openMainNavigation.
     */
    fun routeDeepLink(path: String?, isZohoOneRedirection: Boolean) {
        if (path != null && path.startsWith("/app#/expenses?filter_by=")) {
            // The filter value is the second '='-separated piece, so
            // '/app#/expenses?filter_by=Status.All' yields 'Status.All'. CLEAR_TOP brings an
            // existing list screen in the task to the top by clearing the screens above it.
            val type = path.split("=").toTypedArray()[1]
            val expenseIntent = Intent(this, ListActivity::class.java)
            expenseIntent.putExtra("entity", 1)
            expenseIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            expenseIntent.putExtra("type", type)
            startActivity(expenseIntent)
            return
        } else if (path != null && path.startsWith("/app#/expensereports/")) {
            // With a filter query the id ends before the last '?', so
            // '/app#/expensereports/900?filter_by=x' gives '900'; without one, the id runs to the
            // end of the path.
            var expenseReportId: String = if (path.contains("filter_by=")) {
                path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("?"))
            } else {
                path.substring(path.lastIndexOf("/") + 1)
            }
            val reportDetailsIntent = Intent(this, ReportDetails::class.java)
            reportDetailsIntent.putExtra("entity_id", expenseReportId)
            reportDetailsIntent.putExtra("entity", 4)
            reportDetailsIntent.putExtra("src", "external_action")
            reportDetailsIntent.putExtra("isZohoOneRedirection", isZohoOneRedirection)
            startActivity(reportDetailsIntent)
            return
        } else if (path != null && path.startsWith("/app#/approvals/")) {
            val approvalId = path.substring(path.lastIndexOf("/") + 1)
            val approvalIntent = Intent(this, ReportDetails::class.java)
            approvalIntent.putExtra("entity_id", approvalId)
            approvalIntent.putExtra("entity", 47)
            approvalIntent.putExtra("src", "external_action")
            approvalIntent.putExtra("isZohoOneRedirection", isZohoOneRedirection)
            startActivity(approvalIntent)
        } else if (path != null && path.startsWith("/app#/expenses/")) {
            val expenseId = path.substring(path.lastIndexOf("/") + 1)
            val expenseDetailIntent = Intent(this, ExpenseDetailsActivity::class.java)
            expenseDetailIntent.putExtra("entity_id", expenseId)
            expenseDetailIntent.putExtra("entity", 1)
            expenseDetailIntent.putExtra("src", "external_action")
            expenseDetailIntent.putExtra("isZohoOneRedirection", isZohoOneRedirection)
            startActivity(expenseDetailIntent)
        } else if (path != null && path.startsWith("/app#/tripsapproval/")) {
            val expenseId = path.substring(path.lastIndexOf("/") + 1)
            val tripDetailIntent = Intent(this, TripDetailsActivity::class.java)
            tripDetailIntent.putExtra("entity_id", expenseId)
            tripDetailIntent.putExtra("entity", 125)
            tripDetailIntent.putExtra("src", "external_action")
            tripDetailIntent.putExtra("isZohoOneRedirection", isZohoOneRedirection)
            startActivity(tripDetailIntent)
        } else if (path != null && path.startsWith("/app#/trips/")) {
            var tripId: String = path.substring(path.lastIndexOf("/") + 1)
            // Drops any query from the id, so '/app#/trips/77?showTripSubmitModal=true' gives
            // '77', and the same query then sets the submit flag below.
            tripId = tripId.split("?")[0]
            val tripIntent = Intent(this, TripDetailsActivity::class.java)
            tripIntent.putExtra("entity_id", tripId)
            if (path.contains("showTripSubmitModal=true")) {
                    tripIntent.putExtra("submit", true)
                }
            tripIntent.putExtra("entity", 113)
            tripIntent.putExtra("src", "external_action")
            tripIntent.putExtra("isZohoOneRedirection", isZohoOneRedirection)
            startActivity(tripIntent)
        } else if (path != null && path.startsWith("/app#/advancepayments/")) {
            val advanceId = path.substring(path.lastIndexOf("/") + 1)
            val advanceIntent = Intent(this, AdvancePaymentsDetailsActivity::class.java)
            advanceIntent.putExtra("entity_id", advanceId)
            advanceIntent.putExtra("entity", 116)
            advanceIntent.putExtra("src", "external_action")
            advanceIntent.putExtra("isZohoOneRedirection", isZohoOneRedirection)
            startActivity(advanceIntent)
        } else if (path != null && path.startsWith("/app#/advanceapprovals/")) {
            val advanceId = path.substring(path.lastIndexOf("/") + 1)
            val advanceIntent = Intent(this, AdvancePaymentsDetailsActivity::class.java)
            advanceIntent.putExtra("entity_id", advanceId)
            advanceIntent.putExtra("entity", 116)
            advanceIntent.putExtra("src", "external_action")
            advanceIntent.putExtra("isZohoOneRedirection", isZohoOneRedirection)
            startActivity(advanceIntent)
        } else if (path != null && path.startsWith("/app#/purchaserequests/")) {
            var advanceId = path.substring(path.lastIndexOf("/") + 1)
            val advanceIntent = Intent(this, PurchaseRequestDetailsActivity::class.java)
            advanceIntent.putExtra("entity_id", advanceId)
            advanceIntent.putExtra("entity", 133)
            advanceIntent.putExtra("src", "external_action")
            advanceIntent.putExtra("isZohoOneRedirection", isZohoOneRedirection)
            startActivity(advanceIntent)
        } else if (path != null && path.startsWith("/app#/purchaserequestapprovals/")) {
            var advanceId = path.substring(path.lastIndexOf("/") + 1)
            val advanceIntent = Intent(this, PurchaseRequestDetailsActivity::class.java)
            advanceIntent.putExtra("entity_id", advanceId)
            advanceIntent.putExtra("entity", 204)
            advanceIntent.putExtra("src", "external_action")
            advanceIntent.putExtra("isZohoOneRedirection", isZohoOneRedirection)
            startActivity(advanceIntent)
        } else if (path != null && path.startsWith("/app#/cards")) {
            val intent = Intent(this, MainNavigationActivity::class.java)
            intent.putExtra("url_redirection", true)
            intent.putExtra("module", "cards")
            startActivity(intent)
        } else {
            openMainNavigation()
        }

    }

    /**
     * The plain fallback for rejected, unmatched or dashboard links. It adds no extras, and the
     * caller still decides when to finish.
     */
    fun openMainNavigation() {
        val intent = Intent(this, MainNavigationActivity::class.java)
        startActivity(intent)
    }

    /**
     * Takes the text after '#/' of an /app link and, for a known module, asks the main screen to
     * open that module. A blank value or one starting with 'home' goes to the dashboard, and an
     * unknown module goes to the main screen after an event is tracked.
     */
    fun redirectToModule(url: String?) {
        if (!TextUtils.isEmpty(url) && !url!!.startsWith("home")) {
            val moduleName: String? = url.substringBefore("?").split("/").firstOrNull()
            // The module is the first segment before any query, and the id is the last segment
            // without its query. So 'expensereports/900?filter_by=x' gives module 'expensereports'
            // and id '900', while 'expenses?filter_by=all' gives id 'expenses', which is not
            // numeric.
            val moduleId: String? = url.split("/").lastOrNull()?.substringBefore("?")
            val idExtracted = moduleId != null && TextUtils.isDigitsOnly(moduleId)

            // Only these module names are forwarded. A link that had no '#/' reaches here whole,
            // because substringAfter returns the full string, so its first segment is 'https:' and
            // it ends at the main screen.
            val fetchedModules = arrayListOf("expenses", "approvals", "expensereports", "tripsapproval", "trips", "advanceapprovals", "advancepayments", "purchaserequestapprovals", "purchaserequests", "cards")
            if (fetchedModules.contains(moduleName)) {
                val intent = Intent(this, MainNavigationActivity::class.java)
                intent.putExtra("url_redirection", true)
                intent.putExtra("module", moduleName)
                // Only a numeric id is passed on as the entity id
                intent.putExtra("entity_id", if (idExtracted) moduleId else null)
                startActivity(intent)
            } else {
                val zennonixDeepLinkMap =  HashMap<String, String>()
                zennonixDeepLinkMap.put("module",moduleName.toString())
                ZennonixTracker.trackEvent("redirect_to_browser", "DEEP_LINK_REDIRECTION")
                openMainNavigation()
            }
        } else {
            val zennonixDeepLinkMap = HashMap<String, String>()
            zennonixDeepLinkMap.put("has_org_id", "true")
            ZennonixTracker.trackEvent("redirect_to_dashboard", "DEEP_LINK_REDIRECTION")
            openMainNavigation()
        }
    }

    /**
     * Runs the whole dispatch synchronously, including a database read on the /switch path, and
     * ends with finish().
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var data: String? = intent.dataString
        // Only VIEW intents with a non-empty data string are parsed; anything else opens the main
        // screen.
        if (intent.action == Intent.ACTION_VIEW && !TextUtils.isEmpty(data)) {
            try {
                // The whole link is decoded once before parsing, so encoded '#', '&' or '=' become
                // real separators for the parsing below, and '+' becomes a space. If decoding
                // fails, the raw string is kept.
                data = URLDecoder.decode(data, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                ZennonixNonFatals.recordException(e, null)
            }

            val uri = Uri.parse(data)
            val host = uri.host
            // Accepts only https links to one of the listed hosts, compared without case. A null
            // host equals none of them and is rejected.
            if (!(host.equals("expense.zoho.com", ignoreCase = true)
                            || host.equals("expense.zoho.in", ignoreCase = true) || host.equals("expense.zoho.eu", ignoreCase = true)
                            || host.equals("expense.zoho.com.au", ignoreCase = true) || host.equals("expense.zoho.com.cn", ignoreCase = true)
                            || host.equals("expense.zohocloud.ca", ignoreCase = true) || host.equals("one.zoho.com", ignoreCase = true)
                            || host.equals("one.zoho.in", ignoreCase = true) || host.equals("one.zoho.eu", ignoreCase = true)
                            || host.equals("one.zoho.com.au", ignoreCase = true) || host.equals("one.zoho.com.cn", ignoreCase = true)
                            || host.equals("one.zohocloud.ca", ignoreCase = true)) || uri.scheme != "https") {
                openMainNavigation()
            } else {

                // Signed-in state is checked only after the host check, so a rejected link never
                // reaches login.
                if (ExpenseUtil.isUserSignedIn()) {
                    if (uri.path != null && uri.path.equals("/switch", ignoreCase = true)) {
                        val id: Int?
                        if (data != null) {
                            // indexOf returns -1 when there is no '=', so id is 0 exactly in that
                            // case, which the check below treats as having no org id.
                            id = data.indexOf("=") + 1
                        } else {
                            id = null
                        }
                        val name: Int?
                        if (data != null) {
                            // -1 means the link has no '&'; then no lookup is made, and the org is
                            // reported as not found.
                            name = data.indexOf("&")
                        } else {
                            name = null
                        }
                        var orgID = ""
                        var orgName = ""

                        var orgFound = false
                        // The org id sits between the first '=' and the first '&' of the link
                        if (id == null || id != 0) {
                            if (name == null || name != -1) {
                                orgID = if (id != null && name != null) {
                                    data?.substring(id, name).toString()
                                } else {
                                    null.toString()
                                }
                                // loadInBackground is called directly, so the companies table is
                                // read on the calling thread. The scan stops at the first row
                                // whose companyID equals the parsed org id, such as '123' in the
                                // example above.
                                CursorQuery(this.applicationContext,
                                        ContractUris.Companies.CONTENT_URI, null, null, null, null).loadInBackground().let { cursor ->
                                    if (cursor != null && cursor.moveToFirst()) {
                                        do {
                                            if (cursor.getString(cursor.getColumnIndex("companyID")) == orgID) {
                                                orgFound = true
                                                orgName = cursor.getString(cursor.getColumnIndex("name"))
                                                break
                                            }
                                        } while (cursor.moveToNext())
                                    } else {
                                        // With no cursor or no rows the activity is finished here,
                                        // but execution continues, and with orgFound still false
                                        // the org-not-found screen is started below.
                                        finish()
                                    }
                                    cursor?.close()
                                }
                            }
                        }
                        if (orgFound) {
                            // A known org that is also the active one routes the nested link
                            // directly. A known but different org is handed to the main screen to
                            // switch, along with its stored name.
                            if (orgID == BaseAppDelegate.get().orgId) {
                                // The deep link is the value of the parameter after the first '&'
                                var deepLinkUrl = ""
                                if (id != null) {
                                    // For the example above, substring(name + 1) gives
                                    // 'url=/app#/expenses/9', and the text after its first '=' is
                                    // '/app#/expenses/9', which routeDeepLink then matches by
                                    // prefix.
                                    deepLinkUrl =
                                            name?.let { data?.substring(it + 1) }?.let {
                                                deepLinkUrl = it
                                                name?.let { deepLinkUrl.indexOf("=") }?.let {
                                                    deepLinkUrl.substring(
                                                            it + 1)
                                                }
                                            }.toString()
                                }
                                routeDeepLink(deepLinkUrl, false)
                            } else {
                                val mainNavigationIntent = Intent(this, MainNavigationActivity::class.java)
                                mainNavigationIntent.putExtra("external_action", "switch_org")
                                mainNavigationIntent.putExtra("id", orgID)
                                mainNavigationIntent.putExtra("name", orgName)
                                startActivity(mainNavigationIntent)
                            }
                        } else {
                            // Reached when the link has no '=', no '&', or no matching company
                            // row.
                            val mainNavigationIntent = Intent(this, MainNavigationActivity::class.java)
                            mainNavigationIntent.putExtra("external_action", "isOrgNotFoundError")
                            startActivity(mainNavigationIntent)
                        }
                    } else {
                        // A /zohoone link is routed here only when the stored IS_ZOHO_ONE_ORG
                        // preference is true.
                        if (uri.path != null && uri.path!!.startsWith("/zohoone")) {
                            val preferences = requirePrefs()
                            val isZohoOne = preferences.getBoolean("IS_ZOHO_ONE_ORG", false)
                            if (isZohoOne) {
                                val pattern = Pattern.compile("home/cxapp/expense")
                                val matcher = pattern.matcher(uri.toString())
                                var path = ""
                                var pathIndex = 0
                                // The loop keeps the end of the last match, so the path is
                                // whatever follows the final 'home/cxapp/expense'. For example,
                                // '.../home/cxapp/expense/app#/expenses/9' yields
                                // '/app#/expenses/9'. With no match the index stays 0, and the
                                // whole link is passed on.
                                while (matcher.find())
                                    pathIndex = matcher.end()
                                path = uri.toString().substring(pathIndex)
                                routeDeepLink(path, true)
                                // Finishes and returns here, so this is the one path that skips
                                // the shared finish() at the end.
                                finish()
                                return
                            }
                        }
                        if (uri.path != null && uri.path!!.startsWith("/app")) {
                            // Without an active org id there is nothing to compare the link
                            // against, so it goes to the dashboard.
                            if (TextUtils.isEmpty(BaseAppDelegate.get().orgId)) {
                                val zennonixDeepLinkMap = HashMap<String, String>()
                                zennonixDeepLinkMap.put("has_org_id", "false")
                                ZennonixTracker.trackEvent("redirect_to_dashboard", "DEEP_LINK_REDIRECTION")
                                openMainNavigation()
                            } else {

                                // The cast yields null if the helper returns another type, and a
                                // null list then leads to the org-not-found branch below.
                                val orgList: ArrayList<Company>? = ExpenseDatabaseHelper(this).getList(6, "", arrayOf<String>(), null) as? ArrayList<Company>


                                // The fragment is not part of uri.path, so '/app/12345' in a link
                                // ending '#/expenses/9' gives '12345'. A bare '/app' has no
                                // 'app/', so substringAfter returns the whole path and the result
                                // is '/app'.
                                val orgIDFromURL =
                                        if(uri.path!=null) {
                                            val subStr = uri.path!!.substringAfter("app/")
                                            subStr.substringBefore("#")
                                        } else {
                                            null
                                        }

                                // Only a bare '/app' link with a non-empty company list skips the
                                // lookup and redirects within the active org. A null or empty list
                                // finds no company and ends as org not found.
                                if (orgList==null || orgList.isEmpty() || orgIDFromURL!="/app") {
                                    val company = orgList?.find { it.organization_id == orgIDFromURL }
                                    if (company != null) {
                                        // A known org other than the active one makes the main
                                        // screen switch orgs, and the module part of the link is
                                        // not passed along with that request.
                                        if (orgIDFromURL == BaseAppDelegate.get().orgId) {
                                            redirectToModule(uri.toString().substringAfter("#/"))
                                        } else {

                                            ZennonixTracker.trackEvent("switch_org", "DEEP_LINK_REDIRECTION")

                                            val launchIntent = Intent(this@ZEURLObserverActivity, MainNavigationActivity::class.java)
                                            launchIntent.putExtra("external_action", "switch_org")
                                            launchIntent.putExtra("id", orgIDFromURL)
                                            launchIntent.putExtra("name", company.name)
                                            startActivity(launchIntent)
                                        }
                                    } else {
                                        // Reached when no stored company has the id taken from the
                                        // link.
                                        ZennonixTracker.trackEvent("org_not_found", "DEEP_LINK_REDIRECTION")
                                        val mainNavigationIntent0 = Intent(this, MainNavigationActivity::class.java)
                                        mainNavigationIntent0.putExtra("external_action", "isOrgNotFoundError")
                                        startActivity(mainNavigationIntent0)
                                    }
                                } else {

                                    // For '/app#/expenses/9' this passes 'expenses/9' to
                                    // redirectToModule.
                                    redirectToModule(uri.toString().substringAfter("#/"))
                                }

                            }
                        } else {
                            // Any accepted link whose path is neither /switch nor /app, including
                            // a /zohoone link when the preference is off, lands on the main
                            // screen.
                            openMainNavigation()
                        }
                    }
                } else {
                    // Signed-out users go to login. NEW_TASK with CLEAR_TASK makes it the root of
                    // a fresh task, and the link itself is not forwarded.
                    val loginIntent = Intent(this, GSFragmentActivity::class.java)
                    loginIntent.putExtra("isLogin", true)
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(loginIntent)
                }
            }
        } else {
            openMainNavigation()
        }


        // Reached by every path except the early return above; screens started earlier keep
        // running after this activity is removed.
        finish()
    }
}
