package listeners

import android.content.DialogInterface

/** "Cancel" of the crop screen's back dialog: the page stays and so does the screen. */
class CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
