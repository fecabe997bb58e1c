package activities.report

import app.listeners2.AppleEmailAlert
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.binding.MainScreenBinding
import camera.AttachmentActionListener
import app.collections.CollectionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import app.common.Preconditions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.report.listeners.ReportDetailsItemClickListener
import navigation.NavigationHelper
import app.network2.NetworkCallback
import app.picker.BottomSheetTouchListener
import app.picker.SelectionBottomSheet

@AndroidEntryPoint
class ReportDetails : AppBaseActivity(), NetworkCallback, BottomSheetTouchListener.AttachmentActionListener,
    AttachmentActionListener, AppleEmailAlert.AlertClickHandler, SelectionBottomSheet.SelectionListener {
    var resultIntent: Intent? = null
    lateinit var mBinding: MainScreenBinding
    var isAttachmentUploading=false
    @Inject
    lateinit var resourceProvider: ReportResourcesProvider
    var source = ""
    var downloadAction = "download"
    private lateinit var dropdownItemClickListener: ReportDetailsItemClickListener
    var isDeleted: Boolean? = false
    lateinit var mBottomSheetDropdownBehavior: BottomSheetBehavior<View>
    private var adapter: DropdownAdapter? = null
    override fun setupToolbar() {
        mBinding.actionsMenu.clear()
        Preconditions.hide(mBinding.actionsMenu)
        val tabContentBinding = mBinding.tabContentBinding
        tabContentBinding.closeIcon.setImageDrawable(resourceProvider.getDrawable(R.drawable.ic_zf_close))
        NavigationHelper.setContentDescription(this, R.string.ze_common_close, tabContentBinding.closeButton)
        mBinding.topDivider.visibility = View.VISIBLE
        // The trailing divider mirrors the trailing view's current visibility, so trailingView
        // must be set before this runs or the divider shows the old state.
        mBinding.tabContentBinding.trailingDivider.visibility =
            if (mBinding.tabContentBinding.trailingView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        Preconditions.show(mBinding.tabContentBinding.headerView)
    }

    fun finishIfModified() {
        // Other sources never finish here, so the caller stays open and no result is set.
        if (source == "from_page_expense_details") {
            setResult(RESULT_OK, intent)
            // The extra is written after setResult, so only the Intent object handed over is
            // shared; isDeleted is nullable and counts only when exactly true.
            intent.putExtra("isModified", isAttachmentUploading || isDeleted == true)
            finish()
        }
    }

    fun setupDropdown(type: Int, list: ArrayList<*>) {
        // The container height is reset to wrap content on every call so each list sizes the sheet
        // to its own items.
        mBinding.searchBarBinding.dropdownContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 1017: reimbursement mode picker, 1018: report template picker
        if (type == 1017) {
            mBinding.searchBarBinding.dropdownTitle.setVisibility(View.GONE)
            mBinding.searchBarBinding.searchView.setVisibility(View.GONE)
            // The mode picker always offers exactly two fixed entries in this order, ignoring the
            // passed list.
            adapter = DropdownAdapter(CollectionUtils.buildList(resources.getString(R.string.payroll_reimbursement), resources.getString(R.string.manual_reimbursement)))
            mBinding.searchBarBinding.dropdownList.setOnItemClickListener(dropdownItemClickListener)
        } else if (type == 1018) {
            mBinding.searchBarBinding.dropdownTitle.setVisibility(View.VISIBLE)
            mBinding.searchBarBinding.dropdownTitle.text = resources.getString(R.string.ze_template)
            adapter = DropdownAdapter(list)
        }
        // For any type other than 1017 or 1018 the adapter from the previous call, or null, is
        // reused.
        mBinding.searchBarBinding.dropdownList.setAdapter(adapter)
        mBottomSheetDropdownBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        mBinding.topDivider.setVisibility(View.VISIBLE)
        mBinding.tabContentBinding.headerActions.visibility = View.GONE
    }

    /**
     * Selections from the picker sheet are ignored here.
     */
    override fun onItemsSelected(type: Int, items: ArrayList<*>?) {}
}
