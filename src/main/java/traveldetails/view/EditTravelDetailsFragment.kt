package traveldetails.view

import android.app.DatePickerDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import api.ApiController
import app.binding.ExpenseFormBinding
import app.geofence.UiEventHandler
import app.home.TripClickListener
import app.traveldetails.TravelDetailsPresenter
import base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import model.settings.CountryList
import traveldetails.model.Address
import traveldetails.model.StateList
import traveldetails.model.TravelerDetails

/**
 * The traveler profile form (opened from the profile's edit action): names, salutation, gender, date
 * of birth, contact, travel numbers and the home and work addresses. The profile, the countries and
 * the profile's page layout load through [TravelDetailsViewModel]; saving checks the fields (names, date
 * of birth, e-mail, the layout's mandatory ones, each address whole or empty), sends the profile as
 * JSON through the repository's save request, and the saved profile closes the form.
 */
class EditTravelDetailsFragment : BaseFragment() {

    lateinit var mBinding: ExpenseFormBinding

    lateinit var viewModel: TravelDetailsViewModel

    lateinit var mAlertDialog: AppCompatDialog

    /** The picker sheet's behaviour; the sheet shows a picker's list (see [setupPickerList]). */
    val countryBottomSheetBehavior = BottomSheetBehavior<View>()

    /** 1012 country, 1014 salutation, 1015 gender, 1016 state. */
    @JvmField
    var pickerType: Int = 0

    /** 0 the home address is edited, 1 the work address. */
    @JvmField
    var selectedAddressType: Int = 0

    /** True while the loaded profile is first shown, so the empty address fields are not kept. */
    private var skipAddressSave = false

    @JvmField
    var selectedDay: Int = 1

    @JvmField
    var selectedMonth: Int = 0

    @JvmField
    var selectedYear: Int = 1990

    @JvmField
    var datePickerDialog: DatePickerDialog? = null

    @JvmField
    val dateChangeListener = DateSetListener(this)

    lateinit var salutations: Array<String>

    /** The genders as the profile stores them, and their labels in the same order. */
    lateinit var genders: Array<String>

    lateinit var genderList: Array<String>

    fun getPreferences(): SharedPreferences =
        requireContext().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's tag picks its binding in the app's binder map (TravelDetailBinding).
        mBinding = DataBindingUtil.inflate(inflater, R.layout.edit_travel_details, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        salutations = resources.getStringArray(R.array.ze_traveler_salutations)
        genders = resources.getStringArray(R.array.ze_traveler_genders)
        genderList = resources.getStringArray(R.array.ze_traveler_gender_labels)
        mAlertDialog = AppCompatDialog(requireContext())
        viewModel = getViewModel(TravelDetailsViewModel::class.java)
        viewModel.dataSource = TravelDetailsPresenter.getInstance(ApiController(requireContext().applicationContext))
        mBinding.setViewModel(viewModel)
        mBinding.footerBinding.root.visibility = View.GONE
        mBinding.footerBinding.closeBottomSheet.setOnClickListener { hideCountryPicker() }
        mBinding.dateOfBirth.setOnClickListener(TripClickListener(3, this))
        mBinding.locationValue.setOnClickListener(app.listeners.AdvanceClickListener(3, this))
        mBinding.categoryLabel.setOnClickListener(app.listeners.ExpenseClickListener(4, this))
        mBinding.amountLabel.setOnClickListener { setupPickerList(1012) }
        mBinding.subtitleView.setOnClickListener { setupPickerList(1016) }
        mBinding.notesValue.setOnClickListener(com.zoho.accounts.zohoaccounts.ClickDispatcher2(4, this))
        mBinding.extraValue.setOnClickListener { openAddressSection(1, "work_address") }
        mBinding.titleView.setOnClickListener(app.dratania.SheetItemClickListener(3, this))
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            mBinding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            if (!loading) {
                viewModel.travelerDetails?.let { showTravelerDetails(it) }
            }
        }
        viewModel.response.observe(viewLifecycleOwner) { UiEventHandler(2, this).invoke(it) }
        viewModel.travelDetailsResponse.observe(viewLifecycleOwner) {
            mBinding.progressBar.visibility = View.GONE
            // The profile page under this form reloads on this result.
            val result = Bundle()
            result.putBoolean("isRefreshRequired", true)
            parentFragmentManager.setFragmentResult("isRefreshRequired", result)
            parentFragmentManager.popBackStack()
        }
        viewModel.loading.value = true
        viewModel.loadTravelDetails(getPreferences().getString("user_id", "").toString())
    }

    private fun showTravelerDetails(details: TravelerDetails) {
        mBinding.locationValue.text = details.salutation
        mBinding.categoryInput.setText(details.firstName)
        mBinding.projectInput.setText(details.middleName)
        mBinding.notesInput.setText(details.lastName)
        mBinding.categoryLabel.text = details.genderFormatted
        mBinding.dateOfBirth.text = details.dateOfBirthFormatted
        mBinding.currencyInput.setText(details.mobile)
        mBinding.exchangeInput.setText(details.contactEmail)
        mBinding.locationInput.setText(details.redressNumber)
        mBinding.extraInput.setText(details.knownTravelerNumber)
        mBinding.taxInput.setText(details.fax)
        mBinding.billableCheckBox.isChecked = details.isGetThereTNCAccepted
        skipAddressSave = true
        openAddressSection(0, "home_address")
    }

    /** A picker's list in the sheet: countries, salutations, genders or the country's states. */
    fun setupPickerList(type: Int) {
        pickerType = type
        val items: List<Any> = when (type) {
            1012 -> viewModel.countries
            1014 -> salutations.toList()
            1015 -> genderList.toList()
            else -> viewModel.states
        }
        val list = mBinding.footerBinding.listView
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, items)
        list.setOnItemClickListener { _, _, position, _ -> onPicked(items[position]) }
        mBinding.footerBinding.root.visibility = View.VISIBLE
        countryBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onPicked(item: Any) {
        val details = viewModel.travelerDetails
        when (pickerType) {
            1012 -> {
                val country = item as CountryList
                mBinding.amountLabel.text = country.text
                val address = currentAddress()
                address.countryFormatted = country.text
                address.country = country.countryCode
                address.state = ""
                // The state picker lists the picked country's states (232).
                viewModel.dataSource.loadStates(country.countryCode.toString(), LogoutListener(viewModel))
            }
            1014 -> {
                mBinding.locationValue.text = item.toString()
                details?.salutation = item.toString()
            }
            1015 -> {
                val index = genderList.indexOf(item.toString())
                mBinding.categoryLabel.text = item.toString()
                details?.gender = genders[index]
                details?.genderFormatted = genderList[index]
            }
            else -> {
                mBinding.subtitleView.text = item.toString()
                currentAddress().state = item.toString()
                currentAddress().stateCode = (item as StateList).id
            }
        }
        hideCountryPicker()
    }

    fun hideCountryPicker() {
        mBinding.footerBinding.root.visibility = View.GONE
        countryBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun currentAddress(): Address =
        if (selectedAddressType == 0) viewModel.homeAddress else viewModel.workAddress

    /** Shows the home (or work) address in the address fields, keeping the other one's edits. */
    fun openAddressSection(direction: Int, addressType: String) {
        if (!skipAddressSave) saveAddress(if (selectedAddressType == 0) "home_address" else "work_address")
        skipAddressSave = false
        selectedAddressType = if (addressType == "home_address") 0 else 1
        val address = currentAddress()
        mBinding.nameInput.setText(address.address1)
        mBinding.descriptionInput.setText(address.address2)
        mBinding.buttonInput.setText(address.city)
        mBinding.merchantInput.setText(address.pinCode)
        mBinding.amountLabel.text = address.countryFormatted
        mBinding.subtitleView.text = address.state
        mBinding.notesContainer.visibility = View.VISIBLE
        mBinding.notesValue.isSelected = selectedAddressType == 0
        mBinding.extraValue.isSelected = selectedAddressType == 1
    }

    /** The address fields into the home or work address. */
    fun saveAddress(addressType: String) {
        val address = if (addressType == "home_address") viewModel.homeAddress else viewModel.workAddress
        address.addressType = if (addressType == "home_address") "home" else "work"
        address.address1 = mBinding.nameInput.text.toString().trim()
        address.address2 = mBinding.descriptionInput.text.toString().trim()
        address.city = mBinding.buttonInput.text.toString().trim()
        address.pinCode = mBinding.merchantInput.text.toString().trim()
    }

    /** The form into the profile, checked, then sent with its addresses (the form's save listener). */
    fun saveDetails() = app.dratania.SwitchClickListener(3, this).onClick(mBinding.titleView)
}
