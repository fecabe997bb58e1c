package fieldbinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Views of one custom field row (layout custom_field_view): label, value, attachment icon and the
 * copy and download buttons.
 */
public final class CustomFieldViewBinding {
    public final LinearLayout root;
    public final ImageView attachmentType;
    public final ImageButton copyCf;
    public final ImageButton download;
    public final RobotoLightTextView label;
    public final RobotoRegularTextView value;

    public CustomFieldViewBinding(LinearLayout root, ImageView attachmentType, ImageButton copyCf, ImageButton download, RobotoLightTextView label, RobotoRegularTextView value) {
        this.root = root;
        this.attachmentType = attachmentType;
        this.copyCf = copyCf;
        this.download = download;
        this.label = label;
        this.value = value;
    }
}
