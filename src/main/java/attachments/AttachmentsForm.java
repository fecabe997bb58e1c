/*
 * Serializable plain record of one attachment entry's id, name, path, MIME type, URL and its list
 * of attachment details.
 */
package attachments;

import com.zoho.finance.model.AttachmentDetails;

import java.io.Serializable;
import java.util.ArrayList;

public final class AttachmentsForm implements Serializable {
    public String id;
    public ArrayList<AttachmentDetails> attachments;
    public String name;
    public String path;
    public String mimeType;
    public String url;
}
