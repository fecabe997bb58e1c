/*
 * Drives an add-or-edit form for one travel document whose data sits in the view model's
 * travelDocument. Date pickers, a searchable country list, a document-type autocomplete and an
 * attachment panel all write their choices back into that object. Custom-field settings decide
 * which inputs appear and which are marked required. populateCustomFields must build
 * customFieldMap before populateFields runs, or every field gated by isFieldEnabled stays empty.
 * The attachments list feeds the two-slot preview and the child attachments fragment, and together
 * with the view model state it is put in the saved-instance bundle and read back on recreation.
 */
package app.travel.settings

import activities.receipt.CropImageActivity
import android.app.DatePickerDialog
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import app.autocomplete3.AutocompleteFragment
import app.binding.AbstractFormBinding
import app.camera3.AttachmentActionListener
import app.camera3.MultipleAttachmentFragment
import app.common.DialogHelper
import app.common.ExpenseUtil
import app.common.FileUtils
import autocomplete.CursorAutoCompleteAdapter
import base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.model.customfields.CustomField
import common.AppDelegate
import image.ImageLoadCallback
import model.settings.CountryList
import api.ApiController as RetrofitHelper
import travel.documents.presenter.TravelDocumentPresenter as TravelDocumentRepository
import settings.traveldocuments.model.TravelDocumentDetails
import app.ui3.AppUtils as CommonUtil
import app.ui3.ImageLoader
import app.ui3.FileUtils as ImageUtil
import app.ui3.PermissionHelper as PermissionUtil
import views.textViewUtils.RobotoRegularTextView
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar

class TravelDocumentFormFragment : BaseFragment(),
    AutocompleteFragment.AutocompleteListener, AttachmentActionListener
{
    // Backs the preview slots, the count label and the index kept in the view model's
    // attachmentPosition. onSaveInstanceState saves it and onViewCreated restores it.
    @JvmField var attachments = ArrayList<AttachmentDetails>()
    // Set once in onCreateView and used by nearly every method. Touching it before the view is
    // created throws because it is lateinit.
    lateinit var mBinding: AbstractFormBinding
    /** The same object as mBinding: the click listeners read it under this name. */
    lateinit var binding: AbstractFormBinding
    // Assigned in onCreate and handed to the binding in onCreateView, so vm and mBinding.viewModel
    // refer to the same instance.
    lateinit var vm : TravelDocumentViewModel
    // The "ServicePrefs" store, read for date_format and for the autocomplete URL parts in
    // showPickerForType.
    lateinit var mPref: SharedPreferences
    // Stays null until populateCustomFields sees a non-empty custom-field list. While it is null,
    // isFieldEnabled and isFieldMandatory both return false.
    var customFieldMap: HashMap<String, CustomField>? = null


    // 1012: country picker, 1013: document type picker
    var pickerType = -1
    // Kept in a field so the dialog object outlives the handler that shows it.
    @JvmField var leaveDialog : AlertDialog? = null
    // The issued, expiry and valid day/month/year triples start at today's date and seed the
    // matching DatePickerDialog. Months follow Calendar's zero-based numbering, so January is 0.
    @JvmField var issuedDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    @JvmField var issuedMonth = Calendar.getInstance().get(Calendar.MONTH)
    @JvmField var issuedYear = Calendar.getInstance().get(Calendar.YEAR)
    @JvmField var expiryDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    @JvmField var expiryMonth = Calendar.getInstance().get(Calendar.MONTH)
    @JvmField var expiryYear = Calendar.getInstance().get(Calendar.YEAR)
    @JvmField var validDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    @JvmField var validMonth = Calendar.getInstance().get(Calendar.MONTH)
    @JvmField var validYear = Calendar.getInstance().get(Calendar.YEAR)
    // Set either to a fresh MultipleAttachmentFragment or to the one already found under the tag
    // "multiple_attachments".
    @JvmField var attachmentsFragment: MultipleAttachmentFragment? = null
    // Rebuilt every time the country picker opens. The search watcher filters it only when it is
    // non-null.
    @JvmField var countryAdapter: ListArrayAdapter? = null
    // Assigned in onViewCreated. hideCountryBottomSheet and showCountryBottomSheet need it, so
    // neither may run any earlier.
    lateinit var countryBottomSheetBehavior : BottomSheetBehavior<View>
    @JvmField var datePickerDialog: DatePickerDialog? = null

    // Wires the view model to its data source and opens the preferences before any view exists.
    // Everything that onCreateView and onViewCreated read is therefore ready.
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        vm = getViewModel(TravelDocumentViewModel::class.java)

        vm.dataSource = TravelDocumentRepository.getInstance(
            RetrofitHelper(AppDelegate.getInstance())
        )
        mPref = requireContext().getSharedPreferences(
            "ServicePrefs",
            Context.MODE_PRIVATE
        )
    }


    // Clearing the menu leaves the toolbar's home button as the only action that
    // onOptionsItemSelected handles.
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menu.clear()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The layout is inflated and bound only while rootView is null. Later calls return the
        // root of the binding created the first time, so mBinding and binding keep pointing at the
        // same views.
        if (rootView == null) {
            rootView = this.layoutInflater.inflate(
                R.layout.add_travel_documents,
                viewGroup,
                false
            )
            mBinding = AbstractFormBinding.bind(rootView!!)
            this.binding = mBinding
            mBinding.viewModel = vm
        }
        return mBinding.root
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Home asks for confirmation before leaving, and only the positive answer pops the back
        // stack. The call still falls through to super and returns its result.
        if (menuItem.itemId == android.R.id.home) {
            leaveDialog = DialogHelper.createConfirmationDialog(
                requireContext(),
                requireResources().getString(R.string.zb_common_leavingpagewarning),
                requireResources().getString(R.string.zohoinvoice_android_common_yes),
                requireResources().getString(R.string.zohoinvoice_android_common_no),
                { _ ->
                    requireActivity().supportFragmentManager.popBackStack()
                }, null
            )
            leaveDialog?.show()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    // The five entries are written only when a travel document is loaded. onViewCreated treats a
    // missing "travel_documents" key as a sign to fetch again instead of restoring.
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        if (mBinding.viewModel?.travelDocument != null) {
            bundle.putSerializable("travel_documents", mBinding.viewModel?.travelDocument as Serializable)
            bundle.putSerializable("user_consent", mBinding.viewModel?.isSaving?.value as Boolean?)
            bundle.putSerializable("country", mBinding.viewModel?.countryList)
            bundle.putSerializable("attachment", attachments)
            bundle.putSerializable("page_layout_details", mBinding.viewModel?.customFields)
        }
    }

    // Left empty, so preview requests that arrive through this method have no effect.
    fun onDocumentPreview(mRequestCode: Int, documentPreviewSource: Uri, title: String) {
    }

    // Returning null gives the autocomplete no local cache to search.
    override fun queryCache(searchText: String): Cursor? {
        return null
    }

    override fun createAdapter(
        cursor: Cursor?,
        mEntity: String,
        isMultiSelection: Boolean,
        selectedAutoComplete: Any,
        selectedList: HashMap<*, *>,
        context: Context?
    ): CursorAutoCompleteAdapter {
        // The request code is always 1013, so every selection from this adapter reaches the 1013
        // branch of onItemSelected2.
        return CursorAutoCompleteAdapter(
            cursor, mEntity, isMultiSelection, selectedAutoComplete, selectedList as HashMap<String, ArrayList<Any>>,
            Any(), context, 1013
        )
    }

    override fun onAutocompleteResults(multiSelectedList: ArrayList<AutocompleteObject>) {
    }

    // Closes the picker sheet, then records the chosen document type. It does not update typeText
    // itself.
    override fun onItemSelected2(requestCode: Int, selectedAutoComplete: Any) {
        val selectedObj: DefaultAutoCompleteObj? = selectedAutoComplete as DefaultAutoCompleteObj

        hideCountryBottomSheet()
        when (requestCode) {
            1013 -> {
                // This comparison must run before typeId is overwritten below. Otherwise the ids
                // would always match and the custom fields for a newly chosen type would never be
                // fetched. Once the fetch finishes, populateCustomFields relabels the form.
                if (mBinding.viewModel?.travelDocument?.typeId != selectedObj?.id) {
                    mBinding.viewModel?.fetchWithCallback(selectedObj?.id) {
                        populateCustomFields()
                    }
                }
                mBinding.viewModel?.travelDocument?.typeId = selectedObj?.id
                mBinding.viewModel?.travelDocument?.type = selectedObj?.text
                mBinding.viewModel?.travelDocument?.typeFormatted = selectedObj?.text
            }
        }
    }

    // Sets up the toolbar, back handling, observers, click listeners and tints. Then it either
    // fetches the document or rebuilds the form from the saved bundle.
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A non-empty "travel_documents" argument selects the edit title; anything else selects
        // the add title.
        if (!TextUtils.isEmpty(arguments?.getString("travel_documents"))) {
            setupToolbar(mBinding.travelToolbar, R.string.ze_edit_travel_document)
        } else {
            setupToolbar(mBinding.travelToolbar, R.string.ze_add_travel_document)
        }
        setHasOptionsMenu(true)
        // The system back action pops the back stack straight away, without the confirmation
        // dialog that the toolbar home button shows.
        hostActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            })

        mBinding.viewModel?.responseLiveData?.observe(viewLifecycleOwner, Observer {
            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
        })
        // attachments.isNotEmpty() is passed as the restore flag so that a repeated emission does
        // not append the document's attachments a second time. For example, with two attachments
        // already held, populateFields skips addAll.
        mBinding.viewModel?.travelDocumentLiveData?.observe(viewLifecycleOwner, Observer {
            populateFields(it, attachments.isNotEmpty())
            refreshAttachments()
            setupAttachmentsFragment(false)
        })
        mBinding.viewModel?.isValid?.observe(viewLifecycleOwner, Observer {
            populateCustomFields()
        })
        mBinding.viewModel?.loadingLiveData?.observe(viewLifecycleOwner, Observer {
            setProgressBarVisible(it == true)
        })
        mBinding.attachmentLayout.contentContainer.setOnClickListener(layoutClickListener)
        mBinding.attachmentLayout.closeButton.setOnClickListener(app.listeners2.TravelOptionClickListener(3, this))
        // This button, the country row and the type row all hide the keyboard only when the input
        // method is currently accepting text.
        mBinding.uploadButton.setOnClickListener { view ->
            val inputMethodManager =
                view.context.getSystemService(
                    Service.INPUT_METHOD_SERVICE
                ) as InputMethodManager?
            if (inputMethodManager?.isAcceptingText == true) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
            hideCountryBottomSheet()
        }
        // Each date row builds a new DatePickerDialog starting from the stored triple for that
        // date, so the picker reopens on the last chosen or loaded value.
        mBinding.issuedDate.setOnClickListener {
            datePickerDialog = DatePickerDialog(
                requireContext(), issuedDateSetListener,
                issuedYear, issuedMonth, issuedDay
            )
            datePickerDialog?.show()
        }
        mBinding.expiryDate.setOnClickListener {
            datePickerDialog = DatePickerDialog(
                requireContext(), expiryDateSetListener,
                expiryYear, expiryMonth, expiryDay
            )
            // getMinDate(true) uses the valid-from date as the floor, so the expiry date cannot be
            // picked before it. The valid-date picker below uses the issued date in the same way.
            datePickerDialog?.datePicker?.minDate = getMinDate(true)
            datePickerDialog?.show()
        }
        mBinding.validDate.setOnClickListener {
            datePickerDialog = DatePickerDialog(
                requireContext(), validDateSetListener,
                validYear, validMonth, validDay
            )
            datePickerDialog?.datePicker?.minDate = getMinDate(false)
            datePickerDialog?.show()
        }
        // The behavior and its callback must be set up before any picker opens, because
        // hideCountryBottomSheet and showCountryBottomSheet use countryBottomSheetBehavior.
        countryBottomSheetBehavior = BottomSheetBehavior.from<View>(mBinding.countryBottomSheet.bottomSheet)
        countryBottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        mBinding.countryBottomSheet.searchText.addTextChangedListener(searchTextWatcher)
        // Clearing the search text fires searchTextWatcher, which refilters with an empty query
        // and restores the full country list.
        mBinding.countryBottomSheet.cancelSearch.setOnClickListener { mBinding.countryBottomSheet.searchText.setText("") }
        mBinding.countryLayout.setOnClickListener { view ->
            val inputMethodManager =
                view.context.getSystemService(
                    Service.INPUT_METHOD_SERVICE
                ) as InputMethodManager?
            if (inputMethodManager?.isAcceptingText == true) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
            showPickerForType(1012)
        }
        mBinding.typeLayout.setOnClickListener { view ->
            val inputMethodManager =
                view.context.getSystemService(
                    Service.INPUT_METHOD_SERVICE
                ) as InputMethodManager?
            if (inputMethodManager?.isAcceptingText == true) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
            showPickerForType(1013)
        }
        mBinding.countryBottomSheet.closeBottomSheet.setOnClickListener { hideCountryBottomSheet() }
        mBinding.bottomSheetOverlay.setOnClickListener { hideCountryBottomSheet() }
        // Save: the form's checks and the document's request (the listener's case 4).
        mBinding.attachmentButton.setOnClickListener(app.listeners.SwitchClickListener2(4, this))

        // Stays visible until populateCustomFields runs or loadingLiveData reports false.
        setProgressBarVisible(true)

        val color_primary = ExpenseUtil.getThemeColor(hostActivity())
        ExpenseUtil.tintToolbar(mBinding.travelToolbar, color_primary)
        mBinding.loadingProgress.setIndeterminateTintList(
            ColorStateList.valueOf(
                color_primary
            )
        )
        mBinding.attachmentLayout.progressBar.setIndeterminateTintList(
            ColorStateList.valueOf(
                color_primary
            )
        )
        mBinding.attachmentProgress.setIndeterminateTintList(
            ColorStateList.valueOf(
                color_primary
            )
        )
        mBinding.attachmentProgress2.setIndeterminateTintList(
            ColorStateList.valueOf(
                color_primary
            )
        )
        // mutate() gives each background its own drawable state. Without it, setTint could also
        // recolour other views that share the same drawable resource.
        var drawable: Drawable? = mBinding.uploadButton.background
        if (drawable != null) {
            drawable = drawable.mutate()
            drawable?.setTint(color_primary)
        }
        drawable = mBinding.attachmentButton.background.mutate()
        drawable?.setTint(color_primary)
        mBinding.addMoreButton.background.mutate().setTint(color_primary)

        // A fresh start fetches by the argument id. A restore with no saved document also fetches,
        // because onSaveInstanceState wrote nothing in that case.
        if (bundle == null) {
            vm.fetchDetails(arguments?.getString("travel_documents").toString())
        }
        else {
            if(bundle.getSerializable("travel_documents") == null) {
                vm.fetchDetails(arguments?.getString("travel_documents").toString())
            } else {

                // The view model fields are restored first because populateCustomFields reads
                // customFields. populateCustomFields then has to run before populateFields so that
                // customFieldMap decides which inputs get filled.
                mBinding.viewModel?.isSaving?.setValue(bundle.getSerializable("user_consent") as Boolean)
                mBinding.viewModel?.countryList = bundle.getSerializable("country") as ArrayList<CountryList>
                mBinding.viewModel?.travelDocument = bundle.getSerializable("travel_documents") as TravelDocumentDetails
                attachments = bundle.getSerializable("attachment") as ArrayList<AttachmentDetails>
                mBinding.viewModel?.customFields = bundle.getSerializable("page_layout_details") as ArrayList<CustomField>

                populateCustomFields()
                // Passing true keeps populateFields from appending the document's attachments to
                // the list just restored.
                populateFields(bundle.getSerializable("travel_documents") as TravelDocumentDetails, true)
                refreshAttachments()
                // true makes an existing attachments fragment take this fragment's listener and
                // current views again.
                setupAttachmentsFragment(true)
            }
        }
    }

    // Lower bound for the date pickers: the valid-from date or the issued date, in millis.
    fun getMinDate(fromValidDate: Boolean): Long {
        // true reads validDate and false reads issuedDate. Either value is parsed as yyyy-MM-dd. A
        // null date gives 0, which sets no practical lower bound on the picker.
        val date = if (fromValidDate) {
            mBinding.viewModel?.travelDocument?.validDate
        } else {
            mBinding.viewModel?.travelDocument?.issuedDate
        }
        return if (date != null) SimpleDateFormat("yyyy-MM-dd").parse(date).time else 0L
    }

    fun setProgressBarVisible(isVisible: Boolean) {
        mBinding.progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // The loading flag is kept in the view model as well, so setupAttachmentsFragment can show the
    // overlay again after the view is recreated.
    fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            mBinding.attachmentLayout.overlayView.visibility = View.VISIBLE
            mBinding.viewModel?.isAttachmentLoading = true
        } else {
            mBinding.attachmentLayout.overlayView.visibility = View.GONE
            mBinding.viewModel?.isAttachmentLoading = false
        }
    }

    // true shows the second slot's spinner and hides its image; false does the reverse. It never
    // touches addMoreButton.
    fun setAddButtonVisible(isVisible: Boolean) {
        if (isVisible) {
            mBinding.attachmentProgress2.visibility = View.VISIBLE
            mBinding.attachmentImage2.visibility = View.GONE
        } else {
            mBinding.attachmentProgress2.visibility = View.GONE
            mBinding.attachmentImage2.visibility = View.VISIBLE
        }
    }

    fun getPreferences(): SharedPreferences {
        return mPref
    }

    // Returns false when the map is null or has no entry for the name. An unknown field is
    // therefore treated as disabled.
    fun isFieldEnabled(fieldName: String): Boolean {
        return customFieldMap?.get(fieldName)?.`is_enabled` ?: false
    }

    fun isFieldMandatory(fieldName: String): Boolean {
        return customFieldMap?.get(fieldName)?.`is_mandatory` ?: false
    }

    // Always hides the main progress bar. With an empty or null list it stops there, leaving
    // customFieldMap as it was.
    fun populateCustomFields() {
        setProgressBarVisible(false)
        if (!mBinding.viewModel?.customFields.isNullOrEmpty())
        {
            // The map is rebuilt from scratch on each call and keyed by field_name. Each entry
            // copies only the enabled and mandatory flags.
            customFieldMap = HashMap<String, CustomField>()
            mBinding.viewModel?.customFields!!.iterator().forEach {
                val customField = CustomField().apply {
                    `is_enabled` = it.`is_enabled`
                    `is_mandatory` = it.`is_mandatory`
                }
                customFieldMap?.put(it.`field_name`.toString(), customField)
            }
            // Each block below only ever sets a layout to VISIBLE. A disabled field keeps whatever
            // visibility it already had, and its label is left unchanged.
            if (isFieldEnabled("country")) {
                mBinding.countryFieldLayout.visibility = View.VISIBLE
                if (isFieldMandatory("country"))
                {
                    val mandatoryText = CommonUtil.createRequiredLabel(
                        requireContext(), resources.getString(
                            R.string.trip_country
                        )
                    )
                    mBinding.countryLabel.text = mandatoryText
                }
                else{
                    mBinding.countryLabel.text = resources.getString(
                        R.string.trip_country
                    )
                }
            }
            if (isFieldEnabled("issued_date")) {
                mBinding.issuedDateLayout.visibility = View.VISIBLE
                if (isFieldMandatory("issued_date"))
                {
                    val mandatoryText = CommonUtil.createRequiredLabel(
                        requireContext(), resources.getString(
                            R.string.ze_issued_date
                        )
                    )
                    mBinding.issuedDateLabel.text = mandatoryText
                }
                else{
                    mBinding.issuedDateLabel.text = resources.getString(
                        R.string.ze_issued_date
                    )
                }
            }
            if (isFieldEnabled("valid_from_date")) {
                mBinding.validDateLayout.visibility = View.VISIBLE
                if (isFieldMandatory("valid_from_date"))
                {
                    val mandatoryText = CommonUtil.createRequiredLabel(
                        requireContext(), resources.getString(
                            R.string.ze_valid_date
                        )
                    )
                    mBinding.validDateLabel.text = mandatoryText
                }
                else{
                    mBinding.validDateLabel.text = resources.getString(
                        R.string.ze_valid_date
                    )
                }
            }
            if (isFieldEnabled("expiry_date")) {
                mBinding.expiryDateLayout.visibility = View.VISIBLE
                if (isFieldMandatory("expiry_date"))
                {
                    val mandatoryText = CommonUtil.createRequiredLabel(
                        requireContext(), resources.getString(
                            R.string.ze_expiry_date
                        )
                    )

                    mBinding.expiryDateLabel.text = mandatoryText
                }
                else{
                    mBinding.expiryDateLabel.text = resources.getString(
                        R.string.ze_expiry_date
                    )
                }
            }
            if (isFieldEnabled("document_no")) {
                    mBinding.documentNumberLayout.visibility = View.VISIBLE
                    if (isFieldMandatory("document_no"))
                    {
                        val mandatoryText = CommonUtil.createRequiredLabel(
                            requireContext(), resources.getString(
                                R.string.ze_doc_number
                            )
                        )
                        mBinding.documentNumberLabel.text = mandatoryText
                    }
                else{
                        mBinding.documentNumberLabel.text = resources.getString(
                            R.string.ze_doc_number
                        )
                    }
            }
        }
    }

    // The upload prompt and the attachment preview are mutually exclusive; exactly one of them is
    // visible.
    fun setUploadViewsVisible(isVisible: Boolean) {
        mBinding.uploadLayout.visibility = if(isVisible) View.VISIBLE else View.GONE
        mBinding.attachmentPreviewLayout.visibility = if(isVisible.not()) View.VISIBLE else View.GONE
    }

    fun createAttachmentArgs(): Bundle {
        val attachmentArgs = Bundle()
        // The travel document's own documents list is preferred. this.attachments is passed only
        // when documents is null.
        val attachments = mBinding.viewModel?.travelDocument?.documents
        if (attachments == null) {
            attachmentArgs.putSerializable("Attachments", this.attachments)
        } else {
            attachmentArgs.putSerializable("Attachments", mBinding.viewModel?.travelDocument?.documents)
        }
        attachmentArgs.putString("api_root", "api/v1/")
        attachmentArgs.putString("file_size", "7MB")
        return attachmentArgs
    }

    // Creates the attachments child fragment once, under the tag "multiple_attachments". Later
    // calls reuse it and push the current attachments into it.
    fun setupAttachmentsFragment(reconfigure: Boolean) {
        if (childFragmentManager.findFragmentByTag("multiple_attachments") == null) {
            try {
                // When documents is null, both it and the attachments field are replaced with new
                // empty lists before the arguments are built.
                if (mBinding.viewModel?.travelDocument?.documents == null) {
                    mBinding.viewModel?.travelDocument?.documents = ArrayList()
                    attachments = ArrayList<AttachmentDetails>()
                }
                val attachmentArgs = createAttachmentArgs()
                attachmentsFragment = MultipleAttachmentFragment()
                attachmentsFragment?.arguments = attachmentArgs
                val supportFragmentManager: FragmentManager = childFragmentManager
                val beginTransaction: FragmentTransaction =
                    supportFragmentManager.beginTransaction()
                beginTransaction.add(
                    R.id.attachment_fragment, attachmentsFragment!!,
                    "multiple_attachments"
                )
                // commit() schedules the add for later. The properties set after it are assigned
                // on the instance before it attaches.
                beginTransaction.commit()
                configureAttachmentsFragment()
                attachmentsFragment?.accentColor = R.color.colorPrimary
                attachmentsFragment?.showToolbar = false
                attachmentsFragment?.isPreviewMode = false
                attachmentsFragment?.attachmentMode = 2
            } catch (e: Exception) {
            }
        } else {
            // A fragment found here was kept by the child fragment manager. On a restore,
            // configureAttachmentsFragment points it back at this fragment and the current
            // binding.
            attachmentsFragment = childFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment
            if (reconfigure) {
                configureAttachmentsFragment()
            }
            attachmentsFragment?.resetAttachments(attachments)
        }
        // The loading flag lives in the view model, so an upload still in progress shows its
        // overlay again after recreation.
        if (mBinding.viewModel?.isAttachmentLoading == true) {
            setProgressVisible(true)
        }
    }

    // Sets the listener, theme, target view and flags on whatever fragment attachmentsFragment
    // holds. It does nothing while that is null.
    fun configureAttachmentsFragment() {
        attachmentsFragment?.fragmentListener = (this)
        attachmentsFragment?.setThemeColor(R.color.colorPrimary)
        attachmentsFragment?.attachmentView = (mBinding.traveldocAttachmentView)
        attachmentsFragment?.showHeader = (false)
        attachmentsFragment?.attachmentTitle = ("Receipts")
        attachmentsFragment?.allowMultiple = true
    }

    // Controls the first slot. isLoading shows its spinner. Otherwise the spinner goes away, the
    // image shows unless smallThumbnail is true (the load-failure path), and the count label shows
    // only when attachments is non-empty.
    fun updateAttachmentViews(isLoading: Boolean, smallThumbnail: Boolean)
    {
        if (isLoading) {
            mBinding.attachmentProgress.visibility = View.VISIBLE
            mBinding.attachmentImage.visibility = View.GONE
        } else {
            mBinding.attachmentProgress.visibility = View.GONE
            if (smallThumbnail) {
                mBinding.attachmentImage.visibility = View.GONE
            } else {
                mBinding.attachmentImage.visibility = View.VISIBLE
            }
            if (attachments.size > 0) {
                mBinding.attachmentCount.visibility = View.VISIBLE
            } else {
                mBinding.attachmentCount.visibility = View.GONE
            }
        }
    }

    fun setAttachmentLoading(isLoading: Boolean) {
        if (isLoading) {
            mBinding.attachmentLayout.progressBar.visibility = View.VISIBLE
            mBinding.attachmentLayout.closeButton.visibility = View.GONE
            // Each branch passes its own loading state. The attachment spinner stays on until
            // updateAttachmentViews is called with false.
            updateAttachmentViews(true, false)
        } else {
            mBinding.attachmentLayout.progressBar.visibility = View.GONE
            mBinding.attachmentLayout.closeButton.visibility = View.VISIBLE
            updateAttachmentViews(false, false)
        }
    }

    // Position 0 is already the primary one, so only other positions act.
    override fun onPositionSelected(position: Int) {
        if (position != 0) {
            if (mBinding.viewModel?.travelDocument?.documents != null) {
                // This swaps two entries in one statement: set returns the element it replaces,
                // and that element is written to index 0. For example, documents A, B, C with
                // position 2 becomes C, B, A.
                mBinding.viewModel?.travelDocument?.documents!![0] = mBinding.viewModel?.travelDocument?.documents!!.set(position, mBinding.viewModel?.travelDocument?.documents!![0])
            }
            // The toast names the new first document after the swap. The attachments list itself
            // is not reordered here.
            Toast.makeText(requireContext(),getString(R.string.receipt_marked_as_primary_info,mBinding.viewModel?.travelDocument?.documents?.get(0)?.documentName),Toast.LENGTH_SHORT).show()
            (childFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment)?.refreshList()
            refreshAttachments()
        }
    }

    // A denied or cancelled request in the request-code-1 branch does nothing more.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 1) {
            // 0 is PackageManager.PERMISSION_GRANTED. Request code 1 is the one PermissionHelper
            // gives the storage permission (type 0) that this fragment asks for.
            if (grantResults.size == 1 && grantResults[0] == 0) {
                openAttachment()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    // A null intent is ignored. For codes 99, 100 and 101, a non-empty "file_path" is added to the
    // attachments fragment as a content URI, with the flag set only for 101. A missing path shows
    // the unable-to-get message instead.
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (intent != null) {
            if (requestCode == 99 || requestCode == 100 || requestCode == 101) {
                val imagePath = intent.getStringExtra("file_path")
                if (!TextUtils.isEmpty(imagePath)) {
                    if (attachmentsFragment != null) {
                        attachmentsFragment?.addSingleAttachment(
                            ImageUtil.getFileProviderUri(
                                File(imagePath.toString())
                            )!!,
                            requestCode == 101, imagePath
                        )
                    }
                    refreshAttachments()
                    return
                }
                Toast.makeText(
                    requireContext(),
                    requireResources().getString(R.string.receipt_unabletoget),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // The position is stored in the view model because the permission request completes later.
    // openAttachment reads the stored position either directly or from onRequestPermissionsResult.
    override fun onAttachmentEdited(details: AttachmentDetails, position: Int) {
        setAttachmentLoading(true)
        mBinding.viewModel?.attachmentPosition = position
        if (PermissionUtil.hasStoragePermission(requireContext())) {
            openAttachment()
        } else {
            PermissionUtil.requestPermissions(0, requireActivity())
        }
    }

    // Follows the same steps as onAttachmentEdited: spinner on, position stored, then
    // openAttachment, either directly or after the permission result.
    override fun onAttachmentRemoved(details: AttachmentDetails, position: Int) {
        setAttachmentLoading(true)
        mBinding.viewModel?.attachmentPosition = position
        if (PermissionUtil.hasStoragePermission(requireContext())) {
            openAttachment()
        } else {
            PermissionUtil.requestPermissions(0, requireActivity())
        }
    }

    // Works on the attachments entry at the stored attachmentPosition. An entry with no local path
    // is downloaded first. An entry that has one is previewed or opened through the attachments
    // fragment.
    fun openAttachment() {
        val attachmentDetails = attachments.get(mBinding.viewModel?.attachmentPosition!!)
        if (TextUtils.isEmpty(attachmentDetails.fileLocalPath)) {
            val checkDownloadDirectory: Int = CommonUtil.getExternalStorageStatus()
            // Status 0 allows the download. Status 1 gets the no-SD-card message, and any other
            // value gets the general storage message.
            if (checkDownloadDirectory == 0) {
                setAttachmentLoading(true)
                mBinding.viewModel?.downloadAttachment(
                    attachmentDetails.documentID,
                    attachmentDetails.documentName,
                    attachmentDetails.fileType
                ) {
                    // The callback checks fileLocalPath on the same entry again. If it is now set,
                    // openAttachment runs once more and takes the local-path branch; otherwise the
                    // spinner stops.
                    if (TextUtils.isEmpty(attachmentDetails.fileLocalPath)) setAttachmentLoading(false) else openAttachment()
                }
                return
            }
            Toast.makeText(
                requireContext(),
                if (checkDownloadDirectory == 1) {
                    requireResources().getString(
                        R.string.zohoinvoice_android_common_storage_nosd_error
                    )
                } else {
                    requireResources().getString(
                        R.string.zohoinvoice_android_common_storage_error
                    )
                },
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val documentURI: String = attachmentDetails.uri
        val filePath: String = attachmentDetails.fileLocalPath
        setAttachmentLoading(false)
        updateAttachmentViews(false, false)
        // The "preview" action resolves the MIME type through the content resolver and previews
        // the file. Any other action opens it with its URI and local path.
        if (mBinding.viewModel?.attachmentAction == "preview") {
            val (contentUri, contentType) = Uri.parse(documentURI).let { it to requireContext().contentResolver.getType(it) }
            (childFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment)?.previewAttachment(contentUri.toString(), contentType!!)
            return
        }
        (childFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment)?.openAttachment(documentURI, filePath)
    }

    // Starts the crop screen with the same request code, so its result comes back to
    // onActivityResult under that code.
    override fun onDocumentUpdated(requestCode: Int, filePath: String?) {
        val lCallCropActivity = Intent(requireContext(), CropImageActivity::class.java)
        lCallCropActivity.putExtra("file_path", filePath)
        startActivityForResult(lCallCropActivity, requestCode)
    }

    override fun onCursorLoaded(requestCode: Int, cursor: Cursor) {}

    override fun onMultiSelectChanged(id: Int, selectedList: HashMap<*, *>) {}

    // The position must be a valid index into attachments; removeAt throws otherwise.
    override fun onAttachmentDeleted(position: Int) {
        attachments.removeAt(position)
        refreshAttachments()
    }

    // Loaded attachments are appended to the existing list, not used to replace it.
    override fun onAttachmentsLoaded(attachments: ArrayList<AttachmentDetails>?) {
        if (attachments != null) {
            this.attachments.addAll(attachments)
        }
        refreshAttachments()
    }

    override fun onImageSelected(position: Int, fileUri: Uri, filePath: String) {}

    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Shows the attachment overlay and sets the view model's loading flag through
    // setProgressVisible.
    override fun onAttachmentsChanged() {
        hideKeyboard(mBinding.root)
        setProgressVisible(true)
    }

    // Replaces the entry at position with the opened details so that a newly obtained local path
    // is kept. An out-of-range position is ignored.
    override fun onAttachmentOpened(details: AttachmentDetails, position: Int) {
        if (attachments.size > position) {
            attachments.removeAt(position)
            attachments.add(position, details)
        }
    }

    // Unlike the other keyboard handlers, this one casts the input method service to a non-null
    // type.
    val layoutClickListener = View.OnClickListener { view ->
        val inputMethodManager: InputMethodManager = view.context.getSystemService(
            Service.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        if (inputMethodManager.isAcceptingText) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    // Stores the picked triple, then writes the date twice: once in the user's date_format
    // (default MM/dd/yyyy) for display, and once as yyyy-MM-dd for the document's issuedDate. The
    // field's error is cleared as well.
    val issuedDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        issuedDay = day
        issuedMonth = month
        issuedYear = year
        val dateFrmt = getPreferences().getString("date_format", "MM/dd/yyyy")
        mBinding.issuedDate.setText(ExpenseUtil.formatDate(issuedYear, issuedMonth, issuedDay, dateFrmt))
        mBinding.issuedDate.error = null
        mBinding.viewModel?.travelDocument?.issuedDate =
            ExpenseUtil.formatDate(issuedYear, issuedMonth, issuedDay, "yyyy-MM-dd")
        mBinding.viewModel?.travelDocument?.issuedDateFormatted =
            ExpenseUtil.formatDate(issuedYear, issuedMonth, issuedDay, dateFrmt)
    }

    // Stores the picked values, then updateExpiryDate formats the date and writes it to the view
    // and the document.
    val expiryDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        expiryDay = day
        expiryMonth = month
        expiryYear = year
        updateExpiryDate()
    }

    // Stores the picked values, then updateValidDate formats the date and writes it to the view
    // and the document.
    val validDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        validDay = day
        validMonth = month
        validYear = year
        updateValidDate()
    }

    /** The date listeners as the screen's click listeners hand them to the expiry and valid-date pickers. */
    @JvmField
    val removeClickListener: DatePickerDialog.OnDateSetListener = expiryDateSetListener
    @JvmField
    val imageClickListener: ExpiryDateSetListener = ExpiryDateSetListener(this)

    /** The earliest date the expiry (true) or valid-date (false) picker allows. */
    fun getTravelDocDateMillis(fromValidDate: Boolean): Long = getMinDate(fromValidDate)

    // Hides the keyboard, expands the sheet and shows the overlay that closes the sheet when
    // tapped.
    fun showCountryBottomSheet() {
        hideKeyboard(mBinding.root)
        countryBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        mBinding.bottomSheetOverlay.visibility = View.VISIBLE
    }

    // Clearing the search text first resets the country filter through searchTextWatcher, so the
    // next opening starts from the full list.
    fun hideCountryBottomSheet() {
        mBinding.countryBottomSheet.searchText.setText("")
        hideKeyboard(mBinding.root)
        countryBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        mBinding.bottomSheetOverlay.visibility = View.GONE
    }

    // Keeps the overlay in step with drags. Collapsing or hiding the sheet by gesture goes through
    // the same cleanup as the close button.
    val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        mBinding.bottomSheetOverlay.visibility = View.VISIBLE
                    }
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                        hideCountryBottomSheet()
                    }
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {}
        }

    // Filters the country adapter on every change. The clear button shows only while the search
    // field holds text.
    val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            countryAdapter?.filter?.filter(editable.toString())
            mBinding.countryBottomSheet.cancelSearch.visibility =
                if (!TextUtils.isEmpty(mBinding.countryBottomSheet.searchText.text)) View.VISIBLE else View.GONE
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }


    // Saves the type in pickerType, which the adapter's click and view code read, then sets up the
    // shared sheet. 1012 uses a searchable list; 1013 uses an autocomplete fragment.
    fun showPickerForType(type: Int) {
        pickerType = type
        mBinding.countryBottomSheet.selectionBottomSheetTitle.visibility = View.VISIBLE
        mBinding.countryBottomSheet.addNewDataButton.visibility = View.GONE
        when (type) {
            1012 -> {
                mBinding.countryBottomSheet.searchLayout.visibility = View.VISIBLE
                mBinding.countryBottomSheet.bottomSheetListView.visibility = View.VISIBLE
                mBinding.countryBottomSheet.autocompleteFrameLayout.visibility = View.GONE
                mBinding.countryBottomSheet.bottomSheetListView.isNestedScrollingEnabled = true
                mBinding.countryBottomSheet.bottomLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                mBinding.countryText.error = null
                mBinding.countryBottomSheet.selectionBottomSheetTitle.text  = resources.getString(R.string.select_country)

                // A new adapter is built on each opening. Its init block also installs the list's
                // item click listener.
                countryAdapter = ListArrayAdapter(
                    requireContext(),
                    mBinding.viewModel?.countryList as ArrayList<Any>
                )
                mBinding.countryBottomSheet.bottomSheetListView.adapter = countryAdapter
            }
            1013 -> {
                mBinding.countryBottomSheet.searchLayout.visibility = View.GONE
                mBinding.countryBottomSheet.bottomSheetListView.visibility = View.GONE
                mBinding.countryBottomSheet.autocompleteFrameLayout.visibility = View.VISIBLE
                mBinding.countryBottomSheet.bottomSheetListView.isNestedScrollingEnabled = false
                mBinding.countryBottomSheet.bottomLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                mBinding.countryBottomSheet.selectionBottomSheetTitle.text  = resources.getString(R.string.ze_select_type)
                mBinding.typeText.error = null

                // Takes the entity_customization_id of the first custom field named exactly
                // "type_id" (a case-sensitive match) and places it in the autocomplete URL's
                // query.
                val entityCustomizationId: String? = mBinding.viewModel?.customFields?.filter { it.`field_name`.equals("type_id", false) }?.get(0)?.`entity_customization_id`
                val field = "entity_customization_id=${entityCustomizationId}"

                val defaultObj = DefaultAutoCompleteObj()
                // The current type is passed as the preselected entry, so the autocomplete opens
                // with the existing choice shown.
                defaultObj.id = mBinding.viewModel?.travelDocument?.typeId.toString()
                defaultObj.text = mBinding.viewModel?.travelDocument?.type.toString()
                val fragment: AutocompleteFragment
                val isPrefix = getPreferences().getBoolean("is_prefix", false)
                val dcPrefix = getPreferences().getString("dc_prefix", "eu")
                val baseDomain = getPreferences().getString("dc_basedomain", "")
                val url = ExpenseUtil.buildUrl("autocomplete/efdropdown", field, baseDomain, dcPrefix, isPrefix)
                fragment = AutocompleteFragment.newInstance(
                    ExpenseUtil.getAutocompleteBundle(
                        url,
                        "default_autocomplete",
                        defaultObj,
                        1013
                    )
                )
                // Setting this fragment as the listener sends the chosen type to onItemSelected2
                // with code 1013.
                fragment.listener = this
                val fragmentManager : FragmentManager = childFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // replace swaps out any autocomplete fragment from an earlier opening, so only one
                // exists under the tag "autocomplete".
                transaction.replace(
                    R.id.autocomplete_frame_layout,
                    fragment,
                    "autocomplete"
                )
                transaction.commit()
            }
        }
        showCountryBottomSheet()
    }

    // Picks the panel layout by count: 0 shows the upload prompt, 1 fills the first slot and shows
    // the add-more button, and 2 or more fill both slots and hide add-more. Only the first two
    // attachments get previews.
    fun refreshAttachments() {
        hideKeyboard(mBinding.root)
        if (attachments.size == 1) {
            setUploadViewsVisible(false)
            updateAttachmentViews(true, false)
            mBinding.addMoreButton.visibility = View.VISIBLE
            mBinding.attachmentImage2.visibility = View.GONE
            mBinding.attachmentProgress2.visibility = View.GONE
            // No documentID means the file exists only on the device. An image file loads from its
            // local path through uploadCallback, which ends the spinner; any other type shows a
            // file-type icon and ends the spinner straight away.
            if (TextUtils.isEmpty(attachments.get(0).documentID)) {
                val fileLocalPath: String? = attachments.get(0).fileLocalPath
                if (ImageUtil.isImageFile(fileLocalPath)) {
                    ImageLoader.loadImageWithDefaults(ImageLoader.instance,
                        mBinding.attachmentImage,
                        3,
                        fileLocalPath!!,
                        null,
                        null,
                        null,
                        0,
                        true,
                        false,
                        null,
                        uploadCallback, 0
                    )
                } else {
                    val iconId = FileUtils.getFileIcon(attachments.get(0).fileType)
                    mBinding.attachmentImage.setImageResource(iconId)
                    updateAttachmentViews(false, false)
                }
            } else {
                loadAttachmentPreview(attachments.get(0), mBinding.attachmentImage)
            }
        } else if (attachments.size > 1) {
            setUploadViewsVisible(false)
            updateAttachmentViews(true, false)
            // Turns on the second slot's spinner. uploadCallback or the icon branches turn it off
            // again.
            setAddButtonVisible(true)
            mBinding.addMoreButton.visibility = View.GONE
            val doc1Id: String? = attachments.get(0).documentID
            val doc2Id: String? = attachments.get(1).documentID
            if (TextUtils.isEmpty(doc1Id)) {
                val fileLocalPath2: String? = attachments.get(0).fileLocalPath
                if (ImageUtil.isImageFile(fileLocalPath2)) {
                    ImageLoader.loadImageWithDefaults(ImageLoader.instance,
                        mBinding.attachmentImage,
                        3,
                        fileLocalPath2!!,
                        null,
                        null,
                        null,
                        0,
                        true,
                        false,
                        null,
                        uploadCallback, 0
                    )
                } else {
                    val iconId = FileUtils.getFileIcon(attachments.get(0).fileType)
                    mBinding.attachmentImage.setImageResource(iconId)
                    updateAttachmentViews(false, false)
                }
            } else {
                loadAttachmentPreview(attachments.get(0), mBinding.attachmentImage)
            }
            if (TextUtils.isEmpty(doc2Id)) {
                val fileLocalPath3: String? = attachments.get(1).fileLocalPath
                if (ImageUtil.isImageFile(fileLocalPath3)) {
                    ImageLoader.loadImageWithDefaults(ImageLoader.instance,
                        mBinding.attachmentImage2,
                        3,
                        fileLocalPath3!!,
                        null,
                        null,
                        null,
                        0,
                        true,
                        false,
                        null,
                        uploadCallback, 0
                    )
                } else {
                    val iconId = FileUtils.getFileIcon(attachments.get(1).fileType)
                    mBinding.attachmentImage2.setImageResource(iconId)
                    setAddButtonVisible(false)
                }
            } else {
                loadAttachmentPreview(attachments.get(1), mBinding.attachmentImage2)
            }
        } else {
            setUploadViewsVisible(true)
        }
        // Example: three attachments set the label text to "(3)". Its visibility is decided in
        // updateAttachmentViews.
        if (attachments.size > 0) {
            mBinding.attachmentCount.text = "(" + attachments.size + ")"
        } else {
            mBinding.attachmentCount.visibility = View.GONE
        }
    }

    // Loads a stored attachment into ivAttachment. JPEG and PNG files load from a URL built from
    // documentID; other types get a file-type icon and end the first slot's spinner.
    fun loadAttachmentPreview(
        attachmentObj: AttachmentDetails,
        ivAttachment: ImageView
    ) {
        val mimeType: String? = attachmentObj.fileType
        if (ImageUtil.isJpegOrPng(mimeType)) {
            ImageLoader.loadImageWithDefaults(ImageLoader.instance,
                ivAttachment,
                0,
                CommonUtil.buildAttachmentUrl(
                    requireContext(), "", "", "api/v1/",
                    attachmentObj.documentID, ""
                ), null, null,
                null, 0, false, false, null, uploadCallback, 0
            )
        } else {
            val iconId = FileUtils.getFileIcon(mimeType)
            ivAttachment.setImageResource(iconId)
            updateAttachmentViews(
                false,
                false
            )
            // With exactly two attachments, the second slot's spinner is also turned off,
            // whichever slot this call filled.
            if (attachments.size == 2) {
                setAddButtonVisible(
                    false
                )
            }
        }
    }

    // Shared by every image load in the panel. Success shows the first slot's image. Failure hides
    // it by passing smallThumbnail as true. Both paths stop its spinner and, with exactly two
    // attachments, the second slot's spinner.
    val uploadCallback: ImageLoadCallback = object : ImageLoadCallback() {
        override fun onSuccess() {
            updateAttachmentViews(false, false)
            if (attachments.size == 2) {
                setAddButtonVisible(false)
            }
        }

        override fun onFailure(e: Exception) {
            updateAttachmentViews(false, true)
            if (attachments.size == 2) {
                setAddButtonVisible(false)
            }
        }
    }

    // Fills only the inputs that customFieldMap enables; typeText is always filled. Dates are read
    // back into the picker triples, and the consent views are set from isSaving.
    fun populateFields(details: TravelDocumentDetails?, isSaveInstance: Boolean) {
        if(isFieldEnabled("issued_date")) {
            mBinding.issuedDate.setText(details?.issuedDateFormatted)
        }
        if(isFieldEnabled("expiry_date")) {
            mBinding.expiryDate.setText(details?.expiryDateFormatted)
        }
        // An empty valid-from date falls back to the issued date's display text.
        if(isFieldEnabled("valid_from_date")) {
            if (TextUtils.isEmpty(details?.validDateFormatted)) {
                mBinding.validDate.text = details?.issuedDateFormatted
            } else {
                mBinding.validDate.text = details?.validDateFormatted
            }
        }
        if(isFieldEnabled("document_no")) {
            mBinding.documentNumber.setText(details?.documentNumber)
        }
        if(isFieldEnabled("country")) {
            mBinding.countryText.text = details?.country_formatted
        }
        mBinding.typeText.text = details?.typeFormatted
        // Documents are appended only on a fresh load. A restore already carries them in the saved
        // attachments list.
        if (!details?.documents.isNullOrEmpty() && !isSaveInstance) {
            attachments.addAll(details?.documents!!)
        }
        if (details?.issuedDate != null) {

            // Splits a yyyy-MM-dd value into year, month and day. The month part "03" becomes 2,
            // matching Calendar's zero-based months that the pickers expect.
            val date = details.issuedDate!!.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            issuedDay = date[2].toInt()
            issuedMonth = date[1].toInt() - 1
            issuedYear = date[0].toInt()
        }
        if (details?.expiryDate != null) {

            val date = details.expiryDate!!.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            expiryDay = date[2].toInt()
            expiryMonth = date[1].toInt() - 1
            expiryYear = date[0].toInt()
        }
        if (details?.validDate != null) {

            val date = details.validDate!!.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            validDay = date[2].toInt()
            validMonth = date[1].toInt() - 1
            validYear = date[0].toInt()
        }
        // isSaving holds the consent state. true shows the accepted view and false shows the
        // consent prompt.
        if (mBinding.viewModel?.isSaving?.value == true) {
            mBinding.consentView.visibility = View.GONE
            mBinding.consentAcceptedView.visibility = View.VISIBLE
        } else {
            mBinding.consentView.visibility = View.VISIBLE
            mBinding.consentAcceptedView.visibility = View.GONE
        }
    }

    // Reads date_format from the "ServicePrefs" store through the context and falls back to
    // dd/MM/yyyy when it is missing. The document gets both the yyyy-MM-dd value and the display
    // value.
    fun updateExpiryDate() {
        val dateFrmt = getContext()?.getSharedPreferences(
            "ServicePrefs",
            0
        )?.getString("date_format", "dd/MM/yyyy")
        val formattedDate = ExpenseUtil.formatDate(expiryYear, expiryMonth, expiryDay, dateFrmt)
        mBinding.expiryDate.setText(formattedDate)
        mBinding.expiryDate.error = null
        mBinding.viewModel?.travelDocument?.expiryDate =
            ExpenseUtil.formatDate(expiryYear, expiryMonth, expiryDay, "yyyy-MM-dd")

        mBinding.viewModel?.travelDocument?.expiryDateFormatted =
            ExpenseUtil.formatDate(expiryYear, expiryMonth, expiryDay, dateFrmt)
    }

    // Uses the same two formats as the issued-date listener: the user's date_format (default
    // MM/dd/yyyy) for display and yyyy-MM-dd for the document.
    fun updateValidDate() {
        val dateFrmt = getPreferences().getString(
            "date_format",
            "MM/dd/yyyy"
        )
        val formattedDate = ExpenseUtil.formatDate(validYear, validMonth, validDay, dateFrmt)
        mBinding.validDate.setText(formattedDate)
        mBinding.validDate.error = null

        mBinding.viewModel?.travelDocument?.validDate =
            ExpenseUtil.formatDate(validYear, validMonth, validDay, "yyyy-MM-dd")

        mBinding.viewModel?.travelDocument?.validDateFormatted =
            ExpenseUtil.formatDate(validYear, validMonth, validDay, dateFrmt)
    }


    // Serves the country list for the bottom sheet. getCount, getItem and getView work on
    // filteredListItems, while listItems stays the full source that CountryFilter searches.
    inner class ListArrayAdapter(context: Context, val listItems: ArrayList<Any>) :
        ArrayAdapter<Any>(context, R.layout.simple_list_view_holder, listItems) {
        var listFilter: CountryFilter? = null
        lateinit var filteredListItems: ArrayList<Any>

        init {
            // Starts as the same list object as listItems, until the first filter result replaces
            // it.
            filteredListItems = listItems
            // Each new adapter replaces the list's click listener, so only the latest adapter
            // handles taps.
            mBinding.countryBottomSheet.bottomSheetListView.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    adapterView: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    when (pickerType) {
                        1012 -> {
                            // getItemAtPosition goes through this adapter's getItem, so the
                            // position maps into the filtered list. A tap on a filtered row
                            // therefore picks the row's own country.
                            val country = adapterView.getItemAtPosition(position) as CountryList
                            mBinding.viewModel?.travelDocument?.country_formatted = country.text
                            // The document stores the country id and its display text; the view
                            // shows the text and its error is cleared.
                            mBinding.viewModel?.travelDocument?.country = country.id
                            mBinding.countryText.setText(country.text)
                            mBinding.countryText.error = null
                        }
                    }
                    notifyDataSetChanged()
                    // Hiding the sheet clears the search, which also restores the full list for
                    // the next opening.
                    hideCountryBottomSheet()
                }
            }
        }

        override fun getCount(): Int {
            return filteredListItems.size
        }

        override fun getItem(position: Int): Any {
            return filteredListItems[position]
        }

        override fun getFilter(): Filter {
            if (listFilter == null) {
                listFilter = CountryFilter()
            }
            return listFilter as Filter
        }

        /**
         * Inflates the icon layout instead of the one given to super, and reuses recycled views
         * through the ViewHolder stored in the tag.
         */
        override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
            val item = getItem(position)
            val view1: View
            val viewHolder: ViewHolder
            if (view == null) {
                viewHolder = ViewHolder()
                view1 = LayoutInflater.from(context)
                    .inflate(
                        R.layout.simple_list_view_holder_with_icon,
                        viewGroup,
                        false
                    )
                viewHolder.text = view1.findViewById<View>(android.R.id.text1) as RobotoRegularTextView

                viewHolder.selectionTick =
                    view1.findViewById<View>(R.id.selection_tick) as AppCompatImageView

                view1.tag = viewHolder
            } else {
                viewHolder = view.tag as ViewHolder
                view1 = view
            }
            when (pickerType) {
                1012 -> {
                    val object1 = item as CountryList
                    viewHolder.text.setText(object1.text)
                    // The tick is matched by display text, not id, so the row whose text equals
                    // the document's country_formatted is the one marked.
                    if (mBinding.viewModel?.travelDocument?.country_formatted == object1.text) {
                        viewHolder.selectionTick.visibility = View.VISIBLE
                    } else {
                        viewHolder.selectionTick.visibility = View.GONE
                    }
                }
            }
            return view1
        }

        /**
         * performFiltering runs on the filter's worker thread and publishResults on the main
         * thread, as Android's Filter does. Only publishResults changes what the adapter shows.
         */
        inner class CountryFilter : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // A null or empty query returns a copy of the whole source list.
                if (charSequence == null || charSequence.isEmpty()) {
                    val arrayList = ArrayList(listItems)
                    filterResults.values = arrayList
                    filterResults.count = arrayList.size
                } else {
                    val arrayList = ArrayList<Any>()
                    for (item in listItems) {
                        when (pickerType) {
                            1012 -> {
                                val country = item as CountryList
                                val text: String? = country.text
                                val searchText: String? = country.searchText
                                // Matches case-insensitive substrings in either the text or the
                                // searchText. Example: "an" keeps any item containing "an", "AN"
                                // or "An" in either field.
                                if ((text != null && text.contains(charSequence, true)) ||
                                    (searchText != null && searchText.contains(charSequence, true))
                                ) {
                                    arrayList.add(item)
                                }
                            }
                        }
                    }
                    filterResults.values = arrayList
                    filterResults.count = arrayList.size
                }
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: FilterResults
            ) {
                filteredListItems = filterResults.values as ArrayList<Any>
                notifyDataSetChanged()
            }
        }

        /**
         * Holds the label and tick of one row so that getView can skip findViewById when it reuses
         * a view.
         */
        inner class ViewHolder {
            lateinit var text: RobotoRegularTextView
            lateinit var selectionTick: AppCompatImageView
        }
    }


}
