/*
 * Lets the user pick a delegate user, an access type and an end date, then hands the filled
 * DelegateDetails to ApproverDetailsViewModel to save. The user comes from an autocomplete field,
 * and the access type comes from a bottom sheet list whose position indexes both the shown labels
 * and the values sent in delegateDetails, with each choice rebuilding the permission rows. The
 * view model is created in onCreate and bound in onCreateView, so onViewCreated can observe its
 * response, delegate and progress LiveData. A zero response code or any delegate result pops the
 * fragment. Leaving by the toolbar home button or by system back first asks for confirmation.
 */
package app.ui

import android.app.DatePickerDialog
import android.content.Context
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
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.ImageButton
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseFragment
import app.binding.BaseActivityBinding
import app.chat.ChatUtils
import app.common.DialogHelper
import app.common.ExpenseUtil
import app.lookup.AutocompleteAdapter
import api.ApiController
import app.picker.BottomSheetTouchListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.expense.R
import com.zoho.expense.databinding.DelegatePermissionItemBinding
import com.zoho.finance.views.ZFAutocompleteTextview
import common.AppDelegate
import delegates.api.DelegateRepository
import response.ResponseHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import settings.delegate.model.DelegateDetails
import views.textViewUtils.RobotoRegularTextView

class AddDelegateFragment : BaseFragment(), BottomSheetTouchListener.AttachmentActionListener {

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    var datePicker: DatePickerDialog? = null
    lateinit var userAutoComp: ZFAutocompleteTextview
    lateinit var userInputLayout: TextInputLayout
    private lateinit var cancelAction: ImageButton
    @JvmField var dialog: AlertDialog? = null
    /**
     * True only while a user from the autocomplete is attached to delegateDetails. It is set by
     * selectDelegate and cleared by onCancelSelectionClick, and the save button and the focus
     * handler both check it.
     */
    var delegateSelected = false
    lateinit var mBinding: BaseActivityBinding
    private lateinit var vm: ApproverDetailsViewModel

    lateinit var mPref: SharedPreferences

    /** The app's service preferences, as the date listener reads its date format. */
    fun getPrefs(): SharedPreferences = mPref
    @JvmField var delegateDetails = DelegateDetails()
    /**
     * Stays -1 until the access-type row is tapped, which sets 1013. ListArrayAdapter only fills
     * its rows in mode 1013, and the Done button only applies typed text in that mode.
     */
    var listMode = -1
    /**
     * These start at today's date, so the first picker opens on today. PickerDateListener
     * overwrites them, so later pickers reopen on the last chosen date.
     */
    @JvmField var dayOfMonth = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
    @JvmField var month = Calendar.getInstance()[Calendar.MONTH]
    @JvmField var year = Calendar.getInstance()[Calendar.YEAR]


    /**
     * Order must match accessTypeLabels in onViewCreated, because a list position picks both the
     * label shown and the value stored. For example, position 2 shows the third label and stores
     * "submit_and_approve".
     */
    private val accessTypes = arrayListOf("submit", "approve", "submit_and_approve")

    var accessTypeLabels = ArrayList<String>()
    private var submitPermissionLabels = ArrayList<String>()
    private var approvePermissionLabels = ArrayList<String>()

    val dateSetListener = PickerDateListener()
    private val itemClickHandler = ItemClickHandler()
    private val focusChangeListener = FocusChangeHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, which binds vm into the layout. The repository is attached
        // here so addDelegate has it when save is tapped.
        vm = getViewModel(ApproverDetailsViewModel::class.java)
        vm.delegateRepository = DelegateRepository.getInstance(ApiController(AppDelegate.getInstance()))
        // Must be read here, before onViewCreated calls setupAutoComplete, which reads mPref and
        // would fail on an uninitialized lateinit.
        mPref = requireContext().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the fragment returns from the back stack with its view kept, the existing binding
        // is reused and nothing is inflated again. Otherwise the layout is inflated and the view
        // model is bound to it.
        rootView?.let { mBinding.root }
            ?: run {
                rootView = layoutInflater.inflate(R.layout.add_delegate, container, false)
                mBinding = BaseActivityBinding.bind(rootView!!)
                mBinding.viewModel = vm
            }
        return mBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            // Dismissing with the negative button leaves the fragment in place. Only the positive
            // listener pops the back stack.
            dialog = DialogHelper.showWarningWithoutTitle(requireContext(),
                    getString(R.string.zb_common_leavingpagewarning), getString(R.string.zohoinvoice_android_common_yes), getString(R.string.zohoinvoice_android_common_no),
                    View.OnClickListener {
                parentFragmentManager.popBackStack()
            }, null)
            dialog!!.show()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(mBinding.delegateToolbar, R.string.ze_add_delegate)
        // Index order here mirrors accessTypes, so accessTypeLabels[i] always describes
        // accessTypes[i].
        accessTypeLabels = arrayListOf(
                getString(R.string.submit),
                getString(R.string.approve),
                getString(R.string.submit_and_approve))
        submitPermissionLabels = arrayListOf(
                getString(R.string.create_and_submit_expense_reports),
                getString(R.string.create_and_submit_trips),
                getString(R.string.create_and_submit_purchase_requests),
                getString(R.string.record_advances),
                getString(R.string.manage_card_transactions))
        approvePermissionLabels = arrayListOf(
                getString(R.string.approve_expense_reports),
                getString(R.string.approve_trips),
                getString(R.string.approve_purchase_requests),
                getString(R.string.approve_advances))

        userAutoComp = mBinding.userAutocompleteLayout.autocomplete
        userInputLayout = mBinding.userAutocompleteLayout.inputLayout
        cancelAction = mBinding.userAutocompleteLayout.cancelAction

        userAutoComp.setTextSize(16F)
        userAutoComp.setHintTextColor(resources.getColor(R.color.gray_hint_color))
        userInputLayout.setPadding(0, 0, 0, 0)

        setHasOptionsMenu(true)

        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, LeavePageCallback())

        setupAutoComplete()

        // Observers bind to the view lifecycle, so a recreated view registers fresh ones and stale
        // views get no updates.
        mBinding.viewModel?.responseLiveData?.observe(viewLifecycleOwner, ::onResponse)
        mBinding.viewModel?.delegateLiveData?.observe(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
        mBinding.viewModel?.progressLiveData?.observe(viewLifecycleOwner, ::onProgressChanged)

        mBinding.endDate.setOnClickListener(ClickDispatcher2())
        mBinding.saveButton.setOnClickListener(AttendeeClickListener())
        cancelAction.setOnClickListener(ExpenseClickListener())

        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.bottomSheetLayout.bottomSheet)

        bottomSheetBehavior.addBottomSheetCallback(object  : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        mBinding.overlay.visibility = View.VISIBLE
                    }
                    // Both collapsed and hidden go through collapseBottomSheet, so the search text is
                    // cleared and the overlay is removed however the sheet is closed.
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> { collapseBottomSheet() }
                    else -> {}
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        mBinding.bottomSheetLayout.doneButton.setOnClickListener(ExpenseActionClickListener())
        mBinding.overlay.setOnClickListener(ScreenClickListener())
        mBinding.accessTypeLayout.setOnClickListener(ActionClickListener2())

        val colorPrimary = ExpenseUtil.getThemeColor(requireActivity())
        ExpenseUtil.tintToolbarIcons(mBinding.delegateToolbar, colorPrimary)
        mBinding.progressBar.indeterminateTintList = ColorStateList.valueOf(colorPrimary)
        mBinding.userAutocompleteLayout.loadingIndicator.indeterminateTintList = ColorStateList.valueOf(colorPrimary)

        mBinding.saveButton.background.mutate().setTint(colorPrimary)

        // Prefills from a passed DelegateDetails. showPermissions is first called with indexOf,
        // which gives -1 for an unknown or empty access type and then only clears the rows. An
        // empty type then falls back to the first entry, "submit", with its five permission rows.
        if (arguments?.getSerializable("delegateDetails") != null) {
            delegateDetails = arguments?.getSerializable("delegateDetails") as DelegateDetails
            mBinding.accessTypeValue.text = delegateDetails.getAccessTypeFormatted()
            showPermissions(accessTypes.indexOf(delegateDetails.getAccessType()))
            if (TextUtils.isEmpty(delegateDetails.getAccessType())) {
                mBinding.accessTypeValue.text = accessTypeLabels[0]
                delegateDetails.accessType = accessTypes[0]
                showPermissions(0)
            }
            // A stored user name goes through selectDelegate, so delegateSelected becomes true and
            // the field locks just as if the user had picked that name.
            if (!TextUtils.isEmpty(delegateDetails.getDelegateUserName())) {
                selectDelegate(delegateDetails.getDelegateUserId(), delegateDetails.getDelegateUserName())
            }
            mBinding.endDate.text = delegateDetails.getEndDateFormatted()
        }
    }

    fun setupAutoComplete() {
        // With a threshold of 1, suggestions are requested from the first typed character.
        // Together with setEmptyTextFiltering, empty text can also filter.
        userAutoComp.setThreshold(1)
        val isPrefix = mPref.getBoolean("is_prefix", false)
        val dcPrefix = mPref.getString("dc_prefix", "eu")
        val dcBasedomain = mPref.getString("dc_basedomain", "")
        // When the preference is on, the extra query part is appended so only users in the same
        // role are offered. Otherwise nothing is added.
        val filterParam = if (mPref.getBoolean("restrict_approval_delegation_to_same_role", false)) {
                "&user_group=same_role" } else { "" }
        val autocompleteUrl = ExpenseUtil.buildApiUrl("autocomplete/users",
                filterParam, dcBasedomain, dcPrefix, isPrefix)
        val adapter = AutocompleteAdapter(requireContext(),
                autocompleteUrl,
                1, userInputLayout)
        userAutoComp.setAdapter(adapter)
        userAutoComp.setLoadingIndicator(mBinding.userAutocompleteLayout.loadingIndicator)
        userAutoComp.setTextInputLayout(userInputLayout)
        userAutoComp.setEmptyTextFiltering(true)
        userAutoComp.onItemClickListener = itemClickHandler
        userAutoComp.onFocusChangeListener = focusChangeListener
        userAutoComp.hint = resources.getString(R.string.ze_android_autocomp_select, getString(R.string.ze_user))
    }

    /**
     * Locks the field to one user by turning filtering and input off, so the shown name cannot
     * trigger new lookups or be edited. The cancel button is the only way back, through
     * onCancelSelectionClick.
     */
    fun selectDelegate(userId: String?, userName: String?) {
        userInputLayout.error = null
        userInputLayout.isErrorEnabled = false
        delegateSelected = true
        mBinding.userAutocompleteLayout.cancelAction.visibility = View.VISIBLE
        delegateDetails.delegateUserId = userId
        delegateDetails.delegateUserName = userName
        userAutoComp.isFilterEnabled = false
        userAutoComp.error = null
        userAutoComp.setText(userName)
        userAutoComp.isEnabled = false
    }

    private fun onResponse(holder: ResponseHolder) {
        val resultMsg = holder.message
        val resultCode = holder.code
        Toast.makeText(requireContext(), resultMsg, Toast.LENGTH_SHORT).show()
        // Code 0 closes the screen after the toast. Any other code shows the message and leaves
        // the form open for changes.
        if (resultCode == 0) {
            parentFragmentManager.popBackStack()
        }
    }

    private fun onProgressChanged(isLoading: Boolean) {
        mBinding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Save stays disabled while a request runs, so repeated taps cannot send duplicate
        // addDelegate calls.
        mBinding.saveButton.isEnabled = !isLoading
    }

    /**
     * The keyboard is hidden before expanding so it does not cover the sheet. The overlay lets a
     * tap outside the sheet close it through ScreenClickListener.
     */
    override fun expandBottomSheet() {
        ChatUtils.hideKeyboard(rootView)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        mBinding.overlay.visibility = View.VISIBLE
    }

    /**
     * Clears and rebuilds the permission rows for a list position. Position 0 gives five submit
     * rows, 1 gives four approve rows, 2 gives all nine, and any other value, such as -1, leaves
     * the layout empty.
     */
    private fun showPermissions(pos: Int) {
        mBinding.permissionsLayout.removeAllViews()
        when(pos) {
            0 -> {
                for(label in submitPermissionLabels) mBinding.permissionsLayout.addView(createPermissionView(label))
            }
            1 -> {
                for(label in approvePermissionLabels) mBinding.permissionsLayout.addView(createPermissionView(label))
            }
            2 -> {
                for(label in submitPermissionLabels) mBinding.permissionsLayout.addView(createPermissionView(label))
                for(label in approvePermissionLabels) mBinding.permissionsLayout.addView(createPermissionView(label))
            }
        }
    }

    private fun createPermissionView(name: String): ConstraintLayout {
        return DelegatePermissionItemBinding.inflate(layoutInflater).apply {
            text.text = name
        }.root
    }

    override fun collapseBottomSheet() {
        // Clearing the search text here means the next opening starts blank, whichever way the
        // sheet was closed.
        mBinding.bottomSheetLayout.searchText.setText("")
        ChatUtils.hideKeyboard(rootView)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        mBinding.overlay.visibility = View.GONE
    }

    /**
     * Reverses selectDelegate by hiding the tapped cancel button, emptying the stored user id and
     * name, and re-enabling typing and filtering.
     */
    fun onCancelSelectionClick(view: View) {
        view.visibility = View.GONE
        userInputLayout.error = null
        userInputLayout.isErrorEnabled = false
        delegateSelected = false
        delegateDetails.delegateUserId = ""
        delegateDetails.delegateUserName = ""
        // Filtering is turned back on, whether or not the adapter still has suggestions.
        userAutoComp.isFilterEnabled = true
        userAutoComp.isEnabled = true
        userAutoComp.setText("")
    }

    inner class ListArrayAdapter(context: Context, private val arrayList: ArrayList<Any>) :
        ArrayAdapter<Any>(context, R.layout.simple_list_view_holder, arrayList) {

        override fun getCount(): Int {
            return arrayList.size
        }

        override fun getItem(position: Int): Any {
            return arrayList[position]
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            val item = getItem(position)
            val viewHolder: ViewHolder
            // A recycled row already carries its ViewHolder in its tag, so a new row is inflated
            // only when none is passed in.
            if (convertView == null) {
                viewHolder = ViewHolder()
                convertView = LayoutInflater.from(context)
                    .inflate(R.layout.simple_list_view_holder_with_icon, parent, false)
                viewHolder.text = convertView?.findViewById<View>(android.R.id.text1) as RobotoRegularTextView
                convertView.tag = viewHolder
            } else {
                viewHolder = convertView.tag as ViewHolder
            }
            // Rows get text only in mode 1013. The adapter is only built after
            // ActionClickListener2 sets that mode, so each row shows the label's toString.
            if (listMode == 1013) {
                viewHolder.text.text = item.toString()
            }
            return convertView!!
        }

        internal inner class ViewHolder {
            lateinit var text: RobotoRegularTextView
        }

        /**
         * Each new adapter sets the list's item listener again. The list itself does not keep this
         * adapter.
         */
        init {
            mBinding.bottomSheetLayout.listView.setOnItemClickListener(AccessTypeItemListener())
        }
    }
    inner class ClickDispatcher2 : View.OnClickListener {
        override fun onClick(v: View) {
            // The dialog opens on the last stored year, month and day, and it is kept in
            // datePicker.
            DatePickerDialog(requireActivity(), dateSetListener, year, month, dayOfMonth).apply {
                this@AddDelegateFragment.datePicker = this
                show()
            }
        }
    }

    inner class PickerDateListener : DatePickerDialog.OnDateSetListener {
        /**
         * Builds a Calendar from the picked values and writes two forms of it. For example, day 5
         * in month index 2 gives endDate "…-03-05" for the request and "5 Mar …" for display,
         * since both Calendar and the picker count months from 0.
         */
        override fun onDateSet(view: DatePicker, myYear: Int, monthOfYear: Int, dayOfMonth: Int) {
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = myYear
            calendar[Calendar.MONTH] = monthOfYear
            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            delegateDetails.endDate = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
            delegateDetails.endDateFormatted = SimpleDateFormat("d MMM yyyy").format(calendar.time)
            mBinding.endDate.text = delegateDetails.getEndDateFormatted()
            // Stored back so the next ClickDispatcher2 opens on this pick. The qualified name is
            // needed because the dayOfMonth parameter shadows the field.
            this@AddDelegateFragment.dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
            month = calendar[Calendar.MONTH]
            year = calendar[Calendar.YEAR]
        }
    }

    inner class AccessTypeItemListener : AdapterView.OnItemClickListener {
        /**
         * Uses the tapped position i to index both the label and accessTypes. This is correct only
         * while the list shows accessTypeLabels in their original order.
         */
        override fun onItemClick(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
            if (view.context != null) {
                mBinding.accessTypeValue.text = accessTypeLabels[i]
                delegateDetails.accessType = accessTypes[i]
                showPermissions(i)
                collapseBottomSheet()
            }
        }
    }

    inner class ExpenseActionClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // In mode 1013, Done applies the search box text when it matches an access type label,
            // updating both the label and delegateDetails.accessType.
            if (listMode == 1013) {
                val accessType = mBinding.bottomSheetLayout.searchText.getText().toString()
                val index = accessTypeLabels.indexOf(accessType)
                if (index >= 0) {
                    mBinding.accessTypeValue.text = accessTypeLabels[index]
                    delegateDetails.accessType = accessTypes[index]
                    showPermissions(index)
                }
            }
            collapseBottomSheet()
        }
    }

    inner class ScreenClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            collapseBottomSheet()
        }
    }

    /**
     * Checks run in order: the user first, whose failure shows an inline error on the field, then
     * the end date, whose failure shows a toast. Only when both pass is delegateDetails sent. Its
     * result comes back through the observers in onViewCreated.
     */
    inner class AttendeeClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if(!delegateSelected) {
                userInputLayout.error = getString(R.string.select_a_value)
                return
            }

            if (TextUtils.isEmpty(mBinding.endDate.text)) {
                Toast.makeText(requireContext(), R.string.ze_message_leave_end_date_empty, Toast.LENGTH_SHORT).show()
            } else {
                vm.addDelegate(delegateDetails)
            }
        }
    }

    inner class ExpenseClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            onCancelSelectionClick(v)
        }
    }

    inner class ActionClickListener2 : View.OnClickListener {
        override fun onClick(v: View) {
            // The mode is set before the adapter is built, so the rows render their text from the
            // first layout pass.
            listMode = 1013
            mBinding.bottomSheetLayout.searchText.setText("")
            mBinding.bottomSheetLayout.searchText.hint = getString(R.string.choose_a_role)
            // The labels are copied, so the adapter's list is separate from accessTypeLabels.
            val adapter = ListArrayAdapter(requireContext(), ArrayList<Any>(accessTypeLabels))
            mBinding.bottomSheetLayout.listView.setAdapter(adapter)
            // Done takes a typed role; the shared sheet starts without it.
            mBinding.bottomSheetLayout.doneButton.visibility = View.VISIBLE
            expandBottomSheet()
        }
    }

    /**
     * Enabled from the start, so every back press while the view exists shows the leave warning
     * instead of popping right away.
     */
    inner class LeavePageCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dialog = DialogHelper.showWarningWithoutTitle(requireContext(),
                    getString(R.string.zb_common_leavingpagewarning), getString(R.string.zohoinvoice_android_common_yes),
                    getString(R.string.zohoinvoice_android_common_no),
                    View.OnClickListener {
                parentFragmentManager.popBackStack()
            }, null)
            dialog!!.show()
        }
    }

    inner class FocusChangeHandler : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // On losing focus with no user picked, the typed text is dropped and filtering is
            // turned back on. This keeps the field from showing a name that was never selected.
            if(!hasFocus) {
                if(!delegateSelected) {
                    userAutoComp.setText("")
                    userAutoComp.isFilterEnabled = true
                }
            }
        }
    }

    inner class ItemClickHandler : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, resultId: Long) {
            // The cast assumes the adapter's items are AutocompleteObject. A null id or text is
            // stored as an empty string.
            val item = parent?.getItemAtPosition(position) as AutocompleteObject
            val id = item.id
            val name = item.text
            selectDelegate(id?:"", name?:"")
        }
    }

}
