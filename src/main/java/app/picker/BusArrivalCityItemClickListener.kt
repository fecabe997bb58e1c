package app.picker

import activities.expense.record.RecordMileage
import android.content.Intent
import android.view.View
import app.ui3.ZennonixTracker
import com.zoho.expense.R

/**
 * The quick-create sheet's mileage card (the sheet passes action 0): the sheet closes and a new
 * mileage expense opens, marked as started from home.
 */
class BusArrivalCityItemClickListener(private val action: Int, private val sheet: QuickCreateBottomSheet) :
    View.OnClickListener {
    override fun onClick(view: View) {
        ZennonixTracker.trackEvent("qc_mileage", "QUICK_CREATE_BOTTOM_SHEET")
        sheet.dismiss()
        val intent = Intent(sheet.mActivity, RecordMileage::class.java)
        intent.putExtra("src", sheet.getString(R.string.ga_label_from_home))
        sheet.startActivity(intent)
    }
}
