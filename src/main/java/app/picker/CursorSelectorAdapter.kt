/*
 * Binds rows of a content-provider cursor into list items for a picker, choosing both the inflated
 * views and the columns shown by the integer mode. The constructor loads the first cursor right
 * away from the given loader and reads its URI, selection id and column, and search settings from
 * the extras bundle. newView inflates the layout and stores a ViewHolder in the view tag, filling
 * only the views that mode needs. bindView reads that holder back, fills it from the current row,
 * then shows or hides a selection tick. When the adapter is filtered, runQueryOnBackgroundThread
 * builds a fresh query through the caller's QueryBuilder and runs it against the same URI.
 */
package app.picker

import activities.CursorValueReader
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.expense.R
import androidx.loader.content.CursorLoader as CursorQuery

  /**
   * loadInBackground is called here on whatever thread builds the adapter, so that thread waits
   * until the first cursor is ready. FLAG_REGISTER_CONTENT_OBSERVER makes CursorAdapter watch that
   * cursor for content changes.
   */
  class CursorSelectorAdapter(
    val context: Context,
    cursorQuery: CursorQuery,
    val mode: Int,
    extras: Bundle,
    val interfaceContext: QueryBuilder
 ) : CursorAdapter(context, cursorQuery.loadInBackground(), CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER) {
    /**
     * Every query from runQueryOnBackgroundThread goes to this URI, so the extras must carry a
     * "uri" string.
     */
    val uri: Uri = Uri.parse(extras.getString("uri"))
    /**
     * Together with currentSelectionColumn, this marks as selected the row whose value in that
     * column equals this id. The empty default for either one turns selection marking off for all
     * rows.
     */
    val currentSelectionId: String = extras.getString("currentSelectionId", "")
    val currentSelectionColumn: String = extras.getString("currentSelectionColumn", "")
    /**
     * Passed unchanged to QueryBuilder.buildQuery along with searchQueryColumnCount, which
     * defaults to 1 when absent. This class never splits or reads them itself.
     */
    val searchQueryColumns: String = extras.getString("searchQueryColumns", "")
    var searchQueryColumnCount: Int = extras.getInt("searchQueryColumnCount", 1)
    /**
     * For modes 1001, 1003 and 1011 the layout must contain the view ids that newView looks up.
     * Otherwise the cast after findViewById fails.
     */
    val layoutResId: Int = extras.getInt("layout", R.layout.simple_list_view_holder_with_icon)

    /**
     * Inflates with a null parent, so the root layout params in the XML are not resolved against
     * the list. The mode picks which holder fields are set, and bindView sees the same mode
     * because mode is fixed at construction. Every mode other than 1001, 1003 and 1011 takes the
     * default branch.
     */
    override fun newView(context: Context?, cursor: Cursor?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(layoutResId, null)

        val holder = ViewHolder()

        if (mode == 1001) {
            holder!!.pr_number = view.findViewById<View>(R.id.pr_number) as TextView
            holder!!.pr_amount = view.findViewById<View>(R.id.pr_amount) as TextView
            holder!!.pr_item_name = view.findViewById<View>(R.id.pr_item_name) as TextView
            holder!!.pr_account_name = view.findViewById<View>(R.id.pr_account_name) as TextView
            holder!!.pr_notes_label = view.findViewById<View>(R.id.pr_notes_label) as TextView
            holder!!.pr_description = view.findViewById<View>(R.id.pr_description) as TextView
        } else if (mode == 1003) {
            holder!!.categorylist_item = view.findViewById<View>(R.id.categorylist_item) as TextView
            holder!!.folderImageView = view.findViewById<View>(R.id.folder) as ImageView
            holder!!.categoryListItemLayout = view.findViewById<View>(R.id.categorylist_item_layout) as LinearLayout
        } else if(mode == 1011){
            holder!!.report_name = view.findViewById<View>(R.id.report_name) as TextView
            holder!!.single_report = view.findViewById<View>(R.id.item_holder) as ConstraintLayout
            holder!!.report_number = view.findViewById<View>(R.id.report_number) as TextView
            holder!!.report_duration = view.findViewById<View>(R.id.report_duration) as TextView
            holder!!.report_amount = view.findViewById<View>(R.id.report_amount) as TextView
        } else {
            // The nullable casts let the default layout omit text1, sub_text or selection_tick;
            // the field is then null and bindView skips it.
            holder!!.title = view.findViewById<View>(android.R.id.text1) as TextView?
            holder!!.subText = view.findViewById<View>(R.id.sub_text) as TextView?
            holder!!.selectionTick = view.findViewById<View>(R.id.selection_tick) as AppCompatImageView?
        }
        // The tag is how bindView gets the holder back when CursorAdapter reuses this view for
        // another row.
        view.setTag(holder)
        return view
    }

     /**
      * Indents a nested category row. It shows the sub-folder arrow and sets the base paddings,
      * then for depth above 1 replaces the outer layout's left padding with (depth − 1) ×
      * subfolder_layout_leftpadding. For example, with that dimension at 20 px, depth 3 gives 3 ×
      * 20 − 20 = 40 px, while depth 1 keeps folder_layout_leftpadding.
      */
     fun bindFolderPadding(depth: Int, holder: ViewHolder) {
        holder!!.folderImageView.setVisibility(View.VISIBLE)
        holder!!.folderImageView.setBackgroundResource(R.drawable.ic_subdirectory_arrow_right)
        holder!!.categorylist_item.setPadding(context.getResources().getDimension(R.dimen.folder_layout_rightpadding).toInt(), 0, 0, 0)
        holder!!.categoryListItemLayout.setPadding(context.getResources().getDimension(R.dimen.folder_layout_leftpadding).toInt(), 0, 0, 0)
        if (depth > 1) {
            var shiftOffset = context.getResources().getDimension(R.dimen.subfolder_layout_leftpadding).toInt()
            holder!!.categoryListItemLayout.setPadding(depth * shiftOffset - shiftOffset, 0, 0, 0)
        }
    }




        /**
         * Reads values through getCursor() rather than the cursor argument. CursorAdapter has
         * already moved its own cursor to this row before calling, so both point at the same row.
         * Every lateinit field used for a mode must have been set by newView for that mode, or
         * Kotlin throws on access.
         */
        override fun bindView(view: View?, context: Context?, cursor: Cursor?) {
        var holder = view!!.getTag() as ViewHolder
        when (mode) {
            // Number, amount and account name are always shown. Item name and description appear
            // only when non-empty, and are otherwise set GONE so a reused view does not keep the
            // previous row's text.
            1001 -> {
                holder!!.pr_number.text = getCursor()?.let { CursorValueReader.readString(this, "purchase_request_number", it) }
                holder!!.pr_amount.text = getCursor()?.let { CursorValueReader.readString(this, "amount_formatted", it) }
                holder!!.pr_account_name.text = getCursor()?.let { CursorValueReader.readString(this, "account_name", it) }
                if (!TextUtils.isEmpty(getCursor()?.let { CursorValueReader.readString(this, "item_name", it) })) {
                    holder!!.pr_item_name.text = getCursor()?.let { CursorValueReader.readString(this, "item_name", it) }
                    holder!!.pr_item_name.visibility = View.VISIBLE
                } else {
                    holder!!.pr_item_name.visibility = View.GONE
                }

                // The notes label follows the description: both are shown or both are GONE.
                if (!TextUtils.isEmpty(getCursor()?.let { CursorValueReader.readString(this, "description", it) })) {
                    holder!!.pr_description.text = getCursor()?.let { CursorValueReader.readString(this, "description", it) }
                    holder!!.pr_description.visibility = View.VISIBLE
                    holder!!.pr_notes_label.visibility = View.VISIBLE
                } else {
                    holder!!.pr_description.visibility = View.GONE
                    holder!!.pr_notes_label.visibility = View.GONE
                }
            }

            // Modes 1002, 1004 to 1010 and 1019 to 1022 each set only the title from one column,
            // and only when the layout has text1.
            1002 -> {
                if (holder!!.title != null) {
                    holder!!.title!!.text = getCursor()?.let { CursorValueReader.readString(this, "merchant_name", it) }
                }
            }

            1003 -> {
                // A can_show value of 0 or less greys the category name out. This mode reads
                // can_show, is_child_present, depth, category_name_with_accountcode and
                // is_disabled_master by column index, so the cursor must contain all of them.
                if (getCursor()?.getInt(getCursor()!!.getColumnIndex("can_show"))!!<= 0) {
                    holder!!.categorylist_item.setTextColor(this.context.resources.getColor(R.color.semi_light_gray))
                } else {
                    holder!!.categorylist_item.setTextColor(this.context.resources.getColor(R.color.black_semi_transparent))
                }

                // Both is_child_present branches treat depth alike. Depth above 0 goes to
                // bindFolderPadding. Depth 0 hides the arrow and clears the outer left padding,
                // which resets a reused nested row to top level.
                if (getCursor()?.getInt(getCursor()!!.getColumnIndex("is_child_present"))!! > 0) {
                    if (getCursor()?.getInt(getCursor()!!.getColumnIndex("depth"))!! > 0) {
                        bindFolderPadding(getCursor()?.getInt(getCursor()!!.getColumnIndex("depth"))!!, holder)
                    } else {
                        holder!!.folderImageView.visibility = View.GONE
                        holder!!.categorylist_item.setPadding(this.context.getResources().getDimension(R.dimen.folder_layout_rightpadding).toInt(), 0, 0, 0)
                        holder!!.categoryListItemLayout.setPadding(0, 0, 0, 0)
                    }
                } else {
                    if (getCursor()?.getInt(getCursor()!!.getColumnIndex("depth"))!! > 0) {
                        bindFolderPadding(getCursor()?.getInt(getCursor()!!.getColumnIndex("depth"))!!, holder)
                    } else {
                        holder!!.folderImageView.visibility = View.GONE
                        holder!!.categorylist_item.setPadding(this.context.getResources().getDimension(R.dimen.folder_layout_rightpadding).toInt(), 0, 0, 0)
                        holder!!.categoryListItemLayout.setPadding(0, 0, 0, 0)
                    }
                }

                holder!!.categorylist_item.setText(getCursor()?.getString(getCursor()!!.getColumnIndex("category_name_with_accountcode")))
                // A disabled master row is drawn at half opacity and its view is disabled. The
                // else branch restores both, because the view may come from a disabled row.
                if (getCursor()?.getInt(getCursor()!!.getColumnIndex("is_disabled_master"))!! > 0) {
                    holder!!.categoryListItemLayout.setAlpha(0.5f)
                    view.setEnabled(false)
                } else {
                    holder!!.categoryListItemLayout.setAlpha(1.0f)
                    view.setEnabled(true)
                }
            }

            1004 -> {
                if (holder!!.title != null) {
                    holder!!.title!!.text = getCursor()?.let { CursorValueReader.readString(this, "branch_name", it) }
                }
            }

            1005 -> {
                if (holder!!.title != null) {
                    holder!!.title!!.text = getCursor()?.let { CursorValueReader.readString(this, "name", it) }
                }
            }

            1006 -> {
                if (holder!!.title != null) {
                    holder!!.title!!.text = getCursor()?.let { CursorValueReader.readString(this, "currency_name_formatted", it) }
                }
            }

            1007 -> {
                if (holder!!.title != null) {
                    // Prefixing "" turns the nullable reader result into a String for the text.
                    holder!!.title!!.text = "" + getCursor()?.let { CursorValueReader.readString(this, "display_name", it) }
                }

                // The sub text joins city and country_name with ", ", so "Paris" and "France" give
                // "Paris, France". It is then made visible, because the default layout's sub text
                // may start hidden.
                if (holder!!.subText != null) {
                    holder!!.subText!!.text = getCursor()?.let { CursorValueReader.readString(this, "city", it) } + ", " + getCursor()?.let { CursorValueReader.readString(this, "country_name", it) }
                }

                if (holder!!.subText != null) {
                    holder!!.subText!!.visibility = View.VISIBLE
                }
            }

            1008 -> {
                if (holder!!.title != null) {
                    holder!!.title!!.text = "" + getCursor()?.let { CursorValueReader.readString(this, "display_name_formatted", it) }
                }
            }

            1009 -> {
                if (holder!!.title != null) {
                    holder!!.title!!.text = "" + getCursor()?.let { CursorValueReader.readString(this, "text", it) }
                }
            }

            1010 -> {
                if (holder!!.title != null) {
                    holder!!.title!!.text = "" + getCursor()?.let { CursorValueReader.readString(this, "name", it) }
                }
            }

            1011 -> {
                holder!!.report_name.text = getCursor()?.let { CursorValueReader.readString(this, "report_name", it) }
                holder!!.report_number.text = getCursor()?.let { CursorValueReader.readString(this, "report_number", it) }
                holder!!.report_amount.text = getCursor()?.let { CursorValueReader.readString(this, "total_formatted", it) }
                var startdate = getCursor()?.let { CursorValueReader.readString(this, "report_from_formatted", it) }
                var enddate = getCursor()?.let { CursorValueReader.readString(this, "report_to_formatted", it) }
                // Joins the formatted start and end values as "start - end".
                var duration = startdate + " - " + enddate

                holder!!.report_duration.text = duration

                // Uses the same selection test as the tick below, but for report rows it tints the
                // background and name colour instead. The else branch resets both for reused
                // views.
                if (!TextUtils.isEmpty(currentSelectionId) && !TextUtils.isEmpty(
                        currentSelectionColumn
                    ) && currentSelectionId == (getCursor()?.let { CursorValueReader.readString(this, currentSelectionColumn, it) })
                ) {
                    holder!!.single_report.setBackgroundColor(this.context.resources.getColor(R.color.colorPrimaryAlphaColor))
                    holder!!.report_name.setTextColor(this.context.resources.getColor(R.color.colorPrimary))
                } else {
                    holder!!.single_report.setBackgroundColor(Color.TRANSPARENT)
                    holder!!.report_name.setTextColor(this.context.resources.getColor(R.color.black_semi_transparent))
                }

            }


             1019 -> {
                if (holder!!.title != null) {
                    holder!!.title!!.text = "" + getCursor()?.let { CursorValueReader.readString(this, "vehicle_name", it) }
                }
            }

             1020 -> {

                if (holder!!.title != null) {
                    holder!!.title!!.text = "" + getCursor()?.let { CursorValueReader.readString(this, "vehicle_type_formatted", it) }
                }
            }

             1021 -> {
                if (holder!!.title != null) {
                    holder!!.title!!.text = "" + getCursor()?.let { CursorValueReader.readString(this, "fuel_type_formatted", it) }
                }
            }

             1022 -> {
                if (holder!!.title != null) {
                    holder!!.title!!.text = "" + getCursor()?.let { CursorValueReader.readString(this, "engine_capacity_formatted", it) }
                }
            }
        }

        // Runs for every mode after the switch. The tick shows only when both selection extras are
        // non-empty and this row's value in currentSelectionColumn equals currentSelectionId, for
        // example id "42" with that column holding "42". Otherwise it is set GONE, which also
        // clears a tick left on a reused view.
        if (!TextUtils.isEmpty(currentSelectionId) && !TextUtils.isEmpty(currentSelectionColumn) && currentSelectionId == (getCursor()?.let { CursorValueReader.readString(this, currentSelectionColumn, it) })) {
            if (holder!!.selectionTick != null) {
                holder!!.selectionTick!!.visibility = View.VISIBLE
            }
        } else {
            if (holder!!.selectionTick != null) {
                holder!!.selectionTick!!.visibility = View.GONE
            }
        }
    }

    /**
     * CursorAdapter's filter calls this off the main thread with the typed constraint. A
     * FilterQueryProvider set on the adapter takes precedence. Otherwise QueryBuilder returns the
     * selection clause and its arguments as a Pair, and the query asks for all columns in the
     * provider's default sort order.
     */
    override fun runQueryOnBackgroundThread(constraint: CharSequence): Cursor? {
        val queryObject = this.filterQueryProvider
        if (queryObject != null) {
            return queryObject.runQuery(constraint)
        } else {
            val query = interfaceContext.buildQuery(mode, constraint, searchQueryColumns, searchQueryColumnCount)
            return context.contentResolver.query(uri, null, query.first, query.second, null)
        }
    }

    /**
     * The caller implements this to turn the mode, the typed constraint and the configured search
     * columns and count into a selection string (first) and selection arguments (second). Either
     * part may be null.
     */
    interface QueryBuilder {
        fun buildQuery(mode: Int, constraint: CharSequence, columns: String?, columnCount: Int): Pair<String?, Array<String?>?>
    }

    /**
     * Holds the child views of one inflated row. Only the group matching the adapter's mode is
     * filled, so the lateinit fields of the other groups stay unset.
     */
    inner class ViewHolder {
        lateinit var pr_number: TextView
        lateinit var pr_amount: TextView
        lateinit var pr_item_name: TextView
        lateinit var pr_account_name: TextView
        lateinit var pr_notes_label: TextView
        lateinit var pr_description: TextView

        var title: TextView? = null

        var subText: TextView? = null

        var selectionTick: AppCompatImageView? = null
        lateinit var categorylist_item: TextView
        lateinit var categoryListItemLayout: LinearLayout
        lateinit var folderImageView: ImageView

        lateinit var report_name: TextView
        lateinit var single_report: ConstraintLayout
        lateinit var report_number: TextView
        lateinit var report_duration: TextView
        lateinit var report_amount: TextView

    }
}
