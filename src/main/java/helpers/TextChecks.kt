package helpers

import android.text.TextUtils
import android.widget.TextView

/** True when the view shows no text, or only blanks. */
fun TextView.isTextEmpty(): Boolean = TextUtils.isEmpty(text?.toString()?.trim())
