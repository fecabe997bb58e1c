package validation

import android.text.TextUtils
import android.widget.TextView

/** The form's check that an input holds no text (blanks count as none). */
object EmptyTextChecker {
    @JvmStatic
    fun isEmpty(view: TextView?): Boolean = view == null || TextUtils.isEmpty(view.text?.toString()?.trim())

    @JvmStatic
    fun hasNoText(view: TextView?): Boolean = isEmpty(view)

    /** The view shows no text at all (blanks count as text). */
    @JvmStatic
    fun isTextEmpty(view: TextView): Boolean = TextUtils.isEmpty(view.text.toString())
}
