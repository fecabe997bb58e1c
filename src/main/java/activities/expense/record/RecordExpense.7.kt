package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings

import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate

import listeners.RequestHandler
import java.math.BigDecimal
import app.expense.listeners2.RecordExpenseTypeItemClickListener
import app.expense.listeners2.RecordExpenseToggleListener
import app.expense.listeners2.RecordExpenseFocusListener

import model.settings.Tax
import app.binding.FormLayoutBinding2

import views.textViewUtils.RobotoLightTextView
import views.textViewUtils.RobotoRegularTextView

class RecordExpense : BaseRecordExpense(), RequestHandler, BaseRecordExpense.TaxSelectionListener {
    var hasPendingChanges = false
    var hasOverseasGoods: Boolean = false
    var taxEnabled = false
    lateinit var mBinding: FormLayoutBinding2
    var taxes: ArrayList<Tax>? = null

    val itemAdapter = RecordExpenseTypeItemClickListener(this)

    val amountWatcher = RecordExpenseToggleListener(this)

    val focusListener = RecordExpenseFocusListener(this)


    fun renderLineItems(refresh: Boolean) {

        val isSelfEdit = refresh
        val lineItems = state.expense!!.lineItems
        val size = lineItems?.size ?: 0
        // Old item views are removed first, so repeated calls do not pile up duplicate rows.
        mBinding.projectSection.itemList.removeAllViews()
        mBinding.projectSection.itemList.visibility = if (size > 0) View.VISIBLE else View.GONE
        // Items can only be removed while editing and when there are at least two of them
        val isReadOnly = isSelfEdit || (!isSelfEdit && size <2 )
        if(isReadOnly) {
            setEditMode(false)
        }
        // The split toggle only appears when there is more than one line item.
        if(size>1) mBinding.projectSection.splitToggle.visibility=View.VISIBLE
        else  mBinding.projectSection.splitToggle.visibility=View.GONE
        // The running totals are reset before the loop, because every call rebuilds them from the
        // current line items.
        state.subTotal = 0.0
        state.totalAmount = 0.0
        if((state.expense?.lineItems?.size ?: 0) >0){
            mBinding.projectSection.itemHeader.visibility = View.VISIBLE
            mBinding.projectSection.itemFooter.visibility = View.VISIBLE
        }
        else{
            mBinding.projectSection.itemHeader.visibility = View.GONE
            mBinding.projectSection.itemFooter.visibility = View.GONE
        }

        for (i in 0 until size) {
            val itemView = layoutInflater.inflate(R.layout.expense_item_layout, null, false)

            val projectNameText = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.item_category)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.item_category))

            ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.item_category_layout)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_category_layout))

            val hnsSac = ViewBindings.findChildViewById<RobotoLightTextView>(itemView, R.id.item_hns_sac)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_hns_sac))

            val taxText = ViewBindings.findChildViewById<RobotoLightTextView>(itemView, R.id.item_tax)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_tax))

            val amountText = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.item_total_amount)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_total_amount))


            val exemptLabel = ViewBindings.findChildViewById<RobotoLightTextView>(itemView, R.id.itemize_exempt_label)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.itemize_exempt_label))

            val exemptReason = ViewBindings.findChildViewById<RobotoLightTextView>(itemView, R.id.itemize_exempt_reason)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.itemize_exempt_reason))


            val ineligibleITCText = ViewBindings.findChildViewById<RobotoLightTextView>(itemView, R.id.itemize_ineligible_for_ITC)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.itemize_ineligible_for_ITC))

            val closeItem = ViewBindings.findChildViewById<ImageView>(itemView, R.id.remove_item)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.remove_item))

            val violationInfo = ViewBindings.findChildViewById<ImageView>(itemView, R.id.violation_info)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.violation_info))


            val rootView = itemView as LinearLayout
            val expenseItem = lineItems!![i]

            // The remove icon stays in its layout default state when read-only, and is shown only
            // when items can be removed.
            if (!isReadOnly) closeItem.visibility = View.VISIBLE

            // The uncategorized label is matched case-insensitively and shown as stored. Otherwise
            // the name is looked up from categoryID, and an unknown id leaves the text null.
            if (expenseItem.categoryName.equals(appResources.getString(R.string.ze_uncategorized_label), true)) {
                projectNameText.text = expenseItem.categoryName
            } else if (!TextUtils.isEmpty(expenseItem.categoryID)) {
                val expenseCategory = state.getExpenseCategory(expenseItem.categoryID!!)
                projectNameText.text = expenseCategory?.getCategory_name_with_account_code()
            } else {
                // This return leaves the whole method, not just this item. Later items are not
                // rendered, and the tax breakdown and totals below are not recomputed, so subTotal
                // and totalAmount stay at the zero set above.
                return
            }

            when (state.countryId) {
                203 -> {
                    if (state.expense?.gstTreatment == "out_of_scope" || state.expense?.gstTreatment == "non_gst_supply") {
                        hnsSac.visibility = View.GONE
                        exemptLabel.visibility = View.GONE
                        exemptReason.visibility = View.GONE
                        ineligibleITCText.visibility = View.GONE
                    } else {
                        // Tax text, tax options and HSN/SAC are only filled when the treatment
                        // equals the overseas string or the tax type label reads as domestic. In
                        // all other cases the item row keeps its layout defaults.
                        if (state.expense?.gstTreatment == getString(R.string.overseas)
                            || mBinding.billableSection.taxTypeText.text == appResources.getString(R.string.ze_gst_domesticexpense)) {
                            if (!TextUtils.isEmpty(expenseItem.tax_id)) {
                                val taxPercent =
                                    getTaxAmount(expenseItem.tax_id, expenseItem.itemAmount!!, expenseItem.itemTax_percentage!!)

                                if (!TextUtils.isEmpty(taxPercent)) {
                                    taxText.setVisibility(View.VISIBLE)
                                    val text = expenseItem.tax_name + " : " + taxPercent
                                    taxText.text = text
                                } else {
                                    taxText.setVisibility(View.GONE)
                                }

                                // Overseas tax options are the default. When the expense is
                                // reimbursable, they apply only for an "out_of_scope" treatment.
                                var isOverseas = true
                                if (mBinding.reimbursementSection.reimbursableCheck.isChecked()) {
                                    isOverseas = state.expense?.gstTreatment == "out_of_scope"
                                }
                                refreshTaxOptions(isOverseas)

                                // The ITC label is shown only when both GST flags hold and the
                                // item is marked "ineligible_section17". If the flags hold but the
                                // mark differs, the label keeps its previous visibility.
                                if(state.isGstEligible && state.isPostGstDate) {
                                    if (!TextUtils.isEmpty(expenseItem.ineligible_for_ITC) && expenseItem.ineligible_for_ITC == "ineligible_section17"
                                    ) {
                                        ineligibleITCText.visibility = View.VISIBLE
                                    }
                                }else{
                                    ineligibleITCText.visibility=View.GONE
                                }

                            } else if (!TextUtils.isEmpty(expenseItem.taxExemptionCode)) {
                                taxText.visibility = View.VISIBLE
                                taxText.text = getString(R.string.ze_taxexempt)
                                refreshTaxOptions(false)
                                exemptLabel.visibility = View.VISIBLE
                                exemptReason.visibility = View.VISIBLE
                                exemptReason.text = expenseItem.taxExemptionCode
                            } else {
                                taxText.setVisibility(View.GONE)
                            }
                            // HSN/SAC appears only when the item has a code and the
                            // "is_hsn_or_sac_enabled" preference is true. The toggle chooses the
                            // HSN or SAC prefix.
                            if (!TextUtils.isEmpty(expenseItem.hsnOrSac) && state.prefs.getBoolean("is_hsn_or_sac_enabled", false)) {
                                hnsSac.visibility = View.VISIBLE
                                if (mBinding.reimbursementSection.hsnOrSacToggle.isChecked) hnsSac.text = getString(
                                    R.string.itemized_sac, getString(R.string.ze_gst_hsn),
                                    expenseItem.hsnOrSac)
                                else hnsSac.text = getString(R.string.itemized_sac, getString(R.string.ze_gst_sac),
                                    expenseItem.hsnOrSac)
                            } else {
                                hnsSac.visibility = View.GONE
                            }
                        }
                    }
                }
                211 -> {
                    if (state.expense?.taxTreatment == "vat_registered" && !TextUtils.isEmpty(expenseItem.tax_id)) {
                        val tax = getTaxAmount(expenseItem.tax_id, expenseItem.itemAmount!!, expenseItem.itemTax_percentage!!)
                        refreshTaxOptions(true)
                        if (!TextUtils.isEmpty(tax)) {
                            taxText.setVisibility(View.VISIBLE)
                            val text = expenseItem.tax_name + " : " + tax
                            taxText.text = text
                        } else {
                            taxText.visibility = View.GONE
                        }
                    } else if (state.expense?.taxTreatment == "non_kenya" || state.expense?.taxTreatment == "vat_not_registered") {
                        taxText.visibility = View.GONE
                        refreshTaxOptions(false)
                    }
                }
                208, 209, 212, 210, 214 -> {
                    if (state.expense?.taxTreatment != "out_of_scope" && !hasOverseasGoods) {
                        if (!TextUtils.isEmpty(expenseItem.taxExemptionCode)) {
                            taxText.visibility = View.VISIBLE
                            // An exempt item gets a label only for these three countries. For 208
                            // and 209, taxText is made visible but keeps its layout text.
                            if (state.countryId == 210 || state.countryId == 214) {
                                taxText.text = getString(R.string.ze_nontaxable)
                            } else if (state.countryId == 212) {
                                taxText.text = getString(R.string.ze_vatexempt)
                            }
                            exemptReason.text = expenseItem.taxExemptionCode
                        } else if (!TextUtils.isEmpty(expenseItem.tax_id)) {
                            val taxPercent =
                                getTaxAmount(expenseItem.tax_id, expenseItem.itemAmount!!, expenseItem.itemTax_percentage!!)
                            if (!TextUtils.isEmpty(taxPercent)) {
                                taxText.visibility = View.VISIBLE
                                val text = expenseItem.tax_name + " : " + taxPercent
                                taxText.text = text
                            }
                            refreshTaxOptions(true)
                        } else {
                            taxText.visibility = View.GONE
                        }
                    } else {
                        taxText.visibility = View.GONE
                        refreshTaxOptions(false)
                    }
                }
                else -> {
                    if (!TextUtils.isEmpty(expenseItem.tax_id)) {
                        val tax = getTaxAmount(expenseItem.tax_id, expenseItem.itemAmount!!, expenseItem.itemTax_percentage!!)
                        if (!TextUtils.isEmpty(tax)) {
                            taxText.setVisibility(View.VISIBLE)
                            val textNew = expenseItem.tax_name + " : " + tax
                            taxText.text = textNew
                        }
                    } else {
                        taxText.visibility = View.GONE
                    }
                }
            }
            if (!TextUtils.isEmpty(expenseItem.itemAmount)) {
                // The formatted decimal is shown when toScaledDecimal succeeds. Otherwise the raw
                // string is shown.
                val amount: Any? = state.toScaledDecimal(expenseItem.itemAmount)?: expenseItem.itemAmount
                amountText.text = amount.toString()
            }

            val texty = StringBuilder("")
            if (state.category != null) {
                if (state.category!!.getCan_override_settings()) {
                    if (state.category!!.is_maximum_amount_required()) {
                        var totalAmountForItem = expenseItem.itemAmount?.let{
                            convertToBaseCurrency(it)
                        }
                        // For exclusive tax on a taxed item, the amount checked against the limit
                        // is the form's entered amount plus the expense-level tax. This replaces
                        // the item's own converted amount.
                        if (!TextUtils.isEmpty(expenseItem.tax_id) && !state.expense!!.inclusiveTax) {
                            val enteredAmount = formView?.amountView?.text.toString().trim()
                            totalAmountForItem = state.addTaxToAmount(enteredAmount,
                                state.expense?.taxId)

                        }
                        val validation_result = buildLimitWarning(totalAmountForItem,
                            state.category!!.getMaximum_allowed_amount(),
                            state.category!!.getMaximum_allowed_amount_formatted()
                        )
                        if (!TextUtils.isEmpty(validation_result)) texty.append(validation_result)
                    }
                    // The violation text is a list of lines, each starting with "* " and ending
                    // with a newline.
                    if (state.category!!.is_description_required() && TextUtils.isEmpty(expenseItem.itemDescription)) texty.append(
                        "* " + getString(R.string.ze_expense_notesviolation) + "\n"
                    )

                } else {
                    // If the category cannot override settings, or there is no category, the
                    // generic violation check is used.
                    texty.append(getViolationMessage(expenseItem))
                }
            } else {
                texty.append(getViolationMessage(expenseItem))
            }

            val description: String = texty.toString()

            // An empty violation text hides the info icon and clears the stored violation message.
            if (!TextUtils.isEmpty(description)) {
                expenseItem.policyViolated = true
                expenseItem.policyViolations = description
                violationInfo.visibility = View.VISIBLE
            } else {
                expenseItem.policyViolated = true
                expenseItem.policyViolations = ""
                violationInfo.visibility = View.GONE
            }
            // Row ids start at 1, so each item view gets a distinct non-zero id.
            rootView.id = i+1
            // A failing addView is reported as a non-fatal only when crash reporting is enabled.
            // The loop then goes on to the next item.
            try{
                mBinding.projectSection.itemList.addView(rootView)
            }catch (e:Exception){
                val delegate = BaseAppDelegate.getInstance()
                if (delegate != null && delegate.isCrashReportingEnabled) {
                    ZennonixNonFatals.a(e, null)
                }
            }
            // A line item with an empty amount resets the running subtotal to zero instead of
            // skipping it. Items after it then add onto zero, so the subtotal only counts the
            // items that follow the last empty one.
            if(!TextUtils.isEmpty(expenseItem.itemAmount))
                state.subTotal += expenseItem.itemAmount!!.toDouble()
            else state.subTotal=0.0
        }

        val taxBreakdown = when (state.countryId) {
            212 -> {
                // The && operators bind tighter than ||. The condition reads as: a non-empty
                // treatment other than "home_country", or "home_country" with the reimbursable box
                // checked. In either case the breakdown is computed as tax-inclusive.
                if ((!TextUtils.isEmpty(state.expense?.taxTreatment)) && (state.expense?.taxTreatment != "home_country") || (state.expense?.taxTreatment == "home_country") && (mBinding.reimbursementSection.reimbursableCheck.isChecked)) {
                    state.getTaxBreakdown(true)
                } else {
                    state.getTaxBreakdown(mBinding.projectSection.inclusiveTaxCheck.isChecked())
                }
            }
            else -> {
                state.getTaxBreakdown(mBinding.projectSection.inclusiveTaxCheck.isChecked())
            }
        }

        val entryView = taxBreakdown.entries.iterator()
        val tax = state.getTaxes()
        state.totalAmount = 0.0

        // The container starts hidden and is shown only once a row is actually added.
        mBinding.projectSection.taxBreakdownContainer.removeAllViews()
        mBinding.projectSection.taxBreakdownContainer.visibility = View.GONE
        while (entryView.hasNext()) {
            val entry = entryView.next()
            val itemView = layoutInflater.inflate(R.layout.itemization_tax_layout, null, false)

            val taxNameText = ViewBindings.findChildViewById<RobotoLightTextView>(itemView, R.id.itemization_tax_name)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.itemization_tax_name))

            val taxValueText = ViewBindings.findChildViewById<RobotoLightTextView>(itemView, R.id.itemization_tax_value)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(R.id.itemization_tax_value))


            val rootView = itemView as LinearLayout
            // The code takes the first tax whose id matches the breakdown key. If no tax in
            // state.getTaxes() has that id, taxnew[0] throws.
            val taxnew = tax.filter { it.getTax_id() == entry.key.toString() }
            taxNameText.text = getString(R.string.taxname_percentage, taxnew[0].getTax_name(),
                taxnew[0].getTax_percentage())

            // BigDecimal with setScale never returns null, so the fallback after ?: is never used.
            // The displayed value is rounded half-up to two places, so 12.345 shows as 12.35. A
            // key whose value is not numeric throws here.
            val taxValue: Any? = BigDecimal(entry.value.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                ?: entry.value.toString()
            taxValueText.text = taxValue.toString()
            // The tax value is added to the total even when the checks below do not show its row.
            // Hidden tax rows still count toward totalAmount.
            state.totalAmount += entry.value.toString().toDouble()
            // Out-of-scope or non-GST treatments, or overseas goods, keep the container empty. Any
            // rows added earlier are removed again.
            if (state.expense?.gstTreatment == "out_of_scope" || state.expense?.gstTreatment == "non_gst_supply") {
                mBinding.projectSection.taxBreakdownContainer.removeAllViews()
            } else if (state.expense?.taxTreatment == "out_of_scope" || hasOverseasGoods) {
                mBinding.projectSection.taxBreakdownContainer.removeAllViews()
            } else {
                mBinding.projectSection.taxBreakdownContainer.addView(rootView)
                mBinding.projectSection.taxBreakdownContainer.visibility = View.VISIBLE
            }
        }
        // The total is built in two passes. First the tax entries are summed, then the item
        // subtotal is added. For example, items of 100 and 50 with one tax entry of 27 give a
        // subTotal of 150 and a totalAmount of 177.
        state.totalAmount += state.subTotal

        // toScaledDecimal may return null. In that case the raw double is shown through the ?:
        // fallbacks below.
        val subTotal= state.toScaledDecimal(state.subTotal.toString())
        val totalTaxAmount = state.toScaledDecimal(state.totalAmount.toString())
        mBinding.projectSection.amountText.text = (subTotal?: state.subTotal).toString()

        // This uses the same condition as the breakdown choice above. When it holds, the total
        // shown is the subtotal alone, because the breakdown was computed as inclusive.
        if (state.countryId == 212
            && ((!TextUtils.isEmpty(state.expense?.taxTreatment) && state.expense?.taxTreatment != "home_country")
                    || (state.expense?.taxTreatment == "home_country" && mBinding.reimbursementSection.reimbursableCheck.isChecked))) {
            mBinding.projectSection.totalText.text = (subTotal?: state.subTotal).toString()
        } else if (state.countryId == 213) {
            val taxTreatmentEncodedList= getString(R.string.overseas)
            // For this country, a treatment equal to the overseas string clears the tax rows that
            // were just added. The total is then shown as the subtotal.
            if(state.expense?.taxTreatment == taxTreatmentEncodedList) {
                mBinding.projectSection.taxBreakdownContainer.removeAllViews()
                mBinding.projectSection.taxBreakdownContainer.visibility=View.GONE
                mBinding.projectSection.totalText.text = (subTotal?: state.subTotal).toString()
            } else {
                // When tax is inclusive, the item amounts already contain the tax, so the subtotal
                // is shown as the total. Otherwise the total shows the subtotal plus tax.
                if (mBinding.projectSection.inclusiveTaxCheck.isChecked) {
                    mBinding.projectSection.totalText.text = (subTotal?: state.subTotal).toString()
                } else mBinding.projectSection.totalText.text = (totalTaxAmount?: state.totalAmount).toString()
            }
        }
        else if (mBinding.projectSection.inclusiveTaxCheck.isChecked) {
            mBinding.projectSection.totalText.text = (subTotal?: state.subTotal).toString()
        } else {
            mBinding.projectSection.totalText.text = (totalTaxAmount?: state.totalAmount).toString()
        }
    }
}
