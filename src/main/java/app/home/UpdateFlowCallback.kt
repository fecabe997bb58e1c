package app.home

import androidx.appcompat.app.AlertDialog
import com.zoho.expense.R
import com.zoho.zennonix.appupdates.AppUpdateHelper

/**
 * What the update module runs once an update has downloaded ([AppUpdateHelper.onUpdateDismissed]),
 * set by the home screen after each update result: the home screen offers to install it now (the
 * module completes the update, which restarts the app) or later.
 */
class UpdateFlowCallback(private val type: Int, private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        val context = fragment.context ?: return
        AlertDialog.Builder(context)
            .setMessage(fragment.getString(R.string.ze_app_update_downloaded))
            .setPositiveButton(fragment.getString(R.string.ze_install_app_update)) { _, _ ->
                AppUpdateHelper.appUpdateModule.appUpdateManager.completeUpdate()
            }
            .setNegativeButton(fragment.getString(R.string.cancel), null)
            .show()
    }
}
