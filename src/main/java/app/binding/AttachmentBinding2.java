/*
 * Collects the attachment row's views from an inflated layout into one immutable holder. bind
 * checks each required id in turn, keeping the last id tried in missingId. It either returns a
 * binding with five of the views or throws, naming the first id whose lookup came back null. The
 * constructor only stores references, so code that builds one directly must pass views it has
 * already found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public final class AttachmentBinding2 {
    public final Button attachButton;
    public final RobotoRegularTextView attachmentName;
    public final ImageView attachmentType;
    public final RelativeLayout attachmentViewLayout;
    public final ImageButton removeAttachmentButton;

    public AttachmentBinding2(Button attachButton, RobotoRegularTextView attachmentName, ImageView attachmentType, RelativeLayout attachmentViewLayout, ImageButton removeAttachmentButton) {
        this.attachButton = attachButton;
        this.attachmentName = attachmentName;
        this.attachmentType = attachmentType;
        this.attachmentViewLayout = attachmentViewLayout;
        this.removeAttachmentButton = removeAttachmentButton;
    }

    public static AttachmentBinding2 bind(View rootView) {
        // missingId is updated before each lookup so that, when a check fails, it still holds that
        // view's id for the message; for example, if attach_file_btn is found but attachment_label
        // is null, the error names attachment_label.
        int missingId = R.id.attach_file_btn;
        Button button = (Button) a8.a_2.b(rootView, R.id.attach_file_btn);
        if (button != null) {
            missingId = R.id.attachment_label;
            // The label and attachment_layout must exist for bind to succeed, but neither is kept
            // in a field.
            if ((RobotoRegularTextView) a8.a_2.b(rootView, R.id.attachment_label) != null) {
                missingId = R.id.attachment_layout;
                if ((LinearLayout) a8.a_2.b(rootView, R.id.attachment_layout) != null) {
                    missingId = R.id.attachment_name;
                    RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) a8.a_2.b(rootView, R.id.attachment_name);
                    if (robotoRegularTextView != null) {
                        missingId = R.id.attachment_type;
                        ImageView imageView = (ImageView) a8.a_2.b(rootView, R.id.attachment_type);
                        if (imageView != null) {
                            missingId = R.id.attachment_view_layout;
                            RelativeLayout relativeLayout = (RelativeLayout) a8.a_2.b(rootView, R.id.attachment_view_layout);
                            if (relativeLayout != null) {
                                missingId = R.id.remove_attachment;
                                ImageButton imageButton = (ImageButton) a8.a_2.b(rootView, R.id.remove_attachment);
                                if (imageButton != null) {
                                    // This cast requires the root itself to be a LinearLayout; any
                                    // other root fails with ClassCastException after every lookup
                                    // has passed.
                                    LinearLayout rootLayout = (LinearLayout) rootView;
                                    return new AttachmentBinding2(button, robotoRegularTextView, imageView, relativeLayout, imageButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id held in
        // missingId into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
