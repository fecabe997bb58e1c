package activities.expense.expensedetails

import activities.base.RootActivity
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import camera.AttachmentActionListener
import com.zoho.expense.R
import com.zoho.finance.model.AttachmentDetails
import app.autocomplete.CommentsFragment
import app.listeners.ActionMenuClickListener
import common.setContentDescription
import databinding.ExpenseDetailsLayoutBinding
import app.expense.listeners.ExpenseDetailsPresenter
import app.expense.listeners.ExpenseReportItemClickListener
import app.expense.listeners.ForegroundRequestHandler
import app.expense.listeners.ReceiverRegistrar
import extensions.hide
import model.ExpenseReport.ExpenseReportDetails
import requests.RequestOptions
import app.picker.BottomSheetTouchListener
import views.textViewUtils.RobotoLightTextView
import views.textViewUtils.RobotoMediumTextView
import views.textViewUtils.RobotoRegularTextView

class ExpenseDetailsActivity : RootActivity(), ForegroundRequestHandler, BottomSheetTouchListener.AttachmentActionListener, CommentsFragment.CommentsListener, AttachmentActionListener {

    lateinit var mBinding: ExpenseDetailsLayoutBinding

    lateinit var mPstr: ExpenseDetailsPresenter

    /**
     * Built when the activity object is created, before onCreate, with this activity and the value
     * 3.
     */
    val actionMenuClickListener = ActionMenuClickListener(this, 3)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        hideKeyboard()
        // The up button finishes with a result; the call to super below still runs afterwards.
        if(item.itemId == android.R.id.home){
            finishWithResult()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val bundle = Bundle()
        bundle.putBoolean("isOffline", mPstr.isOffline)
        bundle.putBoolean("isModified", mPstr.isModified)
        bundle.putBoolean("isAttachmentFragmentVisible", mPstr.isAttachmentFragmentVisible)
        bundle.putInt("download_attachment_position", mPstr.downloadAttachmentPosition)
        bundle.putString("action", mPstr.action)
        bundle.putInt("blockingViolationCount", mPstr.blockingViolationCount)
        bundle.putInt("warningViolationCount", mPstr.warningViolationCount)
        bundle.putSerializable("auditInsightsArray", mPstr.auditInsightsArray)
        // Written under the same "isModified" key as the line above, so this value replaces
        // mPstr.isModified in the saved bundle.
        bundle.putBoolean("isModified", mPstr.isDetailsModified)
        // All presenter state is nested in one bundle under "presenter", so restoring code reads
        // it from there, not from the top level of outState.
        outState.putBundle("presenter", bundle)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction("details_dbchanges_broadcast_action")
            // On API 26 and above registration goes through ReceiverRegistrar; older versions call
            // registerReceiver directly.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ReceiverRegistrar.registerDbReceiver(this, mPstr.dbChangesReceiver, intentFilter)
            } else {
                registerReceiver(mPstr.dbChangesReceiver, intentFilter)
            }
        } catch (e: Exception) { }

    }

    override fun onStop() {
        super.onStop()
        // No guard exists here, so if registration in onStart failed this call throws for a
        // receiver that was never registered.
        unregisterReceiver(mPstr.dbChangesReceiver)
    }

    override fun onAttachmentDeleted(position: Int) {
        // The progress indicator is shown before the delete is submitted so it is visible while
        // the request runs.
        setUploadProgressVisible(true)
        val requestMap: HashMap<String, String?> = HashMap()
        // A null expense, attachment list or entry leaves the id null; expenseId and entityId then
        // become the text "null" through toString().
        val id = mPstr.expenseDetails?.attachments?.get(position)?.documentID
        requestMap[DOCUMENT_ID] = id
        val expenseId = mPstr.expenseDetails?.expenseId.toString()
        mPstr.requestManager.submitDelete(
            118,
            expenseId,
            featureName = "FOREGROUND_REQUEST",
            priority = RequestOptions.RequestPriority.IMMEDIATE,
            entityId = mPstr.expenseDetails?.attachments?.get(position)?.documentID.toString(),
            params = requestMap,
            module = "expenses",
        )
    }

    override fun onAttachmentOpened(attachmentDetails: AttachmentDetails, position: Int) {
        mPstr.expenseDetails?.attachments?.let {
            // Positions at or beyond the current size are ignored; otherwise the entry at that
            // index is replaced, keeping the list's size and order.
            if(it.size > position){
                it.removeAt(position)
                it.add(position,attachmentDetails)
            }
        }
    }

    override fun showCloseIcon() {
        mBinding.navigationSection.menuOptionMoreIcon.setImageDrawable(requireResources().getDrawable(R.drawable.ic_zf_close))
        setContentDescription(R.string.ze_common_close,mBinding.navigationSection.menuOptionMore)
        mBinding.topDivider.visibility = View.VISIBLE
        // The divider under the menu follows the "more" option: shown only when that option is
        // visible.
        mBinding.navigationSection.horizontalLine.visibility = if(mBinding.navigationSection.moreOption.visibility == View.VISIBLE) { View.VISIBLE } else { View.GONE }
        mBinding.navigationSection.moreMenuOptionsView.hide()
    }

    inner class ListArrayAdapter(activity: ExpenseDetailsActivity, arrayList: ArrayList<Any>, private val selectedReportId: String?) : ArrayAdapter<Any?>(activity, R.layout.add_to_report_list_view_holder, arrayList as List<Any?>) {
        private var filter: ReportFilter? = null
        private val items = arrayList
        private var filteredListItems = arrayList
        override fun getCount(): Int {
            return filteredListItems.size
        }

        override fun getFilter(): Filter {
            if (filter == null) filter = ReportFilter()
            return filter as Filter
        }

        override fun getItem(position: Int): Any {
            return filteredListItems[position]
        }

        override fun getView(pos: Int, cv: View?, parent: ViewGroup): View {
            // Rows are bound only as ExpenseReportDetails; the adapter's Any element type does not
            // enforce this.
            val reportDetails = getItem(pos) as ExpenseReportDetails
            val viewHolder: ViewHolder
            val view: View
            if (cv == null) {
                viewHolder = ViewHolder()
                val rowView = layoutInflater.inflate(R.layout.add_to_report_list_view_holder, parent, false)
                val rowLayout = rowView as ConstraintLayout
                // Each required child is looked up in order; the first missing one aborts the row.
                val reportAmount = ViewBindings.findChildViewById<RobotoMediumTextView>(rowView, R.id.report_amount)
                    ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.report_amount))
                val reportDuration = ViewBindings.findChildViewById<RobotoLightTextView>(rowView, R.id.report_duration)
                    ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.report_duration))
                // Looked up only to fail early when the layout lacks this view; the result is not
                // kept.
                ViewBindings.findChildViewById<LinearLayout>(rowView, R.id.report_header)
                    ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.report_header))
                val reportName = ViewBindings.findChildViewById<RobotoRegularTextView>(rowView, R.id.report_name)
                    ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.report_name))
                ViewBindings.findChildViewById<LinearLayout>(rowView, R.id.report_name_view)
                    ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.report_name_view))
                val reportNumber = ViewBindings.findChildViewById<RobotoLightTextView>(rowView, R.id.report_number)
                    ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.report_number))
                viewHolder.report_name = reportName
                viewHolder.single_report = rowLayout
                viewHolder.report_number = reportNumber
                viewHolder.report_duration = reportDuration
                viewHolder.report_amount = reportAmount
                view = rowLayout
                view.tag = viewHolder
            } else {
                // A recycled row carries the ViewHolder set as its tag when it was inflated, so
                // that tag must not be changed elsewhere.
                view = cv
                viewHolder = cv.tag as ViewHolder
            }
            // The highlight is set in both branches because recycled rows keep the colours of the
            // report they last showed.
            if (selectedReportId == reportDetails.report_id) {
                viewHolder.single_report.setBackgroundColor(requireResources().getColor(R.color.colorPrimaryAlphaColor))
                viewHolder.report_name.setTextColor(requireResources().getColor(R.color.colorPrimary))
            } else {
                // A colour of 0 is fully transparent, which clears any earlier highlight.
                viewHolder.single_report.setBackgroundColor(0)
                viewHolder.report_name.setTextColor(requireResources().getColor(R.color.black_semi_transparent))
            }
            viewHolder.report_name.text = reportDetails.report_name
            viewHolder.report_number.text = reportDetails.report_number
            viewHolder.report_amount.text = reportDetails.total_formatted
            viewHolder.report_duration.text = "${reportDetails.start_date_formatted} - ${reportDetails.end_date_formatted}"
            return view
        }

        /** Filter Logic**/
        inner class ReportFilter : Filter() {
            override fun performFiltering(filterNeedle: CharSequence?): FilterResults {
                val results = FilterResults()
                if (null != filterNeedle && filterNeedle.isNotEmpty()) {
                    //filter reports by name
                    val arrayList: ArrayList<Any> = ArrayList()
                    for (item in items) {
                        // Every element of items is cast to ExpenseReportDetails, so any other
                        // type in the list throws here on a background filter thread.
                        val reportName = (item as ExpenseReportDetails).report_name
                        // Matching ignores case and tests for a substring anywhere in the name;
                        // reports with a null name are left out whenever the query is not empty.
                        if (reportName != null && reportName.contains(filterNeedle, true)) {
                            arrayList.add(item)
                        }
                    }
                    //set results
                    results.values = arrayList
                    results.count = arrayList.size
                } else {
                    // An empty or null query yields a copy of items, so filteredListItems never
                    // becomes the same list object as items after filtering.
                    val clonedHubs = ArrayList(items)
                    results.values = clonedHubs
                    results.count = clonedHubs.size
                }
                return results
            }

            override fun publishResults(query: CharSequence?, results: FilterResults) {
                // This reassigns the list getCount, getItem and getView read, while items keeps
                // the full unfiltered list, so every new query searches all reports again.
                filteredListItems = results.values as ArrayList<Any>
                notifyDataSetChanged()
            }
        }

        /**
         * Holds child views for one row.
         */
        class ViewHolder {
            lateinit var report_name: RobotoRegularTextView
            lateinit var single_report: ConstraintLayout
            lateinit var report_number: RobotoLightTextView
            lateinit var report_duration: RobotoLightTextView
            lateinit var report_amount: RobotoMediumTextView
        }

        init {
            // Creating this adapter replaces the click listener on the report list, so the latest
            // adapter made is the one passed to the listener.
            mBinding.filterSection.reportList.onItemClickListener = ExpenseReportItemClickListener(this@ExpenseDetailsActivity, this)
        }
    }

    companion object {
        private const val DOCUMENT_ID = "document_id"
    }
}
