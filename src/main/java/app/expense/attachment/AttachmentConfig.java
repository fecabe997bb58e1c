package app.expense.attachment;

import com.zoho.expense.R;

import java.io.Serializable;

/**
 * Serializable so it can be passed in a Bundle or Intent; the colours are attribute or resource
 * ids, not colour values.
 */
public final class AttachmentConfig implements Serializable {
    public String fileName;
    public String mimeType;
    public String displayName = "Attachment";
    public int iconColor = android.R.attr.colorPrimary;
    public int tintColor = android.R.attr.colorPrimaryDark;
    public int labelColor = R.color.zf_core_common_value;
}
