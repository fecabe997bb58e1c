package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.expense.R

/**
 * The dashboard's offer of receipt autoscan to an admin who has not turned it on: turning it on
 * goes through the autoscan consent dialog (as the settings row does); the other button closes
 * the sheet.
 */
class AutoScanPromotionSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.auto_scan_promotion_sheet, container, false)
        view.findViewById<View>(R.id.auto_scan_promotion_enable).setOnClickListener {
            ConsentSettingsFragment().showDialog(parentFragmentManager, tag ?: "fromdashboard")
            dismiss()
        }
        view.findViewById<View>(R.id.auto_scan_promotion_later).setOnClickListener { dismiss() }
        return view
    }
}
