/*
 * Pairs a FrameLayout with a LinearLayout; it has no bind method, so callers supply both views
 * directly.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class SplitContainerBinding {
  public final FrameLayout frame;

  public final LinearLayout content;

  public SplitContainerBinding(FrameLayout frame, LinearLayout content) {
    this.frame = frame;
    this.content = content;
  }

}
