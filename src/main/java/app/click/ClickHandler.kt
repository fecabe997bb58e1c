/*
 * Handles clicks for several screens with one View.OnClickListener that branches on an integer
 * action code, casts the stored target to the screen type that code expects, and then opens an
 * activity, toggles a section, shows a dialog or fills a bottom sheet. The action and the target
 * are both fixed when the listener is built, so they must match. A target of the wrong type fails
 * with a cast error only when the click happens. Any action value other than the seven named codes
 * goes to the dashboard add-trip branch.
 */
package app.click

import activities.base.RootActivity
import activities.expense.bulkperdiem.RecordBulkDratania
import activities.expense.splitexpense.AddSplitExpenseActivity
import activities.purchaserequest.PurchaseRequestDetailsActivity
import activities.report.CreateReport
import activities.trip.create.CreateTripsActivity
import activities.trip.detail.TripDetailsActivity
import app.common.ExpenseUtil
import app.gps.DashboardFragment
import app.listeners.AutoCompleteFactory
import app.purchaserequest.listeners.NoOpDialogClickListener
import app.purchaserequest.listeners.ReasonBoxDialogShowListener
import app.report.listeners.ReportDetailsFragment
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.zoho.expense.R
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import java.util.HashMap
import settings.Info
import settings.Settings
import settings.traveldocuments.view.BaseSettingsActivity

/**
 * Target is nullable, but every branch casts it with a non-null "as", so a null target throws on
 * click instead of being ignored.
 */
class ClickHandler(@JvmField val action: Int, @JvmField val target: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            ACTION_ROOT_ACCOUNT_VERIFICATION_FAQ -> {
                val activity = target as RootActivity
                // Closes the root activity's error dialog, if one is showing, before it opens Info
                // with the account-verification FAQ flag set.
                activity.errorDialog?.dismiss()
                val i = Intent(activity, Info::class.java)
                i.putExtra("isAccountVerificationFAQ", true)
                activity.startActivity(i)
            }

            ACTION_SETTINGS_TOGGLE_SECTION -> {
                val settings = target as Settings
                // Flips the org settings section. If it is visible, toggleSection gets false;
                // otherwise it gets true. Both calls pass the same view and button.
                if (settings.mBinding.orgSettingsView.visibility == View.VISIBLE) {
                    settings.toggleSection(settings.mBinding.orgSettingsView, settings.mBinding.orgSettingsViewCollapsableButton, false)
                } else {
                    settings.toggleSection(settings.mBinding.orgSettingsView, settings.mBinding.orgSettingsViewCollapsableButton, true)
                }
            }

            ACTION_REPORT_DETAILS_VIEW_TRIP -> {
                val fragment = target as ReportDetailsFragment
                val i = Intent(fragment.context, TripDetailsActivity::class.java)
                // reportDetails is read with a safe call, so if it is missing the entity_id extra
                // is stored as null and still sent.
                i.putExtra("entity_id", fragment.reportDetails?.tripId)
                i.putExtra("entity", 113)
                i.putExtra("src", "from_page_expense_report")
                fragment.startActivity(i)
            }

            ACTION_CREATE_REPORT_REMOVE_TRIP -> {
                val activity = target as CreateReport
                activity.setTrip("", "")
            }

            ACTION_BULK_DRATANIA_DEPARTURE_CITY -> {
                val activity = target as RecordBulkDratania
                // Resets selectedIdValue to -1 before the autocomplete sheet opens, prefilled with
                // the departure city already stored in mPstr.
                activity.selectedIdValue = -1
                activity.showAutocompleteSheet(1008, activity.mPstr.departureCity)
            }

            ACTION_PR_REJECT -> {
                val activity = target as PurchaseRequestDetailsActivity
                // Collapses the bottom sheet first so the rejection dialog does not open on top of
                // it.
                activity.collapseBottomSheet()
                val dialogView = LayoutInflater.from(activity).inflate(R.layout.rejection_reason, null)
                val editText = dialogView.findViewById<View>(R.id.reason) as EditText
                val mDialogBuilder = AlertDialog.Builder(activity)
                // The positive button gets a null click listener here. The dialog and the reason
                // EditText are handed to ReasonBoxDialogShowListener, which runs once the dialog
                // is shown.
                mDialogBuilder.setPositiveButton(activity.requireResources().getString(R.string.reject), null)
                val b = mDialogBuilder.create()
                b.setView(dialogView)
                b.setTitle(activity.getString(R.string.reject))
                // Not cancelable, so the back key and outside touches do not dismiss it; only its
                // buttons close it.
                b.setCancelable(false)
                b.setOnShowListener(ReasonBoxDialogShowListener(editText, activity))
                b.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.zohoinvoice_android_common_cancel), NoOpDialogClickListener())
                b.show()
            }

            ACTION_CATEGORY_SHEET -> {
                val adder = target as AddSplitExpenseActivity
                adder.selectionLimit = 1026
                // Makes the sheet full height and shows only the autocomplete frame. Search, the
                // list and the add button are hidden, so the selector fragment added below is the
                // sheet's only content.
                adder.mBinding.selectionBottomSheetView.root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                adder.mBinding.selectionBottomSheetView.selectionBottomSheetTitle.text = adder.resources.getString(R.string.select_customer)
                adder.mBinding.selectionBottomSheetView.autocompleteFrameLayout.visibility = View.VISIBLE
                adder.mBinding.selectionBottomSheetView.searchLayout.visibility = View.GONE
                adder.mBinding.selectionBottomSheetView.bottomSheetListView.visibility = View.GONE
                adder.mBinding.selectionBottomSheetView.bottomSheetListView.isNestedScrollingEnabled = false
                adder.mBinding.selectionBottomSheetView.addNewDataButton.visibility = View.GONE

                // Prefill existing customer
                val previousSelectorValue = DefaultAutoCompleteObj()
                // Prefills the selector with the current customer. A missing expense, customer id
                // or customer name falls back to an empty string instead of null.
                previousSelectorValue.setId(adder.mPstr.expense?.customerId ?: "")
                previousSelectorValue.text = adder.mPstr.expense?.customerName ?: ""
                val arguments = HashMap<String, Any>()

                // All three values come from the same "ServicePrefs" file, with defaults false,
                // "eu" and "" in turn. They feed buildApiUrl for the contacts autocomplete
                // endpoint.
                val isPrefix = adder.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("is_prefix", false)
                val dcPrefix = adder.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("dc_prefix", "eu")

                val url = ExpenseUtil.buildApiUrl("autocomplete/contacts", "", adder.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("dc_basedomain", ""), dcPrefix, isPrefix)
                val args = ExpenseUtil.buildSelectorBundle(
                    url, "default_autocomplete", previousSelectorValue, 1026, null, false, null, false,
                    true, 240
                )
                val selector = AutoCompleteFactory.newInstance(args)
                // The activity itself becomes the selector's listener, so selection results go
                // back to AddSplitExpenseActivity.
                selector.listener = adder
                val fm = adder.supportFragmentManager
                val ft = fm.beginTransaction()
                // Because this is replace and not add, any fragment already in the autocomplete
                // frame is removed, so repeated clicks do not stack selectors.
                ft.replace(R.id.autocomplete_frame_layout, selector, "autocomplete")
                ft.commit()
                // commit is asynchronous, so the fragment may attach just after showCategorySheet
                // runs.
                adder.showCategorySheet()
            }

            // Dashboard: add trip (any other action value)
            else -> {
                val fragment = target as DashboardFragment
                // The network check comes first. When offline, only a short toast is shown and no
                // screen opens.
                if (ExpenseUtil.isNetworkConnected(fragment.requireContext())) {
                    // A traveler profile that is still needed takes priority. The user is sent to
                    // BaseSettingsActivity instead of trip creation.
                    if (fragment.needsTravelerProfile()) {
                        val i = Intent(fragment.requireContext(), BaseSettingsActivity::class.java)
                        i.putExtra("entity", 228)
                        fragment.startActivity(i)
                    } else {
                        val i = Intent(fragment.requireContext(), CreateTripsActivity::class.java)
                        i.putExtra("entity", 110)
                        fragment.startActivity(i)
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The codes 0 to 6 are private, so callers outside this class must pass the raw numbers. For
     * example, 7 or -1 both reach the dashboard branch.
     */
    companion object {
        private const val ACTION_ROOT_ACCOUNT_VERIFICATION_FAQ = 0
        private const val ACTION_SETTINGS_TOGGLE_SECTION = 1
        private const val ACTION_BULK_DRATANIA_DEPARTURE_CITY = 2
        private const val ACTION_CATEGORY_SHEET = 3
        private const val ACTION_PR_REJECT = 4
        private const val ACTION_CREATE_REPORT_REMOVE_TRIP = 5
        private const val ACTION_REPORT_DETAILS_VIEW_TRIP = 6
    }
}
