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
 * Binding of the notification_permission_banner layout: the dashboard's banner asking to turn notifications on, with its dismiss and enable buttons.
 */
public final class NotificationPermissionBannerBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView dismissButton;
    public final TextView enableButton;

    private NotificationPermissionBannerBinding(View rootView) {
        root = (LinearLayout) rootView;
        dismissButton = find(rootView, R.id.dismiss_button);
        enableButton = find(rootView, R.id.enable_button);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static NotificationPermissionBannerBinding bind(View rootView) {
        return new NotificationPermissionBannerBinding(rootView);
    }

    public static NotificationPermissionBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificationPermissionBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.notification_permission_banner, parent, false);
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
