package app.listeners2

import activities.expense.record.RecordExpense
import activities.receipt.ReceiptPhotoUploadActivity
import android.view.View
import app.chat.ChatUtils
import settings.Settings

/**
 * One click listener for several screens: the case number picks the branch and the host it casts
 * context to. 0: the settings' chat-support row opens the support chat; 3: the expense form's
 * second itemize button itemizes the expense, as the summary's does; 6: the receipt camera's
 * shutter takes a picture.
 */
class ItineraryClickListener(val case: Int, val context: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (case) {
            0 -> ChatUtils.startChat(context as Settings)
            3 -> (context as RecordExpense).refreshViews(true)
            6 -> (context as ReceiptPhotoUploadActivity).cameraFragment?.cameraManager?.takePicture()
        }
    }
}
