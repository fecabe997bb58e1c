/*
 * Binds a CardView root with an inner LinearLayout, exposing the root twice, as root and tagCard,
 * and the inner layout twice, as containerLayout and container. A tagsHeader view is also looked
 * up under root at construction. bind requires only the inner layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zoho.expense.R;

import androidx.viewbinding.ViewBindings;
import views.ViewFinder;
import views.textViewUtils.RobotoRegularTextView;

public final class ReportingTagContainerBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final CardView tagCard;
    @NonNull
    public final CardView root;

    // The views the expense form reads under these names.
    public final LinearLayout container;
    // The views the expense form reads under these names.
    public final RobotoRegularTextView tagsHeader;
    public ReportingTagContainerBinding(@NonNull CardView root, @NonNull LinearLayout containerLayout, @NonNull CardView tagCard) {
        this.root = root;
        this.containerLayout = containerLayout;
        this.tagCard = tagCard;
        this.container = this.containerLayout;
        // tagsHeader comes from ViewFinder.findChildView under root; bind does not check for it.
        this.tagsHeader = ViewFinder.findChildView(this.root, R.id.tags_header);
    }

    @NonNull
    public static ReportingTagContainerBinding bind(@NonNull View view) {
        LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.reporting_tag_container);
        // On success the same view is cast to CardView twice and passed as both root and tagCard.
        if (linearLayout != null)
            return new ReportingTagContainerBinding((CardView)view, linearLayout, (CardView)view);
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.reporting_tag_container)));
    }
}
