/*
 * Binds a rejected-user block. It looks up the rejecting user's email, info layout, name, name
 * container, photo, a system-rejected text and a view_rejected_reason image, and throws with the
 * first missing view's resource name. Every view except the reason image is kept. Getters expose
 * the kept views again under approver names.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.expense.R;

import views.ViewFinder;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class RejectedUserBinding {
    public final LinearLayout rootView;
    public final RobotoLightTextView rejectedEmailText;
    public final RelativeLayout userInfoLayout;
    public final AppCompatImageView userPhotoView;
    public final RobotoRegularTextView userNameText;
    public final RobotoRegularTextView systemRejectedText;
    public final LinearLayout userNameContainer;

    public RejectedUserBinding(LinearLayout rootView, RobotoLightTextView rejectedEmailText, LinearLayout userNameContainer, RelativeLayout userInfoLayout, RobotoRegularTextView userNameText, AppCompatImageView userPhotoView, RobotoRegularTextView systemRejectedText) {
        this.rootView = rootView;
        this.rejectedEmailText = rejectedEmailText;
        this.userNameContainer = userNameContainer;
        this.userInfoLayout = userInfoLayout;
        this.userNameText = userNameText;
        this.userPhotoView = userPhotoView;
        this.systemRejectedText = systemRejectedText;
    }

    /**
     * Each level of the if/else chain checks one view, and a failing level sets i in its else
     * branch, so exactly one id reaches the exception. For example, a missing rejected_user_photo
     * gives i = R.id.rejected_user_photo.
     */
    public static RejectedUserBinding bind(View rootView) {
        // Left unassigned until a check fails; every path that reaches the throw sets it first.
        int i;
        RobotoLightTextView rejectedEmailText = (RobotoLightTextView) ViewFinder.findChild(rootView, R.id.rejected_by_email);
        if (rejectedEmailText != null) {
            // The root is cast to LinearLayout and used as rootView.
            LinearLayout rejectedUserLayout = (LinearLayout) rootView;
            RelativeLayout userInfoLayout = (RelativeLayout) ViewFinder.findChild(rootView, R.id.rejected_user_info);
            if (userInfoLayout != null) {
                RobotoRegularTextView userNameText = (RobotoRegularTextView) ViewFinder.findChild(rootView, R.id.rejected_user_name);
                if (userNameText != null) {
                    // Stored as the userNameContainer field.
                    LinearLayout rejectedUserNameView = (LinearLayout) ViewFinder.findChild(rootView, R.id.rejected_user_name_view);
                    if (rejectedUserNameView != null) {
                        AppCompatImageView userPhotoView = (AppCompatImageView) ViewFinder.findChild(rootView, R.id.rejected_user_photo);
                        if (userPhotoView != null) {
                            RobotoRegularTextView systemRejectedText = (RobotoRegularTextView) ViewFinder.findChild(rootView, R.id.system_rejected_view);
                            // Checked before view_rejected_reason, so when both are missing the
                            // message names system_rejected_view.
                            if (systemRejectedText == null) {
                                i = R.id.system_rejected_view;
                            } else if (((AppCompatImageView) ViewFinder.findChild(rootView, R.id.view_rejected_reason)) != null) {
                                // Arguments follow the constructor's order, in which the name
                                // container comes third, ahead of the info layout.
                                return new RejectedUserBinding(rejectedUserLayout, rejectedEmailText, rejectedUserNameView, userInfoLayout, userNameText, userPhotoView, systemRejectedText);
                            } else {
                                i = R.id.view_rejected_reason;
                            }
                        } else {
                            i = R.id.rejected_user_photo;
                        }
                    } else {
                        i = R.id.rejected_user_name_view;
                    }
                } else {
                    i = R.id.rejected_user_name;
                }
            } else {
                i = R.id.rejected_user_info;
            }
        } else {
            i = R.id.rejected_by_email;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    // The card's views under the names the report's more details fill them by.
    public LinearLayout getContainer() { return rootView; }

    /**
     * Returns the system_rejected_view text.
     */
    public RobotoRegularTextView getNoApproverText() { return systemRejectedText; }

    /**
     * Returns the rejected_user_info layout.
     */
    public RelativeLayout getApproverLayout() { return userInfoLayout; }

    /**
     * Returns the rejected_user_name text.
     */
    public RobotoRegularTextView getApproverName() { return userNameText; }

    /**
     * Returns the rejected_by_email text.
     */
    public RobotoLightTextView getApproverEmail() { return rejectedEmailText; }

    /**
     * These getters return the same objects as the public fields, so changes made through either
     * path affect the same views.
     */
    public AppCompatImageView getApproverPhoto() { return userPhotoView; }
}
