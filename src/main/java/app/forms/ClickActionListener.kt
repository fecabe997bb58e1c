/*
 * Routes a click to one of several screens, chosen by the constructor's kind, by casting target to
 * the screen type that kind expects; a target of the wrong type makes the cast throw
 * ClassCastException. Kind 0 carries the main flow. It hides the keyboard and validates the
 * CreateRecordFragment's custom fields. It then either hands the record back to the calling
 * activity, or serialises every field into a JSON body, submits it through the presenter's network
 * controller and marks the view as loading. The other kinds close a quick-create sheet with a GPS
 * action result, collapse a report's action menu, start trip form creation, restart the trip
 * details service, or close the user screen.
 */
package app.forms

import activities.report.ReportDetails
import activities.trip.create.TripCreateActivity
import activities.trip.detail.TripDetailsActivity
import activities.user.CreateUserActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.zoho.finance.model.customfields.CustomField
import com.zoho.expense.R
import utils.DialogUtils as MessageUtils
import ui.binding.UserRowBinding
import app.picker.QuickCreateBottomSheet
import org.json.JSONArray
import org.json.JSONObject
import app.network2.RequestSender
import app.ui3.ZennonixTracker

/** The value a field sends: a multiselect's choices as a JSONArray, any other field its text. */
private fun CustomField.getValue(): Any? =
    if (data_type == "multiselect") JSONArray(ms_value ?: ArrayList<String>()) else value

/**
 * kind selects the branch in onClick, and any value outside 0 to 4 falls to the CreateUserActivity
 * branch, so target must be that activity in that case.
 */
class ClickActionListener(private val kind: Int, private val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as CreateRecordFragment
                val activity = fragment.requireActivity()
                // The soft keyboard is hidden through the focused view's window token only when
                // some view holds focus; with no focused view the input mode is left unchanged.
                activity.currentFocus?.also {
                    (activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager).hideSoftInputFromWindow(
                        it.windowToken, 0
                    )
                    activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                }
                // Starts from the adapter's own validation result. With no adapter the form counts
                // as valid here, but nothing is submitted further down because fields is then
                // null.
                var isValid =
                    fragment.customFieldsAdapter?.isValidationRequired()
                        ?: true
                if (isValid) {
                    val presenter = fragment.mPresenter
                    if (presenter.isDirectReturn) {
                        val adapter = fragment.customFieldsAdapter
                        if (adapter != null) {
                            // A directly returned record needs at least one field with a value.
                            isValid = adapter.fields.any { field ->
                                val value = field.getValue()
                                // getValue always returns a JSONArray for a multiselect, so a
                                // multiselect counts only when it holds at least one choice. Any
                                // other field counts only when its value is a non-blank String.
                                // Example: a text field holding "  " and an empty multiselect give
                                // false, so the message is shown.
                                if (field.data_type == "multiselect") {
                                    val array = value as? JSONArray
                                    array == null || array.length() != 0
                                } else {
                                    val text = value as? String
                                    text != null && !text.isBlank()
                                }
                            }
                            if (!isValid) {
                                MessageUtils.showMessage(
                                    fragment.requireActivity(),
                                    R.string.zf_core_minimum_data_message
                                )
                            }
                        }
                    }
                }
                // Checked again because the direct-return check above can turn isValid to false;
                // in that case the screen stays open and nothing is sent.
                if (isValid) {
                    val fields = fragment.customFieldsAdapter?.fields
                    if (fields != null) {
                        val presenter = fragment.mPresenter
                        // In direct-return mode nothing goes over the network; the caller receives
                        // entity and row_index in the result intent.
                        if (presenter.isDirectReturn) {
                            val map = HashMap<String, Any?>()
                            map["is_edit"] = presenter.isEdit
                            map["entity"] = presenter.entity
                            map["row_index"] = presenter.indexInList
                            val intent =
                                Intent()
                            intent.putExtra(
                                "entity", presenter.entity
                            )
                            intent.putExtra(
                                "row_index", presenter.indexInList
                            )
                            // -1 is Activity.RESULT_OK, so the caller sees a successful result,
                            // and the activity finishes right after.
                            activity.setResult(-1, intent)
                            activity.finish()
                        } else {
                            val selectedToEmails = ArrayList<String>()
                            val binding = fragment.binding
                            // With the checkbox ticked, every loaded user's id is shared, and a
                            // null id becomes an empty string. Otherwise only the users picked in
                            // the per-row spinners are collected.
                            if (binding != null && binding.checkBox.isChecked) {
                                presenter.users?.forEach { user ->
                                    selectedToEmails.add(user.id ?: "")
                                }
                            } else {
                                val userRows = fragment.binding?.sectionTwo
                                if (userRows != null) {
                                    for (index in (0 until userRows.childCount)) {
                                        val selectedUser = UserRowBinding.bind(
                                            userRows.getChildAt(index)
                                                ?: throw IndexOutOfBoundsException()
                                        ).userSpinner.selectedItemPosition
                                        // Position 0 is taken as no choice, so spinner positions
                                        // run one ahead of the users list: position 3 picks
                                        // users[2]. Null or blank ids are skipped.
                                        if (selectedUser > 0) {
                                            val user = fragment.mPresenter.users?.get(selectedUser - 1)
                                            val id = user?.id
                                            if (!id.isNullOrBlank()) {
                                                selectedToEmails.add(user?.id ?: "")
                                            }
                                        }
                                    }
                                }
                            }
                            val map = HashMap<String, Any?>()
                            val dataArrayObj = JSONObject()
                            fields.forEach { field ->
                                if (field.data_type == "table") {
                                    val jsonArray = JSONArray()
                                    val tableValues = field.table_values
                                    if (tableValues != null) {
                                        for (row in tableValues) {
                                            val rowObj = JSONObject()
                                            if (row != null) {
                                                for (cell in row) {
                                                    val cellName = cell.api_name
                                                        ?: ""
                                                    rowObj.put(
                                                        cellName,
                                                        cell.getValue()
                                                    )
                                                }
                                            }
                                            jsonArray.put(rowObj)
                                        }
                                    }
                                    val tableObj = JSONObject()
                                    tableObj.put("table_values", jsonArray)
                                    val apiName =
                                        field.api_name ?: ""
                                    dataArrayObj.put(apiName, tableObj)
                                } else {
                                    val apiName =
                                        field.api_name ?: ""
                                    // Any other field stores its getValue result under its
                                    // api_name. JSONObject.put with a null value removes the key,
                                    // so fields without a value are left out of the body.
                                    dataArrayObj.put(apiName, field.getValue())
                                }
                            }
                            // shared_to is added only when at least one user id was collected, so
                            // a record shared with nobody sends no such key.
                            if (selectedToEmails.isNotEmpty()) {
                                val sharedArray = JSONArray()
                                val iterator = selectedToEmails.iterator()
                                while (iterator.hasNext()) {
                                    val s = iterator.next()
                                    sharedArray.put(s)
                                }
                                dataArrayObj.put("shared_to", sharedArray)
                            }
                            // The body travels as a string under "json", next to is_edit and
                            // entity, in the map handed to the request.
                            map["json"] = dataArrayObj.toString()
                            map["is_edit"] = presenter.isEdit
                            map["entity"] = presenter.entity
                            // A new record sends an empty record id. An existing record sends
                            // recordId, or "" when that is null.
                            RequestSender.RequestDefaults.submitConditionalWithDefaults(
                                presenter.getNetworkController(), 2,
                                if (presenter.isNewRecord) "" else presenter.recordId ?: "",
                                null, null, null, null, map, 444
                            )
                            // Loading stays on until one of the presenter's network callbacks
                            // turns it off with setLoading(false).
                            presenter.view?.setLoading(true)
                        }
                    }
                }
            }

            1 -> {
                // The tracking call happens before the result is posted and the sheet is
                // dismissed.
                val sheet = target as QuickCreateBottomSheet
                ZennonixTracker.trackEvent(
                    "qc_gps", "QUICK_CREATE_BOTTOM_SHEET"
                )
                // The GPS request goes to the parent fragment manager under the
                // qc_bottom_sheet_fragment key, where a listener for that key receives action
                // start_gps_action. The sheet is dismissed afterwards.
                sheet.parentFragmentManager.setFragmentResult(
                    "qc_bottom_sheet_fragment",
                    Bundle().apply {
                        putString("action", "start_gps_action")
                    }
                )
                sheet.dismiss()
            }

            2 -> {
                val details = target as ReportDetails
                details.mBinding.actionsMenu.collapse()
                // Hiding the spacer together with collapsing the menu removes the space the
                // expanded menu used.
                details.mBinding.spacerView.visibility = View.GONE
            }

            3 -> {
                val tripCreate = target as TripCreateActivity
                ZennonixTracker.trackEvent(
                    "fab_bus_creation", "TRIP"
                )
                tripCreate.setProgressVisible(true)
                tripCreate.launchForm()
            }

            4 -> {
                val tripDetailsActivity = target as TripDetailsActivity
                // Closes any open error dialog, then starts the activity's serviceIntent again
                // with the trip id as entity_id; a null tripDetails puts a null entity_id.
                // Progress is shown after the start call.
                tripDetailsActivity.errorDialog?.dismiss()
                tripDetailsActivity.serviceIntent.putExtra(
                    "entity_id", tripDetailsActivity.tripDetails?.tripId
                )
                tripDetailsActivity.serviceIntent.putExtra(
                    "entity", 123
                )
                tripDetailsActivity.startService(tripDetailsActivity.serviceIntent)
                tripDetailsActivity.setProgressVisible(true)
            }

            else -> {
                // Reached by every kind other than 0 to 4.
                val activity = target as CreateUserActivity
                activity.errorDialog?.dismiss()
                activity.finish()
            }
        }
    }
}
