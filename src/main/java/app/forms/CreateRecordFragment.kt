package app.forms

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBindings
import app.attachment.AttachmentController
import app.attachment.AttachmentDetailsCallback
import app.binding.ToolbarBinding
import app.common.DialogHelper
import app.common.ExpenseUtil
import app.dratania.DispatchClickListener
import app.expense.attachment.AttachmentPicker
import app.ui3.CustomFieldViewBuilder
import base.BaseFragment
import boofcv.alg.distort.CallbackAdapter
import com.zoho.expense.R
import com.zoho.finance.custommodules.model.CMRecordList
import com.zoho.finance.views.RobotoRegularCheckBox
import finance.network.FinanceVolleyController
import header.HeaderBinding
import requests.RequestOptions
import ui.binding.FormBinding
import ui.binding.UserRowBinding
import views.textViewUtils.RobotoMediumTextView

/**
 * The form that creates, clones or edits one custom module record. The arguments name the module
 * ("module_api_name") and, for an edit or clone, the record ("record_id", "is_clone"); a form opened
 * to hand its values back ("is_direct_return", "row_index") returns them to the calling screen
 * instead of saving. The presenter loads the module's edit page (request 1) and saves (request 2);
 * a saved record is handed to onRecordSaved and a failed request to onRequestFailed.
 */
@Suppress("UNCHECKED_CAST")
class CreateRecordFragment(
    private val onRecordSaved: (Bundle) -> Unit = UnusedBundleLambda() as (Bundle) -> Unit,
    private val onRequestFailed: (Int, String) -> Unit = StringArgLambda() as (Int, String) -> Unit
) : BaseFragment(), ExpenseListCallbacks {

    @JvmField
    var binding: FormBinding? = null

    @JvmField
    var presenter: CustomModuleFormPresenter? = null

    val mPresenter: CustomModuleFormPresenter
        get() = presenter ?: throw UninitializedPropertyAccessException("lateinit property mPresenter has not been initialized")

    @JvmField
    var customFieldsAdapter: CustomFieldViewBuilder? = null

    @JvmField
    var attachmentHandler: AttachmentController? = null

    // The camera's result goes to the crop step, a granted camera permission opens the camera, and
    // the return from the storage settings reopens the file picker.
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this) as ActivityResultCallback<ActivityResult>
    )
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ResultCallbackAdapter(this) as ActivityResultCallback<Map<String, Boolean>>
    )
    private val documentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CallbackAdapter(1, this)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.form, container, false)
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.header_binding)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.header_binding))
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar_binding)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar_binding))
        binding = FormBinding(
            view as? LinearLayout,
            ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.title_view),
            ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view),
            HeaderBinding(headerView),
            ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.subtitle_view),
            ViewBindings.findChildViewById<RobotoRegularCheckBox>(view, R.id.check_box),
            ToolbarBinding.bind(toolbarView),
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.section_one),
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.section_two),
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.section_three)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val recordId = args.getString("record_id")
        val isClone = args.getBoolean("is_clone", false)
        presenter = CustomModuleFormPresenter().apply {
            entity = args.getString("module_api_name")
            this.recordId = recordId
            isNewRecord = recordId.isNullOrEmpty() || isClone
            isEdit = !isNewRecord
            isDirectReturn = args.getBoolean("is_direct_return", false)
            indexInList = args.getInt("row_index", 0)
            volleyController = FinanceVolleyController(
                requireContext().applicationContext,
                UrlBuildFunction(3, this@CreateRecordFragment, CreateRecordFragment::class.java, "constructURL",
                    "constructURL(ILjava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0) as Function3<Int, String, String, String>,
                null
            )
            volleyController.mNetworkCallback = this
            this.view = this@CreateRecordFragment
        }
        attachmentHandler = AttachmentController(this).also { controller ->
            controller.listener = this
            controller.state = AttachmentDetailsCallback().apply {
                volleyController = FinanceVolleyController(
                    requireContext().applicationContext,
                    UrlBuildFunction(3, this@CreateRecordFragment, CreateRecordFragment::class.java, "constructURL",
                        "constructURL(ILjava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0) as Function3<Int, String, String, String>,
                    null
                )
                volleyController.mNetworkCallback = this
            }
            controller.picker = AttachmentPicker(this).apply {
                listener = controller
                cameraLauncher = this@CreateRecordFragment.cameraLauncher
                permissionLauncher = this@CreateRecordFragment.permissionLauncher
                documentLauncher = this@CreateRecordFragment.documentLauncher
            }
        }
        // Back asks before the unsaved form is left.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ScreenActionHandler(0, this@CreateRecordFragment).invoke(this)
            }
        })
        binding?.toolbarBinding?.titleView?.text = args.getString("module_name") ?: ""
        binding?.toolbarBinding?.toolbar?.apply {
            setNavigationOnClickListener { showExitConfirmation() }
            // The save action validates the fields and sends the record (or hands it back).
            val save = ClickActionListener(0, this@CreateRecordFragment)
            menu.add(R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener { save.onClick(this); true }
        }
        // Ticking "share with everyone" hides the per-user section; tapping that section adds a user row.
        binding?.checkBox?.setOnCheckedChangeListener(CheckedVisibilityListener(this))
        binding?.sectionThree?.setOnClickListener(DispatchClickListener(1, this))
        setLoading(true)
        mPresenter.getNetworkController().submitFetch(
            1, recordId ?: "", "", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0
        )
    }

    override fun onDestroyView() {
        presenter?.view = null
        binding = null
        super.onDestroyView()
    }

    /** Adds one row for choosing a user the record is shared with; its remove button takes it out again. */
    fun onClickCreateRecord() {
        val section = binding?.sectionTwo ?: return
        val row = UserRowBinding.bind(layoutInflater.inflate(R.layout.user_row, section, false))
        val names = ArrayList<String>()
        names.add(getString(R.string.select_user))
        mPresenter.users?.forEach { names.add(it.name ?: "") }
        row.userSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, names)
        row.removeButton.setOnClickListener(CancelClickListener(0, this, row))
        section.addView(row.root)
    }

    /** Asks whether to leave the form; yes closes the screen and drops what was entered. */
    fun showExitConfirmation() {
        DialogHelper.showWarningWithoutTitle(
            requireContext(), getString(R.string.zb_common_leavingpagewarning), getString(R.string.yes), getString(R.string.no),
            DialogInterface.OnClickListener { _, _ -> requireActivity().finish() }, null as DialogInterface.OnClickListener?
        ).show()
    }

    /** Builds the module's fields once the edit page has loaded. */
    override fun hideProgress() {
        val fields = presenter?.customFields ?: return
        val section = binding?.sectionOne ?: return
        section.removeAllViews()
        customFieldsAdapter = CustomFieldViewBuilder(fields, requireActivity()).apply {
            mRootView = section
            mCustomFieldCoupler = object : CustomFieldViewBuilder.CustomFieldCoupler {
                override val typeface: Typeface = ExpenseUtil.getBarlowMediumTypeface(requireContext())
            }
            buildFields()
        }
        binding?.subtitleView?.text = mPresenter.moduleName ?: ""
        // No caller puts "module_name" in the arguments: the loaded module's name is the title.
        binding?.toolbarBinding?.titleView?.text = mPresenter.moduleName ?: ""
    }

    override fun setLoading(isLoading: Boolean) {
        binding?.scrollView?.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    /** A saved record opens on its own screen; this form is then closed. */
    override fun showCustomModuleRecords(record: CMRecordList?) {
        val bundle = Bundle()
        bundle.putString("module_api_name", record?.moduleAPIName ?: mPresenter.entity)
        bundle.putString("record_id", record?.module_record_id)
        onRecordSaved(bundle)
        requireActivity().finish()
    }

    override fun showMessage(failureMessage: String?) {
        if (!failureMessage.isNullOrEmpty()) {
            Toast.makeText(requireContext(), failureMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showErrorMessage(status: Int, message: String?) {
        setLoading(false)
        onRequestFailed(status, message ?: "")
    }
}
