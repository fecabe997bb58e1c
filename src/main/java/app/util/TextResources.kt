package app.util

import android.widget.TextView

/** Shows the string resource [resId] in [view]. Written from its caller, the expense details' menu options. */
fun setTextResource(resId: Int, view: TextView) {
    view.setText(resId)
}
