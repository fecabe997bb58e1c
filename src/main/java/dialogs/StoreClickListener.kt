package dialogs

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.kotlin.ItineraryHolder

/**
 * The button of the "unsupported build" dialog: closes the dialog and opens the app's page in the
 * store (its web page when no store app is there).
 */
class StoreClickListener(private val activity: Activity, private val holder: ItineraryHolder<Dialog>) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.value?.dismiss()
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
