/*
 * Shows the font toolbar of a CommentsFragment's add-comment view while the on-screen keyboard
 * seems open, and hides it otherwise. On every layout pass it compares the root view's height with
 * the visible window frame. When the hidden part is more than a quarter of the root height, it
 * counts as the keyboard being shown. The listener reads the fragment's binding and
 * addCommentLayout each time, so it copes with either being null.
 */
package app.comments;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.binding.CommentsLayoutBinding;
import com.zoho.expense.R;

import app.kotlin.l_2;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final CommentsFragment owner;

    public KeyboardVisibilityListener(CommentsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {

        CommentsFragment owner = this.owner;
        RelativeLayout relativeLayout;
        View rootView;
        l_2.g(owner, "this$0");
        Rect r = new Rect();
        RelativeLayout relativeLayout2;
        CommentsLayoutBinding currentBinding = owner.viewHolder;
        // r stays all zeros if the binding or its root is null, and then the whole root height
        // counts as hidden.
        if (currentBinding != null && (relativeLayout2 = (RelativeLayout) currentBinding.root) != null) {
            relativeLayout2.getWindowVisibleDisplayFrame(r);
        }

        CommentsLayoutBinding currentBinding2 = owner.viewHolder;
        Integer heightDiff = null;
        if (currentBinding2 != null && (relativeLayout = (RelativeLayout) currentBinding2.root) != null && (rootView = relativeLayout.getRootView()) != null) {
            heightDiff = rootView.getHeight();
        }

        // screenHeight holds the hidden height (root height minus visible frame height), and
        // valueOf holds the quarter-of-root threshold. Example: root 2000 and visible 1200 gives
        // 800, which is more than 500, so the toolbar shows.
        Integer screenHeight = heightDiff != null ? heightDiff - (r.bottom - r.top) : null;
        Integer valueOf = heightDiff != null ? heightDiff / 4 : null;

        // If the root height could not be read, the toolbar is left as it is.
        if (screenHeight != null && valueOf != null) {
            if (screenHeight > valueOf) {
                LinearLayout linearLayout;
                View view = owner.addCommentLayout;
                if (view != null && (linearLayout = (LinearLayout) view.findViewById(R.id.font_toolbar)) != null) {
                    linearLayout.setVisibility(View.VISIBLE);
                    // Returning here skips the hide branch below, which runs when the gap is at
                    // most the threshold or the toolbar could not be found.
                    return;
                }
            }
            LinearLayout linearLayout2;
            View view2 = owner.addCommentLayout;
            if (view2 != null && (linearLayout2 = (LinearLayout) view2.findViewById(R.id.font_toolbar)) != null) {
                linearLayout2.setVisibility(View.GONE);
            }
        }
    }
}
