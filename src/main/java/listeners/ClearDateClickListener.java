/*
 * Clears a date text view and hides its clear button when clicked.
 */
package listeners;

import android.view.View;
import android.widget.ImageButton;

import kotlin.jvm.internal.Intrinsics;

import views.textViewUtils.RobotoRegularTextView;

public final class ClearDateClickListener implements View.OnClickListener {
    public final RobotoRegularTextView dateTextView;
    public final ImageButton dateCancelButton;

    public ClearDateClickListener(RobotoRegularTextView dateTextView, ImageButton dateCancelButton) {
        this.dateTextView = dateTextView;
        this.dateCancelButton = dateCancelButton;
    }

    @Override
    public final void onClick(View v) {
        // Throws before changing anything if either captured view is null.
        Intrinsics.checkNotNullParameter(dateTextView, "$dateTextView");
        Intrinsics.checkNotNullParameter(dateCancelButton, "$dateCancelButton");
        dateTextView.setText("");
        dateCancelButton.setVisibility(View.GONE);
    }
}
