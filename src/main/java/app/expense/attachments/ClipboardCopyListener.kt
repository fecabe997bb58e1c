/*
 * On click, puts cfData on the system clipboard as unlabelled plain text and confirms with a short
 * toast, both through the caller's context.
 */
package app.expense.attachments

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.view.View.OnClickListener
import android.widget.Toast
import com.zoho.expense.R

class ClipboardCopyListener(val caller: AttachmentFieldController, val cfData: String) : OnClickListener {

    override fun onClick(view: View) {
        val context = caller.context
        val clipboardManager = context.getSystemService("clipboard") as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, cfData))
        Toast.makeText(context, R.string.zf_core_text_copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }
}
