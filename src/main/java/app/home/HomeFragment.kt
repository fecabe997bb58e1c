/*
 * Runs the home screen, a bottom-navigated container that swaps a dashboard or an assistant child
 * fragment, and launches the record, create and detail activities, a quick-create sheet, receipt
 * capture with permission retries, an auto-mileage prompt, a privacy banner and two kinds of
 * update dialog. onCreateView binds the layout and attaches a ForegroundRequestManager whose API
 * results come back through onRequestResult. onActivityCreated then sets up the toolbar,
 * listeners, banner and update check and chooses the tab, either from saved state or from the
 * entity argument. selectedNavId and the two getting-started flags are shared state that
 * onSaveInstanceState writes and onActivityCreated reads back. Activity and permission results
 * come back by request code: 1 and 4 for receipt capture, and 500 and 501 for the update flow.
 */
package app.home

import activities.MileageGPSActivity
import activities.advancepayment.RecordAdvancePayment
import activities.expense.record.RecordExpense
import activities.expense.record.RecordMileage
import activities.report.CreateReport
import activities.report.ReportDetails
import activities.trip.create.TripCreateActivity
import activities.trip.detail.TripDetailsActivity
import app.picker.QuickCreateBottomSheet
import androidx.fragment.app.FragmentManager
import fragments.TrialExpiryDialogHandler
import handlers.TrialExpiryCallback
import activities.receipt.ReceiptPhotoUploadActivity
import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ApiController
import appupdate.AlertDataFetchTask
import api.parsers.SectionData as AppVersionDetailsContainer
import api.parsers.Section as AppVersionSection
import api.parsers.KeyValue as VersionMessage
import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertData
import com.zoho.zennonix.appupdates.AppUpdateHelper as c_2
import com.zoho.zennonix.core.ZennonixModule as d_2
import com.zoho.expense.R
import com.zoho.expense.databinding.HomeScreenBinding
import common.AppDelegate
import app.gps.DashboardFragment
import app.expense.list.ExpenseListFragment
import app.listeners.ClickHandler3
import app.listeners.DashboardClickListener
import app.listeners.DetailsClickListener
import app.listeners.DialogClickListener2
import app.listeners.SwitchClickListener
import app.home.TripClickListener as FabMenuClickListener
import app.common.DialogHelper
import app.common.ExpenseUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext
import main.MainNavigationActivity
import mileage.tracking.AutoTrackingPrefs
import privacy.PrivacyConsentTask
import response.ResponseHolder
import app.mileage.tracking.SharedUI
import app.ui3.AppUtils
import app.ui3.PlayServicesChecker as MileageAvailability
import app.ui3.PermissionHelper
import utils.getPreferences
import utils.putPreference
import presenter.ZiaAssistantFragment as ZiaFragment

/**
 * Receives API results as a RequestResultListener through the ForegroundRequestManager that
 * onCreateView attaches to it. Every method that touches mBinding needs onCreateView to have run
 * first, because the lateinit binding throws until it is set.
 */
open class HomeFragment : BaseHiltFragment(),
    RequestResultListener {
    lateinit var mileageApplicationUtil: AutoTrackingPrefs
    /**
     * Created in setupListeners and hidden when a request result with id 1 arrives; it stays null
     * before that, so the hide call is null-safe.
     */
    var loadingDialog: ProgressDialog? = null
    /**
     * Child screen requested by the arguments. Any value other than the exact string "ziaFragment"
     * shows the dashboard on first creation, including the "null" string that a missing argument
     * produces.
     */
    var entity = "dashboardFragment"
    /**
     * Bottom-nav id of the tab on screen, saved as "view_id". The value 0 means no tab has been
     * chosen, and restoring 0 replaces no child fragment.
     */
    var selectedNavId = 0
    /**
     * Set in onCreateView. Its preferences, read from the ServicePrefs file, supply the user name
     * and the organisation language used in this class.
     */
    var requestManager: ForegroundRequestManager? = null
    /**
     * Records whether receipt capture started from the getting-started page. It picks the src
     * label sent to the upload activity and is kept across recreation.
     */
    var fromGettingStarted = false
    /**
     * Turned on only by the isShowGettingStarted argument or by restored state. It switches the
     * assistant tab's title to a welcome line and is handed to a new assistant fragment.
     */
    var showGettingStarted = false

    /**
     * Compose state behind the auto-mileage sheet: openMileage flips it, the sheet's dismiss
     * clears it, and onResume resets it to false.
     */
    @JvmField val mileagePromptState = mutableStateOf(false)
    /**
     * Source label kept from the openMileage call that raised the sheet, so the sheet's disable
     * action can retry with the same label.
     */
    @JvmField var pendingMileageSrc = ""
    lateinit var mBinding: HomeScreenBinding
    /** The home layout's update and privacy banners, as the update and privacy listeners reach them. */
    @JvmField var binding: app.binding.InAppUpdateBinding? = null
    /**
     * Request code for the upload activity. onActivityResult opens the expense list only for a
     * result that arrives under this code.
     */
    private val receiptRequestCode = 1
    /**
     * Latest update dialog built by either update path. onRequestResult compares against it so
     * that it shows only a dialog it has just created.
     */
    @JvmField var alertDialog: AlertDialog? = null

    /**
     * Draws the sheet whenever mileagePromptState is true. Dismiss only hides it. The disable
     * action reruns openMileage with the remembered source, which opens the GPS screen if auto
     * tracking now reads disabled and otherwise flips the prompt state again.
     */
    @Composable
    fun AutoMileagePrompt() {
        SharedUI.DisableSheet(
            visible = mileagePromptState.value,
            onDismiss = { mileagePromptState.value = false },
            onDisable = { openMileage(pendingMileageSrc) },
        )
    }

    /**
     * Does nothing when the availability check fails. With auto tracking on, it toggles the sheet
     * instead of opening the GPS activity and stores src for the retry, so a second call while the
     * sheet is up closes it. The cast to ContextWrapper holds for any Activity-hosted fragment.
     */
    fun openMileage(src: String) {
        if (MileageAvailability(mActivity).isAvailable()) {
            val context = context
            if (context != null && AutoTrackingPrefs.isAutoTrackingEnabled(context as ContextWrapper)) {
                mileagePromptState.value = !mileagePromptState.value
                pendingMileageSrc = src
                return
            }
            val intent = Intent(
                mActivity,
                MileageGPSActivity::class.java
            )
            intent.putExtra("is_mileage", true)
            intent.putExtra("src", src)
            startActivity(intent)
        }
    }

    /**
     * Records where capture began. It then needs a storage status of 0 plus both storage and
     * camera permission before it starts the upload activity for a result. If a permission is
     * missing, it asks through the helper with request code 4, whose grant reruns this method with
     * false. A capture first started from getting started is therefore labelled as from home after
     * a permission prompt. Any other storage status shows a toast instead.
     */
    fun openReceiptCapture(fromGettingStart: Boolean) {
        fromGettingStarted = fromGettingStart
        if (AppUtils.getExternalStorageStatus() == 0) {
            if (PermissionHelper.hasStoragePermission(mActivity) &&
                PermissionHelper.hasCameraPermission(mActivity)
            ) {
                val uploadIntent = Intent(
                    mActivity,
                    ReceiptPhotoUploadActivity::class.java
                )
                uploadIntent.putExtra(
                    "src",
                    when {
                        fromGettingStarted -> "from_page_zia_getting_started"
                        else -> resources.getString(R.string.ga_label_from_home)
                    },
                )
                // The result returns to onActivityResult under receiptRequestCode.
                startActivityForResult(uploadIntent, receiptRequestCode)
            } else {
                PermissionHelper.showFragmentPermissionDialog(
                    this,
                    4
                )
            }
        } else {
            Toast.makeText(
                mActivity,
                resources.getString(R.string.zohoinvoice_android_common_storage_nosd_error),
                1
            ).show()
        }
    }

    fun getRefreshView(): LinearLayout {
        return mBinding.refreshView
    }

    fun getSwipeRefresh(): SwipeRefreshLayout {
        return mBinding.swiperefresh
    }

    /**
     * GONE, unlike INVISIBLE, also frees the bar's layout space.
     */
    fun setProgressVisible(visible: Boolean) {
        mBinding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Built once with the fragment when it is constructed. Among the update listeners,
     * updateListener serves the dialog offered to the listed installers, updateDialogListener
     * serves every Update button, and remindLaterListener serves Remind later.
     */
    private val updateListener =
        ClickHandler3(
            1,
            this
        )
    /**
     * Set on the bottom navigation in setupListeners.
     */
    private val navItemListener =
        BottomNavListener(
            this
        )
    /**
     * Attached to the receipt capture button in setupListeners.
     */
    private val fabClickListener =
        DetailsClickListener(
            1,
            this
        )
    private val updateDialogListener =
        DialogClickListener2(
            1,
            this
        )
    private val remindLaterListener =
        DashboardClickListener(
            1,
            this
        )

    /**
     * Must run after onCreateView. It attaches the navigation, button, overlay and app-bar
     * listeners, builds the loading dialog, and registers the quick-create result listener on the
     * child fragment manager. That listener uses the same key that showQuickCreateSheet uses as
     * its tag.
     */
    fun setupListeners() {
        mBinding.homeBottomNavigation.setOnNavigationItemSelectedListener(navItemListener)
        mBinding.captureReceiptFab.setOnClickListener(fabClickListener)
        loadingDialog = ProgressDialog(activity).apply {
            setMessage(mContext.getString(R.string.zohoinvoice_android_common_loding_message))
        }
        // Taps outside cannot dismiss it, so it stays until a result with id 1 hides it.
        loadingDialog?.setCanceledOnTouchOutside(false)
        mBinding.homeFabMenu.setOnClickListener(
            FabMenuClickListener(
                0,
                this,
            ),
        )
        mBinding.homeScreenOverlay.setOnClickListener(
            HomeClickListener(
                0,
                this,
            ),
        )
        mBinding.homeAppBarLayout.addOnOffsetChangedListener(
            AppBarOffsetListener(
                this,
            ),
        )
        // With this fragment as lifecycle owner, results are delivered only while it is at least
        // started.
        childFragmentManager.setFragmentResultListener(
            "qc_bottom_sheet_fragment",
            this,
            FragmentCallbacks(
                this,
            ),
        )
    }

    /**
     * Marks the home tab as chosen, updates the nav selection and title, and puts the dashboard in
     * the container. A fragment already registered under the tag is reused so its state is kept;
     * otherwise a new one is made. Each call pushes another back stack entry named
     * dashboardFragment.
     */
    fun showDashboard() {
        selectedNavId = R.id.nav_home
        mBinding.homeBottomNavigation.selectedItemId = R.id.nav_home
        mBinding.toolbarTitle.text = mContext.getString(R.string.dashboard_title)
        if (childFragmentManager.findFragmentByTag("dashboardFragment") == null) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(
                R.id.fragment_container,
                DashboardFragment(),
                "dashboardFragment",
            )
            fragmentTransaction.addToBackStack("dashboardFragment")
            fragmentTransaction.commit()
        } else {
            val transaction = childFragmentManager.beginTransaction()
            val dashboardFragment: DashboardFragment =
                childFragmentManager.findFragmentByTag("dashboardFragment") as DashboardFragment
            transaction.replace(
                R.id.fragment_container,
                dashboardFragment,
                "dashboardFragment",
            )
            transaction.addToBackStack("dashboardFragment")
            transaction.commit()
        }
    }

    /**
     * Puts an expense list, configured by bundle, into list_container through the parent fragment
     * manager and records it on the back stack. If that manager is null, nothing is added, but the
     * host's fabHidden is still set to false and selectedMenuItemId to -1. Both casts require a
     * MainNavigationActivity host and throw ClassCastException otherwise.
     */
    fun showListFragment(bundle: Bundle?) {
        fragmentManager?.let {
            it.beginTransaction().replace(
                R.id.list_container,
                ExpenseListFragment().apply {
                    arguments = bundle
                },
                "listFragment",
            ).addToBackStack("listFragment").commit()
        }
        (mActivity as MainNavigationActivity).fabHidden = false
        (mActivity as MainNavigationActivity).selectedMenuItemId = -1
    }

    /** The dashboard's list tiles: the organisation's rows of one module, newest first, without the drawer. */
    private fun openList(entity: Int, title: String, type: String) {
        val bundle = Bundle()
        bundle.putInt("entity", entity)
        // The single ? is bound to the orgId held by AppDelegate, so the application context must
        // be that class.
        bundle.putString("selection", "companyID=?")
        bundle.putStringArray("selectionArgs", arrayOf((mActivity.applicationContext as AppDelegate).orgId))
        bundle.putString("title", title)
        bundle.putString("orderby", "created_time DESC")
        bundle.putBoolean("fromdashboard", true)
        bundle.putBoolean("canShowNavDrawer", false)
        // Narrows the list further; the callers here pass unrpt, unsubmitted or submt.
        bundle.putString("type", type)
        showListFragment(bundle)
    }

    /** What the main screen's drawer item opens (its module list or screen). */
    private fun openFromDrawer(itemId: Int) {
        (mActivity as MainNavigationActivity).binding.navigationView.menu.performIdentifierAction(itemId, 0)
    }

    /**
     * Entity 1 with type unrpt. onActivityResult builds a similar entity-1 bundle but with no type
     * and with the drawer allowed.
     */
    fun openUnreportedExpenses() = openList(1, getString(R.string.zohoinvoice_android_common_expenses), "unrpt")

    /**
     * The unsubmitted and submitted report lists share entity 4 and differ only by type.
     */
    fun openUnsubmittedReports() = openList(4, getString(R.string.reports_title), "unsubmitted")

    fun openSubmittedReports() = openList(4, getString(R.string.reports_title), "submt")

    /**
     * Both approval lists reuse the submt type, each with its own entity code.
     */
    fun openPendingReportApprovals() = openList(47, getString(R.string.reports_approval), "submt")

    fun openPendingTripApprovals() = openList(125, getString(R.string.ze_trip_approvals), "submt")

    /**
     * These four route through the drawer menu, so they get whatever handling the main screen
     * gives those items.
     */
    fun openPendingAdvanceApprovals() = openFromDrawer(R.id.nav_advance_approval)

    fun openChatSupport() = openFromDrawer(R.id.nav_chat_support)

    fun openMailSupport() = openFromDrawer(R.id.nav_feedback)

    fun openSpendingAnalytics() = openFromDrawer(R.id.nav_analytics)

    /**
     * Opens one report under entity 4, the same entity the report lists use.
     */
    fun openReportDetails(reportId: String) {
        val intent = Intent(mActivity, ReportDetails::class.java)
        intent.putExtra("entity", 4)
        intent.putExtra("entity_id", reportId)
        intent.putExtra("src", getString(R.string.ga_label_from_home))
        startActivity(intent)
    }

    /**
     * Trip details use entity 113, while the trip approval list uses 125.
     */
    fun openTripDetails(tripId: String) {
        val intent = Intent(mActivity, TripDetailsActivity::class.java)
        intent.putExtra("entity", 113)
        intent.putExtra("entity_id", tripId)
        intent.putExtra("src", getString(R.string.ga_label_from_home))
        startActivity(intent)
    }

    /**
     * Only expense creation sets mileage_type to non_mileage; createMileage opens RecordMileage
     * without it. Every launcher below tags src with the home label.
     */
    fun createExpense() {
        val intent = Intent(mActivity, RecordExpense::class.java)
        intent.putExtra("mileage_type", "non_mileage")
        intent.putExtra("src", getString(R.string.ga_label_from_home))
        startActivity(intent)
    }

    fun createMileage() {
        val intent = Intent(mActivity, RecordMileage::class.java)
        intent.putExtra("src", getString(R.string.ga_label_from_home))
        startActivity(intent)
    }

    fun createReport() {
        val intent = Intent(mActivity, CreateReport::class.java)
        intent.putExtra("src", getString(R.string.ga_label_from_home))
        startActivity(intent)
    }

    fun createTrip() {
        val intent = Intent(mActivity, TripCreateActivity::class.java)
        intent.putExtra("src", getString(R.string.ga_label_from_home))
        startActivity(intent)
    }

    fun createAdvance() {
        val intent = Intent(mActivity, RecordAdvancePayment::class.java)
        intent.putExtra("src", getString(R.string.ga_label_from_home))
        startActivity(intent)
    }

    /** The quick-create sheet, once: a second tap while it shows opens no other. */
    fun showQuickCreateSheet(fragmentManager: FragmentManager) {
        // The tag also serves as the result key registered in setupListeners.
        if (fragmentManager.findFragmentByTag("qc_bottom_sheet_fragment") == null) {
            QuickCreateBottomSheet().show(fragmentManager, "qc_bottom_sheet_fragment")
        }
    }

    /** The quick-create sheet's answer, as the home screen's own sheet gives it. */
    fun onQuickCreateSelected(bundle: Bundle) {
        // Builds a fresh FragmentCallbacks of the same class as the one registered in
        // setupListeners, so both paths run the same callback code.
        FragmentCallbacks(this).onFragmentResult("qc_bottom_sheet_fragment", bundle)
    }

    fun showTrialExpiryDetails() {
        // Constructing the handler is the whole call; this class keeps no reference to it.
        TrialExpiryDialogHandler(mActivity, TrialExpiryCallback())
    }

    /**
     * Marks the assistant tab, sets the title, and places the assistant fragment, reusing the
     * tagged instance when one exists. The getting-started flag reaches only a newly made
     * fragment, because a reused one keeps its earlier arguments.
     */
    fun showZiaAssistant() {
        selectedNavId = R.id.nav_zia_assistant
        mBinding.homeBottomNavigation.selectedItemId = R.id.nav_zia_assistant
        // With the flag on, the title uses the first space-separated word of name_of_current_user.
        // "first last" gives "first", a missing name gives an empty word, and a null request
        // manager passes null to the format.
        if (showGettingStarted) {
            // Greets the user by the first word of the stored name
            mBinding.toolbarTitle.text = resources.getString(R.string.welcome_msg, requestManager?.preferences?.getString("name_of_current_user", "")?.split(" ")?.toTypedArray()?.get(0))
        } else {
            mBinding.toolbarTitle.text = mContext.getString(R.string.assistant_title)
        }
        val bundle = Bundle()
        bundle.putBoolean("isShowGettingStarted", showGettingStarted)
        if (childFragmentManager.findFragmentByTag("ziaFragment") == null) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            val ziaFragment = ZiaFragment()
            ziaFragment.arguments = bundle
            fragmentTransaction.replace(
                R.id.fragment_container,
                ziaFragment,
                "ziaFragment",
            )
            fragmentTransaction.addToBackStack("ziaFragment")
            fragmentTransaction.commit()
        } else {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            val ziaFragment: ZiaFragment =
                childFragmentManager.findFragmentByTag("ziaFragment") as ZiaFragment
            fragmentTransaction.replace(
                R.id.fragment_container,
                ziaFragment,
                "ziaFragment",
            )
            fragmentTransaction.addToBackStack("ziaFragment")
            fragmentTransaction.commit()
        }
    }

    /**
     * Runs only when the host activity was started with isFromAppLaunch. It fetches alert data on
     * an IO worker by blocking on AlertDataFetchTask and does nothing if that returns null. It
     * then switches to Main. An installer outside the listed stores, including a null installer,
     * goes to c_2.requestUpdateInfo. A listed one gets a dialog of the feature title and features
     * with Update and Cancel.
     */
    fun showInAppUpdateDialog() {
        if (mActivity.intent.getBooleanExtra("isFromAppLaunch", false)) {
            // Bound to lifecycleScope, so once that scope is cancelled the withContext switch to
            // Main throws and no dialog is built.
            lifecycleScope.launch(Dispatchers.IO) {
                val updateData: ZennonixAppUpdateAlertData? =
                    runBlocking(EmptyCoroutineContext, AlertDataFetchTask(2, null))
                updateData?.let {
                    // getInstallerPackageName may return null; null is not in the list, so it
                    // takes the requestUpdateInfo path.
                    val installerPackage: String? =
                        mActivity.packageManager.getInstallerPackageName(
                            mActivity.packageName
                        )
                    // Stores where the update is offered through a plain dialog instead of the in-app flow
                    val alternativeStores: List<String> =
                        listOf("com.huawei.appmarket", "com.xiaomi.market", "com.miui.miuilite")
                    withContext(Dispatchers.Main) {
                        if (installerPackage !in alternativeStores) {
                            val activity = mActivity
                            c_2.requestUpdateInfo(activity)
                        } else {
                            alertDialog =
                                DialogHelper.showDialog(
                                    mActivity,
                                    false,
                                    it.featureTitle,
                                    it.features,
                                    getString(R.string.trip_update),
                                    getString(R.string.cancel),
                                    updateListener,
                                )
                            alertDialog?.let { alertDialog ->
                                alertDialog.show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the privacy banner only when login_id is non-empty and this zuid's
     * is_privacy_dialog_shown flag is not true; otherwise it hides the banner. Nothing in this
     * method sets that flag. All keys are suffixed with zuid: for zuid 42 it reads
     * is_privacy_dialog_shown42 and writes user_crash_details_permission42 and the others, which
     * keeps each account's values apart.
     */
    fun updatePrivacyBanner() {
        val loginId = (
            mActivity.getPreferences("ServicePrefs")
                .getString("login_id", "")
        )!!
        val zuid = (
            mActivity.getPreferences("ServicePrefs")
                .getString("zuid", "")
        )!!
        val sharedPreferences = mActivity.getPreferences("UserPrefs")
        if (!TextUtils.isEmpty(loginId) &&
            !sharedPreferences.getBoolean(
                "is_privacy_dialog_shown" + zuid,
                false,
            )
        ) {
            mBinding.accountPrivacyBanner.root.visibility = View.VISIBLE
            // This scope is separate from the fragment's lifecycle, so the consent task keeps
            // running if the screen closes.
            CoroutineScope(Dispatchers.IO).launch(block = PrivacyConsentTask(loginId, null))
            // Each show writes all three permission flags as true for this zuid before any click.
            sharedPreferences.putPreference(
                "user_diagnostic_details_permission" + zuid,
                true,
            )
            sharedPreferences.putPreference(
                "user_send_anonymous_permission" + zuid,
                true,
            )
            sharedPreferences.putPreference(
                "user_crash_details_permission" + zuid,
                true,
            )
            // The click listener receives the same prefs file and zuid used above.
            mBinding.accountPrivacyBanner.root.setOnClickListener(
                SwitchClickListener(
                    this,
                    sharedPreferences,
                    zuid,
                )
            )
        } else {
            mBinding.accountPrivacyBanner.root.visibility = View.GONE
        }
    }

    /**
     * Drops every result once the fragment is detached. Id 0 passes the response's code, message
     * and tag to the activity's error handling. Id 1 hides the loading dialog and swallows any
     * exception. Id 3 checks app version details. Other ids are ignored. For ids 0 and 3, a result
     * that is not a ResponseHolder throws a ClassCastException.
     */
    override fun onRequestResult(tag: String, id: Int, result: Any?) {
        if (isAdded) {
            when (id) {
                0 -> {
                    with(result as ResponseHolder) {
                        mActivity.handleError(
                            this.code,
                            this.message,
                            tag,
                        )
                    }
                }
                1 -> {
                    try {
                        loadingDialog?.hide()
                    } catch (e: Exception) {
                    }
                }
                3 -> {
                    val appVersionDetailsContainer: AppVersionDetailsContainer? =
                        (result as ResponseHolder).appVersionDetails
                    if (appVersionDetailsContainer != null) {
                        val sections = appVersionDetailsContainer.sections
                        // Version details apply only when SDK_INT is greater than the container's
                        // count field; otherwise no dialog is built.
                        if (Build.VERSION.SDK_INT > appVersionDetailsContainer.count) {
                            var versionCode = 0
                            try {
                                // versionCode stays 0 if the lookup fails, which then passes the
                                // versionCode <= page check below for any non-negative page.
                                versionCode = mActivity
                                    .packageManager.getPackageInfo(
                                        mActivity.packageName,
                                        0,
                                    ).versionCode
                            } catch (ex: PackageManager.NameNotFoundException) {
                            }

                            val packageManager = mActivity.packageManager
                            val packageName = mActivity.packageName
                            val installerPackageName =
                                packageManager.getInstallerPackageName(packageName)
                            // Section 0 is the default. The installers named in the when switch to
                            // index 1, 2 or 3, and a null installer keeps the default.
                            var section: AppVersionSection? = sections?.get(0)
                            // Each store has its own entry in the version details
                            installerPackageName?.let { installerPackage ->
                                when (installerPackage) {
                                    "com.sec.android.app.samsungapps", "com.sec.knox.containeragent" -> {
                                        section = sections?.get(1)
                                    }

                                    "com.amazon.venezia" -> {
                                        section = sections?.get(2)
                                    }

                                    "com.xiaomi.market", "com.miui.miuilite" -> {
                                        section = sections?.get(3)
                                    }
                                }
                            }
                            val keyValueMap: HashMap<String, VersionMessage>? =
                                section?.entries
                            // Picks the message by organisation language, defaulting to "en". With
                            // org_lang "fr" and no "fr" entry, the "en" entry is used. With no
                            // entries map, finalSection is null and the dialog text becomes the
                            // string "null".
                            val lang = requestManager?.preferences?.getString("org_lang", "en")
                            val finalSection: VersionMessage? =
                                if (keyValueMap?.containsKey(lang) == true) {
                                    keyValueMap[lang]
                                } else {
                                    keyValueMap?.get("en")
                                }

                            // Kept to tell whether either branch below built a new dialog. If
                            // neither did, alertDialog still equals this value and nothing is
                            // shown again.
                            val previousDialog = alertDialog
                            // Two tiers by installed versionCode. At or below page, a
                            // single-button Update warning shows the message value. Above page but
                            // below the section's count, Remind later and Update show the message
                            // key. Example: page 100, count 130. Code 95 gets the warning, 120
                            // gets the remind dialog, and 130 or more gets nothing.
                            if (versionCode <= appVersionDetailsContainer.page) {
                                alertDialog =
                                    DialogHelper.showCustomWarningDialog(
                                        mActivity,
                                        mContext.getString(
                                            R.string.zohoinvoice_android_common_update_title,
                                            section?.name,
                                        ),
                                        finalSection?.value.toString(),
                                        mContext.getString(R.string.zohoinvoice_android_common_update),
                                        false,
                                        updateDialogListener,
                                        0,
                                    )
                            } else if (section?.count != null && versionCode < section!!.count) {
                                alertDialog =
                                    DialogHelper.showDialog(
                                        mActivity,
                                        false,
                                        mContext.getString(
                                            R.string.zohoinvoice_android_common_update_title,
                                            section!!.name,
                                        ),
                                        finalSection?.key.toString(),
                                        mContext.getString(R.string.zohoinvoice_android_common_remind_later),
                                        mContext.getString(R.string.zohoinvoice_android_common_update),
                                        remindLaterListener,
                                        updateDialogListener,
                                    )
                            }
                            // Only a freshly built dialog is made non-cancelable and shown. A
                            // BadTokenException, thrown when the window token is no longer valid,
                            // is ignored.
                            alertDialog?.takeIf { it !== previousDialog }?.setCancelable(false)
                            try {
                                alertDialog?.takeIf { it !== previousDialog }?.show()
                            } catch (ex: WindowManager.BadTokenException) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters: the toolbar and action bar are set first, then the listeners, privacy banner
     * and update check, and only then is a tab placed. First creation and recreation run the same
     * three setup calls. First creation chooses the tab from entity. Finally, the theme colour
     * tints the fab menu, the nav icons and text, and the progress bar.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBinding.homeFabMenu.visibility = View.VISIBLE
        mToolbar = mBinding.homeScreenToolbar
        mActivity.setSupportActionBar(mToolbar)
        mActionBar = mActivity.supportActionBar
        mActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
        mActivity.window.setSoftInputMode(2)
        mBinding.toolbarTitle.text = mContext.getString(R.string.dashboard_title)
        // The visible title is the separate toolbarTitle view, so the action bar's own title is
        // switched off again after setupToolbar.
        setupToolbar(mBinding.homeScreenToolbar, R.string.dashboard_title)
        mActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
        // Lets this fragment contribute items to the options menu.
        setHasOptionsMenu(true)
        if (savedInstanceState == null) {
            setupListeners()
            updatePrivacyBanner()
            showInAppUpdateDialog()
        }
        // After recreation, listeners, banner and update check run here before the saved
        // tab is restored. A saved id of 0 means no tab was chosen, so nothing is replaced.
        if (savedInstanceState != null) {
            setupListeners()
            updatePrivacyBanner()
            showInAppUpdateDialog()
            selectedNavId = savedInstanceState.getInt("view_id", 0)
            fromGettingStarted = savedInstanceState.getBoolean("from_page_zia_getting_started", false)
            showGettingStarted = savedInstanceState.getBoolean("isShowGettingStarted", false)
            when (selectedNavId) {
                0 -> {}
                R.id.nav_home -> {
                    showDashboard()
                }

                R.id.nav_zia_assistant -> {
                    showZiaAssistant()
                }
            }
        } else {
            // entity came from the arguments in onCreateView; only the exact string ziaFragment
            // selects the assistant.
            if (entity == "ziaFragment") {
                showZiaAssistant()
            } else {
                showDashboard()
            }
        }
        val themeColor = ExpenseUtil.getThemeColor(mActivity)
        mBinding.homeFabMenu.setColorNormal(themeColor)
        mBinding.homeFabMenu.setColorPressed(themeColor)
        // A ColorStateList uses the first state set that matches. Checked items get the theme
        // colour, and all others get the semi-transparent black.
        val states =
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked),
            )

        val colors =
            intArrayOf(
                themeColor,
                ContextCompat.getColor(mActivity, R.color.black_semi_transparent),
            )
        val colorStateList = ColorStateList(states, colors)
        mBinding.homeBottomNavigation.itemIconTintList = colorStateList
        mBinding.homeBottomNavigation.itemTextColor = colorStateList
        mBinding.progressBar.indeterminateTintList = ColorStateList.valueOf(themeColor)
    }

    /**
     * Codes 500 and 501 belong to the update flow; any other code is checked as a receipt upload
     * result. For 500, a cancel counts only when the current alert's option is "2". For 501, any
     * cancel with alert data counts, and RESULT_OK records nothing. A counted cancel calls
     * c_2.saveRemindMeLater and c_2.sendUpdateEvent with the alert's updateId and
     * REMIND_LATER_CLICKED. onUpdateDismissed is then set to a new UpdateFlowCallback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Results of the in-app update flow
            500,
            501,
            -> {
                d_2.isDebugMode
                val remindLater = c_2.UpdateAction.REMIND_LATER_CLICKED
                val updateModule = c_2.appUpdateModule
                when (requestCode) {
                    500 -> {
                        val updateInfo = updateModule.alertData
                        if (updateInfo != null && resultCode == Activity.RESULT_CANCELED && updateInfo.option == "2") {
                            c_2.saveRemindMeLater()
                            c_2.sendUpdateEvent(updateInfo.updateId, remindLater)
                        }
                    }

                    501 -> {
                        when (resultCode) {
                            Activity.RESULT_OK -> {
                                d_2.isDebugMode
                            }

                            Activity.RESULT_CANCELED -> {
                                d_2.isDebugMode
                                updateModule.alertData?.let {
                                    c_2.saveRemindMeLater()
                                    c_2.sendUpdateEvent(it.updateId, remindLater)
                                }
                            }
                        }
                    }
                }
                c_2.onUpdateDismissed = UpdateFlowCallback(0, this)
            }

            else -> {
                // Only an OK result for receiptRequestCode whose data carries a true "Scan in
                // progress" extra opens the list. A cancelled or plain result leaves the screen as
                // it is.
                if (resultCode == Activity.RESULT_OK &&
                    requestCode == receiptRequestCode &&
                    data != null &&
                    data.getBooleanExtra("Scan in progress", false)
                ) {
                    val bundle = Bundle()
                    bundle.putInt("entity", 1)
                    bundle.putBoolean("fromdashboard", true)
                    bundle.putString("selection", "companyID=?")
                    bundle.putString(
                        "title",
                        resources.getString(R.string.zohoinvoice_android_common_expenses),
                    )
                    bundle.putString("orderby", "created_time DESC")
                    // Uses the same organisation filter as openList but allows the drawer and sets
                    // no type. It commits through the activity's fragment manager rather than
                    // showListFragment, so fabHidden and selectedMenuItemId are left untouched.
                    bundle.putStringArray("selectionArgs", arrayOf((mActivity.applicationContext as AppDelegate).orgId))
                    bundle.putBoolean("canShowNavDrawer", true)
                    val fragmentManager = mActivity.supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()

                    fragmentTransaction.replace(
                        R.id.list_container,
                        ExpenseListFragment().apply {
                            arguments = bundle
                        },
                        "listFragment",
                    ).addToBackStack("listFragment")
                    fragmentTransaction.commit()
                }
            }
        }
    }

    /**
     * Binds two bindings to the same inflated view. It then wires requests: an ApiController on
     * the application context reports to a ForegroundRequestManager that holds ServicePrefs and
     * has this fragment as its view. The manager is kept in requestManager for later preference
     * reads. The arguments set entity and may turn on showGettingStarted.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.home_screen, container, false)
        mBinding = HomeScreenBinding.bind(view)
        binding = app.binding.InAppUpdateBinding.bind(view)
        val applicationContext = mActivity.applicationContext
        val apiController = ApiController(applicationContext)
        val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val foregroundRequestManager = ForegroundRequestManager()
        foregroundRequestManager.preferences = sharedPreferences
        apiController.requestListener = foregroundRequestManager
        requestManager = foregroundRequestManager
        foregroundRequestManager.view = this
        if (this.arguments != null) {
            // A missing entity argument becomes the string "null", which leads to the dashboard.
            entity = this.arguments?.getString("entity").toString()
            // Only switches the flag on; an absent or false argument keeps the current value.
            if (this.arguments?.getBoolean("isShowGettingStarted", false) == true) {
                showGettingStarted = true
            }
        }
        // The compose view hosts the auto-mileage sheet, which recomposes whenever
        // mileagePromptState changes.
        mBinding.autoMileageComposeView.setContent {
            AutoMileagePrompt()
        }
        return mBinding.root
    }

    /**
     * Code 1 retries capture when storage write permission is granted, or on SDK 30 and above
     * regardless. Code 4 retries when camera permission is granted. Each retry passes false, and
     * openReceiptCapture checks both permissions again, asking through the helper once more if
     * either still reads as missing. Other codes go to the superclass.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                if (ContextCompat.checkSelfPermission(
                        mActivity,
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                    ) == PackageManager.PERMISSION_GRANTED ||
                    Build.VERSION.SDK_INT >= 30
                ) {
                    openReceiptCapture(false)
                } else {
                    Toast.makeText(
                        mActivity,
                        getString(R.string.storage_permission_not_granted),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }

            4 -> {
                if (ContextCompat.checkSelfPermission(
                        mActivity,
                        Manifest.permission.CAMERA,
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    openReceiptCapture(false)
                } else {
                    Toast.makeText(
                        mActivity,
                        getString(R.string.camera_permission_not_granted),
                        Toast.LENGTH_SHORT,
                    )
                        .show()
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the sheet on every resume, so returning to this screen does not bring back an
        // earlier prompt.
        mileagePromptState.value = false
    }

    /**
     * These keys match those read back in onActivityCreated. view_id holds selectedNavId, where 0
     * means no tab was chosen.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("view_id", selectedNavId)
        outState.putBoolean("from_page_zia_getting_started", fromGettingStarted)
        outState.putBoolean("isShowGettingStarted", showGettingStarted)
    }
}
