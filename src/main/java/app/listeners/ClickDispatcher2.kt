/*
 * Routes one click to a handler chosen by caseId. It casts target to the screen type that handler
 * expects and runs the body inside with, so the screen's own properties and methods are read
 * directly. Two handlers build and show a date picker, one opens a settings screen when a network
 * is present, and one validates a bulk entry form and, only if every check passes, sends one of
 * three server requests built from the form's data. The remaining handlers each call one or two
 * methods on their screen. The dispatcher keeps no state of its own; everything it reads or
 * changes lives on target, and a caseId paired with the wrong target type fails with a
 * ClassCastException at click time.
 */
package app.listeners

import activities.advancepayment.RecordAdvancePayment
import activities.expense.bulkperdiem.RecordBulkDratania
import activities.expense.expensedetails.ExpenseDetailsActivity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.ui.AddDelegateFragment
import app.common.DialogHelper
import app.common.ExpenseUtil
import app.expense.listeners.ExpenseDetailsPagerFragment
import app.dratania.ForegroundRequestCallback
import app.network2.RequestSender
import app.trips.TripItineraryFragment
import app.ui3.AppUtils
import zennonix.analytics.EventTracker
import validation.EmptyTextChecker
import requests.RequestOptions
import com.zoho.expense.R
import com.zoho.expense.activities.attendeesSplit.AttendeesSplit
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.gps.activity.ZFMileageGPS
import settings.Settings
import settings.traveldocuments.view.BaseSettingsActivity
import org.json.JSONArray
import org.json.JSONObject

// Click listener shared by several screens; caseId selects which handler runs.
class ClickDispatcher2(val caseId: Int, val target: Any) : View.OnClickListener {
    /**
     * The clicked view is not consulted. The branch depends only on caseId and target, both fixed
     * when the listener is created, so one instance always runs the same handler.
     */
    override fun onClick(v: View?) {
        // Values 0 through 6 have their own branches. Every other value, including negatives,
        // falls to the final branch and needs a TripItineraryFragment as target.
        when (caseId) {
            0 -> with(target as RecordAdvancePayment) {
                // The picker opens on the screen's year, month and dayOfMonth. DatePickerDialog
                // takes a zero-based month, as Calendar does, so month must already be in that
                // form. The chosen date is delivered to the screen's dateSetListener.
                val dialog = DatePickerDialog(
                    this, dateSetListener,
                    year, month, dayOfMonth
                )
                // The dialog is stored on the screen before its buttons are set, because the
                // button calls below read it back through that property and hand it in as the
                // button listener.
                datePickerDialog = dialog
                // DatePickerDialog implements DialogInterface.OnClickListener, so passing the
                // dialog as its own listener keeps the framework behaviour: the positive button
                // reports the picked date to dateSetListener, and only the label is replaced.
                dialog
                    .setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        requireResources().getString(R.string.zohoinvoice_android_common_ok),
                        datePickerDialog
                    )
                // The negative button also uses the dialog as its listener, which cancels the
                // dialog; only its label changes.
                datePickerDialog
                    ?.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        requireResources()
                            .getString(R.string.zohoinvoice_android_common_cancel),
                        datePickerDialog
                    )
                // Shown through the stored property, so the screen keeps a reference to the picker
                // while it is visible.
                datePickerDialog?.show()
            }
            1 -> with(target as Settings) {
                // Connectivity is checked first. With no connection a short toast says the action
                // needs internet, and no screen opens.
                if (ExpenseUtil.isNetworkConnected(this)) {
                    // Opens the settings activity from the Settings screen itself as context.
                    val intent = Intent(
                        this,
                        BaseSettingsActivity::class.java
                    )
                    // The settings activity receives this integer under the key "entity"; the
                    // value is passed through unchanged.
                    intent.putExtra("entity", 236)
                    startActivity(intent)
                } else {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.need_internet_perform_action),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            2 -> with(target as AddDelegateFragment) {
                // Mirrors case 0 for a fragment. requireContext throws if the fragment is not
                // attached, so this branch expects the fragment to be on screen.
                val dialog = android.app.DatePickerDialog(
                    requireContext(),
                    dateSetListener,
                    year,
                    month,
                    dayOfMonth
                )
                // Same ordering as case 0: the dialog is stored first so the button calls can
                // reuse it as their listener.
                datePicker = dialog
                dialog
                    .setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        requireResources().getString(R.string.zohoinvoice_android_common_ok),
                        datePicker
                    )
                datePicker
                    ?.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        requireResources().getString(R.string.zohoinvoice_android_common_cancel),
                        datePicker
                    )
                datePicker?.show()
            }
            // Runs in stages: copy input values into mPstr.expenseDetails, validate the header
            // (itinerary or mandatory fields), validate single fields, run the billable and report
            // checks, check custom fields and reporting tags, then send a request. isValid carries
            // the result between stages, while the custom field and tag checks leave onClick
            // directly with return.
            3 -> with(target as RecordBulkDratania) {
                val dialogHelper = DialogHelper.instance
                // Copies only the fields enabled as custom fields. Text is trimmed, so an input
                // holding only spaces is stored as an empty string. Location is taken when either
                // "location" or "expense_location" is enabled.
                if (mPstr.isCustomFieldEnabled("location") || mPstr.isCustomFieldEnabled("expense_location")) {
                    mPstr.expenseDetails.location =
                        mBinding.locationLayout.locationInput.text.toString().trim()
                }
                if (mPstr.isCustomFieldEnabled("description")) mPstr.expenseDetails.description =
                    mBinding.descriptionLayout.descriptionInput.text.toString().trim()
                // Billable is copied from the checkbox, so the billable check further down sees
                // the box's current state whenever this custom field is enabled.
                if (mPstr.isCustomFieldEnabled("is_billable")) mPstr.expenseDetails.isBillable =
                    mBinding.billableLayout.billableCheckbox.isChecked
                if (mPstr.isCustomFieldEnabled("reference")) mPstr.expenseDetails.reference_number =
                    mBinding.referenceLayout.referenceInput.text.toString().trim()
                // Gets its first value from the header stage. Later stages only set it to false,
                // or reassign true inside a branch already guarded by isValid, so a later check
                // never turns a failure back into success.
                var isValid: Boolean
                // When mPstr.isReady, validation depends on whether the entry is a trip itinerary.
                // Otherwise only validateMandatoryFields decides, and no toast is shown at this
                // stage.
                if (mPstr.isReady) {
                    isValid = if (mPstr.isTripItinerary) {
                        // Walks the legs and stops at the first gap. The first leg needs a city
                        // plus departure date and time, the last needs a city plus arrival date
                        // and time, and each middle leg needs all five. With three legs, index 0
                        // is checked as first, index 2 as last and index 1 as middle. With one leg
                        // only the first-leg rule applies, and with no legs the check passes.
                        var itinerariesFilled = true
                        if ((mPstr.lineItems?.size ?: 0) > 0) {
                            val listSize = mPstr.lineItems?.size ?: 0
                            for (i in 0 until listSize) {
                                val item = mPstr.lineItems?.get(i)
                                if (i == 0) {
                                    if (TextUtils.isEmpty(item?.arrivalCity) || TextUtils.isEmpty(
                                            item?.departureDate
                                        ) || TextUtils.isEmpty(
                                            item?.departure_time
                                        )
                                    ) {
                                        itinerariesFilled = false
                                        break
                                    }
                                } else if (i == listSize - 1) {
                                    // Reached only for i above 0, so a single-leg list never gets
                                    // the arrival checks.
                                    if (TextUtils.isEmpty(item?.arrivalCity) || TextUtils.isEmpty(
                                            item?.arrivalDate
                                        ) || TextUtils.isEmpty(
                                            item?.arrival_time
                                        )
                                    ) {
                                        itinerariesFilled = false
                                        break
                                    }
                                } else {
                                    if (TextUtils.isEmpty(item?.arrivalCity) || TextUtils.isEmpty(
                                            item?.arrivalDate
                                        ) || TextUtils.isEmpty(
                                            item?.arrival_time
                                        ) ||
                                        TextUtils.isEmpty(item?.departureDate) || TextUtils.isEmpty(
                                            item?.departure_time
                                        )
                                    ) {
                                        itinerariesFilled = false
                                        break
                                    }
                                }
                            }
                        }
                        itinerariesFilled
                    } else {
                        // Non-trip entries use validateMandatoryFields, and its result also picks
                        // between the alert and the toast below.
                        validateMandatoryFields()
                    }
                    if (isValid) {
                        // expanded is read after populateItineraries returns. When it is false, an
                        // alert is shown and the form counts as invalid even though the header
                        // fields passed.
                        populateItineraries()
                        if (!expanded) {
                            val reason =
                                resources.getString(R.string.ze_incorrect_itinerary_alert)
                            DialogHelper.showSingleButtonWarning(
                                this,
                                reason,
                                null
                            ).show()
                            isValid = false
                        }
                    } else {
                        // Missing header fields produce only a short toast, not the per-field
                        // errors that follow.
                        Toast.makeText(
                            this,
                            resources.getString(R.string.ze_common_empty_mandatory_fields_alert),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    isValid = validateMandatoryFields()
                }
                // The field checks below run independently, so every failing field gets its error
                // text at once. Each failure also requests focus, so focus ends on the last
                // failing field in this order.
                if (isValid) {
                    // Only visible fields are checked, so a mandatory payment mode hidden from the
                    // form does not block saving. Payment mode, customer and project are read from
                    // expenseDetails, while reference and description are read from their text
                    // inputs.
                    if (mBinding.paymentModeLayout.paymentModeContainer.visibility == View.VISIBLE) {
                        if (mPstr.isCustomFieldMandatory("payment_mode") && TextUtils.isEmpty(
                                mPstr.expenseDetails.paymentMode
                            )
                        ) {
                            mBinding.paymentModeLayout.paymentModeInput.error = requireResources()
                                .getString(R.string.ze_expense_error_paymentmode)
                            mBinding.paymentModeLayout.paymentModeInput.requestFocusFromTouch()
                            isValid = false
                        }
                    }
                    if (mBinding.referenceLayout.referenceContainer.visibility == View.VISIBLE) {
                        if (mPstr.isCustomFieldMandatory("reference") && EmptyTextChecker.isEmpty(
                                mBinding.referenceLayout.referenceInput
                            )
                        ) {
                            mBinding.referenceLayout.referenceInput.error =
                                requireResources().getString(R.string.ze_expense_error_refno)
                            mBinding.referenceLayout.referenceInput.requestFocusFromTouch()
                            isValid = false
                        }
                    }
                    if (mBinding.customerLayout.customerContainer.visibility == View.VISIBLE) {
                        if (mPstr.isCustomFieldMandatory("customer") && TextUtils.isEmpty(
                                mPstr.expenseDetails.customerId
                            )
                        ) {
                            mBinding.customerLayout.customerInput.requestFocusFromTouch()
                            mBinding.customerLayout.customerInput.error = requireResources()
                                .getString(R.string.ze_expense_error_customer)
                            isValid = false
                        }
                    }
                    if (mBinding.descriptionLayout.descriptionContainer.visibility == View.VISIBLE) {
                        if (mPstr.isCustomFieldMandatory("description") && EmptyTextChecker.isEmpty(
                                mBinding.descriptionLayout.descriptionInput
                            )
                        ) {
                            mBinding.descriptionLayout.descriptionInput.error =
                                requireResources().getString(R.string.ze_expense_error_desc)
                            mBinding.descriptionLayout.descriptionInput.requestFocusFromTouch()
                            isValid = false
                        }
                    }
                    if (mBinding.projectLayout.projectContainer.visibility == View.VISIBLE) {
                        if (mPstr.isCustomFieldMandatory("project") && TextUtils.isEmpty(
                                mPstr.expenseDetails.projectId
                            )
                        ) {
                            projectAutoComp.error = requireResources()
                                .getString(R.string.ze_expense_error_project)
                            projectAutoComp.requestFocusFromTouch()
                            isValid = false
                        }
                    }
                    // Unlike the other fields, location is checked whenever either location
                    // setting is mandatory, whether or not its container is visible.
                    if (mPstr.isCustomFieldMandatory("location") || mPstr.isCustomFieldMandatory(
                            "expense_location"
                        )
                    ) {
                        if (EmptyTextChecker.isEmpty(mBinding.locationLayout.locationInput)) {
                            mBinding.locationLayout.locationInput.error =
                                requireResources().getString(R.string.ze_expense_error_location)
                            mBinding.locationLayout.locationInput.requestFocusFromTouch()
                            isValid = false
                        }
                    }
                    if (mBinding.attendeesLayout.attendeesContainer.visibility == View.VISIBLE) {
                        if (mPstr.isCustomFieldMandatory("attendees")) {
                            // A null attendee list counts as zero entries, so a mandatory
                            // attendees field with no list fails.
                            val listsize = mPstr.expenseDetails.attendees?.size ?: 0
                            if (listsize <= 0) {
                                attendeesAutoComp?.error =
                                    requireResources().getString(R.string.ze_expense_error_attendees)
                                attendeesAutoComp?.requestFocusFromTouch()
                                isValid = false
                            }
                        }
                    }
                    // A billable warning is shown alone; the report check is skipped after it.
                    run {
                        // When billable, a customer is required if the customer row is visible. A
                        // visible project row takes its place only when the customer row is GONE,
                        // not merely INVISIBLE. With the customer row INVISIBLE, neither customer
                        // nor project is required.
                        if (mPstr.expenseDetails.isBillable) {
                            if (mBinding.customerLayout.customerContainer.visibility == View.VISIBLE) {
                                if (TextUtils.isEmpty(mPstr.expenseDetails.customerId)) {
                                    val reason = requireResources()
                                        .getString(R.string.ze_expense_error_customer_forbillable)
                                    DialogHelper.showSingleButtonWarning(
                                        this, reason, null
                                    ).show()
                                    isValid = false
                                    return@run
                                }
                            } else if (mBinding.customerLayout.customerContainer.visibility == View.GONE) {
                                if (mBinding.projectLayout.projectContainer.visibility == View.VISIBLE) {
                                    if (TextUtils.isEmpty(mPstr.expenseDetails.projectId)) {
                                        val reason = requireResources()
                                            .getString(R.string.ze_expense_error_project_forbillable)
                                        DialogHelper.showSingleButtonWarning(
                                            this, reason, null
                                        ).show()
                                        isValid = false
                                        return@run
                                    }
                                }
                            }
                        }
                        // The report requirement comes from the "is_report_mandatory" preference,
                        // which defaults to false when unset.
                        if (mPstr.preferences.getBoolean(
                                "is_report_mandatory",
                                false
                            )
                        ) {
                            if (TextUtils.isEmpty(mPstr.expenseDetails.reportId)) {
                                val reason =
                                    requireResources().getString(R.string.expense_errormsg_report)
                                DialogHelper.showSingleButtonWarning(
                                    this, reason, null
                                ).show()
                                isValid = false
                            }
                        }
                    }
                    if (isValid) {
                        // Custom fields are checked only when the expense has any. A failing
                        // builder ends onClick at once and no request is sent. When the builder is
                        // null the check passes and customFields receives null.
                        if ((mPstr.expenseCustomFields?.size ?: 0) > 0) {
                            if (customFieldViewBuilder?.isValid == false) {
                                return
                            }
                            mPstr.expenseDetails.customFields = customFieldViewBuilder?.customFieldsJson
                        }
                        // Tags are scanned in order. The first mandatory tag with no selected
                        // option shows a warning formatted with that tag's name and ends onClick,
                        // so only one tag is reported per click. If none fails, or there are no
                        // tags, isValid stays true.
                        isValid = if ((mPstr.expenseDetails.reportingTags?.size ?: 0) > 0) {
                            val tagListSize: Int = mPstr.expenseDetails.reportingTags?.size!!
                            for (i in 0 until tagListSize) {
                                val tagDetails = mPstr.expenseDetails.reportingTags?.get(i)
                                if (tagDetails != null && tagDetails.is_tag_mandatory == true &&
                                    TextUtils.isEmpty(tagDetails.seleced_tag_option_id)
                                ) {
                                    val reason = requireResources().getString(R.string.expense_tags_empty_error, tagDetails.tag_name)
                                    DialogHelper.showSingleButtonWarning(
                                        this, reason, null
                                    ).show()
                                    return
                                }
                            }
                            true
                        } else {
                            true
                        }
                    }
                }
                if (isValid) {
                    // Before sending, a registered foreground callback is asked to enter
                    // foreground mode with fixed arguments. With no callback the request is still
                    // sent.
                    val foregroundCallback = mPstr.foregroundCallback
                    if (foregroundCallback != null) {
                        ForegroundRequestCallback.Defaults.requestForeground(
                            foregroundCallback,
                            true,
                            1,
                            4
                        )
                    }
                    // There are three request shapes. A ready entry sends a create request whose
                    // "json" parameter carries trip data, to "/calculate" when rules are enabled
                    // and without a path otherwise. Any other entry sends a fetch whose data
                    // travels entirely in the URL query.
                    if (mPstr.isReady) {
                        val params = HashMap<String, Any>()
                        if (mPstr.isTripItinerary) {
                            // policy_id is added only when non-empty, and "itineraries" only when
                            // there is at least one leg.
                            val jsonObj = JSONObject()
                            if (!TextUtils.isEmpty(mPstr.expenseDetails.policyId)) {
                                jsonObj.put("policy_id", mPstr.expenseDetails.policyId)
                            }
                            jsonObj.put(
                                "is_trip",
                                true
                            )
                            if ((mPstr.lineItems?.size ?: 0) > 0) {
                                var itineraryArray = JSONArray()
                                val listSize = mPstr.lineItems?.size ?: 0
                                // With rules enabled the legs come from mPstr.buildItineraryJson;
                                // otherwise they are built here.
                                if (mPstr.isRulesEnabled) {
                                    itineraryArray = mPstr.buildItineraryJson()
                                } else {
                                    // Each leg gets a 1-based order and position-dependent keys
                                    // that match the validation above. For two legs, order 1
                                    // carries departure_date and departure_time and order 2
                                    // carries arrival_date and arrival_time; neither carries both.
                                    for (i in 0 until listSize) {
                                        val item = mPstr.lineItems!![i]
                                        val itineraryObj = JSONObject()
                                        itineraryObj.put("order", i + 1)
                                        itineraryObj.put("city", item.arrivalCity)
                                        itineraryObj.put("country", item.arrivalCountry)
                                        if (i == 0) {
                                            itineraryObj.put(
                                                "departure_date",
                                                item.departureDate
                                            )
                                            itineraryObj.put("departure_time", item.departure_time)
                                        } else if (i == listSize - 1) {
                                            itineraryObj.put("arrival_date", item.arrivalDate)
                                            itineraryObj.put("arrival_time", item.arrival_time)
                                        } else {
                                            itineraryObj.put("arrival_date", item.arrivalDate)
                                            itineraryObj.put("arrival_time", item.arrival_time)
                                            itineraryObj.put(
                                                "departure_date",
                                                item.departureDate
                                            )
                                            itineraryObj.put("departure_time", item.departure_time)
                                        }
                                        itineraryArray.put(itineraryObj)
                                    }
                                }
                                jsonObj.put(
                                    "itineraries",
                                    itineraryArray
                                )
                            }
                            // The object is serialised to text and sent as the single "json"
                            // parameter, the same key the non-trip branch uses.
                            val inputData = jsonObj.toString()
                            params["json"] = inputData
                        } else {
                            // A non-trip entry is sent as one itinerary object, and is_trip goes
                            // in as the string "false". With rules enabled its location keys are
                            // arrival_city and arrival_country without an order; otherwise they
                            // are order 1 with city and country.
                            val jsonObj = JSONObject()
                            if (!TextUtils.isEmpty(mPstr.expenseDetails.policyId)) {
                                jsonObj.put("policy_id", mPstr.expenseDetails.policyId)
                            }
                            jsonObj.put(
                                "is_trip", "false"
                            )
                            val itineraryArray = JSONArray()
                            val itineraryObj = JSONObject()
                            if (mPstr.isRulesEnabled) {
                                itineraryObj.put("arrival_city", mPstr.arrivalCity)
                                itineraryObj.put("arrival_country", mPstr.arrivalCountry)
                            } else {
                                itineraryObj.put("order", 1)
                                itineraryObj.put("city", mPstr.arrivalCity)
                                itineraryObj.put("country", mPstr.arrivalCountry)
                            }
                            itineraryObj.put("departure_date", mPstr.departureDate)
                            itineraryObj.put("arrival_date", mPstr.arrivalDate)
                            // Times are included only when editPageDetails is enabled or rules are
                            // enabled. Dates are always included.
                            if (mPstr.editPageDetails?.enabled == true || mPstr.isRulesEnabled) {
                                itineraryObj.put("departure_time", mPstr.departureTime)
                                itineraryObj.put("arrival_time", mPstr.arrivalTime)
                            }
                            itineraryArray.put(itineraryObj)
                            jsonObj.put("itineraries", itineraryArray)
                            val inputData = jsonObj.toString()
                            params["json"] = inputData
                        }
                        // Both create requests send the same query and params. They differ in the
                        // integer identifiers passed and in the "/calculate" path, which is used
                        // only with rules enabled.
                        if (mPstr.isRulesEnabled) {
                            val url = AppUtils.encodeAndPrependParam(
                                "&formatneeded=",
                                "true"
                            )
                            RequestSender.RequestDefaults.submitCreateWithDefaults(
                                mPstr.requestManager,
                                219,
                                null,
                                url,
                                "FOREGROUND_REQUEST",
                                RequestOptions.RequestPriority.IMMEDIATE,
                                "/calculate",
                                params,
                                null,
                                386
                            )
                        } else {
                            val url = AppUtils.encodeAndPrependParam(
                                "&formatneeded=",
                                "true"
                            )
                            RequestSender.RequestDefaults.submitCreateWithDefaults(
                                mPstr.requestManager,
                                218,
                                null,
                                url,
                                "FOREGROUND_REQUEST",
                                RequestOptions.RequestPriority.IMMEDIATE,
                                null,
                                params,
                                null,
                                418
                            )
                        }
                    } else {
                        // The query is built by appending one encodeAndPrependParam result per
                        // key: formatneeded, policy_id, is_trip, per_diem_id, start_date from
                        // departureDate and end_date from arrivalDate. start_time and end_time are
                        // added under the same condition as in the JSON branch.
                        var url = AppUtils.encodeAndPrependParam(
                            "&formatneeded=",
                            "true"
                        )
                        url = url + (
                            AppUtils.encodeAndPrependParam(
                                "&policy_id=",
                                mPstr.expenseDetails.policyId
                            )
                        )
                        url = url + (
                            AppUtils.encodeAndPrependParam(
                                "&is_trip=",
                                if (mPstr.isTripItinerary) "true" else "false"
                            )
                        )
                        url = url + (
                            AppUtils.encodeAndPrependParam(
                                "&per_diem_id=",
                                mPstr.expenseDetails.drataNiaRateId
                            )
                        )
                        url = url + (
                            AppUtils.encodeAndPrependParam(
                                "&start_date=",
                                mPstr.departureDate
                            )
                        )
                        url = url + (
                            AppUtils.encodeAndPrependParam(
                                "&end_date=",
                                mPstr.arrivalDate
                            )
                        )
                        if (mPstr.editPageDetails?.enabled == true || mPstr.isRulesEnabled) {
                            url = url + (
                                AppUtils.encodeAndPrependParam(
                                    "&start_time=",
                                    mPstr.departureTime
                                )
                            )
                            url = url + (
                                AppUtils.encodeAndPrependParam(
                                    "&end_time=",
                                    mPstr.arrivalTime
                                )
                            )
                        }
                        // Unlike the create branches, no params map is passed; everything the
                        // server receives is already in url.
                        RequestSender.RequestDefaults.submitFetchWithDefaults(
                            mPstr.requestManager,
                            218,
                            null,
                            url,
                            "FOREGROUND_REQUEST",
                            RequestOptions.RequestPriority.IMMEDIATE,
                            null,
                            null,
                            null,
                            0,
                            482
                        )
                    }
                }
            }
            4 -> with(target as AttendeesSplit) {
                // Recomputes the amount fields on the attendees split screen and does nothing
                // else.
                updateAmountFields()
            }
            5 -> {
                with(target as ExpenseDetailsPagerFragment) {
                    // Tracking runs only when the app delegate exists and diagnostics are on. Any
                    // exception from it is caught, so the report list still loads. The host
                    // activity must be an ExpenseDetailsActivity for the cast that follows to
                    // succeed.
                    try {
                        val delegate = BaseAppDelegate.getInstance()
                        if (delegate != null && delegate.diagnosticsEnabled) {
                            EventTracker.trackEventWithGroup("addToReportTapped-WhatsNext", null)
                        }
                    } catch (ex: Exception) {
                        ex.message
                        BaseAppDelegate.getInstance()
                    }
                    (activity as ExpenseDetailsActivity).loadReports()
                }
            }
            6 -> with(target as ZFMileageGPS) {
                // Forwards to the GPS screen's own button handler.
                onGpsButtonClick()
            }
            else -> with(target as TripItineraryFragment) {
                // Marks flight as the selected travel mode, then resets the others, passing the
                // same mode to both calls.
                highlightTravelMode("flight")
                resetOtherTravelModes("flight")
            }
        }
    }
}
