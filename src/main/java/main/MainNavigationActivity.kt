/*
 * Runs the app's main screen: a navigation drawer whose items push home, list, mileage, cards,
 * advance and custom-module fragments into one container, each on the back stack under its own
 * tag. onCreate first builds a WebTabAdapter holding the database, API client, both preference
 * files and the launch intent. If no refresh is pending and expense permissions are loaded, it
 * routes the intent (push path, external action, widget, shortcut, deep link). Otherwise it clears
 * cached data and restarts through GSFragmentActivity. selectedMenuItemId and canShowNavDrawer are
 * shared by the drawer, back and up handlers, and survive recreation through the saved instance
 * state.
 */
package main

import activities.Analytics
import activities.GSFragmentActivity
import activities.MileageGPSActivity
import activities.OtherAppOrganizationsView
import activities.advancepayment.AdvancePaymentsDetailsActivity
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.expense.record.RecordExpense
import activities.organization.CreateOrganization
import activities.purchaserequest.PurchaseRequestDetailsActivity
import activities.receipt.ReceiptPhotoUploadActivity
import activities.report.ReportDetails
import activities.trip.detail.TripDetailsActivity
import advance.AdvancePaymentListFragment
import zennonix.analytics.EventTracker
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.ColorStateList
import android.graphics.drawable.Icon
import android.hardware.fingerprint.FingerprintManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import api.ApiController
import app.click.BaseRequestCallback
import cards.CardsFragment
import app.chat.ChatUtils
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.android.material.navigation.NavigationView
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import common.AppDelegate
import ui.approval.ApprovalFragment
import dagger.hilt.android.AndroidEntryPoint
import database.ExpenseDatabaseHelper
import database.ContractUris as ExpenseTrackingContract
import app.binding.DrawerBinding
import extensions.applyCustomFont
import fingerprint.FingerPrintImplementation
import helpers.DialogUtil
import app.common.ExpenseUtil
import app.common.AttachmentBinding as PushNotificationUtil
import app.common.PushRegistrar
import app.home.HomeFragment
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import app.expense.list.ExpenseListFragment
import json.AppLogger
import app.mileage.ui2.MileageLogsFragment
import app.mileage.ui2.UiCallbacks
import model.settings.Company
import profile.ImageCallback
import advancepayment.details.NotificationPermissionSheet
import advancepayment.details.TryNewFeatureDialog as TryNewFeatureFragment
import settings.AutoScanPromotionSheet
import settings.Settings
import mileage.tracking.AutoTrackingPrefs
import app.mention.CircleTransform
import utils.AnalyticsUtil
import app.ui3.AppUtils
import app.ui3.ImageLoader
import utils.LocationServiceChecker
import app.ui3.PermissionHelper
import app.ui3.PlayServicesChecker
import app.ui3.RootDeviceHelper
import utils.putPreference
import app.di2.StringViewModel

/**
 * Drawer host activity; Hilt injects mileageApplicationUtil. It acts as the NavigationView item
 * listener, as a BaseRequestCallback, and as the UiCallbacks target that MileageLogsFragment and
 * other screens call back into.
 */
@AndroidEntryPoint
class MainNavigationActivity : Hilt_MainNavigationActivity(), NavigationView.OnNavigationItemSelectedListener, BaseRequestCallback, UiCallbacks {
    /**
     * Assigned to supportFragmentManager at the start of onCreate. The companion's
     * showListFragment reads it from the activity, so no show method may run before onCreate has
     * set it.
     */
    private lateinit var fragmentManager: FragmentManager
    /**
     * Holds the database helper, API controller, service and user preferences, the launch intent,
     * the current action title, parsed push segments, the notification badge flag and the request
     * codes. It is created in onCreate after the saved state is restored, and servicePrefs() or
     * any appState access before that point throws UninitializedPropertyAccessException.
     */
    private lateinit var appState: WebTabAdapter
    /**
     * Set true by showHomeFragment, and by showListFragment when bit 4 of its flag is set.
     * onOptionsItemSelected reads it to choose between toggling the drawer and navigating up out
     * of a list.
     */
    private var canShowNavDrawer: Boolean = false
    /**
     * Replaced on every onCreateOptionsMenu pass with the action view of the notification item,
     * and null when the home menu is not inflated.
     */
    private var notificationActionView: View? = null
    /**
     * Injected before onCreate runs. openShortcutAction uses it to avoid starting a second GPS
     * recording while tracking is already in progress.
     */
    @Inject
    lateinit var mileageApplicationUtil: AutoTrackingPrefs
    /**
     * Inflated in onCreate before setContentView. All drawer, header and menu access goes through
     * it.
     */
    lateinit var binding: DrawerBinding
    /**
     * Scoped to this activity through ViewModelProvider, so it survives configuration changes
     * along with the activity's ViewModelStore.
     */
    lateinit var viewModel: StringViewModel
    /**
     * Drawer item currently marked as checked, and -1 until a screen has been chosen. onResume
     * re-applies it to the NavigationView, and it is saved under "selectedFragmentID" so a
     * recreated activity restores the same check.
     */
    @JvmField
    var selectedMenuItemId: Int = -1
    @JvmField var fabHidden = false
    /**
     * Keeps only the most recent dialog. Each dialog opened here overwrites the reference, so
     * earlier dialogs are no longer reachable through it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Shortcut to the "ServicePrefs" file held by appState, so it is only valid after appState is
     * built.
     */
    private fun servicePrefs() = appState.servicePrefs

    /**
     * The order matters here: the saved state is read before appState is built, and the whole
     * routing block depends on the force_refresh key and on the permissions already loaded in
     * AppDelegate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawerBinding.inflate(layoutInflater)
        fragmentManager = supportFragmentManager
        setTheme(R.style.GreenTheme_no_drawer)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[StringViewModel::class.java]
        // Builds a two-state color list that gives checked drawer items the theme color and
        // unchecked items semi-transparent black. The same list is used for both text and icon
        // tint.
        findViewById<NavigationView>(R.id.nav_view)!!.apply {
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
            val colors = intArrayOf(ExpenseUtil.getThemeColor(applicationContext), ContextCompat.getColor(applicationContext, R.color.black_semi_transparent))
            val csl = ColorStateList(states, colors)
            itemTextColor = csl
            itemIconTintList = csl
        }
        // Restores the checked item and the drawer flag that onSaveInstanceState wrote under the
        // same keys.
        if (savedInstanceState != null) {
            selectedMenuItemId = savedInstanceState.getInt("selectedFragmentID")
            canShowNavDrawer = savedInstanceState.getBoolean("canShowNavDrawer")
        }

        // The adapter receives the two preference files by name. Its servicePrefs and appPrefs are
        // what every later preference check in this class reads.
        appState = WebTabAdapter(
            ExpenseDatabaseHelper(applicationContext),
            ApiController(applicationContext),
            getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
            getSharedPreferences("UserPrefs", Context.MODE_PRIVATE),
            intent
        ).apply {
            // Points the adapter back at this activity.
            host = this@MainNavigationActivity
        }

        // Only the presence of the key counts, not its value. Any stored force_refresh sends the
        // launch down the refresh branch at the bottom of onCreate.
        val isForceRefreshRequired = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).contains("force_refresh")

        // The normal launch path needs both conditions: no pending refresh, and a non-empty
        // expense-report permission map. If either fails, the else branch clears cached data and
        // reloads the organization.
        if (!isForceRefreshRequired && AppDelegate.getInstance().expenseReportPermissions.size > 0) {
            // An intent that carries an already split rfidFragments array skips string parsing and
            // goes straight to the organization check used for push notifications.
            if (intent.getStringArrayExtra("rfidFragments") != null) {
                handleOrganizationSwitch(intent.getStringArrayExtra("rfidFragments")!!)
            } else if (!TextUtils.isEmpty(intent.getStringExtra("external_action"))) {
                // currentTitle keeps the external action so that the home-fragment decision
                // further down can read it.
                appState.currentTitle = (intent.getStringExtra("external_action"))
                if (appState.currentTitle == "switch_org") {
                    // The organization-switch prompt includes the name extra in its message. The
                    // only callback passed finishes this activity.
                    dialog = DialogUtil.openNormalDialog(
                        this,
                        false,
                        getString(R.string.ze_switch_organizations_dialog_title),
                        String.format(getString(R.string.ze_switch_organizations_with_orgname_to_view_data), intent.getStringExtra("name")),
                        getString(R.string.ze_switch_organizations_dialog_positive),
                        getString(R.string.zohoinvoice_android_common_cancel),
                        { finish() }
                    )
                    dialog?.show()
                } else if (appState.currentTitle == "ga_category_push_notification") {
                    // Only a single-notification push is parsed here. The multiple-notification
                    // case is handled later by opening the notifications list.
                    if (intent.getBooleanExtra("is_single_notification", false)) {
                        // Clears the stored notification messages before the push target is
                        // opened.
                        PushNotificationUtil.notificationMessages.clear()
                        val s = intent.getStringExtra("push_notification_rfid").toString()
                        val action = intent.getStringExtra("push_notification_action")

                        if (!TextUtils.isEmpty(s)) {

                            // The push path is split on "/". For example, "123/bnr/a/b/c" gives
                            // ["123","bnr","a","b","c"], with the organization id in slot 0 and
                            // the module in slot 1. Trailing empty segments are dropped, so
                            // "123/exp/" gives two elements.
                            appState.fragmentIds = s.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                            // Reading slot 1 needs at least two segments. For a bnr module, slot 2
                            // is rebuilt from everything after "bnr/", so the example becomes
                            // ["123","bnr","a/b/c","b","c"] and keeps its remaining slashes.
                            if (appState.fragmentIds[1] == "bnr") {
                                if (appState.fragmentIds.size > 2) {
                                    appState.fragmentIds[2] = s.substring(s.indexOf(appState.fragmentIds[1]) + appState.fragmentIds[1].length + 1)
                                }
                            }

                            // Opens the target directly when slot 0 matches the current
                            // organization; otherwise it asks to switch organizations.
                            handleOrganizationSwitch(appState.fragmentIds)
                            val map = HashMap<String, String>()
                            // The analytics module and action default to empty strings when the
                            // path has too few segments. In the example above, the module is "bnr"
                            // and the action is "b".
                            map["module"] = if (appState.fragmentIds.size > 1) appState.fragmentIds[1] else ""
                            map["action"] = if (appState.fragmentIds.size > 3) appState.fragmentIds[3] else ""
                            AnalyticsUtil.logEvent("open_notification-NOTIFICATIONS", map)

                        } else if (action != null && action == "update_app") {
                            // A push with no path but the update_app action goes to the store
                            // instead.
                            openStoreForUpdate()
                        }

                    }

                } else if (appState.currentTitle == "update_app") {
                    openStoreForUpdate()
                } else if (appState.currentTitle == "isOrgNotFoundError") {
                    // Shown when the launcher reports that the organization was not found. The
                    // only callback passed finishes this activity.
                    dialog = DialogUtil.openConfirmationDialog(
                        this,
                        getString(R.string.no_org_access),
                        getString(R.string.zohoexpense_android_signout_action),
                        getString(R.string.zohoinvoice_android_common_cancel),
                        { finish() },
                        null
                    )
                    dialog?.show()
                }
            } else if (!TextUtils.isEmpty(intent.getStringExtra("widget_action"))) {
                // The widget action is logged under the widget analytics category, then handled
                // exactly like an app shortcut.
                appState.currentTitle = intent.getStringExtra("widget_action")
                if (!TextUtils.isEmpty(appState.currentTitle)) {
                    AnalyticsUtil.logAction(getString(R.string.ga_category_widget), appState.currentTitle.toString())
                    openShortcutAction()
                }
            } else if (!TextUtils.isEmpty(intent.getStringExtra("shortcut_action"))) {
                // Shortcut intents come from buildShortcut, which puts the action string under
                // this key. The action runs first, and then a per-shortcut analytics event is
                // sent.
                appState.currentTitle = intent.getStringExtra("shortcut_action")
                if (!TextUtils.isEmpty(appState.currentTitle)) {
                    openShortcutAction()

                    // Each event is sent only when the delegate exists and has Zennonix enabled.
                    // Any exception is swallowed, so analytics cannot interrupt the launch.
                    if (appState.currentTitle == appResources().getString(R.string.static_expense)) {
                        try {
                            val appDelegate = BaseAppDelegate.getInstanceOrNull()
                            if (appDelegate != null && appDelegate.isZennonixEnabled) {
                                EventTracker.trackEvent("manual_expense-APP_SHORTCUTS", null)
                            }
                        } catch (ex: Exception) {
                        }
                    } else if (appState.currentTitle == appResources().getString(R.string.static_mileage)) {
                        try {
                            val appDelegate = BaseAppDelegate.getInstanceOrNull()
                            if (appDelegate != null && appDelegate.isZennonixEnabled) {
                                EventTracker.trackEvent("mileage_gps-APP_SHORTCUTS", null)
                            }
                        } catch (ex: Exception) {
                        }
                    } else if (appState.currentTitle == appResources().getString(R.string.static_capture)) {
                        try {
                            val appDelegate = BaseAppDelegate.getInstanceOrNull()
                            if (appDelegate != null && appDelegate.isZennonixEnabled) {
                                EventTracker.trackEvent("upload_receipt-APP_SHORTCUTS", null)
                            }
                        } catch (ex: Exception) {
                        }
                    } else if (appState.currentTitle == "ziaFragment") {
                        try {
                            val appDelegate = BaseAppDelegate.getInstanceOrNull()
                            if (appDelegate != null && appDelegate.isZennonixEnabled) {
                                EventTracker.trackEvent("zia-APP_SHORTCUTS", null)
                            }
                        } catch (ex: Exception) {
                        }
                    }

                }
            }

            // Sets the drawer listener and shows items based on permissions. The header views
            // below belong to the same NavigationView.
            setupNavigationMenu()
            // The header shows the user and organization names from the service preferences, and
            // shows blank text when the names are missing.
            binding.navigationView.getHeaderView(0)?.findViewById<TextView>(R.id.user_name)?.text = servicePrefs().getString("name_of_current_user", "")
            binding.navigationView.getHeaderView(0)?.findViewById<TextView>(R.id.org_name)?.text = servicePrefs().getString("org_name", "")
            // Tapping the organization name closes the drawer and opens the organization list.
            binding.navigationView.getHeaderView(0)?.findViewById<RelativeLayout>(R.id.org_name_view)?.setOnClickListener {
                binding.drawerRoot.closeDrawers()
                startActivity(Intent(this, OtherAppOrganizationsView::class.java))
            }

            // The profile picture is only requested when a network connection is available. Its
            // URL is built from the stored zuid, which defaults to an empty string.
            if (ExpenseUtil.isNetworkAvailable(this)) {
                val zuid = servicePrefs().getString("zuid", "")
                val image = AppUtils.buildContactsThumbUrl(applicationContext, zuid)
                (binding.navigationView.getHeaderView(0)?.findViewById<View>(R.id.profile_pic) as? ImageView)?.let { view ->
                    try {
                        // CircleTransform receives the view's current width and height. Any
                        // exception from the loader is swallowed, so a failed avatar never stops
                        // onCreate.
                        ImageLoader.loadImageWithOptions(
                                view, 0, image!!, null, null,
                                CircleTransform(
                                        view.width,
                                        view.height,
                                        true),
                                0, 0, false, false, false, false, this, ImageCallback(this)
                        )
                    } catch (e: Exception) {

                    }

                }
            }

            com.zoho.zennonix.core.d_2.n = R.style.ThemeOverlay_AppCompat_Dialog_Alert
            // the crash module's consent prompt for the last session's crash, in the SDK dialogs' theme
            Handler().post(app.camera.ActionRunnable(1, this))

            try {
                // Defers invalidateOptionsMenu to a later pass of the main looper instead of
                // calling it inside onCreate. onCreateOptionsMenu then runs again with the state
                // this method has set.
                Handler().postDelayed(Runnable {
                    invalidateOptionsMenu()
                }, 0L)
            } catch (e: Exception) {

            }

            // The fingerprint manager may be null, in which case the check stops before querying
            // availability.
            val fingerprintManager: FingerprintManager? = FingerPrintImplementation.getFingerprintManager(this)

            if (fingerprintManager != null && FingerPrintImplementation.isFingerprintAvailable(fingerprintManager)) {
                //Fingerprint is available
                if (servicePrefs().getBoolean("can_show_fingerprint_availability_dialog", false)) {
                    // The flag is cleared before the dialog is shown. The prompt therefore appears
                    // at most once, even if showing it throws.
                    servicePrefs().edit().putBoolean("can_show_fingerprint_availability_dialog", false).apply()
                    try {
                        val tryNewFeaturefrag = TryNewFeatureFragment()
                        tryNewFeaturefrag.show(supportFragmentManager, "TryNewFeatureFragment")
                    } catch (e: Exception) {
                        val appDelegate = BaseAppDelegate.getInstanceOrNull()
                        if (appDelegate != null && appDelegate.isZennonixEnabled) {
                            // A failure to show the prompt is reported as a non-fatal only when
                            // Zennonix is enabled. In every other case it is dropped.
                            ZennonixNonFatals.a(e, null)
                        }
                    }

                }
            }

            // A zia action has already added the home fragment through openShortcutAction with its
            // zia arguments, so only that action skips this call. Every other action, and an empty
            // title, shows the plain home screen.
            if (!TextUtils.isEmpty(appState.currentTitle)) {
                if (appState.currentTitle != "ziaFragment") {
                    showHomeFragment()
                }
            } else {
                showHomeFragment()
            }

            // The extra is reset on the activity's own intent, so recreating the activity does not
            // open the notifications list a second time.
            if (intent.getBooleanExtra("is_multiple_notification", false)) {
                intent.putExtra("is_multiple_notification", false)
                try {
                    val appDelegate = BaseAppDelegate.getInstanceOrNull()
                    if (appDelegate != null && appDelegate.isZennonixEnabled) {
                        EventTracker.trackEvent("view_notifications-NOTIFICATIONS", null)
                    }
                } catch (ex: Exception) {
                }
                showNotifications()
            }

            // Dynamic shortcuts need API 25 or higher. Existing ones are removed first, and an
            // IllegalStateException from the removal is ignored, so the four shortcuts below
            // replace any older set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                val shortcutManager = getSystemService(ShortcutManager::class.java) as ShortcutManager
                try {
                    shortcutManager.removeAllDynamicShortcuts()
                } catch (e: IllegalStateException) {

                }
                // Each shortcut ID is the action key passed to buildShortcut. For example,
                // "gps_mileage" produces an intent whose shortcut_action is the static_mileage
                // string, which openShortcutAction turns into MileageGPSActivity.
                val shortCut1 = buildShortcut(R.drawable.ic_app_shortcut_autoscan, "mileage_type", appResources().getString(R.string.upload_receipt))
                val shortCut2 = buildShortcut(R.drawable.ic_app_shortcut_add_expense, "expense", appResources().getString(R.string.add_expense))
                val shortCut3 = buildShortcut(R.drawable.ic_app_shortcut_record_gps, "gps_mileage", appResources().getString(R.string.record_gps))
                val shortCut4 = buildShortcut(R.drawable.ic_app_shortcut_zia, "ziaFragment", appResources().getString(R.string.zia))

                shortcutManager.dynamicShortcuts = listOf(shortCut1, shortCut2, shortCut3, shortCut4)

            }

            // On API 33 and higher, the notification permission sheet is shown instead.
            // refreshPushPermission runs the same promotion and registration pair after it stores
            // the permission state.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                NotificationPermissionSheet(this).showIfNeeded()

            } else {
                showAutoScanPromotion()
                checkPushNotificationRegistration()
            }

            // The root warning is only considered on an app launch. The first callback stores
            // false under the launch-dialog key, so a later launch passes false as canShowDialog.
            if (intent.getBooleanExtra("isFromAppLaunch", false)) {
                val canShowDialog = appState.appPrefs.getBoolean("can_show_rooted_device_dialog_in_app_launch", true)
                RootDeviceHelper.showRootWarning(
                        this,
                        canShowDialog,
                        { appState.appPrefs.putPreference("can_show_rooted_device_dialog_in_app_launch", false) },
                        { finishAffinity() },
                        getString(R.string.app_name),
                        { finish(); true },
                        com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.getInstance(this).isUserSignedIn()
                )
            }

            // A URL redirection carries the entity id and module that handleDeepLink dispatches
            // on.
            if (intent.getBooleanExtra("url_redirection", false)) {
                handleDeepLink(intent.getStringExtra("entity_id"), intent.getStringExtra("module"))
            }
        } else {
            // The refresh path needs a network connection. It wipes cached data, removes the
            // force_refresh key so the next launch takes the normal path, clears the organization
            // and permissions, and reopens GSFragmentActivity for the stored org_id before
            // finishing.
            if (ExpenseUtil.isNetworkAvailable(this)) {
                val userPrefs = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                ExpenseUtil.clearCachedData(this)
                val editor = userPrefs.edit()
                editor.remove("force_refresh")
                editor.apply()
                val delegate = applicationContext as AppDelegate
                delegate.clearOrganizationData()
                delegate.clearPermissions()
                BaseAppDelegate.logger = AppLogger()
                val org_id = servicePrefs().getString("org_id", "").toString()
                val intent = Intent(applicationContext, GSFragmentActivity::class.java)
                intent.putExtra("isLogin", false)
                intent.putExtra("id", org_id)
                startActivity(intent)
                finish()
            } else {
                // When offline, the dialog's callback finishes the activity, so a pending refresh
                // is retried on the next launch.
                dialog = DialogUtil.openNoInternetDialog(this, getString(R.string.need_internet_to_view_data)) { finish() }
                dialog?.show()
            }
            // Called in both refresh sub-branches, even though the online one has already called
            // finish.
            showHomeFragment()
        }

        // The extra is removed so the mileage screen is not reopened when this intent is handled
        // again. The screen opens only when automated tracking is on or mileage logs exist.
        if (intent.getBooleanExtra("from_mileage_log", false)) {
            intent.removeExtra("from_mileage_log")
            if (appState.servicePrefs.getBoolean("automated_mileage_tracking", false)
                    || appState.servicePrefs.getBoolean("has_mileage_logs", false)) {
                selectedMenuItemId = R.id.nav_auto_mileage
                binding.navigationView.setCheckedItem(R.id.nav_auto_mileage)
                showMileageLogs()
            }
        }

        // runBlocking holds the main thread until the Play Services check returns. Chat is only
        // initialized when the services are available.
        runBlocking {
            if (PlayServicesChecker(this@MainNavigationActivity).isAvailable()) {
                ChatUtils.onCreate(this@MainNavigationActivity, "")
            }
        }
    }

    /**
     * Shows the promotion only when both integration flags are true, the feature is not yet
     * enabled, and the stored role is exactly "Admin".
     */
    fun showAutoScanPromotion() {
        if (servicePrefs().getBoolean("is_veryfi_integration_available", false)
                && servicePrefs().getBoolean("is_receipt_autoscan_available", false)
                && !servicePrefs().getBoolean("is_veryfi_enabled", false)
                && servicePrefs().getString("current_user_role", "") == "Admin") {
            AutoScanPromotionSheet().show(supportFragmentManager, "fromdashboard")
        }
    }

    /**
     * Routes a deep link to a details screen or a drawer item. Each branch logs its event, checks
     * the matching permissions, and then opens details when an entity id is present or triggers
     * the drawer item action otherwise. An unknown module, or a missing module, does nothing.
     */
    private fun handleDeepLink(entityId: String?, module: String?) {
        val appDelegate = AppDelegate.getInstance()
        val map = HashMap<String, String>()
        map["module"] = module.toString()
        // The "id" field records only whether an entity id was present, as the string "true" or
        // "false", and never the id itself.
        map["id"] = (!TextUtils.isEmpty(entityId)).toString()
        val expenseReportPermissions = appDelegate.expenseReportPermissions
        if (expenseReportPermissions.size > 0 && module != null) {
            val tripPermissions = appDelegate.tripPermissions
            when(module){
                "expenses" -> {
                    AnalyticsUtil.logGroupedEvent("redirected_to_expenses", "DEEP_LINK_REDIRECTION", map)
                    // Each `as Boolean` cast needs the key to be present with a Boolean value; a
                    // missing key throws. The size check above guarantees only that the map is not
                    // empty.
                    if(expenseReportPermissions["can_create"] as Boolean){
                        if(!TextUtils.isEmpty(entityId)){
                            val intent = Intent(this, ExpenseDetailsActivity::class.java)
                            intent.putExtra("entity_id", entityId)
                            intent.putExtra("entity", 1)
                            intent.putExtra("src", "external_action")
                            startActivity(intent)
                        } else{
                            // performIdentifierAction runs the same drawer item action as a tap,
                            // so the list opens through onNavigationItemSelected.
                            binding.navigationView.menu.performIdentifierAction(R.id.nav_expense,0)
                        }
                    }
                }
                "approvals" -> {
                    AnalyticsUtil.logGroupedEvent("redirected_to_approvals", "DEEP_LINK_REDIRECTION", map)
                    if(expenseReportPermissions["can_approve"] as Boolean){
                        if(!TextUtils.isEmpty(entityId)){
                            val intent = Intent(this, ReportDetails::class.java)
                            intent.putExtra("entity_id", entityId)
                            intent.putExtra("entity", 47)
                            startActivity(intent)
                        } else{
                            binding.navigationView.menu.performIdentifierAction(R.id.nav_reports_approval,0)
                        }
                    }
                }
                "expensereports" -> {
                    AnalyticsUtil.logGroupedEvent("redirected_to_reports", "DEEP_LINK_REDIRECTION", map)
                    if(expenseReportPermissions["can_view"] as Boolean){
                        if(!TextUtils.isEmpty(entityId)){
                            val intent = Intent(this, ReportDetails::class.java)
                            intent.putExtra("entity_id", entityId)
                            intent.putExtra("entity", 4)
                            startActivity(intent)
                        } else{
                            binding.navigationView.menu.performIdentifierAction(R.id.nav_report,0)
                        }
                    }
                }
                "purchaserequestapprovals" -> {
                    AnalyticsUtil.logGroupedEvent("redirected_to_purchase_request_approvals", "DEEP_LINK_REDIRECTION", map)
                    val isPrEnabled = appState.servicePrefs.getBoolean("is_purchase_request_enabled", false)
                    // The size check comes before the cast, so an empty purchase-request map fails
                    // the condition instead of throwing.
                    if(isPrEnabled && (appDelegate.purchaseRequestPermissions.size > 0) && (appDelegate.purchaseRequestPermissions["can_approve"] as Boolean)){
                        if(!TextUtils.isEmpty(entityId)){
                            val intent = Intent(this, PurchaseRequestDetailsActivity::class.java)
                            intent.putExtra("entity", 204)
                            intent.putExtra("entity_id", entityId)
                            startActivity(intent)
                        } else{
                            binding.navigationView.menu.performIdentifierAction(R.id.nav_purchase_request_approval,0)
                        }
                    }
                }
                "advanceapprovals" -> {
                    AnalyticsUtil.logGroupedEvent("redirected_to_advance_approvals", "DEEP_LINK_REDIRECTION", map)
                    if(appState.servicePrefs.getBoolean("is_advance_approval_enabled", false)){
                        val employeeAdvancePermissions = appDelegate.employeeAdvancePermissions
                        // Any one of four advance permissions is enough, but the advance-approval
                        // flag in the service preferences must also be on.
                        if ((employeeAdvancePermissions.size > 0) && (employeeAdvancePermissions["can_approve"] as Boolean || employeeAdvancePermissions["can_create_for_others"] as Boolean
                                    || employeeAdvancePermissions["can_create_for_policy_members"] as Boolean || employeeAdvancePermissions["can_view_policy_advances"] as Boolean)) {
                            if(!TextUtils.isEmpty(entityId)){
                                val intent = Intent(this, AdvancePaymentsDetailsActivity::class.java)
                                intent.putExtra("entity_id", entityId)
                                intent.putExtra("entity", 144)
                                startActivity(intent)
                            } else{
                                binding.navigationView.menu.performIdentifierAction(R.id.nav_advance_approval,0)
                            }
                        }

                    }
                }
                "cards" -> {
                    AnalyticsUtil.logGroupedEvent("redirected_to_cards", "DEEP_LINK_REDIRECTION", map)
                    // Cards has no details screen. It needs create permission and is hidden when
                    // hide_users_in_myview is set, which is the same rule setupNavigationMenu uses
                    // for the drawer item.
                    if(expenseReportPermissions["can_create"] as Boolean){
                        if (!appState.servicePrefs.getBoolean("hide_users_in_myview", false)) {
                            binding.navigationView.menu.performIdentifierAction(R.id.nav_cards,0)
                        }
                    }
                }
                "trips" -> {
                    AnalyticsUtil.logGroupedEvent("redirected_to_trips", "DEEP_LINK_REDIRECTION", map)
                    if(appDelegate.isTripEnabled && (tripPermissions.size > 0) && (tripPermissions["can_submit"] as Boolean)){
                        if(!TextUtils.isEmpty(entityId)){
                            val intent = Intent(this, TripDetailsActivity::class.java)
                            intent.putExtra("entity_id", entityId)
                            intent.putExtra("entity", 113)
                            startActivity(intent)
                        } else{
                            binding.navigationView.menu.performIdentifierAction(R.id.nav_trips,0)
                        }
                    }

                }
                "purchaserequests" -> {
                    AnalyticsUtil.logGroupedEvent("redirected_to_purchase_requests", "DEEP_LINK_REDIRECTION", map)
                    val isPrEnabled = appState.servicePrefs.getBoolean("is_purchase_request_enabled", false)
                    // Purchase requests check only the feature flag, not a permission map.
                    if(isPrEnabled){
                        if(!TextUtils.isEmpty(entityId)){
                            val intent = Intent(this, PurchaseRequestDetailsActivity::class.java)
                            intent.putExtra("entity", 133)
                            intent.putExtra("entity_id", entityId)
                            startActivity(intent)
                        } else{
                            binding.navigationView.menu.performIdentifierAction(R.id.nav_purchase_request,0)
                        }
                    }
                }
                "tripsapproval" -> {
                    AnalyticsUtil.logGroupedEvent("redirected_to_trip_approvals", "DEEP_LINK_REDIRECTION", map)
                    if(appDelegate.isTripEnabled && (tripPermissions.size > 0) && (tripPermissions["can_approve"] as Boolean || tripPermissions["can_approve_others_trip"] as Boolean)){
                        if(!TextUtils.isEmpty(entityId)){
                            val intent = Intent(this, TripDetailsActivity::class.java)
                            intent.putExtra("entity_id", entityId)
                            intent.putExtra("entity", 125)
                            startActivity(intent)
                        } else{
                            binding.navigationView.menu.performIdentifierAction(R.id.nav_trips_approval,0)
                        }
                    }
                }
                "advancepayments" -> {
                    AnalyticsUtil.logGroupedEvent("redirected_to_advance_payments", "DEEP_LINK_REDIRECTION", map)
                    if(appState.servicePrefs.getBoolean("is_advance_enabled", false)){
                        if(!TextUtils.isEmpty(entityId)){
                            val intent = Intent(this, AdvancePaymentsDetailsActivity::class.java)
                            intent.putExtra("entity_id", entityId)
                            intent.putExtra("entity", 116)
                            startActivity(intent)
                        } else{
                            binding.navigationView.menu.performIdentifierAction(R.id.nav_advance,0)
                        }
                    }
                }
            }
        }

    }

    /**
     * popBackStackImmediate with flag 0 pops every entry above the "homeFragment" entry and
     * returns true when that entry exists. A new home fragment is added only when there is no such
     * entry and no fragment with that tag.
     */
    private fun showHomeFragment(isFromPush: Boolean = false) {
        if(!fragmentManager.popBackStackImmediate("homeFragment", 0)) {
            if ((fragmentManager.findFragmentByTag("homeFragment") == null)) {
                val ziaFragment = intent.getBooleanExtra("isShowGettingStarted", false)
                // A zia request, or the isShowGettingStarted extra, passes "ziaFragment" as the
                // entity argument to the new home fragment.
                if (isFromPush || ziaFragment) {
                    val bundle = Bundle()
                    bundle.putSerializable("entity", "ziaFragment")
                    bundle.putBoolean("isShowGettingStarted", ziaFragment)
                    fragmentManager.beginTransaction()
                            .add(R.id.list_container, HomeFragment().apply { arguments = bundle }, "homeFragment")
                            .addToBackStack("homeFragment")
                            .commit()
                } else {
                    fragmentManager.beginTransaction()
                            .add(R.id.list_container, HomeFragment(), "homeFragment")
                            .addToBackStack("homeFragment")
                            .commit()
                }
            }
        }


        // Whichever path is taken, the drawer is closed, home is marked as checked, and drawer use
        // is allowed again.
        selectedMenuItemId = R.id.nav_home
        binding.navigationView.setCheckedItem(R.id.nav_home)
        binding.drawerRoot.closeDrawer(binding.navigationView)
        canShowNavDrawer = true
    }

    /**
     * Finds the current organization among the stored companies. A positive unread count sets the
     * badge flag and rebuilds the menu, and the device is registered for push only if no token is
     * registered yet.
     */
    fun checkPushNotificationRegistration() {
        val companies = appState.database.queryWithDefaults(6) as ArrayList<Company>
        for (company in companies) {

            if (company.organization_id == BaseAppDelegate.getInstance().orgId) {
                if (company.pushNotificationsCount > 0) {
                    appState.loaded = true
                    invalidateOptionsMenu()
                }

                if (!appState.servicePrefs.getBoolean("isGCMTokenRegistered", false)) {
                    if (PushNotificationUtil.isPushServiceAvailable()) {
                        // The permission key is suffixed with the user's zuid, so each signed-in
                        // user keeps a separate value, and a missing value counts as enabled.
                        val isPushEnabled: Boolean = appState.appPrefs.getBoolean("user_push_notification_permission" + AppDelegate.getInstance().zuid, true)
                        if (isPushEnabled) {
                            PushRegistrar(this).register()
                        }
                    }
                }

            }

        }
    }

    fun getInstallerUrlPrefix(): String {
        return when(packageManager.getInstallerPackageName(packageName)){
            "com.amazon.venezia" -> "amzn://apps/android?p="
            "com.sec.android.app.samsungapps", "com.sec.knox.containeragent" -> "samsungapps://ProductDetail/"
            else -> "market://details?id="
        }
    }

    /**
     * Wraps an intent back into this activity with a shortcut_action extra. The key "mileage_type"
     * maps to the capture action, not to mileage. The non-null assertion at setIntent requires one
     * of the four handled keys, which every call in onCreate supplies.
     */
    @SuppressLint("NewApi")
    private fun buildShortcut(icon: Int, action: String, sorLabel: String): ShortcutInfo {
        val intent = when (action) {
            "mileage_type" -> Intent(this, MainNavigationActivity::class.java).apply {
                putExtra("shortcut_action", appResources().getString(R.string.static_capture))
            }
            "expense" -> Intent(this, MainNavigationActivity::class.java).apply {
                putExtra("shortcut_action", appResources().getString(R.string.static_expense))
            }
            "gps_mileage" -> Intent(this, MainNavigationActivity::class.java).apply {
                putExtra("shortcut_action", appResources().getString(R.string.static_mileage))
            }
            "ziaFragment" -> Intent(this, MainNavigationActivity::class.java).apply {
                putExtra("shortcut_action", "ziaFragment")
            }
            else -> null
        }

        // The "from_shortcut" source and the VIEW action are added to whichever intent was built.
        intent?.putExtra("src", "from_shortcut")

        intent?.action = Intent.ACTION_VIEW

        return ShortcutInfo.Builder(this, action)
                .setShortLabel(sorLabel)
                .setLongLabel(sorLabel)
                .setIcon(Icon.createWithResource(this, icon))
                .setIntent(intent!!)
                .build()
    }

    /**
     * Re-applies the checked drawer item before the framework's onResume, because fragment changes
     * made elsewhere may have moved the check.
     */
    public override fun onResume() {
        binding.navigationView.setCheckedItem(selectedMenuItemId)

        super.onResume()
    }

    /**
     * These keys match the ones onCreate reads back.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("selectedFragmentID", selectedMenuItemId)
        outState.putBoolean("canShowNavDrawer", canShowNavDrawer)
        super.onSaveInstanceState(outState)
    }

    /**
     * Sends the user to the installing store's page for this package. If no activity can handle
     * the URI, a toast is shown. The installer prefix is also logged as analytics.
     */
    fun openStoreForUpdate() {
        val goToMarket = Intent(Intent.ACTION_VIEW)
        goToMarket.data = Uri.parse(getInstallerUrlPrefix() + packageName)
        try {
            val map = HashMap<String, String>()
            map["installer_name"] = getInstallerUrlPrefix()
            AnalyticsUtil.logEvent("store_redirection-IN_APP_UPDATE", map)
            startActivityForResult(goToMarket, 0)
        } catch (e: Exception) {
            Toast.makeText(this, resources.getString(R.string.zohoinvoice_android_no_market_to_update), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Items are only ever shown here, apart from the mileage item and the web-tab group, which are
     * set either way. Everything permission-based is skipped when the expense-report map is empty.
     */
    private fun setupNavigationMenu() {
        binding.navigationView.setNavigationItemSelectedListener(this)
        val menu = binding.navigationView.menu
        val expenseReportPermissions = AppDelegate.getInstance().expenseReportPermissions
        val tripPermissions = AppDelegate.getInstance().tripPermissions
        if (expenseReportPermissions.size > 0) {
            if (AppDelegate.getInstance().isTripEnabled) {
                if (tripPermissions.size > 0) {
                    // Trip items need the trip feature and a non-empty trip permission map. Submit
                    // shows the trips item, and either approve permission shows trip approvals.
                    if (tripPermissions["can_submit"] as Boolean)
                        menu.findItem(R.id.nav_trips).isVisible = true
                    if (tripPermissions["can_approve"] as Boolean || tripPermissions["can_approve_others_trip"] as Boolean)
                        menu.findItem(R.id.nav_trips_approval).isVisible = true
                }
            }

            if (expenseReportPermissions["can_create"] as Boolean)
                menu.findItem(R.id.nav_expense).isVisible = true
            if (expenseReportPermissions["can_view"] as Boolean)
                menu.findItem(R.id.nav_report).isVisible = true
            if (appState.servicePrefs.getBoolean("is_advance_enabled", false))
                menu.findItem(R.id.nav_advance).isVisible = true
            if (expenseReportPermissions["can_approve"] as Boolean)
                menu.findItem(R.id.nav_reports_approval).isVisible = true
            if (appState.servicePrefs.getBoolean("is_advance_approval_enabled", false)) {
                val employeeAdvancePermissions = AppDelegate.getInstance().employeeAdvancePermissions
                if ((employeeAdvancePermissions.size > 0) && (employeeAdvancePermissions["can_approve"] as Boolean || employeeAdvancePermissions["can_create_for_others"] as Boolean
                                || employeeAdvancePermissions["can_create_for_policy_members"] as Boolean || employeeAdvancePermissions["can_view_policy_advances"] as Boolean))
                    menu.findItem(R.id.nav_advance_approval).isVisible = true
            }


            if (appState.servicePrefs.getBoolean("is_chat_support_enabled", false)) {
                menu.findItem(R.id.nav_chat_support).isVisible = true
            }

            if (appState.servicePrefs.getBoolean("is_purchase_request_enabled", false)) {
                menu.findItem(R.id.nav_purchase_request).isVisible = true
            }

            if (appState.servicePrefs.getBoolean("is_purchase_request_enabled", false)
                    && AppDelegate.getInstance().purchaseRequestPermissions.size > 0
                    && AppDelegate.getInstance().purchaseRequestPermissions["can_approve"] as Boolean) {
                menu.findItem(R.id.nav_purchase_request_approval).isVisible = true
            }


            if (expenseReportPermissions["can_create"] as Boolean) {
                if (!appState.servicePrefs.getBoolean("hide_users_in_myview", false))
                    menu.findItem(R.id.nav_cards).isVisible = true
            }

            // Mileage logs are visible when automated tracking is on or when logs already exist,
            // which is the same rule onCreate uses for from_mileage_log.
            menu.findItem(R.id.nav_auto_mileage).isVisible = (appState.servicePrefs.getBoolean("automated_mileage_tracking",false) || appState.servicePrefs.getBoolean("has_mileage_logs",false))
        }

        // Each web tab is added to group3 with order 3 and its own menuItemId, which is how
        // onNavigationItemSelected matches the tab later. The group shows when the feature flag is
        // on or when any tabs are present.
        if (appState.servicePrefs.getBoolean("is_webtabs_enabled", false)
                || appState.webTabs.size > 0) {
            for (webTab in appState.webTabs)
                menu.add(R.id.group3, webTab.menuItemId, 3, webTab.tabName).apply {
                    isCheckable = true
                    setIcon(R.drawable.ic_webtabs)
                }
            menu.setGroupVisible(R.id.group3, true)
        } else {
            menu.setGroupVisible(R.id.group3, false)
        }

        // Applies the 16f custom font to every top-level item and to each item in its submenu.
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            val subMenu = menuItem.subMenu
            val subMenuItemCount = subMenu?.size() ?: 0
            if (subMenuItemCount > 0) {
                val subMenuItemsCount = subMenu?.size() ?: 0
                for (j in 0 until subMenuItemsCount) {
                    subMenu?.getItem(j)?.applyCustomFont(this, 16f)
                }
            }
            menuItem.applyCustomFont(this, 16f)
        }
    }

    /**
     * The first matching case wins. An edit_travel_details fragment gets default back handling;
     * otherwise the keyboard is hidden and the drawer, FAB menu and attachment layout are closed
     * in that order. A visible list, mileage, advance, cards or custom screen is popped, and the
     * home screen finishes the activity.
     */
    public override fun onBackPressed() {
        if (fragmentManager.findFragmentByTag("edit_travel_details") != null) {
            super.onBackPressed()
            return
        }

        hideKeyboard()
        val isDrawerOpen: Boolean = binding.drawerRoot.isDrawerOpen(binding.navigationView)
        if (isDrawerOpen) {
            binding.drawerRoot.closeDrawer(binding.navigationView)
        } else if (findViewById<View>(R.id.fab_menu) != null && (findViewById<View>(R.id.fab_menu) as FloatingActionsMenu).isExpanded) {
            findViewById<FloatingActionsMenu>(R.id.fab_menu)?.collapse()
        } else if (findViewById<View?>(R.id.attachment_layout) != null && findViewById<RelativeLayout>(R.id.attachment_layout)!!.visibility == View.VISIBLE) {
            findViewById<View>(R.id.attachment_layout)!!.visibility = View.GONE
        } else if (fragmentManager.findFragmentByTag("listFragment") != null && fragmentManager.findFragmentByTag("listFragment")!!.isVisible) {
            // Edit travel pop back stack
            if (fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1).name == "edit_travel_details") {
                dialog = DialogUtil.openConfirmationDialog(
                    this,
                    getString(R.string.zb_common_leavingpagewarning),
                    getString(R.string.zohoinvoice_android_common_yes),
                    getString(R.string.zohoinvoice_android_common_no),
                    {
                        // On confirmation, the list and everything above it are popped and home is
                        // shown.
                        fragmentManager.popBackStack("listFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        showHomeFragment()
                    },
                    null
                )
                dialog?.show()
                return
            }

            // Pops the list inclusively and marks home as checked, without calling
            // showHomeFragment.
            fragmentManager.popBackStack("listFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            selectedMenuItemId = R.id.nav_home
            binding.navigationView.setCheckedItem(R.id.nav_home)
        } else if (fragmentManager.findFragmentByTag("mileage_logs_fragment") != null && fragmentManager.findFragmentByTag("mileage_logs_fragment")!!.isVisible) {
            super.onBackPressed()
        } else if (fragmentManager.findFragmentByTag("advance_payment_list") != null && fragmentManager.findFragmentByTag("advance_payment_list")!!.isVisible) {
            super.onBackPressed()
        } else if (fragmentManager.findFragmentByTag("cards") != null && fragmentManager.findFragmentByTag("cards")!!.isVisible) {
            super.onBackPressed()
        } else if (fragmentManager.findFragmentByTag("custom_module_list") != null && fragmentManager.findFragmentByTag("custom_module_list")!!.isVisible) {
            super.onBackPressed()
        } else if (selectedMenuItemId == R.id.nav_home && fragmentManager.findFragmentByTag("homeFragment") != null && fragmentManager.findFragmentByTag("homeFragment")!!.isVisible) {
            finish()
        }

    }

    /**
     * A result for the pageLimit request finishes the activity. An OK result for requestCode,
     * which launchCameraCapture uses, opens the expense list when the returned data says a scan is
     * in progress.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == appState.pageLimit) {
            finish()
        } else {

            if (resultCode == Activity.RESULT_OK && requestCode == appState.requestCode) {
                val isScanExtra = data != null && data.getBooleanExtra("Scan in progress", false)
                if (isScanExtra) {
                    showExpenses()
                }
            }
        }
    }

    /**
     * Called through UiCallbacks. It pops the mileage logs fragment inclusively and moves the
     * check back to home.
     */
    override fun showContent() {
        fragmentManager.popBackStack("mileage_logs_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        selectedMenuItemId = R.id.nav_home
        binding.navigationView.setCheckedItem(R.id.nav_home)
    }

    /**
     * UiCallbacks hook that opens or closes the drawer.
     */
    override fun showEmpty() {
        toggleNavigationDrawer()
    }

    /**
     * Stores the current system notification setting under the per-user key that
     * checkPushNotificationRegistration reads, then runs the promotion and the registration check.
     */
    fun refreshPushPermission() {
        val isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        appState.appPrefs.putPreference("user_push_notification_permission" + AppDelegate.getInstance().zuid, isEnabled)
        showAutoScanPromotion()
        checkPushNotificationRegistration()
    }

    /**
     * Pops the named back-stack entry inclusively and marks home as checked.
     */
    fun popFragmentByName(tag: String) {
        fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        selectedMenuItemId = R.id.nav_home
        binding.navigationView.setCheckedItem(R.id.nav_home)
    }

    /**
     * Handles only the Up button. When drawer use is not allowed and home is not visible, it
     * navigates out of the list. Otherwise it toggles the drawer, unless the top entry is
     * edit_travel_details.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (!canShowNavDrawer && (fragmentManager.findFragmentByTag("homeFragment") == null || !fragmentManager.findFragmentByTag("homeFragment")!!.isVisible)) {
                    // When home is checked but hidden under another fragment, the list entry is
                    // popped, and the check and drawer state are left as they are.
                    if (selectedMenuItemId == R.id.nav_home && fragmentManager.findFragmentByTag("homeFragment") != null && !fragmentManager.findFragmentByTag("homeFragment")!!.isVisible) {
                        fragmentManager.popBackStack("listFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        return super.onOptionsItemSelected(item)
                    }
                    if (fragmentManager.findFragmentByTag("listFragment") != null && fragmentManager.findFragmentByTag("listFragment")!!.isVisible) {
                        fragmentManager.popBackStack("listFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        selectedMenuItemId = R.id.nav_home
                        binding.navigationView.setCheckedItem(R.id.nav_home)
                    }
                    return super.onOptionsItemSelected(item)
                }
                //Edit travel pop back stack
                if (fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1).name == "edit_travel_details") return false
                val isDrawerOpen: Boolean = binding.drawerRoot.isDrawerOpen(binding.navigationView)
                if (isDrawerOpen) {
                    binding.drawerRoot.closeDrawer(binding.navigationView)
                } else {
                    binding.drawerRoot.openDrawer(binding.navigationView)
                }
            }
        }
        return super.onOptionsItemSelected(item)

    }

    /**
     * The menu is cleared first, so the home menu appears only while the home fragment is visible
     * and is gone on other screens. The badge is visible while appState.loaded is true.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.clear()
        if (fragmentManager.findFragmentByTag("homeFragment") != null && fragmentManager.findFragmentByTag("homeFragment")!!.isVisible) {
            menuInflater.inflate(R.menu.home_screen_menu, menu)
            notificationActionView = if (menu != null && menu.findItem(R.id.notification_menu) != null) menu.findItem(R.id.notification_menu).actionView else null
            if (notificationActionView != null) {
                val notification_counter = notificationActionView?.findViewById<AppCompatTextView>(R.id.notification_count)
                if (notification_counter != null) notification_counter.visibility = if (appState.loaded) View.VISIBLE else View.GONE
            }
            notificationActionView?.setOnClickListener {
                showNotifications()
            }
        }

        // The new-module indicator is only ever made visible here. showMileageLogs clears the flag
        // that drives it.
        if (appState.appPrefs.getBoolean("to_show_mileage_logs_new_module", true)) {
            val indicator = binding.navigationView.findViewById<LinearLayout>(R.id.navigation_drawer_indicator)
            indicator?.visibility = View.VISIBLE
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Needs a network connection. It clears system notifications and sets the current company's
     * unread count to zero through the content provider, then opens the list. The badge flag is
     * cleared and the menu rebuilt, so the counter disappears.
     */
    fun showNotifications() {
        if (ExpenseUtil.isNetworkAvailable(this)) {
            PushNotificationUtil.clearNotifications()
            val values = ContentValues()
            values.put("push_notifications_count", 0)
            contentResolver.update(ExpenseTrackingContract.Companies.CONTENT_URI, values, "companyID=?", arrayOf((applicationContext as AppDelegate).orgId))
            val bundle = Bundle()
            bundle.putString("selection", "companyID=?")
            bundle.putStringArray("selectionArgs", arrayOf((applicationContext as AppDelegate).orgId))
            bundle.putInt("entity", 76)
            bundle.putString("title", resources.getString(R.string.notifications))
            bundle.putString("orderby", "_id ASC")
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
            // Flag 4 has bit 4 set, so showListFragment allows the drawer on the notifications
            // list.
            showListFragment(this, bundle, 4)
            appState.loaded = false
            invalidateOptionsMenu()
        } else {
            Toast.makeText(this, appResources().getString(R.string.ze_notification_no_internet), Toast.LENGTH_SHORT).show()
        }
    }

    fun toggleNavigationDrawer() {
        if (binding.drawerRoot.isDrawerOpen(binding.navigationView)) {
            binding.drawerRoot.closeDrawer(binding.navigationView)
        } else {
            binding.drawerRoot.openDrawer(binding.navigationView)
        }
    }

    /**
     * Web-tab items are matched by menuItemId. A tab without a module name opens its URL in a
     * Custom Tab, and a tab with one pushes an ApprovalFragment tagged custom_module_list. Other
     * items first leave the mileage screen unless they open a separate activity or support.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (item.groupId == R.id.group3) {
            for (webTab in appState.webTabs) {
                if (id == webTab.menuItemId) {
                    if (TextUtils.isEmpty(webTab.moduleName)) {
                        try {
                            val appDelegate = BaseAppDelegate.getInstanceOrNull()
                            if (appDelegate != null && appDelegate.isZennonixEnabled) {
                                EventTracker.trackEvent("open_link-webtabs", null)
                            }
                        } catch (ex: Exception) {
                        }

                        val customTabsIntent = CustomTabsIntent.Builder()
                        customTabsIntent.setToolbarColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryWhite))
                        customTabsIntent.build().launchUrl(this, Uri.parse(webTab.tabUrl))
                        break
                    } else {
                        // Only the module-backed tab changes the checked item; a link tab leaves
                        // the previous check in place.
                        selectedMenuItemId = webTab.menuItemId
                        fragmentManager.beginTransaction()
                            .add(R.id.list_container, ApprovalFragment().apply {
                                arguments = Bundle().apply {
                                    putString("module_api_name", webTab.moduleName)
                                    putString("record_name_formatted", webTab.tabName)
                                    putString("approval_type", webTab.moduleApproval)
                                    putBoolean("can_approve", webTab.approvePermission)
                                }
                            }, "custom_module_list")
                            .addToBackStack("custom_module_list").commit()
                    }
                }
            }
        } else {
            // Leaving mileage logs for another in-app screen pops it through showContent.
            // Analytics, settings, feedback and chat start other screens, so mileage stays
            // underneath.
            if (selectedMenuItemId == R.id.nav_auto_mileage) {
                if (id != R.id.nav_analytics && id != R.id.nav_settings && id != R.id.nav_feedback && id != R.id.nav_chat_support) {
                    showContent()
                }

            }

            when (id) {
                R.id.nav_home -> {
                    selectedMenuItemId = id
                    showHomeFragment()
                }
                R.id.nav_trips -> {
                    selectedMenuItemId = id
                    showTrips(false)
                }
                R.id.nav_advance -> {
                    selectedMenuItemId = id
                    showAdvancePayments(false)
                }
                R.id.nav_expense -> {
                    selectedMenuItemId = id
                    showExpenses()
                }
                R.id.nav_report -> {
                    selectedMenuItemId = id
                    showReports(false)
                }
                R.id.nav_purchase_request -> {
                    selectedMenuItemId = id
                    showPurchaseRequests(false)
                }
                R.id.nav_auto_mileage -> {
                    selectedMenuItemId = id
                    showMileageLogs()
                }
                // Cards is added directly on top of the stack under the "cards" tag, which
                // onBackPressed checks by name.
                R.id.nav_cards -> {
                    selectedMenuItemId = id
                    fragmentManager.beginTransaction()
                            .add(R.id.list_container, CardsFragment(), "cards")
                            .addToBackStack("cards")
                            .commit()
                }
                R.id.nav_trips_approval -> {
                    selectedMenuItemId = id
                    showTrips(true)
                }
                R.id.nav_reports_approval -> {
                    selectedMenuItemId = id
                    showReports(true)
                }
                R.id.nav_advance_approval -> {
                    selectedMenuItemId = id
                    showAdvancePayments(true)
                }
                R.id.nav_purchase_request_approval -> {
                    selectedMenuItemId = id
                    showPurchaseRequests(true)
                }
                // Analytics needs a network connection; otherwise a toast is shown and the check
                // does not change.
                R.id.nav_analytics -> {
                    if (ExpenseUtil.isNetworkAvailable(this@MainNavigationActivity))
                        startActivity(Intent(this@MainNavigationActivity, Analytics::class.java))
                    else Toast.makeText(this@MainNavigationActivity, appResources().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                }
                R.id.nav_settings -> startActivity(Intent(this@MainNavigationActivity, Settings::class.java))
                R.id.nav_feedback -> {
                    try {
                        val appDelegate = BaseAppDelegate.getInstanceOrNull()
                        if (appDelegate != null && appDelegate.isZennonixEnabled) {
                            EventTracker.trackEvent("email_support_from_nav_drawer-CONTACT_SUPPORT", null)
                        }
                    } catch (ex: Exception) {
                    }
                    ExpenseUtil.openFeedback(this@MainNavigationActivity,
                            0, false, "", 0,
                            getString(R.string.from_nav_drawer), ""
                    )
                }
                R.id.nav_chat_support -> {
                    try {
                        val appDelegate = BaseAppDelegate.getInstanceOrNull()
                        if (appDelegate != null && appDelegate.isZennonixEnabled) {
                            EventTracker.trackEvent("chat_support_from_nav_drawer-CONTACT_SUPPORT", null)
                        }
                    } catch (ex: Exception) {
                    }
                    ExpenseUtil.prepareChatSupport(this@MainNavigationActivity)
                    ChatUtils.startChat(this@MainNavigationActivity)
                }
            }
        }

        // For items that did not set selectedMenuItemId, such as settings or feedback, this
        // re-checks the previous item, so the drawer keeps pointing at the current screen.
        binding.navigationView.setCheckedItem(selectedMenuItemId)
        binding.drawerRoot.closeDrawer(binding.navigationView)
        return true
    }

    /**
     * Every list screen is filtered by the current organization through "companyID=?" and sorted
     * newest first. Flag 6 & 4 gives 4, so the list allows the drawer.
     */
    private fun showExpenses(){
        val bundle = Bundle()
        bundle.putInt("entity", 1)
        bundle.putBoolean("fromdashboard", true)
        bundle.putString("selection", "companyID=?")
        bundle.putString("title", resources.getString(R.string.zohoinvoice_android_common_expenses))
        bundle.putString("orderby", "created_time DESC")
        bundle.putStringArray("selectionArgs", arrayOf((applicationContext as BaseAppDelegate).orgId))
        showListFragment(this@MainNavigationActivity, bundle, 6)
    }

    /**
     * Approval mode and own-records mode differ only in the entity code and the title. Both use
     * the same selection, order and flag 6.
     */
    private fun showPurchaseRequests(isFromAction: Boolean){
        val bundle = Bundle()
        if(isFromAction){
            bundle.putInt("entity", 204)
            bundle.putString("selection", "companyID=?")
            bundle.putString("title", resources.getString(R.string.ze_purchase_requests_approval))
            bundle.putString("orderby", "created_time DESC")
        } else{
            bundle.putInt("entity", 133)
            bundle.putString("selection", "companyID=?")
            bundle.putString("title", resources.getString(R.string.ze_purchase_requests))
            bundle.putString("orderby", "created_time DESC")
        }
        bundle.putBoolean("fromdashboard", true)
        bundle.putStringArray("selectionArgs", arrayOf((applicationContext as BaseAppDelegate).orgId))
        showListFragment(this@MainNavigationActivity, bundle, 6)
    }

    /**
     * The "Admin" argument carries the approval mode. The fragment is added under
     * "advance_payment_list" without popping an earlier instance.
     */
    private fun showAdvancePayments(isFromAction: Boolean){
        val bundle = Bundle()
        bundle.putBoolean("Admin", isFromAction)
        fragmentManager.beginTransaction()
                .add(R.id.list_container, AdvancePaymentListFragment().apply { arguments = bundle }, "advance_payment_list").addToBackStack("advance_payment_list")
                .commit()

    }

    private fun showReports(isFromAction: Boolean){
        val bundle = Bundle()
        if(isFromAction){
            bundle.putInt("entity", 47)
            bundle.putString("selection", "companyID=?")
            bundle.putString("title", resources.getString(R.string.reports_approval))
            bundle.putString("orderby", "created_time DESC")
        } else{
            bundle.putInt("entity", 4)
            bundle.putString("selection", "companyID=?")
            bundle.putString("title", resources.getString(R.string.reports_title))
            bundle.putString("orderby", "created_time DESC")
        }
        bundle.putBoolean("fromdashboard", true)
        bundle.putStringArray("selectionArgs", arrayOf((applicationContext as BaseAppDelegate).orgId))
        showListFragment(this@MainNavigationActivity, bundle, 6)
    }

    /**
     * Same pattern as reports: the entity and title depend on approval mode, and the selection and
     * order are shared.
     */
    private fun showTrips(isFromAction: Boolean){
        val bundle = Bundle()
        if(isFromAction){
            bundle.putInt("entity", 125)
            bundle.putString("title", resources.getString(R.string.ze_trip_approvals))
        } else{
            bundle.putInt("entity", 113)
            bundle.putString("title", resources.getString(R.string.ze_trips))
        }
        bundle.putBoolean("fromdashboard", true)
        bundle.putString("selection", "companyID=?")
        bundle.putStringArray("selectionArgs", arrayOf((applicationContext as BaseAppDelegate).orgId))
        bundle.putString("orderby", "created_time DESC")
        showListFragment(this@MainNavigationActivity, bundle, 6)
    }

    /**
     * Hands the current appState.fragmentIds to GSFragmentActivity along with the target
     * organization id, then finishes this activity. Callers must store the segments before
     * calling.
     */
    fun openRfidFragment(rfid: String) {
        val intent = Intent(applicationContext, GSFragmentActivity::class.java)
        intent.putExtra("isLogin", false)
        intent.putExtra("id", rfid)
        intent.putExtra("rfidFragments", appState.fragmentIds)
        intent.putExtra("isFromPushNotification", true)
        startActivity(intent)
        finish()
    }

    /**
     * Slot 0 of the push path is the organization id. When it matches the current organization,
     * the target opens directly with slots 1 to 3, and a missing slot 2 or 3 becomes an empty
     * string. Otherwise the user must confirm an organization switch.
     */
    private fun handleOrganizationSwitch(rfidFragments: Array<String>) {

        if (rfidFragments[0] == (applicationContext as AppDelegate).orgId) {
            PushNotificationUtil.openNotificationTarget(applicationContext, rfidFragments[1], if (rfidFragments.size > 2) rfidFragments[2] else "", if (rfidFragments.size > 3) rfidFragments[3] else "")
        } else {
            // Looks up the target company by id. When it is found, its name goes into the prompt;
            // when it is not, a generic switch message is shown.
            val companies = appState.database.queryWithDefaults(6, selectionArgs = arrayOf<String>(rfidFragments[0])) as ArrayList<Company>
            if (companies.size > 0) {
                dialog = DialogUtil.openNormalDialog(
                        this,
                        false,
                        getString(R.string.ze_switch_organizations_dialog_title),
                        String.format(getString(R.string.ze_switch_organizations_with_orgname_to_view_notification), companies[0].name),
                        getString(R.string.ze_switch_organizations_dialog_positive),
                        getString(R.string.zohoinvoice_android_common_cancel),
                        {
                            // The target org and push segments are handed to the org loader,
                            // which switches organizations and opens the target.
                            appState.fragmentIds = rfidFragments
                            // The segments are stored before the call because openRfidFragment
                            // reads appState.fragmentIds rather than its argument.
                            openRfidFragment(rfidFragments[0])
                        }
                )

            } else {
                dialog = DialogUtil.openNormalDialog(
                        this,
                        false,
                        getString(R.string.ze_switch_organizations_dialog_title),
                        getString(R.string.ze_switch_organizations_view_notification),
                        getString(R.string.ze_switch_organizations_dialog_positive),
                        getString(R.string.zohoinvoice_android_common_cancel),
                        {
                            appState.fragmentIds = rfidFragments
                            openRfidFragment(rfidFragments[0])
                        }
                )

            }

            dialog?.show()
        }

    }

    /**
     * Clears the new-module flag on the first visit, then pops any earlier mileage entry. A fresh
     * fragment is added holding a reference to this activity.
     */
    fun showMileageLogs() {
        if(appState.appPrefs.getBoolean("to_show_mileage_logs_new_module",true)){
            appState.appPrefs.putPreference("to_show_mileage_logs_new_module",false)
        }
        fragmentManager.popBackStackImmediate("mileage_logs_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (fragmentManager.findFragmentByTag("mileage_logs_fragment") == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.list_container, MileageLogsFragment().apply {
                        mainActivity = this@MainNavigationActivity
                    }, "mileage_logs_fragment").addToBackStack("mileage_logs_fragment").commit()
        }
    }

    /**
     * Code 1 continues if storage access is granted or the API level is 30 or higher, and code 4
     * if the camera is granted. Both retry launchCameraCapture, which rechecks both permissions.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= 30) {
                launchCameraCapture()
            } else {
                Toast.makeText(this, getString(R.string.storage_permission_not_granted), Toast.LENGTH_SHORT).show()
            }
            4 -> if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                launchCameraCapture()
            } else {
                Toast.makeText(this, getString(R.string.camera_permission_not_granted), Toast.LENGTH_SHORT).show()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Needs AppUtils.getExternalStorageStatus() to return 0. With both permissions granted, it
     * opens receipt capture for appState.requestCode, which onActivityResult later matches;
     * otherwise it requests permissions with code 4.
     */
    @Suppress("DEPRECATION")
    private fun launchCameraCapture() {
        if (AppUtils.getExternalStorageStatus() == 0) {
            if(PermissionHelper.hasCameraPermission(this) && PermissionHelper.hasStoragePermission(this)){
                val intent = Intent(this, ReceiptPhotoUploadActivity::class.java)
                intent.putExtra("src", appResources().getString(R.string.ga_label_from_widget))
                startActivityForResult(intent, appState.requestCode)
            } else {
                PermissionHelper.requestPermissions(4, this)
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.zohoinvoice_android_common_storage_nosd_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Three stages run in order. A signed-in user with an org_id gets the action and an early
     * return. A signed-in user without one is sent to the organization list, or to organization
     * creation when no companies are stored. A signed-out user goes to login with the task
     * cleared.
     */
    fun openShortcutAction() {
        if (ExpenseUtil.isUserSignedIn()) {
            if (appState.servicePrefs.contains("org_id")) {
                val action = appState.currentTitle

                if (action == appResources().getString(R.string.static_expense)) {
                    val intent = Intent(this, RecordExpense::class.java)
                    intent.putExtra("mileage_type", "non_mileage")
                    intent.putExtra("src", appResources().getString(R.string.ga_label_from_widget))
                    startActivity(intent)
                } else if (action == appResources().getString(R.string.static_mileage)) {
                    // GPS mileage stops with a toast when mileage is not configured. It also does
                    // nothing when location is unavailable or tracking is already running.
                    if(!appState.servicePrefs.getBoolean("is_mileage_configured", false)) {
                        Toast.makeText(this,appResources().getString(R.string.mileage_exp_unavailable), Toast.LENGTH_SHORT).show()
                        return
                    }
                    if(LocationServiceChecker(this).isLocationAvailable()){
                        if(!mileageApplicationUtil.isTrackingInProgress(this)) {
                            val intent = Intent(this, MileageGPSActivity::class.java)
                            intent.putExtra("is_mileage", true)
                            intent.putExtra("src", appResources().getString(R.string.ga_label_from_widget))
                            startActivity(intent)
                        }
                    }
                } else if (action == appResources().getString(R.string.static_capture)) {
                    try {
                        launchCameraCapture()
                    } catch (e: IOException) {
                        Toast.makeText(this, "Unable to create file", Toast.LENGTH_SHORT).show()
                    }

                } else if (action == "ziaFragment") {
                    showHomeFragment(true)
                }
                return
            }
        }

        if (ExpenseUtil.isUserSignedIn()) {
            if (!appState.servicePrefs.contains("org_id")) {
                val companies = appState.database.queryWithDefaults(6) as ArrayList<Company>
                if (companies.size > 0) {
                    startActivity(Intent(this, OtherAppOrganizationsView::class.java))
                } else {
                    startActivity(Intent(this, CreateOrganization::class.java))

                }
                finish()
                return
            }

        }

        if (!ExpenseUtil.isUserSignedIn()) {
            val intent = Intent(this, GSFragmentActivity::class.java)
            intent.putExtra("isLogin", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }

    }

    /**
     * When false, the drawer is locked closed; when true, it is unlocked. The lookup uses
     * R.id.drawer_layout.
     */
    override fun setRefreshing(isDrawerEnabled: Boolean) {
        findViewById<DrawerLayout>(R.id.drawer_layout)!!.setDrawerLockMode(if (isDrawerEnabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    companion object {
        const val NO_REQUEST = 0
        const val initMarker = 0

        /**
         * Sets the activity's drawer flag from bit 4 of the flag and copies it into the bundle. It
         * then pops any existing list entry and adds a fresh ExpenseListFragment tagged
         * "listFragment". For example, flag 4 and flag 6 both allow the drawer, while flag 2 would
         * not.
         */
        @JvmStatic
        fun showListFragment(activity: MainNavigationActivity, bundle: Bundle, flag: Int) {
            // Bit 2 of the flag allows the navigation drawer on the list screen
            activity.canShowNavDrawer = (flag and 4) != 0
            bundle.putBoolean("canShowNavDrawer", activity.canShowNavDrawer)
            val fragmentManager = activity.fragmentManager
            // The inclusive immediate pop removes the previous list and everything above it, so
            // the tag check below normally finds nothing and exactly one list stays on the stack.
            fragmentManager.popBackStackImmediate("listFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            if (fragmentManager.findFragmentByTag("listFragment") == null) {
                val transaction = fragmentManager.beginTransaction()
                val fragment = ExpenseListFragment()
                fragment.arguments = bundle
                transaction.add(R.id.list_container, fragment, "listFragment")
                transaction.addToBackStack("listFragment")
                transaction.commit()

            }
        }
    }
}
