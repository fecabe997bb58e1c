/*
 * Renders the home dashboard: count tiles, the newest reports, an ongoing trip card, a spending
 * pie chart, pending approval cards, quick create buttons and trial and notification banners. Each
 * section's load method either sends a GET through the request sender shared in DashboardState,
 * sometimes drawing skeleton placeholders, or draws from ServicePrefs and the local database.
 * onResult redraws one section per response type and counts finished requests against
 * pendingRequests to close a refresh. The per-section updated flags and the state's data available
 * flags go into the bundle, and restoreState uses them to choose between refetching and redrawing
 * locally.
 */
package app.gps

import activities.MileageGPSActivity
import zennonix.analytics.EventTracker
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import common.AppDelegate
import database.ExpenseDatabaseHelper as DatabaseAccessor
import databinding.CategorySpentChartViewBinding
import databinding.DashboardBinding
import databinding.DashboardReportCardBinding as RecentReportCardBinding
import app.home.HomeFragment
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import mileage.tracking.AutoTrackingPrefs
import model.ExpenseReport.ExpenseReportDetails
import model.analytics.expense.ExpensesByCategory
import model.trips.tripDetails.TripDetails
import api.ApiController as RequestSender
import api.sendGETRequest
import com.android.volley.Request
import response.ResponseHolder
import app.ui3.ZennonixTracker as ContentTracker
import app.ui3.PlayServicesChecker
import app.mileage.tracking.SharedUI
import app.common.ExpenseUtil as PermissionChecker
import app.di2.StringViewModel
import app.gps.GpsResultCallback as ResponseCallback
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.geofence.ActionFunction
import kotlin.jvm.internal.FunctionAdapter
import app.mileage.ui.MultiActionLambda

/**
 * A child of HomeFragment, which onActivityCreated casts from parentFragment. Every navigation
 * target and both refresh indicators are reached through that parent. onResult is the entry point
 * for request outcomes, keyed by an integer type.
 */
class DashboardFragment : InjectableFragment(), ResponseCallback {

    /**
     * Set once every request of a refresh has reported back. onResume uses it to choose between a
     * full refresh and a redraw from the saved flags.
     */
    private var dashboardRefreshed = false
    /**
     * Holds only 0 or 1. After the first error of a refresh reaches handleError, later errors stay
     * silent until refreshDashboard resets it.
     */
    private var errorShown = 0
    /**
     * Holds the database, request sender and both preference files built in onCreateView. Every
     * section reads through it, and most reads fall back to a default when it is null.
     */
    @JvmField var dashboardState: DashboardState? = null
    /**
     * Each ...ViewUpdated flag turns true once its section is drawn with data rather than
     * placeholders. The flags are saved in the bundle so that restoreState knows which sections
     * can be redrawn from local data.
     */
    private var unreportedViewUpdated = false
    private var recentReportsViewUpdated = false
    private var ongoingTripsViewUpdated = false
    private var spendingOverviewUpdated = false
    private var approvalsViewUpdated = false
    /**
     * pendingRequests counts the GETs sent in the current refresh and completedRequests counts
     * onResult calls; the refresh is over when they meet. Example: with trip and approval
     * permissions both absent, three GETs go out, and the third onResult call resets both counters
     * to 0.
     */
    private var pendingRequests = 0
    private var completedRequests = 0
    /**
     * True while a section has no cached value to show. loadRecentReports, loadOngoingTrips and
     * loadSpendingOverview then draw skeleton placeholders instead of local data, and the refresh
     * card is hidden.
     */
    private var refreshPending = false
    /**
     * Copy of the last saved bundle, consumed once by onResume when the dashboard has already
     * refreshed.
     */
    private var savedState: Bundle? = null
    lateinit var mBinding: DashboardBinding
    lateinit var mileageApplicationUtil: AutoTrackingPrefs
    /**
     * Its valueLiveData is used only as a trigger for the notification banner in
     * onActivityCreated.
     */
    private val viewModel: StringViewModel by viewModels()
    private lateinit var parentFrag: HomeFragment
    /**
     * Rounded percent of the last category drawn in the spending chart, saved and restored with
     * the other state.
     */
    private var spentPercent = 0
    /**
     * Compose state that shows the auto tracking sheet in renderContent; onResume resets it to
     * false.
     */
    @JvmField val gpsRequested = mutableStateOf(false)
    /**
     * Used by the empty state button that loadRecentReports adds when there are no reports.
     */
    private val emptyReportsClickListener = View.OnClickListener {
        getHomeFragment().createReport()
    }
    /**
     * Attached to the ongoing trip empty state button, whichever message that view shows.
     */
    private val newTripClickListener = View.OnClickListener {
        getHomeFragment().createTrip()
    }
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. When the user returns from notification settings, the banner
     * is hidden only if notifications are now enabled; otherwise it stays.
     */
    @JvmField val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                mBinding.notificationPermissionBanner.root.visibility = View.GONE
            }
        }
    /**
     * The card's tag holds the report id set in loadRecentReports. A view without a tag does
     * nothing when clicked.
     */
    private val reportClickListener = View.OnClickListener {
        it.tag?.run {
            getHomeFragment().openReportDetails(this.toString())
        }
    }
    /**
     * Same pattern as reportClickListener, using the trip id that loadOngoingTrips sets as the
     * tag.
     */
    private val tripClickListener = View.OnClickListener {
        it.tag?.run {
            getHomeFragment().openTripDetails(this.toString())
        }
    }

    /**
     * Shows the banner unless the user has dismissed it before. The dismissal is stored in
     * ServicePrefs, so it lasts across restarts. Nothing happens while dashboardState is null.
     */
    fun showNotificationPermissionBanner() {
        dashboardState?.run {
            if (!servicePrefs.getBoolean(
                    "hide_dashboard_notification_permission_banner",
                    false
                )
            ) {
                mBinding.notificationPermissionBanner.root.visibility = View.VISIBLE
                mBinding.notificationPermissionBanner.dismissButton.setOnClickListener {
                    servicePrefs.edit().putBoolean(
                        "hide_dashboard_notification_permission_banner",
                        true
                    ).apply()
                    mBinding.notificationPermissionBanner.root.visibility = View.GONE
                }
                mBinding.notificationPermissionBanner.enableButton.setOnClickListener {
                    // Opens the system notification settings for this app package. On return,
                    // resultLauncher hides the banner if notifications were turned on.
                    resultLauncher.launch(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                    )
                }
            }
        }
    }

    /**
     * Shows the trial expiry banner and returns early when ServicePrefs marks the trial as
     * expired. Every other case, including a null dashboardState, falls through to hiding it.
     */
    private fun updateTrialExpiryBanner() {
        dashboardState?.let {
            if (it.servicePrefs?.getBoolean("is_trial_expired", false) == true) {
                val bannerBackground: GradientDrawable =
                    mBinding.trialExpiryBanner.root.background as GradientDrawable
                // mutate gives this view its own drawable state, so the colour and stroke below do
                // not change other views inflated from the same background resource.
                bannerBackground.mutate()

                bannerBackground.setColor(
                    requireResources().getColor(
                        R.color.light_red_colorprimary
                    )
                )
                bannerBackground.setStroke(
                    2,
                    requireResources().getColor(
                        R.color.red_label
                    )
                )

                mBinding.trialExpiryBanner.root.visibility = View.VISIBLE
                mBinding.trialExpiryBanner.alertMessage.text = requireResources().getString(
                    R.string.ze_trial_expired_for_org
                )
                mBinding.trialExpiryBanner.root.setOnClickListener {
                    getHomeFragment().showTrialExpiryDetails()
                }
                return
            }
        }
        mBinding.trialExpiryBanner.root.visibility = View.GONE
    }

    /**
     * parentFrag is lateinit and is set in onActivityCreated, so calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    fun getHomeFragment(): HomeFragment {
        return this.parentFrag
    }

    /**
     * Draws the auto tracking sheet from gpsRequested. Dismiss only flips the flag back. onDisable
     * flips the flag and then calls openQuickGps again, which reopens the sheet if auto tracking
     * is still reported enabled and otherwise starts the GPS activity.
     */
    @Composable
    fun renderContent() {
        SharedUI.DisableSheet(
            visible = gpsRequested.value,
            onDismiss = {
                gpsRequested.value = !gpsRequested.value
            },
            onDisable = {
                gpsRequested.value = !gpsRequested.value
                openQuickGps()
            }
        )
    }

    /**
     * True only when the organisation mandates a traveler profile and the user's profile is either
     * invalid or missing. Example: mandate true, valid true and has profile false gives true,
     * while mandate false always gives false. All three reads use the same ServicePrefs file.
     */
    fun needsTravelerProfile(): Boolean {
        val edit: android.content.SharedPreferences =
            requireRootActivity().getSharedPreferences(
                "ServicePrefs",
                0
            )
        if (edit.getBoolean(
                "can_mandate_traveler_profile",
                false
            )
        ) {
            val edit2: android.content.SharedPreferences = requireRootActivity().getSharedPreferences(
                "ServicePrefs",
                0
            )
            if (!edit2.getBoolean(
                    "is_traveler_profile_valid",
                    false
                )
            ) {
                return true
            }
            val edit3: android.content.SharedPreferences = requireRootActivity().getSharedPreferences(
                "ServicePrefs",
                0
            )
            if (!edit3.getBoolean(
                    "has_traveler_profile",
                    false
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Logs the quick create event, then does nothing more unless Play Services is available. With
     * auto tracking on, it toggles the sheet in renderContent instead of opening
     * MileageGPSActivity. The extras mark the launch as mileage and record its source label.
     */
    fun openQuickGps() {
        ContentTracker.trackEvent(
            "qc_gps",
            "QUICK_CREATE_DASHBOARD"
        )
        val activity = requireActivity()
        if (PlayServicesChecker(activity).isAvailable()) {
            val context = context

            // A null context skips the auto tracking check and goes straight to the activity.
            if (context != null && AutoTrackingPrefs.isAutoTrackingEnabled(context as ContextWrapper)) {
                gpsRequested.value = !gpsRequested.value
                return
            }

            val mileageGPSIntent = Intent(requireActivity(), MileageGPSActivity::class.java)
            mileageGPSIntent.putExtra("is_mileage", true)
            mileageGPSIntent.putExtra(
                "src",
                getString(R.string.ga_label_from_home)
            )
            startActivity(mileageGPSIntent)
        }
    }

    /**
     * Opens the full report list in HomeFragment's list fragment. The analytics call is wrapped in
     * try, so a tracking failure cannot stop the navigation that follows.
     */
    fun openAllReports() {
        try {
            BaseAppDelegate.getInstance()?.let { instance ->
                if (instance.isAnalyticsEnabled) {
                    EventTracker.trackEvent(
                        "view_all_reports-DASHBOARD_EVENT",
                        null
                    )
                }
            }
        } catch (e1: java.lang.Exception) {
            val detailMessage = e1.message
            BaseAppDelegate.getInstance()
        }
        val bundle = Bundle()
        bundle.putInt("entity", 4)
        // The ? in the selection is bound to the organisation id in selectionArgs. The list is
        // therefore limited to the current organisation and sorted newest first.
        bundle.putString("selection", "companyID=?")
        bundle.putString(
            "title",
            resources.getString(R.string.reports_title)
        )
        bundle.putString(
            "orderby",
            "created_time DESC"
        )
        bundle.putBoolean("fromdashboard", true)
        bundle.putStringArray(
            "selectionArgs",
            arrayOf((requireRootActivity().applicationContext as BaseAppDelegate).orgId)
        )
        bundle.putBoolean("canShowNavDrawer", false)
        bundle.putString("type", "type_all")
        getHomeFragment().showListFragment(bundle)
    }

    /**
     * Works like openAllReports, with entity 113 and the trips title.
     */
    fun openAllTrips() {
        try {
            BaseAppDelegate.getInstance()?.let { instance ->
                if (instance.isAnalyticsEnabled) {
                    EventTracker.trackEvent(
                        "view_all_trips-DASHBOARD_EVENT",
                        null
                    )
                }
            }
        } catch (e1: java.lang.Exception) {
            val detailMessage = e1.message
            BaseAppDelegate.getInstance()
        }
        val bundle = Bundle()
        bundle.putInt("entity", 113)
        bundle.putString(
            "title",
            this.resources.getString(R.string.ze_trips)
        )
        bundle.putBoolean("fromdashboard", true)
        bundle.putString("selection", "companyID=?")
        bundle.putStringArray(
            "selectionArgs",
            arrayOf((requireRootActivity().applicationContext as BaseAppDelegate).orgId)
        )
        bundle.putString(
            "orderby",
            "created_time DESC"
        )
        bundle.putBoolean("canShowNavDrawer", false)
        bundle.putString("type", "type_all")
        getHomeFragment().showListFragment(bundle)
    }

    /**
     * Shows or hides each approval card by permission and switches each visible card between its
     * loading view and its count. It runs only while the fragment is added and the state reports
     * its view attached. Both flags are cleared first, so restoreState refetches if the fragment
     * is saved before data arrives.
     */
    fun updateApprovalCards(showLoading: Boolean) {
        if (isAdded) {
            dashboardState?.let {
                if (it.isViewAttached) {
                    // Whenever a permission map is non-empty, it must hold a Boolean under each
                    // key read here, since the as Boolean casts throw on a missing key. An empty
                    // map means no permission.
                    val canSubmitExpense =
                        AppDelegate.getInstance().reportPermissions.size > 0 &&
                                (AppDelegate.getInstance().reportPermissions["can_approve"] as Boolean)

                    val tripCapabilities = AppDelegate.getInstance().tripPermissions
                    val canSubmitTrips = AppDelegate.getInstance().isTripEnabled &&
                            tripCapabilities.size > 0 &&
                            ((tripCapabilities["can_approve"] as Boolean) || (tripCapabilities["can_approve_others_trip"] as Boolean))

                    approvalsViewUpdated = false
                    dashboardState?.isPendingApprovalsDataAvailable = false
                    if (canSubmitExpense) {
                        mBinding.pendingApprovalSummaryView.approvalPendingReportLoadingView.visibility =
                            if (showLoading) View.VISIBLE else View.GONE
                        mBinding.pendingApprovalSummaryView.approvalPendingReportCount.visibility =
                            if (showLoading) View.GONE else View.VISIBLE
                        mBinding.pendingApprovalSummaryView.approvalPendingReportCardview.visibility = View.VISIBLE
                    } else
                        mBinding.pendingApprovalSummaryView.approvalPendingReportCardview.visibility = View.GONE
                    if (canSubmitTrips) {
                        mBinding.pendingApprovalSummaryView.approvalPendingTripLoadingView.visibility =
                            if (showLoading) View.VISIBLE else View.GONE
                        mBinding.pendingApprovalSummaryView.approvalPendingTripCount.visibility =
                            if (showLoading) View.GONE else View.VISIBLE
                        mBinding.pendingApprovalSummaryView.approvalPendingTripCardview.visibility = View.VISIBLE
                    } else
                        mBinding.pendingApprovalSummaryView.approvalPendingTripCardview.visibility = View.GONE

                    val capabilities = AppDelegate.getInstance().advancePermissions

                    // Advance cards need the feature flag in ServicePrefs plus any one of four
                    // advance permissions.
                    if (dashboardState?.servicePrefs?.getBoolean("is_advance_approval_enabled", false) == true && capabilities.size > 0 && (
                                (capabilities["can_approve"] as Boolean) || (capabilities["can_create_for_others"] as Boolean) || (capabilities["can_create_for_policy_members"] as Boolean) || (capabilities["can_view_policy_advances"] as Boolean)
                            )
                    ) {
                        mBinding.pendingApprovalSummaryView.approvalPendingAdvanceLoadingView.visibility =
                            if (showLoading) View.VISIBLE else View.GONE
                        mBinding.pendingApprovalSummaryView.approvalPendingAdvanceCount.visibility =
                            if (showLoading) View.GONE else View.VISIBLE
                        mBinding.pendingApprovalSummaryView.approvalPendingAdvanceCardview.visibility = View.VISIBLE
                    } else
                        mBinding.pendingApprovalSummaryView.approvalPendingAdvanceCardview.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Fetches and draws the pending approval counts for reports, trips and advances, using the
     * same permission rules as updateApprovalCards. With no permission at all, the whole summary
     * is hidden and nothing is requested. When fetching online, a report count that was never
     * cached (-1) switches the cards to loading and skips drawing. Otherwise the cached counts are
     * drawn while the GET is in flight, and onResult type 5 redraws them.
     */
    private fun updatePendingApprovals(isFetchData: Boolean) {
        val canSubmitExpense =
            AppDelegate.getInstance().reportPermissions.size > 0 &&
                    (AppDelegate.getInstance().reportPermissions["can_approve"] as Boolean)
        val tripCapabilities = AppDelegate.getInstance().tripPermissions
        val canSubmitTrips = AppDelegate.getInstance().isTripEnabled &&
                tripCapabilities.size > 0 &&
                ((tripCapabilities["can_approve"] as Boolean) || (tripCapabilities["can_approve_others_trip"] as Boolean))

        val capabilities = AppDelegate.getInstance().advancePermissions
        val canApproveAdvance =
            dashboardState?.servicePrefs?.getBoolean("is_advance_approval_enabled", false) == true &&
                    capabilities.size > 0 && (
                    (capabilities["can_approve"] as Boolean) || (capabilities["can_create_for_others"] as Boolean) || (capabilities["can_create_for_policy_members"] as Boolean) || (capabilities["can_view_policy_advances"] as Boolean)
                    )

        if (!canSubmitExpense && !canSubmitTrips && !canApproveAdvance) {
            mBinding.pendingApprovalSummaryView.root.visibility = View.GONE
            return
        } else {
            mBinding.pendingApprovalSummaryView.root.visibility = View.VISIBLE
        }

        var isShowPendingApproval = true

        if (isFetchData && PermissionChecker.isNetworkAvailable(requireRootActivity())) {
            // -1 is the default for a count never stored, and also the result when dashboardState
            // is null.
            val pendingApprovalCount =
                (dashboardState?.run {
                    servicePrefs?.getInt(
                        "pending_report_approval_count",
                        -1
                    )
                } ?: -1)

            if (pendingApprovalCount < 0) {
                refreshPending = true
                getHomeFragment().getRefreshView().visibility = View.GONE
                // Shows the loading view on each permitted card instead of its count.
                updateApprovalCards(true)
                isShowPendingApproval = false
            }
            // Counted before sending, so onResult can tell when this request has finished along
            // with the rest of the refresh.
            pendingRequests++
            dashboardState?.run {
                requestSender.sendGETRequest(
                    119,
                    "",
                    "",
                    "FOREGROUND_REQUEST",
                    Request.Priority.IMMEDIATE,
                    ""
                )
            }
        }

        if (isShowPendingApproval) {
            updateApprovalCards(false)
            if (canSubmitExpense) {
                val pendingApprovalCount =
                    (dashboardState?.run {
                        servicePrefs?.getInt(
                            "pending_report_approval_count",
                            0
                        )
                    })

                // Counts from 1 to 9 are zero padded: 3 shows as 03, while 0 stays 0 and 14 stays
                // 14.
                mBinding.pendingApprovalSummaryView.approvalPendingReportCount.text =
                    if (pendingApprovalCount in 1..9) String.format(
                        "%02d",
                        pendingApprovalCount
                    ) else pendingApprovalCount.toString()
                mBinding.pendingApprovalSummaryView.approvalPendingReportCardview.setOnClickListener(View.OnClickListener {
                    getHomeFragment().openPendingReportApprovals()
                })
            }

            if (canSubmitTrips) {
                val pendingApprovalCount = dashboardState?.run {
                    servicePrefs?.getInt(
                        "pending_trip_approval_count",
                        0
                    )
                }

                mBinding.pendingApprovalSummaryView.approvalPendingTripCount.text =
                    if (pendingApprovalCount in 1..9) String.format(
                        "%02d",
                        pendingApprovalCount
                    ) else pendingApprovalCount.toString()
                mBinding.pendingApprovalSummaryView.approvalPendingTripCardview.setOnClickListener(View.OnClickListener {
                    getHomeFragment().openPendingTripApprovals()
                })
            }

            if (canApproveAdvance) {
                val pendingApprovalCount = dashboardState?.run {
                    servicePrefs?.getInt(
                        "pending_advance_approval_count",
                        0
                    )
                }

                mBinding.pendingApprovalSummaryView.approvalPendingAdvanceCount.text =
                    if (pendingApprovalCount in 1..9) String.format(
                        "%02d",
                        pendingApprovalCount
                    ) else pendingApprovalCount.toString()
                mBinding.pendingApprovalSummaryView.approvalPendingAdvanceCardview.setOnClickListener(View.OnClickListener {
                    getHomeFragment().openPendingAdvanceApprovals()
                })
            }

            // Set only when cached counts were drawn, never while loading cards are showing.
            approvalsViewUpdated = true
        }
    }

    /**
     * When the network is up, resets the counters, restyles and shows the refresh card, and asks
     * every section to fetch. Offline, every section redraws from ServicePrefs and the database
     * instead. loadUnreportedExpenses runs first because it may set refreshPending, which the next
     * three sections read when deciding on placeholders.
     */
    fun refreshDashboard() {
        if (PermissionChecker.isNetworkAvailable(requireRootActivity())) {
            pendingRequests = 0
            completedRequests = 0
            errorShown = 0

            val pendingCardBackground =
                getHomeFragment().getRefreshView().background as? GradientDrawable

            pendingCardBackground?.mutate()
            pendingCardBackground?.setStroke(
                1,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.very_light_grey
                )
            )
            pendingCardBackground?.setColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )

            getHomeFragment().getRefreshView().visibility = View.VISIBLE
            loadUnreportedExpenses(true)
            loadRecentReports(true)
            loadOngoingTrips(true)
            loadSpendingOverview(true)
            updatePendingApprovals(true)
        } else {
            loadUnreportedExpenses(false)
            loadRecentReports(false)
            loadOngoingTrips(false)
            loadSpendingOverview(false)
            updatePendingApprovals(false)
        }
        // The trial banner depends only on ServicePrefs, so it is redrawn whether or not the
        // device is online.
        updateTrialExpiryBanner()
    }

    /**
     * Handles the ongoing trip card only when trips are enabled and the user has can_submit;
     * otherwise the section is left as it is. Fetching online sends one GET for a single trip,
     * newest first, filtered by the trip type and two statuses. If refreshPending is also set, the
     * card shows skeleton loaders. In every other case, the card is drawn from the local list
     * stored under 182.
     */
    private fun loadOngoingTrips(isFetchData: Boolean) {
        val delegate = AppDelegate.getInstance()
        if (delegate.isTripEnabled) {
            val capabilities = delegate.tripPermissions
            if (capabilities.size > 0 && (capabilities["can_submit"] as Boolean)) {
                var isShowLocalTrips = true

                if (isFetchData && PermissionChecker.isNetworkAvailable(requireRootActivity())) {
                    pendingRequests++
                    val instance = dashboardState

                    if (instance != null) {
                        val selection = "&sort_column=" + "created_time" +
                                ("&sort_order=" + "D") +
                                ("&formatneeded=" + "true") +
                                ("&filter_by=" + "Type.Trip,Status.OnGoingTrips,Status.Approved")
                        val requestSender = instance.requestSender
                        // perPage and isPerPageEnabled live on the request sender that all
                        // sections share. They are set right before this request to limit it to
                        // one trip.
                        requestSender.perPage = 1
                        requestSender.isPerPageEnabled = true
                        requestSender.sendGETRequest(
                            182,
                            "",
                            selection,
                            "FOREGROUND_REQUEST",
                            Request.Priority.IMMEDIATE,
                            ""
                        )
                    }
                    // Cleared only when a fetch was started, so the placeholder branch below is
                    // never taken offline.
                    isShowLocalTrips = false
                }

                if (isFetchData && refreshPending && !isShowLocalTrips) {
                    if (isAdded) {
                        dashboardState?.let {
                            if (it.isViewAttached) {
                                val appDelegate = AppDelegate.getInstance()
                                if (appDelegate.isTripEnabled) {
                                    val tripCapabilities = appDelegate.tripPermissions
                                    if (tripCapabilities.size > 0 && (tripCapabilities["can_submit"] as Boolean)) {
                                        // Cleared together with the data flag, so a save before
                                        // the response arrives makes restoreState fetch again.
                                        ongoingTripsViewUpdated = false
                                        dashboardState?.isOngoingTripDataAvailable = false
                                        mBinding.ongoingTripIcon.visibility = View.VISIBLE
                                        mBinding.ongoingTripsLabel.visibility = View.VISIBLE
                                        mBinding.ongoingTrip.root.visibility = View.VISIBLE
                                        mBinding.viewAllTrips.visibility = View.VISIBLE

                                        mBinding.ongoingTrip.ongoingTripView.visibility = View.VISIBLE
                                        mBinding.ongoingTrip.ongoingTripEmptyView.visibility = View.GONE
                                        mBinding.ongoingTrip.headerLoadingView.visibility = View.VISIBLE
                                        mBinding.ongoingTrip.statusLoadingView.visibility = View.VISIBLE
                                        mBinding.ongoingTrip.loadingView.visibility = View.VISIBLE
                                        mBinding.ongoingTrip.bodyLoadingView.visibility = View.VISIBLE
                                        mBinding.ongoingTrip.tripNumber.visibility = View.GONE
                                        mBinding.ongoingTrip.tripStatus.visibility = View.GONE
                                        mBinding.ongoingTrip.tripDuration.visibility = View.GONE
                                        mBinding.ongoingTrip.tripItineraryImage.visibility = View.GONE
                                        mBinding.ongoingTrip.verticalConnector.visibility = View.GONE
                                        mBinding.ongoingTrip.tripStartingPoint.visibility = View.GONE
                                        mBinding.ongoingTrip.tripStartingPlace.visibility = View.GONE
                                        mBinding.ongoingTrip.tripEndingPoint.visibility = View.GONE
                                        mBinding.ongoingTrip.tripEndingPlace.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                } else {
                    mBinding.ongoingTripIcon.visibility = View.VISIBLE
                    mBinding.ongoingTripsLabel.visibility = View.VISIBLE
                    mBinding.ongoingTrip.root.visibility = View.VISIBLE
                    mBinding.viewAllTrips.visibility = View.VISIBLE
                    // The list type passed to getList is the same code used for the GET above.
                    val tripsList =
                        dashboardState?.run {
                            database.getList(182) as ArrayList<TripDetails>
                        }

                    if ((tripsList?.size ?: 0) > 0) {
                        // Every iteration fills the same single card, so the last entry in the
                        // list is the one left on screen.
                        for (trip in tripsList!!) {
                            val tripBinding = mBinding.ongoingTrip
                            tripBinding.ongoingTripView.visibility = View.VISIBLE
                            tripBinding.ongoingTripEmptyView.visibility = View.GONE
                            tripBinding.headerLoadingView.visibility = View.GONE
                            tripBinding.statusLoadingView.visibility = View.GONE
                            tripBinding.loadingView.visibility = View.GONE
                            tripBinding.bodyLoadingView.visibility = View.GONE

                            tripBinding.tripNumber.visibility = View.VISIBLE
                            tripBinding.tripStatus.visibility = View.VISIBLE
                            tripBinding.tripDuration.visibility = View.VISIBLE
                            tripBinding.root.tag = trip.tripId
                            tripBinding.root.setOnClickListener(this.tripClickListener)

                            tripBinding.tripNumber.text = trip.tripNumber
                            // A sub status, when present, replaces the main status text.
                            tripBinding.tripStatus.text =
                                if (!TextUtils.isEmpty(trip.sub_status_formatted)) trip.sub_status_formatted else trip.statusFormatted

                            tripBinding.tripDuration.text =
                                trip.startDateFormatted + " " + requireResources().getString(
                                    R.string.ze_expense_label_to
                                ) + " " + trip.endDateFormatted

                            // The destination row prefers city and formatted country together,
                            // then the country alone, then the city alone. It hides itself when
                            // both are empty. Example: a city with an empty country shows just the
                            // city.
                            when {
                                !TextUtils.isEmpty(trip.destinationCity) && !TextUtils.isEmpty(
                                    trip.destinationCountry
                                ) -> {
                                    tripBinding.tripEndingPoint.visibility = View.VISIBLE
                                    tripBinding.tripEndingPlace.visibility = View.VISIBLE
                                    tripBinding.tripEndingPlace.text = trip.destinationCity + ", " + trip
                                        .destinationCountryFormatted
                                }

                                !TextUtils.isEmpty(
                                    trip.destinationCountry
                                ) -> {
                                    tripBinding.tripEndingPoint.visibility = View.VISIBLE
                                    tripBinding.tripEndingPlace.visibility = View.VISIBLE
                                    tripBinding.tripEndingPlace.text = trip.destinationCountryFormatted
                                }

                                !TextUtils.isEmpty(
                                    trip.destinationCity
                                ) -> {
                                    tripBinding.tripEndingPoint.visibility = View.VISIBLE
                                    tripBinding.tripEndingPlace.visibility = View.VISIBLE
                                    tripBinding.tripEndingPlace.text = trip.destinationCity
                                }

                                else -> {
                                    tripBinding.tripEndingPoint.visibility = View.GONE
                                    tripBinding.tripEndingPlace.visibility = View.GONE
                                }
                            }

                            if (!TextUtils.isEmpty(trip.departure)) {
                                tripBinding.verticalConnector.visibility = View.VISIBLE
                                tripBinding.tripStartingPoint.visibility = View.VISIBLE
                                tripBinding.tripStartingPlace.visibility = View.VISIBLE
                                tripBinding.tripStartingPlace.text =
                                    trip.departure
                            } else {
                                tripBinding.verticalConnector.visibility = View.GONE
                                tripBinding.tripStartingPoint.visibility = View.GONE
                                tripBinding.tripStartingPlace.visibility = View.GONE
                            }

                            // The divider is hidden only when the departure and both destination
                            // fields are all empty.
                            if (TextUtils.isEmpty(trip.departure) &&
                                TextUtils.isEmpty(trip.destinationCity) &&
                                TextUtils.isEmpty(trip.destinationCountry)
                            ) {
                                tripBinding.horizontalDivider.visibility = View.GONE
                            } else {
                                tripBinding.horizontalDivider.visibility = View.VISIBLE
                            }

                            // The itinerary graphic needs both ends: a departure and at least one
                            // destination field.
                            if (TextUtils.isEmpty(trip.departure) ||
                                (TextUtils.isEmpty(trip.destinationCity) &&
                                        TextUtils.isEmpty(trip.destinationCountry))
                            ) {
                                tripBinding.tripItineraryImage.visibility = View.GONE
                            } else {
                                tripBinding.tripItineraryImage.visibility = View.VISIBLE
                            }

                            // Index 0 is used as the badge fill, 1 as the text colour and 2 as the
                            // stroke, both here and in loadRecentReports.
                            val statusColors =
                                PermissionChecker.getStatusColors(
                                    requireResources(),
                                    trip.status
                                )

                            tripBinding.tripStatus.setTextColor(statusColors[1])
                            val statusBackground = tripBinding.tripStatus.background as GradientDrawable

                            statusBackground.setStroke(2, statusColors[2])
                            statusBackground.setColor(statusColors[0])
                        }
                    } else {
                        mBinding.ongoingTrip.ongoingTripView.visibility = View.GONE
                        mBinding.ongoingTrip.ongoingTripEmptyView.visibility = View.VISIBLE
                        // Both messages share newTripClickListener, so the button always calls
                        // createTrip.
                        if (needsTravelerProfile()) {
                            mBinding.ongoingTrip.tripMessage.text = requireResources().getString(
                                R.string.ze_travel_profile_banner_text
                            )
                            mBinding.ongoingTrip.newTripRequest.text = requireResources().getString(
                                R.string.ze_complete_profile
                            )
                        } else {
                            mBinding.ongoingTrip.tripMessage.text = requireResources().getString(
                                R.string.no_trips_message
                            )
                            mBinding.ongoingTrip.newTripRequest.text = requireResources()
                                .getString(R.string.create_new_trip_request_label)
                        }
                        mBinding.ongoingTrip.newTripRequest.setOnClickListener(newTripClickListener)
                    }
                    // Not set in the placeholder branch, so restoreState fetches this section
                    // again if it was saved while loading.
                    ongoingTripsViewUpdated = true
                }
            }
        }
    }

    /**
     * Draws the newest reports. A fetch asks for three reports per page, newest first. With
     * refreshPending, the list is filled with three empty card layouts as placeholders. Otherwise
     * each report in the local list becomes a card, or a single empty state card with a create
     * report button is shown when there are none.
     */
    private fun loadRecentReports(isFetchData: Boolean) {
        // Cleared first, so each call rebuilds the list instead of appending to cards from an
        // earlier pass.
        mBinding.recentReportsList.removeAllViews()
        var isShowLocalData = true

        if (isFetchData && PermissionChecker.isNetworkAvailable(requireRootActivity())) {
            pendingRequests++
            dashboardState?.run {
                val requestOptions = requestSender
                requestOptions.perPage = 3
                requestOptions.isPerPageEnabled = true
                requestSender.sendGETRequest(
                    176,
                    "",
                    "&sort_column=created_time&sort_order=D&formatneeded=true",
                    "FOREGROUND_REQUEST",
                    Request.Priority.IMMEDIATE,
                    "",
                    HashMap()
                )
            }
            isShowLocalData = false
        }

        if (isFetchData && refreshPending && !isShowLocalData) {
            if (isAdded) {
                dashboardState?.let {
                    if (it.isViewAttached) {
                        recentReportsViewUpdated = false
                        dashboardState?.isRecentReportsDataAvailable = false
                        mBinding.recentReportsList.removeAllViews()
                        val recentReportOne =
                            layoutInflater.inflate(
                                R.layout.recent_report_dashoard_card,
                                null as ViewGroup?
                            ) as LinearLayout
                        mBinding.recentReportsList.addView(recentReportOne)
                        val recentReportTwo =
                            layoutInflater.inflate(
                                R.layout.recent_report_dashoard_card,
                                null as ViewGroup?
                            ) as LinearLayout
                        mBinding.recentReportsList.addView(recentReportTwo)
                        val recentReportThree =
                            layoutInflater.inflate(
                                R.layout.recent_report_dashoard_card,
                                null as ViewGroup?
                            ) as LinearLayout
                        mBinding.recentReportsList.addView(recentReportThree)
                    }
                }
            }
        } else {
            val reportsList = dashboardState?.run {
                // Local reports are read ordered by _id ascending, not re-sorted by date.
                database.getList(176, orderby = "_id asc") as ArrayList<ExpenseReportDetails>
            }

            if ((reportsList?.size ?: 0) > 0) {
                for (report in reportsList!!) {
                    val reportBinding: RecentReportCardBinding =
                        RecentReportCardBinding.inflate(layoutInflater)
                    reportBinding.nameLoadingView.visibility = View.GONE
                    reportBinding.numberLoadingView.visibility = View.GONE
                    reportBinding.amountLoadingView.visibility = View.GONE
                    reportBinding.reportInfoLayout.visibility = View.VISIBLE
                    reportBinding.amountLayout.visibility = View.VISIBLE

                    // The tag carries the report id that reportClickListener passes to
                    // openReportDetails.
                    reportBinding.root.tag = report.getReport_id()
                    reportBinding.root.setOnClickListener(this.reportClickListener)

                    reportBinding.reportName.text =
                        report.getReport_name()
                    reportBinding.reportAmount.text =
                        report.getTotal_formatted()
                    reportBinding.reportNumber.text = ("#" + report.getReport_number())
                    val reportStatus = if (!TextUtils.isEmpty(
                            report.getSub_status_formatted()
                        )
                    ) report.getSub_status_formatted() else report.getStatus_formatted()

                    reportBinding.reportStatus.text = reportStatus
                    val statusColors =
                        PermissionChecker.getStatusColors(requireResources(), report.getStatus())

                    reportBinding.reportStatus.setTextColor(statusColors[1])
                    val statusBackground =
                        reportBinding.reportStatus.background as GradientDrawable

                    statusBackground.setStroke(2, statusColors[2])
                    statusBackground.setColor(statusColors[0])

                    mBinding.recentReportsList.addView(reportBinding.root)
                }
            } else {
                val reportBinding = RecentReportCardBinding.inflate(layoutInflater)
                reportBinding.reportView.visibility = View.GONE
                reportBinding.emptyView.visibility = View.VISIBLE
                val button = reportBinding.createReportButton
                val drawable = button.background
                // The drawable is mutated before tinting, so the theme colour applies to this
                // button only.
                if (drawable != null) {
                    drawable.mutate()?.let {
                        it.setTint(PermissionChecker.getThemeColor(requireRootActivity()))
                    }
                }
                button.setOnClickListener(this.emptyReportsClickListener)
                mBinding.recentReportsList.addView(reportBinding.root)
            }
            // Set only in the data branch; placeholders leave it false.
            recentReportsViewUpdated = true
        }
    }

    /**
     * Draws the spending chart and its legend. A fetch sends one GET covering the period up to
     * today with the top categories. With refreshPending, four placeholder legend rows replace the
     * chart. Otherwise each category in the local list becomes a legend row and a pie slice, sized
     * by its rounded share of the total spending stored in ServicePrefs.
     */
    private fun loadSpendingOverview(isFetchData: Boolean) {
        var isShowLocalData = true

        if (isFetchData && PermissionChecker.isNetworkAvailable(requireRootActivity())) {
            pendingRequests++
            dashboardState?.let { state ->
                val fromDate = DashboardState.formatStartDate()
                val currentDate = Calendar.getInstance().time
                // The end date is formatted as yyyy-MM-dd in Locale.US.
                val toDate = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.US
                ).format(currentDate)
                // The request covers the period from DashboardState.formatStartDate() up to today.
                state.requestSender.sendGETRequest(
                    28,
                    "",
                    "&from_date=" + fromDate + "&to_date=" + toDate +
                            "&show_by=TopThree&view_type=request&formatneeded=true",
                    "FOREGROUND_REQUEST",
                    Request.Priority.IMMEDIATE,
                    ""
                )
            }
            isShowLocalData = false
        }

        if (isFetchData && refreshPending && !isShowLocalData) {
            if (isAdded) {
                dashboardState?.let {
                    if (it.isViewAttached) {
                        spendingOverviewUpdated = false
                        dashboardState?.isSpendingOverviewDataAvailable = false
                        mBinding.spendingOverviewChartLoadingView.visibility = View.VISIBLE
                        mBinding.spendingOverviewChart.visibility = View.GONE
                        mBinding.spendingOverviewList.visibility = View.VISIBLE
                        mBinding.spentOverviewEmptyView.visibility = View.GONE

                        mBinding.spendingOverviewList.removeAllViews()
                        val expenseCategoryOne =
                            layoutInflater.inflate(
                                R.layout.category_spent_chart_view,
                                null as ViewGroup?
                            ) as LinearLayout
                        mBinding.spendingOverviewList.addView(expenseCategoryOne)
                        val expenseCategoryTwo =
                            layoutInflater.inflate(
                                R.layout.category_spent_chart_view,
                                null as ViewGroup?
                            ) as LinearLayout
                        mBinding.spendingOverviewList.addView(expenseCategoryTwo)
                        val expenseCategoryThree =
                            layoutInflater.inflate(
                                R.layout.category_spent_chart_view,
                                null as ViewGroup?
                            ) as LinearLayout
                        mBinding.spendingOverviewList.addView(expenseCategoryThree)
                        val expenseCategoryFour =
                            layoutInflater.inflate(
                                R.layout.category_spent_chart_view,
                                null as ViewGroup?
                            ) as LinearLayout
                        mBinding.spendingOverviewList.addView(expenseCategoryFour)
                    }
                }
            }
        } else {
            mBinding.spentOverviewEmptyView.visibility = View.GONE
            mBinding.spendingOverviewChartLoadingView.visibility = View.GONE
            mBinding.spendingOverviewList.removeAllViews()
            val expensesList =
                dashboardState?.run {
                    database.getList(28) as ArrayList<ExpensesByCategory>
                }

            // The total is stored as a string. A missing key reads as 0, which sends the section
            // to its empty state. A value that does not parse as a number, or a null state,
            // becomes 1.0.
            val totalSpending: Double = try {
                dashboardState?.servicePrefs?.getString(
                    "total_spending_amount",
                    "0"
                )?.toDoubleOrNull() ?: 1.0
            } catch (e1: ClassCastException) {
                // The amount was stored as a long in older versions
                val prefs = dashboardState?.servicePrefs
                // The long's bits are read as a double, the key is removed, and the value is
                // rounded to at most two decimals through a US number format. For example,
                // 1234.5678 becomes 1234.57. Without prefs, the total is 1.0.
                val totalExpense =
                    if (prefs != null) java.lang.Double.longBitsToDouble(
                        prefs.getLong(
                            "total_spending_amount",
                            1L
                        )
                    ) else 1.0

                dashboardState?.servicePrefs?.let { sp ->
                    val editor = sp.edit()
                    editor.remove("total_spending_amount")
                    editor.apply()
                }

                val numberFormat = NumberFormat.getNumberInstance(
                    Locale.US
                ) as DecimalFormat
                numberFormat.applyPattern("#.##")
                java.lang.Double.parseDouble(
                    numberFormat.format(
                        totalExpense
                    )
                )
            }

            // A non-empty list and a positive total are both required; otherwise the empty view
            // replaces the chart.
            if ((expensesList?.size ?: 0) > 0 && totalSpending > 0.0) {
                mBinding.spendingOverviewChart.visibility = View.VISIBLE
                val entries = ArrayList<PieEntry>()
                // Colours are chosen by list position, so at most four categories can be drawn.
                // The pie data set receives the same four colours in the same order, which keeps
                // legend dots and slices matched.
                val colorStates = arrayOf(
                    R.color.chart_green,
                    R.color.chart_blue,
                    R.color.chart_yellow,
                    R.color.chart_orange
                )
                val categories = expensesList!!

                for (i in 0 until categories.size) {
                    val expensesByCategory = categories[i]
                    val colorState = colorStates[i]
                    val chartLegendBinding = CategorySpentChartViewBinding.inflate(layoutInflater)
                    val viewChartLeg: LinearLayout = chartLegendBinding.root
                    chartLegendBinding.spendingOverviewListLoadingView.visibility = View.GONE
                    chartLegendBinding.spendingOverviewListItems.visibility = View.VISIBLE
                    chartLegendBinding.expenseCategoryLabel.text =
                        expensesByCategory.getCategory_name()

                    val numberFormat =
                        NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                    numberFormat.applyPattern("#.##")

                    // Share of the total, formatted to at most two decimals: 250 of 1000 gives 25,
                    // and 1 of 3 gives 33.33. An amount that is null or not a number counts as 0.
                    val percent = numberFormat.format(
                        expensesByCategory.getAmount()?.toDoubleOrNull()?.let { it / totalSpending * 100 } ?: 0.0
                    )

                    chartLegendBinding.expenseCategoryPercent.text = (percent + "%")

                    val indicatorDrawable =
                        chartLegendBinding.expenseCategoryIndicator.background as GradientDrawable

                    indicatorDrawable.setColor(requireResources().getColor(colorState))
                    indicatorDrawable.setStroke(0, requireResources().getColor(colorState))

                    // The pie slice uses the rounded share, so 33.33 becomes a slice of 33 while
                    // the legend still reads 33.33%. spentPercent keeps the value of the last
                    // category.
                    spentPercent = Math.round(java.lang.Double.parseDouble(percent!!)).toInt()

                    mBinding.spendingOverviewList.addView(viewChartLeg)

                    entries.add(PieEntry(spentPercent.toFloat()))
                }

                val pieDataSet = PieDataSet(entries, " ")
                pieDataSet.selectionShift = 5f
                pieDataSet.colors = mutableListOf(
                    requireResources().getColor(R.color.chart_green),
                    requireResources().getColor(R.color.chart_blue),
                    requireResources().getColor(R.color.chart_yellow),
                    requireResources().getColor(R.color.chart_orange)
                )

                val pieData = PieData()
                pieData.dataSet = pieDataSet
                // PercentFormatter prints slice values as percentages. Slice labels are turned off
                // further down, and the custom list serves as the legend.
                pieData.setValueFormatter(PercentFormatter())
                pieData.setValueTextColor(Color.BLACK)
                pieData.setValueTextSize(18f)

                mBinding.spendingOverviewChart.setDrawHoleEnabled(true)
                mBinding.spendingOverviewChart.description.isEnabled =
                    false

                // Colour int 0 is fully transparent and -1 is opaque white, giving a see-through
                // hole inside a white ring.
                mBinding.spendingOverviewChart.setHoleColor(0)
                mBinding.spendingOverviewChart.setTransparentCircleColor(-1)
                mBinding.spendingOverviewChart.setTransparentCircleAlpha(110)
                mBinding.spendingOverviewChart.setHoleRadius(53f)
                mBinding.spendingOverviewChart.setTransparentCircleRadius(50f)
                mBinding.spendingOverviewChart.setDrawCenterText(true)
                mBinding.spendingOverviewChart.data = pieData
                mBinding.spendingOverviewChart.setDrawSliceText(false)
                mBinding.spendingOverviewChart.highlightValues(null)
                mBinding.spendingOverviewChart.invalidate()
                mBinding.spendingOverviewChart.legend.isEnabled = false
                mBinding.spendingOverviewChart.setRotationEnabled(false)

                // Both axes animate over one second when the chart is drawn.
                mBinding.spendingOverviewChart.animateX(1000)
                mBinding.spendingOverviewChart.animateY(1000)

                mBinding.spendingOverviewChart.invalidate()
            } else {
                mBinding.spentOverviewEmptyView.visibility = View.VISIBLE
                mBinding.spendingOverviewChart.visibility = View.GONE
                mBinding.spendingOverviewChart.visibility = View.GONE
            }
            // Set for both the chart and the empty state, but not for placeholders.
            spendingOverviewUpdated = true
        }
    }

    /**
     * Draws the three count tiles from strings cached in ServicePrefs. A fetch sends a GET
     * filtered by the user's default policy currency that skips archived reports. If no count has
     * ever been cached, the method shows loading views on all three tiles, sets refreshPending and
     * returns before drawing. Otherwise the cached counts are drawn right away, even while the
     * request is in flight.
     */
    private fun loadUnreportedExpenses(isFetchData: Boolean) {
        if (isFetchData && PermissionChecker.isNetworkAvailable(requireRootActivity())) {
            pendingRequests++
            dashboardState?.let {
                val selection = "rcy_currency_id=" +
                        it.servicePrefs.getString(
                            "user_default_policy_currency_id",
                            ""
                        ) + "&skip_archived_reports=true"
                it.requestSender.sendGETRequest(
                    175,
                    additionalParams = selection,
                    requestTag = "FOREGROUND_REQUEST",
                    priority = Request.Priority.IMMEDIATE
                )
            }

            // TextUtils.isEmpty treats a null state and a count that was never stored alike.
            if (TextUtils.isEmpty(
                    dashboardState?.run {
                        servicePrefs?.getString(
                            "unreported_expenses_count",
                            ""
                        )
                    }
                )
            ) {
                refreshPending = true
                getHomeFragment().getRefreshView().visibility = View.GONE
                unreportedViewUpdated = false
                dashboardState?.isUnreportedDataAvailable = false
                mBinding.unreportedExpensesLoadingView.visibility = View.VISIBLE
                mBinding.unsubmittedReportsLoadingView.visibility = View.VISIBLE
                mBinding.approvalsLoadingView.visibility = View.VISIBLE
                mBinding.unreportedExpensesView.visibility = View.GONE
                mBinding.unsubmittedReportsView.visibility = View.GONE
                mBinding.approvalsView.visibility = View.GONE
                return
            }
        }
        mBinding.unreportedExpensesLoadingView.visibility = View.GONE
        mBinding.unsubmittedReportsLoadingView.visibility = View.GONE
        mBinding.approvalsLoadingView.visibility = View.GONE
        mBinding.unreportedExpensesView.visibility = View.VISIBLE
        mBinding.unsubmittedReportsView.visibility = View.VISIBLE
        mBinding.approvalsView.visibility = View.VISIBLE
        // The counts must be stored as integer strings, because parseInt throws on anything else.
        // The !! relies on dashboardState being set, which onCreateView does before any section
        // loads.
        var count = Integer.parseInt(
            dashboardState?.run {
                servicePrefs?.getString(
                    "unreported_expenses_count",
                    "0"
                )
            }!!
        )

        // Zero padding applies to 1 to 9 only: 5 shows as 05, while 0 stays 0 and 42 stays 42.
        mBinding.unreportedExpensesCount.text =
            if (1 <= count && count < 10) String.format("%02d", count) else count.toString()
        count = Integer.parseInt(
            dashboardState?.run {
                servicePrefs?.getString(
                    "unsubmitted_reports_count",
                    "0"
                )
            }!!
        )
        mBinding.unsubmittedReportsCount.text =
            if (1 <= count && count < 10) String.format("%02d", count) else count.toString()
        count = Integer.parseInt(
            dashboardState?.run {
                servicePrefs?.getString(
                    "submitted_reports_count",
                    "0"
                )
            }!!
        )

        mBinding.approvalsPendingCount.text =
            if (1 <= count && count < 10) String.format("%02d", count) else count.toString()
        unreportedViewUpdated = true
    }

    /**
     * Restores the dashboard after a recreation or a resume. Flags from the bundle are applied
     * first. Each data available flag is copied only when the state currently says false, so a
     * true value is never lowered. Then, for each section, a section already drawn or with data
     * available is redrawn from local data, and any other section fetches. The approval flags are
     * not in the bundle, so their in-memory values decide.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            unreportedViewUpdated = it.getBoolean("isUnreportedViewUpdated")
            recentReportsViewUpdated = it.getBoolean("isRecentReportsViewUpdated")
            ongoingTripsViewUpdated = it.getBoolean("isOngoingTripsViewUpdated")
            spendingOverviewUpdated = it.getBoolean("isSpendingOverviewUpdated")
            if (dashboardState?.isUnreportedDataAvailable == false) {
                dashboardState?.isUnreportedDataAvailable = it.getBoolean("isUnreportedDataAvailable")
            }
            if (dashboardState?.isRecentReportsDataAvailable == false) {
                dashboardState?.isRecentReportsDataAvailable = it.getBoolean("isRecentReportsDataAvailable")
            }
            if (dashboardState?.isOngoingTripDataAvailable == false) {
                dashboardState?.isOngoingTripDataAvailable = it.getBoolean("isOngoingTripDataAvailable")
            }
            if (dashboardState?.isSpendingOverviewDataAvailable == false) {
                dashboardState?.isSpendingOverviewDataAvailable = it.getBoolean("isSpendingOverviewDataAvailable")
            }
            dashboardRefreshed = it.getBoolean("isDashboardRefreshed")
            spentPercent = it.getInt("spentPercent")
        }

        // Example: with view updated false and data available false, loadUnreportedExpenses(true)
        // runs; if either flag is true, loadUnreportedExpenses(false) runs.
        if (!unreportedViewUpdated)
            if (dashboardState?.isUnreportedDataAvailable == true) loadUnreportedExpenses(false)
            else loadUnreportedExpenses(true) else loadUnreportedExpenses(false)

        if (!recentReportsViewUpdated)
            if (dashboardState?.isRecentReportsDataAvailable == true) loadRecentReports(false)
            else loadRecentReports(true) else loadRecentReports(false)

        if (!ongoingTripsViewUpdated)
            if (dashboardState?.isOngoingTripDataAvailable == true) loadOngoingTrips(false)
            else loadOngoingTrips(true) else loadOngoingTrips(false)

        if (!spendingOverviewUpdated)
            if (dashboardState?.isSpendingOverviewDataAvailable == true) loadSpendingOverview(false)
            else loadSpendingOverview(true) else loadSpendingOverview(false)

        if (!approvalsViewUpdated)
            if (dashboardState?.isPendingApprovalsDataAvailable == true) updatePendingApprovals(false)
            else updatePendingApprovals(true) else updatePendingApprovals(false)

        updateTrialExpiryBanner()
    }

    /**
     * Called once per finished request, keyed by type. Types 1 to 5 redraw one section from local
     * data if the fragment is visible, and type 0 is an error carrying a ResponseHolder. Every
     * call, error or not, counts toward completedRequests. When that count reaches
     * pendingRequests, the refresh closes: counters reset, refreshPending clears,
     * dashboardRefreshed is set and both refresh indicators stop.
     */
    override fun onResult(tag: String, `type`: Int, `object`: Any?) {
        if (isAdded) {
            completedRequests++
            when (type) {
                1 -> if (isVisible) loadUnreportedExpenses(false)
                2 -> if (isVisible) loadRecentReports(false)
                3 -> if (isVisible) loadOngoingTrips(false)
                4 -> if (isVisible) loadSpendingOverview(false)
                0 -> {
                    if (isVisible) {
                        getHomeFragment().getSwipeRefresh()
                            .isRefreshing = false
                        val response = `object` as ResponseHolder
                        // Only errors tagged FOREGROUND_REQUEST reach handleError, and only the
                        // first in a refresh, because errorShown stays 1 until refreshDashboard
                        // resets it.
                        if (tag == "FOREGROUND_REQUEST" && errorShown == 0) {
                            errorShown = 1
                            requireRootActivity().handleError(
                                response.getCode(),
                                response.getMessage(),
                                tag
                            )
                        }
                    }
                }

                5 -> if (isVisible) updatePendingApprovals(false)
            }
            if (pendingRequests == completedRequests) {
                pendingRequests = 0
                completedRequests = 0
                refreshPending = false
                dashboardRefreshed = true
                getHomeFragment().getRefreshView().visibility = View.GONE
                getHomeFragment().getSwipeRefresh()
                    .isRefreshing = false
            }
        }
    }

    /**
     * Wires up the dashboard once the parent exists; the parent cast requires this fragment to be
     * a child of HomeFragment. Sets click targets, the support and quick create rows, the pull to
     * refresh handler and theme tinting. Then calls restoreState so the sections are drawn before
     * the notification banner is considered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.parentFrag = parentFragment as HomeFragment

        // Each count tile opens the matching list in the parent.
        mBinding.unreportedExpensesCard.setOnClickListener { getHomeFragment().openUnreportedExpenses() }
        mBinding.unsubmittedReportsCard.setOnClickListener { getHomeFragment().openUnsubmittedReports() }
        mBinding.approvalsPendingCard.setOnClickListener { getHomeFragment().openSubmittedReports() }

        mBinding.recentReportIcon.setOnClickListener { openAllReports() }
        mBinding.recentReportsLabel.setOnClickListener { openAllReports() }
        mBinding.viewAllReports.setOnClickListener { openAllReports() }
        mBinding.ongoingTripIcon.setOnClickListener { openAllTrips() }
        mBinding.ongoingTripsLabel.setOnClickListener { openAllTrips() }
        mBinding.viewAllTrips.setOnClickListener { openAllTrips() }
        mBinding.chatSupport.setOnClickListener { getHomeFragment().openChatSupport() }
        mBinding.mailSupport.setOnClickListener { getHomeFragment().openMailSupport() }
        mBinding.qcViewAll.setOnClickListener {
            getHomeFragment().showQuickCreateSheet(childFragmentManager)
        }

        mBinding.qcExpense.setOnClickListener { getHomeFragment().createExpense() }
        mBinding.qcMileage.setOnClickListener { getHomeFragment().createMileage() }
        mBinding.qcReport.setOnClickListener { getHomeFragment().createReport() }
        mBinding.qcGps.setOnClickListener { openQuickGps() }
        mBinding.qcTrip.setOnClickListener { getHomeFragment().createTrip() }
        mBinding.qcAdvance.setOnClickListener { getHomeFragment().createAdvance() }
        mBinding.spendingOverviewLabel.setOnClickListener { getHomeFragment().openSpendingAnalytics() }

        mBinding.supportLayout.visibility = if (dashboardState?.servicePrefs?.getBoolean(
                "is_chat_support_enabled",
                false
            ) == true
        ) View.VISIBLE else View.GONE

        // Results from the quick create sheet, which qcViewAll shows on childFragmentManager, are
        // passed on to the parent.
        childFragmentManager.setFragmentResultListener(
            "qc_bottom_sheet_fragment",
            this
        ) { _, bundle ->
            getHomeFragment().onQuickCreateSelected(bundle)
        }

        mBinding.supportLayout.visibility = if (dashboardState?.servicePrefs?.getBoolean(
                "is_chat_support_enabled",
                false
            ) == true
        ) View.VISIBLE else View.GONE

        // The mileage and GPS buttons appear only when mileage is configured.
        val isMilageConfigured =
            dashboardState?.servicePrefs?.getBoolean("is_mileage_configured", false) == true
        mBinding.qcMileage.visibility = if (isMilageConfigured) View.VISIBLE else View.GONE
        mBinding.qcGps.visibility = if (isMilageConfigured) View.VISIBLE else View.GONE

        // Without mileage, the freed quick create slots go to trip, advance and per diem
        var quickCreateCv: Int

        // Without mileage, the count starts at 2, adds one each for trip and advance, and per diem
        // takes a slot only while fewer than four are used. Example: trip on and advance on gives
        // 4 and hides per diem; trip off, advance on and per diem on also gives 4. A null state
        // makes the comparison with false fail, so the count becomes 4.
        if (dashboardState?.servicePrefs?.getBoolean(
                "is_mileage_configured",
                false
            ) == false
        ) {
            val canCreateForTrip = dashboardState?.servicePrefs?.getBoolean(
                "is_trip_enabled",
                false
            ) == true
            quickCreateCv = if (canCreateForTrip) 3 else 2
            mBinding.qcTrip.visibility = if (canCreateForTrip) View.VISIBLE else View.GONE
            val canCreateForAdvance = dashboardState?.servicePrefs?.getBoolean(
                "is_advance_enabled",
                false
            ) == true

            if (canCreateForAdvance) quickCreateCv++
            mBinding.qcAdvance.visibility = if (canCreateForAdvance) View.VISIBLE else View.GONE
            val canCreateForDrataNia = (dashboardState?.servicePrefs?.getBoolean(
                "is_per_diem_configured",
                false
            ) == true) && quickCreateCv < 4

            if (canCreateForDrataNia) quickCreateCv++
            mBinding.qcDratania.visibility = if (canCreateForDrataNia) View.VISIBLE else View.GONE
        } else {
            quickCreateCv = 4
        }

        // View all appears only when exactly four slots are filled.
        mBinding.qcViewAll.visibility = if (quickCreateCv == 4) View.VISIBLE else View.GONE

        restoreState(savedInstanceState)
        // Clears any spinner left over from before; refreshDashboard is registered as the pull to
        // refresh handler next.
        getHomeFragment().getSwipeRefresh().isRefreshing = false

        getHomeFragment().mBinding.dashboardContainer.visibility = View.VISIBLE
        getHomeFragment().getSwipeRefresh().setColorSchemeResources(
            R.color.mandatory_color,
            R.color.closed_color,
            R.color.blue_bg,
            R.color.yellow
        )
        getHomeFragment().getSwipeRefresh()
            .setOnRefreshListener {
                refreshDashboard()
            }

        // The theme colour tints the view all links and the new trip button.
        val primaryColor = PermissionChecker.getThemeColor(requireRootActivity())

        mBinding.viewAllReports.setColorFilter(primaryColor)
        mBinding.spendingOverview.setColorFilter(primaryColor)
        mBinding.viewAllTrips.setColorFilter(primaryColor)
        mBinding.viewAll.setTextColor(primaryColor)
        mBinding.viewAllIcon.setColorFilter(primaryColor)

        val trackTripButtonBackground =
            mBinding.ongoingTrip.newTripRequest.background
        // mutate before tinting, so only this button takes the theme colour.
        trackTripButtonBackground?.mutate()?.let { it.setTint(primaryColor) }

        val activity = requireRootActivity()
        // With notifications off, the banner shows at once if the maybe later preference is true.
        // Otherwise it waits for the view model's live data to emit, an observation tied to the
        // view lifecycle.
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            val isNeverGranted = dashboardState?.run {
                userPrefs.getBoolean(
                    "push_notification_permission_maybe_later",
                    false
                )
            } ?: false

            if (isNeverGranted) showNotificationPermissionBanner()
            else {
                viewModel.valueLiveData.observe(viewLifecycleOwner) {
                    showNotificationPermissionBanner()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * Inflates the layout and builds DashboardState from a database helper, a request sender and
     * the ServicePrefs and UserPrefs files. The request sender reports to the state, and the state
     * gets this fragment as its view. The state must exist before onActivityCreated and onResume,
     * since both read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DashboardBinding.inflate(layoutInflater, container, false)

        val databaseAccessor = DatabaseAccessor(
            requireRootActivity().applicationContext
        )
        val requestSender = RequestSender(
            requireRootActivity().applicationContext
        )
        val servicePrefs =
            requireRootActivity().getSharedPreferences(
                "ServicePrefs",
                0
            )
        val userPrefs =
            requireRootActivity().getSharedPreferences(
                "UserPrefs",
                0
            )
        val state =
            DashboardState(
                databaseAccessor,
                requestSender,
                servicePrefs,
                userPrefs
            )
        requestSender.callback = state
        dashboardState = state

        dashboardState?.view = this

        // Compose content for the banner: the organisation sheet plus the auto tracking sheet from
        // renderContent, which recomposes when gpsRequested changes.
        mBinding.trackingBanner.setContent {
            SharedUI.ShowOrganizationSheet()
            renderContent()
        }

        (mBinding.root.parent as? ViewGroup)?.removeView(
            mBinding.root
        )

        // Just above, the root is detached from any existing parent, because a view may have only
        // one parent when the fragment manager attaches it.
        return mBinding.root
    }

    /**
     * Hides the refresh card when the fragment pauses, so it is not left showing.
     */
    override fun onPause() {
        super.onPause()
        getHomeFragment().getRefreshView().visibility = View.GONE
    }

    /**
     * The first resume refreshes everything. Later resumes redraw from savedState, which is then
     * cleared so a stale bundle is not reused. With savedState null, restoreState relies on the
     * in-memory flags alone.
     */
    override fun onResume() {
        super.onResume()
        gpsRequested.value = false
        if (!dashboardRefreshed) refreshDashboard()
        else restoreState(this.savedState)
        savedState = null
    }

    /**
     * The keys written here must match the ones restoreState reads. The bundle is also copied into
     * savedState for onResume.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isUnreportedViewUpdated", unreportedViewUpdated)
        outState.putBoolean("isRecentReportsViewUpdated", recentReportsViewUpdated)
        outState.putBoolean("isOngoingTripsViewUpdated", ongoingTripsViewUpdated)
        outState.putBoolean("isSpendingOverviewUpdated", spendingOverviewUpdated)
        outState.putBoolean(
            "isUnreportedDataAvailable",
            (dashboardState?.isUnreportedDataAvailable ?: false)
        )
        outState.putBoolean(
            "isRecentReportsDataAvailable",
            (dashboardState?.isRecentReportsDataAvailable ?: false)
        )
        outState.putBoolean("isOngoingTripDataAvailable", ((dashboardState?.isOngoingTripDataAvailable) ?: false))
        outState.putBoolean(
            "isSpendingOverviewDataAvailable",
            (dashboardState?.isSpendingOverviewDataAvailable ?: false)
        )
        outState.putBoolean("isDashboardRefreshed", dashboardRefreshed)
        outState.putInt("spentPercent", spentPercent)
        savedState = Bundle().also { it.putAll(outState) }
    }

    /**
     * Adapts an ActionFunction to LiveData's Observer. Equality and hashCode follow the wrapped
     * function, so two wrappers of one function count as the same observer, for example in
     * removeObserver.
     */
    class LiveDataObserver(private val function: ActionFunction) :
        Observer<Any?>, FunctionAdapter {
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                    function == other.functionDelegate
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        /**
         * Exposes the wrapped function so that equals can compare two adapters by it.
         */
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(it: Any?) {
            function.invoke(it)
        }
    }

    /**
     * Invokes the MultiActionLambda and casts the result; it must return a ViewModelStoreOwner, or
     * the cast throws.
     */
    class ViewModelStoreProvider(private val s: MultiActionLambda) : Function0<ViewModelStoreOwner> {

        override fun invoke(): ViewModelStoreOwner {
            return s.invoke() as ViewModelStoreOwner
        }
    }

    /**
     * Reads the store from the lazy owner, so the owner is resolved only on first use.
     */
    class ViewModelStoreLookup(private val s: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

        override fun invoke(): ViewModelStore {
            return s.value.viewModelStore
        }
    }

    /**
     * Supplies creation extras from the lazy owner's default factory when it has one.
     */
    class CreationExtrasLookup(private val s: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

        override fun invoke(): CreationExtras {
            // Owners without a default factory fall back to CreationExtras.Empty.
            return (s.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
