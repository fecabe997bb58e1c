/*
 * Binds an attendees row whose root is a LinearLayout. bind requires three child views by id and
 * reuses the root itself as attendeesLayout. The constructor then fills alias fields: some point
 * at the same objects it was given, and others are looked up by id under the root through
 * ViewFinder.findChildView. Those extra lookups run on every construction, not only when the
 * binding comes from bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;
import views.ViewFinder;

public final class AttendeesLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView rightArrowIcon;

  @NonNull
  public final RobotoRegularTextView attendeesText;

  @NonNull
  public final LinearLayout attendeesLayout;

  // The views the expense form reads under these names.
  public final LinearLayout addAttendeesLayout;
  public final LinearLayout attendeesCountLayout;
  public final RobotoRegularTextView attendeesLabel;
  // The views the expense form reads under these names.
  public final ImageView addAttendeesButton;
  public final RobotoRegularTextView attendeesCountText;
  public final LinearLayout rootLayout;
  /**
   * When built by bind, rootView and attendeesLayout are one object. attendeesLabel,
   * addAttendeesButton and rootLayout are plain aliases of attendeesText, addIcon and rootView, so
   * a change made through one name shows through the other.
   */
  public AttendeesLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIcon,
      @NonNull ImageView rightArrowIcon, @NonNull RobotoRegularTextView attendeesText,
      @NonNull LinearLayout attendeesLayout) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.rightArrowIcon = rightArrowIcon;
    this.attendeesText = attendeesText;
    this.attendeesLayout = attendeesLayout;
    // Unlike the required views in bind, these three lookups are followed by no presence check;
    // the result is stored as returned.
    this.addAttendeesLayout = ViewFinder.findChildView(this.rootView, R.id.add_attendees_layout);
    this.attendeesCountLayout = ViewFinder.findChildView(this.rootView, R.id.attendees_count_layout);
    this.attendeesLabel = this.attendeesText;
    this.addAttendeesButton = this.addIcon;
    this.attendeesCountText = ViewFinder.findChildView(this.rootView, R.id.attendees_count_text);
    this.rootLayout = this.rootView;
    }

  @NonNull
  public static AttendeesLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.attendees_add_icon;
      ImageView addIcon = (ImageView) a8.a_2.b(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.attendees_right_arrow_icon;
      ImageView rightArrowIcon = (ImageView) a8.a_2.b(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.attendees_text;
      RobotoRegularTextView attendeesText = (RobotoRegularTextView) a8.a_2.b(rootView, id);
      if (attendeesText == null) {
        break missingId;
      }

      // The root doubles as attendeesLayout, so the constructor receives the same LinearLayout
      // twice. A root of any other type fails this cast with ClassCastException.
      LinearLayout attendeesLayout = (LinearLayout) rootView;
      return new AttendeesLayoutBinding(attendeesLayout, addIcon, rightArrowIcon,
          attendeesText, attendeesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
