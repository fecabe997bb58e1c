/*
 * Wraps a date suggestion row. bind checks five required children in order and throws on the first
 * missing one; the constructor stores them and then resolves an indicator view itself through
 * ViewFinder. Because that lookup runs in the constructor, both bind and direct construction fill
 * dateIndicator. hint is a second name for the same view.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;
import android.widget.ImageView;
import views.ViewFinder;

public final class DateSuggestionBinding {
   public final LinearLayout rootView;

   public final RobotoRegularTextView customDateText;

   public final RobotoRegularTextView dateText;

   public final HorizontalScrollView dateSuggestionScroll;

   public final RobotoRegularTextView todayDateText;

   public final RobotoRegularTextView yesterdayDateText;

   // The views the expense form reads under these names.
   public final ImageView dateIndicator;
   // The indicator under the name the line item screen hides it by.
   public final ImageView hint;
   public DateSuggestionBinding(LinearLayout rootView,
       RobotoRegularTextView customDateText, RobotoRegularTextView dateText,
       HorizontalScrollView dateSuggestionScroll, RobotoRegularTextView todayDateText,
       RobotoRegularTextView yesterdayDateText) {
     this.rootView = rootView;
     this.customDateText = customDateText;
     this.dateText = dateText;
     this.dateSuggestionScroll = dateSuggestionScroll;
     this.todayDateText = todayDateText;
     this.yesterdayDateText = yesterdayDateText;
      // Runs after rootView is assigned because it searches under this.rootView; moving it above
      // that assignment would pass null. date_indicator is not checked in bind, so its absence
      // never triggers the missing-view exception.
      this.dateIndicator = ViewFinder.findChildView(this.rootView, R.id.date_indicator);
      // An alias, not a copy: hint and dateIndicator refer to one view, so hiding it through
      // either name hides it for both.
      this.hint = this.dateIndicator;
    }

   public static DateSuggestionBinding bind(View rootView) {
      int id;
      // Each failed check breaks out to the throw with id still set to the id just tried, which
      // the message then names.
      missingId: {
        id = R.id.custom_date;
        RobotoRegularTextView customDateText = (RobotoRegularTextView) a8.a_2.b(rootView, id);
        if (customDateText == null) {
          break missingId;
        }

        id = R.id.date;
        RobotoRegularTextView dateText = (RobotoRegularTextView) a8.a_2.b(rootView, id);
        if (dateText == null) {
          break missingId;
        }

        id = R.id.date_suggestion_layout;
        HorizontalScrollView dateSuggestionScroll = (HorizontalScrollView) a8.a_2.b(rootView, id);
        if (dateSuggestionScroll == null) {
          break missingId;
        }

        RobotoRegularTextView todayDateText;

        id = R.id.today_date;
        todayDateText = (RobotoRegularTextView) a8.a_2.b(rootView, id);
        if (todayDateText == null) {
          break missingId;
        }

        id = R.id.yesterday_date;
        RobotoRegularTextView yesterdayDateText = (RobotoRegularTextView) a8.a_2.b(rootView, id);
        if (yesterdayDateText == null) {
          break missingId;
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException before the
        // holder exists.
        return new DateSuggestionBinding((LinearLayout) rootView, customDateText, dateText,
            dateSuggestionScroll, todayDateText, yesterdayDateText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
