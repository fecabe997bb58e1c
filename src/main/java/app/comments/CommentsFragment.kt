/*
 * Hosts a comment thread for one entity by reading its arguments into a CommentsPresenter,
 * embedding a child comment-list fragment, and wiring an add-comment bar that lives in the parent
 * fragment's activity. Sending or retrying a comment goes through the presenter's
 * FinanceVolleyController. The presenter answers through the CommentsView methods, which update,
 * replace or remove entries in the list fragment. The presenter's view is set in onViewCreated and
 * cleared in onDestroyView, while a global layout listener hides the action bar whenever the soft
 * keyboard is open.
 */
package app.comments

import activities.FragmentTransactionHelper
import activities.WrapperFactory
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.listeners2.ActionRunnable
import app.listeners2.ClickHandler
import app.mention.RichCommentEditor
import app.network2.RequestSender
import app.ui3.ZennonixTracker
import app.auth.DemoMode
import base.BaseFragment
import app.binding.CommentsLayoutBinding
import com.zoho.expense.R
import com.zoho.finance.model.comments.CommentDetails
import app.autocomplete.CommentsFragment as CommentsListFragment
import compat.ContextHelper
import finance.network.FinanceVolleyController
import org.json.JSONObject
import utils.ApiUrlBuilder

/**
 * The constructor lambdas hand navigation and errors to the host: viewTransactionDetails opens a
 * linked record, showCommentDetail receives deleted comment IDs, and handleAPINetworkError gets
 * the code and message after every successful request result.
 */
class CommentsFragment(

    private val allowedTransactionList: ArrayList<String>,
    private val viewTransactionDetails: (String, String)->Unit,
    private val showCommentDetail: (String?)->Unit,
    private val handleAPINetworkError: (Int, String) -> Unit

) : BaseFragment(), CommentsView, CommentsListFragment.CommentsListener {
    /**
     * Non-null only between onCreateView and onDestroyView, so code that can run later, such as
     * animation callbacks and the layout listener, reads it with safe calls.
     */
    @JvmField
    var viewHolder: CommentsLayoutBinding? = null
    /**
     * Assigned in onViewCreated; animateAddCommentLayout checks isInitialized before touching it.
     */
    lateinit var mPresenter: CommentsPresenter

    /**
     * These input views are looked up in the parent fragment's activity, not in this fragment's
     * layout, so they stay null when there is no parent fragment or the IDs are absent.
     */
    var commentsInput: MultiAutoCompleteTextView? = null
    @JvmField
    var commentsFragment: CommentsListFragment? = null
    var displayInPortalCheckBox: CheckBox? = null
    @JvmField
    var addCommentLayout: LinearLayout? = null
    var sendButton: ImageView? = null
    /**
     * Kept so that onDestroyView removes the same instance that onViewCreated registered.
     */
    private var keyboardVisibilityListener: KeyboardVisibilityListener? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must be a RelativeLayout, or the cast below throws.
        @SuppressLint("RestrictedApi") val view: View = layoutInflater.inflate(R.layout.zb_comments_layout, null)
        // Fails immediately with the resource name when the list container is missing from the
        // layout.
        @SuppressLint("WrongViewCast") val commentsFragment: FrameLayout = view.findViewById<FrameLayout>(R.id.comments_fragment) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.comments_fragment)))
        val root = view as RelativeLayout
        viewHolder = CommentsLayoutBinding(root, commentsFragment)
        return root
    }

    override fun onDestroyView() {
        // Clearing the presenter's view first makes late network callbacks skip their UI work,
        // because each presenter branch checks view for null.
        mPresenter.view = null
        keyboardVisibilityListener?.let { viewHolder?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardVisibilityListener = null
        super.onDestroyView()
        viewHolder = null
    }

    override fun onPause() {
        // Slides the bar out and hides the keyboard before the fragment leaves the foreground.
        animateAddCommentLayout(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        animateAddCommentLayout(true)
    }

    // Shows or hides the action bar depending on whether the soft keyboard covers the screen
    private inner class KeyboardVisibilityListener : ViewTreeObserver.OnGlobalLayoutListener {
        @SuppressLint("WrongConstant")
        override fun onGlobalLayout() {
            // Layout callbacks can arrive after the fragment is detached, and resources and the
            // host activity are only usable while it is attached.
            if (view != null && isAdded && activity != null) {
                val visibleFrame: Rect = Rect()
                val root = viewHolder?.root
                root?.getWindowVisibleDisplayFrame(visibleFrame)
                // 55 dp in pixels; at density 3.0 the threshold is 165 px.
                val threshold: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55f, resources.displayMetrics).toInt()
                val rootHeight: Int = root?.rootView?.height?:threshold
                // The height hidden below the visible frame is taken as the keyboard height: a
                // 2400 px root with visible bottom 1500 gives 900, above 165, so the keyboard
                // counts as open. With no root the fallback height equals the threshold, so
                // neither branch below runs.
                val keyboardHeight: Int = rootHeight - visibleFrame.bottom
                // Without a support action bar there is nothing to show or hide.
                val actionBar = requireHostActivity().supportActionBar?:return
                // Both comparisons are strict, so a height exactly equal to the threshold leaves
                // the input mode and the action bar unchanged.
                if (keyboardHeight < threshold && actionBar.isShowing) {
                    requireHostActivity().window.setSoftInputMode(19)
                } else if (keyboardHeight > threshold && !actionBar.isShowing) {
                    requireHostActivity().window.setSoftInputMode(18)
                }
                var isHidden = false
                // Any non-zero hide offset counts as hidden, including an action bar that is
                // partly scrolled away.
                if (actionBar.hideOffset !=  0) {
                    isHidden = true
                }
                if (keyboardHeight < threshold && isHidden) {
                    actionBar.show()
                } else if (keyboardHeight > threshold && !isHidden) {
                    actionBar.hide()
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        var comments: ArrayList<CommentDetails>? = null
        val applicationContext = requireHostActivity().applicationContext
        // These defaults are overwritten from the arguments below, which also default to true when
        // the keys are missing.
        mPresenter = CommentsPresenter().apply {
            this.canAddComment = true
            this.canShowDeleteOption = true
            this.volleyController = FinanceVolleyController(
                applicationContext, this@CommentsFragment::constructURL, null
            )
            // The presenter receives every result of this controller through onResult and onError.
            volleyController.mNetworkCallback = this
        }
        if (bundle != null) {
            // On Android 13 and later the list is read through CommentsBundles; older versions use
            // the deprecated untyped getSerializable, and a wrong type becomes null.
            comments = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                CommentsBundles.getComments(bundle) as ArrayList<CommentDetails>?
            } else {
                bundle.getSerializable("comments") as? ArrayList<CommentDetails>
            }
        }
        mPresenter.comments = comments
        mPresenter.entityId = bundle?.getString("entity_id")
        mPresenter.prefixString = bundle?.getString("prefix_string")
        mPresenter.source = bundle?.getString("source")
        mPresenter.canAddComment = bundle?.getBoolean("can_add_comment", true) ?: true
        // Portal visibility defaults to false, unlike the two other flags.
        mPresenter.canAddInPortal = bundle?.getBoolean("can_add_in_portal") ?: false
        mPresenter.canShowDeleteOption = bundle?.getBoolean("can_show_delete_option", true) ?: true
        mPresenter.view = this
        commentsInput = parentFragment?.activity?.findViewById(R.id.comments)
        sendButton = parentFragment?.activity?.findViewById<ImageView>(R.id.send_comment_button)
        addCommentLayout = parentFragment?.activity?.findViewById(R.id.add_comment_layout)
        displayInPortalCheckBox = parentFragment?.activity?.findViewById(R.id.display_comment_in_portal)
        displayInPortalCheckBox?.visibility = if (mPresenter.canAddInPortal) View.VISIBLE else View.GONE
        // After recreation the child fragment manager restores the list fragment under this tag,
        // so a second one is only added when none exists.
        var fragment = childFragmentManager.findFragmentByTag("zf_comments_fragment")
        if (mPresenter.canAddComment) {
            sendButton?.setOnClickListener(ClickHandler(9, this))
        }
        // The new list fragment gets the presenter's comments and is told to reverse them and hide
        // its own add-comment option, since this fragment owns the input bar.
        if (fragment == null) {
            val bundle = Bundle().apply {
                this.putSerializable("comments", mPresenter.comments)
                this.putBoolean("disableSwipe", true)
                this.putBoolean("canShowDeleteOption", mPresenter.canShowDeleteOption)
                this.putBoolean("should_reverse_comments", true)
                this.putBoolean("con_show_add_comment_option", false)
                this.putBoolean("setMarker", true)
                this.putBoolean("should_stack_recycler_view_from_start", true)
            }
            val commentsFragment2 = CommentsListFragment()
            commentsFragment2.arguments = bundle
            commentsFragment = commentsFragment2
            // Back reference through which the list fragment calls this fragment's listener
            // methods.
            commentsFragment2.commentsFragment = this
            childFragmentManager.run {
                val fragmentManager: FragmentManager = this
                val ft = FragmentTransactionHelper.beginTransaction(fragmentManager, fragmentManager)
                val zfComments = commentsFragment!!
                ft.add(R.id.comments_fragment, zfComments, "zf_comments_fragment")
                ft.commit()
            }
        } else {
            // A restored list fragment gets a fresh copy of the presenter's comments, reversed
            // when that fragment reverses: [a, b, c] becomes [c, b, a]. A null list leaves it
            // empty.
            fragment = fragment as? CommentsListFragment
            commentsFragment = fragment
            commentsFragment?.commentsFragment = this;
            if (commentsFragment != null) {
                val comments = mPresenter.comments
                commentsFragment?.comments = ArrayList<CommentDetails>();
                if(comments != null) {
                    for (comment in comments)
                        commentsFragment?.comments?.add(comment)
                }
                if (commentsFragment!!.isReverseComments) {
                    commentsFragment!!.comments.reverse()
                }
            }
        }
        commentsFragment?.tags = allowedTransactionList
        if (commentsFragment != null) {
            val context = requireContext()
            val addCommentLayout = addCommentLayout
            val url = ApiUrlBuilder.buildApiUrlWithDefaults("autocomplete/users", null, null, null, 30)
            // The accent theme attribute is resolved to a resource ID first, and that ID is then
            // turned into a color.
            val color = ContextHelper.ColorResolver.getColor(requireHostActivity() as AppCompatActivity, run {
                val typedValue = TypedValue()
                requireHostActivity().theme.resolveAttribute(R.attr.colorAccent, typedValue, true)
                typedValue.resourceId
            })
            // The mention editor is only attached when the add-comment layout was found in the
            // parent activity.
            addCommentLayout?.let {
                commentsFragment?.richCommentEditor = RichCommentEditor(context, it, url, color, true, true)
            }
        }
        // Posted so that it runs after the container's next layout pass.
        viewHolder?.let { it.commentsFragment.post(ActionRunnable(4, this)) }
        val listener = KeyboardVisibilityListener()
        keyboardVisibilityListener = listener
        (viewHolder?.root)?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    override fun onCommentAdded(s: String, tempCommentID: String) {
        val isCheckBoxVisible = displayInPortalCheckBox?.visibility == View.VISIBLE
        // Null when the checkbox is hidden; org.json's put with a null value removes the key, so
        // the request then carries no show_comment_to_clients field.
        val showCommentToClients = if (isCheckBoxVisible) displayInPortalCheckBox?.isChecked else null
        val params = JSONObject()
        params.put("description", s)
        params.put("show_comment_to_clients", showCommentToClients)
        val paramsJson: String = params.toString()
        // The temporary ID travels under the same "id" key that the presenter reads from the
        // response's dataHash.
        val map = hashMapOf<String, Any?>("id" to tempCommentID, "json" to paramsJson)
        map["source"] = mPresenter.source
        // Request type 1 is routed to the presenter's ADD branches.
        RequestSender.RequestDefaults.submitCreateWithDefaults(mPresenter.volleyController, 1, null, null, null, null, null, map, null, 446)
    }

    override fun onCommentDeleted(s: String) {
        showCommentDetail(s)
    }


    override fun onCommentRetry(commentID: String) {
        val map = WrapperFactory.createMap("id", commentID)
        map["source"] = mPresenter.source
        // Request type 2 is routed to the presenter's DELETE branches, with the comment ID passed
        // both as an argument and in the map.
        RequestSender.RequestDefaults.submitDeleteWithDefaults(mPresenter.volleyController, 2, commentID, null, null, null, null, map, null, 444)
    }

    /**
     * Called after a type-2 success; it marks the comment's status with true, while showMessage,
     * called after a type-1 success, passes false.
     */
    override fun showEmptyState(tempCommentID: String) {
        if (commentsFragment != null)
            commentsFragment!!.updateCommentStatus(tempCommentID, true)
    }

    override fun showMessage(s: String?) {
        if (commentsFragment != null)
            commentsFragment!!.updateCommentStatus(s, false)
    }


    /**
     * Called when a type-2 request fails, and drops the entry from the list.
     */
    override fun showError(tempCommentID: String?) {
        if (commentsFragment != null)
            commentsFragment!!.removeComment(tempCommentID)
    }


    /**
     * Records the opened module in the analytics event before navigating.
     */
    override fun onCommentUpdated(recId: String, module: String) {
        val map = HashMap<String,String>()
        map["module"] = module
        ZennonixTracker.trackEventWithProperties("view_details","comment",map)
        viewTransactionDetails(recId, module)
    }

    /**
     * After a type-1 failure, the comment parsed from the response replaces the temporary entry; a
     * null comment leaves the list unchanged.
     */
    override fun showComment(
        commentDetails: CommentDetails?,
        tempCommentID: String?
    ) {
        if (commentDetails != null && commentsFragment != null)
            commentsFragment!!.replaceComment(commentDetails, tempCommentID)
    }

    /**
     * Forwards the code and message that the presenter sends after every successful result.
     */
    override fun setCommentCount(errorCode: Int, commentMessage: String) {
        handleAPINetworkError(errorCode, commentMessage)
    }

    fun animateAddCommentLayout(toShow: Boolean) {
        // Does nothing when adding comments is disabled, so the bar keeps whatever state the
        // layout gives it.
        if (::mPresenter.isInitialized && mPresenter.canAddComment) {
            val activity = requireHostActivity()
            if (DemoMode.isDemoMode(activity)) return
            if (!toShow) {
                val focusedView = activity.currentFocus
                if (focusedView != null) {
                    val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        focusedView.windowToken,
                        0
                    )
                    // Besides dismissing the keyboard, this keeps the window from reopening it
                    // while the bar is hidden.
                    activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                }
            }
            // Hiding slides the bar down by its own height, so a 150 px bar moves to translationY
            // 150. A bar not yet measured has height 0 and does not move.
            addCommentLayout?.animate()?.translationY(
                if (toShow) 0f else addCommentLayout?.height?.toFloat() ?: 0f
            )?.setInterpolator(LinearInterpolator())?.setDuration(100)?.setListener(object :
                Animator.AnimatorListener {
                // Made visible before sliding in, so the bar is seen during the animation.
                override fun onAnimationStart(animation: Animator) {
                    if (toShow) {
                        addCommentLayout?.visibility = View.VISIBLE
                    }
                }

                // Set to GONE only after sliding out, so the bar stays visible while it moves.
                override fun onAnimationEnd(animation: Animator) {
                    if (!toShow) {
                        addCommentLayout?.visibility = View.GONE
                    }
                    // Re-posts the same runnable as onViewCreated, now that the bar's position has
                    // changed.
                    viewHolder?.let { it.commentsFragment.post(ActionRunnable(4, this@CommentsFragment)) }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })?.start()
        }
    }

    private fun constructURL(productId: Int, module: String, endpoint: String): String {
        return ""
    }
}
