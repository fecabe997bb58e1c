/*
 * Groups a ConstraintLayout root with two icon views, storing them as given, with no lookup of its
 * own.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImagePairBinding {
  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  /**
   * Named root, not rootView as in the other bindings; it holds the rootView argument.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The root view and its two icons.
   */
  public ImagePairBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon) {
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.root = rootView;
  }
}
