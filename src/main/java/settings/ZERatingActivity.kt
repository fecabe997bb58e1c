/*
 * Turns the rating screen into a feedback flow that talks to the network layer through itself as
 * callback. onCreate sets itself as the rating coupler and builds an ApiController that reports
 * back here. A successful result closes any open dialog and gathers the typed feedback, the chosen
 * rating and app, org, device and install details into a support email offered through a chooser.
 * An error result closes the dialog, shows the server message and finishes the activity, while
 * trackEvent turns rating event codes into analytics event names.
 */
package settings

import app.ui3.ZennonixTracker
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import api.ApiController
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.rating.RatingActivity
import app.network2.NetworkCallback
import response.ResponseHolder

class ZERatingActivity : RatingActivity(), RatingActivity.RatingCoupler, NetworkCallback {
    /**
     * Built in onCreate with this activity as its callback, so its responses arrive in onResult or
     * onError.
     */
    var ratingManager: ApiController? = null
    /**
     * Only read here, in both callbacks, which dismiss it when its window is still attached.
     */
    var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // Theme, coupler and controller are set before super.onCreate so they are already in place
        // when the base class builds the screen.
        setTheme(R.style.RatingDialogTheme)
        mRatingCoupler = this
        ratingManager = ApiController(applicationContext, this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The arguments are not used; every successful response leads to the same feedback email.
     */
    override fun onResult(identifierValue: Int?, resultValue: Any?, requestTag: String) {
        val prefs: SharedPreferences = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
        val zuid = prefs.getString("login_id", "")

        try {
            // Dismisses only when the decor view is attached, since dismissing a detached dialog
            // can throw; any exception is tracked rather than rethrown so the email is still
            // built.
            alertDialog?.let {
                it.window?.decorView?.let { decor ->
                    if (decor.isAttachedToWindow) {
                        alertDialog?.dismiss()
                    }
                }
            }
        } catch (ex: Exception) {
            ZennonixTracker.trackScreenWithProperties(
                "exception-ALERT_DIALOG",
                hashMapOf("Screen: " to "ZERatingActivity", "Exception: " to ex.toString())
            )
        }

        val mailID = getString(R.string.app_support_email)
        // Both views must exist in the current layout or the non-null assertion throws; the
        // button's tag holds the selected rating, and an empty string is used when it has no tag.
        val feedback = findViewById<EditText>(R.id.feedback_et)!!.text.toString()
        val ratingUserSelected = findViewById<TextView>(R.id.send_feedback_btn)!!.tag?.toString() ?: ""

        // Same preferences file as above; a missing org id gives an empty value and a missing
        // domain falls back to service.example.
        val sharedPreferences: SharedPreferences = getSharedPreferences("ServicePrefs", MODE_PRIVATE)

        val info = StringBuilder()
        // The subject is filled with the login id, the installed version name and the OS
        // release; a missing login id becomes an empty string.
        val subject = getString(R.string.feedback_common_subject, zuid, packageManager.getPackageInfo(packageName, 0).versionName, Build.VERSION.RELEASE)
        if (!TextUtils.isEmpty(feedback)) {
            info.append(feedback)
        }
        // Body layout example: the feedback, three newlines, a separator line, then one
        // label-value row per line with four spaces between (two on the domain row), ending with
        // the separator again.
        info.append("\n\n\n")
            .append("======================").append("\n")
            .append(resources.getString(R.string.zohofinance_rating)).append("    ").append(ratingUserSelected).append("\n")
            .append(resources.getString(R.string.zohofinance_common_android_appversion)).append("    ").append(packageManager.getPackageInfo(packageName, 0).versionName).append("\n")
            .append(resources.getString(R.string.zohofinance_common_android_orgid)).append("    ").append(sharedPreferences.getString("org_id", "")).append("\n")
            .append(resources.getString(R.string.zohofinance_device)).append("    ").append(Build.MANUFACTURER).append("/").append(Build.MODEL).append("/").append(Build.VERSION.SDK_INT).append("\n")
            .append(resources.getString(R.string.zohofinance_common_dc)).append("  ").append(sharedPreferences.getString("dc_basedomain", "service.example")).append("\n")
            .append(resources.getString(R.string.zohofinance_appstore)).append("    ")

        val installer = packageManager.getInstallerPackageName(packageName)
        // A null or empty installer name is replaced by the localized unknown text.
        info.append(if (TextUtils.isEmpty(installer)) resources.getString(R.string.zohofinance_common_android_unknown) else installer)
        info.append("\n").append("======================")

        val to = arrayOf(mailID)
        // SENDTO with a bare mailto URI limits the chooser to email apps; the recipient goes in
        // EXTRA_EMAIL as a one-element array.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, to)
        if (subject.isNotEmpty()) {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        if (info.isNotEmpty()) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, info.toString())
        }

        // If no app can handle the chooser, the failure is reported as a non-fatal and a toast
        // names the support address so the user can write manually.
        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.zohoinvoice_android_common_feedback_emailvia)))
        } catch (ane: ActivityNotFoundException) {
            (mRatingCoupler as ZERatingActivity).reportNonFatal(ane)
            Toast.makeText(this, getString(R.string.feedback_not_submitted, mailID), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The result must be a ResponseHolder; any other type throws before the dialog is dismissed.
     */
    override fun onError(identifierValue: Int?, resultValue: Any?) {
        // Error handling
       val responseHolder = resultValue as ResponseHolder
        try {
            alertDialog?.let {
                it.window?.decorView?.let { decor ->
                    if (decor.isAttachedToWindow) {
                        alertDialog?.dismiss()
                    }
                }
            }
        } catch (ex: Exception) {
            ZennonixTracker.trackScreenWithProperties(
                "exception-ALERT_DIALOG",
                hashMapOf("entity" to "ZERatingActivity", "exception" to ex.toString())
            )
        }
        Toast.makeText(this, responseHolder.message, Toast.LENGTH_SHORT).show()
        // Closes the rating screen once the server message has been shown.
        finish()
    }

    fun getAppName(): String {
        return getString(R.string.app_name)
    }

    /**
     * Drops the exception when there is no app delegate or diagnostics are turned off.
     */
    fun reportNonFatal(exception: Exception) {
        val appDelegate = BaseAppDelegate.getInstanceOrNull()
        if (appDelegate!=null && appDelegate.isDiagnosticsEnabled) {
            ZennonixNonFatals.a(exception, null)
        }
    }

    // Maps the rating screen's event code to an analytics event name
    override fun trackEvent(eventType: Int, properties: HashMap<String, String>) {
        // Example: code 1 gives rate_good, 4 gives rate_close, and any unlisted code, such as 0 or
        // 10, gives rate_okay_send_feedback; the properties are passed on unchanged.
        ZennonixTracker.trackScreenWithProperties(
            when (eventType) {
                1 -> {
                    "rate_good-App_Rating"
                }
                2 -> {
                    "rate_bad-App_Rating"
                }
                3 -> {
                    "rate_okay-App_Rating"
                }
                5 -> {
                    "rate_dont_ask-App_Rating"
                }
                6 -> {
                    "rate_not_now-App_Rating"
                }
                7 -> {
                    "rate_us-App_Rating"
                }
                8 -> {
                    "rate_good_send_feedback-App_Rating"
                }
                9 -> {
                    "rate_bad_send_feedback-App_Rating"
                }
                4 -> {
                    "rate_close-App_Rating"
                }
                else -> {
                    "rate_okay_send_feedback-App_Rating"
                }
            }, properties
        )
    }
}
