package app.expense.attachment;

import com.zoho.expense.R;

import java.io.Serializable;

/**
 * Serializable so it can be passed in a Bundle or Intent; the colours are colour resource ids, not
 * colour values.
 */
public final class AttachmentConfig implements Serializable {
    public String fileName;
    public String mimeType;
    public String displayName = "Attachment";
    public int iconColor = R.color.colorPrimary;
    public int tintColor = R.color.statusbar_blue;
    public int labelColor = R.color.zf_core_common_value;
}
