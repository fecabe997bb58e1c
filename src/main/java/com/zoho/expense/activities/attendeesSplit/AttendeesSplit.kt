/*
 * Divides one expense amount among attendees: the current user, other users and contact persons,
 * each shown as a row with its own amount field. Attendees come from intent extras, from a saved
 * bundle, or from the autocomplete picker through onMultiSelectChanged, and are kept in
 * attendeesMap. setupCurrentUserView and rebuildAttendeeViews turn that map into rows and record
 * each row's field in currentUserAmountInput or autocompleteInputs. updateAmountFields writes
 * equal shares into those fields, and validateAmounts sums them against totalAmount to show an
 * over or short banner. submitAttendees sends the split as JSON through ApiController, and the
 * reply comes back to onResult or onError.
 */
package com.zoho.expense.activities.attendeesSplit

import activities.FragmentTransactionHelper
import activities.base.RootActivity
import autocomplete.CursorAutoCompleteAdapter
import api.ApiController
import app.attendees.AttendeeItemClickListener
import app.attendees.AttendeeTabSelectionListener
import app.attendees.AttendeeTabStyler
import app.attendees.ContactPersonRemoveListener
import app.attendees.FocusCollapseListener
import app.attendees.RemoveAttendeeListener
import app.autocomplete3.AutocompleteFragment
import app.binding.AttendeeTabBottomSheetBinding
import app.binding.AttendeesSplitBinding
import app.binding.AttendeesSplitLineItemBinding
import app.binding.LoadingSpinnerBinding
import app.binding.SelectionBottomSheetBinding
import app.common.DialogHelper
import app.common.ExpenseUtil
import app.listeners.AutoCompleteFactory
import app.listeners.ClickListener2 as AttendeeClickListener
import app.listeners.ClickDispatcher
import app.listeners.ClickDispatcher2
import app.listeners.NavigationClickListener as ExpenseActionClickListener
import app.listeners.OptionClickListener as ExpenseAttachmentHandler
import app.listeners.ViewClickListener
import app.listeners.ViewClickListener2
import menus.EditIconClickListener
import app.network2.NetworkCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.autocomplete.AutocompleteObject
import clientapi.expenses.KeyValuePair as SplitTypes
import requests.RequestOptions
import listeners.TransportCursorMapper
import model.trips.tripDetails.AttendeesDetails
import org.json.JSONArray
import org.json.JSONObject
import compat.ContextHelper as ColorHelper
import response.ResponseHolder
import views.textViewUtils.RobotoRegularEditText
import views.textViewUtils.RobotoRegularTextView
import app.binding.ToolbarBinding
import android.content.Context
import android.database.Cursor
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import java.util.Locale

/**
 * Implements AutocompleteFragment.AutocompleteListener so the picker reports selections to
 * onMultiSelectChanged and gets its adapter from createAdapter and its cache from queryCache.
 * Implements NetworkCallback so the update request started in submitAttendees answers in onResult
 * or onError. onCreate builds mBinding and both maps before updateUi runs, and every other method
 * reads them, so nothing here works before onCreate has finished.
 */
class AttendeesSplit: RootActivity(),
    AutocompleteFragment.AutocompleteListener, NetworkCallback {
    
    
    /**
     * Amount field of the current user's row. addAttendeeViews sets it when it builds that row,
     * and setupCurrentUserView resets it to null before each rebuild. validateAmounts adds its
     * value to the sum, and updateAmountFields gives it the rounding leftover. It stays null
     * whenever no entry in the user list carries the current user's email, and then both methods
     * skip it.
     */
    var currentUserAmountInput: RobotoRegularEditText? = null
    /**
     * Behavior of the autocompleteBottom sheet, which holds the attendee tabs and the picker
     * frame. It is created in onCreate, opened by setupAutocompleteFragment and closed by
     * hideSelectionSheet.
     */
    var selectionSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Behavior of the sheet inside selectionBottomSheetView. onAttachmentAction opens it and
     * closeAttendeeSheet hides it. Both behaviors register the same bottomSheetCallback, so
     * closing either sheet closes both.
     */
    var attendeeTabSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * The picker most recently placed in user_frame_layout. Each setupAutocompleteFragment call
     * with type 0 or 1 replaces it with a new instance.
     */
    var autocompleteFragment: AutocompleteFragment? = null
    /**
     * Read from the is_exclusive_tax extra in onCreate. When it is true, updateUi shows the banner
     * that states the total includes tax.
     */
    var isExclusiveTax: Boolean = false
    /**
     * User taken from the createdUser extra. When present it becomes currentUser, and an intent
     * attendee with the same email is moved to the front of the user list.
     */
    var createdUser: UserAutoCompleteObj? = null
    lateinit var mAPIController: ApiController
    /**
     * Built by hand in onCreate from views found one at a time. Because it is lateinit, any access
     * before that assignment throws.
     */
    lateinit var mBinding: AttendeesSplitBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Selected attendees by picker key. user_autocomplete holds UserAutoCompleteObj entries and
     * customer_autocomplete holds CustomerAutoCompleteObj entries, and the row builders cast both
     * lists to those types without a check. onMultiSelectChanged also stores default_autocomplete.
     * The map is passed into both picker bundles, saved in onSaveInstanceState and replaced as a
     * whole when a saved bundle is restored.
     */
    var attendeesMap: HashMap<String, ArrayList<Any>> = HashMap()
    /**
     * Amount fields of every row except the current user's, under the same two keys as
     * attendeesMap. onCreate creates both lists once. rebuildAttendeeViews clears and refills
     * them, so their order follows the order of the rows on screen.
     */
    val autocompleteInputs: HashMap<String, ArrayList<EditText>> = HashMap()

    /**
     * The signed-in attendee, whose row sits in its own container and has no remove button.
     * setupCurrentUserView refreshes it from createdUser or from ServicePrefs, and rows are
     * matched to it by email.
     */
    var currentUser: UserAutoCompleteObj = UserAutoCompleteObj()
    
    /**
     * Shown beside every amount field, in the header and inside the banner messages. It is taken
     * from the currency extra.
     */
    var currency: String = ""
    var totalAmount: String = ""
    /**
     * True divides the total equally and disables every amount field. False is the custom split
     * and lets unlocked fields be typed in. It comes from the split_type extra and is restored
     * from the saved bundle.
     */
    var isEqualSplit: Boolean = true
    /**
     * Total divided by the attendee count, formatted to two decimals. For example, 100 among 3
     * gives 33.33. Each method that builds or refills rows computes it again, so it always
     * reflects the latest count.
     */
    var perAttendeeAmount: String = ""

    /**
     * Value of the src extra. The value from_page_expense_details turns on the edit menu and the
     * view-only mode in updateUi.
     */
    var source: String = ""
    /**
     * Id from the entity_id extra, passed to submitUpdate as the entity being changed.
     */
    var entityId: String = ""
    /**
     * Id from the line_item_id extra, passed to submitUpdate alongside entityId.
     */
    var lineItemId: String = ""
    /**
     * True means view-only in the expense-details mode: updateUi locks every row, and back
     * finishes without a warning. Choosing the edit icon sets it to false, which unlocks the rows
     * and makes back ask before leaving.
     */
    var isEditable: Boolean = true

    /**
     * Code set by selectAutocompleteType to match the code placed in the picker bundle.
     * createAdapter hands it to each CursorAutoCompleteAdapter. It stays -1 until a type is
     * chosen.
     */
    var autocompleteType: Int = -1
    
    /**
     * Listener set on the screen overlay in onCreate.
     */
    val addClickListener = ViewClickListener(3, this)

    /**
     * Registered on both sheet behaviors. When either sheet is hidden or collapsed, the callback
     * hides both sheets, the overlay and the keyboard, so the two sheets always close together.
     */
    val bottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Any other state, such as expanded or dragging, leaves both sheets as they
                    // are.
                    BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> {
                        closeAttendeeSheet()
                        hideSelectionSheet()
                    }
                }
            }

            // Slide progress is ignored. Only the final states above have any effect.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    /**
     * A single focus listener shared by every amount field that addAttendeeViews and
     * rebuildAttendeeViews build.
     */
    val focusCollapseListener = FocusCollapseListener(this)
    
    fun validateAmounts() {
        if (autocompleteInputs.size > 0 && !TextUtils.isEmpty(totalAmount)) {
            var currentSplitAmount = 0.0

            // The current user's field counts only when that row exists and its text is not empty.
            if (!(TextUtils.isEmpty(currentUserAmountInput?.getText()))) {
                currentSplitAmount += currentUserAmountInput?.getText().toString().toDouble()
            }

            val userAutocompleteInputs = autocompleteInputs["user_autocomplete"]
            if ((userAutocompleteInputs?.size ?: 0) > 0) {
                // The size check above guarantees the list is present, so the !! cannot fail here.
                // Contact fields are summed the same way below.
                for (input in userAutocompleteInputs!!) {
                    if ( !(TextUtils.isEmpty(input.text))) {
                        currentSplitAmount += input.text.toString().toDouble()
                    }
                }
            }

            val customerAutocompleteInputs = autocompleteInputs["customer_autocomplete"]
            if ((customerAutocompleteInputs?.size ?: 0) > 0) {
                for (input in customerAutocompleteInputs!!) {
                    if ( !(TextUtils.isEmpty(input.text))) {
                        currentSplitAmount += input.text.toString().toDouble()
                    }
                }
            }


            // The sum is rounded to six places first. For example, shares 0.1 and 0.2 add up to
            // 0.30000000000000004 as doubles, which rounds to 0.3 and then matches a total of 0.3.
            currentSplitAmount = BigDecimal.valueOf(currentSplitAmount).setScale(6, RoundingMode.HALF_UP).toDouble()
            // Double.compareTo returns -1, 0 or 1, and the sum, rounded to six places to drop the
            // floating-point error, must match the total exactly. For example, custom shares of
            // 33.33 each against a total of 100 sum to 99.99, so the short message appears for 0.01.
            if (currentSplitAmount.compareTo(totalAmount.toDouble()) != 0) {
                // The banner is shown for any mismatch, over or short. Only an exact match, in the
                // else branch below, hides it again.
                mBinding.errorLayoutView.visibility = View.VISIBLE
                // A sum above the total is the over case. Every other mismatch is the short case.
                if (currentSplitAmount.compareTo(totalAmount.toDouble()) == 1) {
                    // Exceed case:
                    val exceedBalance = currentSplitAmount - totalAmount.toDouble()
                    mBinding.scrollView.smoothScrollTo(0, 0)
                    // The string takes two arguments: the currency joined with the total, and the
                    // excess rounded HALF_UP to two places. BigDecimal is built from the double
                    // itself, so binary noise such as 10.000000000000014 is removed by setScale
                    // and shows as 10.00.
                    val exceedMessage = requireResources().getString(
                        com.zoho.expense.R.string.ze_allocate_amount_over_by_total,
                        TransportCursorMapper.concat(currency, " ", totalAmount),
                        currency + " " + BigDecimal(exceedBalance).setScale("2".toInt(), RoundingMode.HALF_UP)
                    )
                    mBinding.errorLayoutView.text = exceedMessage
                    // The over case uses the error text color and lays a light red tint over the
                    // banner background with SRC_ATOP.
                    mBinding.errorLayoutView.setTextColor(requireResources().getColor(com.zoho.expense.R.color.error_text_color))
                    mBinding.errorLayoutView.background.setColorFilter(
                        ColorHelper.ColorResolver.getColor(this, com.zoho.expense.R.color.light_fab_red),
                        PorterDuff.Mode.SRC_ATOP
                    )

                } else {
                    // Short case:
                    val shortBalance = totalAmount.toDouble() - currentSplitAmount
                    mBinding.scrollView.smoothScrollTo(0, 0)
                    val shortMessage = requireResources().getString(
                        com.zoho.expense.R.string.ze_allocate_amount_short_by_total,
                        TransportCursorMapper.concat(currency, " ", totalAmount),
                        currency + " " + BigDecimal(shortBalance).setScale("2".toInt(), RoundingMode.HALF_UP)
                    )
                    mBinding.errorLayoutView.text = shortMessage
                    // The short case uses its own text color and a light yellow tint, so the two
                    // cases look different.
                    mBinding.errorLayoutView.setTextColor(requireResources().getColor(com.zoho.expense.R.color.fab_perdym_pressed))
                    mBinding.errorLayoutView.background.setColorFilter(
                        ColorHelper.ColorResolver.getColor(this, com.zoho.expense.R.color.light_fab_yellow),
                        PorterDuff.Mode.SRC_ATOP
                    )

                }
            } else {
                // An exact match hides the banner, so it disappears as soon as the shares are
                // corrected.
                mBinding.errorLayoutView.visibility = View.GONE
            }
        }
    }
    /**
     * Builds a picker for type 0 (the users endpoint, key user_autocomplete, UserAutoCompleteObj)
     * or type 1 (the contact persons endpoint, key customer_autocomplete,
     * CustomerAutoCompleteObj), puts it in user_frame_layout and then opens the sheet. Any other
     * type builds no picker, but the previous picker, if there is one, still gets the listener,
     * and the sheet still opens.
     */
    fun setupAutocompleteFragment(type: Int) {
        // These three ServicePrefs values feed getAutocompleteUrl. They are read again on every
        // call, so a changed preference applies to the next picker.
        val isOmniTenant = getSharedPreferences("ServicePrefs", MODE_PRIVATE).getBoolean("is_prefix", false)
        val prefixName = getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString("dc_prefix", "eu")
        val baseDomain = getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString("dc_basedomain", "")

        when (type) {
            0 -> {
                // The key passed here, user_autocomplete, is one of the keys that
                // onMultiSelectChanged reads back from the returned selection. The current
                // attendeesMap is passed into the bundle as well.
                val usersBundle = ExpenseUtil.buildSelectorBundle(
                    ExpenseUtil.getAutocompleteUrl("autocomplete/users", "", baseDomain, prefixName, isOmniTenant),
                    "user_autocomplete",
                    UserAutoCompleteObj(),
                    1027,
                    null, true, attendeesMap, false, false,
                    // 400: the search column, the project-level table and the cache left at their defaults
                    400
                )
                // A new fragment replaces any earlier one in the same container, under the same tag.
                autocompleteFragment = AutoCompleteFactory.newInstance(usersBundle)
                FragmentTransactionHelper.begin(supportFragmentManager, supportFragmentManager).apply {
                    replace(R.id.user_frame_layout, autocompleteFragment!!, getString(com.zoho.expense.R.string.ze_common_history))
                    commit()
                }
                // The accent color is set on the new instance right after it is created, and it is
                // the same color for both types.
                autocompleteFragment?.color = com.zoho.expense.R.color.blue_action_color

            }
            1 -> {
                // Same steps as type 0, but with the contact persons endpoint, the
                // customer_autocomplete key, an empty CustomerAutoCompleteObj and its own code.
                val contactBundle = ExpenseUtil.buildSelectorBundle(
                    ExpenseUtil.getAutocompleteUrl("autocomplete/contactpersons", "", baseDomain, prefixName, isOmniTenant),
                    "customer_autocomplete",
                    CustomerAutoCompleteObj(),
                    1030,
                    null, true, attendeesMap, false, false,
                    // 400: the search column, the project-level table and the cache left at their defaults
                    400
                )
                autocompleteFragment = AutoCompleteFactory.newInstance(contactBundle)
                FragmentTransactionHelper.begin(supportFragmentManager, supportFragmentManager).apply {
                    replace(R.id.user_frame_layout, autocompleteFragment!!, getString(com.zoho.expense.R.string.ze_common_history))
                    commit()
                }
                autocompleteFragment?.color = com.zoho.expense.R.color.blue_action_color

            }
        }

        // Routes the picker's AutocompleteListener callbacks, such as onMultiSelectChanged and
        // createAdapter, to this activity.
        autocompleteFragment?.listener = this@AttendeesSplit
        try {
            // Opens the attendee picker sheet once the fragment is attached
            mBinding.parentLayout.post {
                // These two lines run later, when the posted block runs on the UI thread. The
                // surrounding try only covers scheduling the block, not these state changes.
                selectionSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                mBinding.bottomSheetScreenOverlay.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // A failure is recorded only when the app delegate exists and has crash reporting
            // turned on. Otherwise it is dropped and the sheet stays as it was.
            val delegate = BaseAppDelegate.getInstance()
            if (delegate != null && delegate.isZennonixEnabled) {
                ZennonixNonFatals.record(e, null)
            }
        }
    }
    
    /**
     * Hides the keyboard, the overlay and the picker sheet. rebuildAttendeeViews calls it first,
     * so every rebuild also closes the picker.
     */
    fun hideSelectionSheet() {
        hideKeyboard()
        mBinding.bottomSheetScreenOverlay.visibility = View.GONE
        selectionSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
    }
    
    /**
     * user selects picker type 0 and contact_persons selects type 1. The matching code is stored
     * for createAdapter before the picker is built. Any other string does nothing.
     */
    fun selectAutocompleteType(type: String) {
        when (type) {
            "user" -> {
                autocompleteType = 1027
                setupAutocompleteFragment(0)
            }

            "contact_persons" -> {
                autocompleteType = 1030
                setupAutocompleteFragment(1)
            }
        }
    }
    

    /**
     * Turns the given attendees into one JSON object and starts the update call, then shows the
     * spinner that onResult hides. The allocation type follows isEqualSplit. The whole object goes
     * out as a single json parameter holding the stringified object.
     */
    fun submitAttendees(attendees: ArrayList<AttendeesDetails>) {

        val params = HashMap<String, Any>()

        val jsonData = JSONObject()
        var attendeesArray = JSONArray()


        // The total is sent as the original text from the intent, not as the sum of the typed
        // shares.
        jsonData.put("amount", totalAmount)

        if(isEqualSplit) {
            jsonData.put("attendee_allocation_type", "equal")
        } else {
            jsonData.put("attendee_allocation_type", "custom")
        }

        // Every attendee counts as one and carries its own amount string, even in an equal split.
        for (attendee in attendees) {
            val attendeeObj = JSONObject()
                attendeeObj.put("attendee_count", 1)
                attendeeObj.put("amount", attendee.amount)

            // A contact person id sets attendee_type to contact_person. If the user branch below
            // also runs, its put replaces attendee_type with user, because JSONObject keeps only
            // the last value for a key.
            if (!TextUtils.isEmpty(attendee.contact_person_id)) {
                attendeeObj.put("attendee_type", "contact_person")
                attendeeObj.put("contact_person_id", attendee.contact_person_id)
            }

            // Only the first non-empty id among customerID, physician_id and userID is sent. For
            // example, an attendee with both customerID and userID set sends customer_id and no
            // user_id.
            if (!TextUtils.isEmpty(attendee.customerID)){
                attendeeObj.put("customer_id", attendee.customerID)
            } else if (!TextUtils.isEmpty(attendee.physician_id)) {
                attendeeObj.put("physician_id", attendee.physician_id)
            } else if (!TextUtils.isEmpty(attendee.userID)) {
                    attendeeObj.put("attendee_type", "user")
                    attendeeObj.put("user_id", attendee.userID)

            }

            // attendee_id is added only for attendees that already have one, so newly picked
            // attendees are sent without it.
            if (!TextUtils.isEmpty(attendee.attendee_id)) {
                attendeeObj.put("attendee_id", attendee.attendee_id)
            }
            attendeesArray.put(attendeeObj)
        }

        jsonData.put("attendees", attendeesArray)
        params["json"] = jsonData.toString()

        // Positional arguments: a fixed request code, the entity id, a query suffix, a foreground
        // request tag, high priority, the line item id, the params map, an empty string and 0.
        // Replies arrive at this activity's NetworkCallback methods.
        mAPIController.submitUpdate(
            269,
            entityId,
            "&formatneeded=true",
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.HIGH,
            lineItemId,
            params,
            "",
            0
        )
        // The spinner is shown after the call is issued and stays visible until onResult hides it.
        mBinding.progressbar.root.visibility = View.VISIBLE
    }

    /**
     * Casts the reply to ResponseHolder, passes its code, message and request tag to handleError,
     * then hides the spinner. A null reply or one of another type fails the cast before the
     * spinner is hidden.
     */
    override fun onResult(requestId: Int?, response: Any?, requestTag: String) {
        val responseHolder = response as ResponseHolder
        handleError(responseHolder.code, responseHolder.message, requestTag)
        mBinding.progressbar.root.visibility = View.GONE
    }


    /**
     * Rebuilds the rows for every user except the current one and for every contact person from
     * attendeesMap, and refills autocompleteInputs in row order. Each field shows the attendee's
     * stored amount when there is one, otherwise perAttendeeAmount. With autoSplit true,
     * updateAmountFields then overwrites every field with equal shares. isLocked hides the remove
     * buttons and disables the fields.
     */
    fun rebuildAttendeeViews(autoSplit: Boolean, isLocked: Boolean) {
        hideSelectionSheet()

        // Both containers and both field lists are emptied first, so a repeated call never
        // duplicates rows or leaves fields from removed rows in the sums.
        mBinding.usersRootview.removeAllViews()
        mBinding.contactPersonRootview.removeAllViews()

        // clear keeps the same list objects. If onCreate had not created them, the later ?.add
        // calls would silently do nothing.
        autocompleteInputs["user_autocomplete"]?.clear()
        autocompleteInputs["customer_autocomplete"]?.clear()

        // The count includes the current user whenever that user is in the user list, even though
        // setupCurrentUserView builds that row. For example, the current user, one other user and
        // two contacts with a total of 100 give 4 and 25.00.
        val numberOfAttendees = (attendeesMap["user_autocomplete"]?.size ?: 0) + (attendeesMap["customer_autocomplete"]?.size ?: 0)
        perAttendeeAmount = String.format(
            Locale.US, "%.2f",
            if (!TextUtils.isEmpty(totalAmount)) totalAmount.toFloat() / numberOfAttendees else 0.0f
        )
        
        // Drops every user whose email equals the current user's, because that user has a separate
        // row. The unchecked cast assumes the list holds only UserAutoCompleteObj entries.
        val uniqueUsers = (attendeesMap["user_autocomplete"] as ArrayList<UserAutoCompleteObj>)
            .filterNot { it.email == currentUser.email }
            .toCollection(ArrayList<Any>())

        // Nothing below runs when the only user is the current user and there are no contacts, so
        // the non-current containers stay empty.
        if (uniqueUsers.size + (attendeesMap["customer_autocomplete"]?.size ?: 0) > 0) {
            if (uniqueUsers.size > 0) {
                addAttendeeViews(false, uniqueUsers, isLocked)
            }

            if ((attendeesMap["customer_autocomplete"]?.size ?: 0) > 0) {
                // The cast keeps the same list object, so every ContactPersonRemoveListener below
                // shares the list stored in attendeesMap.
                val uniqueContacts = (attendeesMap["customer_autocomplete"] as ArrayList<CustomerAutoCompleteObj>)
                mBinding.contactPersonView.visibility = View.VISIBLE

                for (contact in uniqueContacts) {
                    val view = AttendeesSplitLineItemBinding.inflate(layoutInflater)
                    
                    // Contact rows hide the second label that user rows use for the email, and
                    // push the name down by a 20 pixel top margin instead.
                    view.textIdLabel.visibility = View.GONE
                    view.textLabel.text = contact.text
                    val nameLayoutParams = view.textLabel.layoutParams as ViewGroup.MarginLayoutParams
                    nameLayoutParams.topMargin = 20
                    view.textLabel.layoutParams = nameLayoutParams
                    // Each listener gets the shared contact list, its own contact, this activity
                    // and its own row binding.
                    val deleteAttendeeListener = ContactPersonRemoveListener(uniqueContacts, contact, this, view)
                    view.removeUserButton.setOnClickListener(deleteAttendeeListener)
                    view.splitCurrencyCode.text = currency
                    view.amountInput.onFocusChangeListener = focusCollapseListener

                    view.removeUserButton.visibility = View.VISIBLE
                    
                    // Locked rows lose the remove button and show a dimmed, disabled field.
                    // Unlocked rows get both back.
                    if (isLocked) {
                        view.removeUserButton.visibility = View.GONE
                        view.amountInput.isEnabled = false
                        view.amountInput.alpha = 0.5f

                    } else {
                        view.removeUserButton.visibility = View.VISIBLE
                        view.amountInput.isEnabled = true
                        view.amountInput.alpha = 1.0f
                    }

                // A stored amount takes priority over the equal share, so amounts from the intent
                // or from saved state show as they were unless autoSplit overwrites them.
                if (TextUtils.isEmpty(contact.amount)) {
                        view.amountInput.setText(perAttendeeAmount)
                    } else {
                        view.amountInput.setText(contact.amount)
                    }
                // validateAmounts and updateAmountFields reach this field only through this list,
                // so a contact row not added here would be left out of both.
                autocompleteInputs["customer_autocomplete"]?.add(view.amountInput)
                    mBinding.contactPersonRootview.addView(view.rootView)
                    // In unlocked mode an equal split still disables and dims the field. Only a
                    // custom split on an unlocked screen leaves it editable.
                    if (!isLocked) {
                        if (isEqualSplit) {
                            view.amountInput.isEnabled = false
                            view.amountInput.alpha = 0.5f
                        } else {
                            view.amountInput.isEnabled = true
                            view.amountInput.alpha = 1.0f
                        }
                    }
                }
            }
        }

        // When autoSplit is false, the stored amounts and the per-attendee share set above stay in
        // the fields.
        if (autoSplit) {
            updateAmountFields()
        }
    }

    /**
     * Rebuilds the current user's row and then the others. With no attendees, the current user is
     * made the only user. The last rebuild always runs and re-divides the total when isEqualSplit
     * is true, otherwise it keeps the stored amounts. For example, an empty list with a total of
     * 90 and an equal split adds the current user alone with 90.00.
     */
    fun refreshAttendeeViews(isLocked: Boolean) {
        val totalAttendees = (attendeesMap["user_autocomplete"]?.size ?: 0) + (attendeesMap["customer_autocomplete"]?.size ?: 0)
        if (totalAttendees > 0) {
            // When attendees exist, the current user's row appears only if the list already
            // contains that email. This first rebuild keeps the stored amounts.
            setupCurrentUserView(false, isLocked)
            rebuildAttendeeViews(false, isLocked)
        } else {
            setupCurrentUserView(true, isLocked)
        }
        rebuildAttendeeViews(isEqualSplit, isLocked)
    }

    /**
     * Rebuilds the current user's row. currentUser comes from createdUser, or otherwise from the
     * login id, name and user id stored in ServicePrefs. With addCurrentUserToList true, the user
     * list becomes a new list holding only the current user, and any other users are dropped. The
     * row appears only if some user entry has the current user's email.
     */
    fun setupCurrentUserView(addCurrentUserToList: Boolean, isLocked: Boolean) {
        // The field reference is cleared together with the container, so the sums never read a
        // field whose row was just removed.
        mBinding.currentUsersRootview.removeAllViews()
        currentUserAmountInput = null
        
        if (createdUser != null) {
            // From here on, createdUser and currentUser are the same object, so a change to one
            // shows in the other.
            currentUser = createdUser!!
        } else {
            currentUser.email = getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString("login_id", "")
            currentUser.text = getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString("name_of_current_user", "").toString()
            currentUser.id = getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString("user_id", "").toString()
        }
        
        val currentUserList = ArrayList<Any>()
        currentUserList.add(currentUser)
        
        // refreshAttendeeViews passes true only when no attendees exist, so replacing the list
        // discards nothing there.
        if (addCurrentUserToList) {
            attendeesMap["user_autocomplete"] = currentUserList
        }

        // This is computed after the list may have been replaced. For example, an empty screen
        // with a total of 50 gives 50.00 for the lone current user.
        val numberOfAttendees = (attendeesMap["user_autocomplete"]?.size ?: 0) + (attendeesMap["customer_autocomplete"]?.size ?: 0)
        perAttendeeAmount = String.format(
            Locale.US, "%.2f",
            if (!TextUtils.isEmpty(totalAmount)) totalAmount.toFloat() / numberOfAttendees else 0.0f
        )
        
        // Only entries whose email matches the current user are kept. If there is no match, no
        // current-user row is added and currentUserAmountInput stays null.
        val currentUserFiltered = (attendeesMap["user_autocomplete"] as ArrayList<UserAutoCompleteObj>)
            .filter { it.email == currentUser.email }
            .toCollection(ArrayList<Any>())
        
        addAttendeeViews(true, currentUserFiltered, isLocked)
    }

    /**
     * Fills the header and banner from the fields, chooses the mode from source and isEditable,
     * then rebuilds every row through refreshAttendeeViews. invalidateOptionsMenu makes
     * onPrepareOptionsMenu run again, so the edit icon follows isEditable.
     */
    fun updateUi() {
        invalidateOptionsMenu()
        mBinding.totalAmount.text = totalAmount
        mBinding.totalAmountCurrencyCode.text = currency
        // The split label is first set to the equal-split text and then set again below from
        // isEqualSplit.
        mBinding.splitType.text = getString(com.zoho.expense.R.string.ze_allocate_equal_among_attendees)

        if (isEqualSplit) {
            mBinding.splitType.text = getString(com.zoho.expense.R.string.ze_allocate_equal_among_attendees)
        } else {
            val customSplitText = getString(com.zoho.expense.R.string.ze_allocate_custom_among_attendees)
            mBinding.splitType.text = customSplitText

        }

        // The banner is only ever made visible here. When isExclusiveTax is false, its visibility
        // stays as the layout defines it.
        if (isExclusiveTax) {
           mBinding.taxInclusiveInfoBanner.visibility = View.VISIBLE
            val taxInclusiveText = getString(
                com.zoho.expense.R.string.ze_allocate_total_amount_inclusive_tax,
                TransportCursorMapper.concat(currency, " ", totalAmount)
            )
            mBinding.taxInclusiveInfo.text = taxInclusiveText
        }

        // Expense-details source in view mode: the save and add controls are hidden, the split
        // type row is disabled and dimmed, and every row is locked.
        if (source== "from_page_expense_details" && isEditable) {
            mBinding.saveLayout.visibility = View.GONE
            mBinding.splitTypeLayout.isEnabled = false
            mBinding.splitType.alpha = 0.5f
            mBinding.addAttendees.visibility = View.GONE
            refreshAttendeeViews(true)

        } else if (source== "from_page_expense_details" ){
            mBinding.saveLayout.visibility =   View.VISIBLE
            mBinding.splitTypeLayout.isEnabled = true
            mBinding.splitType.alpha = 1.0f
            mBinding.addAttendees.visibility = View.VISIBLE
            refreshAttendeeViews(false)
        } else {
            mBinding.saveLayout.visibility =   View.VISIBLE
            mBinding.splitTypeLayout.isEnabled = true
            mBinding.splitType.alpha = 1.0f
            mBinding.addAttendees.visibility = View.VISIBLE
            refreshAttendeeViews(false)

        }
        
    }

    /**
     * Hides the keyboard, the overlay and the sheet inside selectionBottomSheetView.
     * onAttachmentAction is the method that opens this sheet.
     */
    fun closeAttendeeSheet() {
        hideKeyboard()
        mBinding.bottomSheetScreenOverlay.visibility = View.GONE
        attendeeTabSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
    }
    
    // region Amount Reallocation
    fun updateAmountFields() {
        // Every input, including the current user's, is overwritten with the same rounded share,
        // and the first takes the rounding leftover. For example, 100 among 3 gives 33.34, 33.33
        // and 33.33.
        val numberOfAttendees = (attendeesMap["user_autocomplete"]?.size ?: 0) + (attendeesMap["customer_autocomplete"]?.size ?: 0)
        // Same share formula as the row builders, recomputed here so it matches the current
        // attendee count. For example, a total of 90 with only the current user gives a share of
        // 90.00, and the leftover, 90 minus 90.00 times 0, is written as 90.00.
        perAttendeeAmount = String.format(
            Locale.US, "%.2f",
            if (!TextUtils.isEmpty(totalAmount)) totalAmount.toFloat() / numberOfAttendees else 0.0f
        )
        
        // Every non-current field gets the share, replacing any amount typed in custom mode.
        autocompleteInputs["user_autocomplete"]?.forEach { input ->
            input.setText(perAttendeeAmount)
        }
        autocompleteInputs["customer_autocomplete"]?.forEach { input ->
            input.setText(perAttendeeAmount)

        }

        currentUserAmountInput?.setText(perAttendeeAmount)
        // The rounding leftover goes to the first share, so the shares add up to the total.
        val leftoverInput = currentUserAmountInput ?: autocompleteInputs["user_autocomplete"]?.firstOrNull() ?: autocompleteInputs["customer_autocomplete"]?.firstOrNull()
        // The leftover is the total minus the share times (count minus 1), computed in BigDecimal
        // from the text values. For example, 10 among 4 gives a share of 2.50 and a leftover of 10
        // minus 7.50, which is 2.50. This step is skipped when the total is empty or there are no
        // attendees, and BigDecimal(totalAmount) throws if the text is not a plain number.
        if (!TextUtils.isEmpty(totalAmount) && numberOfAttendees > 0) {
            leftoverInput?.setText(BigDecimal(totalAmount).subtract(BigDecimal(perAttendeeAmount).multiply(BigDecimal(numberOfAttendees - 1))).toPlainString())
        }
    }
    // endregion

    // region View Building
    fun addAttendeeViews(
        isCurrentUser: Boolean,
        list: ArrayList<Any>,
        isLocked: Boolean
    ) {
        // Builds one row for each entry in list and casts every entry to UserAutoCompleteObj, so a
        // contact object here throws. Current-user rows go to currentUsersRootview without a
        // remove button and set currentUserAmountInput. Other rows go to usersRootview and into
        // the user field list, and for them the users section is made visible.
        if (!isCurrentUser) {
            mBinding.usersView.visibility = View.VISIBLE
        }
        
        for (item in list) {
            val attendee = item as UserAutoCompleteObj
            val view = AttendeesSplitLineItemBinding.inflate(layoutInflater)
            
            // User rows show the email in the second label and the name in the first.
            view.textIdLabel.setText(attendee.email)
            view.textLabel.setText(attendee.text)
            
            val deleteAttendeeListener = RemoveAttendeeListener(0, attendee, this, view)
            view.removeUserButton.setOnClickListener(deleteAttendeeListener)
            view.splitCurrencyCode.text = currency
            // The shared focus listener is attached to every row's field, current user's included.
            view.amountInput.onFocusChangeListener = focusCollapseListener

            view.removeUserButton.visibility = View.VISIBLE
            if (isLocked) {
                view.removeUserButton.visibility = View.GONE
                view.amountInput.isEnabled = false
                view.amountInput.alpha = 0.5f

            } else {
                view.removeUserButton.visibility = View.VISIBLE
                view.amountInput.isEnabled = true
                view.amountInput.alpha = 1.0f
            }

            // A stored amount is kept. Otherwise the current equal share appears, for example
            // 25.00 for 100 among 4.
            if (TextUtils.isEmpty(attendee.amount)) {
                view.amountInput.setText(perAttendeeAmount)
            } else {
                view.amountInput.setText(attendee.amount)

            }

            // If several entries match the current email, each one gets a row, and
            // currentUserAmountInput keeps the field of the last one.
            if (isCurrentUser) {
                view.removeUserButton.visibility = View.GONE
                currentUserAmountInput = view.amountInput
                mBinding.currentUsersRootview.addView(view.rootView)
            } else {
                // Only non-current fields enter the list that validateAmounts and
                // updateAmountFields loop over. The current user's field is read separately
                // through currentUserAmountInput.
                autocompleteInputs["user_autocomplete"]?.add(view.amountInput)
                mBinding.usersRootview.addView(view.rootView);

            }

             // Same editability rule as contact rows: in unlocked mode the field is editable only
             // for a custom split.
             if (!isLocked) {
                if (isEqualSplit) {
                    view.amountInput.isEnabled = false
                    view.amountInput.alpha = 0.5f
                } else {
                    view.amountInput.isEnabled = true
                    view.amountInput.alpha = 1.0f
                }
             }

        }
    }
    // endregion
    
    override fun onMultiSelectChanged(
        requestId: Int,
        selectedList: HashMap<*, *>
    ) {
        // Takes the picker's lists as they are and stores an empty list for any missing key, so
        // later size checks and casts always find a list. The unlocked rows are then rebuilt with
        // autoSplit true, so every field, typed custom amounts included, is reset to equal shares.
        attendeesMap["user_autocomplete"] = ( selectedList["user_autocomplete"] as ArrayList<Any>? ?: ArrayList())
        attendeesMap["customer_autocomplete"] = ( selectedList["customer_autocomplete"] as ArrayList<Any>? ?: ArrayList())
        attendeesMap["default_autocomplete"] = ( selectedList["default_autocomplete"] as ArrayList<Any>? ?: ArrayList())

        // false keeps the user list as returned, so the current user's row appears only if the
        // selection still contains that email.
        setupCurrentUserView(false, false)
        rebuildAttendeeViews(true, false)
    }
    
    /**
     * Single-item selection is ignored. Only multi-select changes update the screen.
     */
    override fun onItemSelected2(requestId: Int, selectedItem: Any) {
    }
    
    override fun onCursorLoaded(autoCompleteId: Int, cursor: Cursor) {
        // Do nothing.
    }
    
    /**
     * Builds the picker's list adapter with autocompleteType, which selectAutocompleteType set
     * before the picker was created. selectedList is cast without a check to the same map shape
     * that attendeesMap uses.
     */
    override fun createAdapter(
        cursor: Cursor,
        mEntity: String,
        filter: Boolean,
        selectedAutoComplete: Any,
        selectedList: HashMap<*, *>,
        context: Context
    ): CursorAutoCompleteAdapter {
        println(10)
        return CursorAutoCompleteAdapter(
            cursor,
            mEntity,
            filter,
            selectedAutoComplete,
            selectedList as HashMap<String, ArrayList<Any>>,
            null,
            context,
            autocompleteType
        )
    }
    
    /**
     * Search results are not used by this screen.
     */
    override fun onAutocompleteResults(result: java.util.ArrayList<AutocompleteObject>) {
    }
    
    /**
     * In view mode, where isEditable is true, back just finishes. While editing, it first shows a
     * warning dialog, and the listener passed in handles the choice.
     */
    override fun onBackPressed() {
        if (isEditable) {
            finish()
        } else {
            try {
                errorDialog = DialogHelper.showWarningWithoutTitle(this,
                    requireResources().getString(com.zoho.expense.R.string.zb_common_leavingpagewarning),
                    requireResources().getString(com.zoho.expense.R.string.yes),
                    requireResources().getString(com.zoho.expense.R.string.no),
                    ExpenseAttachmentHandler(3, this),
                        null

                )
                errorDialog!!.show()
            } catch (e: WindowManager.BadTokenException) {
                val delegate = BaseAppDelegate.getInstance()
                if (delegate != null && delegate.isZennonixEnabled) {
                    ZennonixNonFatals.record(e, null)
                }
            }
        }
    }

    /**
     * Inflates the layout and looks up each required view in turn. Only when every view is found
     * does it build mBinding, set up the toolbar, maps, controller, intent data, listeners,
     * sheets, tabs and saved state, then call updateUi and return. A missing view ends the chain
     * and falls through to the exception at the end, which names that view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val viewRoot =
            getLayoutInflater().inflate(com.zoho.expense.R.layout.attendees_split_fragment, null, false)
        // Id reported when a required view is missing from the layout
        var missingId = R.id.add_attendees
        // Each lookup is preceded by setting missingId to its own id, so the exception reports the
        // first view that was absent.
        val addAttendees = ViewBindings.findChildViewById<LinearLayout>(viewRoot, R.id.add_attendees)

        if (addAttendees != null) {
            missingId = R.id.attendees_header_layout
            val attendeesHeaderLayout =
                ViewBindings.findChildViewById<LinearLayout>(viewRoot, R.id.attendees_header_layout)

            if (attendeesHeaderLayout != null) {
                missingId = R.id.autocomplete_bottom
                val autocompleteBottom =
                    ViewBindings.findChildViewById<View>(viewRoot, R.id.autocomplete_bottom)

                if (autocompleteBottom != null) {
                    // Included layouts are bound through their own binding classes once found.
                    // progressbar, selectionBottomSheetView and toolbar below are handled the same
                    // way.
                    val bindingAutocompleteBottom =
                        AttendeeTabBottomSheetBinding.bind(autocompleteBottom)
                    missingId = R.id.banner_description
                    val bannerDescription =
                        ViewBindings.findChildViewById<RobotoRegularTextView>(viewRoot, R.id.banner_description)

                    if (bannerDescription != null) {
                        missingId = R.id.bottom_sheet_screen_overlay
                        val bottomSheetScreenOverlay =
                            ViewBindings.findChildViewById<View>(viewRoot, R.id.bottom_sheet_screen_overlay)

                        if (bottomSheetScreenOverlay != null) {
                            missingId = R.id.contact_person_header
                            val contactPersonHeader =
                                ViewBindings.findChildViewById<RobotoRegularTextView>(
                                    viewRoot, R.id.contact_person_header
                                )

                            if (contactPersonHeader != null) {
                                missingId = R.id.contact_person_rootview
                                val contactPersonRootview =
                                    ViewBindings.findChildViewById<LinearLayout>(viewRoot, R.id.contact_person_rootview)

                                if (contactPersonRootview != null) {
                                    missingId = R.id.contact_person_view
                                    val contactPersonView =
                                        ViewBindings.findChildViewById<LinearLayout>(viewRoot, R.id.contact_person_view)

                                    if (contactPersonView != null) {
                                        missingId = R.id.current_users_rootview
                                        val currentUsersRootview =
                                            ViewBindings.findChildViewById<LinearLayout>(viewRoot, R.id.current_users_rootview)

                                        if (currentUsersRootview != null) {
                                            missingId = R.id.error_layout_view
                                            val errorLayoutView =
                                                ViewBindings.findChildViewById<RobotoRegularTextView>(
                                                    viewRoot, R.id.error_layout_view
                                                )

                                            if (errorLayoutView != null) {
                                                missingId = R.id.progressbar
                                                val progressbar =
                                                    ViewBindings.findChildViewById<View>(viewRoot, R.id.progressbar)

                                                if (progressbar != null) {
                                                    val bindingProgressbar =
                                                        LoadingSpinnerBinding.bind(
                                                            progressbar
                                                        )
                                                    // viewRoot is cast to RelativeLayout, so the
                                                    // layout's root element must be a RelativeLayout or
                                                    // this line throws.
                                                    val root = viewRoot as RelativeLayout
                                                    missingId = R.id.save_button
                                                    val saveButton =
                                                        ViewBindings.findChildViewById<AppCompatButton>(
                                                            viewRoot, R.id.save_button
                                                        )

                                                    if (saveButton != null) {
                                                        missingId = R.id.save_layout
                                                        val saveLayout =
                                                            ViewBindings.findChildViewById<RelativeLayout>(
                                                                viewRoot, R.id.save_layout
                                                            )

                                                        if (saveLayout != null) {
                                                            missingId = R.id.scroll_view
                                                            val scrollView =
                                                                ViewBindings.findChildViewById<ScrollView>(
                                                                    viewRoot, R.id.scroll_view
                                                                )

                                                            if (scrollView != null) {
                                                                missingId = R.id.selection_bottom_sheet_view
                                                                val selectionBottomSheetView =
                                                                    ViewBindings.findChildViewById<View>(
                                                                        viewRoot, R.id.selection_bottom_sheet_view
                                                                    )

                                                                if (selectionBottomSheetView != null) {
                                                                    val bindingSelectionBottomSheetView =
                                                                        SelectionBottomSheetBinding.bind(
                                                                            selectionBottomSheetView
                                                                        )
                                                                    missingId = R.id.split_type
                                                                    val splitType =
                                                                        ViewBindings.findChildViewById<RobotoRegularTextView>(
                                                                            viewRoot, R.id.split_type
                                                                        )

                                                                    if (splitType != null) {
                                                                        missingId = R.id.split_type_layout
                                                                        val splitTypeLayout =
                                                                            ViewBindings.findChildViewById<RelativeLayout>(
                                                                                viewRoot, R.id.split_type_layout
                                                                            )

                                                                        if (splitTypeLayout != null) {
                                                                            missingId = R.id.tax_inclusive_info
                                                                            val taxInclusiveInfo =
                                                                                ViewBindings.findChildViewById<RobotoRegularTextView>(
                                                                                    viewRoot, R.id.tax_inclusive_info
                                                                                )

                                                                            if (taxInclusiveInfo != null) {
                                                                                missingId = R.id.tax_inclusive_info_banner
                                                                                val taxInclusiveInfoBanner =
                                                                                    ViewBindings.findChildViewById<LinearLayout>(
                                                                                        viewRoot, R.id.tax_inclusive_info_banner
                                                                                    )

                                                                                if (taxInclusiveInfoBanner != null) {
                                                                                    missingId = R.id.toolbar
                                                                                    val toolbar =
                                                                                        ViewBindings.findChildViewById<View>(
                                                                                            viewRoot, R.id.toolbar
                                                                                        )

                                                                                    if (toolbar != null) {
                                                                                        val bindingToolbar =
                                                                                            ToolbarBinding.bind(
                                                                                                toolbar
                                                                                            )
                                                                                        missingId = R.id.total_amount
                                                                                        val totalAmountView =
                                                                                            ViewBindings.findChildViewById<RobotoRegularTextView>(
                                                                                                viewRoot, R.id.total_amount
                                                                                            )

                                                                                        if (totalAmountView != null) {
                                                                                            missingId = R.id.total_amount_currency_code
                                                                                            val totalAmountCurrencyCode =
                                                                                                ViewBindings.findChildViewById<RobotoRegularTextView>(
                                                                                                    viewRoot, R.id.total_amount_currency_code
                                                                                                )

                                                                                            if (totalAmountCurrencyCode != null) {
                                                                                                missingId = R.id.total_amount_label
                                                                                                val totalAmountLabel =
                                                                                                    ViewBindings.findChildViewById<RobotoRegularTextView>(
                                                                                                        viewRoot, R.id.total_amount_label
                                                                                                    )

                                                                                                if (totalAmountLabel != null) {
                                                                                                    missingId = R.id.user_header
                                                                                                    val userHeader =
                                                                                                        ViewBindings.findChildViewById<RobotoRegularTextView>(
                                                                                                            viewRoot, R.id.user_header
                                                                                                        )

                                                                                                    if (userHeader != null) {
                                                                                                        missingId = R.id.users_rootview
                                                                                                        val usersRootview =
                                                                                                            ViewBindings.findChildViewById<LinearLayout>(
                                                                                                                viewRoot, R.id.users_rootview
                                                                                                            )

                                                                                                        if (usersRootview != null) {
                                                                                                            missingId = R.id.users_view
                                                                                                            val usersView =
                                                                                                                ViewBindings.findChildViewById<LinearLayout>(
                                                                                                                    viewRoot, R.id.users_view
                                                                                                                )

                                                                                                            if (usersView != null) {
                                                                                                                // The root layout fills two of the constructor's
                                                                                                                // slots. Every other argument is a view found above,
                                                                                                                // in the order the binding expects.
                                                                                                                mBinding =
                                                                                                                    AttendeesSplitBinding(
                                                                                                                        root,
                                                                                                                        addAttendees,
                                                                                                                        bindingAutocompleteBottom,
                                                                                                                        bottomSheetScreenOverlay,
                                                                                                                        contactPersonRootview,
                                                                                                                        contactPersonView,
                                                                                                                        currentUsersRootview,
                                                                                                                        errorLayoutView,
                                                                                                                        bindingProgressbar,
                                                                                                                        root,
                                                                                                                        saveButton,
                                                                                                                        saveLayout,
                                                                                                                        scrollView,
                                                                                                                        bindingSelectionBottomSheetView,
                                                                                                                        splitType,
                                                                                                                        splitTypeLayout,
                                                                                                                        taxInclusiveInfo,
                                                                                                                        taxInclusiveInfoBanner,
                                                                                                                        bindingToolbar,
                                                                                                                        totalAmountView,
                                                                                                                        totalAmountCurrencyCode,
                                                                                                                        usersRootview,
                                                                                                                        usersView
                                                                                                                    )
                                                                                                                setContentView(
                                                                                                                    root
                                                                                                                )
                                                                                                                // The bound toolbar becomes the action bar, so its
                                                                                                                // home button reaches onOptionsItemSelected as
                                                                                                                // android.R.id.home.
                                                                                                                setSupportActionBar(
                                                                                                                    mBinding.toolbar.toolbar as Toolbar
                                                                                                                )
                                                                                                                getSupportActionBar()?.setTitle(
                                                                                                                    getString(com.zoho.expense.R.string.ze_split_by_attendees)
                                                                                                                )
                                                                                                                getSupportActionBar()?.setDisplayHomeAsUpEnabled(
                                                                                                                    true
                                                                                                                )

                                                                                                                // The up indicator is replaced by a close icon
                                                                                                                // tinted semi-transparent black with SRC_ATOP.
                                                                                                                val drawable =
                                                                                                                    getResources().getDrawable(com.zoho.expense.R.drawable.ic_zf_close)
                                                                                                                drawable.setColorFilter(
                                                                                                                    getResources().getColor(
                                                                                                                        com.zoho.expense.R.color.black_semi_transparent
                                                                                                                    ), PorterDuff.Mode.SRC_ATOP
                                                                                                                )
                                                                                                                getSupportActionBar()?.setHomeAsUpIndicator(
                                                                                                                    drawable
                                                                                                                )

                                                                                                                // Both maps get their lists before the intent is
                                                                                                                // read, so the addAll calls below and the ?.add
                                                                                                                // calls in the row builders have a list to work on.
                                                                                                                autocompleteInputs["user_autocomplete"] =
                                                                                                                    ArrayList<EditText>()
                                                                                                                autocompleteInputs["customer_autocomplete"] =
                                                                                                                    ArrayList<EditText>()
                                                                                                                attendeesMap["user_autocomplete"] =
                                                                                                                    ArrayList<Any>()
                                                                                                                attendeesMap["customer_autocomplete"] =
                                                                                                                    ArrayList<Any>()

                                                                                                                val appcontext =
                                                                                                                    getApplicationContext()
                                                                                                                // This activity is passed as the callback, so
                                                                                                                // replies to submitAttendees reach onResult and
                                                                                                                // onError.
                                                                                                                mAPIController =
                                                                                                                    ApiController(
                                                                                                                        appcontext,
                                                                                                                        this
                                                                                                                    )

                                                                                                                if (getIntent() != null) {
                                                                                                                    // as? yields null when the extra is absent or is not
                                                                                                                    // a UserAutoCompleteObj, and setupCurrentUserView
                                                                                                                    // then falls back to ServicePrefs.
                                                                                                                    createdUser =
                                                                                                                        getIntent().getSerializableExtra(
                                                                                                                            "createdUser"
                                                                                                                        ) as? UserAutoCompleteObj
                                                                                                                    if (getIntent() != null && getIntent().hasExtra(
                                                                                                                            "attendees"
                                                                                                                        )
                                                                                                                    ) {
                                                                                                                        if (getIntent().getSerializableExtra(
                                                                                                                                "attendees"
                                                                                                                            ) != null
                                                                                                                        ) {
                                                                                                                            val usersAutoList =
                                                                                                                                ArrayList<Any>()
                                                                                                                            val customersAutoList =
                                                                                                                                ArrayList<Any>()

                                                                                                                            // Each AttendeesDetails becomes a customer entry
                                                                                                                            // when customerID is not empty and a user entry
                                                                                                                            // otherwise. Amounts are copied, so the rows show
                                                                                                                            // the shares that were stored before.
                                                                                                                            for (attendeeDetails in getIntent().getSerializableExtra(
                                                                                                                                "attendees"
                                                                                                                            ) as ArrayList<AttendeesDetails>) {
                                                                                                                                val customerAutoCompleteObj =
                                                                                                                                    CustomerAutoCompleteObj()
                                                                                                                                val userAutoCompleteObj =
                                                                                                                                    UserAutoCompleteObj()

                                                                                                                                if (!TextUtils.isEmpty(
                                                                                                                                        attendeeDetails.customerID
                                                                                                                                    )
                                                                                                                                ) {
                                                                                                                                    // The customer entry's id holds the contact person
                                                                                                                                    // id. A null id becomes the text null through
                                                                                                                                    // toString.
                                                                                                                                    customerAutoCompleteObj.id =
                                                                                                                                        attendeeDetails.contact_person_id.toString()
                                                                                                                                    customerAutoCompleteObj.customer_id =
                                                                                                                                        attendeeDetails.customerID
                                                                                                                                    customerAutoCompleteObj.text =
                                                                                                                                        attendeeDetails.userName.toString()
                                                                                                                                    customerAutoCompleteObj.amount =
                                                                                                                                        attendeeDetails.amount
                                                                                                                                    customersAutoList.add(
                                                                                                                                        customerAutoCompleteObj
                                                                                                                                    )
                                                                                                                                } else {
                                                                                                                                    userAutoCompleteObj.id =
                                                                                                                                        attendeeDetails.userID.toString()
                                                                                                                                    userAutoCompleteObj.text =
                                                                                                                                        attendeeDetails.userName.toString()
                                                                                                                                    userAutoCompleteObj.email =
                                                                                                                                        attendeeDetails.userEmail
                                                                                                                                    userAutoCompleteObj.amount =
                                                                                                                                        attendeeDetails.amount

                                                                                                                                    // The attendee whose email matches createdUser is
                                                                                                                                    // placed first. If createdUser is null, the
                                                                                                                                    // comparison is against null, so only an attendee
                                                                                                                                    // with a null email moves to the front.
                                                                                                                                    if (attendeeDetails.userEmail == createdUser?.email) {
                                                                                                                                        usersAutoList.add(
                                                                                                                                            0,
                                                                                                                                            userAutoCompleteObj
                                                                                                                                        )
                                                                                                                                    } else {
                                                                                                                                        usersAutoList.add(
                                                                                                                                            userAutoCompleteObj
                                                                                                                                        )
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }

                                                                                                                            // Appended to the empty lists created above, so the
                                                                                                                            // intent's attendees make up the whole selection
                                                                                                                            // until a saved bundle or the picker replaces them.
                                                                                                                            attendeesMap.get(
                                                                                                                                "user_autocomplete"
                                                                                                                            )
                                                                                                                                ?.addAll(
                                                                                                                                    usersAutoList
                                                                                                                                )
                                                                                                                            attendeesMap.get(
                                                                                                                                "customer_autocomplete"
                                                                                                                            )
                                                                                                                                ?.addAll(
                                                                                                                                    customersAutoList
                                                                                                                                )
                                                                                                                        }
                                                                                                                    }

                                                                                                                    if (getIntent() != null && getIntent().hasExtra(
                                                                                                                            "split_type"
                                                                                                                        )
                                                                                                                    ) {
                                                                                                                        // The extra is cast to String, so a value of another
                                                                                                                        // type throws. Any text other than equal selects the
                                                                                                                        // custom split.
                                                                                                                        isEqualSplit =
                                                                                                                            getIntent().getSerializableExtra(
                                                                                                                                "split_type"
                                                                                                                            ) as String == "equal"
                                                                                                                    }

                                                                                                                    if (getIntent() != null && getIntent().hasExtra(
                                                                                                                            "src"
                                                                                                                        )
                                                                                                                    ) {
                                                                                                                        if (getIntent().getSerializableExtra(
                                                                                                                                "src"
                                                                                                                            ) != null
                                                                                                                        ) {
                                                                                                                            // Read only after the null check, so source keeps
                                                                                                                            // its empty default when the extra is missing.
                                                                                                                            // entity_id and line_item_id below follow the same
                                                                                                                            // pattern.
                                                                                                                            source =
                                                                                                                                getIntent()
                                                                                                                                    .getStringExtra(
                                                                                                                                        "src"
                                                                                                                                    )
                                                                                                                                    .toString()
                                                                                                                        }
                                                                                                                    }

                                                                                                                    if (getIntent() != null && getIntent().hasExtra(
                                                                                                                            "entity_id"
                                                                                                                        )
                                                                                                                    ) {
                                                                                                                        if (getIntent().getSerializableExtra(
                                                                                                                                "entity_id"
                                                                                                                            ) != null
                                                                                                                        ) {
                                                                                                                            entityId =
                                                                                                                                getIntent()
                                                                                                                                    .getStringExtra(
                                                                                                                                        "entity_id"
                                                                                                                                    )
                                                                                                                                    .toString()
                                                                                                                        }
                                                                                                                    }

                                                                                                                    if (getIntent() != null && getIntent().hasExtra(
                                                                                                                            "line_item_id"
                                                                                                                        )
                                                                                                                    ) {
                                                                                                                        if (getIntent().getSerializableExtra(
                                                                                                                                "line_item_id"
                                                                                                                            ) != null
                                                                                                                        ) {
                                                                                                                            lineItemId =
                                                                                                                                getIntent()
                                                                                                                                    .getStringExtra(
                                                                                                                                        "line_item_id"
                                                                                                                                    )
                                                                                                                                    .toString()
                                                                                                                        }
                                                                                                                    }

                                                                                                                    if (getIntent() != null && getIntent().hasExtra(
                                                                                                                            "is_exclusive_tax"
                                                                                                                        )
                                                                                                                    ) {
                                                                                                                        if (getIntent().getSerializableExtra(
                                                                                                                                "is_exclusive_tax"
                                                                                                                            ) != null
                                                                                                                        ) {
                                                                                                                            // The expression reduces to the boolean extra
                                                                                                                            // itself. The first condition ends in && false and
                                                                                                                            // is never true, so the else part yields true
                                                                                                                            // exactly when the extra is true.
                                                                                                                            isExclusiveTax =
                                                                                                                                if (getIntent().getBooleanExtra(
                                                                                                                                        "is_exclusive_tax",
                                                                                                                                        false
                                                                                                                                    ) == false && false) false else !(getIntent().getBooleanExtra(
                                                                                                                                    "is_exclusive_tax",
                                                                                                                                    false
                                                                                                                                ) == false) && true
                                                                                                                        }
                                                                                                                    }

                                                                                                                    // Without the extra, the currency label shows the
                                                                                                                    // text null.
                                                                                                                    currency =
                                                                                                                        getIntent().getStringExtra(
                                                                                                                            "currency"
                                                                                                                        )
                                                                                                                            ?.toString() ?: "null"
                                                                                                                    // getStringExtra may return null, and toString then
                                                                                                                    // yields the text null, which the later number
                                                                                                                    // parsing cannot read.
                                                                                                                    totalAmount =
                                                                                                                        getIntent().getStringExtra(
                                                                                                                            "amount"
                                                                                                                        )
                                                                                                                            .toString()
                                                                                                                }

                                                                                                                // The add button, the split type row, both sheet
                                                                                                                // close buttons, the overlay and the save button
                                                                                                                // each get their own listener class. What a tap does
                                                                                                                // is decided in those classes.
                                                                                                                mBinding.addAttendees.setOnClickListener(
                                                                                                                    ExpenseActionClickListener(
                                                                                                                        3,
                                                                                                                        this
                                                                                                                    )
                                                                                                                )

                                                                                                                // Built from the autocomplete sheet's root view.
                                                                                                                // BottomSheetBehavior.from throws unless that view
                                                                                                                // has a bottom sheet behavior inside a
                                                                                                                // CoordinatorLayout.
                                                                                                                selectionSheetBehavior =
                                                                                                                    BottomSheetBehavior.from<View>(
                                                                                                                        mBinding.autocompleteBottom.rootView
                                                                                                                    )
                                                                                                                selectionSheetBehavior?.addBottomSheetCallback(
                                                                                                                    bottomSheetCallback
                                                                                                                )

                                                                                                                // The sheet inside selectionBottomSheetView has the
                                                                                                                // same requirement. Both behaviors register the
                                                                                                                // shared callback, so closing one closes both.
                                                                                                                attendeeTabSheetBehavior =
                                                                                                                    BottomSheetBehavior.from<View>(
                                                                                                                        mBinding.selectionBottomSheetView.bottomSheet
                                                                                                                    )
                                                                                                                attendeeTabSheetBehavior?.addBottomSheetCallback(
                                                                                                                    bottomSheetCallback
                                                                                                                )

                                                                                                                mBinding.splitTypeLayout.setOnClickListener(
                                                                                                                    ClickDispatcher(
                                                                                                                        3,
                                                                                                                        this
                                                                                                                    )
                                                                                                                )
                                                                                                                mBinding.selectionBottomSheetView.closeBottomSheet.setOnClickListener(
                                                                                                                    ClickDispatcher2(
                                                                                                                        3,
                                                                                                                        this
                                                                                                                    )
                                                                                                                )
                                                                                                                mBinding.autocompleteBottom.closeButton.setOnClickListener(
                                                                                                                    ViewClickListener2(
                                                                                                                        this,
                                                                                                                        4
                                                                                                                    )
                                                                                                                )
                                                                                                                mBinding.bottomSheetScreenOverlay.setOnClickListener(
                                                                                                                    addClickListener
                                                                                                                )
                                                                                                                mBinding.saveButton.setOnClickListener(
                                                                                                                    AttendeeClickListener(
                                                                                                                        3,
                                                                                                                        this
                                                                                                                    )
                                                                                                                )

                                                                                                                // Two tabs are added in a fixed order: index 0 is
                                                                                                                // Users and index 1 is Contact Persons. The labels
                                                                                                                // are literal text, not string resources.
                                                                                                                var t1 =
                                                                                                                    mBinding.autocompleteBottom.attendeeTabLayout.newTab()
                                                                                                                t1.text =
                                                                                                                    "Users"
                                                                                                                mBinding.autocompleteBottom.attendeeTabLayout.addTab(
                                                                                                                    t1
                                                                                                                )
                                                                                                                t1 =
                                                                                                                    mBinding.autocompleteBottom.attendeeTabLayout.newTab()
                                                                                                                t1.text =
                                                                                                                    "Contact Persons"
                                                                                                                mBinding.autocompleteBottom.attendeeTabLayout.addTab(
                                                                                                                    t1
                                                                                                                )

                                                                                                                // A styler carrying the tab index is posted only for
                                                                                                                // tabs that have a custom view. Tabs without one are
                                                                                                                // skipped.
                                                                                                                for (i in 0..<mBinding.autocompleteBottom.attendeeTabLayout.getTabCount()) {
                                                                                                                    val t =
                                                                                                                        mBinding.autocompleteBottom.attendeeTabLayout.getTabAt(
                                                                                                                            i
                                                                                                                        )
                                                                                                                    if (t != null) {
                                                                                                                        t.getCustomView()
                                                                                                                            ?.post(
                                                                                                                                AttendeeTabStyler(
                                                                                                                                    this,
                                                                                                                                    i
                                                                                                                                )
                                                                                                                            )
                                                                                                                    }
                                                                                                                }

                                                                                                                // Tab changes go to AttendeeTabSelectionListener,
                                                                                                                // which is registered after both tabs exist.
                                                                                                                mBinding.autocompleteBottom.attendeeTabLayout.addOnTabSelectedListener(
                                                                                                                    AttendeeTabSelectionListener(
                                                                                                                        this
                                                                                                                    )
                                                                                                                )

                                                                                                                // A saved bundle replaces attendeesMap as a whole,
                                                                                                                // dropping the lists just filled from the intent,
                                                                                                                // and its split type overrides the intent's.
                                                                                                                // autocompleteInputs is not saved, because updateUi
                                                                                                                // rebuilds every row and field.
                                                                                                                if (savedInstanceState != null) {
                                                                                                                    val recoverData =
                                                                                                                        savedInstanceState.getSerializable(
                                                                                                                            "attendees"
                                                                                                                        )
                                                                                                                    attendeesMap =
                                                                                                                        recoverData as HashMap<String, ArrayList<Any>>

                                                                                                                    // getBoolean returns false when the key is missing,
                                                                                                                    // which selects the custom split.
                                                                                                                    isEqualSplit =
                                                                                                                        savedInstanceState.getBoolean(
                                                                                                                            "split_type"
                                                                                                                        )
                                                                                                                }

                                                                                                                // Builds the header and every row from the state
                                                                                                                // gathered above. This must stay after all the
                                                                                                                // intent and bundle reads.
                                                                                                                updateUi()

                                                                                                                return
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view was missing. The message carries that view's resource
        // name.
        val missingViewMessage: String =
            "Missing required view with ID: " + viewRoot.getResources().getResourceName(missingId)
        throw NullPointerException(missingViewMessage)
    }

    /**
     * Hides the keyboard for any item. Home behaves like back. The edit icon shows the save
     * button, leaves view mode and rebuilds the screen unlocked through updateUi. The result of
     * super is returned in every case.
     */
    override fun onOptionsItemSelected( item: MenuItem): Boolean {
        // Handle item selection
        hideKeyboard()

        when (item.getItemId()) {
            android.R.id.home -> onBackPressed()
            R.id.edit_icon -> {
                // The save button is shown before updateUi, which also makes saveLayout visible in
                // the editable branch.
                mBinding.saveButton.visibility = View.VISIBLE
                isEditable = false
                 updateUi()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu( menu: Menu): Boolean {
        // The menu is cleared first, so preparing it again never stacks duplicate items.
        menu.clear()

        // Only the expense-details source gets a menu. Every other source shows no edit icon.
        if (source==("from_page_expense_details")) {
            getMenuInflater().inflate(
                com.zoho.expense.R.menu.edit_menu_option, menu
            )

            val edit = menu.findItem(R.id.edit_icon)
            if (edit != null) {
                // When the item has an action view, taps on that view go to EditIconClickListener
                // instead of onOptionsItemSelected.
                edit.getActionView()?.setOnClickListener(EditIconClickListener(2, this))
            }

            // Once isEditable is false, the edit item is hidden, because the screen is already
            // editable.
            if (!isEditable) {
                val editItem = menu.findItem(R.id.edit_icon)
                editItem?.setVisible(false)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Saves the map and split type under the keys that onCreate reads back. Every object in the
     * lists must be Serializable, or writing the bundle fails.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("attendees", attendeesMap)
        outState.putBoolean("split_type", isEqualSplit)

        super.onSaveInstanceState(outState)
    }

    /**
     * On this callback, the first expense in the holder goes back to the caller as the
     * expense_details extra with RESULT_OK, and the screen closes. An empty expenses list makes
     * the [0] access throw before finish runs.
     */
    override fun onError(requestId: Int?, responseHolder: Any?) {
        val responseHolder = responseHolder as ResponseHolder
        getIntent().putExtra("expense_details", responseHolder.expenses[0] as Serializable?)
        setResult(RESULT_OK, getIntent())
        finish()
    }
    
    /**
     * Adapter for the list in the selection sheet. Every item must be a SplitTypes key-value pair,
     * whose value is shown as the row text.
     */
    inner class ListArrayAdapter(
        context: Context,
        items: ArrayList<Any>
    ) : ArrayAdapter<Any>(context, com.zoho.expense.R.layout.simple_list_view_holder_with_icon, items) {

        lateinit var arrayListItems: ArrayList<Any>
        
        /**
         * Creating an adapter also sets the sheet list's item click listener, bound to this
         * adapter, so clicks go to a listener that holds the most recently built adapter.
         */
        init {
            val itemClickListener = AttendeeItemClickListener(this@AttendeesSplit, this)
            arrayListItems = items
            mBinding.selectionBottomSheetView.bottomSheetListView.onItemClickListener = itemClickListener
        }
        
        /**
         * Count and items come from arrayListItems, which is the same list that was passed to the
         * constructor.
         */
        override fun getCount(): Int {
            return arrayListItems.size
        }
        
        override fun getItem(position: Int): Any {
            return arrayListItems[position]
        }
        
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // source here is the list item and shadows the activity's source property.
            val source = getItem(position)
            // A recycled view already carries its holder in its tag. Only newly inflated views get
            // a holder, and it stores the text1 label.
            val view = convertView ?: LayoutInflater.from(context)
                .inflate(com.zoho.expense.R.layout.simple_list_view_holder_with_icon, parent, false)
                .apply {
                    tag = ViewHolder().apply {
                        text1 = findViewById<View>(android.R.id.text1) as TextView
                        val selectionTick = findViewById<View>(R.id.selection_tick) as AppCompatImageView
                    }
                }
            
            val holder = view.tag as ViewHolder
            // Any item that is not a SplitTypes pair throws ClassCastException here.
            val splitTypeSource = source as SplitTypes
            holder.text1.text = splitTypeSource.value

            return view
        }
        
        inner class ViewHolder {
            lateinit var text1: TextView
        }
    }
    
    /**
     * Always returns null. No local cache is searched for the picker.
     */
    override fun queryCache(searchText: String): Cursor? {
        return null
    }
    
    /**
     * Opens the sheet inside selectionBottomSheetView and shows the overlay. The shared callback
     * closes both sheets once this one is hidden or collapsed.
     */
    fun onAttachmentAction() {
            attendeeTabSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            mBinding.bottomSheetScreenOverlay.visibility = View.VISIBLE

        }

}
