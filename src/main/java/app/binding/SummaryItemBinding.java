/*
 * Holds the text views and divider of a summary row, all given in one constructor call. Nothing in
 * this class finds or inflates views, so a caller must look them up and pass them in the declared
 * order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.textViewUtils.RobotoRegularTextView;

/**
 * Only ten of the sixteen constructor arguments are kept. The rest, including the root, are
 * dropped.
 */
public final class SummaryItemBinding {
    /**
     * divider is the sixteenth and last argument, and the only plain View that is kept.
     */
    public final View divider;
    public final RobotoRegularTextView amountText;
    public final RobotoRegularTextView dateLabel;
    public final RobotoRegularTextView subtitleText;
    public final RobotoRegularTextView dateText;
    public final RobotoRegularTextView subtitleLabel;
    public final RobotoRegularTextView statusLabel;
    public final RobotoRegularTextView titleText;
    public final RobotoRegularTextView statusText;
    public final RobotoRegularTextView noteText;

    /**
     * subtitleText is the second argument and titleText the fourth. Both are stored under their names,
     * so the order matters.
     */
    public SummaryItemBinding(ConstraintLayout c, RobotoRegularTextView subtitleText, RobotoRegularTextView amountText, RobotoRegularTextView titleText,
                              RobotoRegularTextView subtitleLabel, RobotoRegularTextView noteText, LinearLayout detailsLayout, AppCompatImageView iconView,
                              RobotoRegularTextView statusText, RobotoRegularTextView noteLabel, RobotoRegularTextView dateText, RobotoRegularTextView statusLabel,
                              RobotoRegularTextView amountLabel, RobotoRegularTextView dateLabel, LinearLayout footerLayout, View divider) {
        // Many arguments share the RobotoRegularTextView type. For example, amountText is third
        // and amountLabel thirteenth, and only the third is kept, so passing them in the wrong
        // slots compiles and stores the label instead.
        this.divider = divider;
        this.amountText = amountText;
        this.dateLabel = dateLabel;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.subtitleLabel = subtitleLabel;
        this.statusLabel = statusLabel;
        this.titleText = titleText;
        this.statusText = statusText;
        this.noteText = noteText;
    }
}
