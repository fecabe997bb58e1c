package activities.report

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.zoho.expense.R

// The report details' toolbar buttons (more, filter, title) and its action area, looked up in
// the toolbar that holds them.

val Toolbar.moreIcon: ImageView
    get() = findViewById(R.id.more_icon)

val Toolbar.moreButton: View
    get() = findViewById(R.id.more_button)

val Toolbar.titleView: View
    get() = findViewById(R.id.title_view)

val Toolbar.filterButton: View
    get() = findViewById(R.id.filter_button)

val Toolbar.actionLayout: View
    get() = findViewById(R.id.action_layout)
