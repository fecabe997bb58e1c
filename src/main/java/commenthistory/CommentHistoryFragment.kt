/*
 * Shows the comment history entries passed in the arguments under comment_list. onCreate reads the
 * list, and onCreateView attaches a CommentHistoryAdapter only when the list holds at least one
 * entry. A missing or empty list leaves the RecyclerView without an adapter, so nothing is drawn.
 */
package commenthistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.expense.R
import com.zoho.finance.model.comments.CommentDetails

class CommentHistoryFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView

    private var comments: ArrayList<CommentDetails>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The as? cast yields null when the value is missing or not a list.
            comments = it.getSerializable("comment_list") as? ArrayList<CommentDetails>?
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = inflater.inflate(
            R.layout.zf_core_history_fragment,
            container, false
        )

        recyclerView = layout.findViewById(R.id.recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        comments?.let {
            if (it.size > 0)
                recyclerView.adapter = CommentHistoryAdapter(it)
        }
        return layout
    }

}
