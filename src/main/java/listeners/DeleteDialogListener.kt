package listeners

import android.app.Activity
import android.content.DialogInterface
import com.zoho.scanner.edgev2.activity.CropViewActivity
import java.io.File

/** "Delete" of the crop screen's back dialog: the new page is dropped and the screen closes without a result. */
class DeleteDialogListener(private val activity: CropViewActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.imageMetaData?.unCroppedImagePath?.let { File(it).delete() }
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
