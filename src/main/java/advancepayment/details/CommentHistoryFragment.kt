/*
 * Shows a list of comments passed in the fragment arguments. onCreate reads the list, and
 * onCreateView sets up a linear RecyclerView, attaching CommentHistoryAdapter only when the list
 * has entries.
 */
package advancepayment.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import commenthistory.CommentHistoryAdapter
import com.zoho.expense.R
import com.zoho.finance.model.comments.CommentDetails

class CommentHistoryFragment : Fragment() {

    private var recyclerView: RecyclerView? = null
    private var comments: ArrayList<CommentDetails>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The safe cast yields null if the argument is missing or of another type, so no
            // adapter is set.
            comments =
                arguments?.getSerializable(commentslist) as? ArrayList<CommentDetails>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.history_fragment, container, false)
        recyclerView = view?.findViewById<View>(R.id.recyclerView) as RecyclerView
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        recyclerView?.setHasFixedSize(true)
        // With a null or empty list, no adapter is attached and the list stays blank.
        if (comments != null && comments!!.size > 0) {
            recyclerView?.adapter =
                CommentHistoryAdapter(comments)
        }
        return view
    }

    companion object {
        private const val commentslist = "commentsList"
    }
}
