/*
 * Shows a trial-expired prompt when the handler is constructed, and handles the network responses
 * of the plan requests it triggers. The init block shows either a three-button dialog or a single
 * admin-contact warning, depending on a setting permission. Because planStatusHelper registers
 * this object as its NetworkCallback, responses come back to onResult and onError. onResult closes
 * the progress dialog and passes the response to the inherited handleError. onError, for request
 * id 36, reports the move, clears the trial-expired preference and then runs the caller's
 * callback.
 */
package fragments

import advancepayment.details.DialogActionListener
import activities.base.RootActivity
import zennonix.analytics.EventTracker
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import api.ApiController
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import common.AppDelegate
import app.common.DialogHelper
import app.listeners.ActionClickListener6
import app.listeners.ClickDispatcher3
import app.network2.NetworkCallback
import response.ResponseHolder
import app.ui3.ZennonixTracker

class TrialExpiryDialogHandler(mContext: Context, private val callback: () -> Unit) : RootActivity(), NetworkCallback {

    @JvmField
    val context = mContext
    @JvmField
    val planStatusHelper: ApiController = ApiController(mContext.applicationContext, this)

    // The three-button trial dialog; expiryDialog holds the progress dialog of the plan request.
    @JvmField
    var dialog: AlertDialog? = null

    @JvmField
    var expiryDialog: AlertDialog? = null

    init {
        // Each listener receives this handler. The three are passed after the three button labels
        // in the order onActionClickListener, clickDispatcher, extendTrialPeriodListener.
        val extendTrialPeriodListener = DialogActionListener(0, this)
        val onActionClickListener = ActionClickListener6(1, this)
        val clickDispatcher = ClickDispatcher3(1, this)

        // Both conditions must hold for the upgrade, free-plan and extend options to appear; an
        // empty permission map falls through to the admin-contact warning.
        if ((AppDelegate.getInstance().settingPermissions.size > 0) && (AppDelegate.getInstance().settingPermissions["subscriptions_view"] as Boolean)) {
            dialog = DialogHelper.showDialogWithTernaryButton(mContext,
                    mContext.getString(R.string.ze_trial_expired_label), mContext.getString(R.string.trial_expired_note),
                    mContext.getString(R.string.zohoinvoice_android_upgrade), mContext.getString(R.string.free_plan),
                    mContext.getString(R.string.trial_extperiod), onActionClickListener, clickDispatcher, extendTrialPeriodListener)
            // Only this branch keeps a dialog reference for the buttons to dismiss.
            dialog?.show()
        } else {
            DialogHelper.showSingleButtonWarning(mContext,
                    mContext.getString(R.string.admin_contact), null).show()
        }
    }

    override fun onResult(id: Int?, o: Any?, requestTag: String) {
        val responseHolder = o as ResponseHolder
        // The progress dialog is closed before error handling, so it does not stay on screen
        // behind any error UI.
        expiryDialog?.dismiss()
        handleError(responseHolder.code, responseHolder.message, requestTag)
    }

    override fun onError(id: Int?, o: Any?) {
        when (id) {
            // Request id of the move-to-free-plan call
            36 -> {
                try {
                    if (BaseAppDelegate.getInstance()?.isDiagnosticsEnabled == true) {
                        EventTracker.trackEventWithGroup("move_to_free_plan-PLAN_EXPIRED", null)
                    }
                } catch (ex: Exception) {
                    ex.message
                    BaseAppDelegate.getInstance()
                }
                try {
                    // Dismisses only while the dialog's view is still attached to a window; any
                    // exception is reported with the entity name and exception text instead of
                    // propagating.
                    if (expiryDialog != null && expiryDialog!!.window != null && expiryDialog!!.window!!.decorView != null
                            && expiryDialog!!.window!!.decorView.isAttachedToWindow)
                        expiryDialog?.dismiss()
                } catch (ex: java.lang.Exception) {
                    val hashMap = HashMap<String, String>()
                    hashMap["entity"] = "TrialExpiryDialogHandler"
                    hashMap["exception"] = ex.toString()
                    ZennonixTracker.trackScreenWithProperties("exception-ALERT_DIALOG", hashMap)
                }
                Toast.makeText(context, context.getString(R.string.free_plan_success_message), Toast.LENGTH_SHORT).show()

                // Mode 0 is Context.MODE_PRIVATE. apply updates the in-memory preferences at once,
                // so the callback already reads the flag as false.
                context.getSharedPreferences("ServicePrefs", 0)?.edit()
                        ?.putBoolean("is_trial_expired", false)?.apply()
                callback.invoke()
            }
            else -> {
            }
        }
    }

}
