/*
 * Click handler for a clear button: it empties up to two text views and then hides the button
 * itself.
 */
package app.ui3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public final class ClearFieldsClickListener implements View.OnClickListener {
    public final ImageButton clearButton;
    public final TextView primaryText;
    public final TextView secondaryText;

    public ClearFieldsClickListener(TextView textView, TextView textView2, ImageButton imageButton) {
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.clearButton = imageButton;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextView textView = this.primaryText;
        // Either text view may be null, and a null one is skipped, so a field with a single text
        // view can reuse this listener.
        if (textView != null) {
            textView.setText("");
        }
        TextView textView2 = this.secondaryText;
        if (textView2 != null) {
            textView2.setText("");
        }
        // 8 is View.GONE, so the button stops taking layout space until something shows it again.
        this.clearButton.setVisibility(8);
    }
}
