/*
 * Inflates a traveller row from layout other_travelers_details_layout, with no parent, and binds
 * its four required children. The first id whose lookup returns null is reported by resource name
 * in a NullPointerException. Otherwise the constructor stores the views, with the root cast to
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.expense.R;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class TravelerItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final RobotoLightTextView emailLabel;

  @NonNull
  public final RobotoRegularTextView nameLabel;

  @NonNull
  public final ImageView photoImage;

  public TravelerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView removeButton,
      @NonNull RobotoLightTextView emailLabel, @NonNull RobotoRegularTextView nameLabel,
      @NonNull ImageView photoImage) {
    this.rootView = rootView;
    this.removeButton = removeButton;
    this.emailLabel = emailLabel;
    this.nameLabel = nameLabel;
    this.photoImage = photoImage;
  }

  @NonNull
  public static TravelerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row comes back unattached, with no parent; the caller adds it to a container.
    View root = inflater.inflate(R.layout.other_travelers_details_layout, null, false);
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.remove_user;
      ImageView removeButton = (ImageView) a8.a_2.b(root, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.user_email;
      RobotoLightTextView emailLabel = (RobotoLightTextView) a8.a_2.b(root, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.user_name;
      RobotoRegularTextView nameLabel = (RobotoRegularTextView) a8.a_2.b(root, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView photoImage = (ImageView) a8.a_2.b(root, id);
      if (photoImage == null) {
        break missingId;
      }

      // The cast runs after all four lookups pass, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view message.
      return new TravelerItemBinding((LinearLayout) root, removeButton, emailLabel, nameLabel,
          photoImage);
    }
    // For example, a layout lacking user_name passes the first two checks and breaks with id set
    // to R.id.user_name. The message then ends in that id's full package:type/entry name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
