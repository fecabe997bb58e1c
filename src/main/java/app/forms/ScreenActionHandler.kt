/*
 * Acts as a one-argument callback whose behaviour and target type are chosen by kind, with arg
 * cast to what that kind expects. Kind 0 asks a CreateRecordFragment to confirm leaving. Kind 1
 * builds an attachment preview view whose close button clears the view model's selection. Any
 * other kind hides a report's app bar on the hide_app_bar action.
 */
package app.forms

import androidx.activity.OnBackPressedCallback as BackPressedCallback
import activities.report.ReportDetails
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.zoho.expense.R
import app.itinerary2.AttachmentViewModel

class ScreenActionHandler(private val kind: Int, private val target: Any) :
    Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val callback = arg as BackPressedCallback
            (target as CreateRecordFragment).showExitConfirmation()
            Unit
        }

        1 -> {
            val model = target as AttachmentViewModel
            val context = arg as Context
            val root =
                LayoutInflater.from(context).inflate(R.layout.compose_android_view, null) as LinearLayout
            root.findViewById<ImageView>(R.id.close_attachment_view)
                .setOnClickListener {
                    // Closing resets the selected path to Uri.EMPTY and clears the PDF flag
                    // together, so the view model holds no attachment afterwards.
                    model.selectedImagePath.value = Uri.EMPTY
                    model.checkIfFileIsPDFSelected.value = false
                }
            root
        }

        else -> {
            // An arg that is not a String makes this cast throw, and any action other than
            // hide_app_bar does nothing.
            val action = arg as String
            val details = target as ReportDetails
            when (action) {
                "hide_app_bar" -> {
                    details.mBinding.appBar.setExpanded(false)
                    details.viewModel.valueLiveData.setValue("")
                }

                else -> Unit
            }
            Unit
        }
    }
}
