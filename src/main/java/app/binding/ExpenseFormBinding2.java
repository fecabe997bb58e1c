/*
 * Holds references to the views of one trip form leg. Unlike bindings that check each child, bind
 * uses plain findViewById, so an id missing under the given view leaves its field null without any
 * error. The constructor stores only part of its many arguments. After construction, bind copies
 * hintText into departureDateText, giving one view two names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.textViewUtils.MandatoryTextView;
import views.textViewUtils.RobotoRegularEditText;
import views.textViewUtils.RobotoRegularTextView;

import com.zoho.expense.R;

public final class ExpenseFormBinding2 {
   public final RobotoRegularTextView titleText;

   public final RelativeLayout headerLayout;

   public final RobotoRegularTextView labelText;

   public final RobotoRegularTextView subtitleText;

   public final LinearLayout detailsLayout;

   public final RelativeLayout actionLayout;

   public final View divider;

   public final RobotoRegularTextView hintText;

   public final RobotoRegularTextView errorText;

   public final View separator;

   public final ImageView iconView;

   public final LinearLayout checkboxLayout;

   public final RobotoRegularTextView helperText;

   public final RobotoRegularTextView footerText;

   /**
    * Arguments are matched purely by position, and many share a type. Swapping two
    * RobotoRegularTextView arguments compiles but wires the wrong views to the fields.
    */
   public ExpenseFormBinding2(ConstraintLayout rootLayout,
       RobotoRegularTextView titleText, RelativeLayout headerLayout,
       RobotoRegularTextView labelText, RobotoRegularTextView subtitleText,
       LinearLayout detailsLayout, SwitchCompat toggleSwitch, RelativeLayout actionLayout,
       View divider, MandatoryTextView firstMandatoryLabel, LinearLayout firstLayout,
       RobotoRegularTextView hintText, MandatoryTextView secondMandatoryLabel,
       RobotoRegularTextView errorText, LinearLayout secondLayout, RobotoRegularEditText editText,
       View separator, AppCompatCheckBox firstCheckBox, LinearLayout thirdLayout,
       ImageView iconView, AppCompatCheckBox secondCheckBox, LinearLayout fourthLayout,
       MandatoryTextView thirdMandatoryLabel, LinearLayout checkboxLayout,
       RobotoRegularTextView helperText, MandatoryTextView fourthMandatoryLabel,
       LinearLayout fifthLayout, RobotoRegularTextView footerText) {
     this.titleText = titleText;
     this.headerLayout = headerLayout;
     this.labelText = labelText;
     this.subtitleText = subtitleText;
     this.detailsLayout = detailsLayout;
     this.actionLayout = actionLayout;
     this.divider = divider;
     this.hintText = hintText;
     this.errorText = errorText;
     this.separator = separator;
     this.iconView = iconView;
     this.checkboxLayout = checkboxLayout;
     this.helperText = helperText;
     this.footerText = footerText;
   }

   /** The departure date under the name the ferry's date listener uses. */
   public RobotoRegularTextView departureDateText;

   /**
    * A trip form leg (R.layout.trip_create_ground_leg): the views the leg listeners use; the views this holder
    * does not keep are not in that layout.
    */
   public static ExpenseFormBinding2 bind(View rootView) {
     // Ids map to fields by argument position, not by name: labelText gets leg_departure_time,
     // subtitleText leg_arrival_time, hintText leg_departure_date, errorText leg_arrival_place,
     // checkboxLayout leg_arrival_date_layout, helperText leg_arrival_date and footerText
     // leg_departure_place. findViewById casts to the parameter type, so a view of another class
     // under one of these ids throws ClassCastException.
     ExpenseFormBinding2 binding = new ExpenseFormBinding2(null,
         rootView.findViewById(R.id.leg_title), rootView.findViewById(R.id.leg_header_layout),
         rootView.findViewById(R.id.leg_departure_time), rootView.findViewById(R.id.leg_arrival_time),
         rootView.findViewById(R.id.leg_details_layout), null, rootView.findViewById(R.id.leg_action_layout),
         rootView.findViewById(R.id.leg_divider), null, null,
         rootView.findViewById(R.id.leg_departure_date), null,
         rootView.findViewById(R.id.leg_arrival_place), null, null,
         rootView.findViewById(R.id.leg_separator), null, null,
         rootView.findViewById(R.id.leg_icon), null, null,
         null, rootView.findViewById(R.id.leg_arrival_date_layout),
         rootView.findViewById(R.id.leg_arrival_date), null,
         null, rootView.findViewById(R.id.leg_departure_place));
     // Must run after construction, since departureDateText is not a constructor argument. It
     // shares the view found under leg_departure_date, and an instance built without bind leaves
     // it null.
     binding.departureDateText = binding.hintText;
     // The returned holder may contain null fields for any leg id the given view lacks; callers
     // need to expect that.
     return binding;
   }

}
