package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.expense.R;

import views.ViewFinder;
import views.textViewUtils.RobotoRegularTextView;

/**
 * One itinerary of the bulk per diem summary (itinerary_summary_item): its header with the dates,
 * total and the edit and expand controls, and the days listed under it.
 */
public final class ItinerarySummaryBinding {
    public final LinearLayout root;
    public final View header;
    public final RobotoRegularTextView titleText;
    public final RobotoRegularTextView amountText;
    public final RobotoRegularTextView editButton;
    public final AppCompatImageView toggleIcon;
    public final LinearLayout details;

    private ItinerarySummaryBinding(LinearLayout root) {
        this.root = root;
        header = find(root, R.id.header);
        titleText = find(root, R.id.title_text);
        amountText = find(root, R.id.amount_text);
        editButton = find(root, R.id.edit_button);
        toggleIcon = find(root, R.id.toggle_icon);
        details = find(root, R.id.details);
    }

    public static ItinerarySummaryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ItinerarySummaryBinding((LinearLayout) inflater.inflate(R.layout.itinerary_summary_item, parent, false));
    }

    static <T extends View> T find(View parent, int id) {
        T view = ViewFinder.findChild(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }
}
