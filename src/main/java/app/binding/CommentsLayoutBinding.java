package app.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/** The comments screen's root and the container its comment list fragment is added to. */
public final class CommentsLayoutBinding {
  public final RelativeLayout root;
  public final FrameLayout commentsFragment;

  public CommentsLayoutBinding(RelativeLayout root, FrameLayout commentsFragment) {
    this.root = root;
    this.commentsFragment = commentsFragment;
  }
}
