/*
 * Resolves the views of a permission prompt from an existing root. bind checks five ids in a fixed
 * order and builds the holder only when all are found; otherwise it throws with the resource name
 * of the first missing id. The constructor keeps four of those views plus the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

import views.ViewFinder;

import views.textViewUtils.RobotoLightTextView;

public final class PermissionDialogBinding {
    public final LinearLayout rootLayout;

    public final RobotoRegularTextView negativeButton;

    public final RobotoLightTextView noteText;

    /**
     * The view found under R.id.permission.
     */
    public final LinearLayout permissionLayout;

    public final RobotoRegularTextView positiveButton;

    public PermissionDialogBinding(LinearLayout rootLayout, RobotoRegularTextView negativeButton,
            RobotoLightTextView noteText, LinearLayout permissionLayout,
            RobotoRegularTextView positiveButton) {
        this.rootLayout=rootLayout;
        this.negativeButton=negativeButton;
        this.noteText=noteText;
        this.permissionLayout=permissionLayout;
        this.positiveButton=positiveButton;
    
    }

    /**
     * arrow_icon is looked up first and must exist, but it is not passed to the constructor. A
     * layout without it fails here with arrow_icon named in the message. The root is cast to
     * LinearLayout only in the return statement, so a different root class fails only after all
     * lookups pass.
     */
    public static PermissionDialogBinding bind(View root) {
        int resourceId = R.id.arrow_icon;
        ImageView arrowIcon = (ImageView) ViewFinder.findChildViewById(root, resourceId);
        if (arrowIcon != null) {
            resourceId = R.id.negative_button;
            RobotoRegularTextView negativeButton = (RobotoRegularTextView) ViewFinder.findChildViewById(root, resourceId);
            if (negativeButton != null) {
                resourceId = R.id.note_layout_text;
                RobotoLightTextView noteText = (RobotoLightTextView) ViewFinder.findChildViewById(root, resourceId);
                if (noteText != null) {
                    resourceId = R.id.permission;
                    LinearLayout permission = (LinearLayout) ViewFinder.findChildViewById(root, resourceId);
                    if (permission != null) {
                        resourceId = R.id.positive_button;
                        RobotoRegularTextView positiveButton = (RobotoRegularTextView) ViewFinder.findChildViewById(root, resourceId);
                        if (positiveButton != null) {
                            return new PermissionDialogBinding((LinearLayout) root, negativeButton, noteText, permission, positiveButton);
                        }
                    }
                }
            }
        }
        // Each failing branch leaves resourceId set to the id that was not found. With only
        // note_layout_text missing, for instance, the message carries that id's full resource
        // name.
        String missingId = root.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
