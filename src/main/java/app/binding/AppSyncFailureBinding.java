package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

/**
 * Binding of the app_sync_failure layout: the sync error with retry and contact support, the
 * pending invitation with switch organisation, the new organisation button and sign out.
 */
public final class AppSyncFailureBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout appSyncFailureLayout;
    public final Button contactSupport;
    public final LinearLayout createOrgLayout;
    public final TextView errorMsg;
    public final Button logOut;
    public final Button newOrg;
    public final LinearLayout pendingInvitationLayout;
    public final TextView pendingInvitationMsg;
    public final Button switchOrg;
    public final Button tryAgain;

    private AppSyncFailureBinding(View rootView) {
        root = (LinearLayout) rootView;
        appSyncFailureLayout = find(rootView, R.id.app_sync_failure_layout);
        contactSupport = find(rootView, R.id.contact_support);
        createOrgLayout = find(rootView, R.id.create_org_layout);
        errorMsg = find(rootView, R.id.error_msg);
        logOut = find(rootView, R.id.log_out);
        newOrg = find(rootView, R.id.new_org);
        pendingInvitationLayout = find(rootView, R.id.pending_invitation_layout);
        pendingInvitationMsg = find(rootView, R.id.pending_invitation_msg);
        switchOrg = find(rootView, R.id.switch_org);
        tryAgain = find(rootView, R.id.try_again);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AppSyncFailureBinding bind(View rootView) {
        return new AppSyncFailureBinding(rootView);
    }

    public static AppSyncFailureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.app_sync_failure, parent, false);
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
