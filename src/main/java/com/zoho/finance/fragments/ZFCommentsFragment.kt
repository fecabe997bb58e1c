/*
 * Shows a list of comment records in a RecyclerView and lets the user add, retry, open the related
 * entity of, and delete comments, while the server work is handed to a CommentsFragment receiver
 * registered through setInterfaceReceiver. A new comment is appended locally at once under a
 * counter-based local id. The host then reports back through onCommentAdded, onCommentDeleted or
 * onCommentFailure, which find the item by that id and replace or remove it. The comments list is
 * shared with each adapter built here. Settings come from the arguments in onCreate and from
 * setter calls that must run before onActivityCreated builds the views, and onSaveInstanceState
 * preserves the state across recreation.
 */
package com.zoho.finance.fragments

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.RequestCreator

import com.zoho.finance.R
import com.zoho.finance.adapter.ZFCommentsAdapter
import com.zoho.finance.constants.ZFStringConstants
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.util.FinanceUtil
import com.zoho.finance.viewholder.ZFCommentsViewHolder
import com.zoho.finance.views.RoundedTransformation

class ZFCommentsFragment : Fragment() {
    /**
     * Read once, when onActivityCreated sets up the layout manager; only
     * recyclerViewStackFromStart() sets it, and it is restored from saved state.
     */
    private var recyclerViewStackFromStart: Boolean = false
    /**
     * Both flags come from the arguments and are passed to every adapter; the swipe helper is
     * attached only when disableSwipe is false and canShowDeleteOption is true.
     */
    private var disableSwipe: Boolean = false
    private var canShowDeleteOption: Boolean = false
    /**
     * Counter for local ids of pending comments: the first added comment gets "0", the next "1".
     * It is saved and restored, so ids keep counting after recreation.
     */
    private var tempCommentID: Int = 0
    /**
     * When true, the next updateDisplay on a non-empty list reverses comments in place and clears
     * the flag, so [A, B, C] becomes [C, B, A] exactly once.
     */
    var isReverseComments = true
    /**
     * Set only after a successful add or delete; isCommentsAltered reports it.
     */
    var isCommentsModified = false
    private var setMarker: Boolean = false
    var comments = ArrayList<CommentDetails>()

    /**
     * Starts as the zf_blue_gray_1 resource id, which acts as a sentinel; the first non-blank text
     * replaces it with the theme's resolved colorPrimary, unless addCommentButtonColor() has
     * already stored a color.
     */
    private var addCommentButtonColor = R.color.zf_blue_gray_1
    private var canShowAddNewCommentLayout = true
    /**
     * False when onCreateView returns the cached view, so onActivityCreated skips setting
     * everything up again.
     */
    var mIsNewInflatedView = true
    /**
     * Kept across view destruction so onCreateView can return the same view again; onDestroyView
     * detaches it from its parent for that reason.
     */
    private var mView: View? = null

    private var mAdapter: ZFCommentsAdapter? = null
    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var mActivity: AppCompatActivity? = null
    /**
     * The helper currently attached; it is detached before a new one replaces it, so only one
     * helper acts on the list.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null

    /**
     * Must be set through setInterfaceReceiver before any add, retry, delete or detail action,
     * because reading an unset lateinit property throws.
     */
    private lateinit var commentsFragment: CommentsFragment

    private val commentTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}

        // Recolors the send button on each edit: for "  " the trimmed text is empty, so the button
        // stays gray; for "hi" it takes the stored highlight color.
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                val comment: String = requireView().findViewById<EditText>(R.id.comment_text).text.toString()
                if (comment.trim().isNotEmpty()) {
                    // The theme attribute is resolved only while the sentinel is still stored;
                    // after that the cached color is reused.
                    if (addCommentButtonColor == R.color.zf_blue_gray_1) {
                        val typedValue = TypedValue()
                        val theme = mActivity?.theme
                        theme?.resolveAttribute(R.attr.colorPrimary, typedValue, true)
                        addCommentButtonColor = typedValue.data
                    }
                    requireView().findViewById<AppCompatImageButton>(R.id.send_comment).background.setColorFilter(addCommentButtonColor, PorterDuff.Mode.SRC)
                } else {
                    requireView().findViewById<AppCompatImageButton>(R.id.send_comment).background.setColorFilter(ContextCompat.getColor(context!!, R.color.zf_blue_gray_1), PorterDuff.Mode.SRC)
                }
            } else {
                requireView().findViewById<AppCompatImageButton>(R.id.send_comment).background.setColorFilter(ContextCompat.getColor(context!!, R.color.zf_blue_gray_1), PorterDuff.Mode.SRC)
            }
        }
    }

    /**
     * Sends the trimmed text, shows it at once as a local placeholder, then clears the input and
     * hides the keyboard. Text that is blank after trimming does nothing.
     */
    private var onAddNewCommentClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            val newCommentText = requireView().findViewById<EditText>(R.id.comment_text).text.toString()
            val trimmedText = newCommentText.trim()

            if (!TextUtils.isEmpty(trimmedText)) {
                // The local id marks the pending comment until onCommentAdded or onCommentFailure reports back
                commentsFragment.addComment(trimmedText, tempCommentID.toString())

                // The placeholder carries the same local id that was passed to addComment, so the
                // later callbacks can find it with getCommentPosition.
                val commentDetails = CommentDetails()
                commentDetails.comments = trimmedText
                commentDetails.comment_id = tempCommentID.toString()
                // The current user's photo is built from the zuid stored in the ServicePrefs
                // preferences, so the pending comment shows the sender's picture.
                val zuid = context?.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)?.getString("zuid", "")
                commentDetails.photo_url = FinanceUtil.constructPhotoUrl(zuid, context)
                comments.add(commentDetails)
                mAdapter?.notifyDataSetChanged()
                updateDisplay()
                // Incremented only after both the receiver and the placeholder have used the
                // current value, so the two share one id.
                tempCommentID++

                setAdapterForRecyclerView()

                val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
                // The list has at least one item here, so the index is never negative.
                recyclerView?.layoutManager?.scrollToPosition(comments.size - 1)
                mActivity?.findViewById<EditText>(R.id.comment_text)?.setText("")
                // The keyboard is hidden only when some view holds focus, since its window token
                // is needed.
                if (mActivity?.currentFocus != null) {
                    val imm = mActivity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm!!.hideSoftInputFromWindow(mActivity?.currentFocus?.windowToken, 0)
                }
            }
        }
    }

    fun addCommentButtonColor(addCommentButtonColor: Int) {
        this.addCommentButtonColor = addCommentButtonColor
    }

    /**
     * Returns a new object copying the id, the text (comments, or description when comments is
     * empty), transaction_type and entity_id. An unknown id gives a blank object. Author, date and
     * photo are not copied.
     */
    private fun getCommentListItem(commentID: String): CommentDetails {
        val commentsDetails = CommentDetails()
        for (item in comments) {
            if (item.comment_id == commentID) {
                commentsDetails.comment_id = item.comment_id
                if (!TextUtils.isEmpty(item.comments)) {
                    commentsDetails.comments = item.comments
                } else if (!TextUtils.isEmpty(item.description)) {
                    commentsDetails.comments = item.description
                }
                commentsDetails.transaction_type = item.transaction_type
                commentsDetails.entity_id = item.entity_id
                break
            }
        }
        return commentsDetails
    }

    /**
     * Linear search returning the first matching index, or -1 when no comment has that id.
     */
    private fun getCommentPosition(commentID: String): Int {
        for (i in comments.indices) {
            if (comments[i].comment_id == commentID) {
                return i
            }
        }
        return -1
    }

    /**
     * Like getCommentListItem but copies author, formatted date, photo and operation_type, so a
     * row being deleted keeps its look; entity_id and transaction_type are not copied.
     */
    private fun getCommentsDetailsItem(commentID: String): CommentDetails {
        val commentsDetails = CommentDetails()
        for (item in comments) {
            if (item.comment_id == commentID) {
                commentsDetails.comment_id = item.comment_id
                if (!TextUtils.isEmpty(item.comments)) {
                    commentsDetails.comments = item.comments
                } else if (!TextUtils.isEmpty(item.description)) {
                    commentsDetails.comments = item.description
                }
                commentsDetails.commented_by = item.commented_by
                commentsDetails.date_formatted = item.date_formatted
                commentsDetails.photo_url = item.photo_url
                commentsDetails.operation_type = item.operation_type
                break
            }
        }
        return commentsDetails
    }

    /**
     * The layout manager is chosen before any adapter is set; the watcher is added once for each
     * fresh view.
     */
    private fun initializeViewsAndListeners() {
        if (recyclerViewStackFromStart) {
            setUpRecyclerViewLayoutManager(ZFStringConstants.stack_from_start)
        } else {
            setUpRecyclerViewLayoutManager(ZFStringConstants.stack_from_end)
        }
        val commentText = requireView().findViewById<EditText>(R.id.comment_text)
        commentText.addTextChangedListener(commentTextWatcher)
    }

    /**
     * Looks the input views up through the activity. It loads the user photo with Picasso, using
     * the empty-photo drawable as placeholder and on error, rounded to the ImageView's current
     * size.
     */
    private fun loadAddNewCommentLayout() {
        mActivity?.findViewById<LinearLayout>(R.id.add_new_comments_layout)?.visibility = View.VISIBLE
        mActivity?.findViewById<AppCompatImageButton>(R.id.send_comment)?.setOnClickListener(onAddNewCommentClickListener)

        mActivity?.findViewById<ImageView>(R.id.user_photo)?.visibility = View.VISIBLE
        val zuid = context?.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)?.getString("zuid", "")
        val photoUrl = FinanceUtil.constructPhotoUrl(zuid, context)
        // Any exception while loading the photo is caught and ignored, which leaves the ImageView
        // as it was.
        try {
            val requestCreator: RequestCreator = FinanceUtil.picassoInstance().load(Uri.parse(photoUrl))
            requestCreator.placeholder(R.drawable.zf_empty_user_photo)
            requestCreator.error(R.drawable.zf_empty_user_photo)
            requestCreator.transform(RoundedTransformation(requireView().findViewById<ImageView>(R.id.user_photo).width
                    , requireView().findViewById<ImageView>(R.id.user_photo).height, true))
            requestCreator.into(requireView().findViewById<ImageView>(R.id.user_photo), null)
        } catch (e: Exception) {
        }
    }

    /**
     * Hides the retry option and sends the same text again under the same local id, so
     * onCommentAdded or onCommentFailure can still find the row.
     */
    private fun onRetryClick(commentID: String) {
        val details = getCommentListItem(commentID)
        details.showRetryOption = false
        comments[getCommentPosition(commentID)] = details
        mAdapter?.notifyDataSetChanged()
        commentsFragment.addComment(details.comments.toString(), details.comment_id.toString())
    }

    /**
     * entity_id and transaction_type must be set on the comment; the non-null assertions throw
     * otherwise.
     */
    private fun onViewDetailsClick(commentID: String) {
        val commentsDetails = getCommentListItem(commentID)
        commentsFragment.viewCommentDetails(commentsDetails.entity_id!!, commentsDetails.transaction_type!!)
    }

    /**
     * The dialog cannot be dismissed without a choice. Confirm marks the row as loading and asks
     * the receiver to delete it; removal waits for onCommentDeleted.
     */
    private fun onDeleteCommentClick(commentID: String) {
        val dialog = AlertDialog.Builder(this.context!!).create()
        dialog.setCancelable(false)
        dialog.setMessage(getString(R.string.finance_android_delete_comment_warning))
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.zohofinance_android_common_confirm)) { _, _ ->
            val commentsDetails = getCommentsDetailsItem(commentID)
            commentsDetails.loadingWhileDeleteingComments = true
            comments[getCommentPosition(commentID)] = commentsDetails
            mAdapter?.notifyDataSetChanged()
            commentsFragment.deleteComment(commentID)
        }

        // Rebinding the row on cancel draws a swiped row back into place, since ItemTouchHelper
        // leaves it displaced until the adapter refreshes it.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.zohoinvoice_android_common_cancel)) { _, _ ->
            val commentPosition = getCommentPosition(commentID)
            mAdapter?.notifyItemChanged(commentPosition)
        }

        dialog.show()
    }

    /**
     * The server's details replace the placeholder at the local id's position and clear both
     * flags, so later lookups use the id in commentDetails.
     */
    fun onCommentAdded(commentDetails: CommentDetails, commentID: String) {
        val position = getCommentPosition(commentID)
        commentDetails.showRetryOption = false
        commentDetails.loadingWhileDeleteingComments = false
        comments[position] = commentDetails
        mAdapter?.notifyItemChanged(position)
        isCommentsModified = true
        updateDisplay()
    }

    /**
     * The adapter removes the row at the position found by id, and updateDisplay then shows the
     * empty view if no comments remain.
     */
    fun onCommentDeleted(commentID: String?) {
        mAdapter?.removeItem(getCommentPosition(commentID!!))
        updateDisplay()
        isCommentsModified = true
    }

    /**
     * A failed delete restores the row without the loading state and shows a toast. A failed add
     * keeps the text and turns on the retry option.
     */
    fun onCommentFailure(isDeleteFailure: Boolean, commentID: String) {
        val commentDetails: CommentDetails
        if (isDeleteFailure) {
            commentDetails = getCommentsDetailsItem(commentID)
            commentDetails.loadingWhileDeleteingComments = false
            Toast.makeText(context, getString(R.string.zohofinance_android_common_comment_failed), Toast.LENGTH_SHORT).show()
        } else {
            commentDetails = getCommentListItem(commentID)
            commentDetails.showRetryOption = true
        }
        comments[getCommentPosition(commentID)] = commentDetails
        mAdapter?.notifyDataSetChanged()
    }

    val commentsCount: Int
        get() = comments.size

    fun isCommentsAltered(): Boolean {
        return isCommentsModified
    }

    /**
     * Runs only for a freshly inflated view. Saved state overrides the arguments. updateDisplay
     * must run before setAdapterForRecyclerView so the adapter receives the list already reversed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        if (mIsNewInflatedView) {
            if (savedInstanceState != null) {
                isReverseComments = savedInstanceState.getBoolean("isReverseComments")
                recyclerViewStackFromStart = savedInstanceState.getBoolean("recyclerViewStackFromStart")
                tempCommentID = savedInstanceState.getInt("tempCommentID")
                comments = savedInstanceState.getSerializable(ZFStringConstants.comments) as ArrayList<CommentDetails>
            }
            initializeViewsAndListeners()
            if (canShowAddNewCommentLayout) {
                loadAddNewCommentLayout()
            }
            updateDisplay()
            setAdapterForRecyclerView()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            mActivity = context
        }
    }

    /**
     * Takes the activity from a child fragment being attached; the cast throws if that activity is
     * not an AppCompatActivity.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        mActivity = childFragment.activity as AppCompatActivity
    }

    /**
     * When arguments are present they must hold the comments list under
     * ZFStringConstants.comments, because the cast of a missing value throws; missing flags
     * default to false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        if (arguments != null) {
            comments = arguments?.getSerializable(ZFStringConstants.comments) as ArrayList<CommentDetails>
            disableSwipe = arguments?.getBoolean("disableSwipe", false) as Boolean
            canShowDeleteOption = arguments?.getBoolean("canShowDeleteOption", false) as Boolean
            setMarker = arguments?.getBoolean("setMarker", false) as Boolean
        }
    }

    /**
     * Inflates only once; a later call returns the cached view and marks it as not new.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (mView == null) {
            mView = inflater.inflate(R.layout.zf_comments_list, container, false)
        } else {
            mIsNewInflatedView = false
        }
        return mView
    }

    /**
     * Detaches the cached view from its old parent so the next onCreateView can add it to a new
     * container.
     */
    override fun onDestroyView() {
        val parent = mView?.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(mView)
        }
        super.onDestroyView()
    }

    /**
     * The comments list is stored as Serializable, so every CommentDetails in it must be
     * serializable.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isReverseComments", isReverseComments)
        outState.putBoolean("recyclerViewStackFromStart", recyclerViewStackFromStart)
        outState.putInt("tempCommentID", tempCommentID)
        outState.putSerializable(ZFStringConstants.comments, comments)
    }

    /**
     * Takes effect only when called before onActivityCreated, where the flag is read.
     */
    fun recyclerViewStackFromStart() {
        recyclerViewStackFromStart = true
    }

    /**
     * Takes effect only when called before onActivityCreated.
     */
    fun removeAddCommentLayout() {
        canShowAddNewCommentLayout = false
    }

    /**
     * Uses the last index, comments.size - 1, which is -1 for an empty list.
     */
    fun scrollToBottom() {
        val bottom = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        bottom?.c(comments.size - 1)
    }

    fun setInterfaceReceiver(commentsFragment: CommentsFragment) {
        this.commentsFragment = commentsFragment
    }

    /**
     * Only top and bottom padding are set; left and right become zero.
     */
    fun setRecyclerViewPadding(topPadding: Int, bottomPadding: Int) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.setPadding(0, topPadding, 0, bottomPadding)
    }

    /**
     * Does nothing for an empty list, so a previous adapter or null stays in place. Otherwise it
     * builds a new adapter whose click callbacks go to the retry, delete and details handlers.
     */
    private fun setAdapterForRecyclerView() {
        if (comments.size > 0) {
            mAdapter = ZFCommentsAdapter(comments, disableSwipe, canShowDeleteOption, setMarker, object : ZFCommentsAdapter.OnViewClickListener {
                override fun onRetryClickListener(commentID: String) {
                    onRetryClick(commentID)
                }

                override fun onDeleteClickListener(commentID: String) {
                    onDeleteCommentClick(commentID)
                }

                override fun onViewDetailsListener(commentID: String) {
                    onViewDetailsClick(commentID)
                }
            })

            if (requireView().findViewById<RecyclerView>(R.id.recyclerView) == null) {
                mView?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mAdapter
            } else {
                requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mAdapter
            }

            // Swipe-to-delete is attached only when swiping is allowed and delete is shown, and
            // each call replaces the previously attached helper.
            if(!disableSwipe && canShowDeleteOption) setSwipeActionForRecyclerViewItem()
        }
    }

    /**
     * Only left swipes are handled. A swipe opens the delete dialog, it does not delete at once.
     * Only the foreground view is drawn as it moves, so the row's background shows beneath it.
     */
    private fun setSwipeActionForRecyclerViewItem() {
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
                if (viewHolder is ZFCommentsViewHolder) {
                    val currentItem =  comments[viewHolder.getAdapterPosition()]
                    onDeleteCommentClick(currentItem.comment_id.toString())
                }
            }

            // A row can be swiped only when its holder allows deletion and no delete is in
            // progress; returning 0 blocks the gesture.
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                val currentItem =  comments[viewHolder.getAdapterPosition()]
                return if((viewHolder as ZFCommentsViewHolder).canDelete && !currentItem.loadingWhileDeleteingComments) ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.START)
                else 0
            }

            override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
                val foreground = (viewHolder as ZFCommentsViewHolder).view_foreground
                ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                val foreground = (viewHolder as ZFCommentsViewHolder).view_foreground
                ItemTouchHelper.Callback.getDefaultUIUtil().clearView(foreground)
            }

            override fun onChildDrawOver(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
                val foreground = (viewHolder as ZFCommentsViewHolder).view_foreground
                ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (viewHolder != null) {
                    val foreground = (viewHolder as ZFCommentsViewHolder).view_foreground
                    ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foreground)
                }
            }
        })
        mItemTouchHelper?.attachToRecyclerView(null)
        mItemTouchHelper = itemTouchHelper
        itemTouchHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerView))
    }

    /**
     * The flag passed on is false only when fromStart equals stack_from_start: stack_from_end and
     * null both give true.
     */
    private fun setUpRecyclerViewLayoutManager(fromStart: String? = ZFStringConstants.stack_from_end) {
        mLinearLayoutManager = LinearLayoutManager(context)
        mLinearLayoutManager?.a(fromStart == ZFStringConstants.stack_from_end || fromStart != ZFStringConstants.stack_from_start)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = mLinearLayoutManager
    }

    /**
     * Appends a comment received from outside, then asks the screen to show the whole RecyclerView
     * area and scrolls to the last item.
     */
    fun updateCommentsArrayList(details: CommentDetails) {
        comments.add(details)
        mAdapter?.notifyDataSetChanged()
        updateDisplay()

        val view = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        if (view != null) {
            val left = view.width
            val top = view.height
            val rect = Rect(0, 0, left, top)
            view.requestRectangleOnScreen(rect, false)
        }
        scrollToBottom()
    }

    /**
     * Replaces the list reference instead of copying. reverseNeeded defaults to false, and a
     * reverse runs in updateDisplay before the new adapter is built.
     */
    fun updateZFCommentsDetails(comments: ArrayList<CommentDetails>, reverseNeeded: Boolean = false) {
        this.comments = comments
        this.isReverseComments = reverseNeeded
        updateDisplay()
        setAdapterForRecyclerView()
    }

    /**
     * Switches between the list and the empty view; the empty view and its text are looked up in
     * the activity, not in the fragment view.
     */
    private fun updateDisplay() {
        if (comments.size > 0) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.VISIBLE
            mActivity?.findViewById<LinearLayout>(R.id.empty_list_view)?.visibility = View.GONE
            if (isReverseComments) {
                this.comments.reverse()
                isReverseComments = false
            }
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            mActivity?.findViewById<LinearLayout>(R.id.empty_list_view)?.visibility = View.VISIBLE
            mActivity?.findViewById<TextView>(R.id.emptytext)?.text = getString(R.string.finance_android_common_list_empty_msg)
        }
    }

    /**
     * Receiver of server actions: addComment and deleteComment take the local or server id, which
     * the host passes back to onCommentAdded, onCommentDeleted or onCommentFailure.
     */
    interface CommentsFragment {
        fun deleteComment(commentId: String)

        fun addComment(comment: String, commentId: String)

        fun viewCommentDetails(entityID: String, entityType: String)
    }

    companion object {
        /**
         * Arguments are read in onCreate, so any comments list they hold must use the
         * ZFStringConstants.comments key.
         */
        fun newInstance(args: Bundle): ZFCommentsFragment {
            val fragment = ZFCommentsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
