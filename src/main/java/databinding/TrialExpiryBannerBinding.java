package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;

/**
 * Binding of the trial_expiry_banner layout: the dashboard's trial expiry banner and its message.
 */
public final class TrialExpiryBannerBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView alertMessage;

    private TrialExpiryBannerBinding(View rootView) {
        root = (LinearLayout) rootView;
        alertMessage = find(rootView, R.id.alert_message);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TrialExpiryBannerBinding bind(View rootView) {
        return new TrialExpiryBannerBinding(rootView);
    }

    public static TrialExpiryBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrialExpiryBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.trial_expiry_banner, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /** The view with this id under rootView; a missing one throws, naming the id. */
    static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
