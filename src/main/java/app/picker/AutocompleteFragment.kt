package app.picker

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The quick-create sheet's drag callback: its peek height is the full screen, so the sheet has no
 * half-open state; dragged out of sight it is dismissed.
 */
class AutocompleteFragment(private val sheet: QuickCreateBottomSheet) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            sheet.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
