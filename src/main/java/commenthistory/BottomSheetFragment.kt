package commenthistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.AdvanceClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.expense.R
import com.zoho.finance.model.comments.CommentDetails

/**
 * The comment history of a record as a bottom sheet: the "comment_list" argument in a list, and a
 * close button.
 */
class BottomSheetFragment : BottomSheetDialogFragment() {

    private var comments: ArrayList<CommentDetails>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        comments = arguments?.getSerializable("comment_list") as? ArrayList<CommentDetails>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.comment_history_sheet, container, false)
        val recyclerView = layout.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // An empty or missing list leaves the list without an adapter, as in CommentHistoryFragment.
        if ((comments?.size ?: 0) > 0) {
            recyclerView.adapter = CommentHistoryAdapter(comments)
        }
        layout.findViewById<ImageView>(R.id.close_button).setOnClickListener(AdvanceClickListener(9, this))
        return layout
    }
}
