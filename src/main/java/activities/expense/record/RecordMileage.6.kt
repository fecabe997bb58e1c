package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import callbacks.ContextListener
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.zoho.expense.R
import views.textViewUtils.RobotoRegularTextView
import common.ToolbarBinding
import compat.ColorCompat
import app.binding.AmountFieldBinding
import app.binding.AttachmentBinding
import app.binding.AttachmentLayoutBinding
import app.binding.AttendeesCountBinding
import app.binding.AttendeesLayoutBinding
import app.binding.BranchesBinding
import app.binding.CategoryBinding
import app.binding.DateSuggestionBinding
import app.binding.DescriptionBinding
import app.binding.FooterBinding
import app.binding.FormBinding
import app.binding.LoadingSpinnerBinding
import app.binding.LocationFieldBinding
import app.binding.PersonalExpenseBinding
import app.binding.PolicySpinnerBinding
import app.binding.ReferenceBinding
import app.binding.ReimbursableViewBinding
import app.binding.ReportingTagContainerBinding
import app.binding.RouteAddressesBinding
import app.binding.SelectionBottomSheetBinding
import app.binding.SelectionItemBinding
import app.binding.TaxFormBinding
import app.binding.TaxSettingsBinding
import app.binding.ViolationInfoBinding
import app.expense.listeners2.ExpenseCheckedListener
import listeners.RequestHandler
import utils.BaseExpense
import views.textViewUtils.MandatoryTextView

/**
 * Mileage entry screen built on BaseRecordExpense. It binds the record_mileage layout by hand into
 * a FormBinding and hands that binding to the base class through recordBinding.
 */
class RecordMileage : BaseRecordExpense(), RequestHandler, BaseRecordExpense.TaxSelectionListener,
    ContextListener {

    /**
     * Assigned once in onCreate before setContentView. Reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FormBinding
    /**
     * Looked up after setContentView and stays null until onCreate reaches that point.
     */
    var mapFragment: SupportMapFragment? = null
    /**
     * Created in onCreate only after Places.initialize, because the client needs the SDK to be
     * initialized first.
     */
    var placesClient: PlacesClient? = null
    /**
     * Registered while the activity is being constructed. The Activity Result API requires
     * registration before the activity is started, so this must stay a property initializer and
     * cannot move into a later callback.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }
    /**
     * Built at construction time with this activity as its argument.
     */
    val autoTrackLauncher = ExpenseCheckedListener(this)

    // Inflates the mileage form, binds every view into the form binding, loads the expense
    // the screen was opened for and then applies the theme colours.
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class must run first so that state, intent extras and restoreState are
        // available to the steps below.
        super.onCreate(savedInstanceState)
        // Registers this activity with the base class before any binding or state work that may
        // use it.
        parentExpense = this
        // Inflated with no parent and without attaching, so the root stays a standalone view. It
        // is cast to FrameLayout further down and then passed to setContentView.
        val view = layoutInflater.inflate(R.layout.record_mileage, null, false)
        // Each required child is looked up by id and fails fast with NullPointerException naming
        // the missing resource. A layout change that drops or renames an id crashes here instead
        // of later.
        val addDependantLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.add_dependent_fields)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.add_dependent_fields))
                )
        val addFieldsCommonFlow =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.add_fields_in_common_flow)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.add_fields_in_common_flow))
                )
        val amountView =
            ViewBindings.findChildViewById<View>(view, R.id.amount_layout_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.amount_layout_view))
                )
        // Included sub-layouts are wrapped in their own generated bindings so FormBinding can
        // expose them as nested groups.
        val bindAmountField = AmountFieldBinding.bind(amountView)
        val attachmentView =
            ViewBindings.findChildViewById<View>(view, R.id.attachment_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.attachment_layout))
                )
        val bindAttachment = AttachmentBinding.bind(attachmentView)
        val attendeesView =
            ViewBindings.findChildViewById<View>(view, R.id.attendees_count_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.attendees_count_view_layout))
                )
        val bindAttendeesCount = AttendeesCountBinding.bind(attendeesView)
        val bottomSheetOverlay =
            ViewBindings.findChildViewById<View>(view, R.id.bottom_sheet_screen_overlay)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bottom_sheet_screen_overlay))
                )
        val branchesView =
            ViewBindings.findChildViewById<View>(view, R.id.branches_selection_layout_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.branches_selection_layout_view))
                )
        val bindBranches = BranchesBinding.bind(branchesView)
        val categoryView =
            ViewBindings.findChildViewById<View>(view, R.id.category_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.category_view_layout))
                )
        val bindCategory = CategoryBinding.bind(categoryView)
        val toolbarView =
            ViewBindings.findChildViewById<View>(view, R.id.common_toolbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.common_toolbar))
                )
        // This binding supplies mBinding.commonToolbar, whose toolbar is cast to Toolbar for
        // setupToolbar and for icon tinting.
        val bind = ToolbarBinding.bind(toolbarView)
        val customFieldAndTagLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.custom_field_and_tag_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.custom_field_and_tag_layout))
                )
        val customFieldHolderView =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.custom_field_holder_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.custom_field_holder_view))
                )
        val descriptionView =
            ViewBindings.findChildViewById<View>(view, R.id.description_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.description_view_layout))
                )
        val bindDescription = DescriptionBinding.bind(descriptionView)
        val entityFieldsCardView =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.entity_fields_card_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.entity_fields_card_view))
                )
        val expenseCustomFieldRootLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.expense_custom_field_root_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.expense_custom_field_root_layout))
                )
        val expenseDateView =
            ViewBindings.findChildViewById<View>(view, R.id.expense_date_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.expense_date_view_layout))
                )
        val bindExpenseDate = DateSuggestionBinding.bind(expenseDateView)
        val locationView =
            ViewBindings.findChildViewById<View>(view, R.id.location_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.location_view_layout))
                )
        val bindLocationField = LocationFieldBinding.bind(locationView)
        // Every lookup from here to the TaxFormBinding call is scoped to mileageView, so these ids
        // only need to be unique inside the mileage sub-layout.
        val mileageView =
            ViewBindings.findChildViewById<View>(view, R.id.mileage_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.mileage_view_layout))
                )
        // Presence check only. The result is discarded, but a missing view still aborts onCreate.
        ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.add)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.add))
            )
        val addAddress =
            ViewBindings.findChildViewById<RelativeLayout>(mileageView, R.id.add_address)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.add_address))
                )
        val addLocation =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.add_location)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.add_location))
                )
        val addLocationText =
            ViewBindings.findChildViewById<RobotoRegularTextView>(mileageView, R.id.add_location_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.add_location_text))
                )
        val addOtherAddress =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.add_other_address)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.add_other_address))
                )
        val addressLabel =
            ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(mileageView, R.id.address_label)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.address_label))
                )
        val addressesView =
            ViewBindings.findChildViewById<View>(mileageView, R.id.addresses_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.addresses_view))
                )
        val bindAddressesView = RouteAddressesBinding.bind(addressesView)
        val distanceLabel =
            ViewBindings.findChildViewById<MandatoryTextView>(mileageView, R.id.distance_label)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.distance_label))
                )
        val distanceRecordedSoFar =
            ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(mileageView, R.id.distance_recorded_so_far)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.distance_recorded_so_far))
                )
        val distanceValue =
            ViewBindings.findChildViewById<EditText>(mileageView, R.id.distance_value)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.distance_value))
                )
        val editAddress =
            ViewBindings.findChildViewById<RobotoRegularTextView>(mileageView, R.id.edit_address)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.edit_address))
                )
        val editIcon =
            ViewBindings.findChildViewById<ImageView>(mileageView, R.id.edit_icon)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.edit_icon))
                )
        val endReading =
            ViewBindings.findChildViewById<EditText>(mileageView, R.id.end_reading)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.end_reading))
                )
        val horizontalProgress =
            ViewBindings.findChildViewById<ProgressBar>(mileageView, R.id.horizontal_progress)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.horizontal_progress))
                )
        val manualTypeView =
            ViewBindings.findChildViewById<View>(mileageView, R.id.manual_type)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.manual_type))
                )
        val bindSelectionItem = SelectionItemBinding.bind(manualTypeView)
        // Presence checks for the map containers. Their results are not kept, but both views must
        // exist in the layout.
        ViewBindings.findChildViewById<CardView>(mileageView, R.id.map_fragment_card)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.map_fragment_card))
            )
        ViewBindings.findChildViewById<RelativeLayout>(mileageView, R.id.map_fragment_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.map_fragment_layout))
            )
        val mapProgressbar =
            ViewBindings.findChildViewById<ProgressBar>(mileageView, R.id.map_progressbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.map_progressbar))
                )
        val mapTypeView =
            ViewBindings.findChildViewById<View>(mileageView, R.id.map_type)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.map_type))
                )
        val bindMapType = SelectionItemBinding.bind(mapTypeView)
        // The mileage sub-layout root must itself be a LinearLayout. Any other root type throws
        // ClassCastException here.
        val mileageRoot = mileageView as LinearLayout
        val mileageRateFetchingProgressbar =
            ViewBindings.findChildViewById<ProgressBar>(mileageView, R.id.mileage_rate_fetching_progressbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.mileage_rate_fetching_progressbar))
                )
        val mileageRateFetchingView =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.mileage_rate_fetching_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.mileage_rate_fetching_view))
                )
        val mileageRateLabel =
            ViewBindings.findChildViewById<MandatoryTextView>(mileageView, R.id.mileage_rate_label)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.mileage_rate_label))
                )
        val mileageRateUnit =
            ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(mileageView, R.id.mileage_rate_unit)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.mileage_rate_unit))
                )
        val mileageRateValue =
            ViewBindings.findChildViewById<EditText>(mileageView, R.id.mileage_rate_value)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.mileage_rate_value))
                )
        val mileageType =
            ViewBindings.findChildViewById<HorizontalScrollView>(mileageView, R.id.mileage_type)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.mileage_type))
                )
        val mileageTypeLabel =
            ViewBindings.findChildViewById<MandatoryTextView>(mileageView, R.id.mileage_type_label)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.mileage_type_label))
                )
        val odometerReadingView =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.odometer_reading_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.odometer_reading_view))
                )
        val odometerTypeView =
            ViewBindings.findChildViewById<View>(mileageView, R.id.odometer_type)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.odometer_type))
                )
        val bindOdometerType = SelectionItemBinding.bind(odometerTypeView)
        val routeLayout =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.route_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.route_layout))
                )
        val routeProgress =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.route_progress)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.route_progress))
                )
        val routeSection =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.route_section)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.route_section))
                )
        val routeWarning =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.route_warning)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.route_warning))
                )
        val selectRouteLayout =
            ViewBindings.findChildViewById<RelativeLayout>(mileageView, R.id.select_route_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.select_route_layout))
                )
        val selectRouteValue =
            ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(mileageView, R.id.select_route_value)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.select_route_value))
                )
        val startReading =
            ViewBindings.findChildViewById<EditText>(mileageView, R.id.start_reading)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.start_reading))
                )
        // Presence check only. The vehicle label is required but not stored in the binding.
        ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(mileageView, R.id.vehicle_label)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.vehicle_label))
            )
        val vehicleLayout =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.vehicle_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.vehicle_layout))
                )
        val vehicleName =
            ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(mileageView, R.id.vehicle_name)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.vehicle_name))
                )
        val vehicleRemoveIcon =
            ViewBindings.findChildViewById<ImageView>(mileageView, R.id.vehicle_remove_icon)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.vehicle_remove_icon))
                )
        val vehicleType =
            ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(mileageView, R.id.vehicle_type)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.vehicle_type))
                )
        // Presence check only, like the vehicle label above.
        ViewBindings.findChildViewById<MandatoryTextView>(mileageView, R.id.vehicle_type_label)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.vehicle_type_label))
            )
        val vehicleTypeLayout =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.vehicle_type_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.vehicle_type_layout))
                )
        val viewTrackedDetailsLayout =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.view_tracked_details_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.view_tracked_details_layout))
                )
        val addLocationsIcon =
            ViewBindings.findChildViewById<ImageView>(mileageView, R.id.ze_add_locations_icon)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.ze_add_locations_icon))
                )
        // The arguments are positional and must keep the constructor's parameter order. Several of
        // them share a view type, so a swap would still compile but would bind the wrong view.
        // This becomes mBinding.mileageForm.
        val bindTaxForm =
            TaxFormBinding(
                mileageRoot,
                addAddress,
                addLocation,
                addLocationText,
                addOtherAddress,
                addressLabel,
                bindAddressesView,
                distanceLabel,
                distanceRecordedSoFar,
                distanceValue,
                editAddress,
                editIcon,
                endReading,
                horizontalProgress,
                bindSelectionItem,
                mapProgressbar,
                bindMapType,
                mileageRateFetchingProgressbar,
                mileageRateFetchingView,
                mileageRateLabel,
                mileageRateUnit,
                mileageRateValue,
                mileageType,
                mileageTypeLabel,
                odometerReadingView,
                bindOdometerType,
                routeLayout,
                routeProgress,
                routeSection,
                routeWarning,
                selectRouteLayout,
                selectRouteValue,
                startReading,
                vehicleLayout,
                vehicleName,
                vehicleRemoveIcon,
                vehicleType,
                vehicleTypeLayout,
                viewTrackedDetailsLayout,
                addLocationsIcon
            )
        val personalExpenseView =
            ViewBindings.findChildViewById<View>(view, R.id.personal_expense_checkbox_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.personal_expense_checkbox_view))
                )
        val bindPersonalExpense = PersonalExpenseBinding.bind(personalExpenseView)
        val progressView =
            ViewBindings.findChildViewById<View>(view, R.id.progressbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.progressbar))
                )
        val bindLoadingSpinner = LoadingSpinnerBinding.bind(progressView)
        val receiptView =
            ViewBindings.findChildViewById<View>(view, R.id.receipt_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.receipt_view))
                )
        val bindAttachmentLayout = AttachmentLayoutBinding.bind(receiptView)
        val recordExpenseView =
            ViewBindings.findChildViewById<ScrollView>(view, R.id.record_expense_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.record_expense_view))
                )
        val referenceView =
            ViewBindings.findChildViewById<View>(view, R.id.reference_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.reference_view_layout))
                )
        val bindReference = ReferenceBinding.bind(referenceView)
        val reimbursableView =
            ViewBindings.findChildViewById<View>(view, R.id.reimbursable_checkbox_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.reimbursable_checkbox_view))
                )
        val bindReimbursableView = ReimbursableViewBinding.bind(reimbursableView)
        val reportBottomView =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.report_bottom_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.report_bottom_view))
                )
        val reportTopView =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.report_top_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.report_top_view))
                )
        val reportingTagView =
            ViewBindings.findChildViewById<View>(view, R.id.reporting_tag_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.reporting_tag_layout))
                )
        val bindReportingTagContainer = ReportingTagContainerBinding.bind(reportingTagView)
        // The activity root must be a FrameLayout. It becomes rootFrame, which is what
        // setContentView receives.
        val rootLayout = view as FrameLayout
        val selectPolicyView =
            ViewBindings.findChildViewById<View>(view, R.id.select_policy_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.select_policy_layout))
                )
        val bindSelectPolicy = PolicySpinnerBinding.bind(selectPolicyView)
        val selectionBottomSheetView =
            ViewBindings.findChildViewById<View>(view, R.id.selection_bottom_sheet_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.selection_bottom_sheet_view))
                )
        val bindSelectionBottomSheet = SelectionBottomSheetBinding.bind(selectionBottomSheetView)
        val splitExpenseView =
            ViewBindings.findChildViewById<View>(view, R.id.split_expense_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.split_expense_layout))
                )
        val bindSplitExpense = AttendeesLayoutBinding.bind(splitExpenseView)
        val taxView =
            ViewBindings.findChildViewById<View>(view, R.id.tax_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tax_view_layout))
                )
        val bindTaxSettings = TaxSettingsBinding.bind(taxView)
        val topErrorView =
            ViewBindings.findChildViewById<View>(view, R.id.top_error_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.top_error_layout))
                )
        val bindViolationInfo = ViolationInfoBinding.bind(topErrorView)
        val ukMileageVatLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.uk_mileage_vat_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.uk_mileage_vat_layout))
                )
        // The lookups from here to FooterBinding are scoped to ukMileageViews rather than the
        // whole form.
        val ukMileageViews =
            ViewBindings.findChildViewById<View>(view, R.id.uk_mileage_views_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.uk_mileage_views_layout))
                )
        val engineCapacity =
            ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(ukMileageViews, R.id.engine_capacity)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(ukMileageViews.resources.getResourceName(R.id.engine_capacity))
                )
        val engineCapacityLayout =
            ViewBindings.findChildViewById<LinearLayout>(ukMileageViews, R.id.engine_capacity_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(ukMileageViews.resources.getResourceName(R.id.engine_capacity_layout))
                )
        val fuelType =
            ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(ukMileageViews, R.id.fuel_type)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(ukMileageViews.resources.getResourceName(R.id.fuel_type))
                )
        val reclaimVatCheckbox =
            ViewBindings.findChildViewById<AppCompatCheckBox>(ukMileageViews, R.id.reclaim_vat_checkbok)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(ukMileageViews.resources.getResourceName(R.id.reclaim_vat_checkbok))
                )
        val ukDetailsLayout =
            ViewBindings.findChildViewById<LinearLayout>(ukMileageViews, R.id.uk_details_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(ukMileageViews.resources.getResourceName(R.id.uk_details_layout))
                )
        val ukVatView =
            ViewBindings.findChildViewById<View>(ukMileageViews, R.id.uk_vat_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(ukMileageViews.resources.getResourceName(R.id.uk_vat_view_layout))
                )
        // Binding the VAT sub-layout also serves as a presence check. The result is not stored, so
        // the form's tax binding comes from tax_view_layout, not this one.
        TaxSettingsBinding.bind(ukVatView)
        // Groups the UK-specific fields. The arguments are positional in constructor order.
        val bindFooter =
            FooterBinding(
                engineCapacity,
                engineCapacityLayout,
                fuelType,
                reclaimVatCheckbox,
                ukDetailsLayout
            )
        // Arguments must follow the FormBinding constructor's order. Several entries share a type,
        // so a reordering would not be caught at compile time.
        mBinding =
            FormBinding(
                rootLayout,
                addDependantLayout,
                addFieldsCommonFlow,
                bindAmountField,
                bindAttachment,
                bindAttendeesCount,
                bottomSheetOverlay,
                bindBranches,
                bindCategory,
                bind,
                customFieldAndTagLayout,
                customFieldHolderView,
                bindDescription,
                entityFieldsCardView,
                expenseCustomFieldRootLayout,
                bindExpenseDate,
                bindLocationField,
                bindTaxForm,
                bindPersonalExpense,
                bindLoadingSpinner,
                bindAttachmentLayout,
                recordExpenseView,
                bindReference,
                bindReimbursableView,
                reportBottomView,
                reportTopView,
                bindReportingTagContainer,
                bindSelectPolicy,
                bindSelectionBottomSheet,
                bindSplitExpense,
                bindTaxSettings,
                bindViolationInfo,
                ukMileageVatLayout,
                bindFooter
            )
        // The base class works through recordBinding, so it must be assigned before restoreState
        // and the population calls below.
        recordBinding = mBinding
        // Content is set before restoreState and before the map fragment lookup, because
        // findFragmentById only finds fragments declared in an inflated, attached layout.
        setContentView(mBinding.rootFrame)
        setupToolbar(mBinding.commonToolbar.toolbar as Toolbar)
        // Restores state from the saved bundle. The branches below depend on state.expense,
        // state.isNewRecord and state.extras being filled in here.
        restoreState(savedInstanceState, this)
        // An entity id passed in the intent with no expense in state means the record is fetched
        // by id. An empty or missing extra skips this branch.
        if (state.expense == null && !TextUtils.isEmpty(intent.getStringExtra("entity_id"))) {
            // Non-null at this point, because TextUtils.isEmpty returns true for null and that
            // case is excluded above.
            loadExpense(intent.getStringExtra("entity_id").toString())
        } else if (state.isNewRecord) {
            populateExpenseForm(true)
        } else if (state.expense != null) {
            refreshViewAndMenu()
        } else {
            populateExpenseForm(true)
        }
        // Only one report section is made visible. Defaults to the bottom view when the extra is
        // missing.
        if (state.extras.getBoolean("report_based_expense", false)) {
            mBinding.reportTopView.visibility = View.VISIBLE
        } else {
            mBinding.reportBottomView.visibility = View.VISIBLE
        }
        // Must come before Places.createClient, which needs the SDK to be initialized.
        Places.initialize(this, getString(R.string.map_api_key))
        placesClient = Places.createClient(this)
        // The cast is non-null, so a layout without map_route_fragment throws here instead of
        // leaving mapFragment null.
        mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_route_fragment) as SupportMapFragment
        // The base tint runs first, and the screen-specific tints below are applied on top of it.
        super.applyTintColors()
        val themeColor = BaseExpense.getThemeColor(this)
        // Alpha 0.4 on the theme colour, used below for the switch track in its active state.
        val semiTransparentThemeColor = BaseExpense.getThemeColorWithAlpha(this, 0.4f)
        BaseExpense.setSpinnerTint(mBinding.progressBinding.root, themeColor)
        BaseExpense.tintToolbarIcons(mBinding.commonToolbar.toolbar as Toolbar, themeColor)
        mBinding.categoryBinding.progressBar.indeterminateTintList = ColorStateList.valueOf(themeColor)
        mBinding.mileageForm.mileageRateFetchingProgressbar.indeterminateTintList =
            ColorStateList.valueOf(themeColor)
        // Uses safe calls, so when getMileageBinding() returns null these tints are skipped
        // without failing.
        getMileageBinding()?.horizontalProgress?.indeterminateTintList = ColorStateList.valueOf(themeColor)
        getMileageBinding()?.mapProgressbar?.indeterminateTintList = ColorStateList.valueOf(themeColor)
        mBinding.amountBinding.itemizeExpense.setTextColor(themeColor)
        mBinding.expenseDateBinding.todayDateText.setTextColor(themeColor)
        mBinding.expenseDateBinding.yesterdayDateText.setTextColor(themeColor)
        mBinding.expenseDateBinding.customDateText.setTextColor(themeColor)
        // Takes the start (left in LTR) compound drawable. mutate() makes the tint apply only to
        // this view's drawable rather than a shared instance. A missing drawable is skipped.
        mBinding.amountBinding.itemizeExpense.compoundDrawablesRelative[0]?.mutate()?.setTint(themeColor)
        getMileageBinding()?.addLocationText?.setTextColor(themeColor)
        getMileageBinding()?.addLocationsIcon?.setColorFilter(themeColor)
        // Mutated before tinting so the faint 0.1 alpha wash does not spread to other views that
        // share this background drawable.
        getMileageBinding()?.addOtherAddress?.background?.mutate()
            ?.setTint(BaseExpense.getThemeColorWithAlpha(this, 0.1f))
        getMileageBinding()?.editIcon?.setColorFilter(themeColor)
        getMileageBinding()?.editAddress?.setTextColor(themeColor)
        // Status colour list: the theme colour for one state, white for the other.
        mBinding.reimbursableBinding.reimbursableSwitch.thumbTintList =
            BaseExpense.createStatusColorStateList(
                themeColor,
                ColorCompat.ColorResolver.resolve(this, R.color.colorPrimaryWhite)
            )
        // Status colour list: the 0.4-alpha theme colour for one state, semi-light grey for the
        // other.
        mBinding.reimbursableBinding.reimbursableSwitch.trackTintList =
            BaseExpense.createStatusColorStateList(
                semiTransparentThemeColor,
                ColorCompat.ColorResolver.resolve(this, R.color.semi_light_gray)
            )
        mBinding.personalExpenseBinding.checkBox.buttonTintList = ColorStateList.valueOf(themeColor)
        mBinding.personalExpenseBinding.checkBox.buttonTintList = ColorStateList.valueOf(themeColor)
        mBinding.taxBinding.ineligibleForItcCheckBox.buttonTintList = ColorStateList.valueOf(themeColor)
        // The inclusive and exclusive radios share one status list: the theme colour, or
        // semi-transparent black for the other state.
        mBinding.taxBinding.inclusiveRadio.buttonTintList =
            BaseExpense.createStatusColorStateList(
                themeColor,
                ColorCompat.ColorResolver.resolve(this, R.color.black_semi_transparent)
            )
        mBinding.taxBinding.exclusiveRadio.buttonTintList =
            BaseExpense.createStatusColorStateList(
                themeColor,
                ColorCompat.ColorResolver.resolve(this, R.color.black_semi_transparent)
            )
    }

}
