/*
 * Routes one click to one of several screens according to an integer action code fixed when the
 * listener is built. Each branch casts `target` to the screen type that its code expects and then
 * calls into that screen: filling and opening a selection sheet, dismissing a dialog and
 * finishing, showing a confirmation dialog, opening a help page in a Custom Tab, approving
 * directly, clearing a project, or starting chat support. Codes 0 to 7 have their own branches,
 * and any other code falls through to the dashboard chat branch.
 */
package app.listeners

import activities.advancepayment.RecordAdvancePayment
import activities.expense.bulkperdiem.RecordBulkDratania
import activities.purchaserequest.PurchaseRequestDetailsActivity
import activities.receipt.PreviewReceiptPhotoActivity
import activities.trip.create.CreateTripsActivity
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.chat.ChatUtils
import app.common.DialogHelper
import app.common.ExpenseUtil
import app.gps.DashboardFragment
import app.listeners2.DialogActionClickListener
import app.ui.AddDelegateFragment
import zennonix.analytics.EventTracker
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.gps.activity.ZFMileageGPS
import java.util.Locale
import settings.Settings

/**
 * The action code and the target must belong together: each branch uses a non-null `as` cast, so a
 * null or mismatched target throws ClassCastException only when the click happens.
 */
class ActionClickListener2(private val action: Int, private val target: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val advancePaymentActivity = target as RecordAdvancePayment
                advancePaymentActivity.openAutoCompleteForType(1027)
            }
            2 -> {  //Show the access type list in the bottom sheet.
                val frag = target as AddDelegateFragment
                // The list mode is stored on the fragment before the sheet is filled and expanded,
                // so any fragment code that reads listMode during the selection sees this value.
                frag.listMode = 1013
                frag.mBinding.bottomSheetLayout.selectionBottomSheetTitle.visibility = View.VISIBLE
                frag.mBinding.bottomSheetLayout.attendeeTabLayout.visibility = View.GONE
                frag.mBinding.bottomSheetLayout.searchLayout.visibility = View.GONE
                // WRAP_CONTENT lets the sheet shrink to fit the short access-type list instead of
                // keeping a height that an earlier use of the sheet set.
                frag.mBinding.bottomSheetLayout.bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Clears any validation error still shown on the access-type field now that the
                // user is choosing a value.
                frag.mBinding.accessTypeValue.setError(null)
                frag.mBinding.bottomSheetLayout.selectionBottomSheetTitle.text = frag.resources.getString(R.string.select_access_type)

                // The labels are passed to the fragment's own inner adapter through an unchecked
                // cast to ArrayList<Any>.
                val adapter = frag.ListArrayAdapter(frag.requireContext(), frag.accessTypeLabels as ArrayList<Any>)
                frag.mBinding.bottomSheetLayout.listView.setAdapter(adapter)
                // The sheet is expanded last, after its title, visibility, height and adapter are
                // all in place.
                frag.expandBottomSheet()
            }
            6 -> {
                val receiptActivity = target as PreviewReceiptPhotoActivity
                // The safe call means that when no error dialog exists, the activity still
                // finishes with its result.
                receiptActivity.errorDialog?.dismiss()
                PreviewReceiptPhotoActivity.finishWithResult(receiptActivity)
            }
            1 -> {  //Dialog about forwarding receipts from the inbox.
                val settingsActivity = target as Settings
                // The dialog's button actions are routed through DialogActionClickListener with
                // code 0 and the settings activity.
                val dialog = DialogHelper.showDialogWithCheckbox(settingsActivity, false,
                        settingsActivity.resources.getString(R.string.zohoinvoice_android_quickcreate_customer_title),
                        settingsActivity.resources.getString(R.string.forward_receipts_from_your_inbox),
                        settingsActivity.resources.getString(R.string.ze_common_okay),
                        settingsActivity.resources.getString(R.string.cancel),
                        DialogActionClickListener(0, settingsActivity), null, false, "")
                // The dialog is stored on the activity before it is shown, so the activity keeps a
                // handle to it.
                settingsActivity.dialog = dialog

                dialog.show()
            }
            3 -> {
                val bulkDrataniaActivity = target as RecordBulkDratania
                bulkDrataniaActivity.loadOptionsForType(1004)
            }
            4 -> {  //Open the help page for the device manufacturer.
                val gpsActivity = target as ZFMileageGPS
                // The URL stays empty for a null or unmatched manufacturer, and then no page is
                // opened.
                var url = ""
                val manufacturer = Build.MANUFACTURER
                if (manufacturer != null) {
                    // Lowercasing with Locale.ROOT keeps the match independent of the device
                    // language. For example, a mixed-case manufacturer string becomes all
                    // lowercase before the contains check, and the first branch that matches wins.
                    if (manufacturer.lowercase(Locale.ROOT).contains("vivo")) {     //Contains vivo
                        // On API 31 and above the URL adds a fragment that jumps to the
                        // newer-version section. Below 31 the base page is used.
                        if (Build.VERSION.SDK_INT >= 31) {      //Android version 12 & above
                            url = "https://docs.example/kb/android/vivo/?hide_navigation_bands=true#vivo-devices-running-android-version---12-and-above"
                        } else {
                            url = "https://docs.example/kb/android/vivo/?hide_navigation_bands=true"
                        }
                    } else if (manufacturer.lowercase(Locale.ROOT).contains("oneplus")) {       //Contains oneplus
                        if (Build.VERSION.SDK_INT >= 31) {      //Android version 12 & above
                            url = "https://docs.example/kb/android/oneplus/?hide_navigation_bands=true#oneplus-devices-running-android-version---12-and-above"
                        } else {
                            url = "https://docs.example/kb/android/oneplus/?hide_navigation_bands=true"
                        }
                    } else if (manufacturer.lowercase(Locale.ROOT).contains("samsung")) {       //Contains samsung
                        if (Build.VERSION.SDK_INT >= 31) {      //Android version 12 & above
                            url = "https://docs.example/kb/android/samsung/?hide_navigation_bands=true#samsung-devices-running-android-version---12-and-above"
                        } else {
                            url = "https://docs.example/kb/android/samsung/?hide_navigation_bands=true"
                        }
                    }
                }

                // Guard for the unmatched case: with an empty URL the click does nothing.
                if (!TextUtils.isEmpty(url)) {
                    val builder = CustomTabsIntent.Builder()
                    builder.setToolbarColor(ContextCompat.getColor(gpsActivity.applicationContext, R.color.white))

                    val customTabsIntent: CustomTabsIntent = builder.build()
                    // The URL is set as the intent's data and the intent is started directly with
                    // the start-animation bundle, which gives the same effect as launching the
                    // Custom Tab.
                    customTabsIntent.intent.setData(Uri.parse(url))

                    gpsActivity.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
                }
            }
            5 -> {
                val detailsActivity = target as PurchaseRequestDetailsActivity
                // The error dialog, if any, is dismissed before the approval call starts.
                detailsActivity.errorDialog?.dismiss()
                detailsActivity.mPstr.approveDirectly()
            }
            7 -> {
                val tripsActivity = target as CreateTripsActivity
                // Both project arguments are passed as empty strings.
                tripsActivity.setProject("", "")
            }
            else -> {
                // Every code not handled above lands here, so the target must be a
                // DashboardFragment.
                val sFrag = target as DashboardFragment
                // #Chat_Integration
                try{    // Track the support event
                    // The tracking step is wrapped in try/catch, so a failure while tracking does
                    // not stop chat support from opening.
                    val delegate = BaseAppDelegate.getInstance()
                    // The event is sent only when a delegate exists and diagnostics are on;
                    // otherwise nothing is tracked.
                    if(delegate != null && delegate.isZennonixEnabled)
                        EventTracker.trackEventWithGroup("chat_support_from_dashboard-CONTACT_SUPPORT", null)
                } catch (e:Exception) {
                    e.message
                    BaseAppDelegate.getInstance()
                }

                // Chat support is prepared before the chat starts, and both calls use the
                // fragment's host activity.
                ExpenseUtil.prepareChatSupport(sFrag.getHostActivity())
                ChatUtils.startChat(sFrag.getHostActivity())
            }
        }
    }
}
