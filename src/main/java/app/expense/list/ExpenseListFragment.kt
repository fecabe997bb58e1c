package app.expense.list

import app.picker.FilterSelectionSheet
import activities.AddCategory
import activities.CreateCurrencyActivity
import activities.CreateDepartmentActivity
import activities.CreateRoleActivity
import activities.base.RootActivity
import activities.user.CreateUserActivity
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.purchaserequest.PurchaseRequestDetailsActivity
import activities.report.ReportDetails
import activities.trip.detail.TripDetailsActivity
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import api.ApiController
import app.binding.RecordListBinding
import app.collections.buildFilterList
import app.home.HomeFragment
import main.MainNavigationActivity
import app.common.ExpenseUtil
import app.listeners2.DialogActionClickListener
import app.listeners2.TravelOptionClickListener
import app.network2.NetworkCallback
import com.zoho.expense.R
import common.AppDelegate
import database.ContractUris
import database.DatabaseHelper
import database.ExpenseDatabaseHelper
import departments.Department
import list.`ListFragment$setupDBAndNetworkBroadcast$1`
import list.`ListFragment$setupDBAndNetworkBroadcast$2`
import listeners.ExpenseRecord
import model.ExpenseReport.ExpenseReportDetails
import model.common.FilterModel
import model.purchaserequest.PurchaseRequest
import model.settings.Currency.Currency
import model.settings.ExpenseCategory
import model.settings.users.RolesDetails
import model.settings.users.User
import model.trips.tripDetails.TripDetails
import response.ResponseHolder
import service.ZExpenseService
import util.DetachableResultReceiver

/**
 * The module list (the tree's list.ListFragment, whose receivers are ListFragment$setupDBAndNetworkBroadcast$1/$2):
 * the rows of one entity ("entity") from the local database under the arguments' selection and
 * order; pull to refresh and scrolling to the end have the app's sync service (ZExpenseService) fetch
 * the server's pages into the database (a filter picked on the list goes with them; a filtered list shows the
 * filter table the service writes those pages to), and its change
 * broadcast or a connection coming back reloads the rows; a row opens its details screen. Deleting
 * (apiController) goes straight to the server and fetches the list again. The bar above the rows opens the
 * filter sheet (TravelOptionClickListener 4) and, on an approvals list, the view sheet (DialogActionClickListener 4).
 * Entity 1001 lists the unreported expenses a report's add picks from: a row ticks its box (selectedIds, as
 * ExpenseListAdapter's mode 1001 shows them) and save hands the picked ids back under "expenses".
 */
class ExpenseListFragment : HiltFragment(), NetworkCallback, DetachableResultReceiver.ResultListener,
    FilterSelectionSheet.FilterPickListener {

    @JvmField var listType = 0
    @JvmField var isFilter = false
    @JvmField var filterModel: FilterModel? = null
    /** On the approvals list: all approvals rather than the user's own (the filter sheet's choices follow it). */
    @JvmField var allApprovalsSelected = false
    @JvmField var dialog: AlertDialog? = null
    @JvmField var dbHelper: ExpenseDatabaseHelper? = null
    @JvmField var apiController: ApiController? = null
    lateinit var binding: RecordListBinding

    /** The expenses ticked on the unreported list (entity 1001). */
    @JvmField val selectedIds = ArrayList<String>()
    private val picking get() = listType == 1001

    /** The mileage repository the fragment component injects. */
    lateinit var mileageRepository: mileage.tracking.AutoTrackingPrefs

    /** Screens the list opens for a result; the list reloads when they come back. */
    @JvmField val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { runQuery() }
    @JvmField val listActivityLauncher: ActivityResultLauncher<Intent> = activityLauncher

    /** The same launcher, under the name the notification-settings click reads it by. */
    @JvmField val createActivityLauncher: ActivityResultLauncher<Intent> = activityLauncher

    private val syncReceiver = DetachableResultReceiver(Handler(Looper.getMainLooper())).also { it.setReceiver(this) }
    private val rows = ArrayList<Any>()
    private lateinit var adapter: ArrayAdapter<String>
    private var page = 1
    private var hasMorePages = false
    private var loading = false
    private var dbChangeReceiver: `ListFragment$setupDBAndNetworkBroadcast$1`? = null
    private var networkReceiver: `ListFragment$setupDBAndNetworkBroadcast$2`? = null

    fun activityCallback(): Activity = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecordListBinding.inflate(inflater, container, false)
        val args = arguments ?: Bundle()
        listType = args.getInt("entity", 0)
        when (val title = args.get("title")) {
            is Int -> requireActivity().title = getString(title)
            is String -> requireActivity().title = title
        }
        showOwnToolbar()
        dbHelper = ExpenseDatabaseHelper(requireContext().applicationContext)
        apiController = ApiController(requireContext().applicationContext, this)
        adapter = ArrayAdapter(requireContext(), if (picking) android.R.layout.simple_list_item_multiple_choice
            else android.R.layout.simple_list_item_2, android.R.id.text1, ArrayList())
        binding.listView.adapter = adapter
        if (picking) {
            binding.listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
            setHasOptionsMenu(true)
        }
        binding.listView.setOnItemClickListener { _, _, position, _ -> if (picking) pick(position) else openDetails(rows[position]) }
        // The lists that have filters show the filter bar; the approvals lists also their view (mine or all).
        binding.filterLayout.visibility = if (filterTypes.contains(listType)) View.VISIBLE else View.GONE
        binding.viewButton.visibility = if (listType in setOf(47, 125, 144, 204)) View.VISIBLE else View.GONE
        binding.filterButton.setOnClickListener(TravelOptionClickListener(4, this))
        binding.viewButton.setOnClickListener(DialogActionClickListener(4, this))
        binding.listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // The next page is asked for once the last row shows and the server said it has more.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && hasMorePages && !loading &&
                    ExpenseUtil.isNetworkConnected(requireContext())) {
                    page++
                    fetchPage()
                }
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(this))
        runQuery()
        // A dashboard tile's list ("type" unrpt, unsubmitted, submt) lists under the tile's filter.
        val tileFilter = tileFilter(args.getString("type"))
        if (tileFilter != null) applyFilter(FilterModel(filter_param = tileFilter, isSelected = true), true) else startQuery()
        return binding.root
    }

    /**
     * On the main screen the list covers the home screen and its toolbar: the list's own toolbar shows the title
     * and is the screen's action bar (its up button the main screen's home button) while the list shows.
     */
    private fun showOwnToolbar() {
        val host = activity as? MainNavigationActivity ?: return
        binding.listToolbar.visibility = View.VISIBLE
        host.setSupportActionBar(binding.listToolbar)
        host.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** Leaving the main screen's list gives the action bar back to the home screen's toolbar. */
    override fun onDestroyView() {
        super.onDestroyView()
        val host = activity as? MainNavigationActivity ?: return
        val home = host.supportFragmentManager.findFragmentByTag("homeFragment") as? HomeFragment ?: return
        // A home screen without its view (the list replaced it) sets its toolbar again as its view comes back.
        if (home.view == null) return
        host.setSupportActionBar(home.mBinding.homeScreenToolbar)
        host.supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    override fun onStart() {
        super.onStart()
        setupDBAndNetworkBroadcast()
    }

    override fun onStop() {
        super.onStop()
        dbChangeReceiver?.let { requireActivity().unregisterReceiver(it) }
        networkReceiver?.let { requireActivity().unregisterReceiver(it) }
        dbChangeReceiver = null
        networkReceiver = null
    }

    /** The database's change broadcast reloads the rows; a connection change retries what waits offline. */
    private fun setupDBAndNetworkBroadcast() {
        val activity = requireActivity() as RootActivity
        dbChangeReceiver = `ListFragment$setupDBAndNetworkBroadcast$1`(this).also {
            ListReceiverRegistrar.register(activity, it, IntentFilter("list_dbchanges_broadcast_action"))
        }
        networkReceiver = `ListFragment$setupDBAndNetworkBroadcast$2`(this).also {
            @Suppress("DEPRECATION")
            ListReceiverRegistrarAlt.register(activity, it, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
    }

    /** Reads the rows from the local database and shows them (the empty text when there are none). */
    fun runQuery() {
        if (!::binding.isInitialized) return
        val args = arguments ?: Bundle()
        // Settings' categories (72), users (82), roles (90) and departments (93) lists show the tables the sync service writes their pages to.
        val filterTable = if (isFilter) filterTables[listType]
            else mapOf(72 to ContractUris.ExpenseCategoriesListContract.contentUri, 82 to ContractUris.UsersContract.contentUri,
                90 to ContractUris.UserRolesContract.contentUri, 93 to ContractUris.DepartmentContract.contentUri)[listType]
        val found = if (filterTable != null) readFilteredRows(filterTable, args)
            else dbHelper?.queryEntities(listType, null, args.getString("selection"), args.getStringArray("selectionArgs"),
            args.getString("orderby")) ?: ArrayList<Any>()
        rows.clear()
        found.filterNotNullTo(rows)
        adapter.clear()
        adapter.addAll(rows.map { label(it) })
        if (picking) {
            rows.forEachIndexed { i, row -> binding.listView.setItemChecked(i, (row as? ExpenseRecord)?.expenseId in selectedIds) }
        }
        binding.emptyView.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        binding.filterButton.text = filterModel?.filter_name ?: getString(R.string.ze_status_text)
    }

    /** The lists buildFilterList has filters for. */
    private val filterTypes = setOf(1, 4, 47, 72, 82, 113, 116, 125, 133, 144, 204)

    /** A row of the unreported list ticked or unticked. */
    private fun pick(position: Int) {
        val id = (rows[position] as? ExpenseRecord)?.expenseId ?: return
        if (binding.listView.isItemChecked(position)) {
            if (id !in selectedIds) selectedIds.add(id)
        } else {
            selectedIds.remove(id)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(0, R.id.save, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    /** Save on the unreported list hands the ticked expenses back to the report. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.save) return super.onOptionsItemSelected(item)
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("expenses", selectedIds))
        requireActivity().finish()
        return true
    }

    /**
     * The tables the sync service writes a filtered fetch's pages to (ProviderBatchWriter), by list entity; a filtered
     * list shows these rows, which the service's filtered fetch replaces from its first page.
     */
    private val filterTables = mapOf(1 to ContractUris.ExpensesFilterContract.contentUri, 1001 to ContractUris.ExpensesFilterContract.contentUri,
        4 to ContractUris.ExpenseReportsFilterContract.contentUri, 47 to ContractUris.ExpenseApprovalsFilterContract.contentUri,
        113 to ContractUris.TripsFilterContract.contentUri, 125 to ContractUris.TripsApprovalFilterContract.contentUri)

    /** The filter table's rows under the arguments' selection and order, read as queryEntities reads the list's own table. */
    private fun readFilteredRows(table: android.net.Uri, args: Bundle): ArrayList<Any> {
        val found = ArrayList<Any>()
        requireContext().contentResolver.query(table, null, args.getString("selection"), args.getStringArray("selectionArgs"),
            args.getString("orderby"))?.use { cursor ->
            while (cursor.moveToNext()) {
                found.add(when (listType) {
                    1, 1001 -> ExpenseRecord(cursor, "expense")
                    72 -> ExpenseCategory(cursor)
                    82 -> User(cursor)
                    // A role or department row as ProviderBatchWriter's writeRoles/writeDepartments store it.
                    90 -> RolesDetails().apply {
                        roleId = cursor.getString(cursor.getColumnIndexOrThrow("role_id"))
                        roleName = cursor.getString(cursor.getColumnIndexOrThrow("role_name"))
                        roleDispName = cursor.getString(cursor.getColumnIndexOrThrow("role_disp_name"))
                    }
                    93 -> Department().apply {
                        deptId = cursor.getString(cursor.getColumnIndexOrThrow("dept_id"))
                        name = cursor.getString(cursor.getColumnIndexOrThrow("dept_name"))
                        deptCode = cursor.getString(cursor.getColumnIndexOrThrow("dept_code"))
                        description = cursor.getString(cursor.getColumnIndexOrThrow("description"))
                        deptHeadId = cursor.getString(cursor.getColumnIndexOrThrow("dept_head_id"))
                        deptHeadName = cursor.getString(cursor.getColumnIndexOrThrow("dept_head_name"))
                    }
                    4, 47 -> ExpenseReportDetails(listType, cursor)
                    else -> TripDetails(listType, cursor)
                })
            }
        }
        return found
    }

    /** Fetches the first page from the server again. */
    fun startQuery() {
        page = 1
        fetchPage()
    }

    /**
     * The filter a dashboard tile's "type" stands for (the sync service's default filter of the list with the
     * tile's status): unreported expenses; the reports still open to changes (the unsubmitted ones, as the
     * expense details ask for them); submitted reports; the approvals submitted to the user.
     */
    private fun tileFilter(type: String?): String? = when (type) {
        "unrpt" -> "Status.Unreported"
        "unsubmitted" -> "Type.Report,Status.ModifiableReports"
        "submt" -> if (listType == 4) "Type.Report,Status.Submitted" else "Type.MyApproval,Status.Submitted"
        else -> null
    }

    fun fetchUnreportedExpenses() {
        applyFilter(FilterModel(filter_param = "Status.Unreported", isSelected = true), true)
    }

    /** Lists under the picked filter from the first page; a null filter lists everything. */
    fun applyFilter(filter: FilterModel?, refresh: Boolean) {
        filterModel = filter
        isFilter = filter != null
        if (refresh) startQuery()
        runQuery()
    }

    /** A filter picked on the filter sheet lists under it from the first page. */
    override fun onFilterSelected(entityId: Int, filter: FilterModel) {
        // The view sheet (1004): its second choice lists all approvals, whose filters differ from the user's own.
        if (entityId == 1004) {
            allApprovalsSelected = filter.id == 1
            applyFilter(null, true)
        } else {
            applyFilter(filter, true)
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        if (::binding.isInitialized) {
            binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /** Asks the sync service for the current page of the list's entity, under the picked filter. */
    private fun fetchPage() {
        if (!ExpenseUtil.isNetworkConnected(requireContext())) {
            binding.swipeRefreshLayout.isRefreshing = false
            return
        }
        loading = true
        // The expense writer adds a filtered page to what the filter table holds: a new filtered list starts it empty.
        if (isFilter && (listType == 1 || picking) && page == 1) {
            DatabaseHelper(requireContext().applicationContext as AppDelegate).deleteExpenses("", false, true)
        }
        val intent = Intent(requireContext(), ZExpenseService::class.java)
        intent.putExtra("entity", listType)
        intent.putExtra("page", page)
        filterModel?.filter_param?.let {
            intent.putExtra("isFilter", true)
            intent.putExtra("filter", it)
        }
        intent.putExtra("com.zoho.expense.extra.STATUS_RECEIVER", syncReceiver)
        requireContext().startService(intent)
    }

    /** The sync service's answer: 1 running, 3 done (the page context tells whether more pages wait), 2 failed. */
    override fun onTaskResult(resultCode: Int, resultData: Bundle) {
        if (resultCode == 1 || !isAdded) return
        loading = false
        binding.swipeRefreshLayout.isRefreshing = false
        if (resultCode == 3) {
            hasMorePages = readHasMorePages()
            runQuery()
        } else {
            (requireActivity() as RootActivity).handleError(resultData.getInt("errorCode"), resultData.getString("errormessage"), "")
        }
    }

    /**
     * The stored page context of this list (the service keeps one row an entity for the organisation;
     * a filtered fetch keeps its own: 11 for expenses, 39 for reports, 48 for report approvals, 114 for trips,
     * 126 for trip approvals).
     */
    private fun readHasMorePages(): Boolean {
        val orgId = dbHelper?.companyId ?: return false
        val pageModule = if (isFilter) mapOf(1 to 11, 1001 to 11, 4 to 39, 47 to 48, 113 to 114, 125 to 126)[listType] ?: listType else listType
        requireContext().contentResolver.query(ContractUris.PageContextContract.contentUri, arrayOf("hasmorepage"),
            "companyID=? AND entity=?", arrayOf(orgId, pageModule.toString()), "_id DESC")?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(0) == "true"
        }
        return false
    }

    /** A delete the list sent went through: the list is fetched again. */
    override fun onError(requestId: Int?, error: Any?) {
        if (isAdded) {
            setLoadingVisible(false)
            startQuery()
        }
    }

    /** A failed delete: the host shows the error. */
    override fun onResult(requestId: Int?, data: Any?, tag: String?) {
        if (isAdded) {
            setLoadingVisible(false)
            (data as? ResponseHolder)?.let { (requireActivity() as RootActivity).handleError(it.code, it.message, tag ?: "") }
        }
    }

    private fun label(row: Any): String = when (row) {
        is ExpenseRecord -> listOfNotNull(row.merchantName ?: row.category, row.totalFormatted, row.dateFormatted).joinToString("  ")
        is ExpenseReportDetails -> listOfNotNull(row.report_name, row.total_formatted, row.status_formatted).joinToString("  ")
        is TripDetails -> listOfNotNull(row.tripNumber, row.statusFormatted).joinToString("  ")
        is PurchaseRequest -> listOfNotNull(row.purchaseRequestNumber, row.amountFormatted, row.statusFormatted).joinToString("  ")
        is RolesDetails -> row.roleDispName ?: row.roleName ?: ""
        is Department -> row.deptName ?: ""
        is ExpenseCategory -> row.category_name ?: ""
        is Currency -> listOfNotNull(row.currency_code, row.currency_name).joinToString("  ")
        is User -> listOfNotNull(row.name, row.loginID).joinToString("  ")
        else -> row.toString()
    }

    private fun openDetails(row: Any) {
        val intent = when (row) {
            is ExpenseRecord -> Intent(requireContext(), ExpenseDetailsActivity::class.java).apply {
                putExtra("entity", 1)
                putExtra("entity_id", row.expenseId ?: row.offlineRefId)
                putExtra("isOffline", row.expenseId == null)
            }
            is ExpenseReportDetails -> Intent(requireContext(), ReportDetails::class.java).apply {
                putExtra("entity", listType)
                putExtra("entity_id", row.report_id)
            }
            is TripDetails -> Intent(requireContext(), TripDetailsActivity::class.java).apply {
                putExtra("entity", listType)
                putExtra("entity_id", row.tripId)
            }
            is PurchaseRequest -> Intent(requireContext(), PurchaseRequestDetailsActivity::class.java).apply {
                putExtra("entity", listType)
                putExtra("entity_id", row.purchaseRequestId)
            }
            // A settings list's row opens its form on the item.
            is ExpenseCategory -> Intent(requireContext(), AddCategory::class.java).putExtra("category_object", row)
            is Currency -> Intent(requireContext(), CreateCurrencyActivity::class.java).putExtra("currency", row)
            is User -> Intent(requireContext(), CreateUserActivity::class.java).putExtra("user", row)
            is RolesDetails -> Intent(requireContext(), CreateRoleActivity::class.java).putExtra("role_id", row.roleId)
            is Department -> Intent(requireContext(), CreateDepartmentActivity::class.java).putExtra("dept_details", row)
            else -> return
        }
        intent.putExtra("src", getString(R.string.ga_label_from_list_receipt))
        activityLauncher.launch(intent)
    }
}
