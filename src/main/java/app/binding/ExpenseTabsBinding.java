/*
 * Holds the views of a card-and-tabs screen: a TabLayout, a MaterialCardView, left, right, details
 * and notes LinearLayouts, a title, a divider and four nested bindings. There is no bind or
 * inflate method, so the caller finds every view and passes it in; the constructor only copies
 * references into final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import views.textViewUtils.RobotoRegularTextView;

import app.binding.ToolbarBinding;

public final class ExpenseTabsBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final AttachmentBinding header;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout notesLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RobotoRegularTextView titleText;
    /**
     * attachmentsSection is a LoadingSpinnerBinding, which carries a root FrameLayout and its
     * ProgressBar.
     */
    @NonNull
    public final LoadingSpinnerBinding attachmentsSection;
    @NonNull
    public final AttachmentViewHolder footer;
    @NonNull
    public final ToolbarBinding summary;

    /**
     * The argument order differs from the field order and several parameters share a type (four
     * LinearLayouts, for example), so a swapped argument still compiles; match the parameter names
     * when calling.
     */
    public ExpenseTabsBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AttachmentBinding header, @NonNull View divider, @NonNull ToolbarBinding summary, @NonNull LinearLayout detailsLayout, @NonNull RobotoRegularTextView titleText, @NonNull LinearLayout notesLayout, @NonNull LoadingSpinnerBinding attachmentsSection, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull TabLayout tabLayout, @NonNull MaterialCardView cardView, @NonNull AttachmentViewHolder footer) {
        this.header = header;
        this.divider = divider;
        this.summary = summary;
        this.detailsLayout = detailsLayout;
        this.titleText = titleText;
        this.notesLayout = notesLayout;
        this.attachmentsSection = attachmentsSection;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.tabLayout = tabLayout;
        this.cardView = cardView;
        this.footer = footer;
    }
}
