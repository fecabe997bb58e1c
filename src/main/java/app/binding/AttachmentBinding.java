package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zoho.expense.R;
import views.textViewUtils.RobotoMediumTextView;

import views.ViewFinder;

/**
 * Binds the attachment viewer. The root RelativeLayout is used both as rootLayout and as
 * contentContainer.
 */
public final class AttachmentBinding {
    /** Views of the report details' attachment panel: its header, content and error states; null where the bound layout has none. */
    public View errorView;
    public View contentView;
    public View attachmentLayoutView;
    public View attachmentHeader;
  public final RelativeLayout rootLayout;

  public final View overlayView;

  public final FrameLayout attachmentContainer;

  public final RelativeLayout contentContainer;

  public final ProgressBar progressBar;

  public final ImageView closeButton;

  /** The title (id title) over the attachments, which the details screen swaps for progress. */
  public final View labelView;

  /** The viewer's parts under the names the travel documents list reads: the viewer itself, the
   * overlay that takes taps behind it, its progress and the frame the document shows in. */
  public final RelativeLayout attachmentImage;

  public final View attachmentLoadingSpinner;

  public final ProgressBar attachmentLoadingError;

  public final FrameLayout attachmentEmptyLayout;

  public AttachmentBinding(RelativeLayout rootView, View backgroundScreenOverlay,
      FrameLayout attachmentFragment, RelativeLayout attachment,
      ProgressBar attachmentProgressBar, ImageView closeAttachmentView) {
    this.rootLayout = rootView;
    this.overlayView = backgroundScreenOverlay;
    this.attachmentContainer = attachmentFragment;
    this.contentContainer = attachment;
    this.progressBar = attachmentProgressBar;
    this.closeButton = closeAttachmentView;
    this.labelView = rootView != null ? rootView.findViewById(R.id.title) : null;
    this.attachmentImage = rootView;
    this.attachmentLoadingSpinner = backgroundScreenOverlay;
    this.attachmentLoadingError = attachmentProgressBar;
    this.attachmentEmptyLayout = attachmentFragment;
  }

  /**
   * Every listed child must exist, or a NullPointerException names the first one missing.
   */
  public static AttachmentBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error path without
    // nesting.
    missingId: {
      id = R.id.attachment_background_screen_overlay;
      View backgroundScreenOverlay = ViewFinder.findChildView(rootView, id);
      if (backgroundScreenOverlay == null) {
        break missingId;
      }

      id = R.id.attachment_fragment;
      FrameLayout attachmentFragment = (FrameLayout) ViewFinder.findChildView(rootView, id);
      if (attachmentFragment == null) {
        break missingId;
      }

      // No lookup happens here, so no id is recorded. A wrong root type fails with
      // ClassCastException instead.
      RelativeLayout attachment = (RelativeLayout) rootView;

      id = R.id.attachment_progress_bar;
      ProgressBar attachmentProgressBar = (ProgressBar) ViewFinder.findChildView(rootView, id);
      if (attachmentProgressBar == null) {
        break missingId;
      }

      id = R.id.close_attachment_view;
      ImageView closeAttachmentView = (ImageView) ViewFinder.findChildView(rootView, id);
      if (closeAttachmentView == null) {
        break missingId;
      }

      // The title must be present even though it is not stored in the binding.
      id = R.id.title;
      RobotoMediumTextView title = (RobotoMediumTextView) ViewFinder.findChildView(rootView, id);
      if (title == null) {
        break missingId;
      }

      // attachment is passed twice, so rootLayout and contentContainer refer to one view.
      AttachmentBinding binding = new AttachmentBinding(attachment, backgroundScreenOverlay,
          attachmentFragment, attachment, attachmentProgressBar, closeAttachmentView);
      binding.errorView = rootView.findViewById(R.id.error_view);
      binding.contentView = rootView.findViewById(R.id.content_view);
      binding.attachmentLayoutView = rootView.findViewById(R.id.attachment_layout_view);
      binding.attachmentHeader = rootView.findViewById(R.id.attachment_header);
      return binding;
    }
    // id names the lookup that returned null, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
