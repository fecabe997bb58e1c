/*
 * Binds the date row. bind checks that date and date_view_label exist, throwing with the name of
 * the first missing id. It returns a holder with both text views and the root cast to
 * LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public final class DateBinding {
    public final LinearLayout rootView;
    public final RobotoRegularTextView date;
    public final RobotoRegularTextView dateViewLabel;

    public DateBinding(LinearLayout rootView, RobotoRegularTextView date, RobotoRegularTextView dateViewLabel) {
        this.rootView = rootView;
        this.date = date;
        this.dateViewLabel = dateViewLabel;
    }

    public static DateBinding bind(View rootView) {
        // missingId starts at date and moves on only once date is found, so a layout missing both
        // views reports date.
        int missingId = R.id.date;
        RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) a8.a_2.b(rootView, R.id.date);
        if (robotoRegularTextView != null) {
            missingId = R.id.date_view_label;
            RobotoRegularTextView robotoRegularTextView2 = (RobotoRegularTextView) a8.a_2.b(rootView, R.id.date_view_label);
            if (robotoRegularTextView2 != null) {
                return new DateBinding((LinearLayout) rootView, robotoRegularTextView, robotoRegularTextView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
