/*
 * Drives attachment-type custom fields in a row layout. A row's download button calls
 * startDownload, which records the row as the selected position, lazily builds one picker helper,
 * and checks storage and permission. downloadAttachment then requests that field's file through
 * the network controller built in the constructor. The shared FileResponseHandler holds the field
 * list, the selected position and the downloader; it is the downloader's network callback and has
 * this controller as its own callback. showLoading and downloadAttachment both read the selected
 * position, so startDownload must set it first.
 */
package app.expense.attachments;

import androidx.activity.result.ActivityResultLauncher;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.appsettings.AttachmentBaseController;
import app.customfields.CMRecordMoreDetailsFragment;
import finance.network.FinanceVolleyController;
import app.expense.attachment.AttachmentPickerFragment;
import app.listeners.ViewUtils;
import app.lock.LockActivityCallbacks;
import app.mention.PathToast;
import app.network2.RequestSender;
import app.ui3.AppUtils;
import androidx.core.content.ContextCompat;
import app.ui3.PasscodeReset;
import json.AppLogger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.customfields.CustomField;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class AttachmentFieldController extends AttachmentBaseController implements AttachmentCallback {
    /**
     * Receives the values forwarded by onFieldValueChanged; while it is null, value changes are
     * dropped.
     */
    public CMRecordMoreDetailsFragment dataListener;
    /**
     * Created by the first startDownload that passes the blank-value check and reused after that;
     * openPreview does nothing while it is null.
     */
    public AttachmentPickerFragment downloadTask;
    /**
     * Row container; showLoading takes the child at the selected position from it.
     */
    public final LinearLayout linearLayout;
    /** The layout the fields are built into, under the name the fragment reads it by. */
    public final LinearLayout container;
    /**
     * Both launchers are copied into the helper only when startDownload first creates it, so they
     * must be set before the first download to take effect.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;
    public ActivityResultLauncher<Intent> previewLauncher;
    /**
     * Shared download state: field list, selected row index and downloader; the same object is the
     * downloader's network callback.
     */
    public final FileResponseHandler state;

    public AttachmentFieldController(ArrayList<CustomField> customFieldList, LinearLayout linearLayout, CMRecordMoreDetailsFragment cMRecordMoreDetailsFragment) {
        super(cMRecordMoreDetailsFragment);
        this.linearLayout = linearLayout;
        this.container = linearLayout;
        Context applicationContext = this.context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Kotlin function references bound to this controller and handed to the downloader below;
        // the arity arguments 3 and 5 match the Function3 and Function5 that the wrapper classes
        // implement.
        ConstructUrlFunction constructUrlFunction = new ConstructUrlFunction(3, this, AttachmentFieldController.class, "constructURL", "constructURL(ILjava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0);
        ConstructDownloadUrlFunction constructDownloadUrlFunction = new ConstructDownloadUrlFunction(5, this, AttachmentFieldController.class, "constructDownloadURL", "constructDownloadURL(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0);
        FinanceVolleyController downloader = new FinanceVolleyController(applicationContext, constructUrlFunction, constructDownloadUrlFunction);
        FileResponseHandler fileResponseHandler = new FileResponseHandler();
        fileResponseHandler.customFields = customFieldList;
        fileResponseHandler.downloader = downloader;
        // The downloader reports network results to the handler, and the next lines wire the
        // handler back to this controller as its callback.
        fileResponseHandler.getDownloader().mNetworkCallback = fileResponseHandler;
        this.state = fileResponseHandler;
        this.state.callback = this;
    }

    /**
     * Fetches the file of the field at the selected position; the entity argument is only
     * null-checked. The row spinner and a toast appear first, and openPreview hides the spinner
     * again.
     */
    public final void downloadAttachment(String str) {
        Intrinsics.checkNotNullParameter(str, "entity");
        showLoading(true);
        Context context = this.context;
        ViewUtils.showToast(context, R.string.zf_downloading_attachment, context, 0);
        FileResponseHandler fileResponseHandler = this.state;
        fileResponseHandler.getClass();
        HashMap hashMap = new HashMap();
        // Extra request parameter that places the file under the attachments folder.
        hashMap.put("folder_name", "attachments");
        CustomField customField = fileResponseHandler.customFields.get(fileResponseHandler.selectedPosition);
        Intrinsics.checkNotNullExpressionValue(customField, "get(...)");
        CustomField customField2 = customField;
        FinanceVolleyController downloader = fileResponseHandler.getDownloader();
        // Missing values fall back so no null reaches the request: empty id, type "pdf", name
        // "Attachment". A field with value "123" and no type or label is requested as "123",
        // "pdf", "Attachment".
        String value = customField2.getValue();
        if (value == null) {
            value = "";
        }
        String file_type = customField2.getFile_type();
        String value_formatted = customField2.getValue_formatted();
        // The leading 1 is the type code for which ConstructDownloadUrlFunction builds a documents
        // URL; any other code gives an empty URL there.
        RequestSender.RequestDefaults.downloadAttachmentWithDefaults(downloader, 1, value, file_type == null ? "pdf" : file_type, "", value_formatted == null ? "Attachment" : value_formatted, null, null, hashMap, null, null, 1888);
    }

    /**
     * Forwards the field index and new value to the listener's handleAPINetworkError function;
     * nothing happens when no listener is set.
     */
    @Override // app.expense.attachments.AttachmentCallback
    public final void onFieldValueChanged(int i, String str) {
        CMRecordMoreDetailsFragment cMRecordMoreDetailsFragment = this.dataListener;
        if (cMRecordMoreDetailsFragment != null) {
            cMRecordMoreDetailsFragment.handleAPINetworkError.invoke(Integer.valueOf(i), str);
        }
    }

    @Override // app.expense.attachments.AttachmentCallback
    public final void openPreview(String str, String str2) {
        // Does nothing, not even hiding the spinner, once the fragment is no longer added.
        if (this.fragment.isAdded()) {
            showLoading(false);
            AttachmentPickerFragment attachmentPickerFragment = this.downloadTask;
            if (attachmentPickerFragment != null) {
                Context mContext = attachmentPickerFragment.context;
                try {
                    // str is the file name or path and str2 the content URI string; a blank name
                    // shows an error toast and opens nothing.
                    if (StringsKt.isBlank(str)) {
                        Toast.makeText(mContext, mContext.getString(R.string.zf_core_attachment_preview_error), 0).show();
                    } else {
                        attachmentPickerFragment.selectedFileName = str;
                        String str3 = "";
                        // The MIME type comes from the name's extension: "receipt.pdf" gives "pdf"
                        // and then "application/pdf", while a name with no extension leaves the
                        // type null.
                        if (!TextUtils.isEmpty(str)) {
                            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(str)).toString());
                            Intrinsics.checkNotNullExpressionValue(fileExtensionFromUrl, "getFileExtensionFromUrl(...)");
                            str3 = fileExtensionFromUrl;
                        }
                        String mimeTypeFromExtension = !StringsKt.isBlank(str3) ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(str3) : null;
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(Uri.parse(str2), mimeTypeFromExtension);
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                        // receiving app read the URI.
                        intent.setFlags(1);
                        // requestCode holds a string resource id set in startDownload; it is used
                        // here as a format string with a blank argument for the location toast.
                        String string = mContext.getString(attachmentPickerFragment.requestCode, " ");
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        PathToast.showFileToast(mContext, string, attachmentPickerFragment.selectedFileName);
                        mContext.startActivity(intent);
                        AppLogger appLogger = BaseAppDelegate.logger;
                        // After the external viewer starts, the app-lock check runs and the lock
                        // and passcode static flags are set to true.
                        BaseAppDelegate.InstanceAccess.getInstance().checkAppLock();
                        LockActivityCallbacks.activityChanged = true;
                        PasscodeReset.isPasscodeReset = true;
                    }
                } catch (ActivityNotFoundException unused) {
                    // Reached when no installed app handles the VIEW intent for this type.
                    ViewUtils.showToast(mContext, R.string.no_preview_app, mContext, 0);
                }
            }
        }
    }

    /**
     * Works on the row at the selected position: true shows the spinner (0 is VISIBLE) and hides
     * the download button (8 is GONE), and false does the reverse. A missing row or view is
     * skipped.
     */
    public final void showLoading(boolean z) {
        View findViewById;
        View findViewById2;
        View findViewById3;
        View findViewById4;
        ViewGroup viewGroup = this.linearLayout;
        View childAt = viewGroup != null ? viewGroup.getChildAt(this.state.selectedPosition) : null;
        if (z) {
            if (childAt != null && (findViewById = (ProgressBar) childAt.findViewById(R.id.cf_loading)) != null) {
                findViewById.setVisibility(0);
            }
            if (childAt == null || (findViewById2 = (ImageButton) childAt.findViewById(R.id.download)) == null) {
                return;
            }
            findViewById2.setVisibility(8);
            return;
        }
        if (childAt != null && (findViewById3 = (ProgressBar) childAt.findViewById(R.id.cf_loading)) != null) {
            findViewById3.setVisibility(8);
        }
        if (childAt == null || (findViewById4 = (ImageButton) childAt.findViewById(R.id.download)) == null) {
            return;
        }
        findViewById4.setVisibility(0);
    }

    /**
     * Runs from a row's download button; a field with a null or blank value returns before the
     * selection changes.
     */
    public final void startDownload(int i) {
        FileResponseHandler fileResponseHandler = this.state;
        ArrayList<CustomField> arrayList = fileResponseHandler.customFields;
        String value = arrayList.get(i).getValue();
        if (value == null || StringsKt.isBlank(value)) {
            return;
        }
        // Must come before downloadAttachment and showLoading, which both read this index.
        fileResponseHandler.selectedPosition = i;
        // The helper is built once, with title "download" (later passed to downloadAttachment as
        // its entity argument), at most one file, and a string id for the location toast in
        // openPreview.
        if (this.downloadTask == null) {
            AttachmentPickerFragment attachmentPickerFragment = new AttachmentPickerFragment(this.fragment);
            attachmentPickerFragment.title = "download";
            attachmentPickerFragment.selectedFileName = "";
            attachmentPickerFragment.requestCode = R.string.receipt_location_info;
            attachmentPickerFragment.maxFiles = 1;
            this.downloadTask = attachmentPickerFragment;
            attachmentPickerFragment.adapter = this;
            ActivityResultLauncher<String[]> launcher = this.permissionLauncher;
            if (launcher != null) {
                attachmentPickerFragment.filePickerLauncher = launcher;
            }
            ActivityResultLauncher<Intent> previewLauncher = this.previewLauncher;
            if (previewLauncher != null) {
                attachmentPickerFragment.cameraLauncher = previewLauncher;
            }
        }
        AttachmentPickerFragment attachmentPickerFragment2 = this.downloadTask;
        if (attachmentPickerFragment2 != null) {
            // 0: storage ready, 1: no SD card, anything else: storage error
            int x = AppUtils.getStorageState();
            if (x != 0) {
                attachmentPickerFragment2.showToast(x == 1 ? R.string.zohoinvoice_android_common_storage_nosd_error : R.string.zohoinvoice_android_common_storage_error);
                return;
            }
            Context context = attachmentPickerFragment2.context;
            Intrinsics.checkNotNull(context);
            // The download goes ahead when write permission is granted (0 is PERMISSION_GRANTED)
            // or on API 30 and above regardless of it. Otherwise the helper requests permission
            // through the file picker launcher, and this call ends without downloading.
            if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || Build.VERSION.SDK_INT >= 30) {
                // adapter is this controller, set when the helper was created.
                AttachmentFieldController attachmentFieldController = attachmentPickerFragment2.adapter;
                if (attachmentFieldController != null) {
                    attachmentFieldController.downloadAttachment(attachmentPickerFragment2.title);
                }
            } else {
                attachmentPickerFragment2.requestPermission(0, attachmentPickerFragment2.maxFiles, attachmentPickerFragment2.filePickerLauncher);
            }
        }
    }
}
