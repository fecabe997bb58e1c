/*
 * Keeps only the content LinearLayout; the NestedScrollView root is passed in but not stored.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

public final class ScrollContainerBinding {
  public final LinearLayout contentContainer;

  public ScrollContainerBinding(NestedScrollView rootView,
      LinearLayout contentContainer) {
    this.contentContainer = contentContainer;
  }
}
