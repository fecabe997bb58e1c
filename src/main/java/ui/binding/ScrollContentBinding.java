/*
 * Holds a scrolling content section's views, namely an inner summary item binding, a card and a
 * linear layout container, each reachable under two field names.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

public final class ScrollContentBinding {
    public final SummaryItemBinding content;
    public final CardView card;
    public final LinearLayout container;
    // The record details screen reads the same views under its layout's id names.
    public final SummaryItemBinding approvalDetails;
    public final CardView approvalDetailsRoot;
    public final LinearLayout customFields;

    public ScrollContentBinding(NestedScrollView nestedScrollView, SummaryItemBinding summaryItemBinding, CardView cardView, LinearLayout linearLayout) {
        this.content = summaryItemBinding;
        this.card = cardView;
        this.container = linearLayout;
        // approvalDetails, approvalDetailsRoot and customFields are the same objects as content,
        // card and container, so edits through either name affect the same view.
        this.approvalDetails = summaryItemBinding;
        this.approvalDetailsRoot = cardView;
        this.customFields = linearLayout;
    }
}
