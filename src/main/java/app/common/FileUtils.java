/*
 * Maps file extensions to icon drawables and opens a stored file in an external viewer. Both icon
 * lookups test the extension against fixed groups in order and fall back to an uncategorized icon.
 * They differ in icon set, and receipts have no archive group. openFile picks a MIME type from the
 * path, shows a centred toast naming the path, then starts a view intent on the given URI.
 */
package app.common;

import activities.base.RootActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import strings.StringUtils;

import com.zoho.expense.R;

import java.io.File;

public final class FileUtils {
    public static int getFileIcon(String extension) {
        int icon;
        // Null and empty extensions go straight to the uncategorized icon, since TextUtils.isEmpty
        // is true for both.
        if (!TextUtils.isEmpty(extension)) {
            // Groups are tried in the order pdf, documents, sheets, archives, images; for example
            // "docx" matches the second group and returns the doc icon.
            if (StringUtils.matchesExtension(extension, "pdf", true)) {
                return R.drawable.ic_file_pdf;
            }
            if (StringUtils.matchesExtension(extension, "doc", true) || StringUtils.matchesExtension(extension, "docx", true)) {
                return R.drawable.ic_file_type_doc;
            }
            if (StringUtils.matchesExtension(extension, "xls", true) || StringUtils.matchesExtension(extension, "xlsx", true)) {
                return R.drawable.ic_file_type_sheet;
            }
            if (StringUtils.matchesExtension(extension, "zip", true) || StringUtils.matchesExtension(extension, "zipx", true)) {
                return R.drawable.ic_zip_icon;
            }
            if (StringUtils.matchesExtension(extension, "jpg", true) || StringUtils.matchesExtension(extension, "gif", true) || StringUtils.matchesExtension(extension, "png", true) || StringUtils.matchesExtension(extension, "jpeg", true) || StringUtils.matchesExtension(extension, "bmp", true)) {
                icon = R.drawable.ic_file_type_image;
            } else {
                // Any non-empty extension outside these groups, such as "txt", also gets the
                // uncategorized icon.
                icon = R.drawable.ic_uncategorized_file_format;
            }
        } else {
            icon = R.drawable.ic_uncategorized_file_format;
        }
        return icon;
    }

    public static final int getReceiptFileIcon(String extension) {
        if (!TextUtils.isEmpty(extension)) {
            // isImage starts at 1 and is cleared only when none of the five image extensions
            // match.
            int isImage = 1;
            if (StringUtils.matchesExtension(extension, "pdf", true)) {
                return R.drawable.ic_receipt_file_type_pdf;
            }
            if (StringUtils.matchesExtension(extension, "doc", true) || StringUtils.matchesExtension(extension, "docx", true)) {
                return R.drawable.ic_receipt_file_type_doc;
            }
            if (StringUtils.matchesExtension(extension, "xls", true) || StringUtils.matchesExtension(extension, "xlsx", true)) {
                return R.drawable.ic_receipt_file_type_sheet;
            }
            if (!StringUtils.matchesExtension(extension, "jpg", true) && !StringUtils.matchesExtension(extension, "gif", true) && !StringUtils.matchesExtension(extension, "png", true) && !StringUtils.matchesExtension(extension, "jpeg", true)) {
                if (!StringUtils.matchesExtension(extension, "bmp", true)) {
                    isImage = 0;
                }
            }
            if (isImage != 0) {
                return R.drawable.ic_receipt_file_type_image;
            }
            // Extensions outside every group, including archives such as "zip", land on the
            // uncategorized receipt icon.
            return R.drawable.ic_uncategorized_receipt_file_format;
        }
        return R.drawable.ic_uncategorized_receipt_file_format;
    }

    public static final void openFile(String uri, String path, RootActivity activity) {
        String mimeType;
        // Image paths take their MIME type from the path's extension. It stays null when the
        // extension or its type is unknown, leaving the intent without a type.
        if (app.ui3.FileUtils.isImagePath(path)) {
            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(path);
            if (fileExtensionFromUrl != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
            } else {
                mimeType = null;
            }
            new File(path);
            Intent intent = new Intent("android.intent.action.VIEW");
            // The intent views the uri argument, while path only drives type detection and the
            // toast text. Flag 1 grants the viewer read access to that URI.
            intent.setDataAndType(Uri.parse(uri), mimeType);
            intent.setFlags(1);
            try {
                // The long, centred (gravity 17) toast is shown before startActivity, so it still
                // appears when no app handles the intent, followed by the short error toast.
                Toast toast = Toast.makeText(activity, "", 1);
                toast.setGravity(17, 0, 0);
                toast.setText(activity.getString(R.string.ze_common_document_location_info, path));
                toast.show();
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, activity.getString(R.string.application_not_found), 0).show();
            }
        } else if (app.ui3.FileUtils.isPdfFile(path)) {
            new File(path);
            Intent pdfIntent = new Intent("android.intent.action.VIEW");
            pdfIntent.setDataAndType(Uri.parse(uri), "application/pdf");
            pdfIntent.setFlags(1);
            try {
                Toast pdfToast = Toast.makeText(activity, "", 1);
                pdfToast.setGravity(17, 0, 0);
                pdfToast.setText(activity.getString(R.string.zohoinvoice_android_common_pdf_location_info, path));
                pdfToast.show();
                activity.startActivity(pdfIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, activity.getString(R.string.zohoinvoice_android_common_no_pdf_viewer), 0).show();
            }
        } else {
            new File(path);
            Intent anyIntent = new Intent("android.intent.action.VIEW");
            anyIntent.setDataAndType(Uri.parse(uri), "*/*");
            anyIntent.setFlags(1);
            try {
                Toast anyToast = Toast.makeText(activity, "", 1);
                anyToast.setGravity(17, 0, 0);
                anyToast.setText(activity.getString(R.string.ze_common_document_location_info, path));
                anyToast.show();
                activity.startActivity(anyIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, activity.getString(R.string.application_not_found), 0).show();
            }
        }
    }
}
