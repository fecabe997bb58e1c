/*
 * Lets the user choose an approver and a start and end date for an out-of-office delegation, then
 * saves it through the view model. onCreate builds the view model with its repository and loads
 * the preferences that setupAutoComplete later reads, so it must run before onViewCreated.
 * onViewCreated binds the autocomplete views, the date pickers, the save button and two observers.
 * delegateDetails is the shared record: it may be seeded from the arguments, the date listeners
 * and setDelegate write into it, and the save button sends it to saveDelegate. A successful save
 * arrives through delegateDetailsData and pops the fragment off the back stack.
 */
package app.ui

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.zoho.expense.R
import com.zoho.finance.views.ZFAutocompleteTextview
import common.AppDelegate
import delegates.api.DelegateRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import app.binding.AddOutOfOfficeApproverBinding
import app.lookup.AutocompleteAdapter
import org.json.JSONObject
import app.common.DialogHelper
import app.common.ExpenseUtil
import api.ApiController
import settings.delegate.model.DelegateDetails
import settings.traveldocuments.view.BaseSettingsActivity
import base.BaseFragment

class AddOutOfOfficeApproverFragment : BaseFragment() {
    lateinit var mBinding: AddOutOfOfficeApproverBinding
    private lateinit var vm: DelegateDetailViewModel
    /**
     * The record being edited; replaced wholesale when the arguments carry one or when the save
     * result arrives.
     */
    @JvmField var delegateDetails = DelegateDetails()
    private lateinit var mPref: SharedPreferences
    /**
     * Gates saving: set by setDelegate, cleared by onCancelSelectionClick, and checked by the save
     * button.
     */
    private var userSelected = false
    lateinit var userAutoComp: ZFAutocompleteTextview
    private lateinit var userInputLayout: TextInputLayout
    private lateinit var cancelAction: ImageButton
    lateinit var leaveWarningDialog: AlertDialog
    /**
     * Each of these six fields reads today's date from a fresh Calendar; they set the position
     * each picker opens at, not the selected dates.
     */
    @JvmField var startDay      = Calendar.getInstance().get(Calendar.DATE)
    @JvmField var startMonth    = Calendar.getInstance().get(Calendar.MONTH)
    @JvmField var startYear     = Calendar.getInstance().get(Calendar.YEAR)
    @JvmField var endDay        = Calendar.getInstance().get(Calendar.DATE)
    @JvmField var endMonth      = Calendar.getInstance().get(Calendar.MONTH)
    @JvmField var endYear       = Calendar.getInstance().get(Calendar.YEAR)
    private var datePicker: DatePickerDialog? = null
    /**
     * Stores the chosen start date twice: "yyyy-MM-dd" is what getStartDateMillis and the max-date
     * bound parse back, and "d MMM yyyy" is shown. monthOfYear is zero-based, as Calendar.set
     * expects.
     */
    val startDateListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        val c = Calendar.getInstance()
        c.set(year, monthOfYear, dayOfMonth)
        delegateDetails.startDate                   = SimpleDateFormat("yyyy-MM-dd").format(c.time)
        delegateDetails.startDateFormatted          = SimpleDateFormat("d MMM yyyy").format(c.time)
        mBinding.emptyText.setText(delegateDetails.startDateFormatted)
    }

    val endDateListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        val c = Calendar.getInstance()
        c.set(year, monthOfYear, dayOfMonth)
        delegateDetails.endDate                     = SimpleDateFormat("yyyy-MM-dd").format(c.time)
        delegateDetails.endDateFormatted            = SimpleDateFormat("d MMM yyyy").format(c.time)
        mBinding.headerText.setText(delegateDetails.endDateFormatted)
    }
    val itemClickListener = object : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            // The adapter's items are JSON objects; getString throws JSONException if "id" or
            // "user_name" is missing.
            val dataObj			= userAutoComp.adapter.getItem(position) as JSONObject
            setDelegate(dataObj.getString("id"), dataObj.getString("user_name"))
        }
    }
    val focusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus:Boolean) {
            // With empty-text filtering enabled in setupAutoComplete, focusing an empty field
            // opens the full suggestion list without typing.
            if(hasFocus) {
                val query   = userAutoComp.text.toString()
                if (TextUtils.isEmpty(query)) {
                    userAutoComp.showDropDown()
                }
            }
        }
    }
    /**
     * Returns the stored start date as epoch milliseconds at local midnight, or the current time
     * when no start date is set, so the end picker cannot go before today.
     */
    fun getStartDateMillis(): Long {
        return if (delegateDetails.startDate != null) {
            val startDate               = delegateDetails.startDate
            if (startDate != null) SimpleDateFormat("yyyy-MM-dd").parse(startDate).time else 0L
        } else {
            val cal                     = Calendar.getInstance()
            cal.get(Calendar.YEAR)
            cal.get(Calendar.MONTH)
            cal.get(Calendar.DAY_OF_MONTH)
            cal.timeInMillis
        }
    }

    /**
     * Locks the field on a chosen user: it clears any error, stores id and name, and disables the
     * input so the text can't drift from the stored id until the cancel button reopens it.
     */
    fun setDelegate(id: String?, name: String?) {
        userInputLayout.error       = null
        userInputLayout.isErrorEnabled = false
        userSelected                = true
        mBinding.helper.cancelButton.visibility = View.VISIBLE
        delegateDetails.delegateUserId = id
        delegateDetails.delegateUserName = name
        userAutoComp.isAdapterEmpty = false
        userAutoComp.error          = null
        userAutoComp.setText(name)
        userAutoComp.isEnabled      = false
    }
    /**
     * Requires mPref (set in onCreate) and the bound views (set in onViewCreated). With threshold
     * 1, suggestions are queried from the first typed character. If
     * restrict_approval_delegation_to_same_role is true, params becomes
     * "&permission=approve&user_group=same_role"; otherwise only approvers are requested.
     */
    fun setupAutoComplete() {
        userAutoComp.threshold      = 1
        val isPrefix                = getPref().getBoolean("is_prefix", false)
        // Falls back to "eu" when no prefix is stored.
        val dc_prefix				= getPref().getString("dc_prefix", "eu")
        val base_domain             = getPref().getString("dc_basedomain", "")
        val sameRolePref            = getPref().getBoolean("restrict_approval_delegation_to_same_role", false)
        val params                  = if (sameRolePref) "&permission=approve&user_group=same_role" else "&permission=approve"
        val autoCompleteURL         = ExpenseUtil.buildApiUrl("autocomplete/users", params, base_domain, dc_prefix, isPrefix)
        val adapter = AutocompleteAdapter(requireContext(), autoCompleteURL, 1, userInputLayout)
        userAutoComp.setAdapter(adapter)
        userAutoComp.setLoadingIndicator(mBinding.helper.progressBar)
        userAutoComp.setTextInputLayout(userInputLayout)
        userAutoComp.setEmptyTextFiltering(true)
        userAutoComp.setOnItemClickListener(itemClickListener)
        userAutoComp.setOnFocusChangeListener(focusChangeListener)
        userAutoComp.hint = resources.getString(R.string.ze_android_autocomp_select, getString(R.string.ze_user))
    }
    /**
     * Undoes setDelegate: the view passed in is the cancel button, which hides itself. The id and
     * name become empty strings rather than null. isAdapterEmpty is true when there is no adapter
     * or it has no items.
     */
    fun onCancelSelectionClick(view: View) {
        view.visibility             = View.GONE
        userInputLayout.error       = null
        userInputLayout.isErrorEnabled  = false
        userSelected                = false
        delegateDetails.delegateUserId  = ""
        delegateDetails.delegateUserName = ""
        if (userAutoComp.adapter != null && userAutoComp.adapter?.isEmpty == true)
            userAutoComp.isAdapterEmpty = true
        else if(userAutoComp.adapter == null)
            userAutoComp.isAdapterEmpty = true
        else
            userAutoComp.isAdapterEmpty = false
        userAutoComp.isEnabled      = true
        userAutoComp.setText("")
    }

    /**
     * The view model gets its data source here, before onCreateView binds it to the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm                          = getViewModel(DelegateDetailViewModel::class.java)
        vm.dataSource               = DelegateRepository.Companion.getInstance(ApiController(AppDelegate.getInstance()))
        mPref                       = requireContext().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes any items other menus added, so this screen's toolbar shows none.
        menu.clear()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates only once. When the fragment comes back from the back stack, the same view and
        // binding are reused, so entered values survive.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.add_out_of_office_approver, container, false)
            mBinding =  AddOutOfOfficeApproverBinding.bind(rootView!!)
            mBinding.viewModel 		= vm
        }
        return mBinding.root
    }

    /**
     * Up navigation asks for confirmation, and only the positive button leaves. The call still
     * falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                leaveWarningDialog= DialogHelper.showWarningWithoutTitle(requireContext(), resources.getString(R.string.zb_common_leavingpagewarning),  requireResources().getString(R.string.zohoinvoice_android_common_yes),requireResources().getString(R.string.zohoinvoice_android_common_no), DialogInterface.OnClickListener { warningDialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        parentFragmentManager.popBackStack()
                    }
                }, null)
                leaveWarningDialog.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(mBinding.holidayDelegateToolbar, R.string.ze_add_out_of_office_approver)
        userAutoComp                = mBinding.helper.autocompleteInput
        userInputLayout             = mBinding.helper.inputLayout
        cancelAction                = mBinding.helper.cancelButton
        userAutoComp.textSize     = 16.0f
        userAutoComp.setHintTextColor(resources.getColor(R.color.gray_hint_color))
        userInputLayout.setPadding(0,0,0,0)
        setHasOptionsMenu(true)
        // Tied to the view lifecycle, so the back-press callback is removed when the view is
        // destroyed.
        getBaseActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, LeavePageBackCallback(this))
        setupAutoComplete()
        // Any non-empty message is shown by the host activity, which must be a
        // BaseSettingsActivity or the cast throws.
        mBinding.viewModel?.responseData?.observe(viewLifecycleOwner) {
            if(!TextUtils.isEmpty(it.message))
                (activity as BaseSettingsActivity).showError(it.code, it.message, "")
        }
        mBinding.viewModel?.delegateDetailsData?.observe(viewLifecycleOwner) {
            delegateDetails         = it
            parentFragmentManager.popBackStack()
        }
        mBinding.headerText.setOnClickListener {
            datePicker = DatePickerDialog(requireContext(), endDateListener, endYear, endMonth, endDay)
            // The end date cannot be earlier than the start date; the start picker is likewise
            // bounded by the end date.
            datePicker?.datePicker?.minDate = getStartDateMillis()
            datePicker?.show()
        }
        mBinding.emptyText.setOnClickListener {
            // The start picker opens at today's date and is capped at the stored end date once one
            // is set.
            datePicker = DatePickerDialog(requireContext(), startDateListener, startYear, startMonth, startDay)
            delegateDetails.endDate?.let { endDate ->
                if (endDate.isNotEmpty())
                    datePicker?.datePicker?.maxDate = SimpleDateFormat("yyyy-MM-dd").parse(endDate).time
            }
            datePicker?.show()
        }
        // Only the user choice is checked before saving; the dates are sent as they are.
        mBinding.statusText.setOnClickListener {
            if (!userSelected) {
                userInputLayout.error = resources.getString(R.string.ze_android_autocomp_select, getString(R.string.ze_user))
            } else {
                mBinding.viewModel?.saveDelegate(delegateDetails)
            }
        }
        cancelAction.setOnClickListener {
            onCancelSelectionClick(it)
        }
        val themeColor 				        = ExpenseUtil.getThemeColor(getBaseActivity())
        ExpenseUtil.tintToolbarIcons(mBinding.holidayDelegateToolbar, themeColor)
        mBinding.progressBar.indeterminateTintList = ColorStateList.valueOf(themeColor)
        mBinding.helper.progressBar.indeterminateTintList= ColorStateList.valueOf(themeColor)
        // mutate keeps the tint from spreading to other views that share the same background
        // drawable.
        mBinding.statusText.background.mutate().setTint(themeColor)
        // An argument record means an existing delegation is being edited. The user field is
        // locked only when that record has a user name; otherwise it stays editable.
        if(arguments?.getSerializable("delegateDetails") != null) {
            val delgateDetails_     = arguments?.getSerializable("delegateDetails") as DelegateDetails
            delegateDetails         = delgateDetails_
            if(!TextUtils.isEmpty(delgateDetails_.delegateUserName))
                setDelegate(delgateDetails_.delegateUserId, delgateDetails_.delegateUserName)
            mBinding.emptyText.setText(delgateDetails_.startDateFormatted)
            mBinding.headerText.setText( delgateDetails_.endDateFormatted)
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns mPref.
     */
    fun getPref(): SharedPreferences {
        return mPref
    }
}
