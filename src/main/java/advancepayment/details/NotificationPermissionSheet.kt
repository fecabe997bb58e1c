/*
 * Decides how to ask for permission to post notifications and runs that request. showIfNeeded
 * refreshes push setup when notifications are already enabled; otherwise it either launches the
 * system request or shows a bottom sheet that explains why, worded for the user's role. The
 * sheet's close icon goes through ClickHandler action 0 and its enable button through
 * DialogActionClickListener action 1. Because the launcher is registered in the constructor,
 * AndroidX requires the object to be built before the activity reaches STARTED.
 */
package advancepayment.details

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import app.listeners.DialogActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.expense.R
import com.zoho.expense.databinding.NotificationPermissionBottomsheetBinding
import main.MainNavigationActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat

class NotificationPermissionSheet(mActivity: MainNavigationActivity) {

    /**
     * Remains null until a grant arrives through the launcher callback.
     */
    var currentActivity: MainNavigationActivity? = null
    /**
     * Created only on the rationale path; on the other paths it stays null.
     */
    var bottomSheet : BottomSheetDialog? = null
    val context : MainNavigationActivity = mActivity
    val userPrefs : SharedPreferences = mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
    val servicePrefs : SharedPreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    val permissionLauncher: ActivityResultLauncher<String> = mActivity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean? ->
        if (isGranted!!) {
            var activity : MainNavigationActivity? = this.context

            // The activity is recorded only after a grant; until then currentActivity is null.
            currentActivity = activity
            //Calling this if permission is granted to enable push notifications
            activity?.refreshPushPermission()
        }
    }

    fun showIfNeeded() {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // This is true when the user has already declined once without choosing not to be
            // asked again.
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.POST_NOTIFICATIONS)
            if (shouldShowRationale) {
                val maybeLater = userPrefs.getBoolean("push_notification_permission_maybe_later", false)
                if (maybeLater) return
                bottomSheet = BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme)
                val binding = NotificationPermissionBottomsheetBinding.inflate(context.layoutInflater)
                val closeIcon = binding.closeIcon
                val enableButton = binding.enableNotificationButton
                val notificationContentText = binding.notificationContentText
                bottomSheet?.setContentView(binding.root)
                // Admin and Approver get the approver text; any other role, or no stored role,
                // gets the submitter text.
                val user_role = servicePrefs.getString("current_user_role","")
                if(user_role.equals("Admin") ){
                    notificationContentText.setText(context.getString(R.string.ze_notification_context_text_for_approver))
                }
                else if(servicePrefs.getString("current_user_role","").equals("Approver")){
                    notificationContentText.setText(context.getString(R.string.ze_notification_context_text_for_approver))
                }
                else{
                    notificationContentText.setText(context.getString(R.string.ze_notification_context_text_for_submitter))
                }
                enableButton.setOnClickListener(DialogActionClickListener(1,this))
                closeIcon.setOnClickListener(ClickHandler(0,this))
                bottomSheet?.show()
            } else {
                // Without a rationale, the system prompt opens directly, and its result arrives in
                // the permissionLauncher callback.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            // If notifications are already enabled, push setup is refreshed and no prompt is
            // shown.
            context.refreshPushPermission()
        }
    }

}
