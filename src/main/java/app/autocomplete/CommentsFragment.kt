/*
 * Shows a list of comments, lets the user add, retry and delete them, and turns text typed after
 * '@' in the input into a mention query. Arguments read in onCreate fill comments and the feature
 * flags. onActivityCreated then applies saved state, sets the layout manager, posts the
 * add-comment layout and builds the adapter, so binding must already be set by onCreateView. The
 * adapter callbacks and the delete dialog listeners call back into this fragment, which edits
 * comments by index and reports each change to the host through commentsFragment. mentionWatcher,
 * once attached to an input, tints the send button and keeps the mention query in step with the
 * cursor.
 */
package app.autocomplete

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import app.lookup.AutocompleteAdapter
import app.lookup.CommentListAdapter
import app.mention.RichCommentEditor
import app.ui.binding.ListScreenBinding
import app.ui.binding.ToolbarButtonsBinding
import app.ui3.AppUtils
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.util.CustomTagSpan
import com.zoho.finance.views.ZFAutocompleteTextview
import listeners.ViewProvider4

import com.google.android.material.textfield.TextInputLayout

import java.util.ArrayList
import java.util.Collections

class CommentsFragment : Fragment() {
    /**
     * Evaluated once, on the first call to getAddCommentBinding, which casts the result to
     * ToolbarButtonsBinding.
     */
    private val bindingLazy = lazy(ViewProvider4(1, this))

    /**
     * Host callback target for add, update and retry events. It is lateinit, so any of those paths
     * throws if it runs before the host assigns it.
     */
    lateinit var commentsFragment: CommentsListener

    interface CommentsListener {
        fun onCommentUpdated(commentId: String, comment: String)
        fun onCommentDeleted(commentId: String)
        fun onCommentRetry(commentId: String)
        fun onCommentAdded(comment: String, commentId: String)
    }
    /**
     * Index of the '@' that starts the mention query currently being typed. Set only in
     * onTextChanged when a query is live.
     */
    var mentionStart: Int = 0
    /**
     * Text length captured in beforeTextChanged. onTextChanged compares it with the new length to
     * detect a deletion.
     */
    private var previousLength: Int = 0
    private var spaceBefore: Boolean = false
    /**
     * Id for the next locally added comment, used until the server reply replaces it. It is saved
     * in onSaveInstanceState so ids keep counting up after the fragment is recreated.
     */
    private var tempCommentId = 0
    private var disableSwipe: Boolean = false
    private var canShowDelete: Boolean = false
    private var swipeTouchHelper: ItemTouchHelper? = null
    private var setMarker: Boolean = false
    var stackFromStart: Boolean = false
    var tags: ArrayList<String>? = null
    var richCommentEditor: RichCommentEditor? = null
    var mentionQuery: String = ""

    var comments: ArrayList<CommentDetails> = ArrayList()
    var isReverseComments: Boolean = true
    @JvmField
    var adapter: CommentListAdapter? = null
    @JvmField
    var binding: ListScreenBinding? = null
    var hostActivity: AppCompatActivity? = null
    var prefs: SharedPreferences? = null

    /**
     * Starts as a colour resource id that acts as a marker. The first non-blank input replaces it
     * with the resolved colorPrimary value, so the theme lookup happens only once.
     */
    var highlightColor = R.color.zf_blue_gray_1
    private var showAddOption = true
    private var markerColor = R.color.zf_light_green_1
    @JvmField
    var commentInput: ZFAutocompleteTextview? = null
    var mentionAdapter: AutocompleteAdapter? = null
    @JvmField
    var tagFeature: Boolean = false
    var url: String? = null
    var inputLayout: TextInputLayout? = null
    val mentionWatcher = object : TextWatcher {
        override fun afterTextChanged(charSequence: Editable) {
            // Trimming means input made only of spaces still counts as empty and keeps the send
            // button grey.
            if (charSequence.length > 0 && !TextUtils.isEmpty(commentInput?.text.toString().trim())) {
                if (highlightColor == R.color.zf_blue_gray_1) {
                    val typedValue = TypedValue()
                    hostActivity?.theme?.resolveAttribute(R.attr.colorPrimary, typedValue, true)
                    highlightColor = typedValue.data
                }
                val colorFilter = highlightColor
                getAddCommentBinding()?.sendComment?.background?.setColorFilter(colorFilter, PorterDuff.Mode.SRC)

            } else {
                // context!! throws if this runs while the fragment is detached.
                getAddCommentBinding()?.sendComment?.background?.setColorFilter(
                    ContextCompat.getColor(context!!, R.color.zf_blue_gray_1),
                    PorterDuff.Mode.SRC
                )
            }
        }

        // Captures the state before an edit, but only when tagging is on.
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            if (tagFeature) {
                previousLength = charSequence.length
                // spaceBefore is refreshed only when the cursor is past index 1; otherwise the
                // value from an earlier edit is kept. For example, with "hi @Ann" and the cursor
                // at 7, the character at 6 is 'n', so spaceBefore becomes false.
                if ((commentInput?.selectionStart ?: 0) > 1) {
                    spaceBefore = charSequence.get((commentInput?.selectionStart ?: 1) - 1) == ' '
                }
            }
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (tagFeature) {
                var removedtag = false
                // Deleting a character inside a tag removes the whole tag
                if (previousLength > charSequence.length && !spaceBefore) {
                    // While a tag is being removed, the mention query is cleared so no suggestion
                    // list is driven by the half-deleted tag.
                    commentInput?.isTextChanged = false
                    mentionAdapter?.pendingQuery = null
                    val selStart = commentInput?.selectionStart ?: 0
                    // After a deletion, the cursor already sits at the new end. The span check
                    // covers only the one character just before it, and it is skipped when the
                    // cursor is at 0.
                    val spans = if ((commentInput?.selectionStart
                            ?: 0) > 0
                    ) commentInput?.text?.getSpans(
                        selStart - 1,
                        selStart,
                        CustomTagSpan::class.java
                    ) else null
                    if ((spans?.size ?: 0) > 0) {
                        removedtag = true
                        val currentInput =
                            commentInput?.text?.subSequence(0, commentInput?.selectionStart ?: 0)
                        // The last '@' before the cursor marks where the tag starts. For example,
                        // deleting the final 'n' from "Hi @Ann" leaves "Hi @An" with the cursor at
                        // 6 and '@' at 3, so the range 3..6 is cut and "Hi " remains.
                        val index = currentInput.toString().lastIndexOf("@")
                        if (index > -1 && (spans?.size ?: 0) > 0) {
                            val spans =
                                commentInput?.text?.getSpans(
                                    index,
                                    commentInput?.selectionStart ?: 0,
                                    CustomTagSpan::class.java
                                )
                            if ((spans?.size ?: 0) > 0) {
                                for (span in spans!!) {
                                    commentInput?.text?.removeSpan(span)
                                    // Replacing text inside onTextChanged edits the same Editable,
                                    // so the watcher callbacks run again for this nested change.
                                    commentInput?.text?.replace(
                                        index,
                                        selStart,
                                        ""
                                    )
                                }
                            }
                        }
                    }
                }
                // The text after the last '@' up to the cursor is the mention query
                if (!removedtag) {
                    // start + count is the end of the text just inserted, so the query reaches
                    // only up to the cursor of the current edit.
                    val textToSelectionStart =
                        charSequence.subSequence(0, start + count).toString()
                    val index = textToSelectionStart.lastIndexOf("@")
                    if (index >= 0) {
                        val query =
                            textToSelectionStart.substring(index, textToSelectionStart.length)
                        // Any space after the '@' ends the mention. "@jo" splits into one word and
                        // gives the group "jo". "@jo " splits into "@jo" and "", so the group is
                        // null. A lone "@" gives an empty group.
                        val words = query.split(*arrayOf(" ")).toTypedArray()
                        val group = if (words.size <= 1) query.substring(1) else null
                        if (group != null) {
                            mentionStart = index
                            mentionQuery = query
                            // The adapter receives the query without its leading '@'.
                            // isTextChanged is set to true only on this path.
                            mentionAdapter?.pendingQuery = group
                            commentInput?.isTextChanged = true
                        } else {
                            commentInput?.isTextChanged = false
                            mentionAdapter?.pendingQuery = null
                            // Failures from closing the dropdown are reported as non-fatal (when
                            // Zennonix is enabled) instead of being thrown out of the text watcher.
                            try {
                                commentInput?.dismissDropDown()
                            } catch (e: Exception) {
                                if (BaseAppDelegate.getInstance()?.isZennonixEnabled == true) {
                                    ZennonixNonFatals.a(e, null);
                                }
                            }
                        }
                    } else {
                        // With no '@' before the cursor, any mention state is cleared and the
                        // dropdown is closed, using the same error handling as above.
                        commentInput?.isTextChanged = false
                        mentionAdapter?.pendingQuery = null
                        try {
                            commentInput?.dismissDropDown()
                        } catch (e: Exception) {
                            if (BaseAppDelegate.getInstance()?.isZennonixEnabled == true) {
                                ZennonixNonFatals.a(e, null);
                            }
                        }
                    }
                }
            }
        }
    }

    /** The comment input grew or shrank: the last comment stays in view above it. */
    fun onInputHeightChanged(inputHeight: Int) = scrollToPosition(inputHeight)

    /**
     * The argument is used as a pixel offset, not an item index. The last comment is always the
     * target. Layout managers other than LinearLayoutManager are ignored.
     */
    fun scrollToPosition(position: Int) {
        val layoutManager = if (binding?.recyclerView != null) binding?.recyclerView?.getLayoutManager() else null
        when (layoutManager) {
            is LinearLayoutManager -> {
                layoutManager.scrollToPositionWithOffset(comments.size - 1, position)
            }
        }
    }

    /**
     * Builds a new adapter on every call, and only when comments is non-empty. Until then adapter
     * stays null, and the adapter calls elsewhere do nothing.
     */
    private fun setupAdapter() {
        if (comments.size > 0) {
            adapter = CommentListAdapter(comments, disableSwipe, canShowDelete, setMarker, markerColor, tags, object : CommentActionListener {
                // Replies and type callbacks are ignored here. Only retry, update and delete do
                // work.
                override fun openReplies(commentId: String, commentRepliesCount: Int, entityType: String) {
                    return
                }

                override fun retry(commentId: String) {
                    retryAction(commentId)
                }

                override fun type(entity: String, anchor: String, startingPosition: Int) {
                    return
                }

                override fun update(commentId: String, commentString: String) {
                    commentsFragment.onCommentUpdated(commentId, commentString)
                }
                override fun delete(commentId: String) {
                    deleteAction(commentId)
                }
            })
            // The swipe helper is created once and then attached to whatever recyclerView the
            // binding holds.
            if (binding?.recyclerView != null) {
                binding?.recyclerView?.setAdapter(adapter)
            }
            // Swipe-to-delete is attached only when swiping is allowed and delete may be shown.
            // One ItemTouchHelper is created and reused across calls.
            if (!disableSwipe && canShowDelete) {
                if (swipeTouchHelper == null) {
                    val swipeHandler = CommentSwipeCallback(this)
                    swipeTouchHelper = ItemTouchHelper(swipeHandler)
                }
                swipeTouchHelper?.attachToRecyclerView(binding?.recyclerView)
            }
        }
    }

    /**
     * Marks the row for retry in the adapter first, then asks the host to resend.
     */
    val retryAction: (String) -> Unit = { item ->
        adapter?.retryAdding(item)
        commentsFragment.onCommentRetry(item)
    }

    /**
     * Deleting only opens the confirmation dialog. The row changes only when the user confirms.
     */
    private val deleteAction: (String) -> Unit = { item ->
        showDeleteDialog(item)
    }

    /**
     * Switches between the list and the empty view. The empty view is looked up in the host
     * activity, not in binding. When comments are reversed, the list scrolls to the last comment
     * with no offset.
     */
    private fun updateEmptyView() {
        if (comments.size > 0) {
            if (binding?.recyclerView != null) {
                binding?.recyclerView?.setVisibility(View.VISIBLE)
            }
            hostActivity?.findViewById<LinearLayout>(R.id.empty_list_view)?.visibility = View.GONE
            if (isReverseComments) {
                scrollToPosition(0)
            }
        }else{
            if (binding?.recyclerView != null) {
                binding?.recyclerView?.setVisibility(View.GONE)
            }
            hostActivity?.findViewById<LinearLayout>(R.id.empty_list_view)?.visibility = View.VISIBLE
            hostActivity?.findViewById<TextView>(R.id.emptytext)?.setText(getString(R.string.finance_android_common_list_empty_msg))
        }
    }

    /**
     * The dialog cannot be cancelled, so one of its two buttons always decides. Cancel only
     * redraws the row.
     */
    fun showDeleteDialog(commentId: String) {
        val builder = AlertDialog.Builder(requireContext())
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.setMessage(getString(R.string.finance_android_delete_comment_warning))
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.zohofinance_android_common_confirm), DeleteCommentListener(this, commentId))
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.zohoinvoice_android_common_cancel), NotifyItemChangedListener(this, commentId))
        dialog.show()
    }

    /**
     * commentId must be in comments. indexOfComment returns -1 otherwise, and ArrayList.set then
     * throws. The replacement is shown with retry and loading both off.
     */
    fun replaceComment(newComment: CommentDetails, commentId: String?) {
        val index = indexOfComment(commentId)
        newComment.setShowRetryOption(false)
        newComment.setLoadingWhileDeleteingComments(false)
        comments.set(index, newComment)
        adapter?.notifyItemChanged(index)
        updateEmptyView()
    }
    /**
     * The row is removed from the adapter's list only when an adapter exists. The empty view is
     * refreshed either way.
     */
    fun removeComment(commentId: String?) {
        if (adapter != null) {
            val index = indexOfComment(commentId)
            adapter?.comments?.removeAt(index)
            adapter?.notifyItemRemoved(index)
        }
        updateEmptyView()
    }

    /**
     * On confirm, the entry is replaced by a copy from findCommentDetails with the loading flag
     * on, so the row shows progress until removeComment or updateCommentStatus changes it.
     */
    class DeleteCommentListener (val commentsFragment: CommentsFragment, val commentId: String) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            commentsFragment.commentsFragment.onCommentRetry(commentId)
            val commentDetails = commentsFragment.findCommentDetails(commentId)
            commentDetails.setLoadingWhileDeleteingComments(true)
            val position =  commentsFragment.indexOfComment(commentDetails.getComment_id())
            commentsFragment.comments.set(position,commentDetails)
            commentsFragment.adapter?.notifyItemChanged(position);
            commentsFragment.updateEmptyView()
        }
    }

    /**
     * Redraws the row at commentId's index when the user cancels the delete.
     */
    class NotifyItemChangedListener (val commentsFragment: CommentsFragment, val commentId: String) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            commentsFragment.adapter?.notifyItemChanged(commentsFragment.indexOfComment(commentId));
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A toolbar is shown and used as the action bar only when the caller asks for it.
        if ((arguments?.getBoolean("is_toolbar_needed") ?: false) as Boolean) {
            binding?.toolbar?.setVisibility(View.VISIBLE)
            hostActivity?.setSupportActionBar(binding?.toolbar)
            val supportActionBar = hostActivity?.getSupportActionBar()
            supportActionBar?.setDisplayHomeAsUpEnabled(true);
            supportActionBar?.setTitle(resources.getString(R.string.comments));
        }
        activity?.getWindow()?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // The "zuid" read from these prefs in addComment builds the photo URL for new comments.
        prefs = context?.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // Saved state overrides the values read from arguments in onCreate.
        if (savedInstanceState != null) {
            isReverseComments = savedInstanceState.getBoolean("isReverseComments");
            stackFromStart = savedInstanceState.getBoolean("should_stack_recycler_view_from_start")
            tempCommentId = savedInstanceState.getInt("tempCommentID")
        }
        val layoutManager = LinearLayoutManager(context)
        // By default stackFromStart is false, so the list fills from the bottom, next to the
        // input.
        layoutManager.stackFromEnd = !stackFromStart
        if (binding?.recyclerView != null) {
            binding?.recyclerView?.setLayoutManager(layoutManager)
        }
        if(showAddOption) {
            if(binding?.rootLayout != null) {
                // post runs the add-comment setup later on the UI thread, after this method has
                // returned.
                binding?.rootLayout?.post(AddCommentLayoutRunnable(1, this))
            }
        }
        updateEmptyView()
        setupAdapter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // hostActivity stays null if the host is not an AppCompatActivity. Toolbar, empty view and
        // keyboard calls then do nothing.
        if (context is AppCompatActivity) {
            hostActivity = context
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // The cast throws if the child fragment's activity is null or is not an AppCompatActivity.
        hostActivity = childFragment.getActivity() as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true);
        if (arguments != null) {
            // Comments are reversed by default, so with the default settings the last element
            // shown is the first one passed in.
            isReverseComments = arguments?.getBoolean("should_reverse_comments", true) as Boolean
            var commentsArray: ArrayList<CommentDetails>? = null
            commentsArray= arguments?.getSerializable("comments") as? ArrayList<CommentDetails>;
            comments = ArrayList()
            comments.addAll(commentsArray ?: ArrayList<CommentDetails>())
            if (isReverseComments) {
                Collections.reverse(comments);
            }
            disableSwipe = arguments?.getBoolean("disableSwipe", false) as Boolean
            canShowDelete = arguments?.getBoolean("canShowDeleteOption", false) as Boolean
            setMarker = arguments?.getBoolean("setMarker", false) as Boolean
            // Uses the argument key exactly as callers send it.
            showAddOption = arguments?.getBoolean("con_show_add_comment_option", true) ?: true
            markerColor = arguments?.getInt("marker_color", R.color.zf_light_green_1) ?: R.color.zf_light_green_1
            stackFromStart = arguments?.getBoolean("should_stack_recycler_view_from_start", false) ?: false
            url = arguments?.getString("url")
            tagFeature = arguments?.getBoolean("tagFeature", false) ?: false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewRoot = inflater.inflate(R.layout.zf_comments_list, container, false)
        // The binding wraps the inflated root and is what onActivityCreated and later calls use.
        binding = ListScreenBinding.bind(viewRoot)
        return viewRoot
    }

    /**
     * Saves exactly the three values that onActivityCreated restores.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isReverseComments", isReverseComments);
        outState.putBoolean("should_stack_recycler_view_from_start", stackFromStart)
        outState.putInt("tempCommentID", tempCommentId)
    }
    /**
     * Returns a fresh CommentDetails for the first comment whose id matches. The text comes from
     * comments, or from description when comments is empty. Transaction type and entity id are
     * copied too. If nothing matches, the result is empty.
     */
    fun cloneForTransaction(commentId: String?): CommentDetails {
        val details = CommentDetails()
        for (next in comments) {
            if (next.getComment_id() == commentId) {
                details.setComment_id(next.getComment_id())
                if (!TextUtils.isEmpty(next.getComments()))
                    details.setComments(next.getComments())
                else if (!TextUtils.isEmpty(next.getDescription()))
                    details.setComments(next.getDescription())
                details.setTransaction_type(next.getTransaction_type())
                details.setEntity_id(next.getEntity_id())
                break
            }
        }
        return details
    }

    /**
     * Linear scan that returns the first matching index, or -1. A null id matches comments whose
     * id is null.
     */
    fun indexOfComment(commentId: String?): Int {
        for (indexedValue in comments.withIndex()) {
            if (indexedValue.value.getComment_id() == commentId) {
                return indexedValue.index
            }
        }
        return -1
    }
    fun getAddCommentBinding(): ToolbarButtonsBinding? {
        return bindingLazy.value as ToolbarButtonsBinding?
    }

    /**
     * Like cloneForTransaction, but copies the display fields (author, date, photo, operation
     * type) instead of transaction type and entity id.
     */
    fun findCommentDetails(commentId: String?): CommentDetails {
        val details = CommentDetails()
        for (next in comments) {
            if (next.getComment_id() == commentId) {
                details.setComment_id(next.getComment_id())
                if (!TextUtils.isEmpty(next.getComments()))
                    details.setComments(next.getComments())
                else if (!TextUtils.isEmpty(next.getDescription()))
                    details.setComments(next.getDescription())
                details.setCommented_by(next.getCommented_by())
                details.setDate_formatted(next.getDate_formatted())
                details.setPhoto_url(next.getPhoto_url())
                details.setOperation_type(next.getOperation_type())
                break
            }
        }
        return details
    }
    /**
     * Null or empty comments are ignored. The host is sent displayText when it is non-empty, but
     * the stored row keeps the raw comment.
     */
    fun addComment(comment: String?, displayText: String?) {
        if (!TextUtils.isEmpty(comment)) {
            if (!TextUtils.isEmpty(displayText)) {
                commentsFragment.onCommentAdded(displayText.toString(), tempCommentId.toString())
            } else {
                commentsFragment.onCommentAdded(comment.toString(), tempCommentId.toString())
            }
            val details = CommentDetails()
            details.setComments(comment)
            details.setComment_id(tempCommentId.toString())
            val zuid = prefs?.getString("zuid", "")
            details.setPhoto_url(AppUtils.buildContactsThumbUrl(context, zuid))
            comments.add(details)
            // setupAdapter runs after the add, so the very first comment also gets an adapter. It
            // also replaces any adapter that already existed.
            adapter?.notifyDataSetChanged()
            updateEmptyView()
            // The id is taken before the increment, so each local comment gets a distinct id.
            tempCommentId++
            setupAdapter()
            binding?.recyclerView?.getLayoutManager()?.scrollToPosition(comments.size - 1)
            // Clearing the input also runs mentionWatcher, which turns the send button grey.
            commentInput?.setText("")
            if (hostActivity?.getCurrentFocus() != null) {
                // The keyboard is hidden only when some view has focus. The !! throws if the input
                // method service is missing.
                val imm = (hostActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)!!
                imm.hideSoftInputFromWindow(hostActivity?.getCurrentFocus()?.getWindowToken(), 0)
            }
        }
    }
    /**
     * When isFailureCallBack is true, the row is rebuilt with the loading flag off and a failure
     * toast is shown. Otherwise it is rebuilt with the retry option shown. Either way commentId
     * must be present, or set(-1) throws.
     */
    fun updateCommentStatus(commentId: String?, isFailureCallBack: Boolean) {
        val commentDetail = if (isFailureCallBack) {
            val details = findCommentDetails(commentId)
            details.setLoadingWhileDeleteingComments(false)
            Toast.makeText(context, getString(R.string.zohofinance_android_common_comment_failed), Toast.LENGTH_SHORT).show()
            details
        }else{
            val details = cloneForTransaction(commentId)
            details.setShowRetryOption(true)
            details
        }
        comments.set(indexOfComment(commentId), commentDetail)
        adapter?.notifyDataSetChanged()
    }

    companion object {
        /** Asks to delete the comment (the row's delete icon). */
        @JvmStatic
        fun deleteComment(fragment: CommentsFragment, commentId: String) = fragment.showDeleteDialog(commentId)
    }
}

