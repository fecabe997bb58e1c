/*
 * Connects a record-creation form to an attachment picker. openCamera and openFilePicker check an
 * Android permission, then either continue in the picker or ask for the permission. When the
 * picker reports a chosen file through onAttachmentReady, its path goes into a create request sent
 * through the shared state's request sender, and the view attached to that state is set busy.
 * Upload results come back through the AttachmentListener methods, which pass a document, an error
 * or the busy flag on to the CreateRecordFragment in listener. state must be set before
 * onAttachmentReady runs, because that method calls getClass on it and throws if it is null.
 */
package app.attachment;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.appsettings.AttachmentBaseController;

import app.expense.attachment.AttachmentPicker;

import com.zoho.expense.R;
import com.zoho.finance.model.AttachmentDetails;

import app.forms.CreateRecordFragment;

import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.network2.RequestSender;

import androidx.core.content.ContextCompat;

import app.ui3.CustomFieldViewBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class AttachmentController extends AttachmentBaseController implements AttachmentListener, AttachmentPicker.OnAttachmentReadyListener {
    /**
     * Shared upload state: it supplies the request sender, the request code used for setDocument,
     * and the view that receives the busy flag.
     */
    public AttachmentDetailsCallback state;
    /**
     * While this is null, openCamera and openFilePicker do nothing.
     */
    public AttachmentPicker picker;
    /**
     * Form that receives upload results; each callback is skipped while this is null.
     */
    public CreateRecordFragment listener;

    @Override // app.expense.attachment.AttachmentPicker.OnAttachmentReadyListener
    public final void onAttachmentReady(AttachmentDetails attachmentDetails) {
        String fileLocalPath = attachmentDetails.getFileLocalPath();
        AttachmentDetailsCallback attachmentDetailsCallback = this.state;
        attachmentDetailsCallback.getClass();
        // Only one entry is built, so the loop below gives a one-element path list, or an empty
        // list when the picked path is empty or null.
        ArrayList arrayList = new ArrayList();
        AttachmentDetails attachmentDetails2 = new AttachmentDetails();
        attachmentDetails2.setFileLocalPath(fileLocalPath);
        arrayList.add(attachmentDetails2);
        HashMap hashMap = new HashMap();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AttachmentDetails attachmentDetails3 = (AttachmentDetails) it.next();
            if (!TextUtils.isEmpty(attachmentDetails3.getFileLocalPath())) {
                arrayList2.add(attachmentDetails3.getFileLocalPath());
            }
        }
        // docPath carries the file paths and keyToUploadDocument names the upload field; both
        // travel as the extra map of the create request.
        hashMap.put("docPath", arrayList2);
        hashMap.put("keyToUploadDocument", "document");
        // Request id 1 is the one value for which DocumentUploadRequest returns a non-empty URL;
        // the other arguments are left at their defaults.
        RequestSender.RequestDefaults.submitCreateWithDefaults(attachmentDetailsCallback.getRequestSender(), 1, null, null, null, null, null, hashMap, null, 446);
        // Busy is set only after the request is submitted, and only when the state has a view; the
        // cast requires that view to implement AttachmentListener.
        AttachmentListener attachmentListener = (AttachmentListener) attachmentDetailsCallback.view;
        if (attachmentListener != null) {
            attachmentListener.setBusy(true);
        }
    }

    @Override // app.attachment.AttachmentListener
    public final void onDocumentUploaded(AttachmentDetails attachmentDetails) {
        // A null result is ignored instead of being forwarded.
        if (attachmentDetails == null) {
            return;
        }
        CreateRecordFragment createRecordFragment = this.listener;
        if (createRecordFragment != null) {
            // The request code from the shared state is passed to setDocument as its first
            // argument, together with the document's id, name and file type.
            int i = this.state.requestCode;
            String documentID = attachmentDetails.getDocumentID();
            // These checks throw NullPointerException when the uploaded details lack an id, name
            // or file type, so nothing reaches the form.
            Intrinsics.checkNotNullExpressionValue(documentID, "getDocumentID(...)");
            String documentName = attachmentDetails.getDocumentName();
            Intrinsics.checkNotNullExpressionValue(documentName, "getDocumentName(...)");
            String fileType = attachmentDetails.getFileType();
            Intrinsics.checkNotNullExpressionValue(fileType, "getFileType(...)");
            CustomFieldViewBuilder customFieldViewBuilder = createRecordFragment.customFieldsAdapter;
            // If the form has no custom field adapter yet, the document is dropped.
            if (customFieldViewBuilder != null) {
                customFieldViewBuilder.setDocument(i, documentID, documentName, fileType);
            }
        }
    }

    public AttachmentController(BaseFragment hostFragment) {
        super(hostFragment);
    }

    @Override // app.attachment.AttachmentListener
    public final void onError(int i, String str) {
        CreateRecordFragment createRecordFragment = this.listener;
        if (createRecordFragment != null) {
            createRecordFragment.showErrorMessage(i, str);
        }
    }

    @Override // app.attachment.AttachmentListener
    public final void setBusy(boolean z) {
        CreateRecordFragment createRecordFragment = this.listener;
        if (createRecordFragment != null) {
            createRecordFragment.setLoading(z);
        }
    }

    public final void openCamera() {
        AttachmentPicker attachmentPicker = this.picker;
        if (attachmentPicker != null) {
            Context context = attachmentPicker.context;
            Intrinsics.checkNotNull(context);
            // 0 is PackageManager.PERMISSION_GRANTED: if camera access is already granted the
            // picker continues; otherwise it asks for the permission with request code 4 and a
            // permission message resource.
            if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                attachmentPicker.checkCameraPermission();
            } else {
                attachmentPicker.requestPermission(attachmentPicker.getHostActivity(), R.string.camera_permission_not_granted, 4, attachmentPicker.galleryLauncher);
            }
        }
    }

    public final void openFilePicker() {
        AttachmentPicker attachmentPicker = this.picker;
        if (attachmentPicker != null) {
            Context context = attachmentPicker.context;
            Intrinsics.checkNotNull(context);
            // From API level 30 the storage permission is not checked and the options are shown
            // directly; below that level the permission is requested with code 3.
            if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || Build.VERSION.SDK_INT >= 30) {
                attachmentPicker.showAttachmentOptions();
            } else {
                attachmentPicker.requestPermission(attachmentPicker.getHostActivity(), R.string.storage_permission_not_granted, 3, attachmentPicker.documentLauncher);
            }
        }
    }
}
