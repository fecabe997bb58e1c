package activities.expense.record

import activities.base.RootActivity
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import app.binding.AttendeesLayoutBinding
import app.binding.CategoryBinding
import app.binding.ClaimFormBinding
import app.binding.DateSuggestionBinding
import app.binding.DescriptionBinding
import app.binding.ReportingTagContainerBinding
import app.binding.SelectionBottomSheetBinding
import app.binding.TaxSettingsBinding
import app.binding.ViolationInfoBinding
import app.common.ExpenseUtil
import app.expense.listeners2.AddLineItemsDateListener
import app.expense.listeners2.AddLineItemsFocusListener
import app.expense.listeners2.AddLineItemsGroupCheckedListener
import app.expense.listeners2.AddLineItemsItemClickListener
import app.listeners.ActionClickListener7
import app.listeners.ActionMenuClickListener
import app.listeners.AfterTypeClickListener
import app.listeners.ClickDispatcher3
import app.listeners.ClickDispatcher4
import app.listeners2.ActionClickListener2
import app.listeners2.OnClickListenerWrapper
import app.listeners2.SubmitClickListener
import app.picker.BottomSheetTouchListener
import app.picker.CursorSelectorAdapter
import app.picker.SelectionBottomSheet
import app.ui3.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import layouts.ToolbarBinding
import model.expense.ExpenseLineItem
import model.settings.ExpenseCategory
import model.settings.Tax
import compat.PermissionChecker
import views.textViewUtils.MandatoryTextView
import views.textViewUtils.RobotoRegularRadioButton
import views.textViewUtils.RobotoRegularTextView

class AddLineItems : RootActivity(), BottomSheetTouchListener.AttachmentActionListener,
    CursorSelectorAdapter.QueryBuilder, SelectionBottomSheet.SelectionListener {

    private var isAddMode = true
    private var viewId = -1
    private var expenseLineItem: ExpenseLineItem? = null
    private var expenseCategories = ArrayList<ExpenseCategory>()
    private var baseCurrency: String? = null
    private var selectedCurrency: String? = null
    private var exchangeRate: String? = null
    private var currencyCode: String? = null
    private var canAllowAttendeeAllocation: Boolean = false
    private var policyId: String? = null
    private var taxList2 = ArrayList<Tax>()
    private var taxList = ArrayList<Tax>()
    private  var descriptionFieldMandatory: Boolean = false
    private var descriptionFieldEnabled: Boolean = false
    private var isTaxMandatory: Boolean = false
    private var isTaxEnabled: Boolean = false
    private  var isEntityLevelTaxSettings: Boolean = false
    private var isDescriptionEnabled: Boolean = false
    private var claimTypeId: String? = null
    var isTaxRegistered: Boolean = false
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null


    private lateinit var mBinding: ClaimFormBinding

    private var isReverseChargeTax: Boolean = false
    private var isUk: Boolean = false
    private var gstEnabled: Boolean = false
    private var expenseCategory: ExpenseCategory? = null
    var createdUser: UserAutoCompleteObj? = null
    lateinit var servicePrefs: SharedPreferences

    private var orgVersion: String? = null
    private var companyId: String? = null
    private var isInclusiveTax: Boolean = false
    private var gstTreatment: String? = null
    private var isUae: Boolean = false
    private var isSaudiArabia: Boolean = false
    private var isMexico: Boolean = false
    private var selectedCountry: String? = null
    private var isKenya: Boolean = false
    private var isGermany: Boolean = false
    private var isSouthAfrica: Boolean = false
    private var isSingapore: Boolean = false
    private var isGoods: Boolean = false
    private var isAcquisitionTaxEnabled: Boolean = false
    private var lineItemsCount = 0
    private lateinit var currency: String
    private var lineItemDate: String? = null
    private var isProductType = false
    private var isGstEnabled: String? = null
    private var isItcEligibilityInteractionEnabled = false
    private var destinationOfSupply: String? = null
    private var policyViolations: String? = null

    private val onFocusChangeListener = AddLineItemsFocusListener(this)
    private val attachmentLauncher = AddLineItemsItemClickListener(this)
    private val amountTextWatcher = AmountTextWatcher()
    private val onClickListener = OnClickListenerWrapper(this)
    private val descriptionTextWatcher = DescriptionTextWatcher()
    private val dropdownListener = DropdownListener()
    private val dateSetListener = AddLineItemsDateListener(this)
    private val amountTextWatcher2 = AmountTextWatcher2()
    private val bottomSheetCallback = BottomSheetCallback()
    private val onCheckedChangeListener = AddLineItemsGroupCheckedListener(this)


    companion object {
        const val CURRENCY_CODE = "currency_code"
        const val SELECTED_CUREENCY = "currency_selected"
        const val BASE_CURRENCY = "base_currency"
        const val EXCHANGE_RATE = "exchange_rate"
        const val INCLUSIVE_TAX = "is_inclusive_tax"
        const val CATEGORY = "category_list"
        const val VIEW_ID = "view_id"
        const val LINE_ITEM = "expenseLineItem"
        const val EXPENSE_CATEGORY = "exp_category"
        const val CLAIM_TYPE_ID = "claim_type_id"
        const val POLICY_ID = "policy_id"
        const val POLICY_VIOLATIONS = "policy_violations"
        const val DESCRIPTION = "description"
        const val TAX = "tax"
        const val TAX_LIST = "tax_list"
        const val IS_ITC_ELIGIBILITY_INTERACTON_ENABLED =
            "itc_eligibility_interaction"
        const val CREATED_USER = "createdUser"
        const val DESCRIPTION_MANDATORY = "isDescriptionMandatory"
        const val TAX_MANDATORY = "isTaxMandatory"
        const val IS_ENTITY_TAX_SETTINGS = "isEntityLevelTaxSettings"
        const val CURRENCY = "currency"
        const val CAN_ALLOW_ATD_ALLOCATION = "can_allow_attendee_allocation"
        const val IS_REVERSE_CHARGE_TAX = "isReverseChargeTax"
        const val EXPENSE_DATE = "date"
        const val GST_ENABLED = "isGstEnabled"
        const val GST_TREATMENT = "gst_treatment"
        const val DESTINATION_OF_SUPPLY = "destination_of_supply"
        const val PRODUCT_TYPE = "product_type"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.add_line_items, null, false)


        val addItemRoot: LinearLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.add_item_root)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(R.id.add_item_root)
                )

        val amountValue: EditText = ViewBindings.findChildViewById<EditText>(view, R.id.amount)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.amount)
            )

        val amountLabel: MandatoryTextView = ViewBindings.findChildViewById<MandatoryTextView>(view, R.id.amount_label)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.amount_label)
            )

        val bottomSheetScreenOverlay: View =
            ViewBindings.findChildViewById<View>(view, R.id.bottom_sheet_screen_overlay)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(R.id.bottom_sheet_screen_overlay)
                )

        val view2: View = ViewBindings.findChildViewById<View>(view, R.id.category_view_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.category_view_layout)
            )

        val categoryPicker: CategoryBinding = CategoryBinding.bind(view2)

        val view3: View = ViewBindings.findChildViewById<View>(view, R.id.common_toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.common_toolbar)
            )

        val toolbar: ToolbarBinding = ToolbarBinding.bind(view3)

        val view4: View = ViewBindings.findChildViewById<View>(view, R.id.description_view_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.description_view_layout)
            )

        val currencyField: DescriptionBinding = DescriptionBinding.bind(view4)

        val goodsOption: RobotoRegularRadioButton = ViewBindings.findChildViewById<RobotoRegularRadioButton>(view, R.id.goods)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.goods)
            )

        val optionGroup: RadioGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.goods_service_group)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.goods_service_group)
            )

        val addItemLayout: ScrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.invoice_details_root)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.invoice_details_root)
            )

        val invoiceItemAmountLayout: LinearLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.itemization_expense_amount_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(R.id.itemization_expense_amount_layout)
                )

        val view5: View = ViewBindings.findChildViewById<View>(view, R.id.line_item_date_view_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.line_item_date_view_layout)
            )

        val amountField: DateSuggestionBinding = DateSuggestionBinding.bind(view5)

        val productTypeLabel: RobotoRegularTextView =
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.product_type)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(R.id.product_type)
                )

        val productTypeLayout: LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.product_type_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.product_type_layout)
            )

        val view6: View = ViewBindings.findChildViewById<View>(view, R.id.reporting_tag_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.reporting_tag_layout)
            )

        val tagField: ReportingTagContainerBinding = ReportingTagContainerBinding.bind(view6)

        val tagLayout: LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.reporting_tags_layout_view)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.reporting_tags_layout_view)
            )

        val sacLabel: RobotoRegularTextView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.sac_label)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.sac_label)
            )

        val sacLayout: LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.sac_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.sac_layout)
            )

        val sacValue: EditText = ViewBindings.findChildViewById<EditText>(view, R.id.sac_value)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.sac_value)
            )

        val view7: View = ViewBindings.findChildViewById<View>(view, R.id.selection_bottom_sheet_view)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.selection_bottom_sheet_view)
            )

        val bottomSheet: SelectionBottomSheetBinding = SelectionBottomSheetBinding.bind(view7)

        val serviceOption: RobotoRegularRadioButton = ViewBindings.findChildViewById<RobotoRegularRadioButton>(view, R.id.service)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.service)
            )

        val view8: View = ViewBindings.findChildViewById<View>(view, R.id.split_expense_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.split_expense_layout)
            )

        val attendeesSection: AttendeesLayoutBinding = AttendeesLayoutBinding.bind(view8)

        val view9: View = ViewBindings.findChildViewById<View>(view, R.id.tax_view_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.tax_view_layout)
            )

        val attachmentSection: TaxSettingsBinding = TaxSettingsBinding.bind(view9)

        val view10: View = ViewBindings.findChildViewById<View>(view, R.id.top_error_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.top_error_layout)
            )

        val topErrorLayout: ViolationInfoBinding = ViolationInfoBinding.bind(view10)

        mBinding = ClaimFormBinding(
            view as LinearLayout,
            amountValue,
            bottomSheetScreenOverlay,
            categoryPicker,
            toolbar,
            currencyField,
            goodsOption,
            optionGroup,
            amountField,
            productTypeLayout,
            tagField,
            tagLayout,
            sacLabel,
            sacLayout,
            sacValue,
            bottomSheet,
            serviceOption,
            attendeesSection,
            attachmentSection,
            topErrorLayout
        )
        setContentView(view)

        setSupportActionBar(mBinding.commonToolbar.toolbar as Toolbar?)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.p(true)
        }

        servicePrefs = getSharedPreferences("ServicePrefs", 0)

        orgVersion = servicePrefs.getString("org_version", "")
        companyId = servicePrefs.getString("org_id", "")
        isTaxRegistered = ExpenseUtil.isTaxRegisteredFor(
            orgVersion,
            servicePrefs.getBoolean(
                if (isUae || isSaudiArabia || isGermany) "tax_registered" else "is_tax_registered",
                false
            )
        )
        isUk = orgVersion == "uk"
        gstEnabled = orgVersion == "india"
        isUae = orgVersion == "uae"
        isSaudiArabia = orgVersion == "saudiarabia"
        isMexico = orgVersion == "mx"
        isKenya = orgVersion == "kenya"
        isGermany = orgVersion == "germany"
        isSouthAfrica = orgVersion == "southafrica"
        isSingapore = orgVersion == "singapore"
        mBinding.attachmentSection.taxField.setOnClickListener(ClickDispatcher3(2, this))
        mBinding.attachmentSection.taxExemptReason.setOnFocusChangeListener(onFocusChangeListener)
        mBinding.attachmentSection.taxExemptReason.setOnItemClickListener(attachmentLauncher)
        mBinding.attachmentSection.taxExemptReason.addTextChangedListener(amountTextWatcher)
        mBinding.currencyField.description.addTextChangedListener(descriptionTextWatcher)
        mBinding.amountValue.addTextChangedListener(dropdownListener)
        mBinding.categoryPicker.nameText.setOnClickListener(ClickDispatcher4(5, this))
        bottomSheetBehavior = BottomSheetBehavior.from<View>(mBinding.bottomSheet.bottomSheet)
        bottomSheetBehavior?.B(bottomSheetCallback)
        mBinding.bottomSheet.searchText.addTextChangedListener(amountTextWatcher2)
        mBinding.bottomSheet.cancelSearch.setOnClickListener(ActionMenuClickListener(this, 5))
        mBinding.bottomSheet.closeBottomSheet.setOnClickListener(ActionClickListener2(3, this))
        mBinding.attachmentSection.removeTaxIcon.setOnClickListener(ActionClickListener7(5, this))
        mBinding.attendeesSection.rootLayout.setOnClickListener(onClickListener)
        mBinding.amountField.todayDateText.setOnClickListener(AfterTypeClickListener(4, this))
        mBinding.amountField.yesterdayDateText.setOnClickListener(SubmitClickListener(2, this))
        if (isTaxRegistered && (isGermany || isSouthAfrica)) {
            mBinding.productTypeLayout.setVisibility(View.VISIBLE)
            mBinding.attachmentSection.taxLabel.setText(
                if (isTaxMandatory)
                    AppUtils.createRequiredLabel(this, requireResources().getString(R.string.ze_vat))
                else requireResources().getString(R.string.ze_vat)
            )
            mBinding.attachmentSection.taxField.setHint(requireResources().getString(R.string.select_vat))
            mBinding.optionGroup.setOnCheckedChangeListener(onCheckedChangeListener)
        }

        // A line item passed in the intent puts the screen into edit mode below; with no line item
        // the screen stays in add mode and a blank ExpenseLineItem is created later.
        expenseLineItem =
            intent.getSerializableExtra(LINE_ITEM) as? ExpenseLineItem
        viewId = intent.getIntExtra(VIEW_ID, -1)
        baseCurrency = intent.getStringExtra(BASE_CURRENCY)
        selectedCurrency = intent.getStringExtra(SELECTED_CUREENCY)
        // An empty or absent exchange rate falls back to "1", so amounts are treated as already
        // being in the base currency.
        exchangeRate = if (TextUtils.isEmpty(intent.getStringExtra(EXCHANGE_RATE))) {
            "1"
        } else {
            intent.getStringExtra(EXCHANGE_RATE)
        }
        isInclusiveTax = intent.getBooleanExtra(INCLUSIVE_TAX, false)
        currencyCode = intent.getStringExtra(CURRENCY_CODE)
        claimTypeId = intent.getStringExtra(CLAIM_TYPE_ID)
        policyId = intent.getStringExtra(POLICY_ID)
        policyViolations = intent.getStringExtra(POLICY_VIOLATIONS)
        isDescriptionEnabled = intent.getBooleanExtra(DESCRIPTION, false)
        isEntityLevelTaxSettings = intent.getBooleanExtra(IS_ENTITY_TAX_SETTINGS, false)
        isTaxEnabled = intent.getBooleanExtra(TAX, false)
        isTaxMandatory = intent.getBooleanExtra(TAX_MANDATORY, false)
        descriptionFieldEnabled = intent.getBooleanExtra(DESCRIPTION, false)
        descriptionFieldMandatory = intent.getBooleanExtra(DESCRIPTION_MANDATORY, false)
        // String interpolation turns a missing CURRENCY extra into the text "null" instead of a
        // Kotlin null, so this field is never null.
        currency = "${intent.getStringExtra(CURRENCY)}"
        canAllowAttendeeAllocation = intent.getBooleanExtra(CAN_ALLOW_ATD_ALLOCATION, false)
        isReverseChargeTax = intent.getBooleanExtra(IS_REVERSE_CHARGE_TAX, false)
        lineItemDate = intent.getStringExtra(EXPENSE_DATE)
        createdUser = intent?.getSerializableExtra(CREATED_USER) as? UserAutoCompleteObj
        // The category list is only replaced when the extra is present, so a missing extra leaves
        // the empty list from the field initializer.
        if (intent.getSerializableExtra(CATEGORY) != null) {
            expenseCategories = intent.getSerializableExtra(CATEGORY)
                    as ArrayList<ExpenseCategory>
        }

        // The intent extras that are read depend on the organisation's region. India reads the GST
        // fields, UAE, Saudi Arabia and South Africa read only the tax treatment, and Germany
        // reads its fields only when tax registered.
        if (gstEnabled) {
            isGstEnabled = intent.getStringExtra(GST_ENABLED)
            isProductType = intent.getBooleanExtra(PRODUCT_TYPE, false)
            // This reads the same TAX_MANDATORY extra that was read above, so the value does not
            // change in this branch.
            isTaxMandatory = intent.getBooleanExtra(TAX_MANDATORY, false)
            gstTreatment = intent.getStringExtra(GST_TREATMENT)
            destinationOfSupply = intent.getStringExtra(DESTINATION_OF_SUPPLY)
            isItcEligibilityInteractionEnabled =
                intent.getBooleanExtra(IS_ITC_ELIGIBILITY_INTERACTON_ENABLED, false)

            if (intent.getSerializableExtra(TAX_LIST) != null) {
                taxList2 = intent.getSerializableExtra(TAX_LIST)
                        as ArrayList<Tax>
            }
        } else if (isUae || isSaudiArabia || isSouthAfrica) {
            selectedCountry = intent.getStringExtra("tax_treatment")
        } else {
            if (isGermany && isTaxRegistered) {
                selectedCountry = intent.getStringExtra("tax_treatment")
                isGoods = intent.getBooleanExtra("goods", false)
                // Unlike the other flags, acquisition tax defaults to true when the extra is
                // absent.
                isAcquisitionTaxEnabled = intent.getBooleanExtra("acquisition_tax_name", true)
                lineItemsCount = intent.getIntExtra("line_items", 0)
            } else if (isKenya) {
                // For Kenyan organisations that are not VAT registered, or for a non-Kenyan
                // treatment, the tax field is fixed to out of scope. The field is disabled, its
                // remove icon is hidden and the section is dimmed, so the user cannot change it.
                if (intent.getStringExtra("tax_treatment") == "vat_not_registered" || intent.getStringExtra(
                        "tax_treatment"
                    ) == "non_kenya"
                ) {
                    // The exemption is only reapplied when the item does not already carry
                    // OUTOFSCOPE, so an item that is already out of scope keeps its current
                    // exemption.
                    if (expenseLineItem?.taxExemptionCode != "OUTOFSCOPE") {
                        clearTaxExemption()
                        applyTaxExemption(
                            "OUTOFSCOPE",
                            getString(R.string.ze_kenya_vat_outofscope)
                        )
                    }
                    mBinding.attachmentSection.taxField.setText(getString(R.string.ze_kenya_vat_outofscope))
                    mBinding.attachmentSection.taxField.setEnabled(false)
                    mBinding.attachmentSection.removeTaxIcon.setVisibility(View.GONE)
                    mBinding.attachmentSection.root.setAlpha(0.5f)
                } else if (expenseLineItem?.taxExemptionCode == "OUTOFSCOPE") {
                    clearTaxExemption()
                }
            }
        }
        // Add or edit mode is fixed here from the intent, before any saved state is restored. A
        // line item restored from a saved bundle therefore does not change the title or isAddMode.
        if (expenseLineItem != null) {
            isAddMode = false
            val actionBar2 = supportActionBar
            if (actionBar2 != null) {
                actionBar2.B(R.string.zohoinvoice_android_invoice_edititem_title)
            }
        } else {
            val actionBar3 = supportActionBar
            if (actionBar3 != null) {
                actionBar3.B(R.string.zohoinvoice_android_invoice_additem_title)
            }
        }
        // After recreation, the saved category and line item replace the values read from the
        // intent, so edits made before a rotation are kept.
        if (savedInstanceState != null) {
            expenseCategory =
                savedInstanceState.getSerializable(EXPENSE_CATEGORY) as? ExpenseCategory
            expenseLineItem = savedInstanceState
                .getSerializable(LINE_ITEM) as? ExpenseLineItem
        }
        // Order matters here. Initial state and the tax options are set up before the
        // region-specific visibility rules below, which can then hide the tax section that these
        // calls prepared.
        setupInitialState()
        loadTaxOptions()
        if (gstEnabled) {
            if (isGstEnabled == "gst_enabled") {
                // Taxes are only loaded up front for a new item. An edited item gets its tax from
                // populateLineItem later on.
                if (isAddMode) {
                    loadTaxes()
                    setupTaxFields()
                }
                // Out-of-scope and non-GST supplies carry no GST, so the whole tax section, the
                // HSN/SAC row and the tax type row are hidden.
                if (gstTreatment != "out_of_scope" && gstTreatment != "non_gst_supply") {
                    // For an unregistered business the tax label is always shown as required. In
                    // the other treatments it is required only for reverse charge.
                    if (gstTreatment == getString(R.string.business_unregistered)) {
                        mBinding.sacLayout.setVisibility(View.VISIBLE)
                        val hsnOrsac = requireResources().getString(R.string.ze_gst_sac)
                        mBinding.sacLabel.setText(hsnOrsac)
                        mBinding.attachmentSection.taxLabel.setText(
                            if (isReverseChargeTax) {
                                AppUtils.createRequiredLabel(
                                    this,
                                    getString(
                                        R.string.reverse_tax_name,
                                        getString(R.string.ze_common_reversecharge)
                                    )
                                )
                            } else {
                                AppUtils.createRequiredLabel(
                                    this,
                                    requireResources().getString(R.string.tax)
                                )
                            }

                        )
                        // This overwrites the SAC label set just above. Product-type items get the
                        // SAC label and all other items get the HSN label.
                        if (isProductType) {
                            mBinding.sacLabel.setText(getString(R.string.ze_gst_sac))
                        } else {
                            mBinding.sacLabel.setText(getString(R.string.ze_gst_hsn))
                        }
                        // The tax type row only makes sense once a tax has been picked, so it is
                        // shown only for an existing item with a non-empty tax_id.
                        if (expenseLineItem != null && !TextUtils.isEmpty(expenseLineItem!!.tax_id)) {
                            mBinding.attachmentSection.taxTypeLayout.setVisibility(View.VISIBLE)
                        } else {
                            mBinding.attachmentSection.taxTypeLayout.setVisibility(View.GONE)
                        }
                    } else {
                        mBinding.attachmentSection.taxLabel.setText(
                            if (isReverseChargeTax) {
                                AppUtils.createRequiredLabel(
                                    this,
                                    getString(
                                        R.string.reverse_tax_name,
                                        getString(R.string.ze_common_reversecharge)
                                    )
                                )
                            } else {
                                requireResources().getString(R.string.tax)
                            }
                        )
                        mBinding.sacLayout.setVisibility(View.VISIBLE)
                        if (isProductType) {
                            mBinding.sacLabel.setText(getString(R.string.ze_gst_sac))
                        } else {
                            mBinding.sacLabel.setText(getString(R.string.ze_gst_hsn))
                        }
                        if (expenseLineItem != null && !TextUtils.isEmpty(expenseLineItem!!.tax_id)) {
                            mBinding.attachmentSection.taxTypeLayout.setVisibility(View.VISIBLE)
                        } else {
                            mBinding.attachmentSection.taxTypeLayout.setVisibility(View.GONE)
                        }
                    }
                } else {
                    mBinding.attachmentSection.contentRoot.setVisibility(View.GONE)
                    mBinding.sacLayout.setVisibility(View.GONE)
                    mBinding.attachmentSection.taxLabel.setText(getString(R.string.tax))
                    mBinding.attachmentSection.taxTypeLayout.setVisibility(View.GONE)
                }
                // The organisation-level HSN/SAC switch wins over every treatment branch above, so
                // the row is hidden whenever the switch is off.
                if (!servicePrefs.getBoolean("is_hsn_or_sac_enabled", false)) {
                    mBinding.sacLayout.setVisibility(View.GONE)
                }
            } else {
                mBinding.attachmentSection.contentRoot.setVisibility(View.GONE)
            }
        } else if (!isUae && !isSaudiArabia) {
            // A VAT-registered UK organisation with EC reporting hides tax for items in any
            // currency other than GBP.
            if (isUk && isTaxEnabled && isTaxRegistered) {
                if (servicePrefs.getBoolean(
                        "is_ec_reporting_enabled",
                        false
                    ) && selectedCurrency != "GBP"
                ) {
                    mBinding.attachmentSection.contentRoot.setVisibility(View.GONE)
                }
            } else if (isKenya || isMexico || isGermany || isSouthAfrica || isSingapore) {
                if (isTaxRegistered) {
                    mBinding.attachmentSection.contentRoot.setVisibility(View.VISIBLE)
                } else {
                    mBinding.attachmentSection.contentRoot.setVisibility(View.GONE)
                }
            } else if (!isTaxEnabled || taxList.size == 0) {
                mBinding.attachmentSection.contentRoot.setVisibility(View.GONE)
            }
        } else if (TextUtils.isEmpty(selectedCountry) || selectedCountry != getString(R.string.domestic) && selectedCountry != getString(
                R.string.gcc
            )
        ) {
            mBinding.attachmentSection.contentRoot.setVisibility(View.GONE)
        } else {
            mBinding.attachmentSection.contentRoot.setVisibility(View.VISIBLE)
        }
        // This runs after the branches above, so UK always shows the VAT label whatever tax label
        // was set earlier.
        if (isUk) {
            mBinding.attachmentSection.taxLabel.setText(R.string.ze_vat)
        }
        if (isMexico && isTaxRegistered) {
            mBinding.attachmentSection.taxLabel.text =
                AppUtils.createRequiredLabel(this, getString(R.string.tax))
        } else if (isKenya) {
            mBinding.attachmentSection.taxLabel.setText(R.string.ze_vat)
        } else if (isGermany && isTaxRegistered) {
            // The VAT label is built here but not applied to the view.
            if (isTaxMandatory) AppUtils.createRequiredLabel(
                this,
                requireResources().getString(R.string.ze_vat)
            ) else requireResources().getString(R.string.ze_vat)
            updateTaxVisibility()
        }

        // The South Africa VAT rules run after the visibility decisions above and may adjust them.
        if (isTaxRegistered && isSouthAfrica) {
            applyVatRules()
        }


        mBinding.currencyField.descriptionLayout.visibility =
            if (isDescriptionEnabled) View.VISIBLE else View.GONE
        // An existing item fills the form. A new item gets an empty ExpenseLineItem, so
        // expenseLineItem is non-null from here on.
        if (expenseLineItem != null) {
            populateLineItem()
        } else {
            expenseLineItem = ExpenseLineItem()
        }


        if (servicePrefs.getBoolean("is_expense_item_date_enabled", false)) {
            mBinding.amountField.rootView.visibility = View.VISIBLE
            mBinding.amountField.customDateText.visibility = View.GONE
            // The item's own date takes precedence over the expense date from the intent.
            val dateStr = expenseLineItem?.date ?: lineItemDate
            if (!TextUtils.isEmpty(dateStr)) {
                // The date is expected as "yyyy-MM-dd". For example, "2023-04-09" gives
                // setDate(2023, 3, 9), because the month is lowered by one to the zero-based month
                // that the date APIs use. Input with fewer than three parts, or parts that are not
                // numbers, throws an exception.
                val date = dateStr?.split("-")?.dropLastWhile { it.isEmpty() }
                    ?.toTypedArray()
                setDate(
                    date?.get(0).toString().toInt(),
                    date?.get(1).toString().toInt() - 1,
                    date?.get(2).toString().toInt()
                )
            } else {
                // With no date known, the today/yesterday suggestions are offered instead.
                mBinding.amountField.dateSuggestionScroll.visibility = View.VISIBLE
            }
        }
        // Reporting tags appear only when tags are enabled both in general and at the expense
        // level.
        if (servicePrefs.getBoolean("reporting_tag_enabled", false) && servicePrefs.getBoolean(
                "is_expense_level_tag_enabled",
                false
            )
        ) {
            showReportingTags()
        }

        // Tinting happens last, once every view whose visibility may change has been configured.
        val themeColor = ExpenseUtil.getThemeColor(this)

// Apply theme color to toolbar back arrow
        (mBinding.commonToolbar.toolbar as Toolbar).navigationIcon?.mutate()?.setTint(themeColor)

// Apply theme color to date selection text views
        mBinding.amountField.todayDateText.setTextColor(themeColor)
        mBinding.amountField.yesterdayDateText.setTextColor(themeColor)
        mBinding.amountField.customDateText.setTextColor(themeColor)

// Apply theme color to category picker loading indicator
        mBinding.categoryPicker.progressBar.indeterminateTintList =
            ColorStateList.valueOf(themeColor)

// Apply theme color to ineligible for ITC checkbox
        mBinding.attachmentSection.ineligibleForItcCheckBox.buttonTintList =
            ColorStateList.valueOf(themeColor)

// Apply theme color to tax inclusive/exclusive radio buttons
        val resolverColor = PermissionChecker.ColorResolver.resolveColor(this, R.color.black_semi_transparent)
        mBinding.attachmentSection.inclusiveRadio.buttonTintList =
            ExpenseUtil.createStatusColorStateList(themeColor, resolverColor)
        mBinding.attachmentSection.exclusiveRadio.buttonTintList =
            ExpenseUtil.createStatusColorStateList(themeColor, resolverColor)

// Apply theme color to goods/service radio buttons
        mBinding.goodsOption.buttonTintList =
            ExpenseUtil.createStatusColorStateList(themeColor, resolverColor)
        mBinding.serviceOption.buttonTintList =
            ExpenseUtil.createStatusColorStateList(themeColor, resolverColor)


    }

    /**
     * This watcher is on the tax exemption reason field. It filters the exemption dialog's list as
     * the user types.
     */
    inner class AmountTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Without an open exemption dialog the text is ignored entirely, and applyEditText is
            // not called either.
            val dialog = taxExemptionDialog ?: return
            if (s == null) return
            val adapter = dialog.getTaxExemptionSpinner().getAdapter() as? TaxExemptionReasonAdapter
            if (adapter != null) {
                if (s.isNotEmpty()) {
                    // The dropdown opens only on the first typed character, so that later
                    // keystrokes do not reopen it after the user has dismissed it.
                    if (!dialog.getTaxExemptionSpinner().isPopupShowing() && s.length == 1) {
                        dialog.getTaxExemptionSpinner().showDropDown()
                    }
                } else {
                    // Clearing the text closes the dropdown, and the filter still runs with an
                    // empty query.
                    dialog.getTaxExemptionSpinner().dismissDropDown()
                }
                adapter.getFilter().filter(s.toString())
            }
            applyEditText(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * This keeps descriptionValue in step with the description field after every edit, untrimmed.
     */
    inner class DescriptionTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {
            // No-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // No-op
        }

        override fun afterTextChanged(s: Editable?) {
            descriptionValue = s.toString()
        }
    }

    /**
     * This watcher is on the amount field, yet it stores into comment, trimmed of surrounding
     * whitespace.
     */
    inner class DropdownListener : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {
            // No-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // No-op
        }

        override fun afterTextChanged(s: Editable?) {
            comment = s.toString().trim()
        }
    }

    /**
     * This watcher is on the bottom sheet search box. Searching is only forwarded while reporting
     * tag options are being picked, and the -1 arguments are passed as they are.
     */
    inner class AmountTextWatcher2 : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {
            // No-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (takeReportingTag) {
                reportingTagOptionSearch("$s", -1, -1)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // No-op
        }
    }

    /**
     * The callback is registered in onCreate but both handlers do nothing, so sheet state changes
     * trigger no work here.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
}
