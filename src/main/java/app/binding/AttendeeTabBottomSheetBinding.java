/*
 * Holds typed references to the views of one bottom sheet layout, built from an inflated root by
 * bind. bind looks up five ids in a fixed order and throws a NullPointerException naming the first
 * id whose lookup yields null. Only three of the looked-up children are kept, together with the
 * root, which is also exposed a second time as bottomSheet.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;
import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public final class AttendeeTabBottomSheetBinding {
   public final RelativeLayout rootView;

   public final TabLayout attendeeTabLayout;

   public final RobotoRegularTextView autocompleteTitle;

   public final AppCompatImageView closeButton;

   // The views the expense form reads under these names.
   public final RelativeLayout bottomSheet;
   public AttendeeTabBottomSheetBinding(RelativeLayout rootView,
       TabLayout attendeeTabLayout, RobotoRegularTextView autocompleteTitle,
       AppCompatImageView closeButton) {
     this.rootView = rootView;
     this.attendeeTabLayout = attendeeTabLayout;
     this.autocompleteTitle = autocompleteTitle;
     this.closeButton = closeButton;
      // bottomSheet is the same object as rootView, not a separate view, so anything done through
      // either name acts on one view.
      this.bottomSheet = this.rootView;
    }

   public static AttendeeTabBottomSheetBinding bind(View rootView) {
      int id;
      // Labelled block: every failed check breaks straight to the throw below, while id still
      // holds the id just tried, so the message names that view; only a full pass reaches the
      // return.
      missingId: {
        id = R.id.attendee_tab_layout;
        TabLayout attendeeTabLayout = (TabLayout) a8.a_2.b(rootView, id);
        if (attendeeTabLayout == null) {
          break missingId;
        }

        // autocomplete_bottom_layout and user_frame_layout are required here even though they are
        // not passed to the constructor, so bind fails if the layout loses either one.
        id = R.id.autocomplete_bottom_layout;
        LinearLayout autocompleteBottomLayout = (LinearLayout) a8.a_2.b(rootView, id);
        if (autocompleteBottomLayout == null) {
          break missingId;
        }

        id = R.id.autocomplete_bottom_sheet_title;
        RobotoRegularTextView autocompleteTitle = (RobotoRegularTextView) a8.a_2.b(rootView, id);
        if (autocompleteTitle == null) {
          break missingId;
        }

        id = R.id.close_attendees_bottom_sheet;
        AppCompatImageView closeButton = (AppCompatImageView) a8.a_2.b(rootView, id);
        if (closeButton == null) {
          break missingId;
        }

        id = R.id.user_frame_layout;
        FrameLayout userFrameLayout = (FrameLayout) a8.a_2.b(rootView, id);
        if (userFrameLayout == null) {
          break missingId;
        }

        // The root must be a RelativeLayout; any other root type throws ClassCastException here
        // instead of the missing-view error.
        return new AttendeeTabBottomSheetBinding((RelativeLayout) rootView, attendeeTabLayout,
            autocompleteTitle, closeButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
