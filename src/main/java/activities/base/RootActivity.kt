/*
 * Base screen that other activities extend. In onCreate it sets the theme, caches resources and
 * the ServicePrefs store, creates the API controller and adjusts the live-chat settings; the
 * lateinit fields used by the helpers exist only after that point. Failures come in through
 * onTaskResult and onRegistrationResult, and both pass them to handleError. Depending on the code,
 * handleError revokes the account, moves the user to a sync-failure screen, shows a dialog, or
 * only logs the failure. Sign-out runs from checkGcmRegistration, through push unregistration and
 * onRegistrationResult, into signOutUser and then openLoginScreen. The progressDialog and
 * errorDialog fields hold the dialogs these helpers show.
 */
package activities.base

import actions.DialogActionListener
import activities.GSFragmentActivity
import activities.errorhandler.AppSyncFailureActivity
import zennonix.analytics.EventTracker
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.print.PrintManager
import android.text.TextUtils
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.expense.callbacks.RatingPromptRunnable
import chatbridge.ChatBridge
import chatconfig.ChatComponent
import chatsdk.LiveChatSdkHolder
import app.chat3.UiUtils
import com.zoho.accounts.zohoaccounts.IAMErrorCodes as x0_2
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import app.common.AttachmentBinding
import app.common.DialogHelper
import app.common.ExpenseUtil
import app.common.PushRegistrar
import fragments.TrialExpiryDialogHandler
import app.click.ClickHandler
import traveldetails.view.LogoutListener as LogoutCallback
import handlers.SignOutCallback
import handlers.TrialExpiryCallback
import app.chat.AppState
import app.lock.AppLifecycleObserver
import app.lock.LockActivityCallbacks
import api.ApiController
import settings.ZERatingActivity
import app.ui3.ZennonixTracker
import app.ui3.PasscodeReset
import util.DetachableResultReceiver

open class RootActivity : AppCompatActivity(), DetachableResultReceiver.ResultListener,
    PushRegistrar.RegistrationListener {
    /**
     * Passed as the listener to the account-verification dialog that handleError shows for code
     * 41.
     */
    @JvmField
    val resultReceiver = ClickHandler(0, this)
    /**
     * Created in onCreate. The 6018 branch of handleError uses it to cancel both request tags.
     */
    lateinit var mAPIRequestController: ApiController

    @JvmField
    var progressDialog: AlertDialog? = null

    /**
     * Written by handleError for code 41 and by showInvalidTicketDialog.
     */
    @JvmField
    var errorDialog: AlertDialog? = null

    /**
     * Captured once in onCreate. Every resource accessor below returns this same instance.
     */
    lateinit var rsrc: Resources

    lateinit var sharedPref: SharedPreferences

    /**
     * The job name comes from a string template, so a null documentName prints as "null".
     */
    fun printDocument(uri: Uri?, documentName: String?) {
        (getSystemService("print") as PrintManager).print("$documentName", UriPrintAdapter(uri, this, documentName), null)
    }

    /**
     * Reads the pattern from ServicePrefs on every call, so a changed "date_format" applies at
     * once; without a stored pattern it falls back to "MM/dd/yyyy".
     */
    fun formatDate(year: Int, month: Int, day: Int): String {
        return ExpenseUtil.formatDate(
            year,
            month,
            day,
            getSharedPreferences("ServicePrefs", 0).getString(
                "date_format",
                "MM/dd/yyyy"
            )
        )
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Set after super.onCreate and before subclasses inflate their layouts, so their views use
        // this theme.
        setTheme(R.style.GreenTheme_no_drawer)
        rsrc = resources
        // This is the same store that formatDate reads, so requirePrefs and formatDate share
        // settings.
        sharedPref = getSharedPreferences("ServicePrefs", 0)
        mAPIRequestController = ApiController(this)
        ExpenseUtil.prepareActivity(this)

        // Chat support configuration
        LiveChatSdkHolder.ChatSettings.title = requireResources().getString(R.string.ze_support_team_label)
        AppState.setLauncherVisible(false, true)
        AppState.isInitialized = true

        // Nothing is written when the chat preferences are not available.
        if (UiUtils.getPreferences() != null) {
            val edit = UiUtils.getPreferences()!!.edit()
            edit.putBoolean("enablearticles", false)
            edit.apply()
        }

        // Reading this field makes sure the bridge class is initialised
        ChatBridge.initState
        // commit writes synchronously, while the "enablearticles" edit above uses the asynchronous
        // apply.
        if (UiUtils.getPreferences() != null) {
            val edt = UiUtils.getPreferences()!!.edit()
            edt.putBoolean("SYNC_WITH_OS", false)
            edt.commit()
        }

        val instance = LiveChatSdkHolder.instance
        // The theme update is skipped when no chat SDK instance exists yet.
        instance?.updateTheme()

        LiveChatSdkHolder.ChatSettings.hideComponent(ChatComponent.visitorName)
        LiveChatSdkHolder.ChatSettings.hideComponent(ChatComponent.prechatForm)
    }

    public override fun onResume() {
        super.onResume()
        // The body runs once per passcode reset, because both flags are cleared at the end. The
        // resumed flag is cleared only when an activity change was also recorded.
        if (PasscodeReset.isPasscodeReset) {
            BaseAppDelegate.requireInstance().checkAppLock()
            if (AppLifecycleObserver.resumed && LockActivityCallbacks.activityChanged) {
                AppLifecycleObserver.resumed = false
            }
            LockActivityCallbacks.activityChanged = false
            PasscodeReset.isPasscodeReset = false
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has assigned rsrc.
     */
    fun requireResources(): Resources {
        return rsrc
    }

    // The screens read the same localised resources under these names too.
    fun getAppResources(): Resources = rsrc

    fun appResources(): Resources = rsrc

    fun localizedResources(): Resources = rsrc

    /** The screen itself, as the fragments' requireRootActivity gives their host. */
    fun requireRootActivity(): RootActivity = this

    fun requirePrefs(): SharedPreferences {
        return sharedPref
    }

    /**
     * Codes 14 and 57 revoke the session. Code 6018 leaves for AppSyncFailureActivity. Code 41,
     * codes 103001/103002 and every other code except -3 get their own UI. For -3, the IAM error
     * description chooses between revoking and a dialog. Background requests are also logged at
     * the end, whichever branch ran.
     */
    fun handleError(errorCode: Int, errorMessage: String?, requestType: String) {
        val errorType = arrayOf(14, 57)
        if (errorType.contains(errorCode)) {
            val accountsClient = IAMOAuth2SDK.getInstance(applicationContext)
            val currentUser = IAMOAuth2SDK.userData
            if (currentUser != null) {
                // The account is revoked only when a user is stored, but the logout event is
                // tracked in both cases.
                accountsClient.revoke(currentUser, LogoutCallback(this))
            }
            val logoutProps = HashMap<String, String>(1)
            // The template stores a null message as the text "null".
            logoutProps["failure"] = "$errorMessage"
            ZennonixTracker.trackEventWithProperties(
                requireResources().getString(R.string.ga_action_logout),
                "logging_out_for_invalid_token_exception",
                logoutProps
            )
        } else if (errorCode == 6018) {
            mAPIRequestController.cancelByTag("FOREGROUND_REQUEST")
            mAPIRequestController.cancelByTag("BACKGROUND_REQUEST")
            val properties = hashMapOf<String, String>()
            properties["error_message"] = errorMessage ?: ""
            properties["error_code"] = "$errorCode"
            ZennonixTracker.trackScreenWithProperties("inactive_user_error-APP_SYNC_FAILURE", properties)
            val intent = Intent(this, AppSyncFailureActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so the failure screen
            // becomes the only one, and finish ends this activity too.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("errormessage", errorMessage)
            intent.putExtra("errorCode", errorCode)
            intent.putExtra("entity", -1)
            startActivity(intent)
            finish()
        } else {
            if (errorCode == 41) {
                errorDialog = DialogHelper.`showCustomWarningDialog$default`(
                    this,
                    requireResources().getString(R.string.zohoinvoice_android_account_verification_title),
                    requireResources().getString(R.string.zohoinvoice_android_account_verification_message),
                    requireResources().getString(R.string.zohoinvoice_android_account_verification_button),
                    false,
                    resultReceiver,
                    16
                )
                // show can throw BadTokenException when this activity's window is already gone;
                // the dialog is then silently dropped.
                try {
                    errorDialog!!.show()
                } catch (e: WindowManager.BadTokenException) {
                }
            } else if (errorCode == 103001 || errorCode == 103002) {
                // The handler instance is not stored, so its effect must come from its
                // constructor.
                TrialExpiryDialogHandler(this, TrialExpiryCallback())
            } else if (errorCode != -3) {
                try {
                    // For background requests this branch shows nothing; the failure is only
                    // logged below.
                    if (requestType == "FOREGROUND_REQUEST") {
                        DialogHelper.showSingleButtonWarning(this, "$errorMessage", null).show()
                    }
                } catch (e2: WindowManager.BadTokenException) {
                } catch (e3: Exception) {
                }
            } else if (errorMessage == x0_2.no_user.description || errorMessage == x0_2.invalid_mobile_code.description || errorMessage == x0_2.inactive_refreshtoken.description) {
                // Handles -3 errors whose message matches one of the three listed IAM error
                // descriptions.
                val accountsClient2 = IAMOAuth2SDK.getInstance(applicationContext)
                val currentUser2 = IAMOAuth2SDK.userData
                if (currentUser2 != null) {
                    accountsClient2.revoke(currentUser2, LogoutCallback(this))
                }
            } else {
                try {
                    // A network-error description is replaced by the localised network-problem
                    // text. Any other -3 message is shown as it is.
                    if (errorMessage == x0_2.NETWORK_ERROR.description) {
                        DialogHelper.showSingleButtonWarning(this, getString(R.string.zohoinvoice_android_common_networkProblem), null).show()
                    } else {
                        DialogHelper.showSingleButtonWarning(this, "$errorMessage", null).show()
                    }
                } catch (e4: Exception) {
                }
            }
        }
        // This also runs after the 6018 branch has already called finish.
        if (requestType == "BACKGROUND_REQUEST") {
            val map3 = hashMapOf<String, String>()
            map3["error_code"] = "$errorCode"
            map3["error_message"] = "$errorMessage"
            ZennonixTracker.trackScreenWithProperties("background_api_failures-API_ERRORS", map3)
        }
    }

    /**
     * On hide, the dialog is dismissed only while its decor view is still attached, which avoids
     * dismissing a dialog whose window has already been removed. Any exception is logged as
     * exception-ALERT_DIALOG with entity RootActivity.
     */
    fun setProgressVisible(visible: Boolean) {
        try {
            if (visible) {
                val progress = DialogHelper.showProgressDialog(this)
                progressDialog = progress
            } else {
                val dialog = progressDialog
                if (dialog != null) {
                    val window = dialog.window
                    if (window != null) {
                        val decorView = window.decorView
                        if (decorView != null && decorView.isAttachedToWindow) {
                            progressDialog?.dismiss()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            val props = hashMapOf("entity" to "RootActivity")
            props["exception"] = e.toString()
            ZennonixTracker.trackScreenWithProperties("exception-ALERT_DIALOG", props)
        }
    }

    /**
     * A signed-in user is signed out through the IAM SDK. Otherwise an event is tracked when
     * diagnostics are enabled. In both cases the notification list and session data are cleared
     * and the login screen opens.
     */
    fun signOutUser() {
        if (ExpenseUtil.isUserSignedIn()) {
            IAMOAuth2SDK.getInstance(applicationContext)
                .signOut(SignOutCallback())
        } else {
            try {
                val appDelegate = BaseAppDelegate.getInstance()
                if (appDelegate != null && appDelegate.isDiagnosticsEnabled) {
                    EventTracker.trackEventWithGroup(
                        "iam_signed_out-APP_SYNC_FAILURE",
                        null
                    )
                }
            } catch (e: Exception) {
                e.message
                BaseAppDelegate.getInstance()
            }
        }
        AttachmentBinding.notificationMessages.clear()
        ExpenseUtil.clearSessionData(this)
        openLoginScreen()
    }

    /**
     * The flags clear the whole task, so back navigation cannot return to the signed-out screens.
     */
    fun openLoginScreen() {
        val intent = Intent(this, GSFragmentActivity::class.java)
        intent.putExtra("isLogin", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * From settings, the stored rating score is reset to 0 and the rating screen opens at once.
     * Otherwise RatingPromptRunnable is posted 500 ms later on the current thread's looper.
     */
    fun showRatingPrompt(fromSettings: Boolean) {
        val applicationContext = applicationContext
        if (fromSettings) {
            val edit = applicationContext.getSharedPreferences("UserPrefs", 0).edit()
            edit.putInt("current_rating_score", 0)
            edit.apply()
            val intent = Intent(this, ZERatingActivity::class.java)
            intent.putExtra("is_from_settings_screen", true)
            startActivity(intent)
            return
        }
        Handler().postDelayed(RatingPromptRunnable(1, this), 500)
    }

    /**
     * Does nothing when no view has focus, because there is then no window token to hide from.
     */
    fun hideKeyboard() {
        if (currentFocus != null) {
            val inputMethodManager = getSystemService("input_method") as InputMethodManager
            val currentFocus = currentFocus
            inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            window.setSoftInputMode(2)
        }
    }

    /**
     * The order matters. First the progress dialog shown by checkGcmRegistration is hidden, then
     * the session is cleared, and only then is a non-empty message reported as a background error.
     */
    final override fun onRegistrationResult(errorMessage: String, errorCode: Int, isSilent: Boolean) {
        setProgressVisible(false)
        signOutUser()
        if (!TextUtils.isEmpty(errorMessage)) {
            handleError(errorCode, errorMessage, "BACKGROUND_REQUEST")
        }
    }

    /**
     * resultCode 2 hides the progress dialog and passes the bundle's errorCode and errormessage to
     * handleError as a foreground failure. resultCode 3 goes to the login screen only when the
     * bundle has "Result". Every other code is ignored.
     */
    override fun onTaskResult(resultCode: Int, resultData: Bundle) {
        if (resultCode != 2) {
            if (resultCode != 3) return
            setProgressVisible(false)
            if (resultData.containsKey("Result")) {
                ExpenseUtil.clearSessionData(this)
                openLoginScreen()
            }
        } else {
            setProgressVisible(false)
            handleError(
                resultData.getInt("errorCode"),
                resultData.getString("errormessage"),
                "FOREGROUND_REQUEST"
            )
        }
    }

    fun checkGcmRegistration() {
        // The user is signed out at once if no push token was registered. If a token was
        // registered, the device is unregistered first, and onRegistrationResult finishes the
        // sign-out.
        if (requirePrefs().getBoolean("isGCMTokenRegistered", false)) {
            if (ExpenseUtil.isNetworkConnected(this)) {
                AttachmentBinding.notificationMessages.clear()
                setProgressVisible(true)
                val pushRegistrar = PushRegistrar(this)
                pushRegistrar.hostActivity = this
                pushRegistrar.unregisterDevice()
            } else {
                Toast.makeText(this, requireResources().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
            }
        } else {
            signOutUser()
        }
    }

    companion object {
        /** Read by the click listeners when they touch this class. */
        const val DEFAULT_STATE: Int = 0
        /**
         * Runs once when the class is first initialised, before any instance's onCreate.
         */
        init {
            // Vector drawables may be used from resources on every screen
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * A failure to show the dialog is reported as a non-fatal only when diagnostics are
         * enabled; otherwise it is dropped.
         */
        @JvmStatic
        fun showMessageDialog(context: RootActivity, message: String?) {
            try {
                DialogHelper.showSingleButtonWarning(context, message, null)
                    .show()
            } catch (e: Exception) {
                val appDelegate = BaseAppDelegate.getInstance()
                if (appDelegate != null && appDelegate.isDiagnosticsEnabled) {
                    ZennonixNonFatals.a(
                        e,
                        null
                    )
                }
            }
        }

        @JvmStatic
        fun showInvalidTicketDialog(context: RootActivity) {
            // The dialog is stored in the given activity's errorDialog. If showing it fails, a
            // toast with the same invalid-ticket text is shown instead.
            context.errorDialog = DialogHelper.showSingleButtonWarning(
                context,
                context.requireResources().getString(R.string.zohoinvoice_android_common_invalid_ticket),
                DialogActionListener(1, context)
            )
            try {
                context.errorDialog!!.show()
            } catch (e: Exception) {
                Toast.makeText(
                    context,
                    context.requireResources()
                        .getString(R.string.zohoinvoice_android_common_invalid_ticket),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
