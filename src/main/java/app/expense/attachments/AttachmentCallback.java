/*
 * Interface through which field value changes and downloaded attachment previews are reported.
 */
package app.expense.attachments;

public interface AttachmentCallback {
    void onFieldValueChanged(int index,String value);

    void openPreview(String filename, String data);
}
