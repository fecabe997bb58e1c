package com.zoho.expense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

/**
 * The notification permission sheet (layout notification_permission_bottomsheet): its text, enable button and close icon. Written from its caller.
 */
public final class NotificationPermissionBottomsheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final RobotoRegularTextView notificationContentText;
    @NonNull
    public final RobotoMediumTextView enableNotificationButton;

    public NotificationPermissionBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon, @NonNull RobotoRegularTextView notificationContentText, @NonNull RobotoMediumTextView enableNotificationButton) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.notificationContentText = notificationContentText;
        this.enableNotificationButton = enableNotificationButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationPermissionBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationPermissionBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_permission_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationPermissionBottomsheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.notification_content_text;
            RobotoRegularTextView notificationContentText = ViewBindings.findChildViewById(rootView, id);
            if (notificationContentText == null) {
                break missingId;
            }
            id = R.id.enable_notification_button;
            RobotoMediumTextView enableNotificationButton = ViewBindings.findChildViewById(rootView, id);
            if (enableNotificationButton == null) {
                break missingId;
            }
            return new NotificationPermissionBottomsheetBinding((LinearLayout) rootView, closeIcon, notificationContentText, enableNotificationButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
