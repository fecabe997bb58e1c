/*
 * Shows the screen that follows a failed sync. It has two modes: an error panel with retry,
 * support, log-out and switch actions, or, when the pending-invitation flag is set, a create-org
 * panel and a pending-invitation panel. The flags and message come from the launching intent on
 * first creation and from the saved state after recreation, under the same six keys. In
 * pending-invitation mode every onResume sends a background GET with request code 6. onError
 * handles that response, and if any company has user_status 1 it clears the invited-user
 * preference and opens OtherAppOrganizationsView.
 */
package activities.errorhandler

import activities.OtherAppOrganizationsView
import activities.base.RootActivity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import api.ApiController
import api.sendGETRequest
import app.binding.AppSyncFailureBinding
import callbacks.EmailInboxClickSpan
import callbacks.LogOutListener
import com.zoho.expense.R
import app.listeners.ScreenActionClickListener as ActionClickListener4
import app.listeners.ClickHandler4 as ActionClickListener5
import app.listeners.DateFieldBinding as MultiActionClickListener
import app.listeners.SwitchClickListener2
import app.network2.NetworkCallback
import utils.getPreferences
import utils.putPreference
import response.ResponseHolder

class AppSyncFailureActivity : RootActivity(), NetworkCallback {
    /**
     * This is lateinit and is assigned at the start of onCreate, so no view may be touched before
     * that.
     */
    private lateinit var mBinding: AppSyncFailureBinding
    @JvmField var showPendingInvitation = false
    @JvmField var errorCode = 0
    @JvmField var errorMessage = ""
    @JvmField var entity = -1
    @JvmField var isUserInvitedInOtherOrg = false
    @JvmField var isFromSignup = false
    /**
     * This is built lazily on first use in onResume, with this activity passed as both constructor
     * arguments.
     */
    private val request by lazy { ApiController(this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = AppSyncFailureBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        // A null savedInstanceState means first creation, so the values come from the intent;
        // after recreation the intent is ignored. The values are saved with putSerializable, and
        // Bundle's typed getters return those stored Boolean, Integer and String values.
        if (savedInstanceState == null) {
            showPendingInvitation = intent.getBooleanExtra("show_pending_invitation", false)
            errorCode = intent.getIntExtra("errorCode", 0)
            // orEmpty keeps errorMessage non-null when the extra is absent.
            errorMessage = intent.getStringExtra("errormessage").orEmpty()
            entity = intent.getIntExtra("entity", -1)
            isFromSignup = intent.getBooleanExtra("is_from_signup", false)
            isUserInvitedInOtherOrg = intent.getBooleanExtra("is_user_invited_in_other_org", false)
        } else {
            showPendingInvitation = savedInstanceState.getBoolean("show_pending_invitation", false)
            errorCode = savedInstanceState.getInt("errorCode", 0)
            errorMessage = savedInstanceState.getString("errormessage", "")
            entity = savedInstanceState.getInt("entity", -1)
            isFromSignup = savedInstanceState.getBoolean("is_from_signup", false)
            isUserInvitedInOtherOrg = savedInstanceState.getBoolean("is_user_invited_in_other_org", false)
        }
        // The modes are exclusive: when the flag is true, the error panel is hidden and the
        // create-org and pending-invitation panels are shown.
        mBinding.appSyncFailureLayout.visibility =
            if (!showPendingInvitation) View.VISIBLE else View.GONE
        mBinding.createOrgLayout.visibility = if (showPendingInvitation) View.VISIBLE else View.GONE
        mBinding.pendingInvitationLayout.visibility = if (showPendingInvitation) View.VISIBLE else View.GONE
        // Only error code 6018 hides the retry button.
        mBinding.tryAgain.visibility =
            (if (errorCode != 6018) View.VISIBLE else View.GONE)
        mBinding.errorMsg.text = errorMessage
        val emailInbox = requireResources().getString(R.string.ze_email_inbox)
        val desc = requireResources().getString(R.string.ze_pending_invitation_msg, emailInbox)
        val spannableString = SpannableString(desc)
        // The formatted message must contain the inbox text, and the spans cover only its first
        // occurrence. For example, a start of 10 with a length of 5 gives spans over indices 10 to
        // 15, end exclusive.
        val start = desc.indexOf(emailInbox)
        val end = start + emailInbox.length
        spannableString.setSpan(EmailInboxClickSpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(requireResources().getColor(R.color.zf_link_blue)),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.pendingInvitationMsg.text = spannableString
        // Without LinkMovementMethod, taps would not reach the clickable EmailInboxClickSpan.
        mBinding.pendingInvitationMsg.movementMethod = LinkMovementMethod.getInstance()
        mBinding.contactSupport.setOnClickListener(
            ActionClickListener4(2, this)
        )
        mBinding.logOut.setOnClickListener(
            ActionClickListener5(2, this)
        )
        mBinding.switchOrg.setOnClickListener(
            MultiActionClickListener(1, this)
        )
        mBinding.tryAgain.setOnClickListener(
            SwitchClickListener2(1, this)
        )

        mBinding.newOrg.setOnClickListener(
            LogOutListener(0, this)
        )
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, returning from the email app checks the invitations
        // again.
        if (showPendingInvitation) {
            request.sendGETRequest(
                6,
                "",
                "&detailedlist=true&formatneeded=true",
                "BACKGROUND_REQUEST"
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The keys must match the ones read back in onCreate.
        outState.putSerializable("show_pending_invitation", showPendingInvitation)
        outState.putSerializable("errorCode", errorCode)
        outState.putSerializable("errormessage", errorMessage)
        outState.putSerializable("entity", entity)
        outState.putSerializable("is_from_signup", isFromSignup)
        outState.putSerializable("is_user_invited_in_other_org", isUserInvitedInOtherOrg)
        super.onSaveInstanceState(outState)
    }

    /**
     * ApiController hands a failed request here and a successful one to onError, so failures are
     * routed through handleError and only onError can move on.
     */
    override fun onResult(requestCode: Int?, responseObject: Any?, requestTag: String) {
        // The Kotlin cast throws ClassCastException if the response is not a ResponseHolder.
        responseObject as ResponseHolder
        handleError(responseObject.code, responseObject.message, requestTag)
    }

    override fun onError(requestCode: Int?, responseObject: Any?) {
        responseObject as ResponseHolder
        // Only request code 6 is acted on, which is the one onResume sends.
        if (requestCode == 6) {
            if (responseObject.companies.isNotEmpty()) {
                // If no company has user_status 1, nothing happens and this screen stays open.
                val activeOrgs = responseObject.companies.filter { it.user_status == 1 }
                if (activeOrgs.isNotEmpty()) {
                    // The invited-user flag in UserPrefs is cleared before leaving.
                    putPreference(
                        getPreferences(this, "UserPrefs"),
                        "is_invited_user",
                        false
                    )
                    val intent = Intent(this, OtherAppOrganizationsView::class.java)
                    startActivity(intent)
                    // finish closes this screen so that Back does not return to it.
                    finish()
                }
            }
        }
    }

    /** Try again: the data download starts over on the sync screen, which replaces this one. */
    fun reSyncTheApp() {
        val intent = Intent(this, activities.GSFragmentActivity::class.java)
        // The sync screen is told this is not a login.
        intent.putExtra("isLogin", false)
        startActivity(intent)
        finish()
    }

    fun openEmailApp() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_APP_EMAIL)
        // FLAG_ACTIVITY_NEW_TASK launches the chosen email app in its own task, and the chooser is
        // titled with the ze_email string.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(Intent.createChooser(intent, resources.getString(R.string.ze_email)))
    }

    companion object {
        /** Read by the click listeners when they touch this class. */
        const val classInitMarker: Int = 0
        const val DEFAULT_CODE = 0
    }
}
