/*
 * Shows the traveler's travel details screen and keeps it current. onCreate builds the view model
 * and gives it a presenter built on an ApiController. onCreateView binds that view model to the
 * layout. onViewCreated observes its LiveData, shows the progress layer and requests the details.
 * A fragment result keyed "isRefreshRequired" repeats that request. The header banner is
 * re-evaluated from shared preferences on every resume. The remaining helpers build label/value
 * rows and address text with a placeholder for missing values.
 */
package traveldetails.view

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentResultListener
import androidx.viewbinding.ViewBindings
import app.binding.AbstractDelegateBinding
import app.common.ExpenseUtil
import app.traveldetails.TravelDetailsPresenter
import com.zoho.expense.R
import common.AppDelegate
import api.ApiController
import settings.traveldocuments.view.BaseSettingsActivity
import base.BaseFragment
import traveldetails.model.Address
import views.textViewUtils.RobotoLightTextView
import views.textViewUtils.RobotoRegularTextView

class TravelDetailsFragment : BaseFragment() {

    lateinit var vm: TravelDetailsViewModel2

    lateinit var mBinding: AbstractDelegateBinding

    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // onCreate must run before onCreateView, which hands vm to the binding.
        vm = getViewModel(TravelDetailsViewModel2::class.java)
        val context = AppDelegate.getInstance()
        val apiController = ApiController(context)

        val repository = TravelDetailsPresenter.getInstance(apiController)
        // The presenter is assigned here, and later requests go through it by way of the binding's
        // view model.
        vm.mDS = repository
        sharedPreferences = requireContext().getSharedPreferences(
                "ServicePrefs", Context.MODE_PRIVATE
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()

        val editIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_rounded_pencil)?.mutate()
        editIcon?.setTint(ExpenseUtil.getThemeColor(mActivity))
        menu.add(0, 1, 0, mContext.getString(R.string.edit)).apply {
            if (editIcon != null) {
                icon = editIcon
            }
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        super.onCreateOptionsMenu(menu, inflater)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The layout is inflated through the fragment's own layoutInflater and not the passed
        // inflater. The container is not attached, and the root is returned for the fragment to
        // attach.
        mBinding = AbstractDelegateBinding.inflate(layoutInflater)
        mBinding.viewModel = vm
        return mBinding.root

    }

    /**
     * This listener is created with the fragment but only reads mBinding when a result arrives.
     * Results are registered only after onViewCreated, so by then the binding exists. It shows the
     * progress layer before re-requesting the details.
     */
    val resultListener = FragmentResultListener { _, _ ->
        setProgressVisible(true)
        mBinding.viewModel?.let { it.mDS.updateTravelDetails(ResponseObserver(it)) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            android.R.id.home -> {
                // Home finishes the activity only when this is the last back-stack entry.
                // Otherwise control falls through to the default handling at the end.
                if ((activity as BaseSettingsActivity).supportFragmentManager.backStackEntryCount == 1) {
                    mActivity.finish()
                    return super.onOptionsItemSelected(item)
                }
            }

            // Id 1 is the edit item that onCreateOptionsMenu adds.
            1 -> {
                (activity as BaseSettingsActivity).showEditTravelDetails()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Preferences are read again on every resume, so flags changed while another screen was
        // open take effect here.
        val sharedPreferences = requireContext().getSharedPreferences(
                "ServicePrefs",
                Context.MODE_PRIVATE
        )
        // The header is shown only when a traveler profile is mandatory and it is missing or invalid
        if(sharedPreferences.getBoolean("can_mandate_traveler_profile",false)){
            // Missing keys default to false. For example, with mandating on and no
            // "has_traveler_profile" key, the banner is shown.
            if (sharedPreferences.getBoolean("is_traveler_profile_valid",false) &&
                    sharedPreferences.getBoolean("has_traveler_profile",false)){
                mBinding.listHeader.rootLayout.visibility = View.GONE
            }
            else{
                mBinding.listHeader.rootLayout.visibility = View.VISIBLE
            }
        }
        else {
            mBinding.listHeader.rootLayout.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null emission is still shown, as the text "null", because toString is called on a
        // nullable value.
        mBinding.viewModel?.responseLiveData?.observe(viewLifecycleOwner, FunctionObserver<Any> { response ->
            ExpenseUtil.showAlertDialog(
                    requireActivity(),
                    response.toString()
            )
        })
        // The profile's rows are drawn by TravelDetailsBinder (it hides the progress layer first).
        mBinding.viewModel?.travelerDetails?.observe(viewLifecycleOwner, FunctionObserver<Any>(TravelDetailsBinder(0, this)))

        // Tapping the banner asks the hosting activity to open its trip screen.
        mBinding.listHeader.travelProfileBannerLinear.setOnClickListener {
            (activity as BaseSettingsActivity).showTripNewFrameActivity()
        }
        setupToolbar(mBinding.toolbar, R.string.travel_details)
        setHasOptionsMenu(true)

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed
        // and re-added when the view is recreated.
        mActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, TravelDetailsBackCallback(this))
        // The listener is registered on the activity's fragment manager, so a result posted there
        // under this key by another fragment triggers a reload while this view exists.
        requireActivity().supportFragmentManager.setFragmentResultListener("isRefreshRequired", viewLifecycleOwner, resultListener)
        // The progress layer is made visible before the request below is sent.
        setProgressVisible(true)
        val themeColor = ExpenseUtil.getThemeColor(mActivity)
        // mutate keeps the tint from spreading to other users of the same drawable state.
        val navigationIcon = mBinding.toolbar.navigationIcon?.mutate()
        navigationIcon?.setTint(themeColor)
        mBinding.progressBar.indeterminateTintList = ColorStateList.valueOf(themeColor)
        mBinding.viewModel?.let { it.mDS.updateTravelDetails(ResponseObserver(it)) }
    }

    /**
     * delegateLayout acts as the progress layer, and it is removed from layout when hidden.
     */
    fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            mBinding.delegateLayout.visibility = View.VISIBLE
        } else {
            mBinding.delegateLayout.visibility = View.GONE
        }
    }


    fun createDetailRow(label: String, value: String): ConstraintLayout {
        // The row is inflated with no parent, so the caller must add it to a container.
        val travelDetailRecord = layoutInflater.inflate(R.layout.travel_details_item, null, false)
        // A layout lacking either id throws at once instead of returning a half-built row.
        val detailLabel = ViewBindings.findChildViewById<RobotoLightTextView>(travelDetailRecord, R.id.detail_label)
                ?: throw NullPointerException("Missing required view with ID: " + travelDetailRecord.resources.getResourceName(R.id.detail_label))
        val detailValue = ViewBindings.findChildViewById<RobotoRegularTextView>(travelDetailRecord, R.id.detail_value)
                ?: throw NullPointerException("Missing required view with ID: " + travelDetailRecord.resources.getResourceName(R.id.detail_value))
        // The cast assumes travel_details_item's root is a ConstraintLayout.
        val detailRecord = travelDetailRecord as ConstraintLayout
        detailLabel.text = label
        detailValue.text = value
        // The travel profile row is styled as a rounded link
        if (label == resources.getString(R.string.ze_getthere_travel_profile)) {
            // The match is against the localized string, so only the row with exactly that label
            // gets the link style. mutate keeps this tint off other rows sharing the background.
            // setPadding takes raw pixels.
            detailValue.setBackgroundResource(R.drawable.rectangle_curved_corners)
            (detailValue.background.mutate() as GradientDrawable)
                    .setTint(mContext.getColor(R.color.passport_status))
            detailValue.setTextColor(mContext.getColor(R.color.link_color_blue))
            detailValue.setPadding(15, 15, 15, 15)
            detailValue.textSize = 12f
        } else {
            detailValue.background = null
        }
        return detailRecord
    }

    fun formatAddress(address: Address?): String {

        // Parts are appended in order: address lines, then city/pin, then state/country. For
        // example, "12 Main St", city "Pune", pin "411001", state "MH", country "India" gives "12
        // Main St\nPune - 411001\nMH , India".
        var formattedAddress: String? = ""
        if (address != null) {

            if (!TextUtils.isEmpty(address.address1)) {
                formattedAddress += "${address.address1}\n"
            }
            if (!TextUtils.isEmpty(address.address2)) {
                formattedAddress = formattedAddress + address.address2 + "\n"
            }
            if (!TextUtils.isEmpty(address.address3)) {
                formattedAddress = formattedAddress + address.address3 + "\n"
            }
            // The city and pin code share one line. If only one of them is present, it stands
            // alone.
            if (!TextUtils.isEmpty(address.city) && !TextUtils.isEmpty(address.pinCode)) {
                formattedAddress += address.city.plus(" - ").plus(address.pinCode).plus("\n")
            } else if (!TextUtils.isEmpty(address.city)) {
                formattedAddress = formattedAddress + address.city + "\n"
            } else if (!TextUtils.isEmpty(address.pinCode)) {
                formattedAddress = formattedAddress + address.pinCode + "\n"
            }
            // When both state and country are absent, the text keeps the trailing newline from the
            // previous line.
            if (!TextUtils.isEmpty(address.countryFormatted) && !TextUtils.isEmpty(address.state)) {
                formattedAddress = formattedAddress + address.state + " , " + address.countryFormatted
            } else if (!TextUtils.isEmpty(address.state)) {
                formattedAddress = formattedAddress + address.state
            } else if (!TextUtils.isEmpty(address.countryFormatted)) {
                formattedAddress = formattedAddress + address.countryFormatted
            }
            // An address whose fields are all empty gives "", which becomes the placeholder here.
            return valueOrDefault(formattedAddress)
        }
        return mContext.getString(R.string.travel_details_empty_string)
    }

    fun valueOrDefault(value: String?): String {
        // Only null or zero-length text falls back to the placeholder, so a whitespace-only value
        // is returned unchanged.
        return if (value != null && !TextUtils.isEmpty(value)) {
            value
        } else {
            mContext.getString(R.string.travel_details_empty_string)
        }
    }

}
