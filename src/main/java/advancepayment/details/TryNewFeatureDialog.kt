package advancepayment.details

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.listeners.ActionMenuClickListener
import app.ui3.AppUtils
import com.zoho.expense.R

class TryNewFeatureDialog : DialogFragment() {

    val closeListener: ActionMenuClickListener = ActionMenuClickListener(this,1)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in both onCreate and onCreateDialog so the value is in place before the dialog is
        // built.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle(null)
        // The positive button, set here, is the one that onStart later stretches.
        dialogBuilder.setPositiveButton(R.string.ze_label_try_now,PasscodeDialogListener(this))
        val mLayoutInflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = mLayoutInflater.inflate(R.layout.try_new_feature_dialog,null,false)
        val titleView = dialogView.findViewById<View>(R.id.feature_title) as TextView
        val descView = dialogView.findViewById<View>(R.id.feature_description) as TextView
        val imageView = dialogView.findViewById<View>(R.id.feature_image) as ImageView
        val closeBtn = dialogView.findViewById<View>(R.id.dialog_close) as ImageView
        imageView.setMinimumWidth(300)
        imageView.setMinimumHeight(150)
        titleView.gravity = Gravity.CENTER
        descView.gravity = Gravity.CENTER
        closeBtn.setOnClickListener(closeListener)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, AppUtils.dpToPx(5f), 0, AppUtils.dpToPx(20f))
        descView.layoutParams = params
        // The custom view is set last, after its children are configured.
        dialogBuilder.setView(dialogView)
        return dialogBuilder.create()
    }

    override fun onStart() {
        super.onStart()

        // Stretch the positive button across the dialog
        val positiveButton = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        val params = positiveButton.layoutParams as LinearLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        positiveButton.layoutParams = params
    }
}
