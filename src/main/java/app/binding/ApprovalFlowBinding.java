/*
 * Wraps the approval flow layout's views in typed fields. bind walks a given root, finds the
 * overlay, container, label and close button by id, and hands all but the label to the
 * constructor. It then sets the label into approvalFlowHeader, because the constructor has no
 * parameter for it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zoho.expense.R;

import androidx.viewbinding.ViewBindings;
import views.textViewUtils.RobotoMediumTextView;

public final class ApprovalFlowBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView closeButton;

  /**
   * The approval flow section as the details screens name it: the section itself, its header
   * (the label a tap on which opens the flow) and the details container the flow fragment goes in.
   */
  @NonNull
  public final RelativeLayout approvalFlowLayout;

  /**
   * Neither final nor a constructor parameter: only bind fills it, so a binding made directly with
   * the constructor leaves it null.
   */
  public View approvalFlowHeader;

  @NonNull
  public final FrameLayout approvalFlowDetails;

  public ApprovalFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull View overlayView, @NonNull FrameLayout containerLayout,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    // No separate lookup: approvalFlowLayout is the same object as rootView, and
    // approvalFlowDetails is the same object as containerLayout.
    this.approvalFlowLayout = rootView;
    this.approvalFlowDetails = containerLayout;
  }

  @NonNull
  public static ApprovalFlowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves id naming the first missing
    // view; e.g. with the overlay found but the container absent, id stays at
    // approval_flow_container.
    missingId: {
      id = R.id.approval_flow_background_screen_overlay;
      View approvalFlowBackgroundScreenOverlay = ViewBindings.findChildViewById(rootView, id);
      if (approvalFlowBackgroundScreenOverlay == null) {
        break missingId;
      }

      id = R.id.approval_flow_container;
      FrameLayout approvalFlowContainer = ViewBindings.findChildViewById(rootView, id);
      if (approvalFlowContainer == null) {
        break missingId;
      }

      id = R.id.approval_flow_label;
      RobotoMediumTextView approvalFlowLabel = ViewBindings.findChildViewById(rootView, id);
      if (approvalFlowLabel == null) {
        break missingId;
      }

      // The cast comes before the close button check, so a root that is not a RelativeLayout
      // throws ClassCastException even if that button is also missing.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.close_approval_flow_view;
      ImageView closeApprovalFlowView = ViewBindings.findChildViewById(rootView, id);
      if (closeApprovalFlowView == null) {
        break missingId;
      }

      // The root layout fills both the root and the content slot
      ApprovalFlowBinding binding = new ApprovalFlowBinding(contentLayout, approvalFlowBackgroundScreenOverlay,
          approvalFlowContainer, contentLayout, closeApprovalFlowView);
      binding.approvalFlowHeader = approvalFlowLabel;
      return binding;
    }
    // Reached only by a break; getResourceName gives the full package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
