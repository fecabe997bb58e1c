package callbacks

import activities.errorhandler.AppSyncFailureActivity
import activities.organization.CreateOrganization
import android.content.Intent
import android.view.View
import com.zoho.expense.R

/**
 * The sync-failure screen's way out to a new organisation; type picks the screen: 0 is
 * [AppSyncFailureActivity], whose "new organisation" button opens the organisation set-up, told
 * whether the user came from sign-up.
 */
class LogOutListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val activity = target as AppSyncFailureActivity
                val intent = Intent(activity, CreateOrganization::class.java)
                intent.putExtra(activity.resources.getString(R.string.static_is_from_signup), activity.isFromSignup)
                intent.putExtra(activity.resources.getString(R.string.static_is_create_org), true)
                activity.startActivity(intent)
            }
        }
    }
}
