/*
 * Serializable record of one receipt holding a file name, a MIME type, full and thumbnail URLs and
 * a receipt date, all strings set after construction.
 */
package clientapi.expenses;

import java.io.Serializable;

public final class ReceiptDetails implements Serializable {
    public String fileName;
    public String mimeType;
    public String url;
    public String thumbnailUrl;
    public String receiptDate;

    public ReceiptDetails (){

    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    /**
     * Ignores its argument, so every field stays null.
     */
    public ReceiptDetails(int i) {
    }
}
