/*
 * Implements AppCoupler for the mileage module. It answers the module's questions from the
 * "UserPrefs", "ServicePrefs" and "MileagePrefs" SharedPreferences files and from the application
 * delegate. It also builds intents and a PendingIntent that open the host app's screens. Most
 * methods read through the lateinit context field, so it must be set before they are called;
 * methods that take their own Context use that one instead. handleApiError maps a numeric code to
 * one reaction: revoking the signed-in user, cancelling requests and replacing the task, or
 * showing a dialog, with analytics sent through the tracker on some paths.
 */
package mileage.bridge

import activities.MainActivity
import activities.MileageGPSActivity
import activities.errorhandler.AppSyncFailureActivity
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.expense.record.RecordMileage
import app.ui3.ZennonixTracker
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.WindowManager
import android.widget.Toast
import api.ApiController
import com.zoho.accounts.zohoaccounts.IAMErrorCodes as x0_2
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK as y0_2
import com.zoho.expense.R
import common.AppDelegate
import common.Hilt_AppDelegate
import coupler.AppCoupler
import fragments.TrialExpiryDialogHandler
import app.geofence.ActivityTransitionsSupplier
import app.listeners.DispatchingClickListener
import traveldetails.view.LogoutListener
import app.common.DialogHelper
import app.common.ExpenseUtil

class MileageFeatureImpl : AppCoupler {

    /**
     * Must be assigned before any method that reads it, or Kotlin throws
     * UninitializedPropertyAccessException. Methods with a Context parameter shadow this field and
     * never touch it.
     */
    lateinit var context:Hilt_AppDelegate

    override fun getTrackingTag(): String = ExpenseUtil.getBaseUrl()

    /**
     * Uses the caller's context, not the field, so it works before the field is set.
     */
    override fun startMileageGps(context: Context) {
        context.startActivity(Intent(context, MileageGPSActivity::class.java))
    }

    override fun getOrgCurrency(): String {
        // Throws ClassCastException if the application object is not an AppDelegate.
        val appDel = (context.applicationContext as AppDelegate)
        return appDel.orgName
    }

    override fun isGpsEnabled(): Boolean {
        // Reads "UserPrefs", while the other settings here come from "ServicePrefs". Returns false
        // when the key was never written.
        val servicePrefsMileage = context.getSharedPreferences("UserPrefs", Activity.MODE_PRIVATE)
        return servicePrefsMileage.getBoolean("is_gps_enabled", false)
    }

    override fun showGpsTrackingNotice(context: Context, feedbackText: String?) {
        ExpenseUtil.sendFeedbackEmail(context, 0, true, "", -1,
            context.getString(R.string.from_gsp_tracking), feedbackText)
    }

    override fun getDateFormat(): String {
        val servicePrefs:SharedPreferences = context.getSharedPreferences("ServicePrefs", Activity.MODE_PRIVATE)
        // Returns "MM/dd/yyyy" when no format is stored.
        return servicePrefs.getString("date_format"  ,"MM/dd/yyyy")!!
    }

    override fun trackEvent(category: String,action: String,propertyMap: HashMap<String,String>?) {
        // A null map sends a plain event. An empty but non-null map still goes through the
        // properties call.
        if (propertyMap != null) {
            ZennonixTracker.trackEventWithProperties(category, action, propertyMap)
        } else {
            ZennonixTracker.trackEvent(category, action)
        }
    }

    override fun getOrgId(): String {
        val appDel = (context.applicationContext as AppDelegate)
        return appDel.orgId
    }

    /**
     * ralnoNiaId travels under "mileage_log_id", and "isOffline" is always false from this path.
     */
    override fun createExpenseDetailsIntent(expenseId:String,ralnoNiaId:String): Intent {
        val intent = Intent(context, ExpenseDetailsActivity::class.java)
        intent.putExtra("entity_id" ,expenseId)
        intent.putExtra("isOffline" ,false)
        intent.putExtra("mileage_log_id",ralnoNiaId)
        return intent
    }

    override fun createRecordMileageIntent(): Intent? {
        val servicePrefs: SharedPreferences = context.getSharedPreferences("ServicePrefs", Activity.MODE_PRIVATE)
        val isMileageConfigured = servicePrefs.getBoolean("is_mileage_configured", false)

        // When mileage is not configured, the user sees a short toast and null comes back. Callers
        // must check for null before starting the intent.
        if (isMileageConfigured) {
            val intent = Intent(context, RecordMileage::class.java)
            intent.putExtra("is_mileage", true)
            intent.putExtra("src", "gps_mileage")
            return intent
        } else {
            Toast.makeText(context, context.getString(R.string.mileage_exp_unavailable), Toast.LENGTH_SHORT).show()
        }

        return null
    }

    override fun getMileageUnit(): String {
        val servicePrefs: SharedPreferences = context.getSharedPreferences("ServicePrefs", Activity.MODE_PRIVATE)
        // Gives "km" when the key is absent, and through the elvis if getString yields null.
        return servicePrefs.getString("mileage_unit", "km") ?: "km"
    }

    override fun handleApiError(errorCode: Int, context: Context, result: String?) {
        // The context parameter shadows the field, so every branch works on the caller's context.
        // Any code not listed falls to the else branch, which shows result as a warning.
        when (errorCode) {
            14, 57 //Logout user
            -> {
                // Revocation runs only when user data exists. The tracking event below is sent
                // either way, with result (possibly null) under "failure".
                val accountsSdk = y0_2.getInstance(context)
                val userData = y0_2.userData
                if (userData != null)
                    accountsSdk.revoke(userData, LogoutListener(context))
                val eventPropert = HashMap<String, String?>(1)
                eventPropert["failure"] = result
                ZennonixTracker.trackEventWithProperties(context.getString(R.string.ga_action_logout),
                    "logging_out_for_invalid_token_exception", eventPropert)
            }

            6018
            -> {
                // Stops all outgoing API requests and navigates to AppSyncFailure screen
                val apiController = ApiController(context)
                // Both request tags are cancelled before navigating, so queued foreground and
                // background calls are dropped before the task is cleared.
                apiController.cancelRequests("FOREGROUND_REQUEST")
                apiController.cancelRequests("BACKGROUND_REQUEST")
                val map1 = HashMap<String, String?>()
                map1["Error Message"] = result
                map1["Error Code"] = errorCode.toString()
                ZennonixTracker.trackScreenWithProperties("inactive_user_error-APP_SYNC_FAILURE", map1)
                val intentdashboard = Intent(context, AppSyncFailureActivity::class.java)
                // NEW_TASK together with CLEAR_TASK leaves the failure screen as the only activity
                // in its task. NEW_TASK also allows starting it from a non-Activity context.
                intentdashboard.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intentdashboard.putExtra("errormessage", result)
                intentdashboard.putExtra("errorCode", errorCode)
                intentdashboard.putExtra("entity", -1)
                context.startActivity(intentdashboard)
                // Only an Activity caller can be finished; other contexts have nothing to close.
                if (context is Activity) context.finish()
            }

            41 //Account verification
            -> {
                val dialog = DialogHelper.showCustomWarningDialog(context,
                    context.getString(R.string.zohoinvoice_android_account_verification_title),
                    context.getString(R.string.zohoinvoice_android_account_verification_message),
                    context.getString(R.string.zohoinvoice_android_account_verification_button),
                    false, DispatchingClickListener(5, context), 16
                )
                // Only show() is guarded here; an exception while building the dialog above would
                // still propagate.
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                    // The window is already gone, so the dialog is skipped
                }
            }

            103001, 103002 //Trial expiry
            -> {
               TrialExpiryDialogHandler(context,
                   ActivityTransitionsSupplier(1) as () -> Unit)
            }

            -3
            -> {
                // Compares result with three error descriptions. A match revokes the user as in
                // the 14/57 branch, but no tracking event is sent.
                if (result == x0_2.no_user.description || result == x0_2.invalid_mobile_code.description
                    || result == x0_2.inactive_refreshtoken.description) {
                    //Log out
                    val accountsSdk = y0_2.getInstance(context)
                    val userData_1 = y0_2.userData
                    if (userData_1 != null)
                        accountsSdk.revoke(userData_1, LogoutListener(context))
                } else {
                    try {
                        // A network error shows a fixed localized message instead of the raw text.
                        // Any other result, including null, is passed to the dialog as it is.
                        if (result == x0_2.NETWORK_ERROR.description) {
                            DialogHelper.showSingleButtonWarning(context,
                                context.getString(R.string.zohoinvoice_android_common_networkProblem), null).show()
                        } else {
                            DialogHelper.showSingleButtonWarning(context, result, null).show()
                        }
                    } catch (e: Exception) {
                        // The dialog could not be shown
                    }
                }
            }

            else
            -> {
                // Exceptions from building or showing the dialog are caught, so they do not reach
                // the caller.
                try {
                    DialogHelper.showSingleButtonWarning(context, result, null).show()
                } catch (e: Exception) {
                    // The dialog could not be shown
                }
            }
        }
    }

    override fun needsMileageSetup(): Boolean {
        val servicePrefs: SharedPreferences = context.getSharedPreferences("ServicePrefs", Activity.MODE_PRIVATE)
        // True only for has_mileage_logs=true and automated_mileage_tracking=false. For example,
        // logs present with automation on gives false, and no logs gives false whatever the other
        // flag is.
        return servicePrefs.getBoolean("has_mileage_logs", false) && 
               !servicePrefs.getBoolean("automated_mileage_tracking", false)
    }

    override fun createMainPendingIntent(): PendingIntent {
        val intentMain = Intent(context, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK restarts MainActivity as the only activity in its task;
        // "from_mileage_log" marks where the launch came from.
        intentMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intentMain.putExtra("from_mileage_log", true)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call share one PendingIntent and
        // refresh its extras. FLAG_IMMUTABLE stops the receiver from changing the intent.
        return PendingIntent.getActivity(context, 0, intentMain, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /** Drive-detected tracking is on when the app's service preferences say so. */
    override fun isAutoMileageEnabled(): Boolean {
        val servicePrefs: SharedPreferences = context.getSharedPreferences("ServicePrefs", Activity.MODE_PRIVATE)
        return servicePrefs.getBoolean("automated_mileage_tracking", false)
    }

    /** The tracking what's-new screen shows until its prompt clears the flag in the mileage preferences. */
    override fun canShowWhatsNew(): Boolean {
        val mileagePrefs: SharedPreferences = context.getSharedPreferences("MileagePrefs", Activity.MODE_PRIVATE)
        return mileagePrefs.getBoolean("can_show_mileage_tracking_whats_new", true)
    }
}
