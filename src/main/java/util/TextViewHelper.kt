package util

import android.content.Context
import android.widget.TextView

/**
 * Sets a string resource on a text view (the report details menu options). Written from its callers.
 */
object TextViewHelper {
    @JvmStatic
    fun setText(context: Context, resId: Int, textView: TextView) {
        textView.text = context.getString(resId)
    }
}
