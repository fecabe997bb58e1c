/*
 * One click listener serves several screens: the integer type given at construction decides which
 * class target is cast to and which action runs, so type and target must be paired correctly or
 * the cast fails when the view is clicked. Most branches start another activity with extras, close
 * a dialog and the screen, or call a method on the target. The attendee-split branch does the most
 * work. It copies the typed amounts onto the selected users and customers, turns them into
 * AttendeesDetails, and returns them through submitAttendees or as the activity result. Any type
 * outside 0 to 7 is treated as the attachment fragment.
 */
package app.listeners

import activities.ListActivity
import activities.advancepayment.RecordAdvancePayment
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.expense.record.RecordExpense
import activities.report.CreateReport
import activities.report.ReportDetails
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.expense.listeners.ExpenseDetailsPagerFragment
import app.settings.AttachmentFragment
import app.trips.TripItineraryFragment
import app.ui.AddDelegateFragment
import com.zoho.expense.R
import com.zoho.expense.activities.attendeesSplit.AttendeesSplit
import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import com.zoho.finance.clientapi.multipleAttachments.AttachmentView
import com.zoho.mileage_tracker_library.activities.MileagePreferenceActivity
import model.trips.tripDetails.AttendeesDetails
import settings.Settings

// Shared click handler; [type] selects which screen [target] is and what the click does.
class ClickListener2(@JvmField val type: Int, @JvmField val target: Any?) : View.OnClickListener {
    /**
     * The clicked view is ignored; the action depends only on type and target.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // This bare cast smart-casts target for the rest of the branch, so a wrong pairing
                // throws here before any intent is built.
                target as RecordAdvancePayment
                val listActivityIntent = Intent(target, ListActivity::class.java)
                listActivityIntent.putExtra("entity", 32)
                listActivityIntent.putExtra("currency_selected", target.mBinding.amountLayout.currencyCode.text.toString())
                // The result comes back to target's onActivityResult and is told apart by target's
                // accountRequestCode; the currency code is sent as the displayed text.
                target.startActivityForResult(listActivityIntent, target.accountRequestCode)
            }
            1 -> (target as Settings).startActivity(Intent(target, MileagePreferenceActivity::class.java))
            2 -> {
                target as AddDelegateFragment
                // The type is set before validation, so delegateDetails carries it even when no
                // user is chosen.
                target.delegateDetails.setType("delegate")

                // TextUtils.isEmpty also treats a null id as empty. In that case no request is
                // made: focus moves to the user autocomplete and the error text is shown.
                if (TextUtils.isEmpty(target.delegateDetails.delegateUserId)) {
                    target.mBinding.userAutocompleteLayout.autocomplete.requestFocusFromTouch()
                    target.userAutoComp.setError(target.resources.getString(R.string.ze_common_error_user))
                } else {
                    // The progress bar is shown before addDelegate is called, and nothing in this
                    // branch hides it.
                    target.mBinding.progressBar.visibility = View.VISIBLE

                    val viewModel = target.mBinding.viewModel
                    if (viewModel != null) {
                        viewModel.addDelegate(target.delegateDetails)
                    }
                }
            }
            3 -> {
                target as AttendeesSplit
                // validateAmounts runs before the amounts are copied; the list is returned further
                // down only while errorLayoutView is GONE.
                target.validateAmounts()
                // Index 0 of the user list is the current user, whose amount is in its own input;
                // edit text i fills user i + 1, so the user list holds one more entry than its
                // edit texts.
                val tempUserList = target.attendeesMap["user_autocomplete"] as ArrayList<UserAutoCompleteObj>
                val firstUser = tempUserList[0]
                firstUser.setAmount(target.currentUserAmountInput?.text.toString())
                val tempEditTextList = target.autocompleteInputs

                if (tempEditTextList["user_autocomplete"] != null) {
                    for (i in 0 until tempEditTextList["user_autocomplete"]!!.size) {
                        // For example, with three users and two edit texts, edit text 0 sets user
                        // 1's amount and edit text 1 sets user 2's.
                        tempUserList[i + 1].setAmount(tempEditTextList["user_autocomplete"]?.get(i)?.text.toString())
                    }
                }

                if (tempEditTextList["customer_autocomplete"] != null) {
                    for (i in 0 until tempEditTextList["customer_autocomplete"]!!.size) {
                        // Customers have no current-user entry, so edit text i maps straight to
                        // customer i.
                        val customerObj = (target.attendeesMap["customer_autocomplete"] as ArrayList<CustomerAutoCompleteObj>)[i]

                        customerObj.setAmount(tempEditTextList["customer_autocomplete"]?.get(i)?.text.toString())
                    }
                }

                // The current user counts toward the total, so the current user plus one customer
                // (2) passes. The totals use 0 when a key is missing.
                if ((target.mBinding.errorLayoutView.visibility == View.GONE) && (target.attendeesMap["user_autocomplete"]?.size ?: 0) + (target.attendeesMap["customer_autocomplete"]?.size
                                ?: 0) >= 2) {
                    val intent = target.intent
                    val tempMList = target.attendeesMap["user_autocomplete"]
                    // mList holds all users in map order, then all customers.
                    val mList = ArrayList<AttendeesDetails>()
                    var userObj: UserAutoCompleteObj
                    if (target.attendeesMap["user_autocomplete"] != null) {
                        for (obj in target.attendeesMap["user_autocomplete"] as Iterable<UserAutoCompleteObj?>) {
                            userObj = obj as UserAutoCompleteObj
                            val attendeesObj = AttendeesDetails()
                            attendeesObj.setUserID(userObj.getId())
                            attendeesObj.setUserName(userObj.getText())
                            attendeesObj.setAmount(userObj.getAmount())
                            attendeesObj.setUserEmail(userObj.getEmail())
                            mList.add(attendeesObj)
                        }
                    }
                    var customerObj1: CustomerAutoCompleteObj
                    if (target.attendeesMap["customer_autocomplete"] != null) {
                        for (obj in target.attendeesMap["customer_autocomplete"] as Iterable<CustomerAutoCompleteObj?>) {
                            customerObj1 = obj as CustomerAutoCompleteObj
                            val attendeesObj = AttendeesDetails()
                            // Customer entries take the contact person id from getId and the
                            // customer id separately, and they carry no email.
                            attendeesObj.setContact_person_id(customerObj1.getId())
                            attendeesObj.setCustomerID(customerObj1.getCustomer_id())
                            attendeesObj.setUserName(customerObj1.getText())
                            attendeesObj.setAmount(customerObj1.getAmount())
                            mList.add(attendeesObj)
                        }
                    }
                    // When opened from expense details, the result goes back through
                    // submitAttendees instead of the activity result.
                    if (target.source == "from_page_expense_details") {
                        target.submitAttendees(mList)
                    } else {
                        // The result reuses the intent that launched this screen, so its original
                        // extras are returned along with attendees and split_type.
                        intent.putExtra("attendees", mList)
                        intent.putExtra("split_type", if (target.isEqualSplit) "equal" else "custom")
                        target.setResult(Activity.RESULT_OK, intent)
                        target.finish()
                    }
                } else if ((target.attendeesMap["user_autocomplete"]?.size ?: 0) + (target.attendeesMap["customer_autocomplete"]?.size ?: 0) == 1) {
                    if (target.source == "from_page_expense_details") {
                        target.submitAttendees(ArrayList())
                    } else {
                        val tempIntent = target.intent
                        tempIntent.putExtra("attendees", ArrayList<AttendeesDetails>())
                        tempIntent.putExtra("split_type", if (target.isEqualSplit) "equal" else "custom")
                        target.setResult(Activity.RESULT_OK, tempIntent)
                        target.finish()
                    }
                }
            }
            4 -> {
                target as ExpenseDetailsPagerFragment
                // The host activity must be ExpenseDetailsActivity; the report id may be null and
                // is then sent as a null extra.
                val detailsActivity = target.activity as ExpenseDetailsActivity
                val reportIntent = Intent(detailsActivity.applicationContext, ReportDetails::class.java)
                reportIntent.putExtra("entity_id", detailsActivity.mPstr.expenseDetails?.reportId)
                reportIntent.putExtra("src", "from_page_expense_details")
                // The report screen is started from the activity, not the fragment, so the result
                // with code 6 goes to the activity's onActivityResult.
                detailsActivity.startActivityForResult(reportIntent, 6)
            }
            // Tax treatments are read from the current state at click time.
            5 -> (target as RecordExpense).showBottomSheet(1028, target.getState().getTaxTreatments())

            6 -> {
                target as CreateReport
                // The dialog is dismissed only if one exists; the screen finishes either way.
                target.errorDialog?.dismiss()
                target.finish()
            }

            7 -> {
                target as TripItineraryFragment
                // Hotel is highlighted first, then every other travel mode is reset.
                target.highlightTravelMode("hotel")
                target.resetOtherTravelModes("hotel")
            }

            else -> {
                target as AttachmentFragment
                // The viewer opens if either the url or the docPath is non-empty. Both values are
                // passed, along with uri as a string.
                if (!TextUtils.isEmpty(target.url) || !TextUtils.isEmpty(target.docPath)) {
                    val mIntent = Intent(target.activity, AttachmentView::class.java)
                    mIntent.putExtra("url", target.url)
                    mIntent.putExtra("docPath", target.docPath)
                    mIntent.putExtra("uri", target.uri.toString())
                    target.startActivity(mIntent)
                }
            }
        }
    }
}
