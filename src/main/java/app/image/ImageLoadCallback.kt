package app.image

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.ExpenseUtil
import com.squareup.picasso.Callback
import com.zoho.expense.R

/**
 * Result of loading a receipt thumbnail from the server: once it loads and the expense has more
 * receipts, the thumbnail is darkened and the count of the others shown over it; when it fails
 * while online, the error icon shows. Written from its callers (the duplicate expenses list).
 */
class ImageLoadCallback(
    private val hasMoreReceipts: Boolean,
    private val receiptView: ImageView,
    private val countView: TextView,
    private val errorView: ImageView,
) : Callback {

    override fun onSuccess() {
        if (hasMoreReceipts) {
            receiptView.setColorFilter(ContextCompat.getColor(receiptView.context, R.color.color_black_shade_1))
            countView.visibility = View.VISIBLE
        }
    }

    override fun onError(e: Exception) {
        if (ExpenseUtil.isNetworkConnected(receiptView.context)) {
            errorView.visibility = View.VISIBLE
        }
    }
}
