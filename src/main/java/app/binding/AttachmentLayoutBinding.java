/*
 * Binds an attachment panel whose root is a LinearLayout. bind checks a fixed list of child ids in
 * order, stops at the first one whose lookup returns null, and otherwise passes the views to the
 * constructor, which only stores them. A missing id becomes a NullPointerException that carries
 * that id's resource name. Callers therefore get either a fully filled binding or an exception,
 * never a partial one.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zoho.expense.R;

import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class AttachmentLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoMediumTextView attachmentCount;

  @NonNull
  public final FrameLayout attachmentEmptyLayout;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final ImageView attachmentLoadingError;

  @NonNull
  public final ProgressBar attachmentLoadingSpinner;

  @NonNull
  public final RelativeLayout attachmentViewLayout;

  /**
   * Stores the arguments as given, with no checks. attachmentImage and attachmentLoadingError are
   * both ImageView, so swapping them at a call site still compiles.
   */
  public AttachmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoMediumTextView attachmentCount, @NonNull FrameLayout attachmentEmptyLayout,
      @NonNull ImageView attachmentImage, @NonNull ImageView attachmentLoadingError,
      @NonNull ProgressBar attachmentLoadingSpinner,
      @NonNull RelativeLayout attachmentViewLayout) {
    this.rootView = rootView;
    this.attachmentCount = attachmentCount;
    this.attachmentEmptyLayout = attachmentEmptyLayout;
    this.attachmentImage = attachmentImage;
    this.attachmentLoadingError = attachmentLoadingError;
    this.attachmentLoadingSpinner = attachmentLoadingSpinner;
    this.attachmentViewLayout = attachmentViewLayout;
  }

  @NonNull
  public static AttachmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, landing on the
    // throw below. At that point id still holds the id that failed.
    missingId: {
      id = R.id.attachment_count;
      RobotoMediumTextView attachmentCount = (RobotoMediumTextView) a8.a_2.b(rootView, id);
      if (attachmentCount == null) {
        break missingId;
      }

      id = R.id.attachment_empty_layout;
      FrameLayout attachmentEmptyLayout = (FrameLayout) a8.a_2.b(rootView, id);
      if (attachmentEmptyLayout == null) {
        break missingId;
      }

      id = R.id.attachment_empty_message;
      RobotoRegularTextView attachmentEmptyMessage = (RobotoRegularTextView) a8.a_2.b(rootView, id);
      if (attachmentEmptyMessage == null) {
        break missingId;
      }

      id = R.id.attachment_image;
      ImageView attachmentImage = (ImageView) a8.a_2.b(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.attachment_loading_error;
      ImageView attachmentLoadingError = (ImageView) a8.a_2.b(rootView, id);
      if (attachmentLoadingError == null) {
        break missingId;
      }

      id = R.id.attachment_loading_spinner;
      ProgressBar attachmentLoadingSpinner = (ProgressBar) a8.a_2.b(rootView, id);
      if (attachmentLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.attachment_view_layout;
      RelativeLayout attachmentViewLayout = (RelativeLayout) a8.a_2.b(rootView, id);
      if (attachmentViewLayout == null) {
        break missingId;
      }

      // The cast runs only after every child lookup has passed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than with the missing-view message.
      return new AttachmentLayoutBinding((LinearLayout) rootView, attachmentCount,
          attachmentEmptyLayout, attachmentImage, attachmentLoadingError,
          attachmentLoadingSpinner, attachmentViewLayout);
    }
    // getResourceName turns the int id into its full package:type/entry name, which the message
    // shows. For example, a layout lacking attachment_image passes the earlier checks, breaks with
    // id set to R.id.attachment_image, and reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
