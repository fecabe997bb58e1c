/*
 * Holds a list item's nested bindings and layouts as public final fields, set once by the
 * constructor, with no lookup of its own.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.binding.ToolbarBinding;

public final class ListItemBinding {
  public final AttachmentBinding headerBinding;

  public final ToolbarBinding summaryBinding;

  public final LinearLayout itemsLayout;

  public final LoadingSpinnerBinding detailsBinding;

  public final LinearLayout footerLayout;

  public final LinearLayout actionLayout;

  /**
   * These parameters carry no nullness annotations, so any argument, null included, is stored as
   * passed. Parameters follow field order after the root.
   */
  public ListItemBinding(RelativeLayout rootView, AttachmentBinding headerBinding,
      ToolbarBinding summaryBinding, LinearLayout itemsLayout,
      LoadingSpinnerBinding detailsBinding, LinearLayout footerLayout,
      LinearLayout actionLayout) {
    this.headerBinding = headerBinding;
    this.summaryBinding = summaryBinding;
    this.itemsLayout = itemsLayout;
    this.detailsBinding = detailsBinding;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
  }
}
