package autocomplete

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.expense.R
import listeners.ExpenseRecord

/**
 * A report's expense list: one row per expense (receipts and scanned entries included), then the
 * report's totals from [attributes] ("totalAmount", "reimbursement_amount", "non_reimburse_amount",
 * "advancepayments", "refund"). A row opens the expense; its attachment icon the expense's
 * attachments.
 */
class ExpenseListAdapter(
    private val context: Context,
    private val attributes: HashMap<String, Any?>,
    private val expenses: ArrayList<ExpenseRecord>,
    @JvmField val listener: ExpenseClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ExpenseClickListener {
        fun onExpenseSelected(expense: ExpenseRecord?)

        fun onActionSelected(entityId: String?, filePath: java.util.ArrayList<*>?)

        fun onItemsChanged(entityId: String?, filePath: java.util.ArrayList<*>?) = onActionSelected(entityId, filePath)
    }

    class ExpenseHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.expense_title)
        val subtitle: TextView = view.findViewById(R.id.expense_subtitle)
        val amount: TextView = view.findViewById(R.id.expense_amount)
        val status: TextView = view.findViewById(R.id.expense_status)
        val attachment: ImageView = view.findViewById(R.id.expense_attachment)
    }

    class TotalsHolder(val layout: LinearLayout) : RecyclerView.ViewHolder(layout)

    override fun getItemCount(): Int = expenses.size + 1

    override fun getItemViewType(position: Int): Int = if (position < expenses.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return ExpenseHolder(LayoutInflater.from(context).inflate(R.layout.report_expense_item, parent, false))
        }
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return TotalsHolder(layout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ExpenseHolder) {
            val expense = expenses[position]
            holder.title.text = if (TextUtils.isEmpty(expense.merchantName)) expense.category else expense.merchantName
            holder.subtitle.text = listOfNotNull(expense.category, expense.dateFormatted).joinToString(" · ")
            holder.amount.text = if (TextUtils.isEmpty(expense.amountFormatted)) expense.totalFormatted else expense.amountFormatted
            holder.status.text = expense.statusFormatted ?: expense.status
            holder.itemView.setOnClickListener { listener.onExpenseSelected(expense) }
            val attachments = expense.attachments
            holder.attachment.visibility = if ((attachments?.size ?: 0) > 0) View.VISIBLE else View.GONE
            holder.attachment.setOnClickListener { listener.onActionSelected(expense.expenseId, attachments) }
        } else if (holder is TotalsHolder) {
            holder.layout.removeAllViews()
            addTotal(holder.layout, R.string.rl_total, attributes["totalAmount"])
            addTotal(holder.layout, R.string.rl_non_reimbursable, attributes["non_reimburse_amount"])
            addTotal(holder.layout, R.string.rl_advances, attributes["advancepayments"])
            addTotal(holder.layout, R.string.ze_refund, attributes["refund"])
            addTotal(holder.layout, R.string.rl_reimbursable, attributes["reimbursement_amount"])
        }
    }

    /** One "label  amount" line; a missing amount leaves the line out. */
    private fun addTotal(layout: LinearLayout, label: Int, value: Any?) {
        if (value == null || TextUtils.isEmpty(value.toString())) return
        val line = TextView(context)
        line.setPadding(24, 8, 24, 8)
        line.text = context.getString(label) + "  " + value
        layout.addView(line)
    }
}
