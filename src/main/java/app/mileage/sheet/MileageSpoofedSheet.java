/*
 * Shows a bottom sheet for a spoofed mileage tracking case, binding four child views into a
 * SummaryBinding that the later lifecycle steps read. onCreateView looks up each required view in
 * turn and throws if one is absent. onViewCreated then, only when the "action" argument equals
 * BLOCK_SPOOFING, swaps the description text and changes two views' visibility, and in every case
 * attaches click listeners to three bound views. The binding is cleared in onDestroyView, which is
 * why each step re-reads the field and checks it for null.
 */
package app.mileage.sheet;

import activities.BackClickListener;
import activities.FooterClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dratania.DispatchClickListener;
import app.ui.binding.SummaryBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

public final class MileageSpoofedSheet extends BottomSheetDialogFragment {
   /**
    * Set only by a successful onCreateView and reset to null in onDestroyView, so it is null
    * whenever the sheet has no view.
    */
   public SummaryBinding binding;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.zf_mileage_spoofed_sheet, container, false);
      // missingId always holds the ID of the view being looked up, reassigned before each lookup,
      // so a failed lookup reports exactly which view the layout lacks.
      int missingId = R.id.contact_support;
      RobotoRegularTextView contactSupport = (RobotoRegularTextView)a8.a_2.b(view, R.id.contact_support);
      if (contactSupport != null) {
         missingId = R.id.discard_tracking_view;
         LinearLayout discardTrackingView = (LinearLayout)a8.a_2.b(view, R.id.discard_tracking_view);
         if (discardTrackingView != null) {
            missingId = R.id.sheet_desc;
            RobotoRegularTextView sheetDesc = (RobotoRegularTextView)a8.a_2.b(view, R.id.sheet_desc);
            if (sheetDesc != null) {
               missingId = R.id.start_again;
               RobotoRegularTextView startAgain = (RobotoRegularTextView)a8.a_2.b(view, R.id.start_again);
               if (startAgain != null) {
                  // The root is cast to LinearLayout, so the layout's root element must be one or
                  // this cast throws.
                  this.binding = new SummaryBinding((LinearLayout)view, contactSupport, discardTrackingView, sheetDesc, startAgain);
                  return (LinearLayout)view;
               }
            }
         }
      }

      // Reached only when one lookup returned null; the resource name of missingId is put into the
      // exception message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onDestroyView() {
      // Cleared before calling super so the fragment keeps no references to destroyed views while
      // it lives on without a view.
      this.binding = null;
      super.onDestroyView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // With no arguments bundle, action stays null, areEqual returns false, and the sheet keeps
      // its default text and visibility.
      Bundle arguments = this.getArguments();
      String action;
      if (arguments != null) {
         action = arguments.getString("action");
      } else {
         action = null;
      }

      if (kotlin.jvm.internal.Intrinsics.areEqual(action, "BLOCK_SPOOFING")) {
         SummaryBinding current = this.binding;
         if (current != null) {
            TextView valueText = current.valueText;
            if (valueText != null) {
               // Only in the BLOCK_SPOOFING case is this view's text replaced with the
               // block-spoofing description string.
               valueText.setText(this.getString(R.string.zf_block_spoofing_sheet_desc));
            }
         }

         current = this.binding;
         if (current != null) {
            View secondaryText = current.secondaryText;
            if (secondaryText != null) {
               // 8 is View.GONE, so this view is removed from the layout and takes no space.
               secondaryText.setVisibility(8);
            }
         }

         current = this.binding;
         if (current != null) {
            View containerView = current.container;
            if (containerView != null) {
               // 0 is View.VISIBLE, so this view is shown in the BLOCK_SPOOFING case.
               containerView.setVisibility(0);
            }
         }
      }

      // The click listeners below are attached whatever the action, including views hidden just
      // above.
      SummaryBinding current = this.binding;
      if (current != null) {
         View secondaryText = current.secondaryText;
         if (secondaryText != null) {
            secondaryText.setOnClickListener(new BackClickListener(7, this));
         }
      }

      current = this.binding;
      if (current != null) {
         View label = current.label;
         if (label != null) {
            label.setOnClickListener(new FooterClickListener(7, this));
         }
      }

      current = this.binding;
      if (current != null) {
         View containerView = current.container;
         if (containerView != null) {
            containerView.setOnClickListener(new DispatchClickListener(4, this));
         }
      }

   }

   /** Closes the sheet (its discard button's listener calls it after sending the result). */
   public void dismissSheet() {
      dismiss();
   }

   /**
    * Styles the dialog with the app's bottom sheet theme in place of the default.
    */
   @Override
   public int getTheme() {
      return R.style.zf_bottom_sheet_dialog_theme;
   }
}
