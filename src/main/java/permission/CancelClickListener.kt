package permission

import android.content.DialogInterface
import com.zoho.scanner.edgev2.activity.EdgeV2CameraActivity

/** "Cancel" of the permission dialog: without the permission the document camera closes. */
class CancelClickListener(private val activity: EdgeV2CameraActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }
}
