package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zoho.expense.R;

/**
 * Holds the views of the attachments panel (layout multiple_attachments): the pager of
 * attachments, its count and the add, crop, download, delete and mark-as-primary buttons.
 */
public final class AttachmentBinding {
    public final ScrollView scrollView;
    public final TextView title;
    public final ViewPager pager;
    public final TextView attachmentCount;
    public final Button addButton;
    public final Button cropButton;
    public final Button downloadButton;
    public final Button deleteButton;
    public final Button markAsPrimaryButton;

    private AttachmentBinding(ScrollView scrollView, TextView title, ViewPager pager, TextView attachmentCount,
                              Button addButton, Button cropButton, Button downloadButton, Button deleteButton,
                              Button markAsPrimaryButton) {
        this.scrollView = scrollView;
        this.title = title;
        this.pager = pager;
        this.attachmentCount = attachmentCount;
        this.addButton = addButton;
        this.cropButton = cropButton;
        this.downloadButton = downloadButton;
        this.deleteButton = deleteButton;
        this.markAsPrimaryButton = markAsPrimaryButton;
    }

    public static AttachmentBinding bind(View rootView) {
        return new AttachmentBinding((ScrollView) rootView,
                rootView.findViewById(R.id.attachment_title),
                rootView.findViewById(R.id.pager),
                rootView.findViewById(R.id.attachment_count),
                rootView.findViewById(R.id.add_attachment_button),
                rootView.findViewById(R.id.crop_attachment),
                rootView.findViewById(R.id.download_attachment),
                rootView.findViewById(R.id.delete_attachment),
                rootView.findViewById(R.id.mark_as_primary));
    }
}
