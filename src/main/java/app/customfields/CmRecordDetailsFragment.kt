/*
 * Shows one custom-module record as a details screen with tabs. `onViewCreated` builds a
 * `CustomRecordPresenter` from the arguments or the saved state, binds it to this view and starts
 * a fetch. The `loadDetails` callback then rebuilds the `ViewPager2` tabs from
 * `presenter.moduleRecord` and wires the record's actions to the header, filter and overflow
 * buttons. Every action goes through `handleTransactionAction` to a callback supplied by the host.
 * Form actions also get a launcher, and its result either reloads the host or redraws the tabs.
 * The fragment runs either embedded, where the host feeds arguments through LiveData and handles
 * reloads, or standalone, where back finishes the activity.
 */
package app.customfields

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import ui.tabs.TabPagerAdapter
import app.ui3.ZennonixTracker
import base.BaseFragment
import ui.binding.MainBinding
import commenthistory.CommentHistoryFragment
import app.comments.CommentsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.model.DetailActions
import com.zoho.finance.custommodules.model.CMRecordHashDetails
import views.textViewUtils.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularCheckBox
import views.textViewUtils.RobotoRegularTextView
import finance.network.FinanceVolleyController
import progress.ProgressBarBinding
import app.expense.list.TabTitleAndResultListener
import app.binding.ToolbarBinding
import utils.DialogUtils
import utils.PdfPrintAdapter
import utils.ApiUrlBuilder
import java.io.File
import org.json.JSONObject

class CmRecordDetailsFragment : BaseFragment, CmRecordDetailsView {
    /**
     * When true, the toolbar gets no back icon, argument updates are observed from
     * `argumentsLiveData`, and `handleBack` resets the screen instead of finishing the activity.
     */
    var isEmbedded = false

    /**
     * Slot 0 drives the header button, slot 1 the filter button, and slots 2 onward the overflow
     * menu. The list is saved in `onSaveInstanceState` and restored in `onViewCreated`.
     */
    private var actions : ArrayList<DetailActions> = ArrayList()

    /**
     * Assigned in `onViewCreated`, so any method that reads it before the view exists would throw
     * on the uninitialized lateinit.
     */
    lateinit var presenter: CustomRecordPresenter


    /**
     * On every page switch, asks the comments tab to animate its add-comment layout, which only
     * happens when the newly selected page is that tab.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateCommentsFragment(true)
        }
    }

    private var binding : MainBinding? = null

    private var pagerAdapter : TabPagerAdapter? = null

    /**
     * Host callback that runs an action id. The launcher argument is non-null only for form
     * actions whose result this fragment must receive.
     */
    private var actionsRequestListener: (String, ActivityResultLauncher<Intent>?) -> Unit = { _, _ -> }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val formLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), FormResultCallback())

    private val actionResultLauncher = registerForActivityResult(RequestPermission()) { isGranted ->
        if (isGranted) {
            presenter.action = "download"
            presenter.fetchRecordDetails()
        } else {
            showMessage(getString(R.string.zohoinvoice_android_permission_denied_message))
        }
    }

    private val showResultLauncher = registerForActivityResult(StartActivityForResult()){
        result: ActivityResult? ->
        if(result?.resultCode == 0) {
            val actionResultMessage = result.data?.getStringExtra("result")
            showResult(actionResultMessage)
        }
    }

    private var allowedTransactions : ArrayList<String> = ArrayList()
    private var hideComments = false
    /**
     * Observed only when embedded. Each new Bundle is re-read by the presenter without saved
     * state.
     */
    private var argumentsLiveData: MutableLiveData<Bundle>? = null
    private var onReload = { }
    private var onViewTransaction = { _: String, _: String -> }
    private var onShowCommentDetail = { _: String? -> }
    private var onApiNetworkError = { errorCode: Int, message: String -> }
    /**
     * The defaults are no-ops and an empty action list. A fragment built with the no-arg
     * constructor keeps them, so its actions come only from saved state.
     */
    private var getActionsForRecord = { _: CMRecordHashDetails -> arrayListOf<DetailActions>() }

    /**
     * Stores the host's callbacks and flags. Nothing here touches views or the presenter, since
     * neither exists before `onViewCreated`.
     */
    constructor(isEmbedded: Boolean, arguments: MutableLiveData<Bundle>?, onReload: () -> Unit, allowedTransactions: ArrayList<String>,
                onViewTransaction: (String, String) -> Unit, onShowCommentDetail: (String?) -> Unit,
                onApiNetworkError: (Int, String) -> Unit, getActionsForRecord: (CMRecordHashDetails) -> ArrayList<DetailActions>,
                hideComments: Boolean, onActionSelected: (String, ActivityResultLauncher<Intent>?) -> Unit) : super() {
        this.isEmbedded = isEmbedded
        this.argumentsLiveData = arguments

        this.onReload = onReload
        this.allowedTransactions = allowedTransactions
        this.onViewTransaction = onViewTransaction
        this.onShowCommentDetail = onShowCommentDetail
        this.onApiNetworkError = onApiNetworkError

        this.getActionsForRecord = getActionsForRecord

        this.hideComments = hideComments
        this.actionsRequestListener = onActionSelected
    }

    constructor() : super()

    /**
     * Runs after the presenter holds a record. It builds the tab list, reuses or creates the tab
     * fragments, rebinds the pager and the tab titles, then shows the content and the record's
     * actions.
     */
    override fun loadDetails() {
        val tabs = arrayListOf<Triple<String, String, Bundle>>()

        val tDetails = getString(R.string.zf_core_details)
        var args = Bundle()
        args.putSerializable("details", presenter.moduleRecord)
        args.putBoolean("is_approval_enabled", presenter.isApprovalEnabled)
        args.putString("created_date", presenter.moduleRecordHash?.createdTime)
        val taDetails = Triple("transaction_more_details", tDetails, args)

        tabs.add(taDetails)

        // The comments tab is added only when the record has at least one comment and the host has
        // not hidden comments. For example, zero comments gives a single details tab.
        val comments = presenter.moduleRecord?.comments
        if (!comments.isNullOrEmpty() && !hideComments) {
            val tHistory = getString(R.string.zf_core_common_comments_and_history)
            args = Bundle()

            val moduleRecord = presenter.moduleRecord

            args.putSerializable("comments", moduleRecord?.comments)
            args.putString("entity_id", moduleRecord?.module_record_id)
            args.putString("prefix_string", moduleRecord?.module_api_name)
            args.putBoolean("can_add_comment", true)

            val taHistory = Triple("comments_and_history", tHistory, args)

            tabs.add(taHistory)
        }

        // The adapter is kept across reloads, so its existing fragments can be matched by key and
        // reused.
        if (pagerAdapter == null) {
            pagerAdapter = TabPagerAdapter(this)
        }

        pagerAdapter?.host = this

        val tabLayout = binding?.tabLayout

        val viewPager = binding?.pager


        pagerAdapter?.apply {
            val titlesToAdd = ArrayList<String>()
            val fragmentsToAdd = ArrayList<Fragment>()
            val titleStringsToAdd = ArrayList<String>()
            for (tab in tabs) {
                val title = tab.first
                val titleString = tab.second
                val args = tab.third
                var existingFragment: Fragment? = null
                // A tab key already present in the adapter points to its old fragment by index. A
                // missing key leaves `existingFragment` null, and a new fragment is built.
                if (titles.contains(title)) {
                    existingFragment = fragments.getOrNull(titles.indexOf(title))
                }
                // A fragment whose state is already saved can no longer take new arguments, so it
                // is replaced like a missing one. Otherwise it is kept and only its arguments are
                // refreshed.
                if (existingFragment == null || existingFragment.isStateSaved) {
                    val fragment: Fragment? = host?.let {
                        when (title) {
                            "transaction_more_details" -> {
                                CMRecordMoreDetailsFragment(it.onApiNetworkError)
                            }
                            "history" -> {
                                val comments = it.presenter.moduleRecord?.comments
                                CommentHistoryFragment().apply {
                                    val args = Bundle()
                                    args.putSerializable("comment_list", comments)
                                    arguments = args
                                }
                            }
                            "comments_and_history" -> {
                                CommentsFragment(it.allowedTransactions, it.onViewTransaction,
                                    it.onShowCommentDetail, it.onApiNetworkError)
                            }
                            else -> null
                        }
                    }
                    // An unknown key yields null, so that tab is silently left out of all three
                    // lists, which keeps them the same length.
                    fragment?.let {
                        it.arguments = args
                        fragmentsToAdd.add(it)
                        titlesToAdd.add(title)
                        titleStringsToAdd.add(titleString)
                    }
                } else {
                    existingFragment.arguments = args
                    fragmentsToAdd.add(existingFragment)
                    titlesToAdd.add(title)
                    titleStringsToAdd.add(titleString)
                }
            }
            // The new lists replace the old ones completely. A tab missing from this load, such as
            // comments after they are hidden, is dropped.
            fragments = fragmentsToAdd
            titles = titlesToAdd
            viewPager?.adapter = this
            // Unregistering first keeps repeated `loadDetails` calls from stacking duplicate page
            // callbacks on the same pager.
            viewPager?.unregisterOnPageChangeCallback(pageChangeListener)
            viewPager?.registerOnPageChangeCallback(pageChangeListener)
            // Fixed id for the pager's internal RecyclerView
            viewPager?.let {
                for (i in 0 until it.childCount) {
                    val view = it.getChildAt(i)
                    if (view is RecyclerView) {
                        view.id = 99999999
                        break
                    }
                }
            }
            // A `TabLayoutMediator` cannot be attached twice and fixes its tab titles when it is
            // built. So the old one is detached and a new one is built over the current titles.
            if (tabLayout != null && viewPager != null) {
                tabLayoutMediator?.detach()
                val tabTitleAndResultListener = TabTitleAndResultListener(titleStringsToAdd)
                tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager, tabTitleAndResultListener)
                tabLayoutMediator?.attach()
            }
            // If the adapter refresh throws, the tab titles are joined with no separator into a
            // "details" property and reported as a non-fatal when the delegate allows. For
            // example, "Details" and "Comments" give "DetailsComments".
            try {
                notifyDataSetChanged()
            } catch (e: Exception) {
                val sBuilder = StringBuilder()
                for (title in titleStringsToAdd) {
                    sBuilder.append(title)
                }
                val hashDetails = sBuilder.toString()
                val props = JSONObject()
                props.put("details", hashDetails)
                try {
                    val delegate = BaseAppDelegate.getInstance()
                    if (delegate != null && delegate.isZennonixEnabled) {
                        ZennonixNonFatals.a(e, props)
                    }
                } catch (e2: Exception) {
                    e2.message
                    BaseAppDelegate.getInstance()
                }
            }
        }

        // Runs without animation, so a reused comments tab settles its add-comment layout without
        // a transition.
        updateCommentsFragment(false)

        // With one fragment there is nothing to switch between, so the tab strip is hidden. Two
        // tabs show it. `setLoadingState` below leaves the tab strip alone when not loading, so
        // this choice stands.
        pagerAdapter?.let {
            if (it.fragments.size == 1) {
                binding?.tabLayout?.visibility = View.GONE
            } else {
                binding?.tabLayout?.visibility = View.VISIBLE
            }
        }

        setLoadingState(false, true)
        binding?.toolbarBinding?.titleView?.text = presenter.moduleRecord?.module_name

        // A missing record hash is replaced by an empty `CMRecordHashDetails`. An empty result
        // keeps the previous actions, for example those restored from saved state.
        val recordActions = getActionsForRecord.invoke(presenter.moduleRecordHash ?: CMRecordHashDetails())
        if (recordActions.isNotEmpty()) {
            actions = recordActions
        }

        // The header button appears only when action 0 has a non-empty name, and clicking it runs
        // that action's id through `handleTransactionAction`.
        val header = actions.getOrNull(0)
        if (!TextUtils.isEmpty(header?.actionName)) {
            val headerTitle = header?.actionName ?: ""
            binding?.titleView?.text = headerTitle
            binding?.headerBinding?.visibility = View.VISIBLE
            binding?.menuButton?.setImageResource(header?.actionIcon ?: -1)
            binding?.headerBinding?.setOnClickListener { handleTransactionAction(header?.actionId ?: "") }
        }

        // The filter slot works the same way for action 1.
        val filterAction = actions.getOrNull(1)
        if (!TextUtils.isEmpty(filterAction?.actionName)) {
            val filter = filterAction?.actionName ?: ""
            binding?.countView?.text = filter
            binding?.filterContainer?.visibility = View.VISIBLE
            binding?.searchButton?.setImageResource(filterAction?.actionIcon ?: -1)
            binding?.filterContainer?.setOnClickListener {
                handleTransactionAction(filterAction?.actionId ?: "")
            }
        }
        // Every action after the first two goes to the overflow menu. For example, 5 actions give
        // 3 overflow entries, while 2 or fewer hide the more button.
        val overflowActions: List<DetailActions> =
            if (actions.size > 2) actions.subList(2, actions.size) else emptyList()
        if (overflowActions.isNotEmpty()) {
            binding?.moreButton?.apply {
                visibility = View.VISIBLE
                setOnClickListener(ActionsMenuClickListener(this@CmRecordDetailsFragment, overflowActions))

            }
        } else {
            binding?.moreButton?.visibility = View.GONE
        }
    }

    /**
     * Shows a dismissible dialog with the title "execution result" for a non-blank message. A null
     * or blank message shows nothing.
     */
    fun showResult(result: String?) {
        if (!result.isNullOrBlank()) {
            val context = hostActivity()
            val title = getString(R.string.zf_core_execution_result)
            val clickListener = DialogInterface.OnClickListener { d, _ -> d.dismiss() }
            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            builder.setMessage(result)
            val dialog = builder.create()
            dialog.setCancelable(true)
            val positiveText = context.getString(R.string.mileage_tracking_snackbar_action)
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveText, clickListener)
            dialog.setOnDismissListener(null)
            // Any exception from `show()` is caught, so a failed dialog does not crash the screen.
            try {
                dialog.show()
            } catch (e: Exception) {
                BaseAppDelegate.getInstance()
            }
        }
    }

    /**
     * Embedded, it puts the record name back in the toolbar, tells the host to reload, drops
     * "record_id" from the arguments and shows the empty state. Standalone, it finishes the host
     * activity.
     */
    override fun handleBack() {
        if (isEmbedded) {
            updateToolbar()
            onReload.invoke()

            try {
                // Removing "record_id" means a later read of these arguments does not reopen the
                // same record. A failure is reported as a non-fatal when the delegate allows,
                // rather than rethrown.
                arguments?.remove("record_id")
            } catch (e: Exception) {
                val delegate = BaseAppDelegate.getInstance()
                if (delegate != null && delegate.isZennonixEnabled) {
                    ZennonixNonFatals.a(e, null)
                }
            }

            // With no result, `setLoadingState` hides the progress bar and shows the empty view,
            // and the pager stays as it was.
            setLoadingState(isLoading = false, hasResult = false)

        } else {
            hostActivity().finish()
        }
    }

    /** An action the record offers, run as if picked from the action bar. */
    override fun showTransactionAction(attribute: String?) {
        handleTransactionAction(attribute ?: "")
    }

    /** Asks before [action] runs; the host runs it once confirmed. */
    override fun showConfirmation(title: String?, message: String?, action: String?) {
        AlertDialog.Builder(hostActivity())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.zohoinvoice_android_common_ok) { _, _ -> actionsRequestListener.invoke(action ?: "", null) }
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
            .show()
    }

    /**
     * Forwards API errors unchanged to the host's network-error callback.
     */
    override fun onErrorReported(errorCode: Int,  errorMessage: String) {
        onApiNetworkError(errorCode, errorMessage)
    }

    override fun showMessage(message: String) {
        val context = hostActivity()
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only "print_pdf" is handled, and every other action is ignored. A blank file path also does
     * nothing.
     */
    override fun onPrintAction(getPDFPrintCandidate: String?, downloadedFileUri: String?, lastAction: String) {
        when (lastAction) {
            "print_pdf" -> {
                val activity = hostActivity()
                val dataMap = HashMap<String, String>()
                // The local path supplies only the document name. The content itself is taken from
                // `downloadedFileUri`.
                if (!getPDFPrintCandidate.isNullOrBlank()) {
                    val file = File(getPDFPrintCandidate)
                    val uri = Uri.parse(downloadedFileUri)
                    val manufacturer = Build.MANUFACTURER
                    val brand = Build.BRAND
                    // A device reporting "chromium" as both manufacturer and brand prints by
                    // sending the PDF to the cloud print package. Any other device uses the system
                    // `PrintManager`.
                    if (manufacturer == "chromium" && brand == "chromium") {
                        val manager = activity.packageManager
                        val packageCloudPrint = "com.google.android.apps.cloudprint"
                        // If the cloud print package is not installed, the user is told printing
                        // is unsupported, the event is tracked as "unsupported", and the method
                        // returns before any intent is sent.
                        try {
                            manager.getPackageInfo(packageCloudPrint, 0)
                        } catch (ignore: PackageManager.NameNotFoundException) {
                            DialogUtils.showMessage(activity, activity.resources.getString(R.string.zf_core_printing_not_supported))
                            ZennonixTracker.trackEventWithProperties("unsupported", "print", dataMap)
                            return
                        }
                        ZennonixTracker.trackEventWithProperties("native_app", "print", dataMap)
                        val documentName = file.name
                        val printIntent = Intent(Intent.ACTION_SEND)
                        printIntent.setPackage("com.google.android.apps.cloudprint")
                        printIntent.type = "application/pdf"
                        printIntent.putExtra(Intent.EXTRA_TITLE, documentName)
                        printIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        activity.startActivity(printIntent)
                    } else {
                        // The tracked event carries an empty property map, and only the event name
                        // tells the two paths apart.
                        ZennonixTracker.trackEventWithProperties("built_in_option", "print", dataMap)
                        val documentName = file.name
                        // A failure to start the system print job shows a long toast and, when the
                        // delegate allows, reports a non-fatal instead of crashing.
                        try {
                            (activity.getSystemService(Context.PRINT_SERVICE) as PrintManager).print(
                                documentName, PdfPrintAdapter(activity, uri, documentName), null)
                        } catch (e : Exception) {
                            Toast.makeText(activity, activity.getString(R.string.zf_core_unable_print_pdf), Toast.LENGTH_LONG).show()
                            val delegate = BaseAppDelegate.getInstance()
                            if (delegate != null && delegate.isZennonixEnabled) {
                                ZennonixNonFatals.a(e, null)
                            }
                        }
                    }
                }
            } else -> {
            }
        }
    }

    /**
     * Routes an action id to the host callback. "delete" first asks for confirmation. "submit",
     * "edit" and "clone" get `formLauncher` so their result comes back to `FormResultCallback`.
     * Any other id, including an empty one, is passed on with no launcher.
     */
    fun handleTransactionAction(actionId: String) {
        val actionRequestListener = actionsRequestListener

        if (actionId == "delete") {
            // The delete callback runs only when the user confirms, and a cancel sends nothing to
            // the host.
            DialogUtils.showConfirmDialog(hostActivity(), getString(R.string.zf_core_deletion_warning), R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel) { _, _ ->
                actionsRequestListener.invoke("delete", null)
            }
        } else if(actionId == "submit" || actionId == "edit" || actionId == "clone") {
            actionRequestListener.invoke(actionId, formLauncher)
        } else {
            actionRequestListener.invoke(actionId, null)
        }
    }

    /**
     * Inflates the layout and builds `MainBinding` by hand. Missing required views throw
     * `NullPointerException` naming their resource, while the optional ones may be null and are
     * passed on as null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cm_record_details_layout, container, false)

        // Required views are checked in layout order; a missing one fails with its resource name
        val addCommentLayout = ViewBindings.findChildViewById<View>(view, R.id.add_comment_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.add_comment_layout))
        // These add-comment children are only checked for presence and are not kept in the
        // binding.
        if (ViewBindings.findChildViewById<ProgressBar>(addCommentLayout, R.id.comment_progressBar) == null) {
            throw NullPointerException("Missing required view with ID: " + addCommentLayout.resources.getResourceName(R.id.comment_progressBar))
        }
        if (ViewBindings.findChildViewById<MultiAutoCompleteTextView>(addCommentLayout, R.id.comments) == null) {
            throw NullPointerException("Missing required view with ID: " + addCommentLayout.resources.getResourceName(R.id.comments))
        }
        if (ViewBindings.findChildViewById<RobotoRegularCheckBox>(addCommentLayout, R.id.display_comment_in_portal) == null) {
            throw NullPointerException("Missing required view with ID: " + addCommentLayout.resources.getResourceName(R.id.display_comment_in_portal))
        }
        val fontToolbar = ViewBindings.findChildViewById<View>(addCommentLayout, R.id.font_toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + addCommentLayout.resources.getResourceName(R.id.font_toolbar))
        if (ViewBindings.findChildViewById<ImageButton>(fontToolbar, R.id.bold_icon) == null) {
            throw NullPointerException("Missing required view with ID: " + fontToolbar.resources.getResourceName(R.id.bold_icon))
        }
        if (ViewBindings.findChildViewById<ImageButton>(fontToolbar, R.id.italics_icon) == null) {
            throw NullPointerException("Missing required view with ID: " + fontToolbar.resources.getResourceName(R.id.italics_icon))
        }
        if (ViewBindings.findChildViewById<ImageButton>(fontToolbar, R.id.underline_icon) == null) {
            throw NullPointerException("Missing required view with ID: " + fontToolbar.resources.getResourceName(R.id.underline_icon))
        }
        if (ViewBindings.findChildViewById<AppCompatImageView>(addCommentLayout, R.id.send_comment_button) == null) {
            throw NullPointerException("Missing required view with ID: " + addCommentLayout.resources.getResourceName(R.id.send_comment_button))
        }
        // Found views that are not checked may be null. Every later use goes through `binding?.`
        // safe calls.
        val bottomLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottom_layout)
        val detailsToolbar = ViewBindings.findChildViewById<View>(view, R.id.details_toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.details_toolbar))
        val toolbarBinding = ToolbarBinding.bind(detailsToolbar)
        val more = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.more)
        val primaryIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.primary_icon)
        val primaryLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.primary_layout)
        val primaryText = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.primary_text)
        val progressBarView = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar))
        val progressBarBinding = ProgressBarBinding.bind(progressBarView)
        // The layout root must be a `CoordinatorLayout`, or this cast throws `ClassCastException`.
        val rootLayout = view as CoordinatorLayout
        val secondaryIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.secondary_icon)
        val secondaryLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.secondary_layout)
        val secondaryText = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.secondary_text)
        val selectListHint = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.select_list_hint)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tab_layout))
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view_pager))

        binding = MainBinding(bottomLayout,
            toolbarBinding,
            more,
            primaryIcon,
            primaryLayout,
            primaryText,
            progressBarBinding,
            rootLayout,
            secondaryIcon,
            secondaryLayout,
            secondaryText,
            selectListHint,
            tabLayout,
            viewPager)
        return rootLayout
    }

    /**
     * Clearing the binding makes later calls that touch views become no-ops. Detaching the view
     * means the presenter no longer holds this fragment once its view is gone.
     */
    override fun onDestroyView() {
        binding = null
        presenter.view = null
        super.onDestroyView()
    }

    /**
     * Saves the record name, the pending action and the current actions list, so a recreated
     * fragment can restore its header and overflow buttons before the fetch finishes.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("record_name", presenter.recordName)

        outState.putString("action", presenter.action)
        outState.putSerializable("actions_list", actions)

        super.onSaveInstanceState(outState)
    }

    /**
     * The order matters here. The presenter must exist and be bound before the toolbar, the
     * LiveData observer or `refreshPresenter` use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        val appContext = hostActivity().applicationContext
        val volleyController = FinanceVolleyController(
            appContext, ::constructURL, ::constructDownloadURL
        )
        hostActivity().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

        // The presenter starts with empty ids and "download" as its action. `readArguments` then
        // fills it from the arguments, or from saved state when present.
        presenter = CustomRecordPresenter().apply {
            recordId = ""
            moduleApiName = ""
            action = "download"
            this.volleyController = volleyController
            // The controller reports network results to this presenter.
            this.volleyController.mNetworkCallback = this
            readArguments(arguments, savedInstanceState)
        }

        // Binding the view before the fetch starts lets the presenter call back into this fragment
        // as soon as results arrive.
        presenter.view = this

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressFinisher(this, !isEmbedded)
        )

        // Only a standalone screen gets a back icon, and tapping it finishes the activity. Menu
        // item 0 animates the comments tab when it is showing, and any other item is left
        // unhandled.
        binding?.toolbarBinding?.toolbar?.apply {
            if(!isEmbedded) {
                setNavigationIcon(R.drawable.ic_zf_core_back)
                setNavigationOnClickListener { hostActivity().finish() }
            }
            setOnMenuItemClickListener {
                when(it.itemId) {
                    0 -> {
                        updateCommentsFragment(true)
                        true
                    } else -> false
                }
            }
        }

        updateMenu()
        updateToolbar()

        // Each new Bundle posted by the host re-reads the arguments. Observing with
        // `viewLifecycleOwner` stops delivery once the view is destroyed.
        if(isEmbedded) {
            argumentsLiveData?.observe(viewLifecycleOwner) {
                presenter.readArguments(it, null)
            }
        }

        // Starts the fetch before the saved actions are restored below. A later `loadDetails`
        // keeps those restored actions only if the host returns none.
        refreshPresenter()

        // On API 33 and newer the actions list is read through `ActionsListArguments`, and on
        // older versions through `getSerializable`. A missing or mistyped list leaves an empty
        // list.
        savedInstanceState?.let {
            val stateActions: ArrayList<DetailActions>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActionsListArguments.getActionsList(it) as? ArrayList<DetailActions>
            } else {
                it.getSerializable("actions_list") as? ArrayList<DetailActions>
            }
            actions = stateActions ?: arrayListOf()
        }

        // The screen view is tracked only when the app delegate exists and has tracking enabled.
        val delegate = BaseAppDelegate.getInstance()
        if (delegate != null && delegate.isZennonixEnabled) {
            ZennonixTracker.trackScreen("cm_record_details")
        }
    }

    /** The URL of a request on the record (1 fetch, 3 delete, 4 approve): the module's record [entityID]. */
    private fun constructURL(apiConstant: Int, entityID: String, additionalParam: String): String =
        ApiUrlBuilder.buildApiUrlWithDefaults(presenter.moduleApiName ?: "", entityID, additionalParam, "", 8)

    /** The URL the record's PDF downloads from (request 2); no other request downloads. */
    private fun constructDownloadURL(apiConstant: Int, name: String, moduleName: String, recordId: String, params: String): String =
        if (apiConstant == 2) ApiUrlBuilder.buildApiUrlWithDefaults(recordId, name, params, "", 8) else ""

    /**
     * Starts a new fetch. The view hears about it through the `CmRecordDetailsView` callbacks.
     */
    fun refreshPresenter() {
        presenter.fetchRecordDetails()
    }

    /**
     * Rebuilds the toolbar menu each time. Item 0 is added only while the pager is visible, so it
     * is absent during loading and in the empty state.
     */
    fun updateMenu() {
        val toolbar = binding?.toolbarBinding?.toolbar
        toolbar?.menu?.clear()
        val viewPager = binding?.pager
        if(viewPager?.visibility == View.VISIBLE) {
            toolbar?.menu?.add(0, 0, 0, getString(R.string.zf_cm_history))?.apply {
                setIcon(R.drawable.ic_cm_detail_history)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
    }

    /**
     * Tells the comments tab, if there is one, whether to animate its add-comment layout. It
     * animates only when `animate` is true and the current page is that tab, and a missing
     * comments tab makes this a no-op.
     */
    private fun updateCommentsFragment(animate: Boolean) {
        pagerAdapter?.apply {
            val currentItem = binding?.pager?.currentItem

            // `indexOf` returns -1 when there is no comments tab, and `getOrNull(-1)` then gives
            // null.
            val existingFragment = fragments.getOrNull(titles.indexOf("comments_and_history"))
            val commentsFragment = if(existingFragment is CommentsFragment) {
                existingFragment
            } else {
                null
            }

            if(commentsFragment != null) {
                // A null current item counts as page 0.
                commentsFragment.animateAddCommentLayout(animate && titles.get(currentItem ?: 0) == "comments_and_history")
            }
        }
    }

    /**
     * Loading hides the tabs, pager and title and shows the progress bar. A result shows the pager
     * and title, while an empty result shows the empty view. Either way the menu is rebuilt to
     * match the pager's visibility.
     */
    override fun setLoadingState(isLoading: Boolean, hasResult: Boolean) {
        if (isLoading) {
            binding?.progressBar?.root?.visibility = View.VISIBLE
            binding?.emptyView?.visibility = View.GONE
            binding?.tabLayout?.visibility = View.GONE
            binding?.pager?.visibility = View.GONE
            binding?.toolbarBinding?.titleView?.visibility = View.GONE
            binding?.rootLayout?.visibility = View.VISIBLE
            updateCommentsFragment(false)
        } else {
            binding?.progressBar?.root?.visibility = View.GONE
            // The tab strip is not shown here. `loadDetails` decides its visibility from the
            // number of tabs.
            if (hasResult) {
                binding?.emptyView?.visibility = View.GONE
                binding?.pager?.visibility = View.VISIBLE
                binding?.toolbarBinding?.titleView?.visibility = View.VISIBLE
                binding?.rootLayout?.visibility = View.VISIBLE
                updateCommentsFragment(true)
            } else {
                // Without a result, the pager and tabs keep whatever visibility they had, and only
                // the empty view is added on top.
                binding?.emptyView?.visibility = View.VISIBLE
            }
        }
        updateMenu()
    }

    fun updateToolbar() {
        binding?.toolbarBinding?.titleView?.text = presenter.recordName
        // `SRC` mode replaces the toolbar background's own colours with the flat colour from this
        // resource.
        binding?.toolbarBinding?.toolbar?.background?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.zf_color_primary_white), PorterDuff.Mode.SRC)
    }

    /**
     * Handles results from the submit, edit and clone forms. Any result other than `RESULT_OK` is
     * ignored.
     */
    private inner class FormResultCallback : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            if (result.resultCode != Activity.RESULT_OK) {
                return
            }

            val data = result.data
            val isDetails1Changed = data?.getBooleanExtra("is_details_changed", false) ?: false
            // A changed record is reloaded by the host. Otherwise only the approval flag is
            // refreshed from the result, and the tabs are redrawn from the data already loaded,
            // without a new fetch.
            if (isDetails1Changed) {
                onReload.invoke()
            } else {
                presenter.isApprovalEnabled = data?.getBooleanExtra("is_approval_enabled", false) ?: false
                loadDetails()
            }
        }
    }
}
