/*
 * Holds eleven views of one attachment item, found by plain findViewById with no presence checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.zoho.expense.R;

/**
 * Holds the views of one attachment page (layout attachment): the preview image or the file-type
 * icon with the document's name, the progress and error text, and the button row.
 */
public final class FooterBinding {
    public final LinearLayout root;
    public final RelativeLayout buttonLayout;
    public final TextView errorInfo;
    public final LinearLayout documentLayout;
    public final AppCompatButton cancelButton;
    public final TextView docName;
    public final ImageView fileTypeIcon;
    public final ImageView image;
    public final CheckBox checkBox;
    public final AppCompatButton downloadButton;
    public final ProgressBar progressBar;

    /**
     * The argument order matches the call in bind: root, button layout, error text, document
     * layout, cancel button, name, file-type icon, image, check box, download button, progress
     * bar.
     */
    public FooterBinding(
            LinearLayout rootView,
            RelativeLayout content,
            TextView text,
            LinearLayout llv,
            AppCompatButton btn1,
            TextView label,
            ImageView icon1,
            ImageView icon2,
            CheckBox cb,
            AppCompatButton btn2,
            ProgressBar progress) {
        this.root = rootView;
        this.buttonLayout = content;
        this.errorInfo = text;
        this.documentLayout = llv;
        this.cancelButton = btn1;
        this.docName = label;
        this.fileTypeIcon = icon1;
        this.image = icon2;
        this.checkBox = cb;
        this.downloadButton = btn2;
        this.progressBar = progress;
    }

    /**
     * Each field is null when its id is absent, because findViewById returns null. Only the root
     * cast throws, when the view is not a LinearLayout. A view of another type under one of these
     * ids fails with ClassCastException.
     */
    public static FooterBinding bind(View view) {
        return new FooterBinding((LinearLayout) view,
                view.findViewById(R.id.button_layout),
                view.findViewById(R.id.error_info),
                view.findViewById(R.id.document_layout),
                view.findViewById(R.id.cancel_button),
                view.findViewById(R.id.doc_name),
                view.findViewById(R.id.file_type_icon),
                view.findViewById(R.id.image),
                view.findViewById(R.id.check_box),
                view.findViewById(R.id.download_button),
                view.findViewById(R.id.progress_bar));
    }
}
