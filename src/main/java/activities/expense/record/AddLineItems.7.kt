package activities.expense.record

import activities.base.RootActivity
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.ClaimFormBinding
import bu.t_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import listeners.DialogMarkerHelper
import java.util.Calendar
import app.expense.listeners2.AddLineItemsDateListener
import app.expense.listeners2.CategorySelectionListener
import model.expense.ExpenseLineItem
import model.settings.ExpenseCategory
import model.settings.Tax
import app.picker.BottomSheetTouchListener
import app.picker.CursorSelectorAdapter
import app.picker.SelectionBottomSheet
import theme.getThemeColor

class AddLineItems : RootActivity(), CursorSelectorAdapter.QueryBuilder, BottomSheetTouchListener.AttachmentActionListener , SelectionBottomSheet.SelectionListener {

    private var expenseCategory: ExpenseCategory? = null
    private var expenseLineItem: ExpenseLineItem? = null
    val dateSetListener : AddLineItemsDateListener = AddLineItemsDateListener(this)
    private var descriptionBuilder: StringBuilder? = null
    private var descriptionText: String? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var bottomSheetView: View? = null
    private var flagY = false
    private lateinit var mBinding: ClaimFormBinding

    private var isAddMode = true
    private var viewId = -1

    private var taxList2: ArrayList<Tax> = ArrayList()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.line_item_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    fun onDateClick(view: View) {
        val calendar = Calendar.getInstance()
        var datePickerDialog: DatePickerDialog
        // With no stored date the picker opens on today.
        datePickerDialog = if (TextUtils.isEmpty(expenseLineItem?.getDate())) {
            DatePickerDialog(
                this, dateSetListener, calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
        } else {
            // The stored date is read as "year-month-day" split on '-'; the month is decremented
            // because DatePickerDialog takes a zero-based month, so "2024-03-15" opens on index 2.
            // A date without three numeric parts throws here.
            val dateParts = expenseLineItem?.getDate()?.split("-")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            DatePickerDialog(this, dateSetListener, (dateParts?.get(0) ?: "").toInt(), (dateParts?.get(1)
                ?: "").toInt() - 1, (dateParts?.get(2) ?: "").toInt())
        }

        // The dialog itself is the click listener for OK, so pressing it delivers the chosen date
        // to dateSetListener.
        datePickerDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            requireResources().getString(R.string.zohoinvoice_android_common_ok),
            datePickerDialog
        )
        DialogMarkerHelper.showButtonDialog(
            requireResources(),
            R.string.zohoinvoice_android_common_cancel,
            datePickerDialog,
            DialogInterface.BUTTON_NEGATIVE,
            datePickerDialog
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        hideKeyboard()

        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.itemization_lineitem_save) {
            // Validation with true runs before anything is written to the result, so an invalid
            // item keeps the screen open.
            if (validateLineItem(true)) {
                val intent = Intent()
                val currentTimeInMillis = Calendar.getInstance().timeInMillis
                // Policy status, save time and product type are stamped only at save, just before
                // the item is packed into the result.
                expenseLineItem?.setPolicyViolated(isPolicyViolated())
                expenseLineItem?.setSaveItemTime(currentTimeInMillis.toString())
                // An unchecked yes option is treated as a service item.
                expenseLineItem?.setProduct_type(if (mBinding.yesOption.isChecked) "goods" else "service")
                intent.putExtra("expenseLineItem", expenseLineItem)
                // The view id is returned only when one was set, so the caller can tell which row
                // was edited; -1 means none.
                if (viewId != -1) {
                    intent.putExtra("view_id", viewId)
                }
                hideKeyboard()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val save = menu.findItem(R.id.itemization_lineitem_save)
        val menuItemTitle = SpannableString(getString(R.string.zohoinvoice_android_common_done))
        // The span covers the whole title so the done label takes the theme color instead of the
        // default menu text color.
        menuItemTitle.setSpan(
            ForegroundColorSpan(getThemeColor(this)),
            0,
            menuItemTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        save.title = menuItemTitle
        return super.onPrepareOptionsMenu(menu)
    }

    fun onRemoveTaxExemptClick(view: View?) {
        // Clearing the exemption resets both the code and the id, and re-enables manual entry in
        // the field.
        expenseLineItem?.setTaxExemptionCode("")
        expenseLineItem?.setTax_exemption_id("")
        mBinding.attachmentSection.attachmentField.setText("")
        mBinding.attachmentSection.attachmentField.setEnabled(true)
        mBinding.attachmentSection.attachmentLayout.setVisibility(View.GONE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // In add mode the description being built is flattened to text so it survives recreation.
        if (isAddMode) {
            if (descriptionBuilder != null) {
                descriptionText = descriptionBuilder.toString()
            }
        }
        // Validation with false is run before saving state so the current field values are copied
        // into the line item that gets serialized.
        validateLineItem(false)
        outState.putSerializable("exp_category", expenseCategory)
        outState.putSerializable("expenseLineItem", expenseLineItem)
        super.onSaveInstanceState(outState)
    }


    /**
     * The keyboard is hidden first so it does not cover the expanded sheet.
     */
    override fun expandBottomSheet() {
        hideKeyboard()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        mBinding.separatorView.visibility = View.VISIBLE
    }

    override fun onItemsSelected(position: Int, selectedItems: ArrayList<Any>) {

    }

    inner class ListArrayAdapter(context: Context, arrayList: ArrayList<Any>) :
        ArrayAdapter<Any>(context, R.layout.categories_subcategories_listitems, arrayList) {
        private val items: ArrayList<Any>
        private lateinit var filteredListItems: ArrayList<Any>
        private var listFilter: ListArrayFilter? = null
        private val viewType = 1003
        private val layoutResId = R.layout.categories_subcategories_listitems

        init {
            items = arrayList
            // Until the first filter runs, the filtered view aliases the full list passed in.
            filteredListItems = arrayList

            // Row clicks go through CategorySelectionListener, which is given this adapter, so it
            // can resolve the clicked position against the filtered items.
            val categoryListener = CategorySelectionListener(this@AddLineItems, this)
            mBinding.tagField.listView.onItemClickListener = categoryListener
        }
        fun applyIndent(data:Int,viewHolder: ViewHolder){
            viewHolder.folderImageView.visibility = View.VISIBLE
            viewHolder.folderImageView.setBackgroundResource(R.drawable.ic_subdirectory_arrow_right)
            viewHolder.nameView.setPadding(
                requireResources().getDimension(R.dimen.folder_layout_rightpadding).toInt(),
                0,
                0,
                0
            )
            viewHolder.categoryListItemLayout.setPadding(
                requireResources().getDimension(R.dimen.folder_layout_leftpadding).toInt(),
                0,
                0,
                0
            )
            // Depth 1 keeps only the folder padding; extra indentation starts at depth 2.
            if (data>1){
                val paddingLeft = requireResources().getDimension(R.dimen.subfolder_layout_leftpadding).toInt()
                // Deeper levels shift the row by one sub-folder step per level beyond the first,
                // so depth 3 with a 16px step gives 32px of left padding, replacing the folder
                // padding set above.
                viewHolder.categoryListItemLayout.setPadding(paddingLeft*data- paddingLeft,0,0,0)
            }
        }
        override fun getCount(): Int {
            return filteredListItems.size as Int
        }

        override fun getFilter(): Filter {
            if (listFilter == null) {
                listFilter = ListArrayFilter()
            }
            return listFilter as ListArrayFilter
        }

        override fun getItem(position: Int): Any? {
            return filteredListItems.get(position)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = getItem(position)
            var currentConvertView = convertView
            if (currentConvertView == null) {
                val layoutInflater = LayoutInflater.from(context)
                currentConvertView = layoutInflater.inflate(layoutResId, parent, false)
                val tempViewHolder = ViewHolder()
                if (viewType == 1003) {
                    tempViewHolder.categorylist_item = currentConvertView.findViewById(R.id.categorylist_item)
                    tempViewHolder.folderImageView = currentConvertView.findViewById(R.id.folder)
                    tempViewHolder.categoryListItemLayout = currentConvertView.findViewById(R.id.categorylist_item_layout)
                }
                currentConvertView.tag = tempViewHolder
            }
            // The holder is created only when a row is inflated; recycled rows reuse the tag set
            // on first inflation.
            val viewHolder = currentConvertView!!.tag as ViewHolder
            if (viewType == 1003) {
                val cat = item as ExpenseCategory
                //set colors
                if (cat.getCan_show()) {
                    viewHolder.nameView!!.setTextColor(requireResources().getColor(R.color.black_semi_transparent))
                } else {
                    viewHolder.nameView!!.setTextColor(requireResources().getColor(R.color.semi_light_gray))
                }

                // Indent sub categories by their depth
                if (cat.is_child_present()) {
                    if ((cat.getDepth()?:0)>0){
                        cat.getDepth()?.let { applyIndent(it,viewHolder) }
                    } else {
                        viewHolder.folderImageView!!.visibility = View.GONE
                        viewHolder.nameView!!.setPadding(requireResources().getDimension(R.dimen.folder_layout_rightpadding).toInt(), 0, 0, 0);
                        viewHolder.categoryListItemLayout.setPadding(0,0,0,0)
                    }
                } else {
                    if ((cat.getDepth()?:0)>0){
                        cat.getDepth()?.let { applyIndent(it,viewHolder) }
                    } else {
                        viewHolder.folderImageView!!.visibility = View.GONE
                        viewHolder.nameView!!.setPadding(requireResources().getDimension(R.dimen.folder_layout_rightpadding).toInt(), 0, 0, 0);
                        viewHolder.categoryListItemLayout.setPadding(0,0,0,0)
                    }
                }

                viewHolder.nameView!!.text = cat.getCategory_name_with_account_code()
            }
            return currentConvertView
        }

        inner class ViewHolder {
            lateinit var categorylist_item: TextView
            lateinit var folderImageView: ImageView
            lateinit var categoryListItemLayout: LinearLayout

            val nameView: TextView
                get() = categorylist_item
        }

        private inner class ListArrayFilter : Filter() {
            override fun performFiltering(constr: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                var filteredList: ArrayList<Any>
                var str: String?
                if (constr == null || constr.length == 0) {
                    filteredList = ArrayList(this@ListArrayAdapter.items)
                    filterResults.values = filteredList
                    filterResults.count = filteredList.size
                } else {
                    filteredList = ArrayList()
                    for (item in this@ListArrayAdapter.items) {
                        if (this@ListArrayAdapter.viewType == 1003) {
                            str = (item as ExpenseCategory).getCategory_name_with_account_code()
                            // Only categories with a non-null display name can match; the match is
                            // case-insensitive when t_2.y treats its last argument as ignore-case,
                            // which the shown code does not prove.
                            if (str != null && t_2.y(str, constr, false)) {
                                filteredList.add(item)
                            }
                        }

                    }
                    filterResults.values = filteredList
                    filterResults.count = filteredList.size
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // Results replace the list getCount and getItem read from, so both must go through
                // filteredListItems rather than items.
                this@ListArrayAdapter.filteredListItems = results.values as ArrayList<Any>
                this@ListArrayAdapter.notifyDataSetChanged()
            }
        }
    }

}
