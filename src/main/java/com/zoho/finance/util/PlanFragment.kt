/*
 * Shows a subscription plan card from a list of plan details that `newInstance` puts in the
 * fragment arguments. `onCreate` reads the list back. `onActivityCreated` then styles the views
 * and fills in the monthly/yearly choice, price, validity and feature lists. The listener set
 * through `setPlanListener` supplies the typefaces and accent colour, and receives the upgrade,
 * free-plan, help and contact actions. Styling reads the listener only once, inside
 * `onActivityCreated`. Click handlers read it at tap time. The checked state of `validity_switch`
 * decides which plan is shown and which one upgrade buys.
 */
package com.zoho.finance.util

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.android.billingclient.api.SkuDetails
import com.zoho.finance.R
import com.zoho.finance.constants.ZFStringConstants
import com.zoho.finance.model.subscription.PlanDetails

import java.util.ArrayList

import kotlinx.android.synthetic.main.zf_plan_details_layout.*

class PlanFragment : Fragment() {

    // Set in onCreate and used for colours, inflation and dialogs, so no method that reads it may
    // run before onCreate.
    private lateinit var mActivity: Activity
    // Stays null when the arguments are missing or hold something other than an ArrayList;
    // updatePlanDisplay then leaves the layout untouched.
    private var mPlanDetail: ArrayList<PlanDetails>? = null
    // Every use is null-safe. Without a listener, styling and callbacks silently do nothing, and
    // upgrade taps show the error dialog.
    private var mPlanListener: PlanInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zf_plan_details_layout, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment is not attached to an activity.
        mActivity = activity!!
        if (arguments != null) {
            // The as? cast checks only for ArrayList, not the element type, so an ArrayList of
            // other objects passes here and fails later when its items are read.
            mPlanDetail = arguments?.getSerializable(ZFStringConstants.zf_plan_details) as? ArrayList<PlanDetails>
        }
    }

    // Synthetic view properties resolve against the view from onCreateView, so view setup waits
    // until now rather than running in onCreate.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadAllViews()
        updatePlanDisplay()
    }

    private fun loadAllViews() {
        mPlanListener?.textRegularTypeface?.let {
            validity?.typeface = it
        }
        mPlanListener?.textMediumTypeface?.let {
            monthly_validity?.typeface = it
            yearly_validity?.typeface = it
            plan_name?.typeface = it
            upgrade_now?.typeface = it
            preferred_plan?.typeface = it
            yearly_discount?.typeface = it
            unsupported_plan_message?.typeface = it
            web_app_purchase_promotion?.typeface = it
            know_more?.typeface = it
        }
        mPlanListener?.textBoldTypeface?.let {
            plan_amount?.typeface = it
        }
        // accentColor is a non-null Int, so this block runs whenever a listener is present.
        mPlanListener?.accentColor?.let { accentColor ->
            (validity_switch?.thumbDrawable as? LayerDrawable)?.findDrawableByLayerId(R.id.thumb_drawable)?.let { thumbDrawable ->
                (thumbDrawable as? GradientDrawable)?.apply {
                    setColor(accentColor)
                }
            }
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            // A radius much larger than the track height turns the rectangle into a pill shape
            // with fully rounded ends.
            shape.cornerRadius = 100f
            shape.setStroke(FinanceUtil.convertDpToPixel(1f), accentColor)
            validity_switch?.trackDrawable = shape

            plan_name?.setTextColor(accentColor)
        }

        know_more?.setOnClickListener {
            mPlanListener?.explainWebAppPurchase(ZFStringConstants.pricingKnowMoreButton)
        }

        // The button and the inline link call the same callback; only the source constant differs,
        // so the host can tell which one was tapped.
        val knowMoreHyperLinkText = object : ClickableSpan() {
            override fun onClick(view: View) {
                mPlanListener?.explainWebAppPurchase(ZFStringConstants.pricingKnowMoreHyperLinkText)
            }

        }

        val ss = SpannableStringBuilder()
        ss.append(getString(R.string.zf_web_app_promotion))
        ss.append(" ")

        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.zf_link_blue))
        // All three starts equal the length after the promotion text and its trailing space. For a
        // 20-character promotion, each span runs from 21 to the end, covering only the appended
        // "more details" text.
        val spanStart = ss.length
        val underlineSpan = UnderlineSpan()
        val ulSpanStart = ss.length
        val clickSpanStart = ss.length
        ss.append(getString(R.string.zf_more_details))
        ss.setSpan(knowMoreHyperLinkText, clickSpanStart, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(underlineSpan, ulSpanStart, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(foregroundColorSpan, spanStart, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        web_app_purchase_promotion?.text = ss
        // Without LinkMovementMethod, the ClickableSpan would never receive touch events.
        web_app_purchase_promotion.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun updatePlanDisplay() {
        mPlanDetail?.let { planDetailList ->
            var monthlyPlan: PlanDetails? = null
            var yearlyPlan: PlanDetails? = null
            // Matching uses contains, so a code holding both markers sets both variables, and a
            // later matching entry overwrites an earlier one.
            planDetailList.forEachIndexed { _, planDetails ->
                planDetails.planCode?.let { planCode ->
                    if (planCode.contains(ZFStringConstants.zf_monthly)) {
                        monthlyPlan = planDetails
                    }
                    if (planCode.contains(ZFStringConstants.zf_yearly)) {
                        yearlyPlan = planDetails
                    }
                }
            }

            monthly_validity?.setOnClickListener {
                validity_switch?.isChecked = false
            }

            yearly_validity?.setOnClickListener {
                validity_switch?.isChecked = true
            }
            // Unchecked means monthly. It is set before any listener is attached, so this reset
            // triggers no callback.
            validity_switch?.isChecked = false
            // Copying the vars into vals lets the lambdas below capture non-null, smart-cast
            // values.
            val monthly = monthlyPlan
            val yearly = yearlyPlan
            if (monthly != null && yearly != null) {
                updatePlanDetails(monthly, true)
                validity_switch?.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        updatePlanDetails(yearly, false)
                    } else {
                        updatePlanDetails(monthly, true)
                    }
                }
                upgrade_now?.setOnClickListener {
                    // If the switch view is missing, the monthly SKU is bought.
                    if (validity_switch != null && validity_switch.isChecked) {
                        onUpgradeClick(yearly.skuDetails)
                    } else {
                        onUpgradeClick(monthly.skuDetails)
                    }
                }
            } else {
                // Only a single plan is available, so the monthly/yearly toggle is reduced accordingly
                planDetailList.getOrNull(0)?.let { planDetails ->
                    yearly_discount?.visibility = View.GONE
                    arrow_icon?.visibility = View.GONE
                    // For the free plan the switch stays visible, but toggling it changes only the
                    // validity label; the same plan's details are redrawn.
                    if (planDetails.planCode == ZFStringConstants.zf_free_plan_code) {
                        upgrade_now?.text = getString(R.string.zf_move_to_free_plan)
                        updatePlanDetails(planDetails, true)
                        validity_switch?.setOnCheckedChangeListener { _, isChecked ->
                            updatePlanDetails(planDetails, !isChecked)
                        }
                        upgrade_now?.setOnClickListener {
                            mPlanListener?.moveToFreePlan()
                        }
                    } else {
                        validity_switch?.visibility = View.GONE
                        // A single paid plan hides the switch and the other label. A code without
                        // the monthly marker is treated as yearly.
                        if (planDetails.planCode?.contains(ZFStringConstants.zf_monthly) == true) {
                            yearly_validity?.visibility = View.GONE
                            updatePlanDetails(planDetails, true)
                        } else {
                            monthly_validity?.visibility = View.GONE
                            updatePlanDetails(planDetails, false)
                        }
                        upgrade_now?.setOnClickListener {
                            onUpgradeClick(planDetails.skuDetails)
                        }
                    }
                }
            }
        }
    }

    private fun updatePlanDetails(planDetails: PlanDetails, isMonthly: Boolean) {
        plan_name?.text = getPlanName(planDetails.title)
        preferred_plan?.visibility = if (planDetails.isPreferredPlan) View.VISIBLE else View.GONE
        // A null, empty or whitespace-only price counts as unsupported: the price block is hidden
        // and a grey background marks the card.
        if (planDetails.price.isNullOrEmpty() || planDetails.price!!.isBlank()) {
            plan_details_layout?.visibility = View.GONE
            unsupported_plan_layout?.visibility = View.VISIBLE
            basic_plan_details?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.zf_bluish_grey))
        } else {
            plan_details_layout?.visibility = View.VISIBLE
            unsupported_plan_layout?.visibility = View.GONE
            plan_amount?.text = planDetails.price
            basic_plan_details?.background = null
        }
        // isMonthly affects only the label highlight and the validity text, not which plan's data
        // is shown.
        updateValidityView(isMonthly)
        updateDescription(planDetails.transactionLimitList, planDetails.supportedFeatureList)
    }

    private fun updateValidityView(isMonthly: Boolean) {
        if (isMonthly) {
            mPlanListener?.accentColor?.let { accentColor ->
                monthly_validity?.setTextColor(accentColor)
            }
            // The inactive label turns grey so that only the chosen period carries the accent
            // colour.
            yearly_validity?.setTextColor(ContextCompat.getColor(mActivity, R.color.zf_grey_color))
            validity?.text = getString(R.string.zf_subscription_validity, getString(R.string.zf_month))
        } else {
            mPlanListener?.accentColor?.let { accentColor ->
                yearly_validity?.setTextColor(accentColor)
            }
            monthly_validity?.setTextColor(ContextCompat.getColor(mActivity, R.color.zf_grey_color))
            validity?.text = getString(R.string.zf_subscription_validity, getString(R.string.zf_year))
        }
    }

    private fun updateDescription(transactionLimitList: ArrayList<String>?, supportedFeatureList: ArrayList<String>?) {
        if (transactionLimitList?.isNotEmpty() == true) {
            transaction_limit_layout?.visibility = View.VISIBLE
            // Old lines are cleared first, so flipping the switch repeatedly does not pile up
            // duplicate rows.
            transaction_limit?.removeAllViews()
            transactionLimitList.forEachIndexed { _, planDescription ->
                addDescriptionView(planDescription)
            }
        } else {
            transaction_limit_layout?.visibility = View.GONE
        }
        if (supportedFeatureList?.isNotEmpty() == true) {
            suported_features_layout?.visibility = View.VISIBLE
            suported_features?.removeAllViews()
            supportedFeatureList.forEachIndexed { _, planDescription ->
                addDescriptionView(planDescription, false)
            }
        } else {
            suported_features_layout?.visibility = View.GONE
        }
    }

    /**
     * Adds a plan description line to the transaction limit or supported features list.
     *
     * @param planDescription the plan description to add
     * @param mandatoryFeature true to add it to the transaction limits, false for the supported features
     */
    private fun addDescriptionView(planDescription: String, mandatoryFeature: Boolean = true) {
        // The container is found through the fragment's root view. If that view is gone, main is
        // null: the row inflates without a parent and is never added.
        val main = if (mandatoryFeature) view?.findViewById<LinearLayout>(R.id.transaction_limit) else view?.findViewById<LinearLayout>(R.id.suported_features)
        val descriptionView = mActivity.layoutInflater.inflate(R.layout.zf_plan_feature_line_item,
            main,
            false) as LinearLayout
        // The cast to TextView? tolerates a missing value view; text and typeface are then
        // skipped.
        val item_name = descriptionView.findViewById<View>(R.id.value) as TextView?
        item_name?.text = planDescription
        item_name?.typeface = mPlanListener?.textRegularTypeface
        try {
            main?.addView(descriptionView)
        } catch (e: Exception) {
            // A failure to add the row is reported as a non-fatal exception and the row is
            // dropped, rather than crashing the screen.
            ZAnalyticsUtil.trackNonFatalException(e)
        }
    }

    private fun onUpgradeClick(skuDetails: SkuDetails?) {
        // A missing SkuDetails or listener opens an error dialog instead. Its contact button
        // passes a plan-code string resource to contactSupport.
        if (skuDetails != null && mPlanListener != null) {
            mPlanListener?.onUpgradeClick(skuDetails)
        } else {
            try {
                ZFDialogUtil.createErrorDialog(mActivity, mActivity.getString(R.string.purchase_problem),
                    R.string.zohoinvoice_android_contact_us,
                    R.string.zohoinvoice_android_common_cancel, DialogInterface.OnClickListener { _, _ ->
                        mPlanListener?.contactSupport(mActivity.getString(R.string.zf_empty_plan_code))
                    }).show()
            } catch (exp: java.lang.Exception) {

            }
        }
    }

    private fun getPlanName(planTitle: String?): String? {
        // "Brand - Standard " becomes "Standard". A title without '-' comes back whole, trimmed.
        return planTitle?.substringAfter('-')?.trim()
    }

    interface PlanInterface {
        val textRegularTypeface: Typeface?
        val textMediumTypeface: Typeface?
        val textBoldTypeface: Typeface?
        val accentColor: Int
        fun explainWebAppPurchase(source: String)
        fun onUpgradeClick(skuDetails: SkuDetails)
        fun moveToFreePlan()
        fun contactSupport(planCode: String)
    }

    // Call this before onActivityCreated, or the typefaces and accent colour are never applied.
    fun setPlanListener(listener: PlanInterface) {
        mPlanListener = listener
    }

    companion object {
        @JvmStatic
        fun newInstance(planDetails: ArrayList<PlanDetails>?): PlanFragment {
            val planFragment = PlanFragment()
            val args = Bundle()
            args.putSerializable(ZFStringConstants.zf_plan_details, planDetails)
            planFragment.arguments = args
            return planFragment
        }
    }

}
