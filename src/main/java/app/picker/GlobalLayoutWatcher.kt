package app.picker

import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Watches the selection sheet's layout: once laid out, the sheet opens to the height of its
 * content (its peek height), so a short list shows whole.
 */
class GlobalLayoutWatcher(private val sheet: SelectionBottomSheet) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val content = sheet.binding.c
        content.viewTreeObserver.removeOnGlobalLayoutListener(this)
        (sheet.dialog as? BottomSheetDialog)?.behavior?.peekHeight = content.height
    }
}
